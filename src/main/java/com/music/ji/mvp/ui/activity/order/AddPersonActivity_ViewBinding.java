/*
 * ButterKnife binding for AddPersonActivity: the constructor looks up each @BindView field by id
 * in the source view and routes clicks on tv_create and rl_gender to onBtnClick. unbind clears
 * those fields and listeners. It may run only once, because a second call throws.
 */
package com.music.ji.mvp.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.music.ji.mvp.ui.view.SwitchButton;

public class AddPersonActivity_ViewBinding implements Unbinder {
  private AddPersonActivity target;

  private View tvCreateView;

  private View genderView;

  public AddPersonActivity_ViewBinding(AddPersonActivity target) {
    // The one-argument form binds against the activity's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AddPersonActivity_ViewBinding(AddPersonActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_card_num = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'et_card_num'", EditText.class);
    target.sw_default = Utils.findRequiredViewAsType(source, R.id.sw_default, "field 'sw_default'", SwitchButton.class);
    // tv_create is both a bound field and a click source, so the raw view is kept in tvCreateView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tv_create' and method 'onBtnClick'");
    target.tv_create = Utils.castView(view, R.id.tv_create, "field 'tv_create'", TextView.class);
    tvCreateView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, which limits
    // duplicate create or update requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onBtnClick'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPersonActivity target = this.target;
    // this.target doubles as the bound flag, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_gender = null;
    target.et_phone_num = null;
    target.et_card_num = null;
    target.sw_default = null;
    target.tv_create = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    genderView.setOnClickListener(null);
    genderView = null;
  }
}
