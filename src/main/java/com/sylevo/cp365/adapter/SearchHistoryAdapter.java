/*
 * Lists search-history strings in item_hospital_search_history rows and sends clicks on a row and
 * on its delete button to a HistoryCallback. The list can be swapped through setHistories, and the
 * adapter never changes it itself.
 */
package com.sylevo.cp365.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.cp365.R;

import java.util.List;

/**
 * 搜索历史列表：点一行回调 onItemClicked，点行尾的删除回调 deleteHistory，删与不删由回调方处理。
 */
public class SearchHistoryAdapter extends BaseAdapter {

    /**
     * Held by reference. After setHistories or any change to the list, the caller must call
     * notifyDataSetChanged so the rows follow.
     */
    private List<String> mHistories;
    private HistoryCallback mCallback;

    public SearchHistoryAdapter(List<String> histories) {
        mHistories = histories;
    }

    public List<String> getHistories() {
        return mHistories;
    }

    public void setHistories(List<String> histories) {
        mHistories = histories;
    }

    /**
     * Must be set before any row is clicked, since both listeners call mCallback without a null
     * check.
     */
    public void setCallback(HistoryCallback callback) {
        mCallback = callback;
    }

    @Override
    public int getCount() {
        return mHistories.size();
    }

    @Override
    public String getItem(int position) {
        return mHistories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hospital_search_history, parent, false);
        }
        final String history = mHistories.get(position);
        ((TextView) convertView.findViewById(R.id.tv_search_history)).setText(history);
        // Listeners are set on every bind, not only when a row is inflated. A recycled row
        // therefore reports the string of its current position, which history holds.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onItemClicked(history);
            }
        });
        convertView.findViewById(R.id.iv_search_history_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.deleteHistory(history);
            }
        });
        return convertView;
    }

    public interface HistoryCallback {
        void deleteHistory(String content);

        void onItemClicked(String content);
    }
}
