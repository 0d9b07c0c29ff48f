/*
 * Lists the signed-in user's notification messages in a paged, pull-to-refresh RecyclerView and
 * acts on taps and deletes. Link reloads from page one and doMore appends the next page; both
 * write into mlist, the same list object the inner adapter renders, and share the mPageNum
 * counter. A row tap reaches onItemClick, which picks a destination from the row's jumpId, or from
 * the orderType in its OTHER_MSG JSON when jumpId is empty, and then marks the message read on the
 * server. A delete removes the row at once but only queues its id, and the server deletes go out
 * on the next pull-to-refresh or in onDestroy.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.callback.IonSlidingViewClickListener;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.CCMyAccountActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;
import com.sylevo.cp365.ui.activity.ExtensionCenterActivity;
import com.sylevo.cp365.ui.activity.GeneticOrderDetailActivity;
import com.sylevo.cp365.ui.activity.HomeetMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.MedicalBeautyOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MessageActivity;
import com.sylevo.cp365.ui.activity.MessageDetailActivity;
import com.sylevo.cp365.ui.activity.NurseMakeAppointmentDetailActivity;
import com.sylevo.cp365.ui.activity.PzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzNursePzOrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzPzServiceOrderDetailActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/* 通知消息中心
* */
public class MessageFragment extends BaseFragment implements IonSlidingViewClickListener {

    @Bind(R.id.messagecenter_list_recyclerview)
    RecyclerView mrecyclerView;
    @Bind(R.id.ll_none_message)
    LinearLayout noneMessage;

    /**
     * The one list this fragment and its adapter share: the adapter keeps this same object, so
     * Link and doMore change the screen by editing it and calling notifyDataSetChanged, never by
     * handing the adapter a new list.
     */
    ArrayList<MessageData.DataEntity> mlist = new ArrayList<>();

    /**
     * Created in onCreateView only after the first Link call has been started; the reply handlers
     * of Link and doMore use it.
     */
    MessageCenterAdapter mAdapter;

    /**
     * Empty until an account is found in onCreateView or onResume; every server request in this
     * class sends it as the user id.
     */
    String muserid = "";
    /**
     * Set only in onResume; getDetailInfo compares it with "002" to choose the page for roleType
     * 003.
     */
    String userPartId = "";
    /**
     * Link sets this to 1, and each successful doMore raises it by one. It is not
     * a row count.
     */
    int mPageNum = 0;

    /**
     * Page size sent with every list request. Concatenated with "" it becomes the text "10", and a
     * reply with fewer rows than this is passed to mRecyclerViewUtil as a short page.
     */
    public final static byte PAGECOUNT = 10;

    /**
     * Link and doMore report how each load ended to this object through onLoadComplete and
     * onLoadMoreFailed.
     */
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Handed to RecyclerViewUtil in onCreateView; doRefresh reloads from page one and doLoadMore
     * asks for the next page.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {

        @Override
        public void doRefresh() {
            Link();
            //更新消息通知
            Intent intent1 = new Intent("notify_message_data");
            intent1.putExtra("isVoice", false);
            EventBus.getDefault().post(new ShowAlertEvnet(intent1));

        }

        @Override
        public void doLoadMore() {
            doMore();
        }

    };
    View rootView;
    /**
     * The host activity, cast in onAttach; UpdateMessage asks it to recount unread messages.
     */
    private MessageActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind must run before any use of mrecyclerView or noneMessage, which stay
        // null until it fills them.
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, rootView);
        // mPtrFrameLayout is not declared in this class; this handler decides whether a pull may
        // start and what a started refresh does.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Sends every queued id, then empties the queue so later pulls and onDestroy do
                // not send them again.
                if (!StringUtil.checkNull(dellist) && dellist.size() > 0) {
                    for (int i = 0; i < dellist.size(); i++) {
                        delMessageItem(dellist.get(i));
                    }
                    dellist.clear();
                }
                // Reloads from page one; Link calls refreshComplete in both its handlers, which is
                // what closes the pull header again.
                Link();

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list is scrolled to its top, so pulling down in the
                // middle of the list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        // With an account, loading starts before mAdapter and mRecyclerViewUtil are created below;
        // Link's reply handler uses both, so they must exist by the time that reply is handled.
        // onResume then calls Link again, so the first show sends two page-one requests.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            muserid = CaiboApp.getInstance().getCurrentAccount().userId;
            Link();
        }
        // Passes mlist itself, so the adapter shows whatever Link, doMore and removeData leave in
        // it.
        mAdapter = new MessageCenterAdapter(getActivity(), mlist, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {


                mlist.get(position).setSTATUS("1");
                mAdapter.notifyDataSetChanged();
                String other_msg = "";
                String orderby = "";
                String msgType = "";
                String orderId = ""; //订单ID

                other_msg = mlist.get(position).getOTHER_MSG();
                String msg_id = mlist.get(position).getMsg_id();
                msgType = mlist.get(position).getMSG_TYPE();
                String jumpId = mlist.get(position).getJumpId();
                String createTime = mlist.get(position).getCREATE_DATE_STR();
                String content = mlist.get(position).getCONTENT();
                String url="";
                String title="";
                title=mlist.get(position).getTITLE();

                // A missing or unparseable OTHER_MSG leaves orderby, orderId and url empty. Then
                // only the branches that need no order data do anything.
                try {
                    JSONObject obj = new JSONObject(other_msg);
                    orderby = obj.optString("orderType", "");//订单类型
                    orderId = obj.optString("orderId", "");//订单ID
                    url =obj.optString("url","");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!StringUtil.checkNull(jumpId)) {
                    if (jumpId.equals("1")) {//详情[订单总集]
                        if (orderId.length() > 0) {
                            getDetailInfo(orderId, msgType, orderby);
                        }
                    } else if (jumpId.equals("0") || jumpId.equals("2")) {//当前页

                    } else if (jumpId.equals("3")) {//消息通知详情页面

                        Intent orderIntent = new Intent(getActivity(), MessageDetailActivity.class);
                        orderIntent.putExtra("msgId", msg_id);
                        orderIntent.putExtra("orderType", orderby);
                        orderIntent.putExtra("orderId", orderId);
                        orderIntent.putExtra("msgType", msgType);
                        orderIntent.putExtra("content", content);
                        orderIntent.putExtra("time", createTime);
                        startActivity(orderIntent);
                    } else if (jumpId.equals("4")) {//网页详情
                        if (!StringUtil.checkNull(url)) {
                            Intent urlIntent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
                            urlIntent.putExtra("projectUrl", url);
                            urlIntent.putExtra("messageTitle",title+"");
                            startActivity(urlIntent);
                        }
                    } else if (jumpId.equals("6") || jumpId.equals("7")) {//无跳转
                    } else if (jumpId.equals("8")) {//我的账户
                        Intent accIntent = new Intent(getActivity(), CCMyAccountActivity.class);
                        startActivity(accIntent);
                    } else if (jumpId.equals("11")) {//推广中心
                        Intent accIntent = new Intent(getActivity(), ExtensionCenterActivity.class);
                        accIntent.putExtra("personal_imgurl", CaiboApp.getInstance().getCurrentAccount().overallHeadImg);
                        accIntent.putExtra("personal_name", CaiboApp.getInstance().getCurrentAccount().nickName);
                        startActivity(accIntent);
                    } else if (jumpId.equals("12")) {//订单详情
                        getDetailInfo(orderId, msgType, orderby);
                    } else if (jumpId.equals("13")) {//无跳转
                    } else if (jumpId.equals("14")) {//无跳转，不更新消息状态
                        return;
                    } else if (jumpId.equals("15")) {//无跳转，不更新消息状态
                        return;
                    } else if (jumpId.equals("5")) {//无跳转，不更新消息状态
                        return;
                    } else if (jumpId.equals("9")) {//返回
                        getActivity().finish();
                    } else if (jumpId.equals("10")) {//完善资料
                        Intent accountIntent = new Intent(getActivity(), CompleteInfoActivity.class);
                        startActivity(accountIntent);
                    }
                } else {
                    if (orderby.equals("1")) {//详情[订单总集]
                        if (orderId.length() > 0) {
                            getDetailInfo(orderId, msgType, orderby);
                        }
                    } else if (msgType.equals("doctor004")) {
                        getActivity().finish();
                    } else if (orderby.equals("0")) {//当前页
                        getActivity().finish();
                    } else if (orderby.equals("2")) {//系统详情
                        Intent orderIntent = new Intent(getActivity(), MessageDetailActivity.class);
                        orderIntent.putExtra("msgId", msg_id);
                        orderIntent.putExtra("orderType", orderby);
                        orderIntent.putExtra("orderId", orderId);
                        orderIntent.putExtra("msgType", msgType);
                        orderIntent.putExtra("content", content);
                        orderIntent.putExtra("time", createTime);
                        startActivity(orderIntent);
                    } else if (orderby.equals("3")) {//系统跳转详情
                        if (!StringUtil.checkNull(url)) {
                            Intent urlIntent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
                            urlIntent.putExtra("projectUrl", url);
                            startActivity(urlIntent);
                        }
                    }
                }


                UpdateMessage(msg_id);
            }
        });

        // Hands mCallBack, the recycler and the adapter to RecyclerViewUtil, the object Link and
        // doMore later report to.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, mrecyclerView, mAdapter, true);
        mAdapter.notifyDataSetChanged();

        return rootView;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host is any other kind of activity; UpdateMessage
        // relies on this field holding a MessageActivity.
        this.activity = (MessageActivity) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        //发现没有帐号时，就跳转到登录页面
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            // The account is read again on every resume, so a user change while the screen was
            // hidden is picked up before the reload; userPartId gets its value only here.
            muserid = CaiboApp.getInstance().getCurrentAccount().userId;
            userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
            Link();
            mAdapter.notifyDataSetChanged();

            Intent intent1 = new Intent("notify_message_data");
            intent1.putExtra("isVoice", false);
            EventBus.getDefault().post(new ShowAlertEvnet(intent1));
        } else {
            // With no account the login screen opens and the host is finished, so this list is not
            // left showing.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }

    /*
    * 跳转详情页面
    * */
    private void getDetailInfo(final String orderid, final String msgType, final String orderType) {
        // Fetches the order with the extra argument "1", then opens the detail screen that matches
        // its roleType, and for some roles its serviceCode or the user's part id. The progress
        // dialog is closed in both handlers. A reply code other than "0000" only shows the server
        // message, and a roleType none of the branches lists opens nothing. Example: roleType
        // "001" with serviceCode "004" opens HomeetMakeAppointmentDetailActivity, while "001" with
        // any other code opens MakeAppointmentDetailActivity with flag homepage.
        showDialog("获取订单详情");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "1"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData data) {
                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            String roleType = data.getData().getRoleType();//订单类型
                            String serviceCode = data.getData().getServiceCode();
                            // For roles 003, 004 and 005 a doctor004 message wins over the role
                            // and opens MainActivity with from=pz, waiting for a result under
                            // request code 1.
                            if (roleType.equals("003") || roleType.equals("004") || roleType.equals("005")) {
                                if (msgType.equals("doctor004")) {
                                    Intent phIntent = new Intent(getActivity(), MainActivity.class);
                                    phIntent.putExtra("from", "pz");
                                    startActivityForResult(phIntent, 1);
                                } else if (roleType.equals("003")) {
                                    Intent orderDetailIntent;
                                    // "002".equals also copes with a null userPartId; any other
                                    // value, including the empty start value, opens
                                    // PzOrderDetailActivity.
                                    if (!"002".equals(userPartId)) {
                                        orderDetailIntent = new Intent(getActivity(), PzOrderDetailActivity.class);
                                    } else {
                                        orderDetailIntent = new Intent(getActivity(), TzNursePzOrderDetailActivity.class);
                                    }
                                    orderDetailIntent.putExtra("orderid", orderid);
                                    orderDetailIntent.putExtra("flag", "homepage");
                                    startActivity(orderDetailIntent);
                                } else {
                                    // Roles 004 and 005 without a doctor004 message land here and
                                    // share one page.
                                    Intent pzIntent = new Intent(getActivity(), HyOrderDetailNewActivity.class);
                                    pzIntent.putExtra("orderid", orderid);
                                    pzIntent.putExtra("flag", "homepage");
                                    startActivity(pzIntent);
                                }
                            } else if (roleType.equals("001")) {
                                if (serviceCode.equals("004")) {
                                    Intent phIntent = new Intent(getActivity(), HomeetMakeAppointmentDetailActivity.class);
                                    phIntent.putExtra("orderid", orderid);
                                    startActivity(phIntent);
                                } else {
                                    Intent phIntent = new Intent(getActivity(), MakeAppointmentDetailActivity.class);
                                    phIntent.putExtra("orderid", orderid);
                                    phIntent.putExtra("flag", "homepage");
                                    startActivity(phIntent);
                                }
                            } else if (roleType.equals("002") || roleType.equals("015")) {//护理详情页
                                // The code must equal one of the genetic codes. roleType "015" always
                                // gets the nurse page.
                                if( Arrays.asList("049", "050", "051", "052", "053", "054").contains(data.getData().getServiceCode()) && !roleType.equals("015")){
                                    Intent geneticOderIntent = new Intent(getActivity(), GeneticOrderDetailActivity.class);
                                    geneticOderIntent.putExtra("orderid", orderid);
                                    startActivity(geneticOderIntent);
                                }else {
                                    Intent phIntent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                                    phIntent.putExtra("orderid", orderid);
                                    phIntent.putExtra("flag", "homepage");
                                    startActivity(phIntent);
                                }
                            } else if (roleType.equals("006")) {
                                // Unlike role 003, this reads userPartId from the live account
                                // rather than the cached field, and a missing account falls
                                // through to HycOrderDetailActivity.
                                if (CaiboApp.getInstance().getCurrentAccount() != null && "002".equals(CaiboApp.getInstance().getCurrentAccount().userPartId)) {
                                    Intent phIntent = new Intent(getActivity(), NurseMakeAppointmentDetailActivity.class);
                                    phIntent.putExtra("orderid", orderid);
                                    startActivity(phIntent);
                                }else {
                                    Intent hycIntent = new Intent(getActivity(), HycOrderDetailActivity.class);
                                    hycIntent.putExtra("orderid", orderid);
                                    hycIntent.putExtra("flag", "homepage");
                                    startActivity(hycIntent);
                                }
                            } else if (roleType.equals("011")) {//体检
                                Intent hycIntent = new Intent(getActivity(), MedicallyExamOrderDetailActivity.class);
                                hycIntent.putExtra("orderid", orderid);
                                startActivity(hycIntent);
                            } else if (roleType.equals("016") || roleType.equals("017")) {//医美，牙科
                                Intent hycIntent = new Intent(getActivity(), MedicalBeautyOrderDetailActivity.class);
                                hycIntent.putExtra("orderid", orderid);
                                startActivity(hycIntent);
                            } else if (roleType.equals("019")) {//陪诊服务
                                Intent hycIntent = new Intent(getActivity(), TzPzServiceOrderDetailActivity.class);
                                hycIntent.putExtra("orderid", orderid);
                                startActivity(hycIntent);
                            }

                        } else {
                            // A server-side failure only shows the message; no screen opens.
                            showToast(data.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error from the request ends here; the dialog is closed so it does
                        // not stay up over the list.
                        closeDialog();
                        showToast(throwable.getLocalizedMessage());
                    }
                }
        );
    }

    /**
     * Bound by the view binder to taps on the empty-message layout, so the user can reload after
     * an empty result.
     */
    @OnClick(R.id.ll_none_message)
    void refresh() {
        Link();
    }

    /*
    * 加载数据
    * */
    public void Link() {
        // Always restarts at page 1. A non-empty reply replaces mlist in place. An empty reply
        // shows the empty view and empties mlist and the adapter.
        showDialog("正在联网，请稍后...");
        mPageNum = 1;
        // Sends the user id, page "1", page size "10" and "0"; mPageNum is already back at 1
        // before the request goes out.
        bindObservable(mAppClient.getMessageNoticeList(muserid, mPageNum + "", PAGECOUNT + "", "0"),
                new Action1<MessageData>() {
                    @Override
                    public void call(MessageData data) {
                        closeDialog();
                        // Closes the pull header whatever the reply code is; the error handler
                        // does the same.
                        mPtrFrameLayout.refreshComplete();
                        if (data.getCode().equals("0000")) {
                            if (data.getData().size() == 0) {
                                noneMessage.setVisibility(View.VISIBLE);
                                mlist.clear();
                                // An empty first page is reported with the flag set to true, the
                                // same value a short page gives.
                                mRecyclerViewUtil.onLoadComplete(true);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                noneMessage.setVisibility(View.GONE);
                                mlist.clear();
                                mlist.addAll(data.getData());
                                // The flag is true when the page came back short: 7 rows give
                                // true, exactly 10 give false.
                                mRecyclerViewUtil.onLoadComplete(data.getData().size() < PAGECOUNT);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // On a server error code mlist and the empty view keep their previous
                            // state.
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        // Runs ErrorAction's own handling first, then closes the pull header and
                        // dialog that the success path would have closed.
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                    }
        }
        );
    }
    /**
     * 更新消息状态
     */
    public void UpdateMessage(String messageId) {
        // Leaves the page counter as it is, so the next doMore continues after the last loaded
        // page.
        bindObservable(mAppClient.getUpdateMessage(muserid, messageId),
                new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData data) {
                        closeDialog();
                        // Only on "0000" are the unread count and the notify event refreshed; the
                        // row stays marked read on screen either way, since onItemClick set its
                        // STATUS before calling here.
                        if (data.code.equals("0000")) {
                            // The unread counter is kept by the host activity, which onAttach
                            // stored in this field.
                            activity.getNOReadmessageNum();
                            Intent intent1 = new Intent("notify_message_data");
                            intent1.putExtra("isVoice", false);
                            EventBus.getDefault().post(new ShowAlertEvnet(intent1));
                        }

                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                }
        );
    }

    /**
     * Asks for the next page using mPageNum * PAGECOUNT + 1 as the page argument: after Link sets
     * mPageNum to 1 it sends "11", and after one successful doMore it sends "21". mPageNum rises
     * only when the reply code is "0000", so a failed load sends the same request again next time,
     * and onLoadMoreFailed is reported on both failure paths.
     */
    public void doMore() {
        bindObservable(mAppClient.getMessageNoticeList(muserid, (mPageNum * PAGECOUNT + 1) + "", PAGECOUNT + "", "0"),
                new Action1<MessageData>() {
                    @Override
                    public void call(MessageData data) {
                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            mPageNum++;
                            // An empty page adds nothing to mlist but still advances mPageNum and
                            // is reported as a short page.
                            mlist.addAll(data.getData());
                            mRecyclerViewUtil.onLoadComplete(data.getData().size() < PAGECOUNT);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(data.getMessage());
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
        }
        );
    }

    /**
     * Called by the adapter when a row is tapped while no swipe menu is open, with the row's
     * current layout position. It marks the row read on screen, reads orderType, orderId, msg_type
     * and url from the row's OTHER_MSG JSON, routes by jumpId, or by orderType when jumpId is
     * empty, and then reports the message as read through UpdateMessage.
     */
    @Override
    public void onItemClick(View view, int position) {
        // STATUS "1" is what onBindViewHolder treats as read, so the grey bell shows and the red
        // dot goes before the server confirms anything.
        mlist.get(position).setSTATUS("1");
        mAdapter.notifyDataSetChanged();
        String createTime = "";
        String other_msg = "";
        String orderby = "";
        String msgType = "";
        String orderId = ""; //订单ID

        createTime = mlist.get(position).getCREATE_DATE_STR();
        other_msg = mlist.get(position).getOTHER_MSG();
        String msg_id = mlist.get(position).getMsg_id();
        String jumpId = mlist.get(position).getJumpId();
        String content = mlist.get(position).getCONTENT();
        String url="";
        String title="";
        title=mlist.get(position).getTITLE();
        // optString without a default gives "" for a missing key, and a parse failure leaves all
        // four values at "", so the equals checks below never meet null.
        try {
            JSONObject obj = new JSONObject(other_msg);
            orderby = obj.optString("orderType");
            orderId = obj.optString("orderId");
            // Here msgType comes from the JSON key msg_type, not from the row's own fields.
            msgType = obj.optString("msg_type");
            url = obj.optString("url", "");
        } catch (JSONException e) {

            e.printStackTrace();
        }
        
        if (!StringUtil.checkNull(jumpId)) {
            if (jumpId.equals("1")) {//详情[订单总集]
                // jumpId "1" needs a non-empty orderId; jumpId "12" below calls getDetailInfo even
                // with an empty one.
                if (orderId.length() > 0) {
                    getDetailInfo(orderId, msgType, orderby);
                }
            } else if (jumpId.equals("0") || jumpId.equals("2")) {
            } else if (jumpId.equals("3")) {//消息通知详情

                // Opens the message detail screen with the row's id, text and time plus whatever
                // the JSON gave; empty strings are passed on as they are.
                Intent orderIntent = new Intent(getActivity(), MessageDetailActivity.class);
                orderIntent.putExtra("msgId", msg_id);
                orderIntent.putExtra("orderType", orderby);
                orderIntent.putExtra("orderId", orderId);
                orderIntent.putExtra("msgType", msgType);
                orderIntent.putExtra("content", content);
                orderIntent.putExtra("time", createTime);
                startActivity(orderIntent);
            } else if (jumpId.equals("4")) {//网页详情
                // jumpId "4" with no url does nothing beyond the read update; when it opens the
                // page it also passes the row title, which the orderType "3" path below does not.
                if (!StringUtil.checkNull(url)) {
                    Intent urlIntent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
                    urlIntent.putExtra("projectUrl", url);
                    urlIntent.putExtra("messageTitle",title+"");
                    startActivity(urlIntent);
                }
            } else if (jumpId.equals("6") || jumpId.equals("7")) {//无跳转
            } else if (jumpId.equals("8")) {//我的账户
                startActivity(new Intent(getActivity(), CCMyAccountActivity.class));
            } else if (jumpId.equals("11")) {//推广中心
                Intent accIntent = new Intent(getActivity(), ExtensionCenterActivity.class);
                accIntent.putExtra("personal_imgurl", CaiboApp.getInstance().getCurrentAccount().overallHeadImg);
                accIntent.putExtra("personal_name", CaiboApp.getInstance().getCurrentAccount().nickName);
                startActivity(accIntent);
            } else if (jumpId.equals("12")) {//订单详情
                getDetailInfo(orderId, msgType, orderby);

            } else if (jumpId.equals("13")) {//无跳转
            } else if (jumpId.equals("14")) {//无跳转
            } else if (jumpId.equals("15")) {//无跳转
            } else if (jumpId.equals("5")) {//无跳转
            } else if (jumpId.equals("9")) {//返回
                // jumpId "9" closes the host activity; UpdateMessage is still started afterwards.
                getActivity().finish();
            } else if (jumpId.equals("10")) {//完善资料
                Intent accountIntent = new Intent(getActivity(), CompleteInfoActivity.class);
                startActivity(accountIntent);
            } else if (jumpId.equals("26")){//聊天
                    try {
                        // Parses OTHER_MSG again with the strict getters: a missing sendUserId,
                        // userHeadPic, sendUserName or goodsId throws JSONException, which is
                        // caught below, and no chat starts. ChatRongYunData is saved before
                        // goodsId is read, so a missing goodsId leaves the chat data saved while
                        // no chat opens.
                        JSONObject obj = new JSONObject(mlist.get(position).getOTHER_MSG());
                        ChatRongYunData chatData = new ChatRongYunData();
                        chatData.setReciverUserId(String.valueOf(obj.getInt("sendUserId")));
                        chatData.setReciverUserHeadPic(obj.getString("userHeadPic"));
                        chatData.setOrderId("");
                        chatData.setReciverUserName(obj.getString("sendUserName"));
                        chatData.setOrderType("6");
                        CaiboSetting.setObject(getActivity(), chatData);
                        CaiboApp.getInstance().chatId = String.valueOf(obj.getInt("goodsId"));
                        ((BaseActivity)getActivity()).startTimChat(
                                String.valueOf(obj.getInt("sendUserId")),
                                obj.getString("sendUserName"),
                                obj.getString("userHeadPic"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        } else {
            // With no jumpId the orderType from OTHER_MSG decides; a row whose JSON failed to
            // parse matches none of these branches and only gets the read update.
            if (orderby.equals("1")) {//详情[订单总集]
                if (orderId.length() > 0) {
                    getDetailInfo(orderId, msgType, orderby);
                }
            } else if (msgType.equals("doctor004")) {
                getActivity().finish();
            } else if (orderby.equals("0")) {//当前页
                getActivity().finish();
            } else if (orderby.equals("2")) {//消息通知详情
                Intent orderIntent = new Intent(getActivity(), MessageDetailActivity.class);
                orderIntent.putExtra("msgId", msg_id);
                orderIntent.putExtra("orderType", orderby);
                orderIntent.putExtra("orderId", orderId);
                orderIntent.putExtra("msgType", msgType);
                orderIntent.putExtra("content", content);
                orderIntent.putExtra("time", createTime);
                startActivity(orderIntent);
            } else if (orderby.equals("3")) {//系统跳转详情
                // Unlike jumpId "4", this opens the web page without a messageTitle extra.
                if (!StringUtil.checkNull(url)) {
                    Intent urlIntent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
                    urlIntent.putExtra("projectUrl", url);
                    startActivity(urlIntent);
                }
            }
        }

        // Reached for every jumpId, including those whose branch does nothing, and also after the
        // chat branch has caught a JSONException.
        UpdateMessage(msg_id);
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // Removes the row at once; the adapter's delete listener then queues its id in dellist,
        // and the server is told later.
        mAdapter.removeData(position);
    }

    /**
     * Renders mlist as swipeable rows and keeps at most one row's delete menu open. Row taps and
     * delete taps go to this fragment, which the constructor fixes as mIDeleteBtnClickListener.
     */
    public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {

        Context mContext;
        public LayoutInflater mInflater;
        /**
         * The constructor replaces this with the fragment's list, so the empty list created here
         * is discarded.
         */
        ArrayList<MessageData.DataEntity> mlist = new ArrayList<>();


        private IonSlidingViewClickListener mIDeleteBtnClickListener;


        private MyClickListener myClickListener;

        /**
         * The row whose delete menu is open, or null; set by onMenuIsOpen and cleared by
         * closeMenu.
         */
        private SlidingButtonView mMenu = null;

        public MessageCenterAdapter(Context mContext, ArrayList<MessageData.DataEntity> mlist, MyClickListener myClickListener) {
            this.mlist = mlist;
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
            this.myClickListener = myClickListener;
            mIDeleteBtnClickListener = MessageFragment.this;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_center,
                    parent, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from onCreateViewHolder, so the cast holds for each row.
            final MyViewHolder viewHolder = (MyViewHolder) holder;

            // info is fixed at bind time; the delete listener below takes the message id from it
            // while the removal uses the live position.
            final MessageData.DataEntity info = mlist.get(position);

            // A dated value drops its first dash segment: "AAAA-BB-CC rest" shows as "BB-CC rest".
            // Values of five characters or fewer, or with no dash, are shown unchanged.
            if (info.getCREATE_DATE_STR().length() > 5 && info.getCREATE_DATE_STR().contains("-")) {
                String[] arrTime = info.getCREATE_DATE_STR().split("-");
                viewHolder.mitemTime.setText(arrTime[1] + "-" + arrTime[2]);
            } else {
                viewHolder.mitemTime.setText(info.getCREATE_DATE_STR());
            }

            // Visibility is set on both branches because a recycled holder may still show the
            // previous row's image.
            if (!TextUtils.isEmpty(info.getSYSTEMPICURL())) {
                viewHolder.imgContent.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(info.getSYSTEMPICURL()).into(viewHolder.imgContent);
            } else {
                viewHolder.imgContent.setVisibility(View.GONE);
            }
            // Both branches set the same eight view properties, so nothing carries over from the
            // row a recycled holder showed before. An ORDERBY that StringUtil.checkNull accepts,
            // or any value but "1", is an ordinary message with a delete button; "1" is a
            // broadcast without one.
            if (StringUtil.checkNull(info.getORDERBY()) || !info.getORDERBY().equals("1")) {  //普通消息
                if (info.getSTATUS().equals("1")) {  //阅读和未阅读的铃铛颜色不同
                    viewHolder.icon_img.setImageResource(R.drawable.icon_grey_lingdang);
                    viewHolder.redDot.setVisibility(View.GONE);
                    viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.grey_clicked));
                    viewHolder.mitemTime.setTextColor(getResources().getColor(R.color.grey_clicked));
                    viewHolder.mitemType.setTextColor(getResources().getColor(R.color.grey_clicked));
                } else {
                    viewHolder.icon_img.setImageResource(R.drawable.icon_green_lingdang);
                    viewHolder.redDot.setVisibility(View.VISIBLE);
                    viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.text_102));
                    viewHolder.mitemTime.setTextColor(getResources().getColor(R.color.black_153));
                    viewHolder.mitemType.setTextColor(getResources().getColor(R.color.black_34));
                }
                viewHolder.btn_delete.setVisibility(View.VISIBLE);
                viewHolder.mitemType.setText("普通消息");
                viewHolder.mitemContent.setText(info.getCONTENT());
            } else {  //广播消息
                // For broadcasts CONTENT becomes the type line and SYSTEMCONTENT the body; the +
                // "" turns a null CONTENT into the text "null".
                viewHolder.icon_img.setImageResource(R.drawable.icon_message_to_patient);
                viewHolder.btn_delete.setVisibility(View.GONE);
                viewHolder.mitemType.setText(info.getCONTENT() + "");
                viewHolder.mitemContent.setText(info.getSYSTEMCONTENT());
                viewHolder.mitemType.setTextColor(Color.parseColor("#F5B453"));
                viewHolder.mitemTime.setTextColor(getResources().getColor(R.color.black_153));
                viewHolder.mitemContent.setTextColor(getResources().getColor(R.color.text_102));
                if (info.getSTATUS().equals("1")) {
                    viewHolder.redDot.setVisibility(View.GONE);
                } else {
                    viewHolder.redDot.setVisibility(View.VISIBLE);
                }
            }

            //调整item布局宽度

            viewHolder.layout_content.getLayoutParams().width = CaiboApp.getScreenWidth(mContext);
            // A tap first closes any open menu, even one on another row, and only opens the
            // message when no menu is open.
            viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果打开，则关闭
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        // The position is read at tap time instead of using the bound position,
                        // because deletions shift later rows without rebinding them.
                        int n = viewHolder.getLayoutPosition();
                        mIDeleteBtnClickListener.onItemClick(v, n);
                    }
                }
            });
            viewHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int n = viewHolder.getLayoutPosition();
                    // The row is removed before its id is queued; the id comes from the bound
                    // info, since mlist no longer holds that row.
                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
                    dellist.add(info.getMsg_id());

                }
            });
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        @Override
        public void onMenuIsOpen(View view) {
            // The sliding row reports itself when its menu opens; only the last one reported is
            // remembered.
            mMenu = (SlidingButtonView) view;

        }

        @Override
        public void onDownOrMove(SlidingButtonView slidingButtonView) {
            // Touching a different row closes the open menu; touching the open row itself leaves
            // it open.
            if (menuIsOpen()) {
                if (mMenu != slidingButtonView) {
                    closeMenu();
                }
            }
        }

        // 删除单条记录
        public void removeData(int position) {
            // mlist is the fragment's own list, so the message is gone there too, and each later
            // position moves down by one.
            mlist.remove(position);
            notifyItemRemoved(position);

        }

        public void closeMenu() {
            // Callers check menuIsOpen first; with no open menu mMenu is null.
            mMenu.closeMenu();
            mMenu = null;
        }

        public Boolean menuIsOpen() {
            if (mMenu != null) {
                return true;
            }
            return false;
        }

        /**
         * Holds one row's views. The row's root view must be a SlidingButtonView, because the
         * constructor casts it to register the adapter for menu callbacks.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.message_item_type)
            TextView mitemType;
            @Bind(R.id.message_item_time)
            TextView mitemTime;
            @Bind(R.id.message_item_content)
            TextView mitemContent;
            @Bind(R.id.reddot)
            ImageView redDot;
            @Bind(R.id.tv_delete)
            TextView btn_delete;
            @Bind(R.id.layout_content)
            RelativeLayout layout_content;
            @Bind(R.id.id_message_img)
            ImageView icon_img;
            @Bind(R.id.img_content)
            ImageView imgContent;

            private MyClickListener vhClickListener;

            public MyViewHolder(View view) {
                super(view);
                // Fills the @Bind fields before onBindViewHolder reads any of them.
                ButterKnife.bind(this, itemView);
                // 设置左滑菜单回调
                ((SlidingButtonView) view).setSlidingButtonListener(MessageCenterAdapter.this);

            }

        }


    }


    /**
     * Ids removed with the delete button but not yet sent to the server. A pull-to-refresh empties
     * it after sending them.
     */
    ArrayList<String> dellist = new ArrayList<>();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the ids queued since the last pull-to-refresh; the queue is not emptied here.
        if (!StringUtil.checkNull(dellist) && dellist.size() > 0) {
            for (int i = 0; i < dellist.size(); i++) {
                delMessageItem(dellist.get(i));
            }
        }

    }

    /**
     * Deletes one message on the server for the current user. Success is silent, a code other than
     * "0000" shows the server message, and errors go to ErrorAction; no list state changes here,
     * because the row was removed when its id was queued.
     */
    public void delMessageItem(final String messgeId) {
        bindObservable(mAppClient.getDelMessageItem(muserid, messgeId), new Action1<ResultData>() {
            @Override
            public void call(ResultData data) {
                if (!data.getCode().equals("0000")) {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }
}
