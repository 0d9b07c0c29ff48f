/*
 * Loads the departments from the server, lists them by pinyin, and on a tap either returns at once
 * or swaps the list to that department's children; a tap there returns the combined pick. The
 * shared state is chosen, the name-keyed maps departments and children, and departmentModels,
 * which keeps the top-level rows so back can restore them without a reload. The adapter starts
 * empty, so no tap can resolve a department until getDepartments has succeeded.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DepartmentData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.sortlistview.CharacterParser;
import com.sylevo.cp365.sortlistview.PinyinComparator;
import com.sylevo.cp365.sortlistview.SideBar;
import com.sylevo.cp365.sortlistview.SortAdapter;
import com.sylevo.cp365.sortlistview.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Department picker: the server's departments (getDepartmentData), sorted by pinyin with a letter bar;
 * a tap on a department shows its sub-departments. The pick returns RESULT_OK with "department"
 * ("firstCode_secondCode"), "departmentName" ("firstName-secondName") and "departmentId" (the
 * sub-department code). A department without sub-departments returns its own code and name.
 */
public class ChooseTechOffActivity extends BaseActivity {

    private ListView listView;
    private SortAdapter adapter;
    /**
     * One parser instance, reused by every sortModels call.
     */
    private final CharacterParser characterParser = CharacterParser.getInstance();
    /**
     * Keyed by name because a row carries only its name; two departments with the same name leave
     * just the last one put.
     */
    private final Map<String, DepartmentData.Department> departments = new HashMap<>();
    /**
     * Cleared and refilled by each chooseDepartment, so it holds only the children of the
     * department shown.
     */
    private final Map<String, DepartmentData.Department> children = new HashMap<>();
    /** The department whose sub-departments are shown; null while the departments are shown. */
    private DepartmentData.Department chosen;
    /**
     * Top-level rows kept for onBackPressed; empty until the load succeeds.
     */
    private List<SortModel> departmentModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_list);
        getSupportActionBar().setTitle("选择科室");
        listView = (ListView) findViewById(R.id.sort_listview);
        adapter = new SortAdapter(this, new ArrayList<SortModel>());
        listView.setAdapter(adapter);
        SideBar sideBar = (SideBar) findViewById(R.id.sort_sidebar);
        sideBar.setTextView((TextView) findViewById(R.id.sort_letter_dialog));
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = ((SortModel) adapter.getItem(position)).getName();
                // chosen is null while the top level is shown, so the name is looked up among
                // departments; otherwise among the children.
                if (chosen == null) {
                    chooseDepartment(departments.get(name));
                } else {
                    DepartmentData.Department child = children.get(name);
                    // For department id "A" named "Inner" and child id "B" named "Heart", this
                    // returns "A_B", "Inner-Heart" and "B".
                    backResult(chosen.getId() + "_" + child.getId(), chosen.getName() + "-" + child.getName(), child.getId());
                }
            }
        });
        getDepartments();
    }

    private void getDepartments() {
        // The dialog is closed in both the success and the error callback.
        showDialog(getString(R.string.inloading));
        bindObservable(mAppClient.getDepartmentData(), new Action1<DepartmentData>() {
            @Override
            public void call(DepartmentData data) {
                closeDialog();
                // Success needs code "0000" and a non-null list; anything else only toasts the
                // server message and leaves the list empty.
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    List<String> names = new ArrayList<>();
                    for (DepartmentData.Department department : data.getData()) {
                        departments.put(department.getName(), department);
                        names.add(department.getName());
                    }
                    // Kept so that onBackPressed restores this same sorted list.
                    departmentModels = sortModels(names);
                    adapter.updateListView(departmentModels);
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction's own handling runs first, then the loading dialog is closed.
                super.call(throwable);
                closeDialog();
            }
        });
    }

    private void chooseDepartment(DepartmentData.Department department) {
        // With no children, null or empty, the department itself is the pick, and its id fills
        // both "department" and "departmentId".
        if (department.getChild() == null || department.getChild().isEmpty()) {
            backResult(department.getId(), department.getName(), department.getId());
            return;
        }
        // Set before the list changes, so the next tap is resolved against children.
        chosen = department;
        children.clear();
        List<String> names = new ArrayList<>();
        for (DepartmentData.Department child : department.getChild()) {
            children.put(child.getName(), child);
            names.add(child.getName());
        }
        getSupportActionBar().setTitle(department.getName());
        adapter.updateListView(sortModels(names));
        // Jumps to the top, since the scroll position belonged to the list that was shown before.
        listView.setSelection(0);
    }

    private void backResult(String department, String departmentName, String departmentId) {
        Intent intent = new Intent();
        intent.putExtra("department", department);
        intent.putExtra("departmentName", departmentName);
        intent.putExtra("departmentId", departmentId);
        // finish follows setResult directly, so the caller receives these extras.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back from the sub-departments shows the departments again.
     */
    @Override
    public void onBackPressed() {
        // Back from a child list returns to the top list; children keeps its entries until the
        // next chooseDepartment clears it.
        if (chosen != null) {
            chosen = null;
            getSupportActionBar().setTitle("选择科室");
            adapter.updateListView(departmentModels);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The names as rows sorted by pinyin, each under the upper-case first letter of its pinyin,
     * or "#".
     */
    private List<SortModel> sortModels(List<String> names) {
        List<SortModel> list = new ArrayList<>();
        for (String name : names) {
            SortModel model = new SortModel();
            model.setName(name);
            String pinyin = characterParser.getSelling(name).toUpperCase();
            model.setSortAllLetters(pinyin);
            // Empty pinyin gives "", and it falls under "#" in the next line; pinyin "ABC" gives
            // "A".
            String letter = pinyin.length() > 0 ? pinyin.substring(0, 1) : "";
            model.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
            list.add(model);
        }
        Collections.sort(list, new PinyinComparator());
        return list;
    }
}
