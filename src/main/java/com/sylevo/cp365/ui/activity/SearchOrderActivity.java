/*
 * Lets the signed-in user search their orders by keyword and keeps a per-user history of up to
 * five keywords in CaiboSetting. The account's userPartId (roolType) picks the layout in onCreate.
 * With "003", results go into one RecyclerView list here, paged through searchOrderByKeyWord. With
 * "002", three SearchOrderFragment tabs sit in a ViewPager and each search goes to the visible tab
 * through searchCallBack. A text watcher keeps keyWord in step with the field, and when the field
 * empties it clears results and redraws the history rows; the keyboard's editor action starts a
 * search.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyOrderRecyclerViewAdapter;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.SearchOrderFragment;
import com.sylevo.cp365.util.CaiboSetting;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

public class SearchOrderActivity extends BaseActivity {

    /**
     * Package-private so SearchOrderActivity$$ViewBinder can assign it, like the other view fields
     * below.
     */
    AppCompatEditText EtSearchOrder;

    ImageView IvSearchOrderDelete;

    RecyclerView RvSearchOrder;

    /**
     * Suffixes the history storage key, so each account keeps its own keyword list.
     */
    String userId = "";
    /**
     * Holds the account's userPartId; compared against string codes to choose the layout, the
     * search path and the detail screen.
     */
    private String roolType = "";
    /**
     * The current search term; "" means no search, which the history, refresh and load-more paths
     * check for.
     */
    private String keyWord = "";
    /**
     * Recomputed on each editor action and passed on to the tab fragments; starts false.
     */
    boolean isNeedGetData = false;
    FrameLayout fl_support;
    public TextView searchResultTips;
    public LinearLayout ll_history;
    LinearLayout ll_history_content;

    ViewPager viewPager;
    TabLayout tabLayout;
    TextView tv_delete_all_his;

    /**
     * Holds only the last fragment created by the loop in onCreate.
     */
    SearchOrderFragment fragment;
    /**
     * Filled only in "002" mode, with three fragments; it stays empty in other modes, which the
     * size checks before each searchCallBack guard against.
     */
    private final List<SearchOrderFragment> fragmentList = new ArrayList<>();
    /**
     * Index-aligned with fragmentList; getPageTitle reads it by pager position.
     */
    private String[] mFragmentTitles = {"护士上门", "挂号陪诊", "陪诊服务"};

    MyPagerAdapter myPagerAdapter;

    /**
     * Oldest first, capped at five by initSupportData and reloaded from storage by
     * updateHistoryData.
     */
    public ArrayList<String> historyList = new ArrayList<>();// 历史记录数据

    /**
     * One click handler for the three views wired in the binder, dispatched on the clicked view's
     * id.
     */
    void removeKeyword(View view) {
        switch (view.getId()) {
            case R.id.search_order_etdelete_img:
                // setText("") also fires the text watcher, which clears results and redraws
                // history; the steps below repeat that for the current mode.
                EtSearchOrder.setText("");
                keyWord = "";
                // In "002" mode the empty keyword goes to the tab on screen. instantiateItem
                // returns the fragment the pager already holds for that position, not necessarily
                // the fragmentList instance.
                if (roolType.equals("002")) {
                    ((SearchOrderFragment) myPagerAdapter.instantiateItem(viewPager, currentIndex)).searchCallBack(isNeedGetData, keyWord);
                } else if (roolType.equals("003")) {
                    orderList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                updateHistoryData();
                break;
            case R.id.search_order_top_title_cancletv:
                this.finish();
                break;
            case R.id.tv_delete_all_his:
                // Skips the write when history is already empty. Otherwise it saves the empty list
                // under the per-user key so it stays cleared, then redraws, which shows the
                // no-history tip.
                if (historyList.size() > 0) {
                    historyList.clear();
                    CaiboSetting.setObject(this, historyList, "orderhistorylist" + userId);
                    updateHistoryData();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        // Read once here, so a change of account while this screen is open is not picked up.
        roolType = CaiboApp.getInstance().getCurrentAccount().userPartId;
        userId = CaiboApp.getInstance().getCurrentAccount().userId;

        EtSearchOrder.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    keyWord = "";
                    if (roolType.equals("002")){
                        // myPagerAdapter stays null until the runnable posted by initViewPager
                        // runs, so edits made before that fall back to the list's own fragment
                        // instance.
                        SearchOrderFragment current = myPagerAdapter == null ? fragmentList.get(currentIndex) : (SearchOrderFragment) myPagerAdapter.instantiateItem(viewPager, currentIndex);
                        if (current.getOrderList().size()>0){
                            current.clearOrderList();
                            current.mAdapter.notifyDataSetChanged();
                        }
                    }else if (roolType.equals("003")){
                        orderList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Renders the same history rows as updateHistoryData but from the in-memory
                    // list without rereading storage; here the listener sits on the whole inflated
                    // row.
                    if (historyList == null || historyList.size() == 0) {
                        ll_history.setVisibility(View.GONE);
                        searchResultTips.setVisibility(View.VISIBLE);
                        searchResultTips.setText("暂无搜索记录哟~");
                    } else {
                        ll_history.setVisibility(View.VISIBLE);
                        searchResultTips.setVisibility(View.GONE);
                        ll_history_content.removeAllViews();
                        for (final String dataBean : historyList) {
                            View view = View.inflate(SearchOrderActivity.this, R.layout.item_search_history_tv, null);
                            TextView tv = (TextView) view.findViewById(R.id.search_his_tv);
                            tv.setText(dataBean);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    EtSearchOrder.setText(dataBean);
                                    keyWord = dataBean;
                                    if (roolType.equals("003")){
                                        initSupportData();
                                    }else if (roolType.equals("002")){
                                        ((SearchOrderFragment) myPagerAdapter.instantiateItem(viewPager, currentIndex)).searchCallBack(isNeedGetData, keyWord);
                                    }
                                }
                            });
                            ll_history_content.addView(view);
                        }
                    }
                    // INVISIBLE keeps the icon's space in the layout while the field is empty; the
                    // else branch shows it again.
                    IvSearchOrderDelete.setVisibility(View.INVISIBLE);
                } else {
                    // Drops one leading space only: " abc" gives "abc", but "  abc" gives " abc";
                    // trailing spaces are kept.
                    if (s.toString().startsWith(" ")) {
                        keyWord = s.toString().substring(1, s.toString().length());
                    } else {
                        keyWord = s.toString();
                    }
                    IvSearchOrderDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
        // "003" mode hides the tabs and pager and searches into the single list inside fl_support.
        if (roolType.equals("003")) {
            currentIndex = 2;
            viewPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            fl_support.setVisibility(View.VISIBLE);
            EtSearchOrder.setHint("医院、医生、患者、预约号");
            initRecyclerview();
            EtSearchOrder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                    // Returning true consumes the action even when the field is empty, in which
                    // case no search starts.
                    if (keyEvent != null && (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                            || keyEvent.getAction() == KeyEvent.KEYCODE_ENTER)) {
                        // The watcher has already copied the text into keyWord, so the two usually
                        // match. Text with a leading space makes this true: " abc" is stored as
                        // "abc" and differs. The next line then sets keyWord to the raw text,
                        // space included.
                        isNeedGetData = !keyWord.equals(EtSearchOrder.getText().toString());
                        keyWord = EtSearchOrder.getText() == null ? "" : EtSearchOrder.getText().toString();
                        if (!TextUtils.isEmpty(keyWord)) {
                            initSupportData();
                            // The keyboard is hidden only after a search starts; empty input
                            // leaves it open.
                            InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                            imm.hideSoftInputFromWindow(EtSearchOrder.getWindowToken(), 0);
                        }
                        return true;
                    }
                    return false;
                }
            });

        } else if (roolType.equals("002")) {
            fl_support.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            EtSearchOrder.setHint("服务项名称、患者姓名、预约号");
            // Creates three fragments whose "index0" argument is "0", "1" and "3" for i = 0, 1 and
            // 2.
            for (int i = 0; i < 3; i++) {
                fragment = new SearchOrderFragment();
                Bundle bundle = new Bundle();
                bundle.putString("index0", "" + (i == 2 ? 3 : i));
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            // Each tab change updates currentIndex and the hint, then either shows history or
            // reruns the search on the newly selected tab.
            viewPager.addOnPageChangeListener(onPageChangeListener);
            EtSearchOrder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                    if (keyEvent != null && (keyEvent.getAction() == KeyEvent.ACTION_DOWN ||
                            keyEvent.getAction() == KeyEvent.KEYCODE_ENTER)) {
                        isNeedGetData = !keyWord.equals(EtSearchOrder.getText().toString());
                        keyWord = EtSearchOrder.getText() == null ? "" : EtSearchOrder.getText().toString();
                        if (!TextUtils.isEmpty(keyWord)) {
                            // Uses viewPager.getCurrentItem() rather than currentIndex; both start
                            // at 0 and match once onPageSelected has run.
                            if (fragmentList.size() > 0) {
                                ((SearchOrderFragment) myPagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem())).searchCallBack(isNeedGetData, keyWord);
                            }
                            InputMethodManager imm = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                            imm.hideSoftInputFromWindow(EtSearchOrder.getWindowToken(), 0);
                        }
                        return true;
                    }
                    return false;
                }
            });

            // Adapter setup is deferred to a posted runnable, so myPagerAdapter is still null when
            // onCreate returns.
            initViewPager();
        }
        // Runs for every role, so the history rows show even when neither mode branch above ran.
        updateHistoryData();


    }

    /**
     * First-page search for "003" mode, reached from the editor action, history taps and
     * pull-to-refresh.
     */
    private void initSupportData() {
        if (!TextUtils.isEmpty(keyWord)) {
            showDialog("加载中...");
            // Resets paging so each new search starts from page 0; the response handler advances
            // it for each non-empty page.
            mPageNum = 0;

            // Requests page mPageNum with a page size of "10", matching PAGECOUNT. The role
            // argument is the literal "003", the only mode that builds this list.
            bindObservable(mAppClient.searchOrderByKeyWord(keyWord, "003", userId, mPageNum + "", "10", "2"), new Action1<OrderListData>() {
                @Override public void call(OrderListData orderListData) {
                    mPtrFrameLayout.refreshComplete();
                    closeDialog();
                    searchResultTips.setVisibility(View.GONE);
                    // Cleared on every response, including codes other than "0000". For those, the
                    // list stays empty.
                    orderList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (isKeyBoradOpen()) {
                        hideKeyboard();
                    }
                    if (orderListData.getCode().equals("0000")) {
                        ll_history.setVisibility(View.GONE);
                        // A keyword already in history is neither added again nor moved, so
                        // repeating a search leaves the order unchanged.
                        boolean isInHistory = false;
                        for (String history : historyList) {
                            if (keyWord.equals(history)) {
                                isInHistory = true;
                                break;
                            }
                        }
                        if (!isInHistory) {
                            // Caps history at five by dropping the oldest entry: [a,b,c,d,e] plus
                            // f becomes [b,c,d,e,f]. The list is saved at once under the per-user
                            // key.
                            if (historyList.size() == 5) {
                                historyList.remove(0);
                            }
                            historyList.add(keyWord);
                            CaiboSetting.setObject(SearchOrderActivity.this, historyList, "orderhistorylist" + userId);
                        }

                        if (orderListData.getData() != null && orderListData.getData().size() > 0) {
                            searchResultTips.setVisibility(View.GONE);
                            List<OrderListData.DataEntity> data = orderListData.getData();
                            if (data.size() > 0) {
                                orderList.addAll(data);
                                // After the first page mPageNum becomes 1, so the next load-more
                                // asks for page "1".
                                mPageNum++;

                                mAdapter.setData(orderList);
                                // A full page (10 >= 10) passes false so paging continues; a short
                                // page, for example 7 items, passes true.
                                mRecyclerViewUtil.onLoadComplete(orderListData.getData().size() >= PAGECOUNT ? false : true);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // With mPageNum still 0 an empty result shows the no-result tip; the
                            // load-more footer is closed either way.
                            if (mPageNum == 0) {
                                searchResultTips.setVisibility(View.VISIBLE);
                                searchResultTips.setText("没有您要的内容，换个词试试吧~");
                            } else {
                                searchResultTips.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                            mRecyclerViewUtil.onLoadComplete(true);
                        }
                    }
                }
            }, new ErrorAction(this) {
                // The base ErrorAction handles the throwable first. Then the keyboard is hidden,
                // the refresh header and load-more footer are released and the loading dialog
                // closes.
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    if (isKeyBoradOpen()) {
                        hideKeyboard();
                    }
                    mPtrFrameLayout.refreshComplete();
                    mRecyclerViewUtil.onLoadMoreFailed();
                    closeDialog();
                }
            });
        } else {
            // With no keyword nothing is requested, but the pull-to-refresh header is still
            // released and paging is marked finished.
            mPtrFrameLayout.refreshComplete();
            mRecyclerViewUtil.onLoadComplete(true);
        }
    }

    /**
     * Fetches page mPageNum for the current keyword and appends it to orderList; reached from
     * mCallBack.doLoadMore. Unlike initSupportData it keeps the existing rows and leaves history
     * and the tips alone. It passes roolType as the role.
     */
    private void doLoadMoreData() {
        bindObservable(mAppClient.searchOrderByKeyWord(keyWord, roolType, userId, mPageNum + "", "10", "2"), new Action1<OrderListData>() {
            @Override
            public void call(final OrderListData orderListData) {
                closeDialog();
                mPtrFrameLayout.refreshComplete();
                // A non-"0000" code reports a load-more failure; a "0000" response with a null or
                // empty page passes true to end paging.
                if (orderListData.getCode().equals("0000")) {
                    List<OrderListData.DataEntity> data = orderListData.getData();
                    if (data != null) {
                        data = orderListData.getData();
                        if (data.size() > 0) {
                            mPageNum++;
                            orderList.addAll(data);

                            mAdapter.setData(orderList);
                            // Same page rule as the first search: 10 items keep paging on, fewer
                            // end it.
                            mRecyclerViewUtil.onLoadComplete(data.size() >= PAGECOUNT ? false : true);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerViewUtil.onLoadComplete(true);
                        }
                    } else {
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
                } else {
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // The page number is not advanced on failure, so a retry asks for the same page.
                mRecyclerViewUtil.onLoadMoreFailed();
                closeDialog();
            }
        });
    }

    /**
     * Index of the next page to request; 0 until a first non-empty page arrives.
     */
    private int mPageNum = 0;
    /**
     * Equals the "10" page size sent with every request; a page that holds this many rows means
     * more may follow.
     */
    private static final int PAGECOUNT = 10;
    /**
     * Shared by both fetch paths and the adapter; cleared for each new search and extended by each
     * page.
     */
    private List<OrderListData.DataEntity> orderList = new ArrayList<>();

    /**
     * doRefresh is empty because pull-to-refresh goes through the PtrHandler set in
     * initRecyclerview instead.
     */
    RecyclerViewUtil.RecyclerCallBack mCallBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
        }

        @Override
        public void doLoadMore() {
            // Without a keyword, load-more only ends paging and sends no request.
            if (!TextUtils.isEmpty(keyWord)) {
                doLoadMoreData();
            } else {
                mRecyclerViewUtil.onLoadComplete(true);
            }
        }
    };

    public MyOrderRecyclerViewAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;

    /**
     * Called only in "003" mode. It builds the adapter over orderList, connects paging to
     * mCallBack and pull-to-refresh to initSupportData, and sets up the item click routing.
     */
    public void initRecyclerview() {
        mAdapter = new MyOrderRecyclerViewAdapter(this, orderList);
        mRecyclerViewUtil = new RecyclerViewUtil(mCallBack, RvSearchOrder, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the content cannot scroll further up, so the refresh
                // gesture does not fight the list scroll.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reruns the first-page search for the current keyword, which clears and
                // reloads the list.
                initSupportData();
            }
        });
        mAdapter.setItemClickListener(new MyOrderRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onclick(int pos) {
                // Ignores taps that arrive while the list is empty.
                if (orderList.size() > 0) {
                    // The detail screen is chosen first by roolType and, for some roles, by the
                    // order's role_code1 or servicecode. Every branch passes the order id as the
                    // "orderid" extra.
                    if ("001".equals(roolType)) {
                        if (orderList.get(pos).getRole_code1().equals("003")) {
                            Intent intent = new Intent(SearchOrderActivity.this, PzOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                            startActivity(intent);
                        } else if (orderList.get(pos).getServicecode().equals("004")) {
                            Intent intent = new Intent(SearchOrderActivity.this, HomeetMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SearchOrderActivity.this, MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                            startActivity(intent);
                        }
                    } else if ("004".equals(roolType) || "005".equals(roolType) || "006".equals(roolType)) {
                        Intent intent = new Intent(SearchOrderActivity.this, HycOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                        startActivity(intent);
                    } else if ("007".equals(roolType)) {
                        Intent intent = new Intent(SearchOrderActivity.this, OverseasMedicalOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                        startActivity(intent);
                    } else if ("008".equals(roolType) || "009".equals(roolType)) {
                        Intent intent = new Intent(SearchOrderActivity.this, MedicineShopAndDeliverDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                        startActivity(intent);
                    } else if ("003".equals(roolType) || "002".equals(roolType)) {
                        // Within "002" and "003", a role_code1 of "003" opens a different screen
                        // for each of the two roles; an unmatched role_code1 falls through to
                        // NurseMakeAppointmentDetailActivity.
                        if (orderList.get(pos).getRole_code1().equals("003")){
                            Intent intent;
                            if ("002".equals(roolType)){
                               intent = new Intent(SearchOrderActivity.this, TzNursePzOrderDetailActivity.class);
                            }else {
                                intent = new Intent(SearchOrderActivity.this, PzOrderDetailActivity.class);
                            }
                            intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                            startActivity(intent);
                        }else if("011".equals(orderList.get(pos).getRole_code1())){
                            Intent intent = new Intent(SearchOrderActivity.this, MedicallyExamOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                            startActivity(intent);
                        }else if ("001".equals(orderList.get(pos).getRole_code1())) {
                            Intent intent = new Intent(SearchOrderActivity.this, MakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                            startActivity(intent);
                        } else if ("019".equals(orderList.get(pos).getRole_code1())) {
                            Intent intent = new Intent(SearchOrderActivity.this, TzPzServiceOrderDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(SearchOrderActivity.this, NurseMakeAppointmentDetailActivity.class);
                            intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                            startActivity(intent);
                        }
                    }else if (roolType.equals("016") || roolType.equals("017")) {
                        Intent intent = new Intent(SearchOrderActivity.this, MedicalBeautyOrderDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                        startActivity(intent);
                    } else {
                        // Any roolType not matched above opens MakeAppointmentDetailActivity.
                        Intent intent = new Intent(SearchOrderActivity.this, MakeAppointmentDetailActivity.class);
                        intent.putExtra("orderid", orderList.get(pos).getOrder_id());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Reloads the history from the per-user key into historyList and rebuilds one row per entry.
     * When nothing is stored or the stored list is empty, it clears historyList and shows the
     * no-history tip instead.
     */
    private void updateHistoryData() {
        // The stored object can be read up to three times here, and the cast to Collection relies
        // on a list having been saved, as setObject does in this class.
        if (CaiboSetting.getObject(this, historyList, "orderhistorylist" + userId) == null ||
                ((Collection) CaiboSetting.getObject(this, historyList, "orderhistorylist" + userId)).size() == 0) {
            historyList.clear();
            ll_history.setVisibility(View.GONE);
            searchResultTips.setVisibility(View.VISIBLE);
            searchResultTips.setText("暂无搜索记录哟~");
        } else {
            historyList.clear();
            historyList.addAll((Collection) CaiboSetting.getObject(this, historyList, "orderhistorylist" + userId));
            ll_history.setVisibility(View.VISIBLE);
            searchResultTips.setVisibility(View.GONE);
            ll_history_content.removeAllViews();
            // Rows follow historyList order, oldest first. Tapping a row's text fills the field
            // and reruns the search for the current mode.
            for (final String dataBean : historyList) {
                View view = View.inflate(SearchOrderActivity.this, R.layout.item_search_history_tv, null);
                TextView tv = (TextView) view.findViewById(R.id.search_his_tv);
                tv.setText(dataBean);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        EtSearchOrder.setText(dataBean);
                        keyWord = dataBean;
                        if (roolType.equals("003")){
                            initSupportData();
                        }else if (roolType.equals("002")){
                            ((SearchOrderFragment) myPagerAdapter.instantiateItem(viewPager, currentIndex)).searchCallBack(isNeedGetData, keyWord);
                        }
                    }
                });
                ll_history_content.addView(view);
            }
        }
    }

    /**
     * Tab last reported by onPageSelected; 0 at start and set to 2 in "003" mode.
     */
    private int currentIndex = 0;
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // Keeps currentIndex in step with the pager, because history taps and removeKeyword
            // look up the tab fragment by it.
            currentIndex = position;
            //用于实时更改hint
            if (position == 1) {
                EtSearchOrder.setHint("医院、医生、患者、预约号");
            } else if (position == 2) {
                EtSearchOrder.setHint("服务项名称、医院、患者、预约号");
            } else {
                EtSearchOrder.setHint("服务项名称、患者姓名、预约号");
            }
            // With an empty keyword, switching tabs only redraws history; otherwise the selected
            // tab receives the keyword, so each tab searches as it becomes visible.
            if (TextUtils.isEmpty(keyWord)) {
                updateHistoryData();
            } else {
                ((SearchOrderFragment) myPagerAdapter.instantiateItem(viewPager, position)).searchCallBack(isNeedGetData, keyWord);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void initViewPager() {
        // Runs after the current main-thread work, once the view has been attached, and creates
        // myPagerAdapter only then.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(myPagerAdapter);
                // With three pages this keeps all fragments alive, so the pages stay attached
                // while switching tabs.
                viewPager.setOffscreenPageLimit(2);
                // setupWithViewPager builds the tabs from getPageTitle, so the titles array must
                // cover every position.
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                hideKeyboard();
                // Passes the current keyword and flag to the tab shown first, so that tab starts
                // out consistent with the field.
                if (fragmentList.size() > 0) {
                    ((SearchOrderFragment) myPagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem())).searchCallBack((isNeedGetData), keyWord);
                }
            }
        });
    }

    /**
     * Contract for passing the need-data flag and the keyword to a tab. SearchOrderFragment is
     * called through a method of the same name and signature.
     */
    public interface SearchCallBack {
        void searchCallBack(boolean isNeedData, String keyWord);
    }

    /**
     * Serves fragments straight from fragmentList. FragmentPagerAdapter keeps fragments in the
     * FragmentManager once added and returns those through instantiateItem, which is why the
     * activity reaches tabs that way.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 to 2 line up with the three titles and the three fragments built in
            // "002" mode.
            return mFragmentTitles[position];
        }
    }

}
