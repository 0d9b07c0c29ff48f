/*
 * Shows the nurse service items fetched from the server as a checkable list and saves the chosen
 * codes back for the profile-completion activity. On view creation it reads earlier selections
 * from a JSON string in settings, requests the item list, marks saved codes as checked, and
 * attaches an adapter whose checkbox clicks toggle each item's isCheck flag. mList is the one list
 * shared by the fragment and the adapter. When the activity calls mCallBacl, the checked codes are
 * joined, put in the activity's map, written back to settings as JSON, and the activity view is
 * refreshed.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import rx.functions.Action1;

public class ServiceSettingNurseFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {
    @Bind(R.id.nurse_recyclerview)
    RecyclerView nurseRecyclerview;
    /**
     * Holds the server's items; the adapter reads it for count and binding, and isCheck on each
     * entry is the only record of what is selected.
     */
    ArrayList<OtherServiceData.DataEntity.OtherEntity> mList = new ArrayList<>();
    MyAdapter myAdapter;
    String code = "";
    /**
     * Saved profile fields parsed from settings in onViewCreated; only its userfuwu entry is read
     * here.
     */
    HashMap<String, String> map;
    String userfuwu = "";
    /**
     * Maps an item code to its icon; onBindViewHolder unboxes the lookup result, so each listed
     * code needs an entry put here by setImage.
     */
    private HashMap<String, Integer> imageNurseMap = new HashMap<>();
    /**
     * Codes split from the saved userfuwu string, used once the list arrives to pre-check matching
     * items.
     */
    ArrayList<String> selectedFuwu = new ArrayList<>();

    public void setImage() {
        imageNurseMap.put("001", R.drawable.nur001);
        imageNurseMap.put("002", R.drawable.nur002);
    }

    public static ServiceSettingNurseFragment newInstance() {
        return new ServiceSettingNurseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_setting_nurse, container, false);
    }
    /**
     * Rebuilds the string from scratch on each call by prepending each checked code and a comma,
     * so checking 001 then 002 gives "002,001,"; with nothing checked it returns an empty string.
     */
    public String getUserfuwu() {
        userfuwu="";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck == true) {
                userfuwu=mList.get(i).getCode()+","+userfuwu;
            }
        }
        return userfuwu;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String stringAttr = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        map = ((CompleteInfoActivity) getActivity()).jsonToMap(stringAttr);
        // Java's split drops trailing empty strings, so the trailing comma left by getUserfuwu
        // adds no empty code: "002,001," becomes 002 and 001.
        if (!StringUtil.checkNull(map.get("userfuwu"))) {
            selectedFuwu.clear();
            selectedFuwu.addAll(Arrays.asList(map.get("userfuwu").split(",")));
        }
        setImage();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        nurseRecyclerview.setLayoutManager(layoutManager);
        // The dialog is closed on every path below: both branches of the success callback and the
        // error callback.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getDoctorServiceData("002", "001"),
                new Action1<OtherServiceData>() {
                    @Override
                    public void call(OtherServiceData data) {
                        // Only code 0000 counts as success; any other code shows the server
                        // message and leaves the list unset.
                        if (data.getCode().equals("0000")) {
                            closeDialog();
                            mList.clear();
                            mList.addAll(data.getData().getOther());
                            // Restoring before the adapter is created means the first bind already
                            // shows the saved checks.
                            if (!StringUtil.checkNull(map.get("userfuwu"))){
                                restoreSelectedData(mList);
                            }
                            myAdapter = new MyAdapter();
                            nurseRecyclerview.setAdapter(myAdapter);
                            myAdapter.notifyDataSetChanged();
                            // The CheckBox has already flipped its own checked state when clicked,
                            // so this toggle keeps isCheck in step without rebinding the row.
                            myAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    if (mList.get(position).isCheck == true) {
                                        mList.get(position).isCheck = false;
                                    } else {
                                        mList.get(position).isCheck = true;
                                    }
                                }
                            });
                        } else {
                            closeDialog();
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck == true) {
                code += "," + mList.get(i).getCode();
            }
        }

    }

    /**
     * Only sets matching items to checked and never clears any, so saved codes with no match and
     * duplicate codes change nothing; an empty selection returns at once.
     */
    private void restoreSelectedData(ArrayList<OtherServiceData.DataEntity.OtherEntity> other) {
        if (selectedFuwu.size() == 0) {
            return;
        }
        for (int i = 0; i < selectedFuwu.size(); i++) {
            for (int j = 0; j < other.size(); j++) {
                if (selectedFuwu.get(i).equals(other.get(j).getCode())) {
                    other.get(j).isCheck = true;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void mCallBacl() {
        // Guards on the joined codes before saving; with nothing checked getUserfuwu returns an
        // empty string.
        if (StringUtil.checkNull(getUserfuwu())) {
            showToast("请选择服务项目");
            return;
        }
        CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
        new HashMap<String, String>();
        HashMap<String, String> map = completeInfoActivity.jsonToMap(CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, ""));
        // The activity's map is updated first so that the JSON written next, under the current
        // user's key, holds the new selection before updateView runs.
        completeInfoActivity.setVerifyUserInfoData("userfuwu", getUserfuwu());
        CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, completeInfoActivity.mapToJson(completeInfoActivity.getVerifyUserInfoMap()));
        completeInfoActivity.updateView();
    }

    /**
     * ButterKnife fills the annotated views from the inflated item layout in the constructor.
     */
    class NurseViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cb)
        CheckBox cb;
        @Bind(R.id.iv_head)
        ImageView ivHead;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_money)
        TextView tvMoney;

        public NurseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        public OnRecyclerViewItemClickListener mOnRecycleViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnRecycleViewListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_setting_nurse_recycleview_item, parent, false);
            return new NurseViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            NurseViewHolder nurseHolder = (NurseViewHolder) holder;
            nurseHolder.ivHead.setImageResource(imageNurseMap.get(mList.get(position).getCode()).intValue());

            nurseHolder.tvType.setText(mList.get(position).getName());
            nurseHolder.tvContent.setText(mList.get(position).getDescrip());
            nurseHolder.cb.setOnClickListener(this);
            // The position tag is what onClick reads back to tell the listener which item was
            // clicked.
            nurseHolder.cb.setTag(position);
            // Both states are set explicitly because a recycled holder keeps the checkbox state of
            // the item it showed before.
            if (mList.get(position).isCheck == true) {
                nurseHolder.cb.setChecked(true);
            } else {
                nurseHolder.cb.setChecked(false);
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onClick(View view) {
            if (mOnRecycleViewListener != null) {
                mOnRecycleViewListener.onItemClick(view, (int) view.getTag());
            }
        }
    }
}
