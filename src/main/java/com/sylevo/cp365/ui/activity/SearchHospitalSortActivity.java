/*
 * Lets the user pick a hospital and returns it to the caller as an OK result with "hospitalName"
 * and "hospital" extras. On create it loads the stored city's hospitals through one of two client
 * requests, turns the names into pinyin-tagged sort models on a background AsyncTask, and shows
 * them in an indexed list driven by the side bar, with saved search history mixed in. Typing or
 * submitting a keyword requests matching hospitals and switches the screen to a results list.
 * Picks from the lists are added to a comma-joined history stored under "SEARCHHISTORY", and the
 * activity launched with REQUEST_CODE can supply a name and uid instead.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.sortlistview.CharacterParser;
import com.sylevo.cp365.sortlistview.PinyinComparator;
import com.sylevo.cp365.sortlistview.SideBar;
import com.sylevo.cp365.sortlistview.SortAdapter;
import com.sylevo.cp365.sortlistview.SortModel;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class SearchHospitalSortActivity extends BaseActivity {

    private CharacterParser characterParser;
    /**
     * Replaced by reference with the sorted models in onPostExecute; the side-indexed list's
     * adapter and filterData both read it.
     */
    private List<SortModel> sourceDateList = new ArrayList<>();

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    /**
     * Request code for the activity started in getHospitalName; onActivityResult acts only on this
     * code with RESULT_OK.
     */
    public static final int REQUEST_CODE = 1314;
    String hospital = "";
    String city = "";

    /**
     * Hospital entities from the last request that succeeded with non-empty data, whether a city
     * load or a keyword search. Result clicks index it by position, and history clicks search it
     * for an id.
     */
    ArrayList<HospitalNameData.DataEntity> mList = new ArrayList<>();
    ArrayList<String> listData = new ArrayList<>();

    private ListView listView;
    private MyAutoCompleteTextView mClearEditText;
    private ListView mSearchHistory;
    private ListView mSearchContent;
    private TextView dialog;
    private SortAdapter adapter;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private SearchContentAdapter contentAdapter;
    private TextView addTv;
    private TextView searchHistoryTv;
    private TextView searchBgTv;
    private TextView searchNoContentTv;
    private Button searchAddHosBtn;
    private FrameLayout searchFramelayout;
    private SideBar sideBar;
    private LinearLayout searchOtherLl;
    private String searchKey;
    /**
     * Handles delete and click events coming from the history list's adapter.
     */
    SearchHistoryAdapter.HistoryCallback mHistoryCallback = new SearchHistoryAdapter.HistoryCallback() {
        @Override
        public void deleteHistory(String content) {
            // The entry is removed from the adapter's copy and from a fresh read of storage. The
            // reduced list is then saved, and saveSearcHistory reverses it in place.
            mSearchHistoryAdapter.getHistories().remove(content);
            ArrayList<String> list = getAllList();
            list.remove(content);
            saveSearcHistory(list);

            // Reloaded from storage so the adapter shows exactly what was saved, including the
            // trimming done in getAllList.
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemClicked(String content) {
            // Clearing and then appending leaves the cursor at the end. Both edits fire the text
            // watcher, and the non-empty one starts a keyword search before finish runs.
            mClearEditText.setText("");
            mClearEditText.append(content);
            String hospitalId = "";//医院标示
            // The last matching name wins, and the id stays "" when the history entry matches
            // nothing in mList.
            for (int i = 0; i < mList.size(); i++) {
                if (content.equals(mList.get(i).getName())) {
                    hospitalId = mList.get(i).getId();//医院标示
                }
            }
            Intent intent = new Intent();
            intent.putExtra("hospitalName", content);
            intent.putExtra("hospital", hospitalId);
            SearchHospitalSortActivity.this.setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchhos_sort);
        city = CaiboSetting.getStringAttr(this, "CITY", "");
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

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // With no stored city no request is made and the indexed list stays empty.
        if (!StringUtil.checkNull(city)) {
            String mycity = city;
            // Only a trailing 市 is stripped, so a city without it is sent as it is.
            if (city.endsWith("市")) {
                mycity = city.substring(0, city.length() - 1);
            }
            // The extra must equal "PzPersonalDetail" exactly to use getSJHospitalData; any other
            // value or no extra uses getData.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("PzPersonalDetail")) && getIntent().getStringExtra("PzPersonalDetail").equals("PzPersonalDetail")) {
                getSJHospitalData(mycity);
            } else {
                getData(mycity);
            }
        }
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit sends a new keyword request. Clearing the box sends none
                // and leaves the current view as it is.
                if (!TextUtils.isEmpty(s.toString())) {
                    getSearchContent();
                    getHospitalData(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The first gain of focus calls initData, which installs a different focus
                // listener, so this branch runs at most once.
                if (hasFocus) {
                    searchHistoryTv.setVisibility(View.GONE);
                    mSearchHistory.setVisibility(View.GONE);
                    searchBgTv.setVisibility(View.VISIBLE);
                    initData();
                }
            }
        });
        // Does the same as the editor action set up in initData, but this one is active from
        // creation.
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = mClearEditText.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    getSearchContent();
                    getHospitalData(key);
                } else {
                    Toast.makeText(SearchHospitalSortActivity.this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //搜索不到医院内容
    public void getHospitalName(View V) {
        // Opened for result; its reply is turned into this activity's own result in
        // onActivityResult.
        Intent intent = new Intent(this, BaiduMapActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Shows the keyword-results list and hides history, the other panel, the no-content text and
     * the add button.
     */
    public void getSearchContent() {
        searchFramelayout.setVisibility(View.VISIBLE);
        searchOtherLl.setVisibility(View.GONE);
        mSearchHistory.setVisibility(View.GONE);
        searchHistoryTv.setVisibility(View.GONE);
        searchNoContentTv.setVisibility(View.GONE);
        searchAddHosBtn.setVisibility(View.GONE);
        mSearchContent.setVisibility(View.VISIBLE);
    }

    private void getHospitalData(String key) {
        // The keyword goes in the first argument with the other two empty; the city loads pass the
        // city second instead.
        bindObservable(mAppClient.getHospitalData(key, "", ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalMyNameData) {
                if ("0000".equals(hospitalMyNameData.getCode())) {
                    getSearchContent();

                    // Empty data leaves mList and the existing adapter untouched, so earlier
                    // results stay on screen.
                    if (hospitalMyNameData.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalMyNameData.getData());
                        contentAdapter = new SearchContentAdapter(SearchHospitalSortActivity.this, mList);
                        mSearchContent.setAdapter(contentAdapter);
                    }
                    if (contentAdapter != null) {
                        contentAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any code other than "0000" hides every list and shows the no-content text
                    // with the add-hospital button.
                    searchFramelayout.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    mSearchContent.setVisibility(View.GONE);
                    searchNoContentTv.setVisibility(View.VISIBLE);
                    searchAddHosBtn.setVisibility(View.VISIBLE);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // This path never calls showImageLogoDialog and closes through closeDialog
                // instead.
                super.call(throwable);
                closeDialog();
            }
        });
    }


    private void getData(String city) {
        // The dialog opened here must be closed on every path: directly in each branch that starts
        // no task, or by the task's onPostExecute.
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" + System.currentTimeMillis());
        bindObservable(mAppClient.getHospitalData("", city, ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalMyNameData) {
                if ("0000".equals(hospitalMyNameData.getCode())) {
                    if (hospitalMyNameData.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalMyNameData.getData());
                        LogUtils.LOGD("TAG", "-----getData-2------" + System.currentTimeMillis());
                        // Sorting runs off the UI thread on a copy of mList; the task is kept in
                        // sortDataAsyncTask.
                        sortDataAsyncTask = new SortDataAsyncTask(SearchHospitalSortActivity.this, mList);
                        sortDataAsyncTask.execute();
                    } else {
                        closeImageLogoDialog();
                    }
                } else {
                    closeImageLogoDialog();
                    showToast(hospitalMyNameData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeImageLogoDialog();
            }
        });
    }

    /**
     * Same flow as getData, but the request goes through getHospitalSjData; onCreate picks it from
     * the intent extra.
     */
    private void getSJHospitalData(String city) {
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" + System.currentTimeMillis());
        bindObservable(mAppClient.getHospitalSjData("", city, ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData hospitalMyNameData) {
                if ("0000".equals(hospitalMyNameData.getCode())) {
                    if (hospitalMyNameData.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();
                        mList.addAll(hospitalMyNameData.getData());
                        LogUtils.LOGD("TAG", "-----getData-2------" + System.currentTimeMillis());
                        sortDataAsyncTask = new SortDataAsyncTask(SearchHospitalSortActivity.this, mList);
                        sortDataAsyncTask.execute();
                    } else {
                        closeImageLogoDialog();
                    }
                } else {
                    closeImageLogoDialog();
                    showToast(hospitalMyNameData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeImageLogoDialog();
            }
        });
    }

    /**
     * Builds the sorted models in doInBackground, then in onPostExecute installs the adapters and
     * the side bar, scroll and click listeners on the UI thread.
     */
    class SortDataAsyncTask extends AsyncTask<Void, Integer, List> {

        private Context context;
        ArrayList<HospitalNameData.DataEntity> arrayList;

        SortDataAsyncTask(Context context, ArrayList<HospitalNameData.DataEntity> list) {
            this.context = context;
            // This is a copy of the given list, so later changes to mList do not affect it.
            arrayList = new ArrayList<>(list);
        }

        @Override
        protected List doInBackground(Void... params) {
            LogUtils.LOGD("TAG", "-----doInBackground-1------" + System.currentTimeMillis());
            LogUtils.LOGD("TAG", "-----doInBackground-2------" + System.currentTimeMillis());
            // filledDataOther reads history and calls sideBar from this background thread;
            // postInvalidate is the View call that may be made off the UI thread.
            List list = filledDataOther(arrayList);
            LogUtils.LOGD("TAG", "-----doInBackground-3------" + System.currentTimeMillis());
            return list;
        }

        @Override
        protected void onPostExecute(List list) {
            closeImageLogoDialog();
            searchHistoryTv.setVisibility(View.GONE);
            mSearchHistory.setVisibility(View.GONE);
            // The list adapter is built on this new list, and filterData will work on the same
            // reference.
            sourceDateList = list;
            adapter = new SortAdapter(SearchHospitalSortActivity.this, sourceDateList);
            listView.setAdapter(adapter);
            // The history adapter is created here and again in initData; insertHistory depends on
            // one of them having run.
            mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
            mSearchHistoryAdapter.setCallback(mHistoryCallback);
            mSearchHistory.setAdapter(mSearchHistoryAdapter);

            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

                @Override
                public void onTouchingLetterChanged(String s) {
                    // A position of -1 means no row for that letter, and the list is not moved.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        listView.setSelection(position);
                    }
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    searchHistoryTv.setVisibility(View.GONE);
                    mSearchHistory.setVisibility(View.GONE);
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row is taken to be a LinearLayout whose second child is the TextView
                    // holding the hospital name.
                    LinearLayout layout = (LinearLayout) view;
                    TextView tv = (TextView) layout.getChildAt(1);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘

                    searchKey = tv.getText().toString();
                    hospital = tv.getText().toString();
                    // Stored before finish so the pick appears in history on the next visit.
                    insertHistory(tv.getText().toString());
                    String hospitalId = "";//医院标示
                    // The id is looked up in the task's snapshot; the last match wins, and history
                    // rows with no server entry return "".
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (tv.getText().toString().equals(arrayList.get(i).getName())) {
                            hospitalId = arrayList.get(i).getId();//医院标示
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("hospitalName", tv.getText().toString());
                    intent.putExtra("hospital", hospitalId);
                    SearchHospitalSortActivity.this.setResult(RESULT_OK, intent);
                    finish();
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    private SortDataAsyncTask sortDataAsyncTask;

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(String[] date) {
        // For each name the first pinyin character is uppercased; a letter such as "Z" becomes the
        // section, anything else such as "1" becomes "#". The models are then sorted with
        // pinyinComparator.
        List<SortModel> mSortList = new ArrayList<SortModel>();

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
        // 根据a-z进行排序
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    //历史数据和网络请求的数据都显示
    private List<SortModel> filledDataOther(ArrayList<HospitalNameData.DataEntity> list) {
        // History entries go in first, tagged " #" in both letter fields, which keeps them apart
        // from the "#" given to hospitals whose pinyin starts with a non-letter. Their final order
        // is set by pinyinComparator.
        List<SortModel> mSortList = new ArrayList<SortModel>();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(getHistoryList());
        // getHistoryList reads storage again on each pass, separately from the read that filled
        // arrayList.
        for (int j = 0; j < getHistoryList().size(); j++) {
            SortModel sortModel2 = new SortModel();
            sortModel2.setName(arrayList.get(j).toString());
            sortModel2.setSortLetters(" #");
            sortModel2.setSortAllLetters(" #");
            mSortList.add(sortModel2);
        }
        for (int i = 0; i < list.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(list.get(i).getName());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(list.get(i).getName());
            // The full uppercase pinyin is kept as the all-letters key only for names starting
            // with a letter.
            String pinyinAll = pinyin.toUpperCase();

            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortAllLetters(pinyinAll);
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
                sortModel.setSortAllLetters("#");
            }

            mSortList.add(sortModel);
        }
        // The side bar receives the full, still unsorted model list before the sort.
        sideBar.removeB(mSortList);
        sideBar.postInvalidate();
        // 根据a-z进行排序
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }


    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Rebuilds the shown rows from sourceDateList without any network call and hands them to
        // the adapter.
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter uses sourceDateList itself, so the sort below reorders that list in
            // place.
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                // A row matches when the name contains the filter or the name's pinyin starts with
                // it; both checks are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    private void initData() {
        // Runs on the first focus of the search box and rebinds the history list to the current
        // stored history.
        mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
        mSearchHistoryAdapter.setCallback(mHistoryCallback);
        mSearchHistory.setAdapter(mSearchHistoryAdapter);
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = v.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    getSearchContent();
                    getHospitalData(key);
                } else {
                    Toast.makeText(SearchHospitalSortActivity.this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the action unconsumed, so the framework still applies its
                // default handling.
                return false;
            }
        });
        mSearchContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘

                // The position indexes mList, which matches the adapter built from mList in
                // getHospitalData.
                searchKey = mList.get(position).getName();
                hospital = mList.get(position).getName();
                insertHistory(mList.get(position).getName());
                Intent intent = new Intent();
                intent.putExtra("hospitalName", mList.get(position).getName());
                intent.putExtra("hospital", mList.get(position).getId());
                SearchHospitalSortActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        mSearchContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                InputMethodManager imm1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Scrolling the results hides the keyboard through the window of whatever view has
                // focus.
                imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // Replaces the listener set in onCreate; from now on every focus change, gained or lost,
        // hides the lists.
        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                listView.setVisibility(View.GONE);
                searchHistoryTv.setVisibility(View.GONE);
                mSearchHistory.setVisibility(View.GONE);
                mSearchContent.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Storage keeps newest last, so after splitting and reversing the newest entry comes first.
     * When six or more entries are read, only the oldest one is dropped. For example,
     * "a,b,c,d,e,f" becomes [f,e,d,c,b,a] and then [f,e,d,c,b].
     */
    public ArrayList<String> getAllList() {
        ArrayList<String> allList = new ArrayList<>();
        List<String> histories = new ArrayList<>();
        String oldString = CaiboSetting.getStringAttr(this, "SEARCHHISTORY", "");
        if (!TextUtils.isEmpty(oldString)) {
            String[] split = oldString.split(",");
            // Arrays.asList is backed by the split array, so reverse can work on it in place;
            // copying into allList gives a list that supports add and remove.
            histories = Arrays.asList(split);

            Collections.reverse(histories);
            allList.addAll(histories);
            if (allList.size() >= 6) {
                allList.remove(allList.size() - 1);
            }
        }
        return allList;
    }

    public void insertHistory(String content) {
        ArrayList<String> allList = getAllList();
        // An entry already present is neither added again nor moved to the front. For example,
        // [f,e,d,c,b] plus g saves "b,c,d,e,f,g".
        if (!allList.contains(content)) {
            allList.add(0, content);
            saveSearcHistory(allList);
            // Relies on mSearchHistoryAdapter having been created by onPostExecute or initData.
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();
        }
    }


    private void saveSearcHistory(ArrayList<String> histories) {
        // Reverses the caller's list in place so the newest entry is written last, and getAllList
        // reverses it back.
        Collections.reverse(histories);
        StringBuilder stringBuilder = new StringBuilder();
        for (String history : histories) {
            // The join leaves no leading or trailing comma, and an empty list saves "", which
            // getAllList reads as no history.
            if (stringBuilder.length() == 0) {
                stringBuilder.append(history);
            } else {
                stringBuilder.append(",").append(history);
            }
        }
        CaiboSetting.setStringAttr(this, "SEARCHHISTORY", stringBuilder.toString());
    }

    /**
     * Returns the same trimmed, newest-first list as getAllList.
     */
    public ArrayList<String> getHistoryList() {
        return getAllList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {

            // Missing extras become "", so the result never carries null.
            String uid = data.getStringExtra("uid") == null ? "" : data.getStringExtra("uid");
            String name = data.getStringExtra("name") == null ? "" : data.getStringExtra("name");
            Intent intent = new Intent();
            intent.putExtra("hospitalName", name);
            // The id is the name joined to the uid, for example name "A" and uid "7" give "A_7".
            // List picks send the server id instead.
            intent.putExtra("hospital", name + "_" + uid);
            SearchHospitalSortActivity.this.setResult(RESULT_OK, intent);
            finish();
        }
    }
}
