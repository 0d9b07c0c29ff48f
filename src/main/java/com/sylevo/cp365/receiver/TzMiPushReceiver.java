/*
 * Handles Mi Push callbacks for pass-through messages, notification arrival and clicks, command
 * results and registration results. Each message callback first stores the message topic, or else
 * its alias, in an instance field. A clicked notification goes to startClientActivity(Context,
 * MiPushMessage), which reads the "uri" value of the JSON content as IMMessageNotificationData and
 * opens either a chat screen or the main screen. An arrived notification goes to the six-argument
 * overload, which posts a ShowAlertEvnet on the default EventBus. When isAppAlive finds no process
 * with the fixed package name, both overloads instead start that package's launch intent.
 */
package com.sylevo.cp365.receiver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.imsdk.TIMConversationType;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.IMMessageNotificationData;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.tim.ChatActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TzMiPushReceiver extends PushMessageReceiver {
	public TzMiPushReceiver() {

	}

	private String mRegId;
	private String mAlias;
	private String mAccount;
	private String mStartTime;
	private String mEndTime;
	private String mTopic;

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		// Topic takes precedence over alias, so at most one of the two fields changes per message,
		// and neither changes when both are empty.
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
		Log.i("mipush", "透传消息");
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		// The click is handed to VdsAgent before the message is handled here.
		VdsAgent.onXiaoMiMessageClick(this, context, message);
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
		Log.i("mipush", "点击消息通知栏显示消息");
		startClientActivity(context, message);
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		VdsAgent.onXiaoMiMessageArrived(this, context, message);
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
		Log.i("mipush", "收到通知消息应用在前台不用显示通知");
		// Content is a JSON object holding "title", "message" and "uri"; each value is turned into a
		// string with toString(). A missing one becomes "", and content that is not JSON is ignored.
		if (!TextUtils.isEmpty(message.getContent())) {
			HashMap params = null;
			try {
				params = new Gson().fromJson(message.getContent(), HashMap.class);
			} catch (Exception e) {
				Log.d("mipush", "content parse failed : " + e);
			}
			if (params == null) {
				return;
			}
			String notificationTitle = params.get("title") == null ? "" : params.get("title").toString();
			String notificationMessage = params.get("message") == null ? "" : params.get("message").toString();
			String notificationUri = params.get("uri") == null ? "" : params.get("uri").toString();
			Log.d("mipush", "notificationTitle=" + notificationTitle);
			Log.d("mipush", "notificationMessage=" + notificationMessage);
			Log.d("mipush", "notificationUri=" + notificationUri);
			startClientActivity(context, "", "", notificationTitle, notificationMessage, notificationUri);
		}
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		Log.v("tzmipushutils", "onCommandResult is called. " + message.toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		Log.v("tzmipushutils", "onReceiveRegisterResult is called. " + message.toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		// Only a "register" command whose result code is 0 stores the first argument as the reg id
		// and saves it through CaiboApp. Any other command or result code leaves the state
		// unchanged.
		if ("register".equals(command)) {
			if (message.getResultCode() == 0L) {
				mRegId = cmdArg1;
				// Sets the alias "userClient" with a null category after each successful
				// registration.
				MiPushClient.setAlias(context, "userClient", null);
				CaiboApp.getInstance().savePushDeviceRegId(mRegId);
			}
		}
	}

	/**
	 * Matches the exact process name, so a process named with a ":suffix" for the same package
	 * does not count as alive.
	 */
	public static boolean isAppAlive(Context context, String packageName) {

		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();

		for (int i = 0; i < processInfos.size(); i++) {

			if (processInfos.get(i).processName.equals(packageName)) {
				Log.i("NotificationLaunch", String.format("the %s is running, isAppAlive return true", packageName));
				return true;
			}
		}
		Log.i("NotificationLaunch", String.format("the %s is not running, isAppAlive return false", packageName));
		return false;

	}

	/**
	 * Content that fails to parse leaves params null, so uri and msg are null and Gson returns
	 * null for a null string. With info null the main screen opens without extras.
	 */
	public void startClientActivity(Context context, MiPushMessage notificationMessage) {
		if (isAppAlive(context, "com.sylevo.o2o.health_care.provider")) {
			Log.i("NotificationReceiver", "the app process is alive");
			HashMap params = null;
			try {
				params = new Gson().fromJson(notificationMessage.getContent(), HashMap.class);
			} catch (Exception e) {
				Log.d("mipush", "content parse failed : " + e);
			}
			Object uri = params == null ? null : params.get("uri");
			String msg = uri == null ? null : uri.toString();
			// The "uri" value is itself a JSON string, and it is parsed a second time into the
			// notification data.
			IMMessageNotificationData info = new Gson().fromJson(msg, IMMessageNotificationData.class);
			// A "system013" type opens a one-to-one chat with the sender, and a "system005" type
			// opens MainActivity with orderId and msgType extras. Any other type, including a null
			// info, opens MainActivity with no extras.
			if (info != null && TextUtils.equals("system013", info.getMsg_type())) {
				// Stores the chat partner's id, name and head picture in CaiboSetting, with order
				// type "5" and an empty order id, before the chat screen starts.
				ChatRongYunData data = new ChatRongYunData();
				data.setReciverUserId(info.getSendUserId());

				data.setReciverUserHeadPic(info.getUserHeadPic());
				data.setOrderId("");
				data.setReciverUserName(info.getSendUserName());
				data.setOrderType("5");
				CaiboSetting.setObject(context, data);
				CaiboSetting.setStringAttr(context, "mey_mheadurl", info.getUserHeadPic());
				CaiboSetting.setStringAttr(context, "mey_musername", info.getSendUserName());
				Intent intent1 = new Intent(context, ChatActivity.class);
				// A receiver context is not an Activity, so starting an activity from it needs
				// FLAG_ACTIVITY_NEW_TASK.
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent1.putExtra("identify", info.getSendUserId());
				intent1.putExtra("type", TIMConversationType.C2C);

				context.startActivity(intent1);
			} else {
				Intent intent = new Intent(context, MainActivity.class);
				if (info != null && TextUtils.equals("system005", info.getMsg_type())) {
					// The "" + concatenation turns the value into a string, so a null order id
					// becomes the text "null".
					intent.putExtra("orderId", "" + info.getOrderId());
					intent.putExtra("msgType", "" + info.getMsg_type());
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		} else {
			Log.i("NotificationReceiver", "the app process is dead");
			Intent launchIntent = context.getPackageManager()
					.getLaunchIntentForPackage("com.sylevo.o2o.health_care.provider");
			// Brings the package's existing task to the front, or starts a new one, reset to its
			// root activity if needed.
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launchIntent);
		}
	}

	public void startClientActivity(Context context,
									String notificationId,
									String from,
									String notificationTitle,
									String notificationMessage,
									String uri) {
		if (isAppAlive(context, "com.sylevo.o2o.health_care.provider")) {
			// The Intent only carries the fields and is never broadcast; subscribers receive it
			// inside the ShowAlertEvnet.
			Intent intent = new Intent("show_alert");
			intent.putExtra("message", notificationMessage);
			intent.putExtra("formNotification", true);
			intent.putExtra("uri", uri);
			intent.putExtra("title", notificationTitle);
			intent.putExtra("from", "");
			intent.putExtra("notificationId", notificationId);
			intent.putExtra("packetId", "");
			Date date = new Date();
			// Date keeps years from 1900 and zero-based months; getDate() is the day of month
			String createTime = String.format("%4d-%02d-%02d %02d:%02d:%02d",
					date.getYear() + 1900,
					date.getMonth() + 1,
					date.getDate(),
					date.getHours(),
					date.getMinutes(),
					date.getSeconds());
			intent.putExtra("createTime", createTime);
			EventBus.getDefault().post(new ShowAlertEvnet(intent));
		} else {
			Log.i("NotificationReceiver", "the app process is dead");
			Intent launchIntent = context.getPackageManager()
					.getLaunchIntentForPackage("com.sylevo.o2o.health_care.provider");
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launchIntent);
		}
	}
}
