/*
 * Shows a horizontal list of integers for the user to pick from. newInstance stores min, max, step
 * and a title in the arguments. onCreate reads them back into a DataAdapter that computes each
 * item's value from its position, falling back to 0 to 60 by 1 when there are no arguments.
 * onViewCreated attaches the adapter and selects a starting position. On each selection, the
 * chosen value's text is written into the arguments under the title key.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.HorizontalListView;

public class NumPickerFragment extends BaseFragment {

    private static final String ARG_MIN = "min";
    private static final String ARG_MAX = "max";
    private static final String ARG_STEP = "step";

    TextView title;
    HorizontalListView mHllist;

    private DataAdapter daAdapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * <p/>
     * min    Parameter min.
     * max    Parameter max.
     * step   Parameter step.
     * returns A new instance of fragment NumPickerFragment.
     */
    public static NumPickerFragment newInstance(int min, int max, int step, String title) {
        NumPickerFragment fragment = new NumPickerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MIN, min);
        args.putInt(ARG_MAX, max);
        args.putInt(ARG_STEP, step);
        // The title is stored under a plain key, the same key the selection listener later
        // overwrites with the picked value.
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through a no-argument constructor, which is why the
     * parameters travel in the arguments bundle rather than in constructor fields.
     */
    public NumPickerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments mean the fragment was built without newInstance; the 0, 60, 1 default
        // then gives 60 items valued 0 to 59.
        if (getArguments() != null) {
            int min = getArguments().getInt(ARG_MIN);
            int max = getArguments().getInt(ARG_MAX);
            int step = getArguments().getInt(ARG_STEP);
            daAdapter = new DataAdapter(min, max, step);
        } else {
            daAdapter = new DataAdapter(0, 60, 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_num_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mHllist.setAdapter(daAdapter);
        // Position 25 is chosen without regard to the range; with the default adapter it selects
        // the value 25.
        mHllist.setSelection(25);
        daAdapter.notifyDataSetChanged();

        mHllist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int pos, long id) {
                Bundle args = getArguments() != null ? getArguments() : new Bundle();
                // The picked item's integer is stored as its decimal text, replacing the title
                // given to newInstance; for example, position 3 with min 10 and step 5 stores
                // "25".
                args.putString("title", daAdapter.getItem(pos).toString());
                // This updates the existing arguments bundle, so min, max and step are kept
                // alongside the selected "title" if onCreate runs again.
                setArguments(args);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Items are never stored: each value is computed from its position, so the adapter holds only
     * the range, the step and the count.
     */
    protected class DataAdapter extends BaseAdapter {

        private int iCount;
        private int iMin, iMax, iStep;

        public DataAdapter(int min, int max, int step) {
            iMin = min;
            iMax = max;
            iStep = step;
            if (iStep != 0) {
                // The count uses integer division and excludes max: min 0, max 60, step 5 gives 12
                // items, 0 through 55, and max 62 would still give 12. A zero step gives an empty
                // list instead of dividing by zero.
                iCount = (iMax - iMin) / Math.abs(iStep);
            } else {
                iCount = 0;
            }
        }

        public int getCount() {
            return iCount;
        }

        public Object getItem(int position) {
            // The value is min plus step times position, returned boxed; with min 0 and step 5,
            // position 4 gives 20. A negative step keeps its sign here, so the values count down
            // from min.
            return iMin + iStep * position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflating only when no recycled view is offered, and caching the child views in a
            // tag holder, keeps findViewById out of the scrolling path.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.number_picker_item, null);
                // 初始化子view对象
                NumberPickerItem item = new NumberPickerItem();
                item.tvTitle = (TextView) convertView.findViewById(R.id.title);
                item.imIcon = (ImageView) convertView.findViewById(R.id.icon);

                convertView.setTag(item);
            }

            // 绑定初始化数据
            NumberPickerItem item = (NumberPickerItem) convertView.getTag();
            // Recycled rows still get their text reset here, because a reused row may carry
            // another position's value.
            item.tvTitle.setText(getItem(position).toString());

            return convertView;
        }

    }

    /**
     * Holds a row's looked-up child views; getView writes only the title.
     */
    protected class NumberPickerItem {
        TextView tvTitle;
        ImageView imIcon;
    }

}
