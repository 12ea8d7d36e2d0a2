package com.alrovio.tf.main.page_home.home.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.alrovio.tf.main.page_home.home.bean.HomeBanner;

import java.util.List;

/**
 * The banner at a height of its width times a ratio, with rounded corners.
 */
public class HomeAcrossbannerView extends HomeBannerView {
    private double heightRatio;

    public HomeAcrossbannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<HomeBanner> list, double heightRatio) {
        this.heightRatio = heightRatio;
        setVisibility(list.isEmpty() ? GONE : VISIBLE);
        setAdvDatas(list);
        requestLayout();
    }

    public void setRound(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 0 high until setData gives a ratio, so the views below it keep their room.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * heightRatio), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
