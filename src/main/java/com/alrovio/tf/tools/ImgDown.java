/*
 * Loads images into ImageViews with Glide, passing each URL through OKHttp.toServer first. The
 * normal loads show base_img both while loading and on error.
 */
package com.alrovio.tf.tools;

import android.widget.ImageView;

import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.http.OKHttp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Images with Glide, from the server that OKHttp.toServer names, with a placeholder.
 */
public class ImgDown {
    public static void load(ImageView view, String url) {
        Glide.with(view).load(OKHttp.toServer(url)).placeholder(R.drawable.base_img).error(R.drawable.base_img).into(view);
    }

    public static void loadGoods(ImageView view, String url) {
        // Goods images go through the same load with no changes.
        load(view, url);
    }

    public static void loadNoCacheGif(ImageView view, String url) {
        // Caches neither on disk nor in memory, so each call fetches the image again. An error
        // shows no fallback image.
        Glide.with(view).load(OKHttp.toServer(url)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .placeholder(R.drawable.base_img).into(view);
    }
}
