/*
 * Shows time slots as a four-column grid of checkable cells from a list passed in through
 * setTimelistBeen. A slot is checked when its arrangechoose value is "1" and enabled when its
 * arrangeenable value is "1". Tapping a cell flips that slot, reports its position and new state
 * through the callback, and clears both bottom toggles. The "all work" and "all rest" toggles set
 * every enabled slot to "1" or "0" and redraw the grid. They call the no-argument callback when at
 * least one slot is enabled.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.TznursePbServerData;
import com.sylevo.cp365.callback.TzNursePbCallBack;
import com.sylevo.cp365.customview.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TzNursePbFragment extends BaseFragment {
    RecyclerView includeRecyclerview;
    /**
     * The fragment and the adapter share this list, and the adapter reads it directly. The empty
     * default makes the grid show zero cells until a list is set.
     */
    List<TznursePbServerData.ArrangeWorkInfoBean.WeekDataBean.TimelistBean> timelistBeen = new ArrayList<>();
    CheckedTextView tznursepbBottomAllrestCt;
    CheckedTextView tznursepbBottomAllworkCt;

    /**
     * Keeps the caller's list reference, so changes made by the grid are visible to the caller. It
     * does not notify the adapter, so new data appears only on the next redraw.
     */
    public void setTimelistBeen(List<TznursePbServerData.ArrangeWorkInfoBean.WeekDataBean.TimelistBean> timelistBeen, TzNursePbCallBack tzNursePbCallBack) {
        this.timelistBeen = timelistBeen;
        this.tzNursePbCallBack = tzNursePbCallBack;
    }

    TzPbAdapter mTzPbAdapter;
    TzNursePbCallBack tzNursePbCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tznursepb, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        mTzPbAdapter = new TzPbAdapter();
        // Uses four columns, so ten slots fill rows of 4, 4 and 2 cells.
        includeRecyclerview.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        includeRecyclerview.setAdapter(mTzPbAdapter);
        mTzPbAdapter.notifyDataSetChanged();
    }

    /**
     * Shared handler for both bottom toggles. The generated binder calls it.
     */
    public void onClick(View view) {
        boolean complete;
        switch (view.getId()) {
            case R.id.tznursepb_bottom_allwork_ct:
                if (timelistBeen != null && timelistBeen.size() > 0) {
                    // Tapping an already checked toggle leaves it checked. Clearing the other
                    // toggle keeps at most one of the two checked.
                    if (!tznursepbBottomAllworkCt.isChecked()) {
                        tznursepbBottomAllworkCt.setChecked(true);
                    }
                    tznursepbBottomAllrestCt.setChecked(false);
                    complete = false;
                    // Only enabled slots change. For example, with enable flags 1, 0, 1, slots 0
                    // and 2 become "1", slot 1 keeps its value, and complete becomes true.
                    for (int i = 0; i < timelistBeen.size(); i++) {
                        if (timelistBeen.get(i).getArrangeenable().equals("1")) {
                            timelistBeen.get(i).setArrangechoose("1");
                            complete = true;
                        }
                    }
                    if (mTzPbAdapter != null) {
                        mTzPbAdapter.notifyDataSetChanged();
                    }

                    // If no slot is enabled, no callback fires, but the toggle still stays
                    // checked.
                    if (complete) {
                        tzNursePbCallBack.pbCallBack();
                    }
                }
                break;
            case R.id.tznursepb_bottom_allrest_ct:
                if (timelistBeen != null && timelistBeen.size() > 0) {
                    // Mirrors the all-work branch, but sets every enabled slot to "0".
                    if (!tznursepbBottomAllrestCt.isChecked()) {
                        tznursepbBottomAllrestCt.setChecked(true);
                    }
                    tznursepbBottomAllworkCt.setChecked(false);
                    complete = false;
                    for (int i = 0; i < timelistBeen.size(); i++) {
                        if (timelistBeen.get(i).getArrangeenable().equals("1")) {
                            timelistBeen.get(i).setArrangechoose("0");
                            complete = true;
                        }
                    }
                    if (mTzPbAdapter != null) {
                        mTzPbAdapter.notifyDataSetChanged();
                    }

                    if (complete) {
                        tzNursePbCallBack.pbCallBack();
                    }
                }
                break;
        }
    }

    public class TzPbAdapter extends RecyclerView.Adapter<TzPbAdapter.TzPbViewHolder> {

        @Override
        public TzPbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TzPbViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tznursepbb_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(TzPbViewHolder holder, final int position) {
            // Captures the position and the bean for this cell's listener. The full redraw after
            // each tap rebinds the listener with fresh values.
            final TznursePbServerData.ArrangeWorkInfoBean.WeekDataBean.TimelistBean dataBean = timelistBeen.get(position);
            holder.tznursepbItemCb.setText(dataBean.getHours());
            // Any value other than "1" shows the cell as unchecked.
            holder.tznursepbItemCb.setChecked(dataBean.getArrangechoose().equals("1"));
            holder.tznursepbItemCb.setEnabled(dataBean.getArrangeenable().equals("1"));
            holder.tznursepbItemCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag. Any value other than "1" becomes "1".
                    if (dataBean.getArrangechoose().equals("1"))
                        dataBean.setArrangechoose("0");
                    else
                        dataBean.setArrangechoose("1");
                    tzNursePbCallBack.pbCallBack(position, dataBean.getArrangechoose().equals("1"));
                    // A single edit means the grid no longer matches an all-work or all-rest
                    // state, so both toggles are cleared.
                    tznursepbBottomAllworkCt.setChecked(false);
                    tznursepbBottomAllrestCt.setChecked(false);
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return timelistBeen.size();
        }

        public class TzPbViewHolder extends RecyclerView.ViewHolder {
            CheckedTextView tznursepbItemCb;

            /**
             * Fills tznursepbItemCb through the generated holder binder.
             */
            public TzPbViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
