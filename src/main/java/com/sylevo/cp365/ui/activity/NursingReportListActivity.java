/*
 * Lists a patient's nurse reports for one order, page by page, and routes a tapped item to a
 * report screen. initData loads page 1 and replaces mList on start, on pull-to-refresh through
 * mPtrFrameLayout, and after a report screen returns RESULT_OK. RecyclerViewUtil calls doLoadMore,
 * which fetches pageNo + 1 and appends the results; pageNo advances only after such a page
 * succeeds. addData opens NursingReportActivity for a result, passing the patient and order extras
 * read in onCreate.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.PatientNurseReportListData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class NursingReportListActivity extends BaseActivity {
    RecyclerView mRecyclerView;

    LinearLayout noMessageLl;
    private String archivesId = "";
    private String signName = "";
    private String reportCont = "";
    private String docId = "";
    private String patientName = "";

    private String patientSex = "";

    private String patientAge = "";

    /**
     * Taken from the last page-1 response; "0" hides llBottomBtn and any other value shows it.
     */
    private String needReport = "";

    int pageNo = 1;
    /**
     * Page size for both requests; a page shorter than this is reported to onLoadComplete as true.
     */
    private static final int PAGE_SIZE = 15;

    NursingReportAdapter mAdapter;
    /**
     * Backs the adapter; initData replaces its contents and doLoadMoreData appends to it.
     */
    ArrayList<PatientNurseReportListData.DataBean.ReportListBean> mList = new ArrayList<PatientNurseReportListData.DataBean.ReportListBean>();

    public void addData() {
        Intent intent = new Intent(this, NursingReportActivity.class);
        intent.putExtra("patientId", patientId);
        intent.putExtra("archivesId", archivesId);
        intent.putExtra("docId", docId);
        intent.putExtra("signName", signName);
        intent.putExtra("patientName", patientName);
        intent.putExtra("patientSex", patientSex);
        intent.putExtra("patientAge", patientAge);
        intent.putExtra("orderId", orderId);
        // The result comes back in onActivityResult under REQUEST_CODE_NURSING_REPORT.
        startActivityForResult(intent, REQUEST_CODE_NURSING_REPORT);
    }

    LinearLayout llBottomBtn;


    private static final int REQUEST_CODE_NURSING_REPORT = 1234;
    private String patientId = "";
    private String orderId = "";
    RecyclerViewUtil mRecyclerViewUtil;

    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doLoadMore() {
            doLoadMoreData();
        }

        // Refresh is driven by the PtrHandler set in onCreate, not by this callback.
        @Override
        public void doRefresh() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursing_report_list);
        // Extras read here are forwarded by addData and by item clicks; a missing extra becomes
        // null.
        patientId = getIntent().getStringExtra("patientId");
        orderId = getIntent().getStringExtra("orderId");
        docId = getIntent().getStringExtra("docId");
        archivesId = getIntent().getStringExtra("archivesId");
        patientName = getIntent().getStringExtra("patientName");
        patientSex = getIntent().getStringExtra("patientSex");
        patientAge = getIntent().getStringExtra("patientAge");
        signName = getIntent().getStringExtra("signName");
        mAdapter = new NursingReportAdapter();
        // RecyclerViewUtil receives the callback, list and adapter, which lets it call doLoadMore.
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, mRecyclerView, mAdapter, true);
        mRecyclerView.setAdapter(mAdapter);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the content cannot scroll further up, so pulling
                // mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // Reset first so the next load-more requests page 2.
        pageNo = 1;
        bindObservable(mAppClient.selectPatientNurseReportList(patientId, orderId, pageNo, PAGE_SIZE), new Action1<PatientNurseReportListData>() {
            @Override
            public void call(PatientNurseReportListData data) {
                // The spinner is stopped and the list cleared before the code is checked, so an
                // error code still ends the refresh and leaves the list empty.
                mPtrFrameLayout.refreshComplete();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                if (data.getCode().equals("0000")) {
                    noMessageLl.setVisibility(View.GONE);
                    needReport = data.getData().getNeedReport();
                    if (needReport.equals("0")) {
                        llBottomBtn.setVisibility(View.GONE);
                    } else {
                        llBottomBtn.setVisibility(View.VISIBLE);
                    }
                    if (data.getData().getReportList().size() > 0) {
                        mList.addAll(data.getData().getReportList());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page shows noMessageLl in place of the list.
                        noMessageLl.setVisibility(View.VISIBLE);
                    }

                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // Network errors must also end the pull-to-refresh, after the base error handling
                // runs.
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    private void doLoadMoreData() {
        // Asks for pageNo + 1 without changing pageNo. It is increased only on success, so a
        // failed load requests the same page next time.
        bindObservable(mAppClient.selectPatientNurseReportList(patientId, orderId, (pageNo + 1), PAGE_SIZE), new Action1<PatientNurseReportListData>() {
            @Override
            public void call(PatientNurseReportListData data) {
                if (data.getCode().equals("0000")) {
                    pageNo++;
                    mList.addAll(data.getData().getReportList());
                    // Passes true for a short page and false for a full one: 9 items gives 9 < 15,
                    // so true; 15 items gives false.
                    mRecyclerViewUtil.onLoadComplete(data.getData().getReportList().size() < PAGE_SIZE);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An error code is reported as a failed load, while a thrown error only runs
                    // the base ErrorAction.
                    mRecyclerViewUtil.onLoadMoreFailed();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the report screen reloads from page 1.
        if (requestCode == REQUEST_CODE_NURSING_REPORT && resultCode == RESULT_OK) {
            initData();
        }
    }

    class NursingReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nursing_report, parent, false);
            return new MyClubCardViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int finalPosition) {
            final MyClubCardViewHolder viewHolder = (MyClubCardViewHolder) holder;
            viewHolder.tvContent.setText(mList.get(finalPosition).getServiceCont());
            viewHolder.tvName.setText(mList.get(finalPosition).getSignName());
            viewHolder.tvDate.setText(mList.get(finalPosition).getCreatDate());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A companyId that is non-empty and above zero picks by isMultiPatient: "1"
                    // opens TzQiyeReportActivity, anything else opens NurseReportResultActivity.
                    // Otherwise reportId decides: above 20000000 opens NurseReportResultActivity,
                    // else NursingReportActivity with the patient's name, sex and age. For
                    // example, companyId "0" with reportId "5" opens NursingReportActivity.
                    if (!TextUtils.isEmpty(mList.get(finalPosition).getCompanyId()) && Integer.parseInt(mList.get(finalPosition).getCompanyId()) > 0) {
                        if (!TextUtils.isEmpty(mList.get(finalPosition).getIsMultiPatient()) && mList.get(finalPosition).getIsMultiPatient().equals("1")) {
                            Intent intent = new Intent(NursingReportListActivity.this, TzQiyeReportActivity.class);
                            intent.putExtra("reportId", mList.get(finalPosition).getReportId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(NursingReportListActivity.this, NurseReportResultActivity.class);
                            intent.putExtra("reportId", mList.get(finalPosition).getReportId());
                            startActivity(intent);
                        }
                    } else {
                        if (Integer.parseInt(mList.get(finalPosition).getReportId()) > 20000000) {
                            Intent intent = new Intent(NursingReportListActivity.this, NurseReportResultActivity.class);
                            intent.putExtra("reportId", mList.get(finalPosition).getReportId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(NursingReportListActivity.this, NursingReportActivity.class);
                            intent.putExtra("patientName", patientName);
                            intent.putExtra("patientSex", patientSex);
                            intent.putExtra("patientAge", patientAge);
                            intent.putExtra("reportId", mList.get(finalPosition).getReportId());
                            startActivity(intent);
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

    }

    /**
     * Row views are found by ButterKnife.bind on the inflated item view.
     */
    class MyClubCardViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvName;
        TextView tvDate;

        public MyClubCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
