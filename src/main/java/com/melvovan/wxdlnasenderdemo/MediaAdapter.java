package com.melvovan.wxdlnasenderdemo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelnemex.dlnasender.api.bean.MediaInfo;

/**
 * The sender's media list, one row a medium, showing its name.
 */
public class MediaAdapter extends ArrayAdapter<MediaInfo> {

    public MediaAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getMediaName());
        return view;
    }
}
