/*
 * Switches between two child appointment lists, one created with "0" and one with "1", under tabs
 * that live in the host MainActivity rather than in this fragment's layout. onAttach keeps the
 * host, and onViewCreated builds both children, then borrows the host's selector background and
 * two tab labels and wires their clicks. The not-handle label calls unhandleOnClick and the
 * have-handle label calls handleOnClick, and each of these swaps the visible child through
 * switchFragment and restyles the tabs. fragmentList fixes the indexes: 0 is the "0" child and 1
 * is the "1" child.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAppointFragment extends BaseFragment {

    private MainActivity activity = ((MainActivity) getActivity());
    private HandleAppointFragment handleAppointFragment;
    private HandleAppointFragment unhandleAppointFragment;

    private FragmentTransaction transaction;
    private List<HandleAppointFragment> fragmentList;
    private int currentIndex = 0;
    private LinearLayout make_appointment_ll_selector;
    private TextView make_appointment_tv_not_handle;
    public TextView make_appointment_tv_have_handle;
    /**
     * Host kept by onAttach, which runs before onViewCreated reads the tab views from it.
     */
    private MainActivity activitys;


    /**
     * Shows index 1, the "1" child, hides index 0, then marks the right tab as selected by its
     * background and text colors.
     */
    void handleOnClick() {
        switchFragment(0, 1);
        make_appointment_ll_selector.setBackgroundResource(R.drawable.icon_make_appointment_right_select);
        make_appointment_tv_not_handle.setTextColor(getActivity().getResources().getColor(R.color.text_all_green));
        make_appointment_tv_have_handle.setTextColor(getActivity().getResources().getColor(R.color.text_all_white));
        make_appointment_tv_not_handle.setText("未完成预约");
    }

    /**
     * Shows index 0, the "0" child, hides index 1, and marks the left tab as selected.
     */
    void unhandleOnClick() {
        switchFragment(1, 0);
        make_appointment_ll_selector.setBackgroundResource(R.drawable.icon_make_appointment_left_select);
        make_appointment_tv_have_handle.setTextColor(getActivity().getResources().getColor(R.color.text_all_green));
        make_appointment_tv_not_handle.setTextColor(getActivity().getResources().getColor(R.color.text_all_white));
        make_appointment_tv_have_handle.setText("已完成预约");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_make_appointment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        //初始化select定位
        make_appointment_ll_selector = activitys.make_appointment_ll_selector;
        make_appointment_tv_not_handle = activitys.make_appointment_tv_not_handle;
        make_appointment_tv_have_handle = activitys.make_appointment_tv_have_handle;
        make_appointment_tv_not_handle.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unhandleOnClick();
                    }
                });
        make_appointment_tv_have_handle.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleOnClick();
                    }
                });

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activitys = (MainActivity) activity;
    }

    private void init() {

        handleAppointFragment = HandleAppointFragment.newInstance("1");
        unhandleAppointFragment = HandleAppointFragment.newInstance("0");

        fragmentList = new ArrayList<>();
        fragmentList.add(unhandleAppointFragment);
        fragmentList.add(handleAppointFragment);
        //初始化显示未完成预约
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, handleAppointFragment).commit();
        switchFragment(1, 0);
    }

    /**
     * Hides the child at last and shows the one at current, adding it to fragment_container the
     * first time it is shown; each call commits its own transaction. Tapping the tab that is
     * already selected just hides the hidden child again and shows the visible one.
     */
    private void switchFragment(int last, int current) {
        transaction = getChildFragmentManager().beginTransaction();
        HandleAppointFragment lastFragment = fragmentList.get(last);
        HandleAppointFragment currentFragment = fragmentList.get(current);
        if (!currentFragment.isAdded()) {
            transaction.hide(lastFragment).add(R.id.fragment_container, currentFragment);
        } else {
            transaction.hide(lastFragment).show(currentFragment);
        }
        transaction.commit();
    }
}
