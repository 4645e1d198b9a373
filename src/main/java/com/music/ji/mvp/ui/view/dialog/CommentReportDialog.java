package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.CommentEntity;
import com.music.ji.mvp.ui.activity.ReportActivity;

/**
 * Bottom sheet on a comment: delete for the user's own comment, report for anyone else's, and
 * cancel. Both actions dismiss the sheet.
 */
public class CommentReportDialog extends Dialog implements View.OnClickListener {

    CommentEntity entity;

    Context mContext;

    IDeleteListener listener;

    public CommentReportDialog(Context context, CommentEntity entity) {
        super(context, R.style.DialogTheme);
        this.entity = entity;
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_comment_report, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);

        TextView tv_report = view.findViewById(R.id.tv_report);
        tv_report.setText(isOwn() ? R.string.delete : R.string.report);
        tv_report.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /** The comment is the user's own when its author id is the signed-in user's id. */
    private boolean isOwn() {
        return entity.getUser() != null && entity.getUser().getId() == Constant.getUserData().getId();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_report) {
            if (isOwn()) {
                if (listener != null) {
                    listener.delete(entity);
                }
            } else {
                ReportActivity.report(mContext, entity.getId(), Constant.TARGETTYPE_COMMENT);
            }
        }
        dismiss();
    }

    public void setIDeleteListener(IDeleteListener listener) {
        this.listener = listener;
    }

    public interface IDeleteListener {
        void delete(CommentEntity commentEntity);
    }
}
