/*
 * Shows the signed-in user's patient conversations in a swipe-menu list and keeps the list in step
 * with the server. Each onResume checks the current account. With no account it opens
 * LoginActivity and finishes the host activity. With an account it installs the swipe delete menu
 * and row click handling, then requests the list, which refills mRecentChats behind a freshly
 * created adapter. Swiping delete sends a delete request and drops the entry only after the server
 * answers with code "0000". Tapping a row saves the peer's data with CaiboSetting and opens the
 * chat through BaseActivity.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenu;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenuCreator;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenuItem;
import com.sylevo.cp365.customview.swipemenulistview.SwipeMenuListView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class PatientFragment extends BaseFragment{
    String userid = "";
    private View rootView;
    private boolean loginSuccess = false;
    private ConversationSummaryAdapter mConversationAdapter;
    SwipeMenuListView chatListView;
    /**
     * Stays at 1080 until getDispalyParams reads the real display width in onCreateView; getView
     * then forces each row's root layout to this many pixels.
     */
    private int screenWidth = 1080;//手机屏幕的宽度

    /**
     * The one list behind the adapter: getCount, getItem and getView read it, while the refresh
     * and delete callbacks are the only code that changes it.
     */
    private List<PatientListData.PatientData> mRecentChats = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_patient, null);
        ButterKnife.bind(this, rootView);
        getDispalyParams();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The account is checked on every resume, not just once, so a user who signs out elsewhere
        // is sent to login the next time this fragment is shown.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
            // Runs on every resume, so the menu creator and both listeners are set again before
            // each reload.
            initSwipeMenu();
            getPatientListData(0);
        }else {
            userid = "";
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }

    /**
     * Any message delivered to this handler reloads the patient list; what, when and arg of the
     * message are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getPatientListData(0);
        }
    };

    private void getDispalyParams() {
        DisplayMetrics metrics = new DisplayMetrics();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem
                        .setWidth(dp2px(getActivity(), 70));
                // set item title

                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(16);
                // set item title font color
                deleteItem.setTitleColor(getActivity().getResources().getColor(
                        R.color.text_all_white));
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        // set creator
        chatListView.setMenuCreator(creator);
        chatListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The swipe position is handed on as an index into mRecentChats, which the adapter
                // maps one to one onto rows.
                doDeleteChat(position);
            }
        });

        chatListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Order id and order type are set to empty strings, so the chat data saved here
                // carries no order.
                PatientListData.PatientData data = mRecentChats.get(position);
                ChatRongYunData chartData = new ChatRongYunData();
                chartData.setReciverUserId(data.getFROMUSER());
                chartData.setReciverUserHeadPic(data.getUSER_HEADPIC_URL());
                chartData.setOrderId("");
                chartData.setReciverUserName(data.getREAL_NAME());
                chartData.setOrderType("");
                CaiboSetting.setObject(getActivity(), chartData);
                ((BaseActivity)getActivity()).startTimChat(data.getFROMUSER(),  data.getREAL_NAME(), data.getUSER_HEADPIC_URL());
            }
        });
    }

    //删除会话
    private void doDeleteChat(int index) {
        //自己要删除的会话
        deletePatientInList(index);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView so they are not held after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 将dp转化为像素
     */
    private int dp2px(Context context, float dp) {
        // applyDimension multiplies dp by the display density and the cast drops any fraction: 70
        // dp at density 1.5 gives 105, and 10.5 dp at density 1.5 gives 15.75, cast to 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 查询患者列表
     */
    private void getPatientListData(int tag) {
        // Success means a non-null result whose code is "0000". Any other code leaves the old list
        // and adapter in place. closeDialog runs on success, on other codes and on errors alike.
        bindObservable(mAppClient.getPatientList(userid, "10", "0")
                , new Action1<PatientListData>() {
                    @Override
                    public void call(PatientListData patientListData) {
                        PatientFragment.this.closeDialog();
                        if(patientListData!=null&&patientListData.getCode().equals("0000")){
                            // A new adapter is built and attached on every successful load, so
                            // rows are rebuilt from scratch rather than updated in place.
                            mConversationAdapter = new ConversationSummaryAdapter();
                            chatListView.setAdapter(mConversationAdapter);
                            // The previous entries in mRecentChats are cleared, so an empty data
                            // list shows no rows.
                            mRecentChats.clear();
                            // notifyDataSetChanged is only needed when rows were added, because
                            // the adapter attached just above already reads the cleared list.
                            if(patientListData.getData().size()>0) {
                                mRecentChats.addAll(patientListData.getData());
                                mConversationAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                , new ErrorAction(getActivity()){
                    @Override public void call(Throwable throwable) {
                        super.call(throwable);
                        PatientFragment.this.closeDialog();
                    }
                });

    }

    /**
     * 删除会话相应网络
     */
    private void deletePatientInList(int position) {
        // The entry at the position is read here and that same entry is removed in the callback,
        // so the list may change before the response arrives.
        final PatientListData.PatientData patient = mRecentChats.get(position);
        // The delete request names the peer by the entry's FROMUSER value, the same id used to
        // open the chat.
        bindObservable(mAppClient.deletePatient(userid,patient.getFROMUSER())
                , new Action1<ResultData>() {
                    @Override
                    public void call(ResultData resultData) {
                        PatientFragment.this.closeDialog();
                        // On any code other than "0000", or on an error, the row stays in the list
                        // and only the dialog is closed.
                        if(resultData!=null&&resultData.getCode().equals("0000")){
                            mRecentChats.remove(patient);
                            mConversationAdapter.notifyDataSetChanged();
                        }
                    }
                }

                , new ErrorAction(getActivity()){
                    @Override public void call(Throwable throwable) {
                        super.call(throwable);
                        PatientFragment.this.closeDialog();
                    }
                });
    }


    /**
     * conversationHolder, unReadMsgCount and messageType are scratch fields overwritten on every
     * getView call and carry nothing between rows.
     */
    class ConversationSummaryAdapter extends BaseAdapter {
        ConversationHolder conversationHolder = null;
        private int unReadMsgCount;
        private int messageType;

        @Override
        public int getCount() {
            return mRecentChats.size();
        }

        @Override
        public Object getItem(int position) {
            return mRecentChats.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it changes whenever entries above it are removed.
            return position;
        }

        class ConversationHolder {
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.time)
            TextView time;
            @Bind(R.id.unread_chat_count_tv)
            TextView msgUnreadCount;
            @Bind(R.id.message_type_tv)
            TextView messageType;
            @Bind(R.id.message_type_img)
            CircleImageView headIcon;
            @Bind(R.id.ll_root)
            LinearLayout ll_root;

            ConversationHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated once and its holder is stored as the tag; a recycled row takes
            // its holder back from the tag, so each TextView is looked up only once.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_patient_message, null);
                conversationHolder = new ConversationHolder(convertView);
                convertView.setTag(conversationHolder);
            } else {
                conversationHolder = (ConversationHolder) convertView.getTag();
            }
            // The cast needs ll_root's parent to be a LinearLayout; otherwise it throws
            // ClassCastException.
            LinearLayout.LayoutParams params_rootLayout = (LinearLayout.LayoutParams) conversationHolder.ll_root.getLayoutParams();
            params_rootLayout.width = screenWidth;
            conversationHolder.ll_root.setLayoutParams(params_rootLayout);

            if (mRecentChats.get(position) != null) {
                conversationHolder.name.setText(mRecentChats.get(position).getREAL_NAME());
                conversationHolder.time.setText(mRecentChats.get(position).getMSGCREATETIME_STR());
                unReadMsgCount = mRecentChats.get(position).getUNREADCOUNTER();
                messageType = mRecentChats.get(position).getTYPE();

                // Only a count of exactly zero hides the badge; any other value, for example 4, is
                // shown as "4".
                if (unReadMsgCount == 0) {
                    conversationHolder.msgUnreadCount.setVisibility(View.GONE);
                } else {
                    conversationHolder.msgUnreadCount.setVisibility(View.VISIBLE);
                    conversationHolder.msgUnreadCount.setText(unReadMsgCount + "");
                }

                // a recycled row may still have the message line hidden
                conversationHolder.messageType.setVisibility(View.VISIBLE);
                // More than one unread message overrides the type-based preview: 3 unread shows
                // "发来3条信息" whatever the last message's type.
                if(unReadMsgCount>1) {
                    conversationHolder.messageType.setText("发来"+unReadMsgCount+"条信息");
                }else {
                    switch (messageType) {
                        case 0:
                            conversationHolder.messageType.setVisibility(View.GONE);
                            break;
                        case 1://文本消息
                            conversationHolder.messageType.setText("");
                            try {
                                // CONTENT holds JSON whose "content" value is itself a JSON string
                                // carrying "text", for example {"content":"{\"text\":\"hi\"}"}
                                // shows "hi". When a key is missing or parsing fails, the empty
                                // text set above remains.
                                JSONObject jsonObject = new JSONObject(mRecentChats.get(position).getCONTENT());
                                if (jsonObject.has("content")) {
                                    String textContent = jsonObject.getString("content");
                                    JSONObject textjson = new JSONObject(textContent);
                                    if (textjson.has("text")) {
                                        String msgText = textjson.getString("text");
                                        conversationHolder.messageType.setText(msgText);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2://语音
                            conversationHolder.messageType.setText("发来一段语音");
                            break;
                        case 3: //图片
                            conversationHolder.messageType.setText("发来[图片]");
                            break;

                        default:
                            break;
                    }
                }

                if(mRecentChats.get(position).getTYPE()==0) {

                }
                // The head image is loaded only when StringUtil.checkNull returns false. Otherwise
                // the view shows the default head image.
                if (StringUtil.checkNull(mRecentChats.get(position).getUSER_HEADPIC_URL())) {
                    conversationHolder.headIcon.setImageResource(R.drawable.icon_head_default);
                } else {
                    GlideUtil.setHeadImage(getActivity(), mRecentChats.get(position).getUSER_HEADPIC_URL(), conversationHolder.headIcon, R.drawable.icon_head_default, -1);
                }
            }
            return convertView;
        }

    }
}
