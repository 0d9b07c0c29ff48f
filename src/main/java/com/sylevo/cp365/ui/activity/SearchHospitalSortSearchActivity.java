/*
 * Searches hospitals by keyword and hands the tapped one back to the caller. The search button
 * trims the input, rejects an empty keyword with a toast, then hides the keyboard and calls
 * search. The response refills mList, which the list adapter shows and the item click reads by
 * position. The empty view appears whenever a search leaves mList with no rows.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.SearchContentAdapter;
import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Hospital search: the hospitals getHospitalData answers for the typed keyword. A tap returns
 * RESULT_OK with "hospitalName", "hospital" (its id), "provinceCode" and "cityCode".
 */
public class SearchHospitalSortSearchActivity extends BaseActivity {

    private EditText searchEt;
    private View emptyTv;
    /**
     * Filled in place by search and read by position in the click handler, so row positions and
     * list indexes stay in step.
     */
    private final List<HospitalNameData.DataEntity> mList = new ArrayList<>();
    private SearchContentAdapter contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hospital_search);
        getSupportActionBar().setTitle("搜索医院");
        searchEt = (EditText) findViewById(R.id.search_hos_et);
        emptyTv = findViewById(R.id.search_hos_empty_tv);
        ListView listView = (ListView) findViewById(R.id.search_hos_listview);
        contentAdapter = new SearchContentAdapter(this, mList);
        listView.setAdapter(contentAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HospitalNameData.DataEntity hospital = mList.get(position);
                Intent intent = new Intent();
                intent.putExtra("hospitalName", hospital.getName());
                intent.putExtra("hospital", hospital.getId());
                // String concatenation makes both codes strings whatever their type, so the caller
                // must read them with getStringExtra.
                intent.putExtra("provinceCode", "" + hospital.getProvinceCode());
                intent.putExtra("cityCode", "" + hospital.getCityCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.search_hos_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a keyword of only spaces count as empty.
                String keyword = searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showToast("请输入医院名或关键词");
                } else {
                    hideKeyboard();
                    search(keyword);
                }
            }
        });
    }

    private void search(String keyword) {
        // A failed request goes to ErrorAction and leaves the previous results on screen.
        bindObservable(mAppClient.getHospitalData(keyword, "", ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData data) {
                // Cleared before the code check, so a response without code "0000" or without data
                // empties the results and shows the empty view.
                mList.clear();
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    mList.addAll(data.getData());
                }
                contentAdapter.notifyDataSetChanged();
                emptyTv.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new ErrorAction(this));
    }
}
