/*
 * Main screen that hosts three tab pages (home, categories and profile) above a bottom bar. It
 * switches between them by hiding and showing fragments rather than replacing them, so each page
 * keeps its view. The fragment list and the bar's tabs are filled in the same order, so a bar
 * position indexes straight into the list. After the first tab is shown, it fetches the signed-in
 * member's info and stores it through UserTool.
 */
package com.alrovio.tf.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.alrovio.tf.R;
import com.alrovio.tf.base.BaseActivity;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.bean.user.User;
import com.alrovio.tf.main.page_cate.new_cate.NewCateFragment;
import com.alrovio.tf.main.page_home.home.NewBaseFragment;
import com.alrovio.tf.main.page_home.home.view.BottomBar;
import com.alrovio.tf.main.page_min.min.MinFragment;
import com.alrovio.tf.manage.UserTool;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the tabs' pages above the bottom bar.
 */
public class MainActivity extends BaseActivity {

    private BottomBar main_bar;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        main_bar = findViewById(R.id.main_bar);
        NewBaseFragment newBaseFragment = NewBaseFragment.newInstance();
        // The home sets the bar's names and icons from its data, so it gets the bar before it loads.
        newBaseFragment.setButIcon(main_bar);
        addTab("首页", R.drawable.icon_tab_home, newBaseFragment);
        addTab("分类", R.drawable.icon_tab_cate, new NewCateFragment());
        addTab("我的", R.drawable.icon_tab_min, MinFragment.newInstance());
        main_bar.setOnTabListener(this::showTab);
        main_bar.setChoice(0);
        // Called directly. If setChoice also fires the tab listener, the position check makes the
        // second call do nothing.
        showTab(0);
        getMyInfo();
    }

    private void addTab(String name, int icon, Fragment fragment) {
        fragments.add(fragment);
        main_bar.addTab(name, icon);
    }

    private void showTab(int position) {
        // Tapping the tab that is already shown does nothing.
        if (position == current)
            return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0)
            transaction.hide(fragments.get(current));
        Fragment fragment = fragments.get(position);
        // The first visit adds the fragment to main_frame, and later visits only show it. For
        // example, going from 0 to 2 hides home and adds profile, and going back to 0 hides
        // profile and shows home.
        if (fragment.isAdded())
            transaction.show(fragment);
        else
            transaction.add(R.id.main_frame, fragment);
        transaction.commit();
        // Updated right after commit, even though the transaction itself runs later, so quick
        // repeated taps still compare against the newest tab.
        current = position;
    }

    private void getMyInfo() {
        CommonApi.buildMyInfoApi().submit(new RequestBack<ResponseData<User>>() {
            @Override
            public void onSuccess(ResponseData<User> data) {
                // The member is stored only on code 200, and other codes are ignored without
                // notice.
                if (data.getCode() == 200)
                    UserTool.setUser(data.getContent());
            }

            @Override
            public void onFailed(ERR err) {
            }
        });
    }
}
