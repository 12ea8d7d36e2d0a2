/*
 * Renders the home page sections from a NewHomeItem that NewBaseFragment passes to setHomeData,
 * then starts three requests of its own: a paged recommended-goods list, a single pop-up advert
 * and a red-packet pop-up. The parent reference is only learned through setHomeData, and
 * pull-to-refresh reloads through that parent, which calls setHomeData again. Load-more is
 * switched off in initView. The goods list view keeps its own paging state, which getButHttp reads
 * to pick the next page, and hideLoading closes both refresh indicators once each goods request
 * finishes. The red-packet overlay can be dismissed, or tapped to claim the packets through a
 * second request.
 */
package com.alrovio.tf.main.page_home.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXFragment;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.alrovio.tf.base.xxbase.http.bean.HttpRoot;
import com.alrovio.tf.base.xxbase.http.bean.XPageList;
import com.alrovio.tf.base.xxbase.http.call.StringCallBack;
import com.alrovio.tf.bean.common.HomeItem;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.page_home.home.bean.HomeHongBaoBean;
import com.alrovio.tf.main.page_home.home.bean.NewHomeItem;
import com.alrovio.tf.main.page_home.home.bean.PageList;
import com.alrovio.tf.main.page_home.home.quee.HomeNewMarqueeView;
import com.alrovio.tf.main.page_home.home.quee.MarqueeItem;
import com.alrovio.tf.main.page_home.home.view.HomeAboutView;
import com.alrovio.tf.main.page_home.home.view.HomeBannerView;
import com.alrovio.tf.main.page_home.home.view.HomeBrandView;
import com.alrovio.tf.main.page_home.home.view.HomeButTjListView;
import com.alrovio.tf.main.page_home.home.view.HomeFCView;
import com.alrovio.tf.main.page_home.home.view.HomePromView;
import com.alrovio.tf.main.page_home.home.view.HomeShortcutView;
import com.alrovio.tf.main.page_home.home.view.HomeWdowView;
import com.alrovio.tf.main.page_home.home.view.act_list.HomeActListView;
import com.alrovio.tf.main.page_home.home.view.ms_list.HomeMsView;
import com.alrovio.tf.tools.ImgDown;
import com.alrovio.tf.tools.ListUtils;
import com.alrovio.tf.tools.NoDoubleClickListener;
import com.alrovio.tf.tools.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeFragment extends BaseXFragment {


    private HomeBannerView home_banner_view;
    private HomeNewMarqueeView home_quee_view;
    private HomeShortcutView   home_short_view;
    private HomeWdowView home_wdow_view;
    private HomeMsView home_ms_view;
    private HomeActListView home_actl_view;
    private HomePromView home_prom_view;
    private HomeBrandView home_brand_view;
    private HomeAboutView home_about_view;
    private HomeButTjListView  home_butlist_view;
    private TextView home_kf;
    private HomeFCView home_fc_view;
    private SmartRefreshLayout home_new_refresh;
    private RelativeLayout home_hb_lyout;
    private ImageView home_hb_clear;
    private ImageView home_hb_img;
    /**
     * Parent fragment, set on each setHomeData call and used for pull-to-refresh and initEvery.
     */
    private NewBaseFragment baseFragment;

    public static NewHomeFragment newInstance() {
        Bundle args = new Bundle();
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        home_new_refresh = findViewById(R.id.home_new_refresh);
        // Both automatic and manual load-more start disabled; the refresh layout is later handed
        // to home_butlist_view in getButHttp.
        home_new_refresh.setEnableAutoLoadMore(false);
        home_new_refresh.setEnableLoadMore(false);
        home_banner_view = findViewById(R.id.home_banner_view);
        home_quee_view = findViewById(R.id.home_quee_view);
        home_short_view = findViewById(R.id.home_short_view);
        home_wdow_view = findViewById(R.id.home_wdow_view);
        home_ms_view = findViewById(R.id.home_ms_view);
        home_actl_view = findViewById(R.id.home_actl_view);
        home_prom_view = findViewById(R.id.home_prom_view);
        home_brand_view = findViewById(R.id.home_brand_view);
        home_about_view = findViewById(R.id.home_about_view);
        home_butlist_view = findViewById(R.id.home_butlist_view);
        home_kf = findViewById(R.id.home_kf);
        home_fc_view = findViewById(R.id.home_fc_view);
        home_hb_lyout  = findViewById(R.id.home_hb_lyout);
        home_hb_clear  = findViewById(R.id.home_hb_clear);
        home_hb_img  = findViewById(R.id.home_hb_img);
    }

    @Override
    protected void initListener() {
        super.initListener();
        home_hb_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Dismissing only hides the overlay; nothing is sent to the server.
                home_hb_lyout.setVisibility(View.GONE);
            }
        });
        home_hb_img.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The overlay is hidden before the claim request, so it stays hidden whether or
                // not the claim succeeds.
                home_hb_lyout.setVisibility(View.GONE);
                getHongBaoReceive();
            }
        });

        home_new_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Until the first setHomeData call, baseFragment is null and a pull does not
                // reload anything: the indicator just closes.
                if (baseFragment!=null) {
                    // Resets paging so that the next getButHttp asks for page 1 (0 + 1); getHome
                    // then leads back to setHomeData, which calls getButHttp.
                    home_butlist_view.setPage(0);
                    baseFragment.getHome();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });

        home_new_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the one home_butlist_view currently reports.
                getButHttp();
            }
        });

        home_kf.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Uri data = Uri.parse("tel:" + "01234567890");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(data);
                getContext().startActivity(intent);
            }
        });

    }

    /**
     * 首页数据
     * @param data
     */
    public void setHomeData(NewBaseFragment baseFragment ,NewHomeItem data){
        this.baseFragment = baseFragment;
        // The banner is only replaced when the list has items, so an empty list leaves the
        // previous banner in place.
        if (!ListUtils.isEmpty(data.banner))
            home_banner_view.setAdvDatas(data.banner);
        home_quee_view.setData(data.Broadcast);
        if (!ListUtils.isEmpty(data.app_entry)){
            home_short_view.setData(data.app_entry,data.getApp_entry_num());
        }
        home_wdow_view.setData(data.AppUnderNavData);

        // The flash-sale section is hidden when the block is missing or its list is empty.
        if (data.index_flash_sale!=null && !ListUtils.isEmpty(data.index_flash_sale.list)){
            home_ms_view.setData(data.index_flash_sale);
        }else {
            home_ms_view.setVisibility(View.GONE);
        }
        home_actl_view.setData(data.getListTj());
        home_prom_view.setData(data.middle_diy);
        if (data.brand!=null)
            home_brand_view.setData(data.brand.list);
        home_about_view.setData(data.aboutUsApp);

        // After the sections are filled, the goods list, pop-up advert and red packet are
        // requested again on every home load, including refreshes.
        getButHttp();
        getHomeAdv();
        getHongBao();
        // Uses the argument stored above, so the parent re-runs its bar styling and "119" check
        // after each load.
        baseFragment.initEvery();
    }
    
    public void setQuee(List<MarqueeItem> list){
        home_quee_view.setData(list);
    }

    /**
     * 获取首页弹窗广告
     */
    private void getHomeAdv(){
        Map map = new HashMap();
        map.put("position","indexPopup");
        map.put("pageNumber",1);
        // With a page size of 1, at most one advert comes back, and only the first item is used.
        map.put("pageSize",1);
        OKHttp.post(map,"https://www.shop.example/api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<XPageList<HomeItem>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<XPageList<HomeItem>>> response) {
                if (!ListUtils.isEmpty(response.body().content.list)){
                    HomeItem item =  response.body().content.list.get(0);
                    // The response, and later the image, can arrive after the fragment has
                    // detached, leaving getContext() null.
                    if (getContext()!=null){
                        // preload fetches the image into Glide's cache without a target, so the
                        // pop-up appears only once its image is ready; on a load failure nothing
                        // is shown.
                        Glide.with(getContext()).load(item.img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                DataSource dataSource, boolean isFirstResource) {

                                if (getContext()!=null)
                                    new HomeAdvertisementPop(getContext(),item).show();

                                // Returning false in both callbacks lets Glide finish its normal
                                // handling of the request.
                                return false;
                            }
                        }).preload();

                    }
                }
            }
        });
    }

    /**
     * 获取推荐
     */
    public void getButHttp(){
        Map map = new HashMap();
        map.put("position","indexRecommendFor");
        // The list view's page counter plus one selects the next page, 30 items per page; after a
        // refresh reset to 0, this asks for page 1.
        map.put("pageNumber",home_butlist_view.getPage()+1);
        map.put("pageSize",30);

        OKHttp.post(map,"https://www.shop.example/api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<PageList<Goods>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<PageList<Goods>>> response) {
                // Passes the items, the returned page number, the total page count and the refresh
                // layout to simpleRequestData, which updates the list view's paging state for the
                // next getPage call.
                home_butlist_view.simpleRequestData(response.body().content.list,response.body().content.pageNumber,response.body().content.totalPage,home_new_refresh);

            }

            @Override
            public void onFinish() {
                // onFinish closes the refresh and load-more indicators whether the request
                // succeeded or failed.
                hideLoading();
            }
        });
    }

    /**
     * 获取红包
     */
    private void getHongBao(){
        Map map = new HashMap();
        map.put("client_type",0);
        OKHttp.get(map,"https://www.shop.example/api/promotion/coupon/notReceivedHongbaoPop", new StringCallBack<HttpRoot<HomeHongBaoBean>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<HomeHongBaoBean>> response) {
                // The overlay is shown only when there is both an image and at least one red
                // packet; otherwise it is hidden.
                if (TextUtils.isEmpty( response.body().content.img)||ListUtils.isEmpty(response.body().content.hongbao)){
                    home_hb_lyout.setVisibility(View.GONE);
                }else {
                    home_hb_lyout.setVisibility(View.VISIBLE);
                    ImgDown.loadNoCacheGif(home_hb_img, response.body().content.img);
                }
            }

            @Override
            public void onError(Response<HttpRoot<HomeHongBaoBean>> response) {
                // A failed request also hides the overlay, so no stale pop-up stays on screen.
                home_hb_lyout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 一键领取红包
     */
    private void getHongBaoReceive(){
        // Paired with hideLoadingView in onFinish, so the loading view clears on success and on
        // failure.
        showLoadingView();
        Map map = new HashMap();
        map.put("client_type",0);
        OKHttp.get(map,"https://www.shop.example/api/promotion/coupon/receiveHongbao", new StringCallBack<HttpRoot<String>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<String>> response) {
                // Only success shows a message here.
                ToastUtils.show("红包领取成功");
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_home_new;
    }

    public void hideLoading() {
        // Guards against a call before initView has bound the refresh layout.
        if (home_new_refresh==null)
            return;
        home_new_refresh.finishLoadMore();
        home_new_refresh.finishRefresh();
    }
}
