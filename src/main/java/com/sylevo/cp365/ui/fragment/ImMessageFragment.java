/*
 * Shows the current user's paged notice messages in a pull-to-refresh list and marks a message as
 * read when it is tapped. onViewCreated reads the user id and host activity first, then requests
 * page 1, builds the list, and fetches the user profile whose avatar, name, link and count are
 * cached for the empty-state image's click. Pages hold 10 items: a pull refresh reloads page 1 and
 * replaces the shared imMessageDatas list, while load-more asks getpageNum for the next page and
 * appends its items. The host must be a MyListenActivity, which is cast to and told to recount
 * unread messages after each mark.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.IMMessageAdapter;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.ListenImMessageListData;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.MyTeamActivity;
import com.sylevo.cp365.ui.activity.listen.MyListenActivity;
import com.sylevo.cp365.util.CaiboSetting;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ImMessageFragment extends BaseFragment {
    RecyclerView recycleview;
    LinearLayout llNoneMessage;
    ImageView emptyIv;
    /**
     * Single backing list for every loaded page; page 1 replaces its contents, later pages append,
     * and the adapter is handed this same list.
     */
    private List<ListenImMessageListData.DataBean> imMessageDatas = new ArrayList<>();
    private IMMessageAdapter imMessageAdapter;
    private Context context;
    private String userId;
    private RecyclerViewUtil mRecyclerViewUtil;
    private MyListenActivity messageActivity;
    /**
     * Profile values filled by getUserInfo and passed as extras when the empty-state image is
     * tapped; they stay empty until that reply arrives.
     */
    String mimgurl = "";
    String musername = "";
    String qrH5Url = "";
    String recommedCount = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_im_message, container, false);
        ButterKnife.bind(this, inflate);
        context = getActivity();
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first because the message and profile requests both send userId, which
        // it sets.
        initData();
        initImMessage(1);
        initView();
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        imMessageAdapter = new IMMessageAdapter(context);
        recycleview.setAdapter(imMessageAdapter);
        // Each tap hands back a position into imMessageDatas and the message ids, so the reply can
        // update that row.
        imMessageAdapter.setImMessageItemClickedListener(this::updateMessageNoticeP2p);
        emptyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyTeamActivity.class);
                intent.putExtra("personal_imgurl", mimgurl);
                intent.putExtra("personal_name", musername);
                intent.putExtra("h5_url", qrH5Url);
                intent.putExtra("recommedCount", recommedCount);
                startActivity(intent);
            }
        });
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initImMessage(1);
            }
        });
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doLoadMore() {
                // The page number is derived from how many items are already loaded; see
                // getpageNum.
                initImMessage(getpageNum());
            }

            @Override
            public void doRefresh() {

            }
        }, recycleview, imMessageAdapter, true);
    }

    private void initData() {
        userId = CaiboApp.getInstance().getCurrentAccount().userId;
        messageActivity = ((MyListenActivity) getActivity());
    }

    public void initImMessage(int pageNum) {
        bindObservable(mAppClient.getMessageNoticeList(userId, "" + pageNum),
                new Action1<ListenImMessageListData>() {
                    @Override
                    public void call(ListenImMessageListData imMessageData) {
                        // The refresh indicator is stopped on every reply, success or not; the
                        // error path does the same.
                        mPtrFrameLayout.refreshComplete();
                        if (imMessageData.getCode().equals("0000")) {
                            if (1 == pageNum) {
                                imMessageDatas.clear();
                            } else {
                                // onLoadComplete receives true when a later page brings fewer than
                                // 10 items, for example 4, and false for a full page of 10 or
                                // more.
                                mRecyclerViewUtil.onLoadComplete(imMessageData.getData().size() >= 10 ? false : true);
                            }
                            imMessageDatas.addAll(imMessageData.getData());
                            // An empty list skips setData and only asks the adapter to redraw.
                            if (imMessageDatas.size() > 0) {
                                imMessageAdapter.setData(imMessageDatas);
                            } else {
                                imMessageAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(imMessageData.getMessage());
                            // Any code other than 0000 shows the server message and reports a
                            // failed load-more, also for page 1.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                    }
                }
        );
    }

    private void updateMessageNoticeP2p(int position, List<String> messageIds) {
        // The progress dialog opened here is closed in both the success and error callbacks.
        showDialog("");
        bindObservable(mAppClient.updatePrivateMessageStatus(userId, messageIds),
                new Action1<FeedBackData>() {
                    @Override
                    public void call(FeedBackData feedbackData) {
                        closeDialog();
                        if (TextUtils.equals("0000", feedbackData.code)) {
                            imMessageDatas.get(position).setSTATUS("1");//已读标记
                            imMessageAdapter.notifyDataSetChanged();
                            // The host activity recounts unread messages so its count reflects the
                            // row just marked.
                            messageActivity.getNOReadmessageNum();
                        } else {
                            showToast("" + feedbackData.message);
                        }
                    }
                }, new ErrorAction(context) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }


    /**
     * Derives the next page from the loaded count at 10 items per page: 20 items gives 20 / 10 + 1
     * = 3. Any other count calls onLoadComplete(true) and leaves the result at 1, as with 25 items
     * (remainder 5) or an empty list.
     */
    private int getpageNum() {
        int pageNum = 1;
        if (imMessageDatas.size() > 0) {
            if (imMessageDatas.size() % 10 == 0) {
                pageNum += imMessageDatas.size() / 10;
            } else {
                mRecyclerViewUtil.onLoadComplete(true);
            }
        } else {
            mRecyclerViewUtil.onLoadComplete(true);
        }
        return pageNum;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view is gone.
        ButterKnife.unbind(this);
    }

    public void getUserInfo() {
        bindObservable(mAppClient.getUserInfo(userId),
                new Action1<UserData>() {
                    @Override
                    public void call(UserData data) {
                        closeDialog();
                        if (data.getCode().equals("0000")) {
                            // Count, avatar, name and link are only refreshed when the reply
                            // carries user detail.
                            if (data.getUserInfoDetail() != null) {
                                recommedCount = "" + data.getRecommedCount();
                                // Avatar and name are only overwritten by non-empty values, so
                                // their empty defaults survive missing fields.
                                if (!TextUtils.isEmpty(data.getUser().getUserHeadPicUrl())) {
                                    mimgurl = data.getUser().getUserHeadPicUrl();
                                }
                                if (!TextUtils.isEmpty(data.getUser().getUserRealName())) {
                                    musername = data.getUser().getUserRealName();
                                }
                                qrH5Url = data.getBonusUrl();
                            }
                            String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
                            // The check URL is saved to app settings under key_checkurl whenever
                            // the code is 0000, even when the detail block is null.
                            CaiboSetting.setStringAttr(getActivity().getApplicationContext(), "key_checkurl", data.getUser().getCheckUrll());
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        closeDialog();
                    }
                });
    }

}
