/*
 * Handles callbacks from the HMS push service: a new token, a pass-through message, a notification
 * event and a change in connection state. The token and the connection state go out as broadcasts
 * limited to this package, with action ACTION_UPDATEUI and a "type" extra of 1 or 2. The token is
 * also saved through CaiboApp. A pass-through message is read as JSON holding "title", "message"
 * and "uri", and the "uri" value is itself parsed as JSON. When the app is in the background, that
 * JSON decides which screen the tapped notification opens and may set the launcher badge; when it
 * is in the foreground, the same fields are posted as a ShowAlertEvnet on EventBus.
 */
package com.sylevo.cp365.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.huawei.hms.support.api.push.PushReceiver;
import com.tencent.imsdk.TIMConversationType;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.IMMessageNotificationData;
import com.sylevo.cp365.service.apn.Notifier;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.tim.ChatActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.CaiboSetting;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;

public class HuaweiPushRevicer extends PushReceiver {

    /**
     * Log tag shared by the token, message, click and state callbacks.
     */
    public static final String TAG = "huaweipush";
    /**
     * Action carried by the broadcasts from onToken and onPushState; the "type" extra tells a
     * listener which of the two sent it.
     */
    public static final String ACTION_UPDATEUI = "action.updateUI";

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        String belongId = extras.getString("belongId");
        String content = "belongId为:" + belongId;
        Log.i(TAG, content);
        String tokenMsg = "Token为:" + token;
        Log.i(TAG, tokenMsg);

        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATEUI);
        // setPackage keeps the broadcast inside this app, so only this package's receivers get the
        // token.
        intent.setPackage(context.getPackageName());
        intent.putExtra("type", 1);//此处为1代表显示收到的Token
        intent.putExtra("token", token);
        context.sendBroadcast(intent);
        // The token is saved after the broadcast is sent, so a listener may get it before it has
        // been stored.
        CaiboApp.getInstance().savePushDeviceRegId(token);

    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // The payload bytes are decoded as UTF-8. The catch below also catches the checked
            // encoding exception and any failure in showHuaweiPushMessage, such as a missing key,
            // so a bad message only prints a stack trace.
            String result = new String(msg, "UTF-8");
            String content = "收到PUSH透传消息,消息内容为:" + result;
            Log.i(TAG, content);

            showHuaweiPushMessage(context, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false for every message, whether or not it was shown.
        return false;
    }

    private void showHuaweiPushMessage(Context context, String result) {
        Gson gson = new Gson();
        // Parsing into a raw HashMap leaves the values as plain Objects, so each is read through
        // toString. If "title", "message" or "uri" is absent, get returns null and toString
        // throws; onPushMsg catches that and nothing is shown.
        HashMap<String, Object> map = gson.fromJson(result, HashMap.class);
        String notificationTitle = map.get("title").toString();//通知栏标题
        String notificationMessage = map.get("message").toString();//通知栏内容
        String notificationUri = map.get("uri").toString();
        Log.d("mipush", "notificationTitle=" + notificationTitle);
        Log.d("mipush", "notificationMessage=" + notificationMessage);
        Log.d("mipush", "notificationUri=" + notificationUri);

        // This check picks between two paths: a system notification when the app is in the
        // background, or an in-app alert event otherwise.
        boolean isbackgroud = Notifier.isBackground(context);


        if (isbackgroud) {
            if (!TextUtils.isEmpty(result)) {
                // The "uri" string is parsed a second time into IMMessageNotificationData, and its
                // msg_type picks the target screen.
                IMMessageNotificationData imData = new Gson().fromJson(notificationUri, IMMessageNotificationData.class);
                Intent intent = null;
                // For msg_type "system013", the sender's id, name and head picture are saved to
                // settings before ChatActivity opens, so the chat screen can read its partner from
                // there.
                if (TextUtils.equals("system013", imData.getMsg_type())) {//IM
                    ChatRongYunData mData = new ChatRongYunData();
                    mData.setReciverUserId(imData.getSendUserId());
                    mData.setReciverUserHeadPic(imData.getUserHeadPic());
                    mData.setOrderId("");
                    mData.setReciverUserName(imData.getSendUserName());
                    mData.setOrderType("5");
                    CaiboSetting.setObject(context, mData);
                    CaiboSetting.setStringAttr(context, "mey_mheadurl", imData.getUserHeadPic());
                    CaiboSetting.setStringAttr(context, "mey_musername", imData.getSendUserName());
                    intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("identify", imData.getSendUserId());
                    // Opens a one-to-one conversation with the sender, whose id is passed as
                    // "identify".
                    intent.putExtra("type", TIMConversationType.C2C);

                } else {
                    // Every other msg_type opens MainActivity; only "system005" also adds orderId
                    // and msgType.
                    intent = new Intent(context, MainActivity.class);
                    if (TextUtils.equals("system005", imData.getMsg_type())) {
                        intent.putExtra("orderId", "" + imData.getOrderId());
                        intent.putExtra("msgType", "" + imData.getMsg_type());
                    }
                    // These extras match the ones the foreground path puts in its alert intent, so
                    // both paths hand on the same fields.
                    intent.putExtra("formNotification", true);
                    intent.putExtra("message", notificationMessage);
                    intent.putExtra("uri", notificationUri);
                    intent.putExtra("title", notificationTitle);
                    intent.putExtra("from", "");
                    intent.putExtra("notificationId", "");
                    intent.putExtra("packetId", "");
                    // Date.getYear counts from 1900 and getMonth starts at 0, which is why 1900
                    // and 1 are added below.
                    Date date = new Date();
                    // %02d pads with zeros, so month 3 is written as "03".
                    String dataStr = String.format("%4d-%02d-%02d %02d:%02d:%02d", date.getYear() + 1900,
                            date.getMonth() + 1, date.getDate(), date.getHours(), date.getMinutes(), date.getSeconds());
                    intent.putExtra("createTime", dataStr);
                    // CLEAR_TOP: if MainActivity is already in the task, the activities above it
                    // are closed rather than a second copy being stacked on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }

                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // From Android O a notification is posted to a channel, so channel "yihu365" is
                // created first. Its sound comes from the channel, which is why only the older
                // branch sets one.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // Creating a channel that already exists with this id does not reset
                        // settings the user has changed on it.
                        notificationManager.createNotificationChannel(new NotificationChannel("yihu365", "通知", NotificationManager.IMPORTANCE_DEFAULT));
                        // The title is the fixed app label; the pushed title only travels as an
                        // intent extra.
                        Notification.Builder notificationBuilder = new Notification.Builder(context, "yihu365")
                                .setContentTitle("医护到家").setContentText(notificationMessage)
                                .setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                                        R.mipmap.ic_launcher));

                        // The VdsAgent calls run before and after PendingIntent.getActivity, with
                        // the same arguments.
                        VdsAgent.onPendingIntentGetActivityShortBefore(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        // Request code 0 with FLAG_UPDATE_CURRENT means a pending intent already
                        // made for the same target gets this message's extras instead of keeping
                        // the old ones.
                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        VdsAgent.onPendingIntentGetActivityShortAfter(context, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
                        notificationBuilder.setContentIntent(pendingIntent); //设置PendingIntent

                        notificationBuilder.setAutoCancel(true);
                        Notification notification = notificationBuilder.build();
                        // The notification id is always 1, so each new message replaces the one
                        // already on screen instead of adding another.
                        notificationManager.notify(1, notification);
                        VdsAgent.onNotify(notificationManager, 1, notification);
                    }

                } else {
                    // Before Android O there are no channels, so the compat builder is made
                    // without a channel id.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    builder.setSmallIcon(R.mipmap.ic_launcher);
                    builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    VdsAgent.onPendingIntentGetActivityShortBefore(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    VdsAgent.onPendingIntentGetActivityShortAfter(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
                    builder.setContentIntent(pendingIntent); //设置PendingIntent
                    builder.setContentTitle("医护到家");
                    builder.setWhen(System.currentTimeMillis());//设置时间
                    builder.setContentText(notificationMessage);
                    builder.setAutoCancel(true);

                    // The custom sound plays when the stored doctor_status for the current user is
                    // USER_ONLINE, which is also the default, so a user with no stored value gets it too.
                    if (MainActivity.USER_ONLINE == CaiboSetting.getIntAttr(context,
                            CaiboApp.getInstance().getCurrentAccount().userId + "doctor_status", MainActivity.USER_ONLINE)) {
                        // Builds an android.resource URI from this package's name and a numeric
                        // resource id, and uses it as the notification sound.
                        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/2131623947");
                        builder.setSound(alarmSound);
                    }

                    Notification notification = builder.build();
                    notificationManager.notify(1, notification);
                    VdsAgent.onNotify(notificationManager, 1, notification);
                }

                try {
                    // The "uri" JSON is parsed a third time, only to read unreadMessages for the
                    // launcher badge.
                    HashMap<String, Object> gsonMap = new Gson().fromJson(notificationUri, HashMap.class);
                    if (gsonMap.get("unreadMessages") != null) {
                        // A value of "5" sets the badge to 5. Text that is not an integer throws
                        // NumberFormatException, which is caught, and the badge stays as it was.
                        ShortcutBadger.applyCount(context, Integer.parseInt(gsonMap.get("unreadMessages").toString()));
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {

            // In the foreground there is no system notification. The fields are wrapped in a
            // "show_alert" intent, and its createTime uses the same format as the background path.
            Intent intent = new Intent("show_alert");
            intent.putExtra("message", notificationMessage);
            intent.putExtra("formNotification", true);
            intent.putExtra("uri", notificationUri);
            intent.putExtra("title", notificationTitle);
            intent.putExtra("from", "");
            intent.putExtra("notificationId", "");
            intent.putExtra("packetId", "");
            Date date = new Date();
            String dataStr = String.format("%4d-%02d-%02d %02d:%02d:%02d", date.getYear() + 1900,
                    date.getMonth() + 1, date.getDate(), date.getHours(), date.getMinutes(), date.getSeconds());
            intent.putExtra("createTime", dataStr);
            // Posted to the default EventBus, so the foreground alert depends on a subscriber that
            // is registered at that moment.
            EventBus.getDefault().post(new ShowAlertEvnet(intent));
        }
    }


    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        // Handles both a tap on the notification and a tap on one of its buttons.
        if (Event.NOTIFICATION_OPENED.equals(event) || Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A pushNotifyId of 0, which is also the default when the key is missing, means there
            // is no notification to cancel.
            int notifyId = extras.getInt("pushNotifyId", 0);
            String content = "收到通知栏消息点击事件,notifyId:" + notifyId;
            Log.i(TAG, content);
            if (notifyId != 0) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notifyId);
            }
        }
        Log.e("华为", extras.getString("pushMsg"));
        // The superclass handler runs after the local cancel and the log.
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        String content = "Push连接状态为:" + pushState;
        Log.i(TAG, content);
        Intent intent = new Intent();
        intent.setAction(ACTION_UPDATEUI);
        intent.setPackage(context.getPackageName());
        // Type 2 marks a state update, against type 1 for a token in onToken; the boolean travels
        // as "pushState".
        intent.putExtra("type", 2);//此处为2,代表显示当前Push状态
        intent.putExtra("pushState", pushState);
        context.sendBroadcast(intent);
    }

}
