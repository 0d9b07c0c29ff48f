/*
 * Shows a paged list of a doctor's guidance messages for one patient monitoring record and lets
 * the doctor post a new one. onCreate builds the list and pull-to-refresh wiring, then reads the
 * identifiers from the launching intent and loads page one. Pulling down reloads page one and
 * replaces mListData, while scrolling to the end appends the next page; the adapter reads that
 * list directly. Saving sends the typed text with the same identifiers and, on a success code,
 * returns RESULT_OK to the caller and closes.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.DoctorWordData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class DossierDoctorMessageActivity extends BaseActivity {
    RecyclerView mRecyclerView;
    MyAdapter mAdapter;
    /**
     * Number of the last page shown; a refresh resets it to 1, and load-more advances it only
     * after a non-empty page arrives.
     */
    int pageNo = 1;
    String monitorId, dateStr;
    String doctorUserId, patientUserId;
    String orderId,patientInfoId;
    EditText messageEt;

    void saveMesage() {
        // Empty text stops here with a prompt, so no request is sent; text made only of spaces
        // still passes this check.
        if (TextUtils.isEmpty(messageEt.getText().toString())) {
            showToast("请填写指导意见");
            return;
        }
        bindObservable(mAppClient.saveHomeCareMessage(patientUserId, doctorUserId, messageEt.getText().toString(), orderId,patientInfoId, monitorId),
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData baseData) {
                        showToast(baseData.getMessage());
                        // The server message is toasted on every response, but only code "0000"
                        // counts as saved; any other code leaves the screen open so the doctor can
                        // try again.
                        if (baseData.getCode().equals("0000")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    RecyclerViewUtil mRecyclerViewUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which configures views from it.
        setContentView(R.layout.activity_dossierdoctormessage);
        initView();
        // initDatas comes second because its first refresh callback uses mAdapter and
        // mRecyclerViewUtil, which initView creates.
        initDatas();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        // Only load-more goes through this helper; its refresh hook is empty because
        // pull-to-refresh is handled by the PtrFrameLayout handler below.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadMoreData();
            }
        }, mRecyclerView, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list is scrolled to its top, using the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
    }

    private void initDatas() {
        patientInfoId=getIntent().getStringExtra("patientInfoId");
        monitorId = getIntent().getStringExtra("monitorId");
        dateStr = getIntent().getStringExtra("dateStr");
        patientUserId = getIntent().getStringExtra("patientUserId");
        orderId = getIntent().getStringExtra("orderId");
        // The doctor is the logged-in account, not an intent extra.
        doctorUserId = CaiboApp.getInstance().getCurrentAccount().userId;
        refreshData();
    }

    private void refreshData() {
        pageNo = 1;
        // The page size is fixed at 20 and sent as a string, together with pageNo.
        bindObservable(mAppClient.getHomeCareMessage(patientInfoId, monitorId, pageNo + "", "20", doctorUserId, orderId,patientUserId),
                new Action1<DoctorWordData>() {
                    @Override
                    public void call(DoctorWordData wordData) {
                        // The pull indicator stops before the code check, so it also ends on a
                        // non-success response.
                        mPtrFrameLayout.refreshComplete();
                        if (wordData.getCode().equals("0000")) {
                            // The first page replaces the rows shown, so an empty one clears them.
                            mListData.clear();
                            mListData.addAll(wordData.getData());
                            mAdapter.notifyDataSetChanged();
                            // The flag is true when fewer than 20 rows came back: 12 rows gives
                            // true, and a full 20 gives false.
                            mRecyclerViewUtil.onLoadComplete(wordData.getData().size() < 20);
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // Stops the pull indicator on a network error as well, then hands the
                        // error to ErrorAction.
                        mPtrFrameLayout.refreshComplete();
                        super.call(throwable);
                    }
                });
    }

    private void loadMoreData() {
        // Requests the page after pageNo without changing pageNo yet. With pageNo 2 it asks for
        // page 3, and pageNo becomes 3 only if that page has rows.
        bindObservable(mAppClient.getHomeCareMessage(patientInfoId, monitorId, (pageNo + 1) + "", "20", doctorUserId, orderId,patientUserId),
                new Action1<DoctorWordData>() {
                    @Override
                    public void call(DoctorWordData wordData) {
                        if (wordData.getCode().equals("0000")) {
                            if (wordData.getData().size() > 0) {
                                mListData.addAll(wordData.getData());
                                mAdapter.notifyDataSetChanged();
                                pageNo++;
                            }
                            mRecyclerViewUtil.onLoadComplete(wordData.getData().size() < 20);
                        } else {
                            // A non-success code is reported like a network error; because pageNo
                            // did not advance, the next load-more asks for the same page again.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        mRecyclerViewUtil.onLoadMoreFailed();
                        super.call(throwable);
                    }
                });
    }

    /**
     * Backing list for the adapter, filled by refreshData and loadMoreData; each change is
     * followed by notifyDataSetChanged.
     */
    ArrayList<DoctorWordData.DataBean> mListData = new ArrayList<>();

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolders> {
        @Override
        public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(DossierDoctorMessageActivity.this).inflate(R.layout.doctor_word_item_layout, parent, false);
            return new ViewHolders(view);
        }


        @Override
        public void onBindViewHolder(ViewHolders holder, int position) {
            DoctorWordData.DataBean dataBean = mListData.get(position);
            holder.contentTv.setText(dataBean.getMessage());
            // show only the date part of the creation time
            String dateStr;
            // A time without a space is shown whole; otherwise only the text before the first
            // space is kept.
            if (dataBean.getCreateTime().contains(" ")) {
                dateStr = dataBean.getCreateTime().split(" ")[0];
            } else {
                dateStr = dataBean.getCreateTime();
            }
            holder.timeTv.setText(dateStr);
        }

        @Override
        public int getItemCount() {
            return mListData.size();
        }

        class ViewHolders extends RecyclerView.ViewHolder {
            TextView contentTv;
            TextView timeTv;

            public ViewHolders(View itemView) {
                super(itemView);
                // Fills contentTv and timeTv from the inflated item view through ButterKnife.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
