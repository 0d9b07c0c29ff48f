/*
 * Shows team member records from mAppClient in a RecyclerView, with an empty-state image when the
 * first page has none. onViewCreated requests page "1", then initView attaches MyTeamMemberAdapter
 * and a RecyclerViewUtil. A successful response is appended to teamMembers, the accumulated list
 * goes to the adapter, and list and image visibility are switched. getpageNum computes a next page
 * number from the record count, using 20 records per page.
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
import com.sylevo.cp365.adapter.MyTeamMemberAdapter;
import com.sylevo.cp365.caibodata.MyTeamMemberData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyTeamMemberFragment extends BaseFragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  RecyclerView recycleMyTeamIncome;
  ImageView emptyIv;
  private String mParam1;
  private String mParam2;
  private MyTeamMemberAdapter myTeamMemberAdapter;
  private RecyclerViewUtil mRecyclerViewUtil;
  /**
   * Holds every page received since the last first-page load, and is cleared only when page "1"
   * arrives.
   */
  private List<MyTeamMemberData.DataBean> teamMembers = new ArrayList<>();
  /**
   * Both callbacks are empty, so RecyclerViewUtil triggers no refresh or further load for this
   * list.
   */
  RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {


    @Override
    public void doRefresh() {
    }

    @Override
    public void doLoadMore() {
    }
  };

  public MyTeamMemberFragment() {
    // Required empty public constructor
  }

  /**
   * The arguments Bundle keeps both values across recreation through the empty constructor.
   */
  public static MyTeamMemberFragment newInstance(String param1, String param2) {
    MyTeamMemberFragment fragment = new MyTeamMemberFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments both params stay null.
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_income, container, false);
    // Fills recycleMyTeamIncome and emptyIv; both remain null until this runs.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The callback of this first-page request writes to myTeamMemberAdapter, which initView
    // creates next.
    getMyTeamMemberRecord("1");
    initView();
  }


  private void initView() {
    recycleMyTeamIncome.setLayoutManager(new LinearLayoutManager(getActivity()));
    myTeamMemberAdapter = new MyTeamMemberAdapter(getActivity());
    recycleMyTeamIncome.setAdapter(myTeamMemberAdapter);
    mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, recycleMyTeamIncome, myTeamMemberAdapter, true);
  }

  /**
   * Shows a dialog that both callbacks close. Results are kept in teamMembers, and that list is
   * given to the adapter.
   */
  private void getMyTeamMemberRecord(final String pageNumber) {
    showDialog("查询中...");
    this.bindObservable(mAppClient.getMyTeamMemberRecord(pageNumber),
            new Action1<MyTeamMemberData>() {
              @Override
              public void call(final MyTeamMemberData myTeamMemberData) {
                closeDialog();
                // Any other code shows the server message and leaves the list as it was.
                if (TextUtils.equals("0000", myTeamMemberData.getCode())) {
                  List<MyTeamMemberData.DataBean> data = myTeamMemberData.getData();
                  // 第一页时先清空，无数据则显示空视图
                  if (TextUtils.equals("1", pageNumber)) {
                    // Clearing only for page "1" lets later pages add up: two full pages leave 40
                    // members.
                    teamMembers.clear();
                    if (data == null || data.isEmpty()) {
                      emptyIv.setVisibility(View.VISIBLE);
                      recycleMyTeamIncome.setVisibility(View.GONE);

                      return;
                    }

                  }
                  // Reached for a non-empty first page or any later page, so the list becomes
                  // visible.
                  emptyIv.setVisibility(View.GONE);
                  recycleMyTeamIncome.setVisibility(View.VISIBLE);
                  teamMembers.addAll(data);
                  // The whole accumulated list is given to the adapter, not only this page.
                  myTeamMemberAdapter.setData(teamMembers);
                } else {
                  showToast(myTeamMemberData.getMessage());
                }
              }
            }, new ErrorAction(getActivity()) {
              @Override
              public void call(Throwable throwable) {
                super.call(throwable);
                // Closes the dialog on failure as well, after ErrorAction's handling.
                closeDialog();
              }
            }
    );
  }

  // 每页20条，不满一页时视为已全部加载
  private int getpageNum() {
    int i = 0;
    // 60 members give 60 % 20 == 0 and next page 4. 45 or 0 members mark loading complete and
    // return 0.
    if (teamMembers.size() > 0 && teamMembers.size() % 20 == 0) {
      i = teamMembers.size() / 20 + 1;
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
