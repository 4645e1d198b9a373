package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.music.ji.R;
import com.music.ji.mvp.model.entity.CircleEntity;

/**
 * Bottom sheet for a circle admin: edit the circle, manage members, step down as admin, cancel.
 * Each action dismisses the sheet and then tells the listener.
 */
public class CircleManagerDialog extends Dialog implements View.OnClickListener {

    ICircleManagerListener listener;

    public CircleManagerDialog(Context context, CircleEntity circle) {
        super(context, R.style.DialogTheme);
        initView(context, circle);
    }

    private void initView(Context context, CircleEntity circle) {
        View view = View.inflate(context, R.layout.dialog_circle_manager, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);

        // The sheet is titled with the circle's name.
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(circle.getName());
        view.findViewById(R.id.tv_edit).setOnClickListener(this);
        view.findViewById(R.id.tv_member).setOnClickListener(this);
        view.findViewById(R.id.tv_exit).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_edit) {
            listener.circleEdit();
        } else if (v.getId() == R.id.tv_member) {
            listener.memberManager();
        } else if (v.getId() == R.id.tv_exit) {
            listener.circleExit();
        }
    }

    public void setICircleManagerListener(ICircleManagerListener listener) {
        this.listener = listener;
    }

    public interface ICircleManagerListener {

        /** 编辑圈子 */
        void circleEdit();

        /** 成员管理 */
        void memberManager();

        /** 退出管理员 */
        void circleExit();
    }
}
