package com.music.ji.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calendar grid of a month. Items are zero-based day indexes, so item 0 is shown as day "1".
 */
public class ActionDayAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ActionDayAdapter(){
        super(R.layout.list_item_action_day);
    }
   private Map<Integer,Long> logDays= new HashMap<>();

    /**
     * One Calendar is reused to convert every timestamp in setDays.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Keeps only timestamps whose month equals the current month. The year is not compared. Each
     * match rewrites tv_sign, and once today has matched it stays signed. Example: today is
     * the 15th and the list is [15th, 3rd]; the button ends disabled as signed. With no match,
     * tv_sign is left untouched.
     */
    public void setDays(List<Long> logList, TextView tv_sign) {

        logDays.clear();

        Calendar today = Calendar.getInstance();
        int lastMonth=today.get(Calendar.MONTH);
        int lastDay = today.get(Calendar.DAY_OF_MONTH);
        for(int i=0;i<logList.size();i++){
            calendar.setTimeInMillis(logList.get(i));
            if((calendar.get(Calendar.MONTH))==lastMonth) {
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // For repeated days, the later timestamp replaces the earlier one.
                logDays.put(day,logList.get(i));
                if(logDays.containsKey(lastDay)){
                    tv_sign.setText(R.string.has_signed);
                    tv_sign.setBackgroundResource(R.drawable.shape_signed_bg);
                    tv_sign.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_sign.setEnabled(false);
                }else {
                    tv_sign.setText(R.string.sign_in);
                    tv_sign.setTextColor(Color.parseColor("#FF0000"));
                    tv_sign.setBackgroundResource(R.drawable.shape_sign_in_bg);
                    tv_sign.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        TextView dayTv = helper.getView(R.id.tv_day);
        ImageView iv_log = helper.getView(R.id.iv_log);
        dayTv.setText((item+1)+"");
        // A logged day shows the icon instead of the number. setDays does not notify the adapter,
        // so the grid only changes after a refresh.
        if(logDays.containsKey(item+1)){
            iv_log.setVisibility(View.VISIBLE);
            dayTv.setVisibility(View.GONE);
        }else {
            iv_log.setVisibility(View.GONE);
            dayTv.setVisibility(View.VISIBLE);
        }
    }

}
