/*
 * Shows the current account's messages in a paged list with pull-to-refresh, load-more,
 * swipe-to-delete and read marking, and opens a screen chosen from each message's routing JSON.
 * Link loads the first page into mlist, which the inner adapter holds by reference, and doMore
 * appends later pages; both report short pages to RecyclerViewUtil. A row tap goes from the
 * adapter to onItemClick, which marks the row read locally, parses OTHER_MSG, starts an activity
 * or asks getDetailInfo for an order lookup, then sends UpdateMessage. Deleting a row removes it
 * only from the shared list and queues its id in dellist; the server deletions go out on the next
 * pull-to-refresh or in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.IonSlidingViewClickListener;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class MessageCenterActivity extends BaseActivity implements IonSlidingViewClickListener {

    RecyclerView mrecyclerView;
    TextView right_tv;

    /**
     * The adapter's constructor stores this same list object, so Link, doMore and removeData all
     * change what the adapter shows; each change still needs a notify call to redraw.
     */
    ArrayList<MessageData.DataEntity> mlist = new ArrayList<>();

    String muserid = "";
    /**
     * Page size sent with every list request and also the threshold for deciding a page came back
     * short.
     */
    public final static byte PAGECOUNT = 10;
    /**
     * Set to 1 by Link and raised by one after each successful doMore; doMore derives its start
     * value from it.
     */
    int mPageNum = 0;

    MessageCenterAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;

    /**
     * Defaults to "0", so when the launching intent has no count the mark-all-read button starts
     * disabled.
     */
    private String unReadMessageNum="0";

    /**
     * Hands RecyclerViewUtil's refresh and load-more events to Link and doMore.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
            Link();
        }

        @Override
        public void doLoadMore() {
            doMore();
        }
    };

    /**
     * Reached through the right_tv click listener set by the view binder; nothing changes unless
     * the user confirms in the dialog.
     */
    void removeUnreadM(){
        final AlarmDialog dialog = new AlarmDialog(this, 1,
                new IRespCallBack() {
                    @Override
                    public boolean callback(int iR, Object... objects) {
                        if (iR == -1) {//确定
                            updateAllMessages();
                        }
                        // Returning true is the same for both buttons; only the confirming result
                        // code triggers the request.
                        return true;
                    }
                },
                "温馨提示", "是否要把所有未读消息设为已读？", "取消", "确定");
        dialog.show();

    }
    /**
     * Asks the server to mark every message of the account read, reading the user id fresh from
     * the app rather than from muserid.
     */
    private void updateAllMessages(){
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        if(StringUtil.checkNull(userId)){
            // An id that fails StringUtil.checkNull is sent as an empty string instead.
            userId = "";
        }
        bindObservable(mAppClient.updateAllMessage(userId), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData data) {
                // On success nothing is left unread, so the button is disabled and the first page
                // is reloaded to redraw row statuses.
                if (data.code.equals("0000")) {
                    right_tv.setEnabled(false);
                    Link();
                } else {
                    showToast(data.message);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagecenter);

        // Must run before right_tv is used below, since the binder fills that field.
        ButterKnife.bind(this);

        if(getIntent().hasExtra("unReadMessageNum")){
            unReadMessageNum = getIntent().getStringExtra("unReadMessageNum");//未读消息条数
        }

        // Any count other than exactly "0", for example "3", enables the mark-all-read button.
        if(unReadMessageNum.equals("0")){
            right_tv.setEnabled(false);//  未读数为 0 设置不可点击
        }else{
            right_tv.setEnabled(true);
        }

        // checkCanDoRefresh lets a pull start only when the list cannot scroll further up.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Queued deletions are sent before reloading so the reloaded page does not bring
                // back rows the user already removed.
                if(!StringUtil.checkNull(dellist)&&dellist.size()>0){
                    for(int i=0;i<dellist.size();i++){
                        delMessageItem(dellist.get(i));
                    }
                    // Clearing keeps these ids from being sent again by a later refresh or by
                    // onDestroy.
                    dellist.clear();
                }
                Link();
            }
        });
        // Must be set before the first Link, because the list and delete requests send it.
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        Link();

        mAdapter = new MessageCenterAdapter(this, mlist, new MyClickListener() {
            @Override
            public void myOnclick(View view, int position) {
                // The row is marked read locally at once so its red dot disappears before the
                // server is told through UpdateMessage.
                mlist.get(position).setSTATUS("1");
                mAdapter.notifyDataSetChanged();
                String msg_type = "";
                String url = "";
                String other_MSG = mlist.get(position).getOTHER_MSG();
                String msgId = mlist.get(position).getMsg_id();
                String  statusInfo=mlist.get(position).getJUMPID();
                String orderType = "";
                String orderid = "";
                String time=mlist.get(position).getCREATE_DATE_STR();
                String content=mlist.get(position).getCONTENT();

                // If OTHER_MSG is not valid JSON all routing fields stay empty, no branch below
                // matches, and only the read update is sent.
                try {
                    JSONObject jo = new JSONObject(other_MSG);
                    orderType = jo.optString("orderType","");
                    orderid = jo.optString("orderId","");
                    msg_type = jo.optString("msg_type","");
                    url = jo.optString("url","");
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // The JUMPID check comes first, so a message with JUMPID "8" opens the account
                // screen whatever its orderType.
                if(TextUtils.equals(statusInfo,"8")){
                    Intent intent = new Intent(MessageCenterActivity.this, CCMyAccountActivity.class);
                    startActivity(intent);
                }else if (orderType.equals("1")) {
                    //跳转至医大夫的订单详情的界面
                    if(orderid.length()>0){
                        getDetailInfo(orderid,msg_type,orderType);
                    }
                }else if (msg_type.equals("doctor004")){
                    Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
                    intent.putExtra("from", "doc_home");
                    // Both MainActivity branches finish this screen right after starting it,
                    // passing a different "from" value to pick the target view.
                    startActivityForResult(intent, 1);
                    finish();
                }else if (orderType.equals("0")){
                    Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
                    intent.putExtra("from", "doc_demander");
                    startActivityForResult(intent, 1);
                    finish();
                }
                else if (orderType.equals("2")) {
                    //跳转站内信详情
                    Intent intent = new Intent(MessageCenterActivity.this, MessageDetailActivity.class);
                    intent.putExtra("msgId",msgId);
                    intent.putExtra("orderType",orderType);
                    intent.putExtra("orderId",orderid);
                    intent.putExtra("msgType",msg_type);
                    intent.putExtra("content",content);
                    intent.putExtra("time",time);
                    startActivity(intent);
                }else if(orderType.equals("3")){
                    //查看详情
                    if (!StringUtil.checkNull(url)) {
                        Intent intent = new Intent(MessageCenterActivity.this, CompleteInfoProjectIntroductionActivity.class);
                        intent.putExtra("projectUrl", url);
                        startActivity(intent);
                    }
                }
                //标记消息为已读
                UpdateMessage(msgId);

            }
        });
        // Created after the adapter so the helper can attach it to the list; its callbacks drive
        // Link and doMore.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, mrecyclerView, mAdapter, true);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding on return redraws rows whose read status was changed while another screen was
        // open.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches an order and opens a detail screen chosen by the order's role type and, for some
     * roles, its service code or the message type.
     */
    private void getDetailInfo(final String orderid, final String msg_type, final String orderType){
        showDialog("获取定单详情");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"), new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                closeDialog();
                // Any other code just closes the progress dialog and shows nothing.
                if(makeAppointmentDetailData.getCode().equals("0000")) {
                    // This reduces to: the server user id is non-empty and differs from muserid.
                    // An empty server user id, for example, falls through to the detail routing.
                    if ((!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServerUserId())) && (TextUtils.isEmpty(makeAppointmentDetailData.getData().getServerUserId()) || !makeAppointmentDetailData.getData().getServerUserId().equals(muserid))) {
                        //此订单不属于当前用户
                        showToast(makeAppointmentDetailData.getMessage());
                    } else {
                        // A role type that matches none of the branches below closes the dialog
                        // and opens nothing.
                        String roletype = makeAppointmentDetailData.getData().getRoleType();
                        String serviceCode = makeAppointmentDetailData.getData().getServiceCode();
                        // For these three roles doctor004 wins over the role; otherwise "003"
                        // opens the appointment detail and "004" or "005" open
                        // HyOrderDetailNewActivity.
                        if (roletype.equals("003") || roletype.equals("004") || roletype.equals("005")) {
                            //根据消息类型判断是否跳转到医大夫
                            if (msg_type.equals("doctor004")) {
                                //跳转到 "陪诊" ---- 进入服务订单视图界面
                                Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
                                intent.putExtra("from", "pz");
                                startActivityForResult(intent, 1);
                                finish();
                            } else if (roletype.equals("003")) {
                                //跳转到呼叫医助定单详情
                                Intent intent = new Intent(MessageCenterActivity.this, MakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MessageCenterActivity.this, HyOrderDetailNewActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivity(intent);
                            }
                        } else if (roletype.equals("001")) {
                            //跳转到 预约到家护士的详情页面
                            if (serviceCode.equals("004")) {
                                Intent intent = new Intent(MessageCenterActivity.this, HomeetMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MessageCenterActivity.this, MakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivity(intent);
                            }
                        }
                        else if (roletype.equals("002")||roletype.equals("015")) {
                            // The code must equal one of the genetic codes. Role
                            // 015 never opens the genetic page, even with a listed code.
                            if (Arrays.asList("049", "050", "051", "052", "053", "054").contains(makeAppointmentDetailData.getData().getServiceCode()) && !"015".equals(roletype)) {
                                //基因检测类型订单
                                Intent intent = new Intent(MessageCenterActivity.this, GeneticOrderDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            } else {
                                //跳转到预约护士的详情页面
                                Intent intent = new Intent(MessageCenterActivity.this, NurseMakeAppointmentDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                intent.putExtra("flag", "homepage");
                                startActivity(intent);
                            }
                        }
                        else if(roletype.equals("006")){
                            Intent intent=new Intent(MessageCenterActivity.this,HycOrderDetailActivity.class);
                            intent.putExtra("orderid",orderid);
                            intent.putExtra("flag", "homepage");
                            startActivity(intent);
                        }else if(roletype.equals("011")){
                            Intent intent = new Intent(MessageCenterActivity.this, MedicallyExamOrderDetailActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);

                        }
                        else if(roletype.equals("016")||roletype.equals("017")){
                            Intent intent=new Intent(MessageCenterActivity.this, MedicalBeautyOrderDetailActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);

                        }else if(roletype.equals("019")){
                            Intent tzMarrigeIntent=new Intent(MessageCenterActivity.this, TzPzServiceOrderDetailActivity.class);
                            tzMarrigeIntent.putExtra("orderid",orderid);
                            startActivity(tzMarrigeIntent);
                        }

                    }

                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Unlike the other requests, failures here use a plain action that shows the
                // throwable's localized message.
                closeDialog();
                showToast(throwable.getLocalizedMessage());
            }
        });
    }

    /**
     * Reloads the first page and replaces the whole list; used on start, on pull-to-refresh, by
     * the refresh callback and after mark-all-read.
     */
    public void Link() {
        showDialog("正在联网，请稍后...");
        // Resetting here makes the next doMore start after the first page.
        mPageNum =1;
        bindObservable(mAppClient.getMessageNoticeList(muserid, ""+mPageNum, "" + PAGECOUNT,"0"), new Action1<MessageData>() {
            @Override
            public void call(MessageData data) {
                closeDialog();
                // Called before the code check so the pull-to-refresh header stops even when the
                // server reports an error.
                mPtrFrameLayout.refreshComplete();

                if (data.getCode().equals("0000")) {
                    mlist.clear();
                    mlist.addAll(data.getData());
                    // With a page size of 10, receiving 7 items passes true and receiving 10
                    // passes false.
                    mRecyclerViewUtil.onLoadComplete(data.getData().size() < PAGECOUNT);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });

    }

    /**
     * Tells the server one message was read; the row was already marked read locally, so the
     * response only closes the progress dialog.
     */
    public void UpdateMessage(String msgId){
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUpdateMessage(msgId), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData data) {
                closeDialog();

                if (data.code.equals("0000")) {

                } else {
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    public void doMore() {
        // The start value is mPageNum * PAGECOUNT + 1; after Link sets mPageNum to 1 it sends "11"
        // with count "10", and after one successful load it sends "21".
        bindObservable(mAppClient.getMessageNoticeList(muserid, "" +(mPageNum * PAGECOUNT + 1), "" + PAGECOUNT,""), new Action1<MessageData>() {
            @Override
            public void call(MessageData data) {
                closeDialog();
                if (data.getCode().equals("0000")) {
                    // Raised only on success, so a failed load retries with the same start value.
                    mPageNum++;
                    mlist.addAll(data.getData());
                    mRecyclerViewUtil.onLoadComplete(data.getData().size() < PAGECOUNT);
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(data.getMessage());
                    // Both failure paths report the failure to RecyclerViewUtil.
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }
    /**
     * Entry point for row taps: the adapter calls it through the activity cast from its context,
     * with the row's current position.
     */
    @Override
    public void onItemClick(View view, int postion) {

        mlist.get(postion).setSTATUS("1");
        mAdapter.notifyDataSetChanged();
        String msg_type = "";
        String content = mlist.get(postion).getCONTENT();
        String time = mlist.get(postion).getCREATE_DATE_STR();
        String url = "";
        String other_MSG = mlist.get(postion).getOTHER_MSG();
        String msgId = mlist.get(postion).getMsg_id();
        String orderType = "";
        String orderid = "";
        // optString without a fallback also returns an empty string for missing keys, so these
        // defaults match the listener above.
        try {
            JSONObject jo = new JSONObject(other_MSG);
            orderType = jo.optString("orderType");
            orderid = jo.optString("orderId");
            msg_type = jo.optString("msg_type");
            url = jo.optString("url", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (orderType.equals("1")) {
            //跳转至医大夫的订单详情的界面
            if(orderid.length()>0){

                // These two message types open the medicine order detail directly and skip the
                // order lookup in getDetailInfo.
                if(msg_type.equals("doctor008") || msg_type.equals("doctor009")){
                    //跳往 药品定单详情
                    Intent intent = new Intent(MessageCenterActivity.this, MedicineShopAndDeliverDetailActivity.class);
                    intent.putExtra("orderid",orderid);
                    intent.putExtra("flag", "homepage");
                    startActivityForResult(intent, 1);
                }else {
                    getDetailInfo(orderid,msg_type,orderType);
                }
            }
        }else if (msg_type.equals("doctor004")){
            Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
            intent.putExtra("from", "doc_home");
            startActivityForResult(intent, 1);
            finish();
        }else if (orderType.equals("0")){
            Intent intent = new Intent(MessageCenterActivity.this, MainActivity.class);
            intent.putExtra("from", "doc_demander");
            startActivityForResult(intent, 1);
            finish();
        }
        else if (orderType.equals("2")) {
            //跳转站内信详情
            Intent intent = new Intent(this, MessageDetailActivity.class);
            // The detail screen receives the message id, the parsed routing fields, the body text
            // and the time as extras.
            intent.putExtra("msgId",msgId);
            intent.putExtra("orderType",orderType);
            intent.putExtra("orderId",orderid);
            intent.putExtra("msgType",msg_type);
            intent.putExtra("content",content);
            intent.putExtra("time",time);
            startActivity(intent);
        }else if(orderType.equals("3")){
            //查看详情
            if (!StringUtil.checkNull(url)) {
                // For orderType "3" a screen opens only when the JSON held a url; otherwise only
                // the read update is sent.
                Intent intent = new Intent(MessageCenterActivity.this, CompleteInfoProjectIntroductionActivity.class);
                intent.putExtra("projectUrl", url);
                startActivity(intent);
            }
        }
        //标记消息为已读
        UpdateMessage(msgId);
    }

    /**
     * Removes the row only from the shared list; the adapter queues the server deletion in dellist
     * after this returns.
     */
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        mAdapter.removeData(position);
    }

    /**
     * Ids of rows deleted on screen but not yet deleted on the server; drained on pull-to-refresh
     * and sent again in onDestroy.
     */
    ArrayList<String> dellist = new ArrayList<>();

    /**
     * Renders message rows as swipeable views and tracks the one open swipe menu, so a tap or a
     * new swipe first closes any menu left open.
     */
    public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements SlidingButtonView.IonSlidingButtonListener {

        public LayoutInflater mInflater;
        ArrayList<MessageData.DataEntity> mlist;
        Context mContext;
        private IonSlidingViewClickListener mIDeleteBtnClickListener;

        private MyClickListener myClickListener;

        /**
         * The list field ends up as the caller's list, not a copy. The context must implement
         * IonSlidingViewClickListener or the cast throws ClassCastException.
         */
        public MessageCenterAdapter(Context context, ArrayList<MessageData.DataEntity> list, MyClickListener myClickListener) {
            mlist = new ArrayList<>();
            mlist = list;
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            this.myClickListener = myClickListener;
            mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflated root is cast to SlidingButtonView in MyViewHolder, so
            // item_message_center must have that type as its root.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            final MyViewHolder viewHolder = (MyViewHolder) holder;
            // The entry captured here is the one whose id is queued if this row's delete button is
            // pressed.
            final MessageData.DataEntity info = mlist.get(position);
            viewHolder.mitemContent.setText(info.getCONTENT());
            viewHolder.mitemTime.setText(info.getCREATE_DATE_STR());
            viewHolder.mitemType.setText(info.getTITLE());

            // Status "1" means read: no red dot and gray text; any other value shows the dot and
            // dark text.
            if (info.getSTATUS().equals("1")){
                viewHolder.redDot.setVisibility(View.GONE);
                viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.gray));
                viewHolder.mitemTime.setTextColor(getResources().getColor(R.color.gray));
                viewHolder.mitemType.setTextColor(getResources().getColor(R.color.gray));
            }else {
                viewHolder.redDot.setVisibility(View.VISIBLE);
                viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.black_87));
                viewHolder.mitemTime.setTextColor(getResources().getColor(R.color.black_87));
                viewHolder.mitemType.setTextColor(getResources().getColor(R.color.black_87));
            }
            // System messages get the green icon and no delete button, so they cannot be removed
            // from the list this way.
            if (!StringUtil.checkNull(info.getMSG_TYPE())&&info.getMSG_TYPE().equals("system")){
                viewHolder.icon_img.setImageResource(R.drawable.messge_item_img_green);
                viewHolder.btn_delete.setVisibility(View.GONE);
            }else {
                viewHolder.icon_img.setImageResource(R.drawable.messge_item_img);
                viewHolder.btn_delete.setVisibility(View.VISIBLE);
            }
            // The content block is forced to the full screen width on every bind.
            viewHolder.layout_content.getLayoutParams().width = CaiboApp.getScreenWidth(mContext);
            viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果有菜单开启，则关闭菜单
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        // getLayoutPosition is read at tap time, so it reflects rows removed since
                        // this holder was bound.
                        mIDeleteBtnClickListener.onItemClick(v, viewHolder.getLayoutPosition());
                    }
                }
            });

            viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The row is removed first and its id queued second; the id comes from the
                    // entry captured at bind time, not from the current position.
                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, viewHolder.getLayoutPosition());

                    dellist.add(info.getMsg_id());
                }

            });

        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        //----------------------------SlidingButtonView滑动冲突-------------------
        private SlidingButtonView mMenu = null;

        /**
         * 记录当前开启的菜单
         */
        @Override
        public void onMenuIsOpen(View view) {
            // Remembers the menu that just opened so later taps and swipes can close it.
            mMenu = (SlidingButtonView) view;
        }

        /**
         * 按下或移动时，若有其他菜单开启则将其关闭
         */
        @Override
        public void onDownOrMove(SlidingButtonView slidingButtonView) {
            // Touching a different row closes the open menu; touching the open row leaves it
            // alone.
            if (menuIsOpen()) {
                if (mMenu != slidingButtonView) {
                    closeMenu();
                }
            }
        }

        /**
         * notifyItemRemoved shifts the positions of later rows, which is why click handlers read
         * positions at tap time.
         */
        public void removeData(int position) {
            mlist.remove(position);
            notifyItemRemoved(position);
        }


        /**
         * 关闭菜单
         */
        public void closeMenu() {
            // Callers check menuIsOpen first, since mMenu must be non-null here.
            mMenu.closeMenu();
            mMenu = null;
        }

        /**
         * A menu counts as open whenever one is recorded in mMenu.
         */
        public Boolean menuIsOpen() {
            if (mMenu != null) {
                return true;
            }
            return false;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView redDot, icon_img;
            TextView btn_delete, mitemContent, mitemTime, mitemType;
            RelativeLayout layout_content;

            private MyClickListener vhClickListener;

            /**
             * Binds the row's views, then registers the adapter for swipe events on the row's root
             * view.
             */
            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                ((SlidingButtonView) view).setSlidingButtonListener(MessageCenterAdapter.this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Queued deletions that were not flushed by a pull-to-refresh are sent when the screen is
        // destroyed.
        if(!StringUtil.checkNull(dellist)&&dellist.size()>0){
            for(int i=0;i<dellist.size();i++){
                delMessageItem(dellist.get(i));
            }
        }
    }

    //删除站内信列表条目接口
    public void delMessageItem(String msgID) {
        // Deletes one message on the server for muserid; success changes nothing on screen because
        // the row was already removed, and a failure code shows the server message.
        bindObservable(mAppClient.getDelMessageItem(muserid, msgID), new Action1<ResultData>() {
            @Override
            public void call(ResultData data) {
                if (data.getCode().equals("0000")) {
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }
}
