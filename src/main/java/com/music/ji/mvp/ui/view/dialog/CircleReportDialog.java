/*
 * Bottom sheet with report, pin-to-top, share and cancel actions for either a circle or a moment
 * inside one, depending on which constructor was used. Each constructor stores one target and
 * leaves the other null, and both initView and onClick branch on whether circle is null, so
 * exactly one target has to be set. Report and cancel act here and dismiss the sheet. Pin and
 * share only call the listener set through setICircleOperateListener, and the sheet stays open.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.CircleEntity;
import com.music.ji.mvp.model.entity.CircleMomentsEntity;
import com.music.ji.mvp.ui.activity.ReportActivity;

public class CircleReportDialog extends Dialog implements View.OnClickListener {

    /**
     * Target when built from a moment; null when the circle constructor is used.
     */
    CircleMomentsEntity entity;

    /**
     * Target when built from a circle; a non-null value switches the sheet to its circle behaviour
     * in both initView and onClick.
     */
    CircleEntity circle;

    Context mContext;

    public CircleReportDialog(Context context, CircleMomentsEntity entity) {
        super(context, R.style.DialogTheme);
        this.entity = entity;
        this.mContext = context;
        // initView runs after the target is stored because it reads circle to decide whether to
        // hide the pin row.
        initView(context);
    }

    public CircleReportDialog(Context context, CircleEntity circle) {
        super(context, R.style.DialogTheme);
        this.circle = circle;
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_circle_report, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);

        view.findViewById(R.id.tv_report).setOnClickListener(this);
        view.findViewById(R.id.tv_top).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_share).setOnClickListener(this);

        // Circle targets have no pin action, so the row is removed from the layout rather than
        // left without effect.
        if(circle!=null){
            view.findViewById(R.id.tv_top).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_report) {
            if(circle != null){
                ReportActivity.report(mContext,circle.getId(),Constant.TARGETTYPE_CIRCLE);
            }else{
                // Moment reports send the moment's id with the TARGETTYPE_AUTO type; this branch
                // needs entity to be non-null.
                ReportActivity.report(mContext,entity.getId(),Constant.TARGETTYPE_AUTO);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_top) {
            // With no listener the tap does nothing and the sheet stays open.
            if (this.listener != null)
                listener.sortTop();
        } else if (v.getId() == R.id.tv_share) {
            if (this.listener != null)
                listener.share();
        }
    }

    public void setICircleOperateListener(ICircleOperateListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setICircleOperateListener is called; the pin and share branches both check it
     * first.
     */
    ICircleOperateListener listener;

    public interface ICircleOperateListener {

        /**
         * 置顶
         */
        void sortTop();

        /**
         * 分享
         */
        void share();
    }
}
