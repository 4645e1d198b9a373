/*
 * Bottom sheet with two rows, create album and edit album, each of which calls IEditAlbumListener
 * and then dismisses. The sheet keeps no album state; what each row opens is up to the listener.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.music.ji.R;

public class EditAlbumDialog extends Dialog {

    View ll_create;

    View ll_edit;

    IEditAlbumListener mListener;

    public EditAlbumDialog(final Context context, int themeResId) {
        super(context, themeResId);

        View view = View.inflate(context, R.layout.dialog_edit_album, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);

        ll_create = view.findViewById(R.id.ll_create);
        ll_edit = view.findViewById(R.id.ll_edit);

        ll_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed whether or not a listener is set.
                if (mListener != null) {
                    mListener.openCreateAlbum();
                }
                dismiss();
            }
        });

        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with create, the listener runs before dismiss, while the sheet is still
                // showing.
                if (mListener != null) {
                    mListener.openEditAlbum();
                }
                dismiss();
            }
        });


    }

    public void setIEditAlbumListener(IEditAlbumListener listener) {
        this.mListener = listener;
    }

    public interface IEditAlbumListener {
        void openCreateAlbum();

        void openEditAlbum();
    }
}
