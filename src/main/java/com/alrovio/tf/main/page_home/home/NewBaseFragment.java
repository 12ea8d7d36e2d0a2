/*
 * Builds a home screen whose tab pager always has a NewHomeFragment as its first page, followed by
 * one NewMoreFrgament page per nav entry from the home endpoint. initData shows the loading view
 * and calls getHome. On success, getHome builds the tabs once and then passes the data to
 * bottomBar and newHomeFragment. If that fails, or the request errors, the no-data view appears
 * and acts as a retry button. newHomeFragment.setHomeData calls back into initEvery, which styles
 * the system bars and runs get119. get119 stores its content under the preference key "119", and
 * stateHome reads that key to choose between the tab layout and Home119View.
 */
package com.alrovio.tf.main.page_home.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.tools.SPUtils;
import com.enjoy.xbase.ui.other.CmToast;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.BaseXFragment;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.alrovio.tf.base.xxbase.http.bean.HttpRoot;
import com.alrovio.tf.base.xxbase.http.call.StringCallBack;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.bean.common.HomeNav;
import com.alrovio.tf.main.page_home.home.bean.NewHomeItem;
import com.alrovio.tf.main.page_home.home.more.NewMoreFrgament;
import com.alrovio.tf.main.page_home.home.quee.MarqueeItem;
import com.alrovio.tf.main.page_home.home.view.BottomBar;
import com.alrovio.tf.main.page_home.home.view.Home119View;
import com.alrovio.tf.main.page_min.msg.MsgActivity;
import com.alrovio.tf.main.page_min.msg.MsgClass;
import com.alrovio.tf.module.hunt.HuntActivity;
import com.alrovio.tf.tools.ListUtils;
import com.alrovio.tf.tools.NoDoubleClickListener;
import com.alrovio.tf.web.CommonWebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewBaseFragment  extends BaseXFragment {

    private ImageView  btn_qd,btn_msg,btn_qr;
    private ViewPager pager;
    private SlidingTabLayout simple_sliding_tab;
    private MyPagerAdapter pagerAdapter;
    /**
     * Created once in initCreate and kept as tab 0 through every rebuild, so the instance that
     * receives home data is the same one the pager shows.
     */
    private NewHomeFragment newHomeFragment;
    private ArrayList<HomeNav> lowList;
    /**
     * Page fragments, index-aligned with stringList; both lists are filled together in getHome's
     * run().
     */
    private ArrayList<Fragment> fragmentList;
    /**
     * Tab titles; while this list is empty the tabs count as not built yet, and getHome builds
     * them.
     */
    private ArrayList<String> stringList;
    private MsgClass msgClass;
    private RelativeLayout home_pt_lyout;
    private Home119View home_119_view;
    private View home_loading,home_nodata;
    /**
     * Injected through setButIcon; getHome's run() calls into it without a null check.
     */
    private BottomBar bottomBar;
    private LinearLayout ll_btn_search;

    public static NewBaseFragment newInstance() {
        Bundle args = new Bundle();
        NewBaseFragment fragment = new NewBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        lowList = new ArrayList<>();
        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        newHomeFragment = NewHomeFragment.newInstance();


    }

    @Override
    protected void initView() {
        super.initView();
        home_pt_lyout = findViewById(R.id.home_pt_lyout);
        home_119_view = findViewById(R.id.home_119_view);
        home_loading = findViewById(R.id.home_loading);
        home_nodata= findViewById(R.id.home_nodata);
        ll_btn_search = findViewById(R.id.ll_btn_search);
        pager = findViewById(R.id.pager);
        simple_sliding_tab = findViewById(R.id.simple_sliding_tab);
        btn_qd = findViewById(R.id.btn_qd);
        btn_qr = findViewById(R.id.btn_qr);
        btn_msg = findViewById(R.id.btn_msg);
        // Tied to btn_msg here and unregistered in onDestroy.
        msgClass = new MsgClass(getContext(),btn_msg);
        // Applies the value cached under "119" right away, before get119 refreshes it in
        // initEvery.
        stateHome();

    }

    @Override
    protected void initListener() {
        super.initListener();
        btn_qd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                CommonWebActivity.start(getContext(),"签到","https://appweb.shop.example/#/mySign");
            }
        });

        btn_msg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MsgActivity.start(getContext());
            }
        });

        ll_btn_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                HuntActivity.start(getContext());
            }
        });

        // The no-data view doubles as the retry control and shows the loading view again while
        // getHome runs.
        home_nodata.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                home_loading.setVisibility(View.VISIBLE);
                getHome();
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        home_loading.setVisibility(View.VISIBLE);
        getHome();

    }

    /**
     * 获取首页数据
     */
    public void getHome() {
        Map map = new HashMap();
        map.put("page_name",0);
        map.put("client_type","1");

        OKHttp.get(map,"https://www.shop.example/api/promotion/ad/index", new StringCallBack<HttpRoot<NewHomeItem>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<NewHomeItem>> response) {
                // Any null in data or bottomBar throws inside run(); it is logged and the no-data
                // view is shown for a retry, as on an error.
                NewHomeItem data = response.body().content;
                // Data is only applied when the home page fragment exists.
                if (newHomeFragment==null)
                    return;
                // A zero delay still defers the work to a later pass of the main looper, after
                // this callback returns. The try/catch inside covers the whole UI update.
                pager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Tabs are built only on the first successful load. On later loads,
                            // such as a pull-to-refresh from NewHomeFragment, stringList is no
                            // longer empty, so only bottomBar and the home page are updated and
                            // nav changes are not applied.
                            if (ListUtils.isEmpty(stringList)){
                                // On empty lists this seeds "推荐" and newHomeFragment, so the nav
                                // pages are appended after it; for example, three nav entries give
                                // four tabs with the home page at index 0.
                                clearList();

                                if (!ListUtils.isEmpty(data.nav)){
                                    for (int i=0; i< data.nav.size();i++){
                                        stringList.add(data.nav.get(i).name);
                                        fragmentList.add(NewMoreFrgament.newInstance(data.nav.get(i)));
                                    }
                                }
                                pagerAdapter = new MyPagerAdapter(getChildFragmentManager(),fragmentList,stringList);
                                pager.setAdapter(pagerAdapter);
                                simple_sliding_tab.setViewPager(pager);
                                // A limit equal to the tab count keeps every page alive while
                                // swiping; with four tabs the limit is 4.
                                pager.setOffscreenPageLimit(stringList.size());
                            }

                            bottomBar.setButIcon(data.mainEnter);
                            // This call also sets NewHomeFragment's parent reference and triggers
                            // initEvery and get119 from there.
                            newHomeFragment.setHomeData(NewBaseFragment.this,data);

                            home_nodata.setVisibility(View.GONE);
                            home_loading.setVisibility(View.GONE);
                        }catch (Exception e){
                            LogUtils.e(e);
                            // Tabs left half built (no adapter yet) are built again by the retry.
                            if (pagerAdapter==null)
                                stringList.clear();
                            home_nodata.setVisibility(View.VISIBLE);
                            home_loading.setVisibility(View.GONE);

                        }
                    }
                },0);
            }

            @Override
            public void onError(Response<HttpRoot<NewHomeItem>> response) {
                home_nodata.setVisibility(View.VISIBLE);
                home_loading.setVisibility(View.GONE);
                // Shows the request exception's message as a long toast.
                CmToast.showLong(getContext(),response.getException().getMessage());
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Must be called before the first successful getHome, or run() throws and the no-data view is
     * shown.
     */
    public void setButIcon(BottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_new_base;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // msgClass is only created in initView, so the null check covers a destroy that happens
        // before views were bound.
        if (msgClass!=null)
            msgClass.unRegister();
    }


    /**
     * 只保留推荐页
     */
    private void clearList(){
        // Trims the titles down to the "推荐" entry, e.g. ["推荐","A","B"] becomes ["推荐"]; an empty
        // list is seeded with that entry instead.
        if (!ListUtils.isEmpty(stringList)){
            Iterator<String> sit = stringList.iterator();
            while (sit.hasNext()){
                String s = sit.next();
                if (!s.equals("推荐")){
                    sit.remove();
                }
            }
        }else {
            stringList.add("推荐");
        }
        // Keeps only NewHomeFragment pages; an empty list is seeded with the single shared
        // newHomeFragment.
        if (!ListUtils.isEmpty(fragmentList)){
            Iterator<Fragment> sit = fragmentList.iterator();
            while (sit.hasNext()){
                Fragment s = sit.next();
                if (s instanceof NewHomeFragment){
                    continue;
                }
                sit.remove();
            }
        }else {
            fragmentList.add(newHomeFragment);
        }
    }


    /**
     * 判断是否显示119节点页面
     */
    private void stateHome(){
        // An empty string or "[]" under key "119" selects the normal tab layout. Any other value
        // shows Home119View with that value as its URL, but only if the view is not already
        // visible, so setUrl is not repeated on each refresh.
        String hv = (String) SPUtils.get(getContext(),"119","");
        if (TextUtils.isEmpty(hv) || hv.equals("[]")){
            home_pt_lyout.setVisibility(View.VISIBLE);
            home_119_view.setVis(false);
        }else if (!home_119_view.getVis()){
            home_pt_lyout.setVisibility(View.GONE);
            home_119_view.setVis(true);
            home_119_view.setUrl(hv,NewBaseFragment.this);
        }
    }

    /**
     * 获取119首页
     */
    private void get119(){
        CommonApi.otherIndex().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // Empty content is stored as an empty string so that stateHome falls back to the
                // tab layout.
                if (TextUtils.isEmpty(data.getContent())){
                    SPUtils.put(getContext(),"119","");
                }else {
                    SPUtils.put(getContext(),"119",data.getContent());
                }

                stateHome();
            }

            // A failure leaves the stored value, and so the current layout, unchanged.
            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    /**
     * 获取文字广播
     */
    private void getQuee(){
        CommonApi.messageNotification().submit(new RequestBack<ResponseData<List<MarqueeItem>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<List<MarqueeItem>> data) {
                // Passes the marquee list on to newHomeFragment, which forwards it to its marquee
                // view.
                newHomeFragment.setQuee(data.getContent());
            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    @Override
    protected void initEvery() {
        super.initEvery();
        // Runs each time NewHomeFragment.setHomeData completes, so the bar style and the "119"
        // check repeat after every successful home load.
        ImmersionBar.with(this).navigationBarColor(R.color.C7).statusBarDarkFont(false).init();
        get119();

    }
}
