/*
 * Binds OrderDetailActivity's annotated view fields to views in its layout and wires the back
 * button to onBtnClick, and unbind undoes all of it. Binding must happen after the content view is
 * set, because every lookup is required and throws, naming the field, when an id is missing or has
 * the wrong type. unbind clears the target reference and every field and may run only once.
 */
package com.music.ji.mvp.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * The back button view is kept so that unbind can detach its click listener.
   */
  private View backView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The one-argument form searches the activity's whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts the found view to the field's type. The message string names the field in
    // the exception thrown when the view is absent or of the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_info = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tv_address_info'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_specs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tv_specs'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_create_time = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tv_order_create_time'", TextView.class);
    target.tv_order_trans_time = Utils.findRequiredViewAsType(source, R.id.tv_order_trans_time, "field 'tv_order_trans_time'", TextView.class);
    target.tv_order_total_price = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tv_order_total_price'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_order_discount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tv_order_discount'", TextView.class);
    target.tv_score_count = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tv_score_count'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_spec_price = Utils.findRequiredViewAsType(source, R.id.tv_spec_price, "field 'tv_spec_price'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_order_refund, "field 'tv_refund'", TextView.class);
    target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_order_go_pay, "field 'tv_go_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    backView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so rapid taps
    // on back do not call onBtnClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.tv_title = null;
    target.tv_address_name = null;
    target.tv_address_info = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_specs = null;
    target.tv_order_no = null;
    target.tv_order_create_time = null;
    target.tv_order_trans_time = null;
    target.tv_order_total_price = null;
    target.tv_order_status = null;
    target.tv_order_discount = null;
    target.tv_score_count = null;
    target.tv_pay_price = null;
    target.tv_spec_price = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
    target.tv_refund = null;
    target.tv_go_pay = null;

    // The anonymous listener holds the target, so it is removed before the view reference is
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
