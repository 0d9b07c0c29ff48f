/*
 * Lists the current account's order reminders for the title passed in the "titlestr" extra, and
 * opens a detail screen when an order is tapped. onCreate caches the account's userPartId and then
 * calls initView. initView sets up the list and makes the one remote request. Its success callback
 * fills orderList, builds the adapter and attaches it. The adapter's click listener reads
 * orderList and userPartId to pick which detail activity gets the tapped order's id.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.MyOrderRecyclerViewAdapter;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class CalendarOrderListActivity extends BaseActivity {
    /**
     * Filled by the generated ViewBinder. initView dereferences it, so it must be bound before
     * onCreate calls initView.
     */
    RecyclerView includeRecyclerview;
    /**
     * The same list instance is handed to the adapter, so a click position indexes straight into
     * it. It is only appended to, never cleared.
     */
    private List<OrderListData.DataEntity> orderList = new ArrayList<>();
    /**
     * Cached once in onCreate. The click handler compares it to fixed codes to pick the detail
     * screen.
     */
    String userPartId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calander_order_activity);
        userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
        initView();
    }

    private void initView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        includeRecyclerview.setLayoutManager(linearLayoutManager);
        // The same "titlestr" extra is both the action bar title and the second argument of
        // getOrderRemindList, so the title also chooses which reminders are fetched.
        getSupportActionBar().setTitle(getIntent().getStringExtra("titlestr"));
        bindObservable(mAppClient.getOrderRemindList(CaiboApp.getInstance().getCurrentAccount().userId, getIntent().getStringExtra("titlestr")), new Action1<OrderListData>() {

            @Override
            public void call(OrderListData data) {
                // Only a "0000" response with at least one entry builds and attaches an adapter.
                // Any other code, or an empty list, leaves the RecyclerView with no adapter and
                // shows nothing.
                if (data.getCode().equals("0000")) {
                    if (data.getData().size() > 0) {
                        orderList.addAll(data.getData());
                        // The adapter is created here, per response, rather than in initView, so
                        // it exists only after data has arrived.
                        MyOrderRecyclerViewAdapter myOrderRecyclerViewAdapter = new MyOrderRecyclerViewAdapter(CalendarOrderListActivity.this, orderList);
                        myOrderRecyclerViewAdapter.setItemClickListener(new MyOrderRecyclerViewAdapter.ItemClickListener() {
                            @Override
                            public void onclick(int position) {
                                Intent intent;
                                // Pick the order detail screen by the user's part id and the order's role/service code
                                if (orderList.size() > 0) {
                                    // Part "001": an order whose role_code1 is "003" goes to the
                                    // Pz detail screen before service code "004" is checked. So an
                                    // order with role "003" and service "004" still opens
                                    // PzOrderDetailActivity.
                                    if ("001".equals(userPartId)) {
                                        if (orderList.get(position).getRole_code1().equals("003")) {
                                            intent = new Intent(CalendarOrderListActivity.this, PzOrderDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        } else if (orderList.get(position).getServicecode().equals("004")) {
                                            intent = new Intent(CalendarOrderListActivity.this, HomeetMakeAppointmentDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        } else {
                                            intent = new Intent(CalendarOrderListActivity.this, MakeAppointmentDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        }
                                    } else if ("004".equals(userPartId) || "005".equals(userPartId) || "006".equals(userPartId)) {
                                        intent = new Intent(CalendarOrderListActivity.this, HycOrderDetailActivity.class);
                                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                        startActivity(intent);
                                    } else if ("007".equals(userPartId)) {
                                        intent = new Intent(CalendarOrderListActivity.this, OverseasMedicalOrderDetailActivity.class);
                                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                        startActivity(intent);
                                    } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
                                        intent = new Intent(CalendarOrderListActivity.this, MedicineShopAndDeliverDetailActivity.class);
                                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                        startActivity(intent);
                                    } else if ("003".equals(userPartId) || "002".equals(userPartId)) {
                                        if (orderList.get(position).getRole_code1().equals("003")) {
                                            // Role "003" splits by the user's part. For part "002"
                                            // it opens TzNursePzOrderDetailActivity, and for part
                                            // "003" it opens PzOrderDetailActivity.
                                            if ("002".equals(userPartId)) {
                                                intent = new Intent(CalendarOrderListActivity.this, TzNursePzOrderDetailActivity.class);
                                            } else {
                                                intent = new Intent(CalendarOrderListActivity.this, PzOrderDetailActivity.class);
                                            }
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        } else if ("011".equals(orderList.get(position).getRole_code1())) {
                                            intent = new Intent(CalendarOrderListActivity.this, MedicallyExamOrderDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        } else if ("001".equals(orderList.get(position).getRole_code1())) {
                                            intent = new Intent(CalendarOrderListActivity.this, MakeAppointmentDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        } else if ("019".equals(orderList.get(position).getRole_code1())) {
                                            intent = new Intent(CalendarOrderListActivity.this, TzPzServiceOrderDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        } else if ("015".equals(orderList.get(position).getRole_code1())) {
                                            intent = new Intent(CalendarOrderListActivity.this, NurseMakeAppointmentDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        } else if (Arrays.asList("049", "050", "051", "052", "053", "054").contains(orderList.get(position).getServicecode())) {
                                            intent = new Intent(CalendarOrderListActivity.this, GeneticOrderDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        } else {
                                            intent = new Intent(CalendarOrderListActivity.this, NurseMakeAppointmentDetailActivity.class);
                                            intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                            startActivity(intent);
                                        }
                                    } else if (userPartId.equals("016") || userPartId.equals("017")) {
                                        intent = new Intent(CalendarOrderListActivity.this, MedicalBeautyOrderDetailActivity.class);
                                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                        startActivity(intent);
                                    } else {
                                        // Every branch passes the tapped order's id under the
                                        // "orderid" extra; only the target class differs.
                                        intent = new Intent(CalendarOrderListActivity.this, MakeAppointmentDetailActivity.class);
                                        intent.putExtra("orderid", orderList.get(position).getOrder_id());
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                        // The adapter is attached only once data has arrived, so the list stays
                        // blank until then.
                        includeRecyclerview.setAdapter(myOrderRecyclerViewAdapter);
                        myOrderRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new ErrorAction(this));
    }
}
