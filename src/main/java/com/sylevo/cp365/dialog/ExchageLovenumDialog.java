/*
 * A modal input dialog that passes its button clicks straight to the caller's callback, handing
 * over the typed text unparsed; it does not close or validate anything itself.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/**
 * 兑换爱心值：输入要兑换的数量，“确定”回调 0 并带上输入内容，“关闭”回调 -1。
 * 关不关窗由回调方决定。
 */
public class ExchageLovenumDialog extends BaseDialog implements View.OnClickListener {

    private final IRespCallBack mCallBack;
    private final EditText etLoveNum;

    public ExchageLovenumDialog(Context context, IRespCallBack callBack) {
        super(context);
        // Outside taps don't close it, so the buttons are what end the exchange.
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_exchage_lovenum);
        setContentView(getRootView());
        mCallBack = callBack;
        etLoveNum = (EditText) findViewById(R.id.et_exchage_lovenum);
        findViewById(R.id.tv_exchage_lovenum_ok).setOnClickListener(this);
        findViewById(R.id.tv_exchage_lovenum_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_exchage_lovenum_ok) {
            // The text may be empty or non-numeric; checking it is the callback's job.
            mCallBack.callback(0, etLoveNum.getText().toString());
        } else {
            mCallBack.callback(-1);
        }
    }
}
