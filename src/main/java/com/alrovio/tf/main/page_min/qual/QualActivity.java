/*
 * Shows a vertical list of licence images whose URLs arrive in the intent. start copies the given
 * list into an ArrayList extra under the key licence, and initView reads it back as the adapter's
 * data, one row per URL loaded by ImgDown into iv_qual.
 */
package com.alrovio.tf.main.page_min.qual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.tools.ImgDown;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's licences (images), as given.
 */
public class QualActivity extends BaseXActivity {

    private RecyclerView mine_re;

    public static void start(Context context, List<String> licence) {
        // Copied into a new ArrayList because putStringArrayListExtra takes only an ArrayList; a
        // null list throws here.
        context.startActivity(new Intent(context, QualActivity.class).putStringArrayListExtra("licence", new ArrayList<>(licence)));
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("我的资质");
    }

    @Override
    protected void initView() {
        super.initView();
        mine_re = findViewById(R.id.mine_re);
        mine_re.setLayoutManager(new LinearLayoutManager(this));
        // The extra is read once, so the rows never change while the screen is open.
        mine_re.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_qual, getIntent().getStringArrayListExtra("licence")) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImgDown.load(helper.getView(R.id.iv_qual), item);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_list;
    }
}
