/*
 * Shows the user's team as one unpaginated list fetched from mAppClient, falling back to the
 * llNoTeam layout when it is empty. onViewCreated requests the data and initView attaches
 * MyTeamAdapter. A successful response replaces teamData in full, hands it to the adapter and
 * switches which of the two views is visible. onClick, wired by the view binder, opens
 * CompleteInfoProjectIntroductionActivity with a page address.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyTeamAdapter;
import com.sylevo.cp365.caibodata.MyTeamData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoProjectIntroductionActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyTeamFragment extends BaseFragment {
  RecyclerView recycleMyTeam;
  LinearLayout llNoTeam;

  private MyTeamAdapter myTeamAdapter;
  /**
   * Holds only the rows of the latest successful response.
   */
  private List<MyTeamData.DataData> teamData = new ArrayList<>();
  /**
   * Starts empty, can be replaced from the "h5_url" argument, and is overwritten in onClick before
   * it is used.
   */
  private String qrH5Url = "";

  public MyTeamFragment() {
    // Required empty public constructor
  }

  /**
   * The URL goes into the argument Bundle under "h5_url" so that onCreate can read it again after
   * recreation.
   */
  public static MyTeamFragment newInstance(String h5Url) {
    MyTeamFragment fragment = new MyTeamFragment();
    Bundle args = new Bundle();
    args.putString("h5_url", h5Url);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      qrH5Url = getArguments().getString("h5_url");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_my_team, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getMyTeam();
    initView();
  }

  /**
   * Runs from the listener on iv_know_team. It replaces qrH5Url with a fixed address, whatever
   * newInstance supplied, and passes it as the "projectUrl" extra.
   */
  public void onClick() {

    qrH5Url = "http://m.app.example/shop/guize.shtml";
    Intent intent = new Intent(getActivity(), CompleteInfoProjectIntroductionActivity.class);
    intent.putExtra("projectUrl", qrH5Url);
    startActivity(intent);
  }

  private void initView() {
    recycleMyTeam.setLayoutManager(new LinearLayoutManager(getActivity()));
    myTeamAdapter = new MyTeamAdapter(getActivity());
    recycleMyTeam.setAdapter(myTeamAdapter);
  }

  private void getMyTeam() {
    showDialog("查询中...");
    this.bindObservable(mAppClient.getMyTeam(),
            new Action1<MyTeamData>() {
              @Override
              public void call(final MyTeamData myTeamData) {
                closeDialog();
                if (TextUtils.equals("0000", myTeamData.getCode())) {
                  // Clearing first makes each response replace the list rather than append to it,
                  // so a repeated call never duplicates rows.
                  teamData.clear();
                  teamData.addAll(myTeamData.getData());
                  myTeamAdapter.setData(teamData);
                  // The size check runs after setData, so an empty response also empties the
                  // adapter before the list is hidden.
                  if (teamData.size() == 0) {
                    llNoTeam.setVisibility(View.VISIBLE);
                    recycleMyTeam.setVisibility(View.GONE);
                  } else {
                    llNoTeam.setVisibility(View.GONE);
                    recycleMyTeam.setVisibility(View.VISIBLE);
                  }

                } else {
                  showToast(myTeamData.getMessage());
                }
              }
            }, new ErrorAction(getActivity()) {
              @Override
              public void call(Throwable throwable) {
                super.call(throwable);
                // Closes the dialog on failure too, after ErrorAction's own handling.
                closeDialog();
              }
            }
    );
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the views bound in onCreateView.
    ButterKnife.unbind(this);
  }

}
