/*
 * Bottom sheet with one text field for naming a new album. Complete passes the name to the
 * ICreateAlbumListener and dismisses; cancel or a tap outside closes it without a callback.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.music.ji.R;
import com.lannovio.lib.utils.HToast;

public class CreateAlbumDialog extends Dialog {

    EditText etInput;

    TextView tvCancel;

    TextView tvComplete;

    ICreateAlbumListener mListener;

    public CreateAlbumDialog(Context context, int themeResId) {
        super(context, themeResId);

        View view = View.inflate(context, R.layout.dialog_create_album, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);

        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        etInput = (EditText) view.findViewById(R.id.et_input);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected, with a toast, and the sheet stays open. Text of
                // only spaces passes and is sent untrimmed.
                if(TextUtils.isEmpty(etInput.getText())){
                    HToast.showShort(R.string.input_album_title_tips);
                    return;
                }
                // With no listener set the name is dropped, but the field is still cleared and the
                // sheet closed.
                if(mListener != null)
                    mListener.createAlbum(etInput.getText().toString());
                // Clearing before dismiss means a reused instance opens with an empty field next
                // time.
                etInput.setText("");
                dismiss();
            }
        });


    }

    public void setICreateAlbumListener(ICreateAlbumListener listener) {
        this.mListener = listener;
    }

    public interface ICreateAlbumListener {
        void createAlbum(String name);
    }
}
