/*
 * Binds ReportActivity's FlowLayout, title, image list and description box, and routes taps on the
 * back icon and the submit button to the same onBtnClick. The constructor fills the four fields,
 * then wires the two listeners; unbind clears all of them and can run only once per binding.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.nex3z.flowlayout.FlowLayout;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View viewIvBack;

  private View viewTvSubmit;

  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The cast check expects the nex3z FlowLayout class; a different layout class under this id
    // makes the constructor throw.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    // et_description is typed as EditText, so a plain TextView under this id fails the cast at
    // bind time.
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'et_description'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // Back and submit both call onBtnClick, so that method must branch on the view it receives,
    // for example on its id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onBtnClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added there needs a matching line
    // or the activity keeps a stale view after unbind.
    target.flowLayout = null;
    target.tv_title = null;
    target.rv_img = null;
    target.et_description = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
