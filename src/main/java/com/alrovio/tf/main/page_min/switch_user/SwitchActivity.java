/*
 * Lists the member accounts from buildAccountApi and switches to one on tap. The switch is two
 * chained requests: buildAccountChangeApi with the tapped username, then, only on a 200 answer,
 * buildMyInfoApi to fetch the new current user, which is stored with UserTool.setUser before the
 * screen closes. The loading view stays up across both requests and is hidden in every callback
 * that ends the chain. The row whose id matches UserTool.getUser() is marked as the current
 * account.
 */
package com.alrovio.tf.main.page_min.switch_user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.bean.user.User;
import com.alrovio.tf.manage.UserTool;
import com.alrovio.tf.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换会员: the member accounts; a tap signs in as that member and reloads the user.
 */
public class SwitchActivity extends BaseXActivity {

    private RecyclerView mine_re;
    /**
     * Starts with an empty list; setNewData replaces it once the account list arrives.
     */
    private BaseQuickAdapter<User, BaseViewHolder> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SwitchActivity.class));
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("切换会员");
    }

    @Override
    protected void initView() {
        super.initView();
        mine_re = findViewById(R.id.mine_re);
        mine_re.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<User, BaseViewHolder>(R.layout.item_switch, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, User item) {
                // The current account is matched by id against the stored user, so its row shows
                // 当前账号 in place of its username.
                helper.setText(R.id.tv_switch_name, item.name)
                        .setText(R.id.tv_switch_user, item.id == UserTool.getUser().id ? "当前账号" : item.username);
            }
        };
        mine_re.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Tapping the current account still sends a change request; nothing here checks
                // for it.
                change(adapter.getData().get(position));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingView();
        // Runs on every initData, and a 200 answer replaces any list shown before.
        CommonApi.buildAccountApi().submit(new RequestBack<ResponseData<List<User>>>() {
            @Override
            public void onSuccess(ResponseData<List<User>> data) {
                hideLoadingView();
                if (data.getCode() == 200) adapter.setNewData(data.getContent());
                else ToastUtils.show(data.getMessage());
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                ToastUtils.show("网络错误,请检查网络是否通畅");
            }
        });
    }

    private void change(final User user) {
        showLoadingView();
        CommonApi.buildAccountChangeApi(user.username).submit(new RequestBack<ResponseData<Object>>() {
            @Override
            public void onSuccess(ResponseData<Object> data) {
                // On 200 the loading view is left up, because loadUser continues the chain and
                // hides it.
                if (data.getCode() == 200) {
                    loadUser();
                } else {
                    hideLoadingView();
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A failed change leaves the list and the stored user as they were.
                hideLoadingView();
                ToastUtils.show("网络错误,请检查网络是否通畅");
            }
        });
    }

    private void loadUser() {
        CommonApi.buildMyInfoApi().submit(new RequestBack<ResponseData<User>>() {
            @Override
            public void onSuccess(ResponseData<User> data) {
                hideLoadingView();
                if (data.getCode() == 200) {
                    UserTool.setUser(data.getContent());
                    // The name comes from the fetched user, not from the tapped row.
                    ToastUtils.show("已切换到" + data.getContent().name);
                    finish();
                } else {
                    // Here the change request has already returned 200 but the stored user stays
                    // the old one, and the screen stays open.
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                ToastUtils.show("网络错误,请检查网络是否通畅");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_list;
    }
}
