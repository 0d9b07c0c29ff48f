/*
 * Bottom-sheet dialog that lists three map choices with labels from the caller, plus a cancel
 * button. Tapping a choice reports its index, 0 to 2, to the listener and closes the dialog;
 * cancel only closes it.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.OnSheetItemClickListener;

public class MapNaivDialog extends BaseDialog implements View.OnClickListener {
    private OnSheetItemClickListener itemClickListener;


    /**
     * The three labels are written in order into the tencent, baidu and gaode views, matching
     * indices 0, 1 and 2 in onClick.
     */
    public MapNaivDialog(Context context, String map1text, String map2text, String map3text, OnSheetItemClickListener itemClickListener) {
        super(context);
        setRootView(R.layout.dialog_map_navi);
        setContentView(getRootView());
        this.itemClickListener = itemClickListener;
        LinearLayout ll_mapbtn = (LinearLayout) findViewById(R.id.ll_mapbtn);
        TextView tv_map_tencent = (TextView) findViewById(R.id.tv_map_tencent);
        TextView tv_map_baidu = (TextView) findViewById(R.id.tv_map_baidu);
        TextView tv_map_gaode = (TextView) findViewById(R.id.tv_map_gaode);
        tv_map_tencent.setText(map1text);
        tv_map_baidu.setText(map2text);
        tv_map_gaode.setText(map3text);
        TextView wx_cancle_btn = (TextView) findViewById(R.id.mapdialog_cancle_btn);
        // The button group and the cancel button both get the corner_view background.
        ll_mapbtn.setBackgroundResource(R.drawable.corner_view);
        wx_cancle_btn.setBackgroundResource(R.drawable.corner_view);
        tv_map_tencent.setOnClickListener(this);
        tv_map_baidu.setOnClickListener(this);
        tv_map_gaode.setOnClickListener(this);
        wx_cancle_btn.setOnClickListener(this);
    }


    /**
     * This constructor only applies a theme: it sets no layout and wires no listeners, so onClick
     * is not attached to any view by it.
     */
    public MapNaivDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // For example, tapping the second label reports 1 and then dismisses.
            case R.id.tv_map_tencent:
                itemClickListener.onClick(0);
                dismiss();
                break;
            case R.id.tv_map_baidu:
                itemClickListener.onClick(1);
                dismiss();
                break;
            case R.id.tv_map_gaode:
                itemClickListener.onClick(2);
                dismiss();
                break;
            // Cancel closes the dialog without calling the listener.
            case R.id.mapdialog_cancle_btn:
                dismiss();
                break;
        }
    }
}
