/*
 * Lets the user pick any number of roles from a string-array resource and returns the picks to the
 * caller. The adapter and the activity share the selects list. Item clicks toggle a position
 * string in it, and convert reads it to choose each row's check icon. The confirm button sends the
 * list back as the "select" string list with result code 1002, while back leaves through
 * onBackPressed without setting a result here.
 */
package com.music.ji.mvp.ui.activity.creator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.mvp.ui.activity.base.BaseActivity;
import com.music.ji.util.SystemBarUtils;
import com.lannovio.lib.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectRoleActivity extends BaseActivity {

    @BindView(R.id.rv_role)
    RecyclerView rv_role;
    @BindView(R.id.tv_title)
    TextView tv_title;


    RoleAdapter mAdapter;
    /**
     * Loaded from the role_arr resource and shown in array order, so a row's position equals its
     * index in this array.
     */
    String[] titles;

    /**
     * Selected rows as decimal position strings in tap order, e.g. "0" then "2". A position
     * appears at most once, because a repeat tap removes it.
     */
    private ArrayList<String> selects = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_select_role;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Lays content out under the status bar and asks for dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        SystemBarUtils.immersiveStatusBar(this);
        tv_title.setText(R.string.select_role);
        rv_role.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RoleAdapter();
        rv_role.setAdapter(mAdapter);
        titles = getResources().getStringArray(R.array.role_arr);
        // Arrays.asList wraps the array as a fixed-size list backed by it.
        List<String> list = Arrays.asList(titles);
        mAdapter.setList(list);
    }


    @OnClick({R.id.tv_sure, R.id.iv_back})
    public void onBtnClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("select", selects);
            intent.putExtras(bundle);
            // The caller must check for 1002 to read the picks; if nothing was chosen, an empty
            // list is sent.
            setResult(1002, intent);
            finish();
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    private class RoleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RoleAdapter() {
            super(R.layout.list_item_role);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // selections are stored as item positions
                    if (!selects.contains(position + "")) {
                        // For example, tapping row 2 adds "2", and tapping it again removes it.
                        selects.add(position + "");
                    } else {
                        // Passing a String selects remove(Object), which deletes the matching
                        // entry rather than the element at that index.
                        selects.remove(position + "");
                    }
                    // Redraws every row so that convert re-evaluates each check icon.
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            TextView tv_name = baseViewHolder.findView(R.id.tv_name);
            ImageView iv_select = baseViewHolder.findView(R.id.iv_select);
            tv_name.setText(s);
            // Matches the holder's layout position against the position strings stored by the
            // click listener.
            if (selects.contains(baseViewHolder.getLayoutPosition() + "")) {
                iv_select.setImageResource(R.drawable.check_order_points_selected);
            } else {
                iv_select.setImageResource(R.drawable.shape_check_normal);
            }
        }
    }

}
