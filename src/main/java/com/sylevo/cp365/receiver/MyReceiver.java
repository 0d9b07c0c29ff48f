/*
 * Handles JPush broadcasts by their action string. Registration, custom-message and unknown
 * actions are only logged. A received notification becomes a ShowAlertEvnet posted on the default
 * EventBus. An opened notification either opens a chat or starts MainActivity. Both handlers read
 * the JSON string stored under the EXTRA key. When a notification is received, its uri field is
 * copied into the event; when one is opened, that field is parsed again as JSON describing the
 * sender.
 */
package com.sylevo.cp365.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.nostra13.universalimageloader.utils.L;
import com.tencent.imsdk.TIMConversationType;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.tim.ChatActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.CaiboSetting;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * JPush 推送处理接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyDemanderReceiver";
	private NotificationManager nm;

	@Override
	public void onReceive(Context context, Intent intent) {
		VdsAgent.onBroadcastReceiver(this, context, intent);
		if (nm == null) {
			nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			Logger.d(TAG, "JPush 用户注册成功");
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Logger.d(TAG, "接受到推送下来的自定义消息");
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Logger.d(TAG, "接受到推送下来的通知");
			receivingNotification(context,bundle);
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			Logger.d(TAG, "用户点击打开了通知");
			openNotification(context,bundle);
		}else {
			Logger.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	private void receivingNotification(Context context, Bundle bundle){
		String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
		Logger.d(TAG, " title : " + title);
		String message = bundle.getString("cn.jpush.android.ALERT");
		Logger.d(TAG, "message : " + message);
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		Logger.d(TAG, "extras : " + extras);
		L.e("title=="+title+"  message=="+message);
		Gson gson=  new Gson();
		HashMap gsonMap = null;
		try {
			// Gson returns null for a null extras string, and parse errors are caught and logged.
			// Either way gsonMap stays null and uri stays an empty string.
			gsonMap = gson.fromJson(extras, HashMap.class);
		} catch (Exception e) {
			Logger.d(TAG, "extras parse failed : " + e);
		}
		String uri="";
		if(gsonMap!=null && gsonMap.get("uri")!=null){
			uri= gsonMap.get("uri").toString();
		}

		// The Intent is used only as a carrier of extras inside the event. from, notificationId
		// and packetId are always sent as empty strings, and formNotification as true.
		Intent broadcastIntent = new Intent("show_alert");
		broadcastIntent.putExtra("message", message);
		broadcastIntent.putExtra("formNotification" , true);
		broadcastIntent.putExtra("uri" , uri);
		broadcastIntent.putExtra("title" , title);
		broadcastIntent.putExtra("from" , "");
		broadcastIntent.putExtra("notificationId" , "");
		broadcastIntent.putExtra("packetId" , "");
		Date date = new Date();
		// Date.getYear is offset from 1900 and getMonth is zero-based, hence the additions. %02d
		// pads with zeros, so month 3 prints as "03".
		broadcastIntent.putExtra("createTime" , String.format("%4d-%02d-%02d %02d:%02d:%02d" , date.getYear() + 1900 , date.getMonth() + 1 , date.getDate() , date.getHours() , date.getMinutes() , date.getSeconds()));
		EventBus.getDefault().post(new ShowAlertEvnet(broadcastIntent));
	}

	private void openNotification(Context context, Bundle bundle){
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		// Any exception returns from the catch without opening anything. Causes include extras
		// that do not parse, or a uri object missing goodsId, sendUserId, userHeadPic or
		// sendUserName, since getString throws on a missing key.
		try {
			JSONObject jsonObject=new JSONObject(extras);
			jsonObject.optString("myKey");
			String uri = jsonObject.optString("uri");
			// optString gives an empty string when uri is absent, so control falls through to
			// MainActivity.
			if(!TextUtils.isEmpty(uri)){
				L.e("uri=="+uri);
				JSONObject childJsonObject=new JSONObject(uri);
				// goodsId is stored on the app singleton as chatId before the chat screen is
				// opened.
				CaiboApp.getInstance().chatId = childJsonObject.getString("goodsId");
				ChatRongYunData rongYunData = new ChatRongYunData();
				rongYunData.setReciverUserId(childJsonObject.getString("sendUserId"));
				rongYunData.setReciverUserHeadPic(childJsonObject.getString("userHeadPic"));
				rongYunData.setOrderId("");
				rongYunData.setReciverUserName(childJsonObject.getString("sendUserName"));
				rongYunData.setOrderType("6");
				// The sender's details are saved through CaiboSetting before navToChat runs. The
				// order type is fixed at 6 and the order id is empty.
				CaiboSetting.setObject(context, rongYunData);
				CaiboSetting.setStringAttr(context,"mey_mheadurl",childJsonObject.getString("userHeadPic"));
				CaiboSetting.setStringAttr(context,"mey_musername",childJsonObject.getString("sendUserName"));
				ChatActivity.navToChat(context, childJsonObject.getString("sendUserId"), TIMConversationType.C2C);
				return;
			}
		} catch (Exception e) {
			return;
		}
		// Reached only when the extras parse but hold no uri. The push bundle is forwarded to
		// MainActivity. FLAG_ACTIVITY_NEW_TASK is needed because the receiver's Context is not an
		// Activity.
		Intent mainIntent = new Intent(context, MainActivity.class);
		mainIntent.putExtras(bundle);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mainIntent);
	}
}
