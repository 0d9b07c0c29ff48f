/*
 * Shows the roles a user can register as, loaded from the server, and records the tapped role in
 * the hosting CompleteInfoActivity. onViewCreated calls initView, which sets up the list and its
 * tap handler, and then doRefreshData, which fills mList and refreshes the adapter. A tap maps the
 * role code to a "userpartid" entry and a switch type on the activity. It wipes previously entered
 * profile fields when the role changes, asks the server to verify some codes, and then calls
 * updateView. The code assumes its activity is a CompleteInfoActivity and registers itself as that
 * activity's button-click listener on each resume.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.SelectRoleData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.ui.activity.EmployInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class WhichTypeIamNewFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {
    /**
     * The rows the adapter shows; positions passed to the tap handler index into this list.
     */
    private ArrayList<SelectRoleData.DataEntity> mList = new ArrayList<>();
    /**
     * Holds the server's latest role list before it is copied row by row into mList.
     */
    private ArrayList<SelectRoleData.DataEntity> mOldList = new ArrayList<>();
    /**
     * Role codes as they arrive in SelectRoleData entries; the tap handler and onBindViewHolder
     * both match on them, so a new code must be added in both places.
     */
    public static final String DOCTOR = "001";
    public static final String NURSE = "002";
    public static final String PEIZHEN = "003";
    public static final String HUGONG = "004";
    public static final String YUESAO = "005";
    public static final String CUIRUSHI = "006";
    public static final String FOREIGN_EXPERTS = "007";
    public static final String DELIVERY_MEMBER = "008";
    public static final String DRUGSTORE = "009";
    public static final String PUBLIC_YINGYANGSHI = "012";
    public static final String HEALTH_ANMOSHI = "013";
    public static final String HEALTH_GUANLISHI = "014";
    public static final String REHABILITATION_ZHILIAOSHI = "015";
    public static final String BEAUTICIAN = "016";
    public static final String COSMETIC = "017";
    /**
     * Set by the ViewBinder from include_recyclerview before onViewCreated uses it.
     */
    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_which_type_iam_new, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        doRefreshData();
    }

    /**
     * Created in initView; doRefreshData calls notifyDataSetChanged on it once data arrives, so
     * initView must run first, as onViewCreated ensures.
     */
    MyAdapter myAdapter;

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        myAdapter = new MyAdapter();
        mRecyclerView.setAdapter(myAdapter);
        // The adapter calls this with the position stored as the tapped row's tag, so
        // mList.get(position) is the tapped role.
        myAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
                // Clears the entered profile data only when a role was already chosen and the
                // tapped one differs; for example, a stored "001" and a tap on "003" clears it,
                // while a first pick or a repeat tap on "001" keeps it.
                if (!TextUtils.isEmpty(activity.getVerifyUserInfoMap().get("userpartid")) && !activity.getVerifyUserInfoMap().get("userpartid").equals(mList.get(position).getCode())) {
                    cleanData();
                }
                if (DOCTOR.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", DOCTOR);
                    // Switch types group the roles: 1 for DOCTOR, 3 for PEIZHEN, 4 for HUGONG,
                    // YUESAO, CUIRUSHI, DELIVERY_MEMBER and DRUGSTORE, 5 for FOREIGN_EXPERTS, 6
                    // for codes 012 to 015, and 7 for BEAUTICIAN and COSMETIC.
                    activity.setSwitchType(1);
                    // Only DOCTOR, CUIRUSHI and codes 012 to 015 trigger the server-side
                    // verification; the other roles just set the local values.
                    verifyUserRoleCode(DOCTOR);
                } else if (NURSE.equals(mList.get(position).getCode())) {
                    // NURSE opens EmployInfoActivity instead of setting a userpartid, so the
                    // stored role stays as it was, even though cleanData may already have run
                    // above.
                    Intent intent = new Intent(getActivity(), EmployInfoActivity.class);
                    startActivity(intent);
                    // Returning here skips updateView, so the activity's form is not redrawn for
                    // this role.
                    return;
                } else if (PEIZHEN.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", PEIZHEN);
                    activity.setSwitchType(3);
                } else if (HUGONG.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", HUGONG);
                    activity.setSwitchType(4);
                } else if (YUESAO.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", YUESAO);
                    activity.setSwitchType(4);
                } else if (CUIRUSHI.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", CUIRUSHI);
                    activity.setSwitchType(4);
                    verifyUserRoleCode(CUIRUSHI);
                } else if (FOREIGN_EXPERTS.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", FOREIGN_EXPERTS);
                    activity.setSwitchType(5);
                } else if (DELIVERY_MEMBER.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", DELIVERY_MEMBER);
                    activity.setSwitchType(4);
                } else if (DRUGSTORE.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", DRUGSTORE);
                    activity.setSwitchType(4);
                } else if (PUBLIC_YINGYANGSHI.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", PUBLIC_YINGYANGSHI);
                    activity.setSwitchType(6);
                    verifyUserRoleCode(PUBLIC_YINGYANGSHI);
                } else if (HEALTH_ANMOSHI.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", HEALTH_ANMOSHI);
                    activity.setSwitchType(6);
                    verifyUserRoleCode(HEALTH_ANMOSHI);
                } else if (HEALTH_GUANLISHI.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", HEALTH_GUANLISHI);
                    activity.setSwitchType(6);
                    verifyUserRoleCode(HEALTH_GUANLISHI);
                } else if (REHABILITATION_ZHILIAOSHI.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", REHABILITATION_ZHILIAOSHI);
                    activity.setSwitchType(6);
                    verifyUserRoleCode(REHABILITATION_ZHILIAOSHI);
                } else if (BEAUTICIAN.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", BEAUTICIAN);
                    activity.setSwitchType(7);
                } else if (COSMETIC.equals(mList.get(position).getCode())) {
                    activity.setVerifyUserInfoData("userpartid", COSMETIC);
                    activity.setSwitchType(7);
                }
                // Runs for every code except NURSE, including codes that match no branch; in that
                // case the activity is redrawn with its previous values.
                activity.updateView();
            }
        });
    }

    /**
     * Fetches the role list. The success action either fills the list or shows the server message,
     * and the error action passes the throwable to ErrorAction; both close the progress dialog
     * opened first.
     */
    private void doRefreshData() {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getSelectRoleData(),
                new Action1<SelectRoleData>() {
                    @Override
                    public void call(SelectRoleData selectRoleData) {
                        closeDialog();
                        // Only the "0000" reply code takes the copy path; any other code shows the
                        // reply's message as a toast and leaves the current rows untouched.
                        if (selectRoleData.getCode().equals("0000")) {
                            mList.clear();
                            mOldList.clear();
                            // Both lists are cleared first, so a repeated fetch replaces the rows
                            // instead of adding to them.
                            mOldList.addAll(selectRoleData.getData());
                            if (mOldList.size() > 0) {
                                for (int i = 0; i < mOldList.size(); i++) {
                                    mList.add(mOldList.get(i));
                                }
                            }

                            // Posts the refresh to the main thread, so the adapter is notified
                            // there wherever the callback is delivered.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    myAdapter.notifyDataSetChanged();
                                }
                            });


                        } else {
                            showToast(selectRoleData.getMessage());
                        }
                    }
                }, new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        // Lets ErrorAction handle the failure first, then dismisses the dialog
                        // opened in doRefreshData.
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows one card per mList entry and forwards row taps to the listener set in initView. It
     * works through the position it stores as each row view's tag.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
        /**
         * Stays null until setOnItemClickListener runs, and onClick ignores taps while it is null.
         */
        public OnRecyclerViewItemClickListener mOnRecycleViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            mOnRecycleViewListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_which_type_iam_new, parent, false);
            // One shared listener is attached per created row view; the adapter itself receives
            // every row tap.
            view.setOnClickListener(this);
            return new NewViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder is the only place holders are created, and
            // it always returns a NewViewHolder.
            NewViewHolder viewHolder = ((NewViewHolder) holder);
            viewHolder.tvName.setText(mList.get(position).getName());
            viewHolder.tvContent.setText(mList.get(position).getDescrip());
            // The same code sets the head icon and the card background; a code that matches none
            // of these checks changes neither of them.
            if (DOCTOR.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam001);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.doctor_bg);
            }
            if (NURSE.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam002);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.nurse_bg);
            }
            if (PEIZHEN.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam003);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.accompanying_bg);
            }
            if (HUGONG.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam004);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.care_bg);
            }
            if (YUESAO.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam005);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.yuesao_bg);
            }
            if (CUIRUSHI.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam006);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.cuirushi_bg);
            }
            if (FOREIGN_EXPERTS.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.experts_head);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.experts_bg);
            }
            if (DELIVERY_MEMBER.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam008);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.delivery_bg);
            }
            if (DRUGSTORE.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam009);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.drugstore_bg);
            }
            if (PUBLIC_YINGYANGSHI.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam012);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.dietitian_bg);
            }
            if (HEALTH_ANMOSHI.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam013);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.healthcare_bg);
            }
            if (HEALTH_GUANLISHI.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam014);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.healthy_bg);
            }
            if (REHABILITATION_ZHILIAOSHI.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam015);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.rehabilitation_bg);
            }
            if (BEAUTICIAN.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam016);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.beautician_bg);
            }
            if (COSMETIC.equals(mList.get(position).getCode())) {
                viewHolder.ivHead.setImageResource(R.drawable.iam017);
                viewHolder.ll_bg.setBackgroundResource(R.drawable.cosmetic_bg);
            }
            // Rewritten on every bind, so a recycled view reports the position it currently shows,
            // not the position it was created for.
            viewHolder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            // Zero until the first successful fetch, so the list stays empty while loading or
            // after a failed load.
            return mList.size();
        }

        @Override
        public void onClick(View v) {
            if (null != mOnRecycleViewListener) {
                // The tag is always an Integer because onBindViewHolder sets it before any row can
                // be tapped.
                mOnRecycleViewListener.onItemClick(v, (int) v.getTag());
            }
        }
    }

    /**
     * Holds the four views of one role card, which ButterKnife fills from the item layout.
     */
    class NewViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvContent;
        ImageView ivHead;
        LinearLayout ll_bg;

        public NewViewHolder(View itemView) {
            super(itemView);
            // Fills tvName, tvContent, ivHead and ll_bg from item_recycler_which_type_iam_new.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Lets the adapter report taps by position without knowing what the fragment does with them.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position);
    }


    @Override
    public void mCallBacl() {

    }

    /**
     * Resets the profile entries collected for the previous role to empty strings, replaces the
     * picture map with an empty one, and blanks the stored picture setting of the current account.
     * The item handler calls this before it records a different role.
     */
    public void cleanData(){
        CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
        activity.setVerifyUserInfoData("goodat", "");
        activity.setVerifyUserInfoData("edubackground", "");
        activity.setVerifyUserInfoData("hospitalName", "");
        activity.setVerifyUserInfoData("hospital", "");
        activity.setVerifyUserInfoData("departmentName", "");
        activity.setVerifyUserInfoData("department", "");
        activity.setVerifyUserInfoData("treatmentName", "");
        activity.setVerifyUserInfoData("treatment", "");
        activity.setVerifyUserInfoData("hospitalNameAcc", "");
        activity.setVerifyUserInfoData("registerHospital", "");
        activity.setVerifyUserInfoData("experienced", "");
        activity.setVerifyUserInfoData("nativePlace", "");
        activity.setVerifyUserInfoData("address", "");
        activity.setVerifyUserInfoData("userfuwu", "");
        activity.setVerifyUserInfoData("userzhicheng", "");
        activity.setVerifyUserInfoData("nickName", "");
        activity.setVerifyUserInfoData("drugstoreaddress", "");
        activity.setVerifyUserInfoData("doornum", "");
        activity.setVerifyUserInfoData("addressLatitudeLongitude", "");
        activity.setVerifyUserInfoData("level", "");
        activity.setVerifyUserInfoData("levelName", "");
        activity.setVerifyUserInfoData("introduction", "");
        activity.setPicUrlList(new HashMap<>());
        // The setting key is per account, formed from the fixed prefix plus the current user id.
        CaiboSetting.setStringAttr(getActivity(), "completeinfozhichengpic" + CaiboApp.getInstance().getCurrentAccount().userId, "");
    }

    /**
     * Asks the server to check the role code for the current user and, on a "0000" reply, stores
     * the code as the activity's role code. Other replies leave it unchanged, and errors go to
     * ErrorAction.
     */
    public void verifyUserRoleCode(String code){
        bindObservable(mAppClient.verifyUserRoleCode(getUserId(), code), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if (baseData.getCode().equals("0000")) {
                    CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
                    // The reply arrives later, so the code is stored only if the user still has
                    // this role selected; for example, if a user taps DOCTOR and then "012" before
                    // the reply, the "001" reply is dropped.
                    if (code.equals(activity.getVerifyUserInfoMap().get("userpartid"))) {
                        activity.setRoleCode(code);
                    }
                }
            }
        }, new ErrorAction(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is null while the fragment is detached; the check avoids the
        // IllegalStateException that requireActivity would throw then.
        if (getActivity() != null) {
            CompleteInfoActivity activity = (CompleteInfoActivity) requireActivity();
            // Registered on every resume, so the activity's button callbacks reach this fragment
            // whenever it is shown again.
            activity.setButtonClick(this);
        }
    }
}
