/*
 * Shows a two-choice picker between the male and female images and passes the chosen string to a
 * SelectSexCallBack, dismissing itself only when that callback returns true.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.SelectSexCallBack;

public class SelecteAgeDialog extends BaseDialog implements View.OnClickListener {

    @Bind(R.id.sex_selected_iv_male)
    ImageView sexSelectedIvMale;

    @Bind(R.id.sex_selected_iv_check_male)
    ImageView sexSelectedIvCheckMale;

    @Bind(R.id.sex_selected_iv_female)
    ImageView sexSelectedIvFemale;

    @Bind(R.id.sex_selected_iv_check_female)
    ImageView sexSelectedIvCheckFemale;

    private SelectSexCallBack mCallBack;

    /**
     * Holds the last chosen value and stays null until an option is tapped.
     */
    String sex;

    public SelecteAgeDialog(Context context,SelectSexCallBack callBack,int theme) {
        super(context, theme);

        setCanceledOnTouchOutside(false);

        setRootView(R.layout.sex_popupwindow);

        setContentView(getRootView());

        ButterKnife.bind(this);

        // Only the two option images get this listener, so onClick handles no other views of this
        // dialog.
        sexSelectedIvMale.setOnClickListener(this);

        sexSelectedIvFemale.setOnClickListener(this);


        mCallBack = callBack;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The tapped option shows its check mark and hides the other's before the callback runs.
        // If the callback returns false, the mark stays visible and the dialog stays open for
        // another choice.
        if (v.equals(sexSelectedIvMale)) {

            sexSelectedIvCheckMale.setVisibility(View.VISIBLE);

            sexSelectedIvCheckFemale.setVisibility(View.GONE);

            sex = "男";

            if (mCallBack.callback(sex)) {
                dismiss();
            }


        } else if (v.equals(sexSelectedIvFemale)) {

            sexSelectedIvCheckMale.setVisibility(View.GONE);

            sexSelectedIvCheckFemale.setVisibility(View.VISIBLE);

            sex = "女";

            if (mCallBack.callback(sex)) {
                dismiss();
            }
        }
    }
}
