/*
 * Shows the accompanying services returned by the server as a vertical list, and when any row is
 * tapped reports the services to the hosting CompleteInfoActivity. onViewCreated fills the icon
 * map, sets the layout manager, opens a progress dialog and requests service data with the
 * arguments "003" and "001". A response with code "0000" replaces mList and attaches a new
 * MyAdapter with a click listener; any other code shows the server message. MyAdapter tags each
 * row with its position, and its onClick passes that position to the listener. The listener sets
 * switch type 3, joins the codes of every entry in mList into userfuwu, stores it and calls
 * updateView.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class ServiceSettingAccompanyingFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    /**
     * Set when ButterKnife.bind runs in onCreateView, and set back to null by ButterKnife.unbind
     * in onDestroyView.
     */
    RecyclerView accompanyingRecyclerview;

    /**
     * Rows shown by MyAdapter; cleared and refilled on each successful response, and read again
     * when the click listener builds userfuwu.
     */
    ArrayList<OtherServiceData.DataEntity.OtherEntity> mList = new ArrayList<>();
    MyAdapter myAdapter;

    /**
     * Row icon per service code; every code the server returns needs an entry, because
     * onBindViewHolder unboxes the lookup to an int resource.
     */
    private HashMap<String, Integer> imageeAccMap = new HashMap<>();

    /**
     * Runs on every onViewCreated; repeated puts overwrite the same keys, so the map does not
     * grow.
     */
    public void setImage() {
        imageeAccMap.put("001", R.drawable.acc001);
        imageeAccMap.put("002", R.drawable.acc002);
    }

    /**
     * Comma-joined service codes sent to the activity under the key "userfuwu"; reset to empty
     * before each rebuild.
     */
    String userfuwu = "";

    /**
     * Required by CompleteInfoActivity.OnButtonClick; this fragment takes no action when it is
     * called.
     */
    @Override
    public void mCallBacl() {

    }

    public static ServiceSettingAccompanyingFragment newInstance() {
        return new ServiceSettingAccompanyingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_setting_accompanying, container, false);
        // Assigns accompanyingRecyclerview before onViewCreated sets its layout manager.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setImage();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        accompanyingRecyclerview.setLayoutManager(linearLayoutManager);
        // Stays open until closeDialog runs in either the success or the error action.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getDoctorServiceData("003", "001"),
                new Action1<OtherServiceData>() {
                    @Override
                    public void call(OtherServiceData other) {
                        closeDialog();
                        // Only "0000" counts as success; for any other code, mList and the adapter
                        // keep whatever they held before.
                        if (other.getCode().equals("0000")) {
                            mList.clear();
                            mList.addAll(other.getData().getOther());
                            // A new adapter is made for each response; onClick null-checks the
                            // listener, so a tap before setOnItemClickListener is ignored.
                            myAdapter = new MyAdapter();
                            accompanyingRecyclerview.setAdapter(myAdapter);
                            myAdapter.notifyDataSetChanged();
                            myAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    // The cast requires the host activity to be
                                    // CompleteInfoActivity.
                                    CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
                                    completeInfoActivity.setSwitchType(3);
                                    userfuwu = "";
                                    // Codes are prepended, each followed by a comma
                                    for (int i = 0; i < mList.size(); i++) {
                                        // For codes "001" then "002" the loop yields "001," and
                                        // then "002,001,", so the last code comes first and a
                                        // comma always trails.
                                        userfuwu = mList.get(i).getCode() + "," + userfuwu;
                                    }

                                    completeInfoActivity.setVerifyUserInfoData("userfuwu", userfuwu);
                                    completeInfoActivity.updateView();
                                }
                            });

                        } else {
                            showToast(other.getMessage());
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        // Lets ErrorAction handle the failure, then closes the dialog opened
                        // before the request.
                        super.call(throwable);
                        closeDialog();

                    }
                });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls accompanyingRecyclerview so the fragment holds no reference to the destroyed view.
        ButterKnife.unbind(this);
    }

    /**
     * Holds one row's icon, header and content views, bound by ButterKnife.bind in the
     * constructor.
     */
    class AccompanyingViewHolder extends RecyclerView.ViewHolder {
        ImageView serviceAccompanyingIv;
        TextView serviceAccompanyingTvheader;
        TextView serviceAccompanyingTvcontent;

        public AccompanyingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The adapter itself is the click listener for every row; the row's tag tells onClick which
     * position was tapped.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        public OnRecyclerViewItemClickListener mOnRecycleViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnRecycleViewListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_setting_accompanying_recycleview_item, parent, false);
            view.setOnClickListener(this);
            return new AccompanyingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AccompanyingViewHolder accompanyingViewHolder = (AccompanyingViewHolder) holder;
            // Icon comes from imageeAccMap by the row's code; the header shows the name and the
            // content shows the description.
            accompanyingViewHolder.serviceAccompanyingIv.setImageResource(imageeAccMap.get(mList.get(position).getCode()));
            accompanyingViewHolder.serviceAccompanyingTvheader.setText(mList.get(position).getName());
            accompanyingViewHolder.serviceAccompanyingTvcontent.setText(mList.get(position).getDescrip());
            // Rebinding resets the tag, so a recycled row moved from position 1 to position 4
            // reports 4.
            holder.itemView.setTag(position);

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onClick(View v) {
            // A tap with no listener set does nothing; the tag read below is the Integer stored in
            // onBindViewHolder.
            if (null != mOnRecycleViewListener) {
//                根据Tag来得到点击的是哪个view
                mOnRecycleViewListener.onItemClick(v, (int) v.getTag());
            }
        }
    }

    /**
     * Called from MyAdapter.onClick with the tapped row view and the position taken from its tag.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position);
    }
}
