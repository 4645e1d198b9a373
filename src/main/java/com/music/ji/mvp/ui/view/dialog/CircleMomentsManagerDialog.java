package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.music.ji.R;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;

/**
 * Bottom sheet on the user's own moment: delete or cancel. Delete dismisses the sheet and hands
 * the moment to the listener.
 */
public class CircleMomentsManagerDialog extends Dialog implements View.OnClickListener {

    CircleMomentsEntity entity;

    ICircleMomentsManagerListener listener;

    public CircleMomentsManagerDialog(Context context, CircleMomentsEntity entity) {
        super(context, R.style.DialogTheme);
        this.entity = entity;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_circle_moments_manager, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);

        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.tv_delete && listener != null) {
            listener.momentsDelete(entity);
        }
    }

    public void setICircleMomentsManagerListener(ICircleMomentsManagerListener listener) {
        this.listener = listener;
    }

    public interface ICircleMomentsManagerListener {

        /** 删除动态 */
        void momentsDelete(CircleMomentsEntity entity);
    }
}
