/*
 * Loads the order list for the current user and opens a chat about an order when it is tapped. The
 * list is requested once on view creation; when the reply's code is 0000 its data replaces the
 * adapter's rows, otherwise the server message is shown as a toast. Tapping a row records the
 * order's product id as the app-wide chat id and asks the host activity, which must be a
 * BaseActivity, to start a chat with that row's user id, mobile and head image.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.CommunityOrderListAdapter;
import com.sylevo.cp365.caibodata.CommunityOrderListData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;

import rx.functions.Action1;

public class ListenOrderListFragment extends BaseFragment {

    RecyclerView recyclerview;
    private CommunityOrderListAdapter communityOrderListAdapter;
    private Context context;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragement_community_order_list, container, false);
        ButterKnife.bind(this, inflate);
        context = getActivity();
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        communityOrderListAdapter = new CommunityOrderListAdapter(context);
        recyclerview.setAdapter(communityOrderListAdapter);
        communityOrderListAdapter.setOnItemClickListener(new CommunityOrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CommunityOrderListData.DataBean dataBean) {
                // chatId is written before startTimChat is called, so it already holds this
                // product id when the chat starts.
                CaiboApp.getInstance().chatId = String.valueOf(dataBean.getPRODUCT_ID());
                ((BaseActivity) context).startTimChat(dataBean.getUSER_ID(), dataBean.getUSER_MOBILE(), dataBean.getUserHeadImg());
            }
        });
    }

    private void initData() {
        // There is no paging here: a single request fills the whole list, and failures go to the
        // shared ErrorAction.
        bindObservable(mAppClient.getNurseListener(getUserId()), new Action1<CommunityOrderListData>() {
            @Override
            public void call(CommunityOrderListData communityOrderListData) {
                if (TextUtils.equals("0000", communityOrderListData.getCode())) {
                    communityOrderListAdapter.setData(communityOrderListData.getData());
                } else {
                    showToast(communityOrderListData.getMessage());
                }
            }
        }, new ErrorAction(getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound list view when the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }

}
