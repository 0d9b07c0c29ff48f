/*
 * Lists the titles the server returns for a role and hands the tapped one back to the caller.
 * onCreate sets up a single-choice list and its click handler, then getLevels loads the titles
 * behind a loading dialog. The names shown are built from titleList in the same order, so a click
 * position indexes titleList directly. Any title whose code equals the level passed in is shown
 * checked.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OtherServiceData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Level (title) picker of a role: the titles getDoctorServiceData answers for the role code, the
 * current level checked. A tap returns RESULT_OK with "title_code" and "title_name".
 */
public class SelectLevelActivity extends BaseActivity {

    private static final String KEY_USERPARTID = "userpartid";
    private static final String KEY_LEVEL = "level";

    private ListView listView;
    private final List<OtherServiceData.DataEntity.TitleEntity> titleList = new ArrayList<>();

    /**
     * Both values are read back in onCreate: userpartid goes into the request, and level is
     * matched against the returned title codes.
     */
    public static Intent getLevelIntent(Context context, String userpartid, String level) {
        Intent intent = new Intent(context, SelectLevelActivity.class);
        intent.putExtra(KEY_USERPARTID, userpartid);
        intent.putExtra(KEY_LEVEL, level);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        getSupportActionBar().setTitle("选择级别");
        listView = (ListView) findViewById(R.id.simple_listview);
        // Single choice lets setItemChecked mark one row; if several codes matched, the last one
        // checked would win.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("title_code", titleList.get(position).getTitle_code());
                intent.putExtra("title_name", titleList.get(position).getTitle_name());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getLevels(getIntent().getStringExtra(KEY_USERPARTID), getIntent().getStringExtra(KEY_LEVEL));
    }

    private void getLevels(String userpartid, final String level) {
        showDialog(getString(R.string.inloading));
        bindObservable(mAppClient.getDoctorServiceData(userpartid, "001"), new Action1<OtherServiceData>() {
            @Override
            public void call(OtherServiceData data) {
                closeDialog();
                // When the code fails or the title list is missing, the server message is toasted
                // and the list is left without an adapter.
                if (!"0000".equals(data.getCode()) || data.getData() == null || data.getData().getTitle() == null) {
                    showToast(data.getMessage());
                    return;
                }
                // Appended rather than replaced; getLevels runs once per onCreate, so the list
                // starts empty.
                titleList.addAll(data.getData().getTitle());
                List<String> names = new ArrayList<>();
                for (OtherServiceData.DataEntity.TitleEntity title : titleList) {
                    names.add(title.getTitle_name());
                }
                listView.setAdapter(new ArrayAdapter<>(SelectLevelActivity.this,
                        android.R.layout.simple_list_item_single_choice, names));
                for (int i = 0; i < titleList.size(); i++) {
                    // The null check guards each row's code; a null level matches no row and
                    // leaves nothing checked.
                    if (titleList.get(i).getTitle_code() != null && titleList.get(i).getTitle_code().equals(level)) {
                        listView.setItemChecked(i, true);
                    }
                }
            }
        }, new ErrorAction(this) {
            // Closes the dialog on the error path too, after ErrorAction's own handling.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }
}
