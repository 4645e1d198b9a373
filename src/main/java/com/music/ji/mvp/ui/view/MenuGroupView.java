/*
 * Builds a tappable row of an icon and a title in code, and on a tap opens a PopupMenu anchored to
 * itself. Menu choices reach ISelectItemListener through the menu's updateTitle callback, and the
 * view doesn't change its own title, so callers use setTitle. isOpenMenu blocks reopening while
 * the menu is shown, and only the menu's onDismiss callback clears it.
 */
package com.music.ji.mvp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.music.ji.R;
import com.music.ji.util.AppUtils;

public class MenuGroupView extends RelativeLayout implements View.OnClickListener {

    private ImageView iCon;
    TextView tvTitle;

    private Context mContext;
    /**
     * Passed to the PopupMenu constructor as its duration argument.
     */
    final int duration = 400;

    PopupMenu popupMenu;

    public interface ISelectItemListener {
        void onSelectItem(String languageEnum, int position);
    }

    ISelectItemListener selectItemListener;

    /**
     * The other constructors chain here. mContext is set before initView because initView builds
     * the children with it.
     */
    public MenuGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        initView();
    }

    public MenuGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuGroupView(Context context) {
        this(context, null);
    }

    private void initView() {
        iCon = new ImageView(mContext);
        addView(this.iCon);

        iCon.setId(R.id.menu_icon);
        // addView without parameters gives the icon RelativeLayout's default params, so the cast
        // holds. They are edited in place and take effect at the next layout.
        RelativeLayout.LayoutParams lp = (LayoutParams) iCon.getLayoutParams();
        lp.height = (int) AppUtils.dpToPixel(mContext, 30);
        lp.width = (int) AppUtils.dpToPixel(mContext, 13);
        lp.topMargin = 4;
        lp.bottomMargin = 4;
        lp.leftMargin = 2;
        iCon.setAdjustViewBounds(true);
        iCon.setImageResource(R.drawable.language_switch);


        tvTitle = new TextView(mContext);
        addView(tvTitle);

        tvTitle.setId(R.id.menu_title);
        RelativeLayout.LayoutParams lp2 = (LayoutParams) tvTitle.getLayoutParams();
        lp2.height = (int) AppUtils.dpToPixel(mContext, 30);
        // The title sits between the icon and the view with id menu_arrow, and is centered
        // vertically.
        lp2.addRule(RelativeLayout.LEFT_OF, R.id.menu_arrow);
        lp2.addRule(RelativeLayout.RIGHT_OF, R.id.menu_icon);
        lp2.addRule(RelativeLayout.CENTER_VERTICAL);
        lp2.leftMargin = 4;

        lp2.rightMargin = 3;
        tvTitle.setLayoutParams(lp2);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvTitle.setText("USD");
        tvTitle.setTextColor(Color.parseColor("#6DB7FF"));
        tvTitle.setGravity(Gravity.CENTER);

        popupMenu = new PopupMenu(mContext, null, this, duration);

        // bgColor is already white here, because field initializers run after super() and before
        // the constructor body that calls initView.
        setBackgroundColor(bgColor);

        setOnClickListener(this);

        popupMenu.setOnCustomDismissListener(new PopupMenu.OnCustomDismissListener() {
            @Override
            public void onStartDismiss() {
            }

            @Override
            public void onDismiss() {
                // Clearing the flag here is what lets the next tap open the menu again.
                isOpenMenu = false;
            }

            @Override
            public void updateTitle(String newTitle, int position) {
               if (selectItemListener!=null){
                   selectItemListener.onSelectItem(newTitle,position);
               }
            }
        });
    }

    /**
     * Hides the title and centers the icon.
     */
    public void hideTitle() {
        tvTitle.setVisibility(View.GONE);
        LayoutParams lp = (LayoutParams) iCon.getLayoutParams();
        // CENTER_IN_PARENT is added to the icon's existing params, so it is centered now that the
        // title is GONE.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        iCon.setPadding(0, 0, 10, 0);
        iCon.setImageResource(R.mipmap.ic_launcher);

    }

    public void setTitle(int rid) {
        tvTitle.setText(rid);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    private int bgColor = Color.parseColor("#ffffff");

    public void setBgColor(int color) {
        bgColor = color;
        setBackgroundColor(bgColor);
    }

    public void setMenuTitles(String[] menuTitles) {
        popupMenu.setMenuItems(menuTitles);
    }

    boolean isOpenMenu=false;

    @Override
    public void onClick(View v) {
        // Taps are ignored while the menu is open.
        if (isOpenMenu){
            return;
        }
        show();
    }

    public void show(){
        if (popupMenu != null) {
            popupMenu.showLocation();
            // The flag is set only when a menu exists to be shown.
            isOpenMenu=true;
        }
    }

    public void autoDismissOnItemClick(boolean autoDismiss) {
        popupMenu.autoDismissOnItemClick(autoDismiss);
    }

    public void dismiss() {
        popupMenu.dismiss();
    }

    public void setSelectItemListener(ISelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }
}
