/*
 * Binds the views of one goods row to the fields of a SeckillFragment.GoodsViewHolder, and later
 * clears them. The constructor looks up each view by id in the source view and stores it on the
 * holder. The quoted field name in each lookup is the text used in the error if a view is missing
 * or has another type. unbind nulls those fields and can run only once per binding.
 */
package com.alrovio.tf.module.ms_ist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrovio.tf.R;

public class SeckillFragment$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private SeckillFragment.GoodsViewHolder target;

  public SeckillFragment$GoodsViewHolder_ViewBinding(SeckillFragment.GoodsViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice0 = Utils.findRequiredViewAsType(source, R.id.tv_price_0, "field 'tvPrice0'", TextView.class);
    target.tvBtnBuy = Utils.findRequiredViewAsType(source, R.id.tv_btn_buy, "field 'tvBtnBuy'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.tv_price_lyout = Utils.findRequiredViewAsType(source, R.id.tv_price_lyout, "field 'tv_price_lyout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeckillFragment.GoodsViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvModel = null;
    target.tvCompany = null;
    target.tvNum = null;
    target.tvDate = null;
    target.tvStock = null;
    target.tvPrice = null;
    target.tvPrice0 = null;
    target.tvBtnBuy = null;
    target.tv_min = null;
    target.tv_max = null;
    target.tv_price_lyout = null;
  }
}
