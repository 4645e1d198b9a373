/*
 * Connects BaseLrcFragment's lrc_view field to the view with id lrc_view, failing if that view is
 * absent, and clears the field on unbind. A second unbind throws IllegalStateException because the
 * target has been nulled.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.music.ji.mvp.ui.view.lrc.LrcView;

public class BaseLrcFragment_ViewBinding implements Unbinder {
    private BaseLrcFragment target;

    public BaseLrcFragment_ViewBinding(BaseLrcFragment target, View source) {
        this.target = target;

        target.lrc_view = Utils.findRequiredViewAsType(source, R.id.lrc_view, "field 'lrc_view'", LrcView.class);
    }

    @Override
    public void unbind() {
        BaseLrcFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lrc_view = null;
    }
}
