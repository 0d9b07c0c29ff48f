/*
 * Lets a doctor pick one professional title and a set of service items, restoring any earlier
 * choice and saving the new one as JSON in settings. onViewCreated reads the stored JSON for the
 * current account into map and requests the title and service lists. When the response code is
 * "0000", it restores stored picks into the model, and initView then draws the title rows, which
 * in turn call showPriceView to draw the service list. The check flags on the entities in
 * titleList and doctorList are the shared state: click and checkbox listeners write them, and
 * getUserzhicheng and getUserfuwu read them back when the host activity calls mCallBacl.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.CompleteInfoActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * Expects to be hosted by CompleteInfoActivity, since getActivity() is cast to it for the JSON
 * helpers and for saving.
 */
public class ServiceSettingDoctorFragment extends BaseFragment implements CompleteInfoActivity.OnButtonClick {
    LinearLayout servicecontentll;
    LinearLayout serviceSettingLlDepartment;
    /**
     * Title and service entities from the last successful response; their isCheck, isCheckPrice
     * and isChildPriceCheck flags hold the current selection.
     */
    ArrayList<OtherServiceData.DataEntity.TitleEntity> titleList = new ArrayList<>();
    ArrayList<OtherServiceData.DataEntity.DoctorEntity> doctorList = new ArrayList<>();
    /**
     * Profile fields parsed from the account's saved JSON; only the userzhicheng and userfuwu keys
     * are read here.
     */
    HashMap<String, String> map;
    /**
     * Code of the last checked title, refreshed by getUserzhicheng and read directly by
     * bindButton.
     */
    String userzhicheng = "";
    String userfuwu = "";
    /**
     * Title code restored from storage; initView parses it as a one-based position in titleList.
     */
    String zhicheng = "";
    ArrayList<String> zhichengList = new ArrayList<>();
    /**
     * Stored service entries split on commas. firstList and secondList hold the parent and child
     * halves of the entries that contain an underscore, paired by index.
     */
    ArrayList<String> fuwuList = new ArrayList<>();
    ArrayList<String> firstList = new ArrayList<>();
    ArrayList<String> secondList = new ArrayList<>();

    /**
     * Drawables keyed by service code: parent icons, child icons under parent 002, and child icons
     * under parent 003.
     */
    private HashMap<String, Integer> imagesParentMap = new HashMap<String, Integer>();
    private HashMap<String, Integer> imagesChildMap = new HashMap<String, Integer>();
    private HashMap<String, Integer> imagesotherChildMap = new HashMap<String, Integer>();

    /**
     * Fills the icon maps. It must run before showPriceView, which unboxes the looked-up Integer,
     * so a code missing from a map throws NullPointerException there.
     */
    public void setImage() {
        imagesParentMap.put("001", R.drawable.doctorp001);
        imagesParentMap.put("002", R.drawable.doctorp002);
        imagesParentMap.put("003", R.drawable.doctorp003);

        imagesChildMap.put("001", R.drawable.doctorc2001);
        imagesChildMap.put("002", R.drawable.doctorc2002);
        imagesChildMap.put("003", R.drawable.doctorc2003);
        imagesChildMap.put("004", R.drawable.doctorc2004);

        imagesotherChildMap.put("001", R.drawable.doctorc3001);
        imagesotherChildMap.put("002", R.drawable.doctorc3002);
        imagesotherChildMap.put("003", R.drawable.doctorc3003);
        imagesotherChildMap.put("004", R.drawable.doctorc3004);
        imagesotherChildMap.put("005", R.drawable.doctorc3005);
        imagesotherChildMap.put("006", R.drawable.doctorc3006);
        imagesotherChildMap.put("007", R.drawable.doctorc3007);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_setting_doctor, container, false);
    }

    /**
     * Returns the code of the last checked title in list order. The field is not cleared first, so
     * when nothing is checked the value from an earlier call comes back.
     */
    public String getUserzhicheng() {
        for (int i = 0; i < titleList.size(); i++) {
            if (titleList.get(i).isCheck) {
                userzhicheng = titleList.get(i).getTitle_code();
            }
        }
        return userzhicheng;
    }

    /**
     * Builds a comma-terminated list of picks. A checked parent adds its code alone and its
     * children are skipped; otherwise each checked child adds parent_child. Example: 001 checked,
     * plus children 001 and 003 of 002 checked, gives "001,002_001,002_003,".
     */
    public String getUserfuwu() {
        userfuwu = "";
        for (int i = 0; i < doctorList.size(); i++) {
            if (doctorList.get(i).isCheckPrice) {
                userfuwu = userfuwu + doctorList.get(i).getCode() + ",";
            } else {
                if (!StringUtil.checkNull(doctorList.get(i).getChild())) {
                    for (int j = 0; j < doctorList.get(i).getChild().size(); j++) {
                        if (doctorList.get(i).getChild().get(j).isChildPriceCheck) {
                            String relation = "_";
                            String childCode = relation + doctorList.get(i).getChild().get(j).getCode();
                            userfuwu = userfuwu + doctorList.get(i).getCode() + childCode + ",";
                        }
                    }
                }
            }
        }
        return userfuwu;
    }

    /**
     * Marks model entries from the stored userfuwu string before the views are drawn. Example:
     * "001,002_001,002_003," splits into 001, 002_001 and 002_003, because String.split drops the
     * trailing empty piece. That gives firstList [002, 002] and secondList [001, 003]. The entry
     * 001 stays only in fuwuList and is matched later in showPriceView.
     */
    private void restoreSelectedData(ArrayList<OtherServiceData.DataEntity.DoctorEntity> selectedDoctorData) {
        firstList.clear();
        secondList.clear();
        fuwuList.clear();
        if (!StringUtil.checkNull(map.get("userfuwu"))) {
            // The title is restored only when a service list was stored as well.
            zhicheng = map.get("userzhicheng");
            String fuwu = map.get("userfuwu");
            fuwuList.addAll(Arrays.asList(fuwu.split(",")));
            for (int i = 0; i < fuwuList.size(); i++) {
                if (fuwuList.get(i).contains("_"))
                {
                    // An entry such as "002_" splits into one piece, so it adds to firstList but
                    // not to secondList.
                    if (fuwuList.get(i).split("_").length > 0) {
                        firstList.add(fuwuList.get(i).split("_")[0]);
                    }
                    if (fuwuList.get(i).split("_").length > 1) {
                        secondList.add(fuwuList.get(i).split("_")[1]);
                    }
                }
            }
            if (firstList.size() > 0) {
                for (int j = 0;j<selectedDoctorData.size();j++) {
                    // Only the first parsed parent code is matched. Each child is then compared
                    // against the parsed child codes stored under that same parent.
                    if (selectedDoctorData.get(j).getCode().equals(firstList.get(0))) {
                        // A matched parent that checkNull reports as having no children counts as
                        // a whole-service pick.
                        if (StringUtil.checkNull(selectedDoctorData.get(j).getChild())) {
                            selectedDoctorData.get(j).isCheckPrice =true;
                        } else {
                            if (!StringUtil.checkNull(selectedDoctorData.get(j).getChild())) {
                                for (int h = 0; h < selectedDoctorData.get(j).getChild().size(); h++) {
                                    for (int n = 0; n < secondList.size(); n++) {
                                        // A child is checked only when both halves of the same
                                        // stored pair match. secondList never outnumbers
                                        // firstList, so firstList.get(n) stays in range.
                                        if (selectedDoctorData.get(j).getChild().get(h).getCode().equals(secondList.get(n))
                                                && selectedDoctorData.get(j).getCode().equals(firstList.get(n))) {
                                            selectedDoctorData.get(j).getChild().get(h).isChildPriceCheck = true;
                                        }

                                    }
                                }
                            }
                        }

                    }
                }
            }

            LogUtils.LOGD("TAG", "-----selectedDoctorData------" + selectedDoctorData);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setImage();
        // Saved profile JSON is keyed per account by appending the current user id, the same key
        // that bindButton writes.
        String completeinfouserdata = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        map = ((CompleteInfoActivity) getActivity()).jsonToMap(completeinfouserdata);
        // The dialog is closed in both the success and the error callbacks.
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getDoctorServiceData("001", "001"), new Action1<OtherServiceData>() {
            @Override
            public void call(OtherServiceData data) {
                closeDialog();
                // Only code 0000 counts as success; any other response shows its message and
                // leaves the lists and views unchanged.
                if ("0000".equals(data.getCode())) {
                    // Lists are cleared before refilling, so a repeated load does not duplicate
                    // entries.
                    titleList.clear();
                    doctorList.clear();
                    titleList.addAll(data.getData().getTitle());
                    doctorList.addAll(data.getData().getDoctor());
                    // Restore runs before initView because initView and showPriceView draw check
                    // states from the model and from zhicheng, fuwuList, firstList and secondList.
                    if (!StringUtil.checkNull(map.get("userzhicheng"))) {
                        restoreSelectedData(doctorList);
                    }
                    initView();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // Base ErrorAction handling runs first, then the loading dialog is dismissed.
                super.call(throwable);
                closeDialog();
            }
        });
    }

    @Override
    public void mCallBacl() {
        bindButton();
    }

    /**
     * Checks that a title and at least one service are picked, showing a toast and stopping
     * otherwise. It then writes both into the activity's verify map, saves that map as JSON under
     * the per-account key and asks the activity to refresh.
     */
    private void bindButton() {
        if (StringUtil.checkNull(getUserzhicheng())) {
            showToast("请选择职称");
            return;
        }
        if (StringUtil.checkNull(getUserfuwu())) {
            showToast("请选择服务项目");
            return;
        }
        CompleteInfoActivity activity = (CompleteInfoActivity) getActivity();
        HashMap<String, String> jsonInfo = new HashMap<>();
        String sharedata = CaiboSetting.getStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, "");
        jsonInfo = activity.jsonToMap(sharedata);
        // Uses the field rather than the getter; the getUserzhicheng call in the first check has
        // just refreshed it.
        activity.setVerifyUserInfoData("userzhicheng", userzhicheng);
        activity.setVerifyUserInfoData("userfuwu", getUserfuwu());
        String result = activity.mapToJson(activity.getVerifyUserInfoMap());
        CaiboSetting.setStringAttr(getActivity(), "completeinfouserdata" + CaiboApp.getInstance().getCurrentAccount().userId, result);
        activity.updateView();
    }

    /**
     * Lays titles out two per row in (n + 1) / 2 rows; with 5 titles that is 3 rows, and the last
     * row shows only index 4.
     */
    private void initView() {
        serviceSettingLlDepartment.removeAllViews();
        for (int i = 0; i < (titleList.size() + 1) / 2; i++) {
            View view = View.inflate(getActivity(), R.layout.service_setting_rg_item, null);
            CheckedTextView check_one = (CheckedTextView) view.findViewById(R.id.service_setting_item_ctone);
            CheckedTextView check_two = (CheckedTextView) view.findViewById(R.id.service_setting_item_cttwo);
            check_one.setText(titleList.get(2 * i).getTitle_name());
            check_one.setChecked(titleList.get(2 * i).isCheck);
            if (titleList.size() > 2 * i + 1) {
                check_two.setText(titleList.get(2 * i + 1).getTitle_name());
                check_two.setChecked(titleList.get(2 * i + 1).isCheck);
            }
            //回填数据
            if (!StringUtil.checkNull(zhicheng)) {
                // The stored code is read as a one-based position. For "4", index 3 is marked, the
                // row is (4 - 1) / 2 = 1, and since 4 is even the second column is checked.
                if (i == (Integer.valueOf(zhicheng).intValue() - 1) / 2) {
                    titleList.get(Integer.valueOf(zhicheng).intValue() - 1).isCheck = true;
                    if (Integer.parseInt(zhicheng) % 2 == 1) {
                        check_one.setChecked(true);
                    } else {
                        check_two.setChecked(true);
                    }
                    // The service list is drawn here, once, when the row holding the restored
                    // title is built.
                    showPriceView();
                }
            } else {
                // With no stored title, the first title is selected by default.
                if (i == 0) {
                    titleList.get(0).isCheck = true;
                    check_one.setChecked(true);
                    showPriceView();
                }
            }
            final int finalI = i;
            check_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean check = check_one.isChecked();
                    // Clicking an already checked title does nothing, so one title stays selected.
                    // Otherwise all titles are cleared, this one is set in both view and model,
                    // and the service list is redrawn.
                    if (!check) {
                        resetCheck();
                        check_one.setChecked(!check);
                        titleList.get(finalI * 2).isCheck = true;
                        showPriceView();
                    }
                }
            });
            check_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean check = check_two.isChecked();
                    if (!check) {
                        resetCheck();
                        check_two.setChecked(!check);
                        titleList.get(finalI * 2 + 1).isCheck = true;
                        showPriceView();
                    }
                }
            });
            View line = view.findViewById(R.id.service_setting_item_line);
            // On the last row of an odd count, the second cell is hidden and its divider removed,
            // so the missing index cannot be clicked.
            if (i == (titleList.size() + 1) / 2 - 1) {
                if (titleList.size() % 2 != 0) {
                    line.setVisibility(View.GONE);
                    check_two.setVisibility(View.INVISIBLE);
                }
            }
            serviceSettingLlDepartment.addView(view);
        }
    }

    /**
     * Rebuilds the service list from doctorList. Entries whose child list is null get one checkbox
     * bound to isCheckPrice; others get one row per child bound to isChildPriceCheck. Stored picks
     * are applied again on each rebuild, so a stored item unchecked by the user comes back checked
     * after a title change.
     */
    private void showPriceView() {
        servicecontentll.removeAllViews();
        for (int i = 0; i < doctorList.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.service_setting_doctor_list_group, null);
            ImageView service_setting_iv_group = (ImageView) view.findViewById(R.id.service_setting_docter_iv_group);
            TextView service_setting_tv_list_group = (TextView) view.findViewById(R.id.service_setting_tv_listgroup);
            final CheckBox service_setting_cb_group = (CheckBox) view.findViewById(R.id.service_setting_docter_cb_group);
            service_setting_tv_list_group.setText(doctorList.get(i).getName());
            service_setting_iv_group.setImageResource(imagesParentMap.get(doctorList.get(i).getCode()));
            if (doctorList.get(i).getChild() == null) {
                service_setting_cb_group.setChecked(doctorList.get(i).isCheckPrice);
                // A service without children is checked when its own code was stored.
                if (!StringUtil.checkNull(map.get("userfuwu")) && fuwuList.size() > 0) {
                    for (int m = 0; m < fuwuList.size(); m++) {
                        if (doctorList.get(i).getCode().equals(fuwuList.get(m))) {
                            doctorList.get(i).isCheckPrice = true;
                            service_setting_cb_group.setChecked(true);
                        }
                    }

                }
                final int finalI = i;
                // The listener is attached after the initial checks, so setting them does not pass
                // through it; afterwards it mirrors taps into isCheckPrice.
                service_setting_cb_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        doctorList.get(finalI).isCheckPrice = isChecked;
                    }
                });
                service_setting_cb_group.setVisibility(View.VISIBLE);
            } else {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.service_setting_child_ll);
                for (int j = 0; j < doctorList.get(i).getChild().size(); j++) {
                    View view2 = View.inflate(getActivity(), R.layout.service_setting_doctor_list_item, null);
                    ImageView service_setting_iv_child = (ImageView) view2.findViewById(R.id.service_setting_iv_child);
                    TextView service_setting_tv_child = (TextView) view2.findViewById(R.id.service_setting_tv_child);
                    CheckBox service_setting_cbchild = (CheckBox) view2.findViewById(R.id.service_setting_cbchild);
                    final int finalI1 = i;
                    final int finalJ = j;
                    // Here the listener is attached before setChecked, so the initial state passes
                    // through it and writes the same value back into the model.
                    service_setting_cbchild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            doctorList.get(finalI1).getChild().get(finalJ).isChildPriceCheck = isChecked;
                        }
                    });
                    service_setting_cbchild.setChecked(doctorList.get(i).getChild().get(j).isChildPriceCheck);
                    if (!StringUtil.checkNull(map.get("userfuwu")) && firstList.size() > 0) {
                        for (int m = 0; m < firstList.size(); m++) {
                            if (doctorList.get(i).getCode().equals(firstList.get(m))) {
                                if (secondList.size() > 0) {
                                    for (int n = 0; n < secondList.size(); n++) {
                                        if (doctorList.get(i).getChild().get(j).getCode().equals(secondList.get(n))
                                                && doctorList.get(i).getCode().equals(firstList.get(n))) {
                                            doctorList.get(i).getChild().get(j).isChildPriceCheck = true;
                                            service_setting_cbchild.setChecked(true);
                                        }

                                    }
                                }
                            }
                        }

                    }
                    // Child icons exist only for parents 002 and 003; children of any other parent
                    // keep the layout's default image.
                    if (doctorList.get(i).getCode().equals("002")) {
                        service_setting_iv_child.setImageResource(imagesChildMap.get(doctorList.get(i).getChild().get(j).getCode()));
                    } else if (doctorList.get(i).getCode().equals("003")) {
                        service_setting_iv_child.setImageResource(imagesotherChildMap.get(doctorList.get(i).getChild().get(j).getCode()));
                    }
                    service_setting_tv_child.setText(doctorList.get(i).getChild().get(j).getName());
                    linearLayout.addView(view2);
                }
            }
            servicecontentll.addView(view);
        }
    }

    /**
     * Clears every title cell and every isCheck flag. The walk expects each row's first child to
     * be a LinearLayout of cells whose first child is the CheckedTextView, and the whole walk is
     * repeated once per title.
     */
    public void resetCheck() {
        for (int i = 0; i < titleList.size(); i++) {
            int count = serviceSettingLlDepartment.getChildCount();
            for (int j = 0; j < count; j++) {
                LinearLayout child = (LinearLayout) serviceSettingLlDepartment.getChildAt(j);
                int radioGroupCount = child.getChildCount();
                for (int y = 0; y < radioGroupCount; y++) {
                    LinearLayout child1 = (LinearLayout) child.getChildAt(0);
                    int radioGroupCount1 = child1.getChildCount();
                    for (int a = 0; a < radioGroupCount1; a++) {
                        LinearLayout chi = (LinearLayout) child1.getChildAt(a);
                        CheckedTextView rad = (CheckedTextView) chi.getChildAt(0);
                        rad.setChecked(false);
                    }
                }
            }
            titleList.get(i).isCheck = false;
        }
    }

    /**
     * This and the lifecycle overrides below only call super, some also writing a debug log; none
     * touches this fragment's state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.LOGD("TAG", "3onActivityCreated");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.LOGD("TAG", "3onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.LOGD("TAG", "3onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.LOGD("TAG", "3onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.LOGD("TAG", "3onDetach");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils.LOGD("TAG", "3onAttach");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.LOGD("TAG", "3onStart");
    }
}
