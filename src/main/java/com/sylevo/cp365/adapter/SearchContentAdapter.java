/*
 * Backs a ListView with hospital entries. getItem returns the entry itself, so a click handler can
 * read more than the name that is shown.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.HospitalNameData;

import java.util.List;

/**
 * 医院搜索结果列表：每行一个医院名。列表按引用持有，调用方改了列表后 notifyDataSetChanged 即可。
 */
public class SearchContentAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<HospitalNameData.DataEntity> mList;

    public SearchContentAdapter(Context context, List<HospitalNameData.DataEntity> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public HospitalNameData.DataEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it changes when entries are inserted before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are reused through convertView. The root of the stock layout is a TextView, so
            // the cast holds.
            convertView = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mList.get(position).getName());
        return convertView;
    }
}
