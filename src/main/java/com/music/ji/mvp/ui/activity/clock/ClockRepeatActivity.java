/*
 * Weekday repeat editor for the alarm. It lists the repeat_time labels and keeps the checked rows
 * in repeatMap, which is first filled from the bits of the "repeat" preference. Each tap flips one
 * row, redraws the check marks and writes the new bitmask back at once, so no save step is needed
 * when leaving.
 */
package com.music.ji.mvp.ui.activity.clock;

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
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.DataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClockRepeatActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Keys are row positions in repeat_time, and they are also the bit numbers in the stored mask;
     * values are the row labels.
     */
    Map<Integer, String> repeatMap = new HashMap<>();

    RepeatAdapter mAdapter;

    List<String> repeatTime = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clock_repeat;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        tv_title.setText(R.string.repeat);
        mAdapter = new RepeatAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);
        String[] repeatArray = getResources().getStringArray(R.array.repeat_time);
        repeatTime.addAll(Arrays.asList(repeatArray));
        mAdapter.setList(repeatTime);
        int week = DataHelper.getIntergerSF(this, "repeat", -1);
        for (int i = 0; i < repeatArray.length; i++) {
            int weekFlag = 1;
            int temp = weekFlag << i;
            // -1 表示只响一次，不选中任何一天
            if (week >= 0 && (temp & week) > 0) {
                repeatMap.put(i, repeatArray[i]);
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    private class RepeatAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RepeatAdapter() {
            super(R.layout.list_item_exit_time);

            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (repeatMap.containsKey(position)) {
                        repeatMap.remove(position);
                    } else {
                        repeatMap.put(position, getItem(position));
                    }
                    // Redraws every row so that each row's check mark matches the updated map
                    // before the mask is saved.
                    notifyDataSetChanged();
                    updateRepeat();
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView iv_check = helper.getView(R.id.iv_check);
            helper.setText(R.id.tv_title, item);
            // Subtracting the header count turns the layout position into a data index that
            // matches the repeatMap keys.
            int pos = helper.getLayoutPosition() - getHeaderLayoutCount();
            if (repeatMap.containsKey(pos)) {
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Adds 1 << index for each checked row. The keys are distinct, so the sum is the same as a
     * bitwise OR; for example rows {0, 2, 4} give 1 + 4 + 16 = 21, and all seven rows give 127,
     * which ClockAlarmActivity reads as every day.
     */
    private void updateRepeat() {
        Set<Integer> weeks = repeatMap.keySet();
        // With nothing checked it stores -1, which ClockAlarmActivity reads as a one-time alarm.
        if (weeks == null || weeks.size() == 0) {
            DataHelper.setIntergerSF(this, "repeat", -1);
            return;
        }
        int result = 0;
        Iterator<Integer> iterator = weeks.iterator();
        while (iterator.hasNext()) {
            int week = 1;
            int temp = week << iterator.next();
            result = result + temp;
        }
        DataHelper.setIntergerSF(this, "repeat", result);
    }

}
