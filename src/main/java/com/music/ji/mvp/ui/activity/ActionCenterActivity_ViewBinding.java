/*
 * Connects the action center screen's layout to its activity: the constructor looks up each view
 * by ID in a root view and stores it in the matching field of the activity. It sends taps on the
 * back icon and the sign-in text to the activity's onBtnClick. The one-argument constructor uses
 * the activity window's decor view as that root. unbind later clears every stored field, detaches
 * both click listeners and drops the activity reference, so it may run only once.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;

public class ActionCenterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private ActionCenterActivity target;

    /**
     * Kept as raw View references only so unbind can remove the click listeners set on these two
     * views.
     */
    private View ivBackView;
    private View tvSignInView;

    /**
     * Searches the whole window, so it only finds views after the activity's content view has been
     * set.
     */
    public ActionCenterActivity_ViewBinding(ActionCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActionCenterActivity_ViewBinding(final ActionCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the ID is missing or of another type, and the
        // quoted description names the field in that failure.
        target.action_progress = Utils.findRequiredViewAsType(source, R.id.action_progress, "field 'action_progress'", ContentLoadingProgressBar.class);
        target.main_collapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'main_collapsing'", CollapsingToolbarLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_action_time = Utils.findRequiredViewAsType(source, R.id.rv_action_time, "field 'rv_action_time'", RecyclerView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
        // Bound as a plain View with no cast, so the activity field only needs to be a View.
        target.rl_vip = Utils.findRequiredView(source, R.id.rl_vip, "field 'rl_vip'");
        target.tv_sign_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tv_sign_day'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The view is looked up uncast first so the same object can both fill the typed field and
        // take the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener filters rapid repeat taps before handing the tapped view to
        // onBtnClick, which tells the two buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
        target.tv_core = Utils.findRequiredViewAsType(source, R.id.tv_core, "field 'tv_core'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tv_sign_in' and method 'onBtnClick'");
        target.tv_sign_in = Utils.castView(view, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
        tvSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnClick(p0);
            }
        });
        target.tv_scores_3 = Utils.findRequiredViewAsType(source, R.id.tv_scores_3, "field 'tv_scores_3'", TextView.class);
        target.tv_scores_5 = Utils.findRequiredViewAsType(source, R.id.tv_scores_5, "field 'tv_scores_5'", TextView.class);
        target.tv_scores_7 = Utils.findRequiredViewAsType(source, R.id.tv_scores_7, "field 'tv_scores_7'", TextView.class);
        target.iv_role = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'iv_role'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads and clears target first, so a second call finds null and throws rather than
        // clearing twice.
        ActionCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.action_progress = null;
        target.main_collapsing = null;
        target.appBar = null;
        target.toolbar = null;
        target.rv_action_time = null;
        target.tv_nickname = null;
        target.iv_user_header = null;
        target.rl_vip = null;
        target.tv_sign_day = null;
        target.tv_time = null;
        target.iv_back = null;
        target.tv_title = null;
        target.rv_goods = null;
        target.tv_core = null;
        target.tv_sign_in = null;
        target.tv_scores_3 = null;
        target.tv_scores_5 = null;
        target.tv_scores_7 = null;
        target.iv_role = null;

        // Listeners are removed so the retained views no longer call back into a finished
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSignInView.setOnClickListener(null);
        tvSignInView = null;
    }
}
