/*
 * Lists the care services returned by the server and, when a row is tapped, stores that row's
 * service code in the hosting CompleteInfoActivity. onViewCreated fills the icon map, sets a
 * vertical layout and requests service data with the arguments "004" and "001". The success action
 * replaces mList from getData().getOther() and attaches a new MyAdapter whose listener sets switch
 * type 4, stores the tapped code under "userfuwu" and calls updateView. Failures go only to
 * ErrorAction's handling. MyAdapter fills five views per row from mList and reports taps by a
 * position tag.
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

public class ServiceSettingCareFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {

    /**
     * The target of ServiceSettingCareFragment$$ViewBinder, which finds it by the id
     * care_recyclerview.
     */
    RecyclerView mRecyclerview;

    /**
     * Rows shown by MyAdapter and the source of the code stored on a tap; replaced in full on each
     * response.
     */
    ArrayList<OtherServiceData.DataEntity.OtherEntity> mList = new ArrayList<>();
    MyAdapter myAdapter;

    /**
     * Row icon per service code; every code returned needs an entry, since onBindViewHolder
     * unboxes the lookup to an int resource.
     */
    private HashMap<String, Integer> imageCareMap = new HashMap<>();

    /**
     * Runs on every onViewCreated; the same keys are overwritten, so the map keeps three entries.
     */
    public void setImage() {
        imageCareMap.put("001", R.drawable.care001);
        imageCareMap.put("002", R.drawable.care002);
        imageCareMap.put("003", R.drawable.care003);
    }

    /**
     * Required by CompleteInfoActivity.OnButtonClick; this fragment takes no action on it.
     */
    @Override
    public void mCallBacl() {

    }

    public static ServiceSettingCareFragment newInstance() {
        return new ServiceSettingCareFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_setting_care, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setImage();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // Unlike the accompanying list, this success action shows no progress dialog and reads
        // getData().getOther() without checking a result code.
        bindObservable(mAppClient.getDoctorServiceData("004", "001"),
                new Action1<OtherServiceData>() {
                    @Override
                    public void call(OtherServiceData other) {
                        mList.clear();
                        mList.addAll(other.getData().getOther());
                        // A new adapter per response; onClick null-checks the listener, so a tap
                        // before it is set is ignored.
                        myAdapter = new MyAdapter();
                        mRecyclerview.setAdapter(myAdapter);
                        myAdapter.notifyDataSetChanged();
                        myAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                // The cast requires the host activity to be CompleteInfoActivity.
                                CompleteInfoActivity completeInfoActivity = (CompleteInfoActivity) getActivity();
                                completeInfoActivity.setSwitchType(4);
                                // Sends only the tapped row's code: with codes "001", "002",
                                // "003", tapping position 1 stores "002" with no comma.
                                completeInfoActivity.setVerifyUserInfoData("userfuwu", mList.get(position).getCode());
                                completeInfoActivity.updateView();
                            }
                        });

                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        // Failure handling is left to ErrorAction; mList and any adapter already
                        // set stay unchanged.
                        super.call(throwable);

                    }
                });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds a care row's icon and its type, experience, price and content texts, bound by
     * ButterKnife.bind in the constructor.
     */
    class AccompanyingViewHolder extends RecyclerView.ViewHolder {
        ImageView serviceCareIv;
        TextView serviceCareTvType;
        TextView serviceCareTvExperience;
        TextView serviceCareTvMoney;
        TextView serviceCareTvContent;

        public AccompanyingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Serves as the click listener for every row and reads the tapped position from the row's tag.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

        public OnRecyclerViewItemClickListener mOnRecycleViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnRecycleViewListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_setting_care_recycleview_item, parent, false);
            view.setOnClickListener(this);
            return new AccompanyingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AccompanyingViewHolder accompanyingViewHolder = (AccompanyingViewHolder) holder;
            // The icon comes from imageCareMap by the row's code; the lines below fill name,
            // experience, price and description.
            accompanyingViewHolder.serviceCareIv.setImageResource(imageCareMap.get(mList.get(position).getCode()));
            accompanyingViewHolder.serviceCareTvType.setText(mList.get(position).getName());
            accompanyingViewHolder.serviceCareTvExperience.setText(mList.get(position).getExperience());
            accompanyingViewHolder.serviceCareTvMoney.setText(mList.get(position).getPrice());
            accompanyingViewHolder.serviceCareTvContent.setText(mList.get(position).getDescrip());
            // Reset on each bind, so a recycled row reports the position it currently shows.
            holder.itemView.setTag(position);

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        @Override
        public void onClick(View v) {
            // A tap with no listener does nothing; the tag holds the Integer position set in
            // onBindViewHolder.
            if (null != mOnRecycleViewListener) {
//                根据Tag来得到点击的是哪个view
                mOnRecycleViewListener.onItemClick(v, (int) v.getTag());
            }
        }
    }

    /**
     * Called from MyAdapter.onClick with the tapped row view and its tagged position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int position);
    }
}
