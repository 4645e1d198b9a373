/*
 * Shows a list of strings as a drop-down popup whose content slides down from above when shown and
 * slides back up before the window really closes. The constructor inflates the layout, switches
 * the host Activity window to immersive full screen, and wires a MenuAdapter. An item click
 * reports the item and its index through OnCustomDismissListener.updateTitle, marks the row
 * selected and, unless turned off, dismisses. dismiss() starts the slide-out and fires
 * onStartDismiss at once; superDismiss() closes the window and fires onDismiss when the slide
 * ends.
 */
package com.music.ji.mvp.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.App;

import java.util.ArrayList;
import java.util.List;

public class PopupMenu extends PopupWindow{


    private View popView;
    private Context mContext;
    private LinearLayout ll_parent;
    private View mLocationView;
    private RecyclerView rv_list;

    /**
     * Width in dp for the constructor; showLocation later overwrites it with the anchor's width in
     * pixels, so its unit depends on which of the two ran last.
     */
    int defaultWidth = 120;

    private String[] tabs;
    private OnCustomDismissListener onCustomDismissListener;


    /**
     * Length in milliseconds of both the slide-in and the slide-out; the constructor argument
     * replaces this default of 400.
     */
    private int duration = 400;


    boolean isAutoDismissOnItemClick = true;
    /**
     * True until the first slide-in, which must first jump the content up by its own height; after
     * that, animateOut leaves the content at that offset, so later shows start from there.
     */
    private boolean isFirst = true;
    MenuAdapter mAdapter;

    public PopupMenu(Context context,String[] tabs,View locationView,int duration){
        super(context);
        mContext = context;
        this.tabs = tabs;
        this.duration = duration;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mLocationView = locationView;
        popView = inflater.inflate(R.layout.popup_menu, null);

        ll_parent = popView.findViewById(R.id.ll_parent);
        rv_list = popView.findViewById(R.id.rv_list);

        // The context must be an Activity; any other Context throws ClassCastException here.
        Activity activity = (Activity) mContext;
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.setAttributes(params);
        System.out.println("rv_list:" + rv_list + "   context:" + mContext);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        setContentView(popView);
        setWidth(dip2px(mContext, defaultWidth));
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xfaf8f9));
        rv_list.setAdapter(mAdapter = new MenuAdapter());
        // Runs after the adapter is attached because setMenuItems fills mAdapter; a null or empty
        // tabs array leaves the list empty and the height unset.
        setMenuItems(tabs);
        // Order on a click: the listener learns the item and index first, then the row is marked
        // selected, and only then does the slide-out start, so onStartDismiss follows updateTitle.
        mAdapter.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(onCustomDismissListener != null){
                    onCustomDismissListener.updateTitle(mAdapter.getItem(position),position);
                }
                mAdapter.updateSelected(position);
                if (isAutoDismissOnItemClick)
                    dismiss();
            }
        });

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The three-argument showAsDropDown of PopupWindow passes through this four-argument
        // overload, so showLocation also triggers the slide-in.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        postAnimateIn(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        postAnimateIn(parent);
    }

    /**
     * Posting defers animateIn until after the show call returns, so getHeight() is read once the
     * content has had a chance to be laid out rather than before.
     */
    private void postAnimateIn(View anchor) {
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateIn();
            }
        }, 1);
    }

    public void autoDismissOnItemClick(boolean autoDismissOnItemClick) {
        isAutoDismissOnItemClick = autoDismissOnItemClick;
    }

    private void animateIn() {
        // On first show, move the content above its place instantly so it can slide down
        if (isFirst) {
            int h = popView.getHeight();
            // A zero-duration move to minus the height, e.g. -144 px for three 48 px rows, places
            // the content just above the window's top edge; the listener clears itself so it is
            // not carried into the next animation.
            popView.animate()
                    .translationY(-h)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            popView.animate()
                                    .setListener(null);
                        }
                    })
                    .setDuration(0)
                    .start();
            isFirst = false;
        }
        // Slides back to its laid-out position over duration; setListener(null) makes this slide
        // run without the dismiss listener that animateOut may have attached.
        popView.animate()
                .translationY(0)
                .setDuration(duration)
                .setListener(null)
                .start();
    }


    /**
     * Calls the super implementation of {@link #dismiss()}, to actually
     * dismiss the popup.
     */
    public void superDismiss() {
        super.dismiss();
        // Fires only after the window is closed, so listeners see the popup already gone.
        if(onCustomDismissListener != null){
            onCustomDismissListener.onDismiss();
        }
    }

    /**
     * First performs an animation and when it completes dismisses the popup
     */
    @Override
    public void dismiss() {

        // The window stays open until the slide-out ends; onStartDismiss below fires right after
        // the animation starts, about duration milliseconds before onDismiss.
        animateOut(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                superDismiss();
            }
        });
        if(onCustomDismissListener != null){
            onCustomDismissListener.onStartDismiss();
        }
    }

    /**
     * Moves the content up by its full height to hide it above the top edge, then forwards the end
     * to the given listener and detaches the wrapper so later animations do not reuse it.
     */
    private void animateOut(Animator.AnimatorListener animatorListener) {
        int h = popView.getHeight();
        popView.animate()
                .translationY(-h)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animatorListener.onAnimationEnd(animation);
                        popView.animate()
                                .setListener(null);
                    }
                })
                .setDuration(duration)
                .start();
    }


    public void setMenuItems(String[] items){
        // Null or empty input changes nothing: the old rows and height stay.
        if(items!=null && items.length>0) {
            List<String> menuItems = new ArrayList<>();
            for (int i = 0; i < items.length; i++) {
                menuItems.add(items[i]);
            }
            mAdapter.setList(menuItems);
            int itemHeigth = mContext.getResources().getDimensionPixelSize(R.dimen.pop_item_country_high);
            // Height is one item height times the count, e.g. 3 items at 48 px give 144 px, set on
            // both the window and the inner layout so the two match.
            setHeight(itemHeigth*items.length);
            ll_parent.getLayoutParams().height = itemHeigth*items.length;
        }
    }


    public void showLocation(){
        // Uses the anchor's measured width in pixels, so the anchor must already be laid out;
        // before that getWidth() is 0.
        defaultWidth = mLocationView.getWidth();
        ll_parent.getLayoutParams().width = defaultWidth;
        setWidth(defaultWidth);
        // dip2px of 0 is 0, so the popup sits flush under the anchor's left edge.
        showAsDropDown(mLocationView, dip2px(mContext, 0),
                dip2px(mContext, 0));
    }


    /**
     * Rounds dp to pixels by adding 0.5 before truncating, e.g. 120 dp at density 1.33 gives 159.6
     * + 0.5 = 160.1, which becomes 160 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Binds each string to a pop_item_country row; every row is first reset to white with grey
     * text, because recycled rows keep the colours from their last binding.
     */
    class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        int selected = 0;

        public MenuAdapter(){
            super(R.layout.pop_item_country);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            RelativeLayout rl_main = helper.getView(R.id.rl_main);
            tv_title.setText(item);
            rl_main.setBackgroundColor(Color.parseColor("#ffffff"));
            tv_title.setTextColor(Color.parseColor("#525252"));
            // The blue highlight follows App languageId rather than the clicked row: languageId 0
            // marks row 1, 1 marks row 0 and 2 marks row 2; any other id marks none.
            if(helper.getLayoutPosition()==1 && App.getApp().languageId == 0){
                tv_title.setTextColor(Color.parseColor("#6DB7FF"));
            }else if(helper.getLayoutPosition()==0 && App.getApp().languageId == 1){
                tv_title.setTextColor(Color.parseColor("#6DB7FF"));
            }else if(helper.getLayoutPosition()==2 && App.getApp().languageId == 2){
                tv_title.setTextColor(Color.parseColor("#6DB7FF"));
            }
        }

        /**
         * notifyDataSetChanged makes convert run again for every row.
         */
        public void updateSelected(int position){
            selected = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Callbacks for the item choice and for the two stages of dismissal; the single setter
     * replaces any earlier listener.
     */
    public interface OnCustomDismissListener {


        void updateTitle(String item,int index);
        void onStartDismiss();

        /**
         * Called when the popup has been dismissed.
         */
        void onDismiss();
    }

    /**
     * Set the listener that will be called on item clicks and when this popup is dismissed.
     *
     * @param onCustomDismissListener Listener to call.
     */
    public void setOnCustomDismissListener(OnCustomDismissListener onCustomDismissListener) {
        this.onCustomDismissListener = onCustomDismissListener;
    }

}
