/*
 * Shows a single-choice list of service entries fetched from the app client and passes the chosen
 * entry's code to the hosting CompleteInfoActivity. On each resume the fragment registers itself
 * as the activity's button callback and reloads the list, building a new adapter from the
 * response. Tapping a row's checkbox records that position in the adapter, redraws so only that
 * row is checked, and stores the entry's code in mcheckJporAm. When the activity's button fires,
 * mCallBacl merges the saved per-user JSON into the activity's map, writes the chosen code under
 * two keys, saves the JSON back and asks the activity to refresh.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.customview.DividerItemDecoration;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

//聘请外国专家
public class EmployedInfoForeignExpertsFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick{
    /**
     * Filled by the generated view binder from the include_recyclerview id and set back to null on
     * unbind.
     */
    RecyclerView mRecyclerView;
    MyAdapter mAdapter;
    /**
     * The adapter receives this same list object, so clearing and refilling it here changes what
     * the adapter shows.
     */
    ArrayList<OtherServiceData.DataEntity.OtherEntity> mlist = new ArrayList();


    public EmployedInfoForeignExpertsFragment() {
        // Required empty public constructor
    }

    public static EmployedInfoForeignExpertsFragment newInstance() {
        return new EmployedInfoForeignExpertsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_employed_info_foreign_experts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs from onResume, so it repeats each time the fragment comes back; the count check stops a
     * second divider being stacked on later resumes, while the layout manager is simply replaced.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        }
        bindObservable(mAppClient.getDoctorServiceData("007", "001"), new Action1<OtherServiceData>() {
            @Override
            public void call(OtherServiceData otherServiceData) {
                // Clearing first makes a reload replace the entries from the previous resume
                // instead of appending to them.
                mlist.clear();
                mlist.addAll(otherServiceData.getData().getOther());
                // Each response gets a fresh adapter whose selectedPosition starts at -1, so no
                // row shows as checked after a reload, while mcheckJporAm keeps its earlier value.
                mAdapter = new MyAdapter(getActivity(), mlist);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The index must be set before the redraw, because onBindViewHolder checks
                        // only the row whose position equals it and unchecks every other row; for
                        // example, tapping row 2 after row 0 leaves row 2 as the only checked box.
                        mAdapter.setSelectedPosition(position);
                        mAdapter.notifyDataSetChanged();
                        // This is the value that mCallBacl later checks and saves.
                        mcheckJporAm=mlist.get(position).getCode();
                        mlist.get(position).isCheck=true;
                    }
                });
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }


    private void getData() {

    }

    @Override
    public void mCallBacl() {
        if(StringUtil.checkNull(mcheckJporAm)){
            showToast("请选择");
            return;
        }
        // The cast relies on the host being CompleteInfoActivity, the same assumption made in
        // onResume.
        CompleteInfoActivity mainActivity = (CompleteInfoActivity) getActivity();
          HashMap<String, String> jsonMap = new HashMap<>();
        // Saved info is kept per account: the preference key is a fixed prefix plus the current
        // user id, read with an empty default.
        String json = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        jsonMap = mainActivity.jsonToMap(json);

        // Previously saved fields are copied into the activity's map first, so the two entries set
        // next overwrite any older values under the same keys.
        mainActivity.getVerifyUserInfoMap().putAll(jsonMap);
        mainActivity.setVerifyUserInfoData("userfuwu", mcheckJporAm);
        mainActivity.setVerifyUserInfoData("userzhicheng", mcheckJporAm);

        // The same code goes under both keys in the persisted JSON as well as in the activity's
        // map, which keeps the two in step.
        jsonMap.put("userfuwu", mcheckJporAm);
        jsonMap.put("userzhicheng", mcheckJporAm);
        json = mainActivity.mapToJson(jsonMap);
        CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, json);
        // The refresh runs only after the updated JSON has been written.
        mainActivity.updateView();
    }

    /**
     * Code of the selected entry; it stays empty until a row is tapped.
     */
    String mcheckJporAm = "";

    /**
     * Draws one checkbox row per entry and tracks a single selected index; it is also the click
     * listener for every checkbox and forwards the tapped row's position to the registered
     * listener.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        Context mContext;
        ArrayList<OtherServiceData.DataEntity.OtherEntity> mlist = new ArrayList();
        public LayoutInflater mInflater;
        public OnRecyclerViewItemClickListener mOnRecycleViewListener = null;

        // 记录当前选中的position
        public int selectedPosition = -1;

        public MyAdapter(Context context, ArrayList<OtherServiceData.DataEntity.OtherEntity> group) {
            this.mlist = group;
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
            this.mOnRecycleViewListener = onItemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.employedinfo_foreign_recycleview_item, parent, false);

            return new NurseViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            NurseViewHolder mHolder = (NurseViewHolder) holder;
            OtherServiceData.DataEntity.OtherEntity order = mlist.get(position);
            mHolder.tvType.setText(order.getName());
            mHolder.tvContent.setText(order.getDescrip());
            mHolder.cb.setOnClickListener(this);
            // The position is stored as the tag because the one shared onClick has no other way to
            // tell which row was tapped; it is reset on every bind, so recycled views carry their
            // current position.
            mHolder.cb.setTag(position);
            // isCheck is rewritten on each bind to match selectedPosition, and -1 leaves every row
            // unchecked.
            if (selectedPosition == position) {
                mHolder.cb.setChecked(true);
                order.isCheck = true;
            } else {
                mHolder.cb.setChecked(false);
                order.isCheck = false;
            }

        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        @Override
        public void onClick(View view) {
            // Without a listener, taps are ignored; initView sets one right after creating the
            // adapter.
            if (mOnRecycleViewListener != null) {
                mOnRecycleViewListener.onItemClick(view, (int) view.getTag());
            }
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The three views are bound from the item layout by ButterKnife in the constructor.
     */
    class NurseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb)
        CheckBox cb;
        @Bind(R.id.tvType)
        TextView tvType;
        @Bind(R.id.tvContent)
        TextView tvContent;

        public NurseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers this fragment as the handler the activity's button calls, then loads the list;
        // both steps repeat on every resume.
        if (getActivity() != null)
            ((CompleteInfoActivity) requireActivity()).setButtonClick(this);

        initView();
    }
}
