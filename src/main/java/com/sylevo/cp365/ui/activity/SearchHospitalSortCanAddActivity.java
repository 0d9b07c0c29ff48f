/*
 * Lets the user pick a hospital and hands it back to the caller as RESULT_OK extras: hospitalName,
 * hospital, and usually provinceCode and cityCode. On start it works out a city name, either from
 * the saved CITY setting or from a location fix, and loads that city's hospitals through one of
 * two requests. SortDataAsyncTask then turns the entries into pinyin-sorted SortModel rows, with
 * the stored history rows added, for the side-bar indexed listView. Typing or the search action
 * runs a keyword request, and its results fill mSearchContent instead. A pick can come from either
 * list, from the history, from the practice-hospital view, or from two child activities whose
 * results are passed on. Recent picks are kept as one comma-joined string under SEARCHHISTORY in
 * CaiboSetting.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.ILocateCallback;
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

public class SearchHospitalSortCanAddActivity extends BaseActivity {

    /**
     * Request code for BaiduMapActivity. Its result is passed on with hospital built as name_uid
     * and with no province or city code.
     */
    public static final int REQUEST_CODE = 1314;

    /**
     * Request code for SearchHospitalSortSearchActivity. Its extras are passed on with nulls
     * turned into empty strings, unless addHos is "true".
     */
    public static final int REQUEST_CODE_SEARCH_HOS = 0;

    private SideBar sideBar;
    private TextView dialog;
    /**
     * Created in onPostExecute, so it is null until the first city load has finished.
     */
    private SortAdapter adapter;
    private MyAutoCompleteTextView mClearEditText;
    private ListView mSearchHistory, mSearchContent;
    private SearchContentAdapter contentAdapter;

    String hospital = "";
    private String searchKey;
    /**
     * Assigned by the generated view binder and not in initView. It is package-private so that the
     * binder can write it.
     */
    TextView tvPracticeHospital;
    /**
     * Set by every successful, non-empty load or keyword search. onClick reads its name, id and
     * codes.
     */
    private HospitalNameData.PracticeHospital practiceHospital;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * Raw entries from the latest successful load or keyword search. The history handler looks up id
     * and codes here by name, so a later search changes what a history tap resolves to.
     */
    ArrayList<HospitalNameData.DataEntity> mList = new ArrayList<>();
    ArrayList<String> listData = new ArrayList<>();
    /**
     * The sorted rows shown by listView. The task's result replaces it, and filterData and the
     * row-click fallback read it.
     */
    private List<SortModel> sourceDateList = new ArrayList<>();
    private ListView listView;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private TextView searchHistoryTv;
    private TextView addTv;
    private Button searchAddHosBtn;
    private SortDataAsyncTask sortDataAsyncTask;
    private FrameLayout searchFramelayout;
    private LinearLayout searchOtherLl;
    private TextView searchNoContentTv;
    private TextView searchBgTv;
    private RelativeLayout searchHosRL;
    /**
     * Created by initData and again by each onPostExecute. insertHistory and deleteHistory call it
     * directly.
     */
    private SearchHistoryAdapter mSearchHistoryAdapter;


    /**
     * The city from the CITY setting, or from the location fix when StringUtil.checkNull rejects
     * the stored value. It may end in 市.
     */
    String city = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchhos_sort_can_add);
        city = CaiboSetting.getStringAttr(this, "CITY", "");
        // initView must run before initSearch, because initSearch sets listeners on the views that
        // initView looks up.
        initView();
        initSearch();


    }

    private void initView() {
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
        searchHosRL = (RelativeLayout) findViewById(R.id.search_hospital_rl);


    }

    /**
     * Starts the first hospital load and installs the listeners for the search box, the
     * search-entry row and the add label. The load is asynchronous either way. When no city is
     * stored, it waits for the location callback.
     */
    protected void initSearch() {
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        String areaName = "";
        if (!StringUtil.checkNull(city)) {
            // A trailing 市 is stripped, so "北京市" becomes "北京". A city without that suffix is
            // used as it is.
            areaName = city;
            if (city.endsWith("市")) {
                areaName = city.substring(0, city.length() - 1);
            }

            // Only the exact extra value "PzPersonalDetail" selects the getHospitalSjData request.
            // A missing or different value loads through getHospitalData.
            if (TextUtils.isEmpty(getIntent().getStringExtra("PzPersonalDetail")) || !getIntent().getStringExtra("PzPersonalDetail").equals("PzPersonalDetail")) {
                getData(areaName);
            } else {
                getSJHospitalData(areaName);
            }
        } else {
            CaiboApp.getInstance().locateUser(new ILocateCallback() {
                @Override
                public void onLocate(BDLocation location) {
                    city = location.getCity();
                    // The fix also overwrites the city field. A fix with no city gives an empty
                    // area name, and that empty name is still sent to the request.
                    String areaName = city == null ? "" : city;
                    if (city != null && city.endsWith("市")) {
                        areaName = city.substring(0, city.length() - 1);
                    }

                    if (TextUtils.isEmpty(getIntent().getStringExtra("PzPersonalDetail")) || !getIntent().getStringExtra("PzPersonalDetail").equals("PzPersonalDetail")) {
                        getData(areaName);
                    } else {
                        getSJHospitalData(areaName);
                    }
                }
            });
        }

        // Tapping the search row opens SearchHospitalSortSearchActivity. Its pick comes back
        // through onActivityResult under REQUEST_CODE_SEARCH_HOS.
        searchHosRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchHospitalSortCanAddActivity.this, SearchHospitalSortSearchActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SEARCH_HOS);

            }
        });
        // 输入框内容改变时搜索医院
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change starts its own keyword request. Clearing the box sends
                // nothing and leaves the panels as they are.
                if (!TextUtils.isEmpty(s.toString())) {
                    getSearchContent();
                    getHospitalData(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This listener runs only until the box first gains focus. initData then calls initEvent,
        // which replaces it, so the history adapter and the editor action are installed once.
        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    searchHistoryTv.setVisibility(View.GONE);
                    mSearchHistory.setVisibility(View.GONE);
                    searchBgTv.setVisibility(View.VISIBLE);

                    initData();
                }
            }
        });


        // Searches with the box's text by the same path as the editor action. An empty box only
        // shows a prompt.
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = mClearEditText.getText().toString();
                if (!TextUtils.isEmpty(key)) {
                    getSearchContent();
                    getHospitalData(key);
                } else {

                    Toast.makeText(SearchHospitalSortCanAddActivity.this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens the map picker. Its uid and name come back through onActivityResult under
     * REQUEST_CODE.
     */
    public void getHospitalName(View v) {
        Intent intent = new Intent(this, BaiduMapActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Switches to the keyword-result panel: the frame and mSearchContent are shown, and the
     * history, the no-result text, the add button and the other layout are hidden. It is called
     * both before and after each keyword request.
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

    /**
     * Runs a keyword search through getHospitalData with empty area arguments and fills
     * mSearchContent with the raw entries, not with sorted rows. It opens no loading dialog
     * itself, yet its error path calls closeDialog.
     */
    private void getHospitalData(String sdata) {
        bindObservable(mAppClient.getHospitalData(sdata, "", ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData data) {
                // "0000" is the success code. Because equals is called on the literal, a null code
                // counts as a failure rather than throwing.
                if ("0000".equals(data.getCode())) {
                    getSearchContent();

                    // An empty successful result keeps the previous mList and adapter. The panel
                    // then goes on showing the last results instead of a no-result state.
                    if (data.getData().size() > 0) {
                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();

                        mList.addAll(data.getData());

                        // practiceHospital is assigned before getName is called, so a null value
                        // stays in the field. Any exception here is only printed, and the list
                        // still loads.
                        try {
                            practiceHospital = data.getPracticeHospital();
                            tvPracticeHospital.setText(practiceHospital.getName());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        contentAdapter = new SearchContentAdapter(SearchHospitalSortCanAddActivity.this, mList);
                        mSearchContent.setAdapter(contentAdapter);
                    }
                    if (contentAdapter != null) {
                        contentAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Any code other than "0000" hides the result panels and shows the no-content
                    // text together with the add-hospital button.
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
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Loads every hospital for the area through getHospitalData, with the area as the second
     * argument, then sorts off the UI thread. The logo dialog opened here is closed on every path:
     * by the task's onPostExecute, by an empty list, by a failure code (whose message is toasted),
     * or by an error.
     */
    private void getData(String city) {
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" + System.currentTimeMillis());
        bindObservable(mAppClient.getHospitalData("", city, ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData data) {
                if ("0000".equals(data.getCode())) {
                    if (data.getData().size() > 0) {

                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();

                        mList.addAll(data.getData());

                        try {
                            practiceHospital = data.getPracticeHospital();
                            tvPracticeHospital.setText(practiceHospital.getName());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        LogUtils.LOGD("TAG", "-----getData-2------" + System.currentTimeMillis());

                        sortDataAsyncTask = new SortDataAsyncTask(SearchHospitalSortCanAddActivity.this, mList);

                        // An empty data list skips the task. The logo dialog is then closed by the
                        // else below.
                        sortDataAsyncTask.execute();
                    } else {
                        closeImageLogoDialog();
                    }
                } else {
                    closeImageLogoDialog();
                    showToast(data.getMessage());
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
     * Same flow as getData, but through getHospitalSjData. initSearch chooses it by the
     * PzPersonalDetail extra.
     */
    private void getSJHospitalData(String areaName) {
        showImageLogoDialog();
        LogUtils.LOGD("TAG", "-----getData-1------" + System.currentTimeMillis());
        bindObservable(mAppClient.getHospitalSjData("", areaName, ""), new Action1<HospitalNameData>() {
            @Override
            public void call(HospitalNameData data) {
                if ("0000".equals(data.getCode())) {
                    if (data.getData().size() > 0) {

                        listData.clear();
                        mList.clear();
                        sourceDateList.clear();

                        mList.addAll(data.getData());

                        try {
                            practiceHospital = data.getPracticeHospital();
                            tvPracticeHospital.setText(practiceHospital.getName());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        LogUtils.LOGD("TAG", "-----getData-2------" + System.currentTimeMillis());

                        sortDataAsyncTask = new SortDataAsyncTask(SearchHospitalSortCanAddActivity.this, mList);

                        sortDataAsyncTask.execute();
                    } else {
                        closeImageLogoDialog();
                    }
                } else {
                    closeImageLogoDialog();
                    showToast(data.getMessage());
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

    //定位医院
    public void onClick() {
        // Returns the practice hospital to the caller and closes. Each value goes through "" +, so
        // a null id or code arrives as the text "null" rather than as a missing extra.
        Intent intent = new Intent();
        intent.putExtra("hospitalName", "" + practiceHospital.getName());
        intent.putExtra("hospital", "" + practiceHospital.getId());
        intent.putExtra("provinceCode", "" + practiceHospital.getProvinceCode());
        intent.putExtra("cityCode", "" + practiceHospital.getCityCode());
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * v is the bound add label, cast to TextView, and its own text is the keyword, not the text in
     * the search box. Empty text shows the prompt instead of searching.
     */
    public void addHospital(View v) {
        TextView tv = (TextView) v;
        if (!TextUtils.isEmpty(tv.getText())) {
            getSearchContent();
            getHospitalData(tv.getText().toString());
        } else {

            Toast.makeText(this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<SortModel> filledData(String[] date) {
        // Builds one row per name, keyed by the upper-cased first character of getSelling's
        // result, or "#" when that character is not A to Z, and then sorts them. getSelling must
        // return at least one character, because substring(0, 1) throws on an empty string.
        List<SortModel> mSortList = new ArrayList<SortModel>();

        for (int i = 0; i < date.length; i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date[i]);
            //汉字转拼音取第一个字母
            String sortString = characterParser.getSelling(date[i]).substring(0, 1).toUpperCase();
            //正则表达式，判断首字母是不是A到Z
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
     * Builds the rows for listView from the stored history followed by the loaded entries. It is
     * called from doInBackground, so it runs on the worker thread.
     */
    private List<SortModel> filledDataOther(ArrayList<HospitalNameData.DataEntity> list) {
        List<SortModel> mSortList = new ArrayList<SortModel>();
        ArrayList<String> historyList = new ArrayList<>();
        historyList.addAll(getHistoryList());
        // History rows come first and get " #" with a leading space for both sort fields. This
        // keeps them distinct from the plain "#" used for names whose pinyin does not start with A
        // to Z.
        for (int i = 0; i < getHistoryList().size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(historyList.get(i).toString());
            sortModel.setSortLetters(" #");
            sortModel.setSortAllLetters(" #");
            mSortList.add(sortModel);

        }
        for (int i = 0; i < list.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(list.get(i).getName());
            //汉字转拼音
            String sortString = characterParser.getSelling(list.get(i).getName()).toUpperCase();
            //正则表达式，判断首字母是不是A到Z
            if (sortString.substring(0, 1).matches("[A-Z]")) {
                sortModel.setSortAllLetters(sortString.toUpperCase());
                sortModel.setSortLetters(sortString.substring(0, 1).toUpperCase());
            } else {
                sortModel.setSortLetters("#");
                sortModel.setSortAllLetters("#");
            }

            mSortList.add(sortModel);
        }

        sideBar.removeB(mSortList);

        // postInvalidate is used rather than invalidate because this runs on the AsyncTask worker
        // thread; it queues the redraw for the UI thread.
        sideBar.postInvalidate();

        Collections.sort(mSortList, pinyinComparator);

        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {

        // Keeps the rows whose name contains filterStr or whose pinyin starts with it, then sorts
        // them and passes them to adapter. With an empty filterStr the list is sourceDateList
        // itself, so the sort reorders that field in place. It needs adapter, which exists only
        // after onPostExecute.
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();

                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    /**
     * Installs the history adapter, the editor action and, through initEvent, the result-list
     * listeners. It is reached from the first focus listener.
     */
    private void initData() {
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

                    Toast.makeText(SearchHospitalSortCanAddActivity.this, "请输入医院名或关键词", Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs after the search starts.
                return false;
            }
        });

        initEvent();

    }


    /**
     * Wires the keyword-result list and replaces the search box's focus listener.
     */
    private void initEvent() {
        mSearchContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // position indexes mList, whose entries are the rows of the contentAdapter built
                // from it.
                searchKey = mList.get(position).getName();
                hospital = mList.get(position).getName();
                insertHistory(mList.get(position).getName());

                Intent intent = new Intent();
                intent.putExtra("hospitalName", mList.get(position).getName());
                // The id is put as returned, while the codes go through "" +, which turns a null
                // into "null".
                intent.putExtra("hospital", mList.get(position).getId());
                intent.putExtra("provinceCode", "" + mList.get(position).getProvinceCode());
                intent.putExtra("cityCode", "" + mList.get(position).getCityCode());
                setResult(RESULT_OK, intent);
                finish();

            }
        });


        mSearchContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Every scroll-state change, including the list coming to rest, hides the keyboard
                // using the currently focused view's window token.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        // This replacement runs on both gaining and losing focus. Each time, it hides listView,
        // the history and the keyword results.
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
     * Handles taps on history rows, both deleting an entry and picking one.
     */
    SearchHistoryAdapter.HistoryCallback mHistoryCallback = new SearchHistoryAdapter.HistoryCallback() {
        @Override
        public void deleteHistory(String history) {
            // The adapter's own list is edited first. The stored history is then rewritten from
            // getAllList, which holds at most five entries, and reloaded into the adapter.
            mSearchHistoryAdapter.getHistories().remove(history);
            ArrayList<String> allList = getAllList();
            allList.remove(history);
            saveSearcHistory(allList);
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemClicked(final String item) {
            // setText("") starts no search, but the append of the non-empty item does, through the
            // TextWatcher, before finish runs.
            mClearEditText.setText("");
            mClearEditText.append(item);
            String hospitalId = "";
            String provinceCode = "";
            String cityCode = "";
            // Matches by exact name in mList, which holds the last load or keyword search. With
            // repeated names the last match wins. With no match, the id and codes stay empty
            // strings.
            for (int i = 0; i < mList.size(); i++) {
                if (item.equals(mList.get(i).getName())) {
                    hospitalId = mList.get(i).getId();
                    provinceCode = mList.get(i).getProvinceCode();
                    cityCode = mList.get(i).getCityCode();
                }
            }
            Intent intent = new Intent();
            intent.putExtra("hospitalName", item);
            intent.putExtra("hospital", hospitalId);
            intent.putExtra("provinceCode", "" + provinceCode);
            intent.putExtra("cityCode", "" + cityCode);
            setResult(RESULT_OK, intent);
            finish();
        }
    };


    /**
     * A name that is already stored is left where it is, not moved to the front. A new name goes
     * first and, after the reverse in saveSearcHistory, is stored last. Example: stored "a,b"
     * gives getAllList [b, a], inserting c gives [c, b, a], and "a,b,c" is saved.
     */
    public void insertHistory(String search) {

        ArrayList<String> allList = getAllList();
        if (allList.contains(search)) {

        } else {
            allList.add(0, search);
            saveSearcHistory(allList);
            mSearchHistoryAdapter.setHistories(getHistoryList());
            mSearchHistoryAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns the stored history newest first. Entries are stored oldest first, so the split array
     * is reversed. With six or more entries, one entry is dropped: the oldest, which is last after
     * the reverse. Example: "a,b,c,d,e,f" gives [f, e, d, c, b]. An empty setting gives an empty
     * list.
     */
    public ArrayList<String> getAllList() {
        ArrayList<String> list = new ArrayList<>();
        List<String> mDbList = new ArrayList<>();
        String storedHistory = CaiboSetting.getStringAttr(this, "SEARCHHISTORY", "");
        if (!TextUtils.isEmpty(storedHistory)) {
            String[] entries = storedHistory.split(",");
            // The fixed-size asList view is reversed and then copied into list, so the remove
            // below and the callers' add and remove calls work on a resizable list.
            mDbList = Arrays.asList(entries);
            Collections.reverse(mDbList);
            list.addAll(mDbList);
            if (list.size() >= 6) {
                list.remove(list.size() - 1);
            }

        }
        return list;
    }

    /**
     * Reverses the caller's list in place, so after this call the list is in stored, oldest-first
     * order. It then joins the entries with commas; an empty list stores an empty string.
     */
    private void saveSearcHistory(ArrayList<String> list) {
        Collections.reverse(list);
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (sb.length() == 0) {
                sb.append(s);
            } else {
                sb.append(",").append(s);
            }

        }
        CaiboSetting.setStringAttr(this, "SEARCHHISTORY", sb.toString());

    }

    public ArrayList<String> getHistoryList() {

        return getAllList();

    }

    /**
     * Passes a pick from either child activity on as this activity's result and finishes. Other
     * request codes and non-OK results leave this activity open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String hospitalId = "";
        String hospitalName = "";

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            hospitalId = data.getStringExtra("uid") == null ? "" : data.getStringExtra("uid");
            hospitalName = data.getStringExtra("name") == null ? "" : data.getStringExtra("name");
            Intent intent = new Intent();
            intent.putExtra("hospitalName", hospitalName);
            // Example: name "X" and uid "9" give hospital "X_9". No province or city code is sent
            // on this path.
            intent.putExtra("hospital", hospitalName + "_" + hospitalId);
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == REQUEST_CODE_SEARCH_HOS && resultCode == RESULT_OK) {
            // addHos equal to "true" finishes without setting a result here.
            if (data.getStringExtra("addHos") != null && data.getStringExtra("addHos").equals("true")) {
                finish();
            } else {
                String provinceCode = "";
                String cityCode = "";
                hospitalName = data.getStringExtra("hospitalName") == null ? "" : data.getStringExtra("hospitalName");
                hospitalId = data.getStringExtra("hospital") == null ? "" : data.getStringExtra("hospital");
                provinceCode = data.getStringExtra("provinceCode") == null ? "" : data.getStringExtra("provinceCode");
                cityCode = data.getStringExtra("cityCode") == null ? "" : data.getStringExtra("cityCode");
                Intent intent = new Intent();
                intent.putExtra("hospitalName", hospitalName);
                intent.putExtra("hospital", hospitalId);
                intent.putExtra("provinceCode", "" + provinceCode);
                intent.putExtra("cityCode", "" + cityCode);
                setResult(RESULT_OK, intent);
                finish();
            }

        }
    }

    /**
     * Builds the sorted rows off the UI thread, then wires listView, the side bar and the history
     * list in onPostExecute. The raw List type carries the SortModel rows from filledDataOther.
     */
    class SortDataAsyncTask extends AsyncTask<Void, Integer, List> {

        ArrayList<HospitalNameData.DataEntity> arrayList;
        private Context context;

        SortDataAsyncTask(Context context, ArrayList<HospitalNameData.DataEntity> arrayList) {

            this.context = context;

            // This is a copy of the given list, so later changes to mList do not affect it.
            this.arrayList = new ArrayList<>(arrayList);

        }

        @Override
        protected List doInBackground(Void... params) {
            LogUtils.LOGD("TAG", "-----doInBackground-1------" + System.currentTimeMillis());

            LogUtils.LOGD("TAG", "-----doInBackground-2------" + System.currentTimeMillis());
            // This runs on the worker thread on the task's own copy of the entries.
            List mSortList = filledDataOther(arrayList);
            LogUtils.LOGD("TAG", "-----doInBackground-3------" + System.currentTimeMillis());
            return mSortList;
        }

        @Override
        protected void onPostExecute(List mSortList) {
            // Runs on the UI thread. The dialog opened by getData or getSJHospitalData is closed
            // first, whatever follows.
            closeImageLogoDialog();
            searchHistoryTv.setVisibility(View.GONE);
            mSearchHistory.setVisibility(View.GONE);
            // sourceDateList is set to the task's result, which filterData and the row-click
            // fallback read.
            sourceDateList = mSortList;
            adapter = new SortAdapter(SearchHospitalSortCanAddActivity.this, mSortList);
            listView.setAdapter(adapter);

            mSearchHistoryAdapter = new SearchHistoryAdapter(getHistoryList());
            mSearchHistoryAdapter.setCallback(mHistoryCallback);
            mSearchHistory.setAdapter(mSearchHistoryAdapter);


            sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    //该字母首次出现的位置
                    int position = adapter.getPositionForSection(s.charAt(0));
                    // A position of -1 is skipped, so touching a letter that has no rows leaves
                    // the list where it is.
                    if (position != -1) {
                        listView.setSelection(position);
                    }

                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Any scroll-state change hides the history label and list.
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
                    // The row is expected to be a LinearLayout whose second child is the name
                    // TextView. If reading its text throws, the name is taken from sourceDateList
                    // at the same position.
                    TextView tv = (TextView) ((LinearLayout) view).getChildAt(1);
                    String content = null;
                    try {
                        content = tv.getText().toString();
                    } catch (Exception ex) {
                        content = sourceDateList.get(position).getName();
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mClearEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchKey = content;
                    hospital = content;

                    insertHistory(content);
                    // If no entry in arrayList has this name, the history is updated but the activity
                    // stays open.
                    for (int i = 0; i < arrayList.size(); i++) {
                        // The lookup uses the task's copy from the city load, so a later keyword
                        // search that replaced mList does not change it. The loop does not stop at
                        // a match, so with repeated names the last match's extras become the
                        // result.
                        if (content.equals(arrayList.get(i).getName())) {
                            String hospitalId = arrayList.get(i).getId();
                            String provinceCode = arrayList.get(i).getProvinceCode();
                            String cityCode = arrayList.get(i).getCityCode();
                            Intent intent = new Intent();
                            intent.putExtra("hospitalName", content);
                            intent.putExtra("hospital", hospitalId);
                            intent.putExtra("provinceCode", "" + provinceCode);
                            intent.putExtra("cityCode", "" + cityCode);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            });


            adapter.notifyDataSetChanged();


        }
    }

}
