/*
 * Runs a flash-sale screen with a horizontal strip of sessions, a banner, and one SeckillFragment
 * per session shown below them. requestData loads the sessions, and handleData rebuilds
 * seckillItems and fragments in the same loop, so index i in both refers to the same session.
 * handleData also sets dTime, the offset between server and device clocks, which getCurrentTime
 * applies. On every tick of a timer started in onResume, checkStatus uses that server-adjusted
 * time to move sessions between statuses 0, 1 and 2 and to jump to a session that has just
 * started. onStop and onDestroy stop the timer.
 */
package com.alrovio.tf.module.ms_ist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.enjoy.xbase.plug.CountTimer;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.load.DefaultLoadView;
import com.enjoy.xbase.ui.load.ILoadRefresh;
import com.enjoy.xbase.ui.other.CmToast;
import com.alrovio.tf.R;
import com.alrovio.tf.base.BaseActivity;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.bean.common.HomeUnit;
import com.alrovio.tf.bean.common.SeckillItem;
import com.alrovio.tf.dialog.ShortcutMenu;
import com.alrovio.tf.main.page_home.home.bean.HomeBanner;
import com.alrovio.tf.main.page_home.home.view.HomeAcrossbannerView;
import com.alrovio.tf.main.page_min.msg.MsgClass;
import com.alrovio.tf.module.activits.adapter.SeckillTopAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeckillActivity extends BaseActivity {


    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.banner_view)
    HomeAcrossbannerView banner_view;
    @BindView(R.id.v_load)
    DefaultLoadView vLoad;
    private ShortcutMenu shortcutMenu;

    SeckillTopAdapter adapter;
    private List<SeckillItem> seckillItems = new ArrayList<>();
    private List<SeckillFragment> fragments = new ArrayList<>();
    /**
     * Parses session start and end strings. A string in another format throws ParseException,
     * which is caught per session, so that session's status is left unchanged.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private long dTime;//server's time  - client's time
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, SeckillActivity.class));
    }

    @Override
    protected void onCreateUI(Bundle savedInstanceState) {
        // Binding must come before initView, which touches the bound views. initView must come
        // before initListener, which registers on the adapter that initView creates.
        setContentView(R.layout.activity_activits_seckill);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tvTitleCenter.setText("秒杀专区");
        ivBtnMore.setVisibility(View.VISIBLE);
        // The message helper is attached to the more button and is unregistered in onDestroy.
        msgClass = new MsgClass(this,findViewById(R.id.iv_btn_more));
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvItem.setLayoutManager(linearLayoutManager);
        adapter = new SeckillTopAdapter(this, seckillItems);
        rvItem.setAdapter(adapter);
        // onResume starts this timer and relies on it already existing.
        countTimer = new CountTimer();
    }

    private void initListener() {
        vLoad.setLoadRefresh(new ILoadRefresh() {
            @Override
            public void onRefresh() {
                // Retry from the load view reloads only the session list, not the banner.
                vLoad.showLoad();
                requestData();
            }
        });
        adapter.setOnItemClickListener(position -> {
            //显示当前选择的title
            if (position < fragments.size()) {
                // The size check ignores taps on a strip position that has no matching fragment.
                showFragment(fragments.get(position));
                scrollToShow(position);
            }
        });
    }

    private void initData() {
        vLoad.showLoad();
        requestData();
        requestBannerData();
    }

    private LinearLayoutManager linearLayoutManager;

    private CountTimer countTimer;

    @Override
    protected void onResume() {
        super.onResume();
        // Ticks every 200 ms for up to 4 hours (4 * 60 * 60 * 1000 = 14,400,000 ms), and each tick
        // rechecks every session. It is restarted on every resume because onStop stops it.
        countTimer.startCountTimer(4 * 60 * 60 * 1000, 200, new CountTimer.TimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                checkStatus();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
    }

    /**
     * 用户自己的时间 + dtime  =  服务器时间
     * @return
     */
    public long getCurrentTime() {
        // Example: the server reported 1,000,000 while the device read 999,000, so dTime =
        // 1,000,000 + 400 - 999,000 = 1,400, and every later device reading is shifted by 1,400.
        return System.currentTimeMillis() + dTime;
    }

    private void checkStatus() {
        // flag records whether any status changed on this tick. choice is the index of a session
        // that has just turned to status 1; when several do, the last one wins.
        boolean flag = false;
        int choice = -1;
        SeckillItem seckillItem;

        for (int i = 0; i < seckillItems.size(); i++) {
            seckillItem = seckillItems.get(i);
            try {
                //1  当前时间大于结束时间, 则活动为结束状态
                if ((getCurrentTime() - (simpleDateFormat.parse(seckillItem.getEndTime()).getTime())) > 0) {
                    if (seckillItem.getStatus() != 0) {
                        seckillItem.setStatus(0);
                        flag = true;
                    }
                } else if (getCurrentTime() - (simpleDateFormat.parse(seckillItem.getStartTime()).getTime()) > 0) {//2  当前时间大于 开始时间,则活动进行中
                    if (seckillItem.getStatus() != 1) {
                        seckillItem.setStatus(1);
                        flag = true;
                        // Only a change into status 1 picks a session to jump to; sessions already
                        // in progress do not pull the selection back on later ticks.
                        choice = i;
                    }
                } else {
                    if (seckillItem.getStatus() != 2) {
                        seckillItem.setStatus(2);
                        flag = true;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The strip is redrawn and the selection moved only on ticks where some status actually
        // changed.
        if (flag && adapter != null) {

            if (choice > -1 && choice < fragments.size()) {
                adapter.setChoice(choice);
                showFragment(fragments.get(choice));
                scrollToShow(choice);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void requestBannerData() {
        // Banner entries come from the "flashSalePoster" unit of the "flashSale" ad group.
        CommonApi.buildAdvApi("flashSale").submit(new RequestBack<ResponseData<HashMap<String, HomeUnit>>>() {

            @Override
            public void onSuccess(ResponseData<HashMap<String, HomeUnit>> data) {
                if (data.getCode() == 200) {
                    List<HomeBanner> mList = new ArrayList<>();
                    for (int i = 0; i < data.getContent().get("flashSalePoster").getItems().size(); i++) {
                        // Entries without an image are skipped; the rest keep their image, target
                        // type and url.
                        if (!TextUtils.isEmpty(data.getContent().get("flashSalePoster").getItems().get(i).img)) {
                            HomeBanner banner = new HomeBanner();
                            banner.img = data.getContent().get("flashSalePoster").getItems().get(i).img;
                            banner.target_type = data.getContent().get("flashSalePoster").getItems().get(i).targetType;
                            banner.url = data.getContent().get("flashSalePoster").getItems().get(i).url;
                            mList.add(banner);
                        }
                    }
                    // The ratio 0.32 and a rounding of 0 are passed straight to the banner view.
                    banner_view.setData(mList, 0.32);
                    banner_view.setRound(0);
                } else {
                    CmToast.showLong(SeckillActivity.this, data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    private int tagId = -1;

    private void requestData() {
        if (getIntent() != null) {
            tagId = getIntent().getIntExtra("tagId", -1);
        }
        CommonApi.buildActiivitsSeckillApi().submit(new RequestBack<ResponseData<List<SeckillItem>>>() {
            @Override
            public void onSuccess(ResponseData<List<SeckillItem>> listResponseData) {

                if (listResponseData.getCode() == 200) {
                    // A null or empty list shows the empty state, toasts and closes the screen.
                    // Code 200508 does the same with the server message, while any other code
                    // shows the failure state, which the user can retry.
                    if (listResponseData.getContent() != null && listResponseData.getContent().size() >= 1) {

                        try {
                            // Anything thrown while building the sessions is printed and
                            // swallowed, and the data state is shown anyway.
                            handleData(listResponseData.getContent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        vLoad.showData();
                    } else {
                        vLoad.showEmpty();
                        CmToast.showLong(SeckillActivity.this, "无秒杀数据");
                        finish();

                    }
                } else if (listResponseData.getCode() == 200508) {
                    vLoad.showEmpty();
                    CmToast.showLong(SeckillActivity.this, listResponseData.getMessage());
                    finish();
                } else {
                    vLoad.showFaill();
                    CmToast.showLong(SeckillActivity.this, listResponseData.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                vLoad.showFaill();
                CmToast.showLong(SeckillActivity.this, "数据加载失败,请检查网络是否通畅");
            }

            @Override
            public void onStart() {

            }

        });

    }

    private void handleData(List<SeckillItem> list) {
        // seckillItems is refilled and fragments rebuilt together, so their indexes stay aligned
        // for clicks and status jumps.
        seckillItems.clear();
        if (list != null) {
            seckillItems.addAll(list);
        }
        SeckillItem seckillItem;
        // The strip is hidden when there is only one session.
        rvItem.setVisibility(seckillItems.size() > 1 ? View.VISIBLE : View.GONE);
        fragments.clear();
        boolean isFirstPassed = true;
        int choosePosi = -1;

        if (seckillItems.size() > 0) {
            // The clock offset comes from the first session's now value alone, with 400 added to
            // it.
            dTime =seckillItems.get(0).getNow()+ 400 - System.currentTimeMillis();
        }

        for (int i = 0; i < seckillItems.size(); i++) {
            seckillItem = seckillItems.get(i);
            SeckillFragment fragment = SeckillFragment.newInstance();
            fragment.setSeckillData(seckillItem);
            fragments.add(fragment);
            // An in-progress session (status 1) is chosen, and a later one replaces an earlier
            // one. For status 2, only the first session that has not ended and starts within 30
            // minutes (1,800,000 ms) is chosen. Whichever match comes last in the list wins: with
            // statuses 0, 1, 2 and the third starting in 10 minutes (600,000 < 1,800,000), index 2
            // is selected.
            if (seckillItem.getStatus() == 1) {
                choosePosi = i;
            } else if(seckillItem.getStatus()  == 2){
                //3 当服务器时间 < 开始时间, 并且时间相差小于30分钟  则活动预热中
                if (isFirstPassed) {
                    try {
                            if ((simpleDateFormat.parse(seckillItem.getEndTime()).getTime() - getCurrentTime()) > 0
                            && (simpleDateFormat.parse(seckillItem.getStartTime()).getTime() - getCurrentTime()) < 30 * 60 * 1000) {

                            isFirstPassed = false;
                            choosePosi = i;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // With no match the first session is shown; requestData only calls this method with at
        // least one session, so index 0 exists.
        choosePosi = choosePosi >= 0 ? choosePosi : 0;
        adapter.setChoice(choosePosi);
        showFragment(fragments.get(choosePosi));
        scrollToShow(choosePosi);
    }


    private void  showFragment(Fragment fragment){
        // replace keeps only one session fragment attached in fragment_content at a time. The
        // sessions can arrive after the state is saved, so the state loss is allowed.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content,fragment).commitAllowingStateLoss();
    }







    /**
     * Back closes the screen; the more button builds the shortcut menu on first use and reuses it
     * after that.
     */
    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.iv_btn_more:
                if (shortcutMenu == null) {
                    shortcutMenu = new ShortcutMenu(this);
                }
                shortcutMenu.show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the message helper and stops the timer again on teardown.
        if(msgClass!=null){
            msgClass.unRegister();
        }
        if (countTimer != null) {
            countTimer.stopCountTimer();
        }
    }

    private void scrollToShow(int position){
        // Keeps the selected tab in view with one neighbour beside it. Positions 0 to 2 scroll to
        // the start. If the left neighbour is off screen the list scrolls to it: position 5 with
        // first visible item 5 scrolls to 4. If the right neighbour is off screen the list scrolls
        // to it, clamped to the last item: position 7 of 8 items scrolls to 7. Any exception is
        // ignored.
        try{
            if(position<3){
                rvItem.scrollToPosition(0);
            }else if((position-1)<linearLayoutManager.findFirstVisibleItemPosition()){
                rvItem.scrollToPosition((position-1));
            }else if((position+1)>linearLayoutManager.findLastVisibleItemPosition()){
                if((position+1)>=adapter.getItemCount()){
                    rvItem.scrollToPosition(adapter.getItemCount()-1);
                }else{
                    rvItem.scrollToPosition((position+1));
                }
            }
        }catch (Exception e){

        }

    }



}
