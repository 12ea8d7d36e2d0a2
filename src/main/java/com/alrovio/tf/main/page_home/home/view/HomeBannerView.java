/*
 * Shows a list of banners as ViewPager pages, building an ImageView for each page when it is
 * needed and loading that page's image. setAdvDatas swaps in a new list and rebuilds every page,
 * starting from the first.
 */
package com.alrovio.tf.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrovio.tf.main.page_home.home.bean.HomeBanner;
import com.alrovio.tf.tools.ImgDown;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: the images side by side in a ViewPager, one page each.
 */
public class HomeBannerView extends FrameLayout {
    /**
     * Protected, so subclasses can reach the pager.
     */
    protected ViewPager pager;
    private List<HomeBanner> banners = new ArrayList<>();

    public HomeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count follows the current list, so an empty list gives no pages.
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImgDown.load(image, banners.get(position).img);
                container.addView(image);
                // The page's key is the view itself, which is why isViewFromObject compares the
                // two directly.
                return image;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes every existing page count as removed, so
                // notifyDataSetChanged rebuilds all pages with the new list's images.
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setAdvDatas(List<HomeBanner> list) {
        // The given list is kept as it is, not copied.
        banners = list;
        pager.getAdapter().notifyDataSetChanged();
        // Goes back to the first banner after every data change.
        pager.setCurrentItem(0);
    }
}
