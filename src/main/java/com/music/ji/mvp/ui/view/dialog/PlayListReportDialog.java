/*
 * Bottom sheet for a playlist whose single action depends on ownership. The owner gets an edit
 * entry that opens EditPlayListInfoActivity, and anyone else gets a report entry. initView and
 * onClick both compare the playlist's user id with Constant.getUserData().getId(), so the label
 * and the action always agree.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.mvp.model.entity.CDMediaItemEntity;
import com.music.ji.mvp.ui.activity.EditPlayListInfoActivity;
import com.music.ji.mvp.ui.activity.ReportActivity;

public class PlayListReportDialog extends Dialog implements View.OnClickListener {

    CDMediaItemEntity entity;

    Context mContext;

    TextView tv_report;

    public PlayListReportDialog(Context context, CDMediaItemEntity entity) {
        super(context, R.style.DialogTheme);
        this.entity = entity;
        this.mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_playlist_report, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);
        tv_report = findViewById(R.id.tv_report);
        // The pin row in this layout is not used for playlists and is removed.
        findViewById(R.id.tv_top).setVisibility(View.GONE);
        view.findViewById(R.id.tv_report).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // entity is dereferenced here, so the constructor needs a non-null playlist.
        if (entity.getUserId() == Constant.getUserData().getId()) {
            tv_report.setText(R.string.edit);
        } else {
            tv_report.setText(R.string.report);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_report) {
            if (entity != null) {
                if (entity.getUserId() == Constant.getUserData().getId()) {
                    Intent intent = new Intent(mContext, EditPlayListInfoActivity.class);
                    // The whole entity travels as the "playlist" extra, so CDMediaItemEntity has
                    // to be Serializable or Parcelable to fit in the Intent.
                    intent.putExtra("playlist",entity);
                    mContext.startActivity(intent);
                } else {
                    ReportActivity.report(mContext, entity.getId(), Constant.TARGETTYPE_SONG_LIST);
                }
            }
            // Dismisses after either branch, and also when entity is null and nothing was started.
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }


}
