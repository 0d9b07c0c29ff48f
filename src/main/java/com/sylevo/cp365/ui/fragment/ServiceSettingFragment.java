/*
 * Inflates the service settings layout and returns it as the fragment's view.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.R;

public class ServiceSettingFragment extends BaseFragment {
    String type="医生";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, container only supplies layout params; the fragment manager
        // adds the returned view itself.
        View v = inflater.inflate(R.layout.fragment_service_setting, container, false);
        if ("医生".equals(type)) {
        }
        initView();
        return v;
    }

    int i=5;
    private void initView() {
    }




}
