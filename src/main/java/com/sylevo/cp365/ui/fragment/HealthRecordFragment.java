/*
 * Reads the patient fields from the arguments that newInstance sets and shows them as labelled
 * text. It also loads the record text saved on the device under a key built from the archive id
 * and patient id. saveData asks through a dialog, and only its confirm branch writes the text back
 * under the same key before closing the host activity. No request is sent; the record lives only
 * in local settings.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.util.CaiboSetting;

/**
 * Health record tab of the archive: the patient the host hands over (name, sex, age,
 * relationship) and the record text, kept on this device per archive and patient.
 */
public class HealthRecordFragment extends BaseFragment {

    /**
     * Argument keys shared by newInstance and the reads in onViewCreated and recordKey.
     */
    public static final String ARCHIVESID = "archivesId";
    public static final String RELATIONSHIP = "relationShip";
    public static final String NAME = "name";
    public static final String AGE = "age";
    public static final String SEX = "sex";
    public static final String PATIENTID = "patientId";
    public static final String ORDERID = "orderid";

    private EditText recordEt;

    /**
     * Arguments must be set through here, because onViewCreated and recordKey call getArguments()
     * without a null check.
     */
    public static HealthRecordFragment newInstance(String archivesId, String relationShip, String name, String age,
                                                   String sex, String patientId, String orderid) {
        HealthRecordFragment fragment = new HealthRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARCHIVESID, archivesId);
        args.putString(RELATIONSHIP, relationShip);
        args.putString(NAME, name);
        args.putString(AGE, age);
        args.putString(SEX, sex);
        args.putString(PATIENTID, patientId);
        args.putString(ORDERID, orderid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_health_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.health_record_name_tv)).setText("姓名：" + text(args.getString(NAME)));
        ((TextView) view.findViewById(R.id.health_record_sex_age_tv))
                .setText("性别：" + text(args.getString(SEX)) + "    年龄：" + text(args.getString(AGE)));
        ((TextView) view.findViewById(R.id.health_record_relationship_tv))
                .setText("关系：" + text(args.getString(RELATIONSHIP)));
        recordEt = (EditText) view.findViewById(R.id.health_record_et);
        // Shows "" when nothing has been saved for this archive and patient yet.
        recordEt.setText(CaiboSetting.getStringAttr(getActivity(), recordKey(), ""));
    }

    /**
     * Turns null into "" so a label reads "姓名：" instead of "姓名：null".
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Archive "A1" with patient "P2" gives "healthrecord_A1_P2"; a null id becomes "null" in the
     * key, so such records share one key.
     */
    private String recordKey() {
        return "healthrecord_" + getArguments().getString(ARCHIVESID) + "_" + getArguments().getString(PATIENTID);
    }

    /**
     * Asks before saving. The confirm button keeps the record and closes the archive with
     * RESULT_OK; the cancel button leaves without saving, except "继续修改", which goes on editing.
     */
    public void saveData(String message, String okText, final String cancelText) {
        AlarmDialog dialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {
            @Override
            public boolean callback(int what, Object... obj) {
                // This is the only branch that writes the record, so the edited text is kept only
                // through this path.
                if (what == 0) {
                    CaiboSetting.setStringAttr(getActivity(), recordKey(), recordEt.getText().toString());
                    showToast("保存成功");
                    // The result is set before finish so the host sees RESULT_OK.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else if (!"继续修改".equals(cancelText)) {
                    // The decision compares the cancel label text; any label other than "继续修改"
                    // closes the screen without saving.
                    getActivity().finish();
                }
                // Returns true in every branch.
                return true;
            }
        }, "", message, okText, cancelText);
        dialog.show();
    }
}
