/*
 * Wires SeckillActivity's views and clicks by resource id. The constructor looks up each required
 * view, assigns it to the activity's field and routes both toolbar buttons to onViewClicked;
 * unbind undoes all of this. The clickable views are kept in their own fields so that unbind can
 * detach their listeners.
 */
package com.alrovio.tf.module.ms_ist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.enjoy.xbase.ui.load.DefaultLoadView;
import com.alrovio.tf.R;
import com.alrovio.tf.main.page_home.home.view.HomeAcrossbannerView;

public class SeckillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private SeckillActivity target;

  private View ivBtnMoreView;

  private View ivBtnBackView;

  public SeckillActivity_ViewBinding(SeckillActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SeckillActivity_ViewBinding(final SeckillActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws, quoting the given description, when the id is missing under
    // source.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_more, "field 'ivBtnMore' and method 'onViewClicked'");
    target.ivBtnMore = Utils.castView(view, R.id.iv_btn_more, "field 'ivBtnMore'", ImageView.class);
    ivBtnMoreView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.banner_view = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner_view'", HomeAcrossbannerView.class);
    target.vLoad = Utils.findRequiredViewAsType(source, R.id.v_load, "field 'vLoad'", DefaultLoadView.class);
    // The back button has no field on the activity; it is looked up only to attach its click.
    view = Utils.findRequiredView(source, R.id.iv_btn_back, "method 'onViewClicked'");
    ivBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeckillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listeners leaves no references from this binding to the
    // activity or its views.
    target.tvTitleCenter = null;
    target.ivBtnMore = null;
    target.rvItem = null;
    target.banner_view = null;
    target.vLoad = null;

    ivBtnMoreView.setOnClickListener(null);
    ivBtnMoreView = null;
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
  }
}
