/*
 * Lets the user set an exit timer. Tapping a list row calls App.startExit with a preset pair of
 * values or, for the fifth row, with the hour and minute chosen in a wheel picker. The tapped
 * position is saved under "exit_time_index" and kept in indexPosition, so ExitAdapter draws a
 * check mark on that row. The switch stores "exit_media_stop", and the clear button calls
 * stopExit, then resets both stored values and the views.
 */
package com.music.ji.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.App;
import com.music.ji.mvp.ui.activity.base.BaseTitleActivity;
import com.music.ji.mvp.ui.view.SwitchButton;
import com.music.ji.mvp.ui.view.wheel.ConvertUtils;
import com.music.ji.mvp.ui.view.wheel.TimePicker;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.DataHelper;
import com.lannovio.lib.utils.HToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ExitTimeActivity extends BaseTitleActivity {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.switchBtn)
    SwitchButton switchBtn;

    private ExitAdapter adapter;
    /**
     * Row labels from R.array.exit_time; each position matches a case in the click listener.
     */
    List<String> exitMenu = new ArrayList<>();
    /**
     * Row shown as checked; -1 matches no row, so no row is checked when the screen opens.
     */
    int indexPosition = -1;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_exit_time;
    }

    /**
     * Left empty because this screen has no injected members.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle(R.string.set_time_close);
        adapter = new ExitAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions 0 to 3 pass (0,15), (0,30), (1,0) and (1,30); position 4 waits for the
                // picker; other positions only move the check mark.
                if (position == 0){
                    App.getApp().startExit(0,15);
                }else if (position==1){
                    App.getApp().startExit(0,30);
                }else if (position==2){
                    App.getApp().startExit(1,0);
                }else if (position==3){
                    App.getApp().startExit(1,30);
                }else if (position==4){
                    onYearMonthDayTimePicker(view);
                }

                // The position is stored and the check mark moved for every tap, including
                // position 4 before any time has been picked.
                indexPosition = position;
                DataHelper.setIntergerSF(App.getContext(),"exit_time_index",position);
                adapter.notifyDataSetChanged();
            }
        });
        String[] exit_time = getResources().getStringArray(R.array.exit_time);
        exitMenu.addAll(Arrays.asList(exit_time));
        adapter.setList(exitMenu);
        // The switch starts from the stored flag, false by default, and every toggle writes the
        // new state back.
        switchBtn.setChecked(DataHelper.getBooleanSF(App.getContext(),"exit_media_stop",false));
        switchBtn.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isChecked) {
                DataHelper.setBooleanSF(App.getContext(),"exit_media_stop",isChecked);
            }
        });
    }

    @OnClick({R.id.tv_clear_exit})
    public void onBtnClick(View view){
        // Clearing stops the timer, stores -1 so no row is checked, and turns the switch and its
        // stored flag off.
        if (view.getId() == R.id.tv_clear_exit){
            App.getApp().stopExit();
            DataHelper.setIntergerSF(App.getContext(),"exit_time_index",-1);
            indexPosition = -1;
            adapter.notifyDataSetChanged();
            DataHelper.setBooleanSF(App.getContext(),"exit_media_stop",false);
            switchBtn.setChecked(false);
        }
    }


    /**
     * 时间选择器
     */
    public void onYearMonthDayTimePicker(View view) {
        // Hours 0 to 23 and minutes 0 to 59, starting on the current time of day.
        TimePicker picker = new TimePicker(this, 3);
        picker.setUseWeight(false);//是否使用中间加权（中间权重大）
        picker.setCycleDisable(false);//是否运用循环
        picker.setRangeStart(0, 0);//时间范围
        picker.setRangeEnd(23, 59);//时间范围
        picker.setSelectedItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
        picker.setTopLineVisible(false);//不显示顶部的线
        picker.setCancelTextSize(16);
        picker.setSubmitTextSize(16);
        picker.setHeight(ConvertUtils.toPx(this, 240));
        picker.setContentPadding(30, 30);
        picker.setTextPadding(ConvertUtils.toPx(this, 15));
        picker.setTextSize(18);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                // The picker's strings are parsed to ints, e.g. "07" and "05" become 7 and 5.
                App.getApp().startExit(Integer.parseInt(hour),Integer.parseInt(minute));
                HToast.showShort(hour+":"+minute);
            }
        });
        picker.show();
    }

    private class ExitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ExitAdapter() {
            super(R.layout.list_item_exit_time);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String item) {

            baseViewHolder.setText(R.id.tv_title,item);
            ImageView iv_check = (ImageView) baseViewHolder.getView(R.id.iv_check);
            // Only the row whose layout position equals indexPosition shows the check;
            // notifyDataSetChanged after every change rebinds all rows so the mark moves.
            if (baseViewHolder.getLayoutPosition() == indexPosition){
                iv_check.setVisibility(View.VISIBLE);
            }else {
                iv_check.setVisibility(View.GONE);
            }
        }

    }
}
