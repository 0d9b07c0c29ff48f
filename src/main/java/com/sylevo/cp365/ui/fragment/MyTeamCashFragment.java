/*
 * Shows team cash records from mAppClient in a RecyclerView, and swaps in an empty-state image
 * when the first page has no rows. onViewCreated requests page "1", then initView attaches the
 * adapter and a RecyclerViewUtil. Each successful response is appended to teamCashRecords, the
 * whole list goes to the adapter, and the list and image visibility are switched. getpageNum
 * derives the next page number from the record count, counting 20 records per page.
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
import com.sylevo.cp365.adapter.MyTeamCashAdapter;
import com.sylevo.cp365.caibodata.MyTeamCashData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyTeamCashFragment extends BaseFragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  RecyclerView recycleMyTeamIncome;
  ImageView emptyIv;
  private String mParam1;
  private String mParam2;
  private MyTeamCashAdapter myTeamCashAdapter;
  private RecyclerViewUtil mRecyclerViewUtil;
  /**
   * Accumulates every page received since the last first-page load, and is cleared only when page
   * "1" arrives.
   */
  private List<MyTeamCashData.DataBean> teamCashRecords = new ArrayList<>();
  /**
   * Both callbacks are empty, so the RecyclerViewUtil built in initView starts no refresh or
   * further page load here.
   */
  RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {


    @Override
    public void doRefresh() {
    }

    @Override
    public void doLoadMore() {
    }
  };

  public MyTeamCashFragment() {
    // Required empty public constructor
  }

  /**
   * Storing both values in the argument Bundle lets onCreate read them back after the fragment is
   * recreated through the empty constructor.
   */
  public static MyTeamCashFragment newInstance(String param1, String param2) {
    MyTeamCashFragment fragment = new MyTeamCashFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are absent when the plain constructor was used instead of newInstance, and both
    // params then stay null.
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_income, container, false);
    // Fills recycleMyTeamIncome and emptyIv from the inflated view. Both are null before this call
    // and are cleared again in onDestroyView.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The first-page request starts here. Its success callback writes to myTeamCashAdapter, which
    // initView creates on the next line.
    getMyTeamCashRecord("1");
    initView();
  }


  private void initView() {
    recycleMyTeamIncome.setLayoutManager(new LinearLayoutManager(getActivity()));
    myTeamCashAdapter = new MyTeamCashAdapter(getActivity());
    recycleMyTeamIncome.setAdapter(myTeamCashAdapter);
    mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, recycleMyTeamIncome, myTeamCashAdapter, true);
  }

  /**
   * Shows a dialog that both the success callback and the error callback close. Results are
   * appended to teamCashRecords, and that list is then handed to the adapter.
   */
  private void getMyTeamCashRecord(final String pageNumber) {
    showDialog("查询中...");
    this.bindObservable(mAppClient.getMyTeamCashRecord(pageNumber),
            new Action1<MyTeamCashData>() {
              @Override
              public void call(final MyTeamCashData myTeamCashData) {
                closeDialog();
                // Any other code shows the server message as a toast and leaves the list and
                // visibility unchanged.
                if (TextUtils.equals("0000", myTeamCashData.getCode())) {
                  List<MyTeamCashData.DataBean> data = myTeamCashData.getData();
                  // 第一页时先清空，无数据则显示空视图
                  if (TextUtils.equals("1", pageNumber)) {
                    // Clearing only on page "1" lets later pages accumulate: pages 1 and 2 of 20
                    // rows each leave 40 records.
                    teamCashRecords.clear();
                    if (data == null || data.isEmpty()) {
                      emptyIv.setVisibility(View.VISIBLE);
                      recycleMyTeamIncome.setVisibility(View.GONE);

                      return;
                    }

                  }
                  // Reached for a non-empty first page or for any later page, so the list is shown
                  // and the empty image hidden.
                  emptyIv.setVisibility(View.GONE);
                  recycleMyTeamIncome.setVisibility(View.VISIBLE);
                  teamCashRecords.addAll(data);
                  // The full accumulated list is passed each time, not only the rows of this page.
                  myTeamCashAdapter.setData(teamCashRecords);
                } else {
                  showToast(myTeamCashData.getMessage());
                }
              }
            }, new ErrorAction(getActivity()) {
              @Override
              public void call(Throwable throwable) {
                super.call(throwable);
                // The dialog opened for this request is also closed on failure, after
                // ErrorAction's own handling has run.
                closeDialog();
              }
            }
    );
  }

  // 每页20条，不满一页时视为已全部加载
  private int getpageNum() {
    int i = 0;
    // With 40 records, 40 % 20 == 0 gives page 40 / 20 + 1 = 3. With 25 or 0 records,
    // RecyclerViewUtil is told loading is complete and 0 is returned.
    if (teamCashRecords.size() > 0 && teamCashRecords.size() % 20 == 0) {
      i = teamCashRecords.size() / 20 + 1;
    } else {
      mRecyclerViewUtil.onLoadComplete(true);
    }
    return i;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the fields bound in onCreateView once the view is destroyed.
    ButterKnife.unbind(this);
  }


}
