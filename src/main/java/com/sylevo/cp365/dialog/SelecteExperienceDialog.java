/*
 * Lets the user pick a whole number of years from a horizontal list and sends it to an ICallBack
 * when the confirm button is pressed. An inner adapter generates the numbers from a minimum,
 * maximum and step instead of holding a list, and the selection listener keeps the chosen value as
 * a string in years.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;
import com.sylevo.cp365.customview.HorizontalListView;

public class SelecteExperienceDialog extends BaseDialog implements View.OnClickListener {

    Button confirmBtn;
    HorizontalListView mHllist;
    private DataAdapter mAdapter;

    private ICallBack mCallBack;

    /**
     * Stays empty until the list reports a selection, so confirming before that sends an empty
     * string.
     */
    String years = "";

    public SelecteExperienceDialog(Context context, ICallBack callBack, int theme) {
        super(context, theme);

        setCanceledOnTouchOutside(false);

        setRootView(R.layout.experience_select);

        setContentView(getRootView());

        confirmBtn = (Button) findViewById(R.id.confirm_dialog_btn);
        mHllist = (HorizontalListView) findViewById(R.id.list);

        confirmBtn.setOnClickListener(this);

        // Covers 1 up to but not including 61: (61 - 1) / 1 gives 60 items, showing 1 to 60.
        mAdapter = new DataAdapter(1, 61, 1);

        mHllist.setAdapter(mAdapter);
        mHllist.setSelection(5);
        mHllist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Mirrors the adapter's getItem for min 1 and step 1, so position 5 gives "6";
                // changing the adapter's arguments means changing this formula too.
                years = (i * 1 + 1) + "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mCallBack = callBack;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Confirming only reports code 1234 with the current years string; the dialog does not
        // dismiss itself here.
        if (v.equals(confirmBtn)) {
            mCallBack.callback(1234, years);
        }
    }

    protected class NumberPickerItem {
        TextView tvTitle;
        ImageView imIcon;
    }

    protected class DataAdapter extends BaseAdapter {
        public DataAdapter(int iMin, int iMax, int iStep) {
            this.iMin = iMin;
            this.iMax = iMax;
            this.iStep = iStep;

            // The count is the range divided by the step's size, truncated, so the max itself is
            // never listed; a zero step yields an empty list instead of dividing by zero.
            if (iStep != 0)
                iCount = (iMax - iMin) / Math.abs(iStep);
            else
                iCount = 0;
        }

        public int getCount() {
            return iCount;
        }

        public Object getItem(int position) {
            return iMin + position * iStep;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its tagged holder when one is passed in, so the findViewById
         * lookups run only for newly inflated rows.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View newView = convertView;
            NumberPickerItem holder;
            if (null == convertView) {
                newView = LayoutInflater.from(getContext()).inflate(R.layout.number_picker_item, null);

                holder = new NumberPickerItem();
                holder.tvTitle = (TextView) newView.findViewById(R.id.title);
                holder.imIcon = (ImageView) newView.findViewById(R.id.icon);
                newView.setTag(holder);
            } else {
                holder = (NumberPickerItem) newView.getTag();
            }

            Object oItem = getItem(position);

            holder.tvTitle.setText(oItem.toString());
            return newView;
        }

        private int iMin;

        private int iMax;

        private int iStep;
        private int iCount = 0;
    }
}
