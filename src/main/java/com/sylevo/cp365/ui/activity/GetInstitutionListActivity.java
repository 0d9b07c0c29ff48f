/*
 * Lets the user pick an institution and hands it back to the caller through setResult, with the
 * extras "hospitalName" and "hospital". onCreate looks up the views and calls getData, which
 * fetches the institution list into mList and passes it to SortDataAsyncTask. That task builds
 * pinyin-sorted rows in the background, with search history placed first under "#". Back on the
 * main thread it installs the adapter, the side-bar letter jump and the row click that finishes
 * with the chosen name and its id. Search history is kept in one comma-joined setting under
 * "SEARCHHISTORY", stored oldest first and read newest first.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.SearchContentAdapter;
import com.sylevo.cp365.adapter.SearchHistoryAdapter;
import com.sylevo.cp365.caibodata.InstitutionNameData;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.sortlistview.CharacterParser;
import com.sylevo.cp365.sortlistview.PinyinComparator;
import com.sylevo.cp365.sortlistview.SideBar;
import com.sylevo.cp365.sortlistview.SortAdapter;
import com.sylevo.cp365.sortlistview.SortModel;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * 选择所在机构，选中结果通过 setResult 返回
 */
public class GetInstitutionListActivity extends BaseActivity {
    /**
     * Request code for BaiduMapActivity; onActivityResult reacts only to results that carry it.
     */
    public static final int REQUEST_CODE = 1314;
    private MyAutoCompleteTextView mClearEditText;
    private ListView mSearchHistory;
    private ListView mSearchContent;
    private TextView addTv;
    private SearchContentAdapter contentAdapter;


    //列表
    private SideBar sideBar;
    private TextView dialog;
    private SortAdapter adapter;
    private CharacterParser characterParser;
    /**
     * Full sorted row list; onPostExecute replaces it with the task result, and filterData filters
     * from it.
     */
    private List<SortModel> sourceDateList = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    private ListView listView;


    private Button searchAddHosBtn;
    private TextView searchHistoryTv;
    private TextView searchBgTv;
    private TextView searchNoContentTv;
    private FrameLayout searchFramelayout;

    private LinearLayout searchOtherLl;
    /**
     * Set by the list and search-result click handlers to the picked name, just before finish.
     */
    private String searchKey;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    String hospital = "";
    String city = "";
    /**
     * Institutions from the last successful fetch; the click handlers scan it by name to find the
     * institution id, and the search-result click indexes it by position.
     */
    ArrayList<InstitutionNameData.DataBean> mList = new ArrayList<>();
    ArrayList<String> listData = new ArrayList<>();
    private SortDataAsyncTask sortDataAsyncTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchinsurance_sort);
        // Empty when no city has been saved.
        city = CaiboSetting.getStringAttr(GetInstitutionListActivity.this, "CITY", "");


        sideBar = (SideBar) findViewById(R.id.sidrbar);
        mClearEditText = (MyAutoCompleteTextView) findViewById(R.id.clearEditText);
        listView = (ListView) findViewById(R.id.listView);
        dialog = (TextView) findViewById(R.id.dialog);
        mSearchHistory = (ListView) findViewById(R.id.search_history);
        mSearchContent = (ListView) findViewById(R.id.search_content);
        addTv = (TextView) findViewById(R.id.search_add_tv);
        searchHistoryTv = (TextView) findViewById(R.id.search_history_tv);
        searchBgTv = (TextView) findViewById(R.id.search_bg_tv);
        searchNoContentTv = (TextView) findViewById(R.id.search_nocontent_tv);
        searchAddHosBtn = (Button) findViewById(R.id.search_addhos_btn);
        searchFramelayout = (FrameLayout) findViewById(R.id.search_framelayout);
        searchOtherLl = (LinearLayout) findViewById(R.id.search_other_ll);


        // 实例化汉字转拼音类
        sideBar.setTextView(dialog);
        // The parser and comparator must exist before getData, since the sort task it starts uses
        // both.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        getSupportActionBar().setTitle("所在机构");
        getData();
    }

    /**
     * The view binder binds this to the add-hospital button; the map screen's answer returns
     * through onActivityResult with REQUEST_CODE.
     */
    public void getHospitalName(View view) {
        startActivityForResult(new Intent(this, BaiduMapActivity.class), REQUEST_CODE);
    }

    /**
     * 显示搜索后的内容
     */
    public void getSearchContent() {
        // Shows only the result frame and the result list, and hides history, the empty-result
        // text, the add button and the other layout; the editor action calls it only for non-empty
        // text.
        searchFramelayout.setVisibility(View.VISIBLE);
        searchOtherLl.setVisibility(View.GONE);
        mSearchHistory.setVisibility(View.GONE);
        searchHistoryTv.setVisibility(View.GONE);
        searchNoContentTv.setVisibility(View.GONE);
        searchAddHosBtn.setVisibility(View.GONE);
        mSearchContent.setVisibility(View.VISIBLE);
    }

    private void getData() {
        // The loading dialog stays open across the request; on success with data, the sort task's
        // onPostExecute closes it, and every other branch closes it here.
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" + System.currentTimeMillis());
        bindObservable(mAppClient.getInstitutionListInfo(), new Action1<InstitutionNameData>() {
            @Override
            public void call(InstitutionNameData investBetDetailData) {
                // "0000" marks success; any other code shows the server's message instead.
                if ("0000".equals(investBetDetailData.getCode())) {
                    if (investBetDetailData.getData().size() > 0) {
                        // Clearing before addAll keeps a repeated fetch from duplicating rows.
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(investBetDetailData.getData());
                        LogUtils.LOGD("TAG", "-----getData-2------" + System.currentTimeMillis());
                        // The task gets the mList reference itself, so mList should stay unchanged
                        // while the task runs.
                        sortDataAsyncTask = new SortDataAsyncTask(GetInstitutionListActivity.this, mList);
                        sortDataAsyncTask.execute();
                    } else {
                        closeImageLogoDialog();
                    }
                } else {
                    closeImageLogoDialog();
                    showToast(investBetDetailData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // The base ErrorAction handles the error; this override only adds closing the
                // dialog.
                super.call(throwable);
                closeImageLogoDialog();
            }
        });
    }

    /**
     * As an inner class it reaches the activity's parser, lists and views directly.
     */
    class SortDataAsyncTask extends AsyncTask<Void, Integer, List> {
        private Context context;
        ArrayList<InstitutionNameData.DataBean> arrayList;

        SortDataAsyncTask(Context context, ArrayList<InstitutionNameData.DataBean> arrayList) {
            this.context = context;
            this.arrayList = arrayList;
        }

        @Override
        protected List doInBackground(Void... voids) {
            LogUtils.LOGD("TAG", "-----doInBackground-1------" + System.currentTimeMillis());
            LogUtils.LOGD("TAG", "-----doInBackground-2------" + System.currentTimeMillis());
            // filledDataOther also reads the history setting and updates the side bar;
            // postInvalidate is the redraw request that may be made off the main thread.
            List<SortModel> sourceDateList2 = filledDataOther(arrayList);

            LogUtils.LOGD("TAG", "-----doInBackground-3------" + System.currentTimeMillis());
            return sourceDateList2;
        }

        //这里是后台线程执行完毕后要执行的方法，参数就是后台运行的结果
        @Override
        protected void onPostExecute(List list) {
            closeImageLogoDialog();
            searchHistoryTv.setVisibility(View.GONE);
            mSearchHistory.setVisibility(View.GONE);
            // sourceDateList and the adapter now share the same list object.
            sourceDateList = list;
            adapter = new SortAdapter(GetInstitutionListActivity.this, list);
            listView.setAdapter(adapter);
            // Creating the history adapter here means insertHistory, which the row click calls,
            // finds it set.
            mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
            mSearchHistoryAdapter.setCallback(mHistoryCallback);
            mSearchHistory.setAdapter(mSearchHistoryAdapter);
            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

                @Override
                public void onTouchingLetterChanged(String s) {
                    //该字母首次出现的位置
                    int position = adapter.getPositionForSection(s.charAt(0));
                    // -1 means no row starts with the touched letter, so the list stays where it
                    // is.
                    if (position != -1) {
                        listView.setSelection(position);
                    }

                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Any scroll hides the history views.
                    searchHistoryTv.setVisibility(View.GONE);
                    mSearchHistory.setVisibility(View.GONE);
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });


            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The cast requires each row to be a LinearLayout whose second child is the
                    // name TextView.
                    TextView tv = (TextView) ((LinearLayout) view).getChildAt(1);
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                            (mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    searchKey = tv.getText().toString();
                    hospital = tv.getText().toString();
                    insertHistory(tv.getText().toString());
                    String hospUid = "";
                    // Linear scan by name. When names repeat, the last match wins, and a history
                    // row with no matching institution returns an empty id.
                    for (int j = 0; j < mList.size(); j++) {
                        if (tv.getText().toString().equals(mList.get(j).getName())) {
                            hospUid = mList.get(j).getInstitutionId();
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("hospitalName", tv.getText().toString());
                    intent.putExtra("hospital", hospUid);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The upper-cased first pinyin letter names the row's section, and anything outside A–Z goes
     * under "#". For example, a name whose pinyin starts with "b" gets "B".
     */
    private List<SortModel> filledData(String[] date) {
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < date.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date[i]);
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date[i]);
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;

    }

    /**
     * 为ListView填充数据，搜索历史排在前面并归入 "#"
     */
    private List<SortModel> filledDataOther(ArrayList<InstitutionNameData.DataBean> date) {
        // History entries come first, each with "#" as both sort letter and full key. Then comes
        // one row per institution, keyed by its whole upper-cased pinyin. For example, pinyin
        // "beijing" gives the letter "B" and the key "BEIJING", and a name whose pinyin does not
        // start with A–Z gets "#" for both.
        List<SortModel> mSortList = new ArrayList<>();
        ArrayList<String> searchHistories = new ArrayList<>();
        searchHistories.addAll(getHistoryList());
        // A name that is both in history and in the fetched data appears twice, once under "#".
        for (int i = 0; i < getHistoryList().size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(searchHistories.get(i).toString());
            sortModel.setSortLetters("#");
            sortModel.setSortAllLetters("#");
            mSortList.add(sortModel);

        }
        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getName());

            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getName()).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (pinyin.substring(0, 1).matches("[A-Z]")) {

                sortModel.setSortAllLetters(pinyin.toUpperCase());
                sortModel.setSortLetters(pinyin.substring(0, 1).toUpperCase());
            } else {
                sortModel.setSortLetters("#");
                sortModel.setSortAllLetters("#");
            }


            mSortList.add(sortModel);
        }
        // The side bar gets the built rows and a redraw request before the rows are sorted.
        sideBar.removeB(mSortList);
        sideBar.postInvalidate();
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;

    }

    /**
     * 根据关键字过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // A row matches when its name contains the text or its pinyin starts with it; the pinyin
        // is compared as getSelling returns it, with no case change.
        List<SortModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // Empty text restores every row; the sort below then reorders sourceDateList in place,
            // since it is the same object.
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith
                        (filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        Collections.sort(filterDateList, pinyinComparator);
        // The adapter receives the filtered list; the activity keeps sourceDateList unchanged.
        adapter.updateListView(filterDateList);

    }

    private void initData() {
        // Rebuilds the history adapter and wires the search box, the result list and the focus
        // handling.
        mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
        mSearchHistoryAdapter.setCallback(mHistoryCallback);
        mSearchHistory.setAdapter(mSearchHistoryAdapter);
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (!TextUtils.isEmpty(textView.getText().toString())) {
                    getSearchContent();
                } else {
                    Toast.makeText(GetInstitutionListActivity.this, "请输入医院名或关键词", Toast.LENGTH_SHORT)
                            .show();
                }
                // Returning false leaves the editor's default action handling in place.
                return false;
            }
        });
        mSearchContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                        (mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // The clicked position indexes mList directly, so the result list's rows must be
                // in mList order.
                searchKey = mList.get(i).getName();
                hospital = mList.get(i).getName();
                insertHistory(mList.get(i).getName());
                Intent intent = new Intent();
                intent.putExtra("hospitalName", mList.get(i).getName());
                intent.putExtra("hospital", mList.get(i).getInstitutionId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mSearchContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Hides the keyboard whenever the result list changes scroll state.
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                        (getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Any focus change, gained or lost, hides the sorted list, the history and the
                // results.
                listView.setVisibility(View.GONE);
                searchHistoryTv.setVisibility(View.GONE);
                mSearchHistory.setVisibility(View.GONE);
                mSearchContent.setVisibility(View.GONE);
            }
        });
    }

    SearchHistoryAdapter.HistoryCallback mHistoryCallback = new SearchHistoryAdapter.HistoryCallback() {
        @Override
        public void deleteHistory(String history) {
            // Removes the entry from the adapter's list, then from storage, then reloads the
            // adapter from storage so both agree.
            mSearchHistoryAdapter.getHistories().remove(history);
            ArrayList<String> searchHistories = getAllList();
            searchHistories.remove(history);
            saveSearcHistory(searchHistories);
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemClicked(String history) {
            // setText then append leaves the cursor after the history text.
            mClearEditText.setText("");
            mClearEditText.append(history);
            String hospUid = "";
            // The same name scan as the list click; an entry with no match returns an empty id.
            for (int i = 0; i < mList.size(); i++) {
                if (history.equals(mList.get(i).getName())) {
                    hospUid = mList.get(i).getInstitutionId();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("hospitalName", history);
            intent.putExtra("hospital", hospUid);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    /**
     * The stored string is oldest first, so splitting and reversing gives newest first. When six
     * or more come back, only the oldest is dropped: "a,b,c,d,e,f" reads as [f,e,d,c,b].
     */
    public ArrayList<String> getAllList() {
        ArrayList<String> searchHistories = new ArrayList<>();
        List<String> arrayList = new ArrayList<>();
        String his = CaiboSetting.getStringAttr(GetInstitutionListActivity.this, "SEARCHHISTORY", "");
        if (!TextUtils.isEmpty(his)) {
            // A name that contains a comma comes back as two entries.
            String[] split = his.split(",");
            arrayList = Arrays.asList(split);
            Collections.reverse(arrayList);
            searchHistories.addAll(arrayList);
            if (searchHistories.size() >= 6) {
                searchHistories.remove(searchHistories.size() - 1);

            }
        }
        return searchHistories;
    }

    /**
     * An existing entry is skipped and keeps its place; a new one is put first. For example, with
     * [f,e,d,c,b] stored, adding g saves "b,c,d,e,f,g", and the next read drops b. This needs
     * mSearchHistoryAdapter, which onPostExecute or initData sets.
     */
    public void insertHistory(String history) {
        ArrayList<String> searchHistories = getAllList();
        if (!searchHistories.contains(history)) {
            searchHistories.add(0, history);
            saveSearcHistory(searchHistories);
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存搜索历史
     *
     * @param searchHistories
     */
    private void saveSearcHistory(ArrayList<String> searchHistories) {
        // Reverses the caller's list in place so that storage stays oldest first.
        Collections.reverse(searchHistories);
        StringBuilder his = new StringBuilder();
        for (String history : searchHistories) {
            // Commas go only between entries, never before the first.
            if (TextUtils.isEmpty(his.toString())) {
                his.append(history);
            } else {
                his.append(",").append(history);
            }
        }
        CaiboSetting.setStringAttr(GetInstitutionListActivity.this, "SEARCHHISTORY", his.toString());
    }

    /**
     * Same result as getAllList; each call reads storage again.
     */
    public ArrayList<String> getHistoryList() {
        return getAllList();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the map screen is handled; any other keeps this screen
        // open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            String uid = data.getStringExtra("uid");
            String name = "";
            // A missing uid or name becomes empty, so "hospital" is at least "_"; name "X" with
            // uid "12" gives "X_12".
            if (uid == null) {
                uid = "";
            } else {
                uid = data.getStringExtra("uid");
            }
            if (data.getStringExtra("name") != null) {
                name = data.getStringExtra("name");
            }
            Intent intent = new Intent();
            intent.putExtra("hospitalName", name);
            // The list paths return the bare institution id, while this path returns the name and
            // uid joined by an underscore.
            intent.putExtra("hospital", name + "_" + uid);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
