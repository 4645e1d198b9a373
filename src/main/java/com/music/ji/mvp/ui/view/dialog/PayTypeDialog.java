/*
 * Callers read payType and confirmed after the sheet closes. The constructor applies
 * defaultPayType through payTypeCheck, so the check icons match the stored choice before the first
 * show. A row tap only moves the selection; the confirm button is the only way to close with
 * confirmed set.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.music.ji.R;

/**
 * Bottom sheet for choosing the payment method. The choice is kept in the public payType field;
 * confirming sets confirmed and dismisses, and closing the sheet any other way leaves it false.
 */
public class PayTypeDialog extends Dialog {

    /**
     * Holds whatever value payTypeCheck got last, including the default passed by the caller.
     */
    public int payType = 0; //0->wx 1->ali
    public boolean confirmed;

    ImageView iv_ali_check, iv_wx_check;

    public PayTypeDialog(final Context context, int defaultPayType) {
        super(context, R.style.DialogTheme);
        View view = View.inflate(context, R.layout.dialog_pay_type, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setCanceledOnTouchOutside(true);


        iv_ali_check = view.findViewById(R.id.iv_ali_check);
        iv_wx_check = view.findViewById(R.id.iv_wx_check);
        // findViewById on the dialog works here because setContentView has already run.
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so that a dismiss listener already sees the confirmed state.
                confirmed = true;
                dismiss();
            }
        });

        findViewById(R.id.rl_ali_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTypeCheck(1);
            }
        });

        findViewById(R.id.rl_wx_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTypeCheck(0);
            }
        });

        payTypeCheck(defaultPayType);

    }

    private void payTypeCheck(int type) {
        payType = type;
        // Only 0 shows the first option as chosen. Any other value, 1 or otherwise, shows the ali
        // check, while payType keeps the exact value passed in.
        if (type == 0) {
            iv_ali_check.setImageResource(R.drawable.shape_check_normal);
            iv_wx_check.setImageResource(R.drawable.check_order_points_selected);
        } else {
            iv_wx_check.setImageResource(R.drawable.shape_check_normal);
            iv_ali_check.setImageResource(R.drawable.check_order_points_selected);
        }
    }
}
