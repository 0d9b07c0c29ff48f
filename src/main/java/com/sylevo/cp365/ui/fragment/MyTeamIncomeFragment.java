/*
 * Shows team integral records from mAppClient in a RecyclerView, 20 per page, and requests more
 * pages through RecyclerViewUtil's load-more callback. onViewCreated fetches page "1", and
 * initView wires the adapter and a RecyclerViewUtil whose doLoadMore asks getpageNum for the next
 * page. Each successful response appends to teamIncomes and passes the whole list to the adapter.
 * An empty first page shows emptyIv instead of the list, and an empty later page marks loading
 * complete.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyTeamIncomeAdapter;
import com.sylevo.cp365.caibodata.MyTeamIncomeData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyTeamIncomeFragment extends BaseFragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  RecyclerView recycleMyTeamIncome;
  ImageView emptyIv;
  private String mParam1;
  private String mParam2;
  private MyTeamIncomeAdapter myTeamIncomeAdapter;
  private RecyclerViewUtil mRecyclerViewUtil;
  /**
   * Accumulates all pages since the last first-page load; its size drives the page arithmetic in
   * getpageNum.
   */
  private List<MyTeamIncomeData.DataData.IntegralListData> teamIncomes = new ArrayList<>();
  RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {


    @Override
    public void doRefresh() {
    }

    @Override
    public void doLoadMore() {
      // 0 means the last page was short or nothing is loaded yet; getpageNum has already reported
      // completion, so no request is sent. With 60 records, page 4 is requested.
      int pageNum = getpageNum();
      if (pageNum > 0) {
        // The number is sent as a string, and only "1" makes the callback clear the list.
        getMyTeamIntegralRecord(pageNum+"");
      }

    }
  };

  public MyTeamIncomeFragment() {
    // Required empty public constructor
  }

  /**
   * Both values are stored in the argument Bundle so that onCreate can restore them after
   * recreation.
   */
  public static MyTeamIncomeFragment newInstance(String param1, String param2) {
    MyTeamIncomeFragment fragment = new MyTeamIncomeFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_income, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The success callback uses myTeamIncomeAdapter and mRecyclerViewUtil, which initView creates
    // on the next line.
    getMyTeamIntegralRecord("1");
    initView();
  }


  private void initView() {
    recycleMyTeamIncome.setLayoutManager(new LinearLayoutManager(getActivity()));
    myTeamIncomeAdapter = new MyTeamIncomeAdapter(getActivity());
    recycleMyTeamIncome.setAdapter(myTeamIncomeAdapter);
    mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, recycleMyTeamIncome, myTeamIncomeAdapter, true);
  }

  private void getMyTeamIntegralRecord(final String pageNumber) {
    showDialog("查询中...");
    this.bindObservable(mAppClient.getMyTeamIntegralRecord(pageNumber),
            new Action1<MyTeamIncomeData>() {
              @Override
              public void call(final MyTeamIncomeData myTeamIncomeData) {
                closeDialog();
                if (TextUtils.equals("0000", myTeamIncomeData.getCode())) {
                  // The records sit inside the integral list of the response's data object, not
                  // directly in data.
                  List<MyTeamIncomeData.DataData.IntegralListData> data = myTeamIncomeData.getData().getIntegralList();
                  // 第一页时先清空，无数据则显示空视图
                  if (TextUtils.equals("1", pageNumber)) {
                    // Only page "1" starts over; later pages add to what is shown.
                    teamIncomes.clear();
                    if (data == null || data.isEmpty()) {
                      emptyIv.setVisibility(View.VISIBLE);
                      recycleMyTeamIncome.setVisibility(View.GONE);

                      return;
                    }

                  }
                  // Only later pages get here, because an empty first page returned above. Nothing
                  // new means the end is reached, so loading is marked complete and the shown rows
                  // are kept.
                  if (data == null || data.isEmpty()) {
                    mRecyclerViewUtil.onLoadComplete(true);
                    return;
                  }
                  emptyIv.setVisibility(View.GONE);
                  recycleMyTeamIncome.setVisibility(View.VISIBLE);
                  teamIncomes.addAll(data);
                  // The full accumulated list is handed over each time, not only this page.
                  myTeamIncomeAdapter.setData(teamIncomes);
                } else {
                  showToast(myTeamIncomeData.getMessage());
                  // A non-success code on any page also tells RecyclerViewUtil that the load
                  // failed.
                  mRecyclerViewUtil.onLoadMoreFailed();
                }
              }
            }, new ErrorAction(getActivity()) {
              @Override
              public void call(Throwable throwable) {
                super.call(throwable);
                // The error path only closes the dialog after ErrorAction's handling; it does not
                // notify RecyclerViewUtil.
                closeDialog();
              }
            }
    );
  }

  // 每页20条，不满一页时视为已全部加载
  private int getpageNum() {
    int i = 0;
    // 20 records give 20 % 20 == 0, so the next page is 20 / 20 + 1 = 2. 35 records report
    // completion and return 0.
    if (teamIncomes.size() > 0 && teamIncomes.size() % 20 == 0) {
      i = teamIncomes.size() / 20 + 1;
    } else {
      mRecyclerViewUtil.onLoadComplete(true);
    }
    return i;
  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the views bound in onCreateView.
    ButterKnife.unbind(this);
  }


}
