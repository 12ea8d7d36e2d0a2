/*
 * Shows one home advert in a popup, with the image taken from the HomeItem handed in. The close
 * button hides the popup. A tap on the image opens the advert's url in the in-app web page and
 * then hides the popup. Both handlers use NoDoubleClickListener.
 */
package com.alrovio.tf.main.page_home.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXPopup;
import com.alrovio.tf.bean.common.HomeItem;
import com.alrovio.tf.tools.ImgDown;
import com.alrovio.tf.tools.NoDoubleClickListener;
import com.alrovio.tf.web.CommonWebActivity;

/**
 * The home's popup advert: its image, and a close button under it. A tap on the image opens the
 * advert's page when it has one.
 */
public class HomeAdvertisementPop extends BaseXPopup {
    private HomeItem item;
    private ImageView adv_img, adv_close;

    public HomeAdvertisementPop(Context context, HomeItem item) {
        super(context, 2, item);
    }

    @Override
    public void iniCreateData(Object... objects) {
        // item is assigned only here, from the first of the objects; initView and both click
        // handlers read it.
        item = (HomeItem) objects[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_home_adv;
    }

    @Override
    protected void initView() {
        adv_img = findViewById(R.id.adv_img);
        adv_close = findViewById(R.id.adv_close);
        ImgDown.load(adv_img, item.img);
    }

    @Override
    protected void initListener() {
        adv_close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hide();
            }
        });
        adv_img.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With an empty or null url, a tap on the image does nothing and the popup stays
                // open.
                if (!TextUtils.isEmpty(item.url)) {
                    // The web page is opened with an empty title.
                    CommonWebActivity.start(getContext(), "", item.url);
                    hide();
                }
            }
        });
    }
}
