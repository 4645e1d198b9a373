/*
 * Bottom input sheet for writing a comment, with @-mentions of friends picked on another screen.
 * The mention button opens MineActionFriendActivity, and each chosen user comes back as an
 * ActionFriendEvent on the default EventBus. The dialog is subscribed to that bus from
 * construction until dismiss. Each event appends the user to callList and rewrites the coloured
 * mention prefix at the start of the input. Submitting hands the trimmed text and the collected
 * users to the ISubmitCommentListener and closes the sheet.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.music.ji.R;
import com.music.ji.event.ActionFriendEvent;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.ui.activity.MineActionFriendActivity;
import com.music.ji.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CommentDialog extends Dialog {

    ISubmitCommentListener mListener;

    TextView tv_submit_comment;

    EditText et_comment;

    TextView tv_call;

    /**
     * Users mentioned so far, in the order they were picked; it is only ever added to, and this
     * same list object goes to the listener on submit.
     */
    private List<MediasUserEntity> callList = new ArrayList<>();

    public CommentDialog(final Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(final Context context) {
        View view = View.inflate(context, R.layout.dialog_custom_layout, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_submit_comment = view.findViewById(R.id.tv_submit_comment);
        et_comment = view.findViewById(R.id.et_comment);
        tv_call = view.findViewById(R.id.tv_call);
        tv_submit_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored and the sheet stays open. Text of only spaces passes this
                // length check and is trimmed to an empty string before it is sent.
                if (TextUtils.isEmpty(et_comment.getText())) {
                    return;
                }
                if (mListener != null)
                    mListener.submitComment(et_comment.getText().toString().trim(), callList);
                CommentDialog.this.dismiss();
            }
        });
        // Focus and the soft keyboard are requested after a 100 ms delay, so the window has time
        // to appear before the keyboard is asked for.
        et_comment.postDelayed(new Runnable() {
            @Override
            public void run() {
                et_comment.setSelected(true);
                et_comment.setFocusable(true);
                AppUtils.showSoftKeyboard(context, et_comment);
            }
        }, 100);
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the keyboard however the sheet closes, whether by submit, back or a tap
                // outside.
                AppUtils.hideSoftKeyboard(context, et_comment);
            }
        });
        // The only registration happens here in the constructor, and dismiss unregisters, so
        // mention events arrive from construction until the first dismiss.
        EventBus.getDefault().register(this);
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineActionFriendActivity.class);
                context.startActivity(intent);

            }
        });

    }

    @Subscriber
    public void actionCallEvent(ActionFriendEvent event) {
        callList.add(event.userEntity);
        String s = "";
        for (int i = 0; i < callList.size(); i++) {
            // The whole prefix is rebuilt from callList on every event: names sit back to back
            // with no separator, followed by one trailing space.
            s += "@" + callList.get(i).getNickName();
        }
        s += " ";
        SpannableString ss = new SpannableString(s);
        // The colour span covers the entire rebuilt prefix, including the trailing space.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#6DB7FF")),0,s.length(),0);
        // The mentions stay in front, where submitComment's positions put them, and replace the
        // earlier ones; the text typed after them stays.
        int mentions = callList.size() > 1 ? s.length() - event.userEntity.getNickName().length() - 1 : 0;
        // Worked case: one earlier mention "@a " is 3 characters. Picking b builds "@a@b " of 5
        // characters, and 5 - 1 - 1 = 3, so exactly the old prefix is swapped out. The first pick
        // replaces 0 characters and simply inserts. Math.min keeps the range inside the text if
        // the user has shortened it.
        et_comment.getText().replace(0, Math.min(mentions, et_comment.length()), ss);
        // The cursor goes to the end so typing continues after the text.
        et_comment.setSelection(et_comment.getText().length());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregisters after the window closes; a dismissed instance gets no more mention events.
        EventBus.getDefault().unregister(this);
    }

    public void setISubmitCommentListener(ISubmitCommentListener listener) {
        this.mListener = listener;
    }

    public interface ISubmitCommentListener {
        void submitComment(String content,List<MediasUserEntity> callList);
    }
}
