/*
 * Shows one guide-page layout as a dialog that cannot be cancelled, positioning it by which layout
 * was passed.
 */
package com.sylevo.cp365.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.sylevo.cp365.R;

/**
 * 引导页
 */

public class GuidDialog extends Dialog {

    public GuidDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
    }

    public void showDialog(int layoutId){

        setContentView(layoutId);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        // Guide layouts three and four sit at the bottom at full width; every other layout is
        // pinned to the top and keeps its width.
        if (R.layout.layout_guid_three == layoutId || R.layout.layout_guid_four == layoutId){
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else{
            layoutParams.gravity = Gravity.TOP;
        }


        getWindow().setAttributes(layoutParams);
        // Neither outside taps nor the back key dismiss it, so only a dismiss call from code
        // closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();
    }


}
