/*
 * Shows a customer-service menu with online service, phone service and cancel choices. Online
 * service reports code 100 to the callback and closes, phone service picks a hotline from the
 * signed-in account and opens a dial prompt, and cancel just closes.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.Util;

/**
 * ShowServerDialog : 显示客服服务的dialog
 * 
 */

public class ShowServerDialog extends BaseDialog implements View.OnClickListener {

	private IRespCallBack mCallBack;

	/**
	 * Sets no layout or listeners; only the constructor that takes a callback builds the menu.
	 */
	public ShowServerDialog(Context context, int theme) {
		super(context, theme);
	}

	public ShowServerDialog(Context context, IRespCallBack callBack) {
		super(context);
		setRootView(R.layout.servedialog_layout);
		setContentView(getRootView());
		mCallBack = callBack;

		LinearLayout layoutControl = (LinearLayout) findViewById(R.id.ll_servebtn);
		TextView onLinBtn = (TextView) findViewById(R.id.online_serve);
		TextView phoneBtn = (TextView) findViewById(R.id.phone_serve);
		TextView cancleBtn = (TextView) findViewById(R.id.servedialog_cancle_btn);

		// Both the button group and the cancel button get the rounded background.
		layoutControl.setBackgroundResource(R.drawable.corner_view);
		cancleBtn.setBackgroundResource(R.drawable.corner_view);

		onLinBtn.setOnClickListener(this);
		phoneBtn.setOnClickListener(this);
		cancleBtn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
        // Each click is reported to VdsAgent before it is handled.
        VdsAgent.onClick(this,v);
		switch (v.getId()) {
		case R.id.online_serve:
			mCallBack.callback(100);
			dismiss();
			break;
		case R.id.phone_serve:
			String userPartId=null;					
			String mobileService=null;
			//获取服务热线
			if(CaiboApp.getInstance().getCurrentAccount()!=null){
				userPartId=CaiboApp.getInstance().getCurrentAccount().userPartId;
			     if(userPartId.equals("003")){
			     	  mobileService = CaiboSetting.getStringAttr(mContext, "registerMoble");
			     }else{
			     	  mobileService = "4000000000";
			     }
			}else{
				mobileService = "4000000000";
			}
			// The chosen number and "取消" are passed as the dial dialog's two options.
			Util.showDailDialog(getContext(), "是否拨打客服电话？",new String[]{mobileService, "取消"});
			dismiss();
			break;
		case R.id.servedialog_cancle_btn:
			dismiss();
			break;
		default:
			break;
		}
	}

}
