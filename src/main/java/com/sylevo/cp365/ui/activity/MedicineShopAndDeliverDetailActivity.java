/*
 * Shows one medicine order in detail to the signed-in account and lets it act on that order.
 * onCreate reads the order id, sets up the list adapter and pull-to-refresh, and then initDatas
 * loads the order, copies its fields into member strings and fills the views. After that, initInfo
 * picks the status text and the action button label from the order status, the medicine status and
 * the account's role type. ClickReceiveBtn dispatches on that label to a status change, the
 * delivery call or receipt printing. Printing writes three bills on a worker thread from the
 * member strings and reports back through printHadler on the main thread.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MedicalData;
import com.sylevo.cp365.caibodata.OrderGrabOrIgnoreData;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.MGBluetoothUtil;
import com.sylevo.cp365.util.MyMeasureListView;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.util.ArrayList;

import rx.functions.Action1;

public class MedicineShopAndDeliverDetailActivity extends BaseActivity {

    @Bind(R.id.order_details_delivery_name)
    TextView orderDetailsDeliveryName;
    @Bind(R.id.medical_detail_ll)
    LinearLayout orderDetailsLL;
    @Bind(R.id.order_details_delivery_phone)
    TextView orderDetailsDeliveryPhone;
    @Bind(R.id.order_detail_phone_iv)
    ImageView orderDetailDelieryPhoneIv;
    @Bind(R.id.order_details_medicalshop_addess)
    TextView orderDetailsMedeicalshopAddess;
    @Bind(R.id.order_detail_location_iv)
    ImageView orderDetailMedLocationIv;
    @Bind(R.id.order_detail_delivery_info)
    LinearLayout orderDetailDeliveryInfo;
    @Bind(R.id.order_detail_delivery_rl)
    RelativeLayout orderDetailDeliveryRl;
    @Bind(R.id.order_detail_goods_allmoney_tip)
    TextView orderDetailGoodsAllmoneyTip;
    @Bind(R.id.order_detail_goods_allmoney)
    TextView orderDetailGoodsAllmoney;
    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;
    @Bind(R.id.order_detail_reacher)
    TextView orderDetailReacher;
    @Bind(R.id.order_detail_reach_phone)
    TextView orderDetailReachPhone;
    @Bind(R.id.order_detail_reach_phone_iv)
    ImageView orderDetailReachPhoneIv;
    @Bind(R.id.order_detail_reach_address)
    TextView orderDetailReachAddress;
    @Bind(R.id.order_detail_reach_location_iv)
    ImageView orderDetailReachLocationIv;
    @Bind(R.id.order_detail_delivery_info_ll)
    LinearLayout orderDetailDeliveryInfoLl;
    @Bind(R.id.order_detail_medical_num)
    TextView orderDetailMedicalNum;
    @Bind(R.id.order_detail_medical_totalprice)
    TextView orderDetailMedicalTotalprice;
    @Bind(R.id.order_detail_medical_arrow)
    ImageView orderDetailMedicalArrow;
    @Bind(R.id.order_detail_listshow)
    LinearLayout orderDetailListshow;
    @Bind(R.id.order_detail_medical_list_ll)
    MyMeasureListView orderDetailMedicalListLl;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.order_detail_receive_btn)
    Button orderDetailReceiveBtn;
    @Bind(R.id.tv_memo)
    TextView tvMemo;
    @Bind(R.id.ll_bt_for_delivery)
    LinearLayout llButtonsForDelivery;
    @Bind(R.id.im_chufang_1)
    ImageView imChufang1;
    @Bind(R.id.im_chufang_2)
    ImageView imChufang2;
    @Bind(R.id.im_chufang_3)
    ImageView imChufang3;
    @Bind(R.id.im_chufang_4)
    ImageView imChufang4;
    @Bind(R.id.ll_chufang)
    LinearLayout llChufang;

    /**
     * Opens ImagePreviewActivity with the first prescription image URL under KEY_RES_URI.
     * strChufang1 holds the value from the last load. The four image handlers differ only in which
     * URL field they pass.
     */
    @OnClick({R.id.im_chufang_1})
    void onChufang1Click() {
        Intent intent = new Intent(this,ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.KEY_RES_URI,strChufang1);
        startActivity(intent);
    }

    @OnClick({R.id.im_chufang_2})
    void onChufang2Click(){
        Intent intent = new Intent(this,ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.KEY_RES_URI,strChufang2);
        startActivity(intent);
    }

    @OnClick({R.id.im_chufang_3})
    void onChufang3Click(){
        Intent intent = new Intent(this,ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.KEY_RES_URI,strChufang3);
        startActivity(intent);
    }

    @OnClick({R.id.im_chufang_4})
    void onChufang4Click(){
        Intent intent = new Intent(this,ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.KEY_RES_URI,strChufang4);
        startActivity(intent);
    }

    /**
     * Sends the delivery call through initDoor, which reloads the order when the call succeeds.
     * ClickReceiveBtn reaches the same call when the label is 确认已送达.
     */
    @OnClick({R.id.bt_delivery})
    void onDelivery(){
        initDoor();
    }

    /**
     * Rejects the order through rejectMedicineOrder, which reloads the details after any response.
     */
    @OnClick({R.id.bt_user_refuse})
    void onUserRefuse(){
        rejectMedicineOrder();
    }

    /**
     * Chooses the action from the button's current text, so these labels must match the ones
     * initInfo sets. 接单 sends status "0" and 配药 sends "2" through initOrderChangeStatus. 打印小票 asks
     * for confirmation and then prints, and 确认已送达 runs the delivery call. Any other text does
     * nothing. Example: role 009, order status "1", medicine status "1" makes initInfo show 打印小票,
     * so a tap opens the confirm dialog.
     */
    @OnClick({R.id.order_detail_receive_btn})
    void ClickReceiveBtn() {
        String leftBtnText=orderDetailReceiveBtn.getText().toString();
        if(leftBtnText.equals("接单")){
            initOrderChangeStatus(orderid,"0");
        } else if(leftBtnText.equals("配药")){
            initOrderChangeStatus(orderid,"2");
        } else if(leftBtnText.equals("打印小票")){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定要打印该订单吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    printOrder();
                }
            });
            // A null listener on the cancel button just dismisses the dialog without printing.
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if(leftBtnText.equals("确认已送达")){
            initDoor();
        }
    }

    /**
     * Prints only through a default printer that connects. With no default printer, or when
     * connect() returns false, it opens MGPrintOrderActivity instead and prints nothing.
     */
    private void printOrder(){
        if (mgBluetoothUtil.getDefaultPrinter() == null) {
            startActivity(new Intent(this, MGPrintOrderActivity.class));
        } else if(mgBluetoothUtil.getDefaultPrinter().connect()) {
            // The progress dialog shown here is closed by printHadler when the worker thread
            // reports.
            showDialog("打印中。。。");
            // Printing runs off the main thread. Each bill rethrows its IOException unchecked, so
            // any exception leads to the failure message.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The bills print in a fixed order: user, shop, deliverer. If one throws, the
                    // later bills are skipped and -1 is sent.
                    try{
                        printUserBill();
                        printShopBill();
                        printDelieverBill();
                        printHadler.sendEmptyMessage(0);
                    }catch (Exception aE){
                        printHadler.sendEmptyMessage(-1);
                    }

                }
            }).start();
        }else {
            startActivity(new Intent(this, MGPrintOrderActivity.class));
        }
    }

    /**
     * Created by the no-argument Handler constructor during field setup on the main thread, so
     * handleMessage runs on the main thread, where it may close the dialog and show alerts. what 0
     * means every bill printed; any other value, here -1, shows the failure alert.
     */
    Handler printHadler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            closeDialog();
            if (msg.what == 0){
                showAlert("打印成功", "提示");
            }else {
                showAlert("打印失败，请检查打印机后重试", "提示");
            }
        }
    };

    /**
     * Created in onCreate. printOrder uses it to check and connect the default printer, the bill
     * methods use its current printer, and onDestroy releases its receiver.
     */
    protected MGBluetoothUtil mgBluetoothUtil;

    /**
     * Caches one list row's child views. getView stores it as the row's tag, so recycled rows skip
     * the findViewById lookups.
     */
    class ViewHolder {
        ImageView medicalimg;
        TextView medicalname;
        TextView medicalprice;
        TextView medicalnum, medicalnorms;
    }

    /**
     * Prescription image URLs from the last successful load; null or empty means that image view
     * is hidden. The click handlers pass them to the preview screen.
     */
    String strChufang1;
    String strChufang2;
    String strChufang3;
    String strChufang4;

    /**
     * Set in onCreate before initMedicallist, because the adapter builds its LayoutInflater from
     * it. The list toggle also uses it to load the arrow drawables.
     */
    private Context mContext;
    private MedicalListAdapter mAdapter;

    /**
     * The strings from here down are a snapshot of the last successful load. The listeners and the
     * print methods read them later, so a reload changes what they use.
     */
    private String orderid = "";
    private String morderstatus = "";
    private String mtotalMoney, mshoplatitudeLongitude = "", mshopmobile = "";
    private String mshopId = "";
    private String mshopNickName = "";
    private String mshopAddress = "";

    private String mdeliveryId = "";
    private String mdeliverymobile = "";
    private String mdeliveryName = "";

    private String muserId = "";
    private String muserLatitudeLongitude = "";
    private String muserAddress = "";
    private String muserMobile = "";
    private String muserName = "";

    private String medicineStatus = "0";

    private String mcreateDate = "";

    private String mmedicaltotalnum = "";
    private String mmedicaltotalprice = "";

    /**
     * Both values are read from the current account when the activity object is constructed,
     * before onCreate, so an account must already be present. mroletype is compared with "008" and
     * "009" in initDatas and initInfo. initDoor reads the account's userId again at call time
     * instead of using this field.
     */
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;
    private String mroletype = CaiboApp.getInstance().getCurrentAccount().userPartId;

    /**
     * The same list instance is handed to the adapter. initDatas refills it in place, which keeps
     * the adapter attached.
     */
    ArrayList<MedicalData.DataEntity.MedicalListEntity> mlist = new ArrayList<MedicalData.DataEntity.MedicalListEntity>();

    /**
     * hasChufang is recomputed on every load before initInfo reads it. While showlist is true, the
     * next tap on the list header shows the list; while it is false, the tap hides it.
     */
    private boolean hasChufang=false;
    private boolean showlist = true;

    /**
     * Set on every successful load and read only by the shop and user bills.
     */
    private String mtransFee;
    private String mreducePrice;

    /**
     * The order of setup matters. mContext is set before initMedicallist, and the adapter exists
     * before initDatas can call notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicalshop_delivery_detail);
        getSupportActionBar().setTitle("预约详情");
        // The order id comes from the "orderid" extra and is used by every server call and every
        // bill.
        orderid = getIntent().getStringExtra("orderid");
        mContext = this;
        mgBluetoothUtil = new MGBluetoothUtil(this);
        // Removes every ".0" from the id, so "123.0" becomes "123".
        if (orderid.contains(".0"))
            orderid = orderid.replace(".0", "");

        // Makes this container focusable and gives it the initial focus, so the screen does not
        // start focused on a child view.
        orderDetailsLL.setFocusable(true);
        orderDetailsLL.setFocusableInTouchMode(true);
        orderDetailsLL.requestFocus();
        initMedicallist();
        initDatas();
        // Pull-to-refresh starts only when the content can be pulled down, and a pull reloads
        // through initDatas. Both initDatas callbacks call refreshComplete, so the pull indicator
        // always stops.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDatas();
            }
        });
    }

    /**
     * Loads the order and fills the screen. It shows a progress dialog and requests the order
     * data. On code "0000" it copies the fields, updates the list and the prescription images, and
     * calls initInfo. It then fills the role-specific header and the recipient block, and sets up
     * the list toggle. Any other code shows the server message. On failure, ErrorAction handles
     * the throwable and the dialog and refresh indicator are closed.
     */
    private void initDatas() {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getSelectOrderForShopData(orderid), new Action1<MedicalData>() {
            @Override
            public void call(final MedicalData medicalData) {
                Log.i("cpm", "预约详情 = " + medicalData.toString());
                mPtrFrameLayout.refreshComplete();
                if (medicalData.getCode().equals("0000")) {
                    closeDialog();
                    morderstatus = medicalData.getData().getOrderStatus();

                    mtransFee = medicalData.getData().getTransFee();
                    mreducePrice = medicalData.getData().getReducePrice();
                    mdeliveryName = medicalData.getData().getSongUserName();
                    mdeliverymobile = medicalData.getData().getSongUserMobile();
                    mshopNickName = medicalData.getData().getMedNickName();
                    mshopmobile = medicalData.getData().getMedUserMobile();
                    mshopmobile = medicalData.getData().getMedUserMobile();
                    mshoplatitudeLongitude = medicalData.getData().getLatitudeLongitude();
                    mshopAddress = medicalData.getData().getMedAddress();

                    muserName = medicalData.getData().getUserName();
                    muserMobile = medicalData.getData().getUserMobile();
                    muserAddress = medicalData.getData().getUserAddress();
                    muserLatitudeLongitude = medicalData.getData().getUserLatitudeLongitude();
                    mtotalMoney = medicalData.getData().getAmount();
                    mcreateDate = medicalData.getData().getCreateDate();

                    orderDetailGoodsAllmoney.setText("￥" + medicalData.getData().getAmount());

                    // An empty count leaves the previous value and text in place. This matters on
                    // refresh, and also later, because the list toggle is set up only when this
                    // value is a positive number.
                    if (!TextUtils.isEmpty(medicalData.getData().getMedicalCount())) {
                        mmedicaltotalnum = medicalData.getData().getMedicalCount();
                        orderDetailMedicalNum.setText("共" + mmedicaltotalnum + "件");
                    }

                    if (!TextUtils.isEmpty(medicalData.getData().getMedicalTotalAmount())) {
                        mmedicaltotalprice = medicalData.getData().getMedicalTotalAmount();
                        // Builds HTML through mFontUtil: the amount followed by 元 gets color
                        // #ff3b30 and a size from getDensityBySP(12), while 金额 keeps the default
                        // style.
                        orderDetailMedicalTotalprice.setText(mFontUtil.toHtmlFormat("金额" + mFontUtil.getHtmlStr("#ff3b30", getDensityBySP(12), mmedicaltotalprice + "元")));
                    }

                    tvOrderId.setText("预约号 " + medicalData.getData().getOrderId());
                    // Keeps the first ten characters of the creation date, so the value must have
                    // at least ten characters or substring throws.
                    tvCreateTime.setText("发布日期 " + medicalData.getData().getCreateDate().substring(0,10));
                    // The list is replaced only when the response carries items. A null or empty
                    // list keeps the previous items.
                    if (medicalData.getData().getMedicalList() != null && medicalData.getData().getMedicalList().size() > 0) {
                        mlist.clear();
                        mlist.addAll(medicalData.getData().getMedicalList());
                        mAdapter.notifyDataSetChanged();
                    }
                    medicineStatus = medicalData.getData().getMedicineStatus();
                    // Reset before the four image checks, so a reload without images clears it;
                    // any non-empty URL sets it back to true.
                    hasChufang = false;
                    tvMemo.setText(medicalData.getData().getRemark());
                    strChufang1 = medicalData.getData().getPrescriptionImgUrl1();
                    if(strChufang1!=null&&strChufang1.length()>0){
                        imChufang1.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(strChufang1,imChufang1);
                        hasChufang = true;
                    } else {
                        imChufang1.setVisibility(View.GONE);
                    }
                    strChufang2 = medicalData.getData().getPrescriptionImgUrl2();
                    if(strChufang2!=null&&strChufang2.length()>0){
                        imChufang2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(strChufang2,imChufang2);
                        hasChufang = true;
                    } else {
                        imChufang2.setVisibility(View.GONE);
                    }
                    strChufang3 = medicalData.getData().getPrescriptionImgUrl3();
                    if(strChufang3!=null&&strChufang3.length()>0){
                        imChufang3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(strChufang3,imChufang3);
                        hasChufang = true;
                    } else {
                        imChufang3.setVisibility(View.GONE);
                    }
                    strChufang4 = medicalData.getData().getPrescriptionImgUrl4();
                    if(strChufang4!=null&&strChufang4.length()>0){
                        imChufang4.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(strChufang4,imChufang4);
                        hasChufang = true;
                    } else {
                        imChufang4.setVisibility(View.GONE);
                    }
                    // Must run after morderstatus, medicineStatus and hasChufang are set above,
                    // because initInfo decides visibility and labels from them.
                    initInfo();
                    // For role type 008 the header shows the pharmacy name, address and phone, and
                    // both list views are made visible. Each line is filled only when its value is
                    // non-empty.
                    if (mroletype.equals("008")) {
                        if (!TextUtils.isEmpty(mshopNickName))
                            orderDetailsDeliveryName.setText("药        店   " + mshopNickName);
                        if (!TextUtils.isEmpty(mshopAddress)) {
                            orderDetailsMedeicalshopAddess.setText("药店地址   " + mshopAddress);
                            orderDetailMedLocationIv.setVisibility(View.VISIBLE);
                            orderDetailMedLocationIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap does nothing when StringUtil.checkNull flags the
                                    // stored coordinates; otherwise it opens the map with them.
                                    if (StringUtil.checkNull(mshoplatitudeLongitude))
                                        return;
                                    goToMap(mshoplatitudeLongitude, mshopAddress);
                                }
                            });
                        }
                        if (!TextUtils.isEmpty(mshopmobile)) {
                            // The label shows the number as returned by getReplaceString(…, 2, 4),
                            // while the dial dialog receives the unchanged number.
                            orderDetailsDeliveryPhone.setText("药店电话   " + StringUtil.getReplaceString(mshopmobile, 2, 4));
                            // The dial icon appears only when the open flag is exactly "1"; an
                            // empty flag or any other value hides it.
                            if (!TextUtils.isEmpty(medicalData.getData().getMedUserMobileOpen()) && medicalData.getData().getMedUserMobileOpen().equals("1")) {
                                orderDetailDelieryPhoneIv.setVisibility(View.VISIBLE);
                                orderDetailDelieryPhoneIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showDailDialog(MedicineShopAndDeliverDetailActivity.this, "是否拨打药店电话？", new String[]{mshopmobile, "取消"});
                                    }
                                });
                            } else {
                                orderDetailDelieryPhoneIv.setVisibility(View.GONE);
                            }
                        }
                        orderDetailListshow.setVisibility(View.VISIBLE);
                        orderDetailMedicalListLl.setVisibility(View.VISIBLE);
                    }
                    // For role type 009 the header shows the deliverer's name and the pharmacy
                    // name, and the deliverer's phone line follows the same open-flag rule as
                    // above.
                    if (mroletype.equals("009")) {
                        orderDetailListshow.setVisibility(View.VISIBLE);
                        orderDetailMedicalListLl.setVisibility(View.VISIBLE);
                        orderDetailsDeliveryName.setText("送药员   " + mdeliveryName);
                        orderDetailsMedeicalshopAddess.setText("药    店   " + mshopNickName);
                        if (!TextUtils.isEmpty(mdeliverymobile)) {
                            orderDetailsDeliveryPhone.setText("电    话   " + StringUtil.getReplaceString(mdeliverymobile, 2, 4));
                            if (!TextUtils.isEmpty(medicalData.getData().getSongUserMobileOpen()) && medicalData.getData().getSongUserMobileOpen().equals("1")) {
                                orderDetailDelieryPhoneIv.setVisibility(View.VISIBLE);
                                orderDetailDelieryPhoneIv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Util.showDailDialog(MedicineShopAndDeliverDetailActivity.this, "是否拨打送药人员电话？", new String[]{mdeliverymobile, "取消"});
                                    }
                                });
                            } else {
                                orderDetailDelieryPhoneIv.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The recipient block is filled for every role.
                    orderDetailReacher.setText(muserName);
                    if (!TextUtils.isEmpty(muserAddress)) {
                        orderDetailReachAddress.setText(muserAddress);
                        // The map icon is shown when the order status is not "0". The listener is
                        // attached in either case and skips taps when the coordinates are flagged
                        // empty.
                        if (!morderstatus.equals("0"))
                            orderDetailReachLocationIv.setVisibility(View.VISIBLE);
                        orderDetailReachLocationIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (StringUtil.checkNull(muserLatitudeLongitude))
                                    return;
                                goToMap(muserLatitudeLongitude, muserAddress);
                            }
                        });
                    }
                    // Same display rule as the other phones: the number shown via
                    // getReplaceString, and the dial icon gated on UserMobileOpen being "1".
                    if (!TextUtils.isEmpty(muserMobile)) {
                        orderDetailReachPhone.setText(StringUtil.getReplaceString(muserMobile, 2, 4));
                        if (!TextUtils.isEmpty(medicalData.getData().getUserMobileOpen()) && medicalData.getData().getUserMobileOpen().equals("1")) {
                            orderDetailReachPhoneIv.setVisibility(View.VISIBLE);
                            orderDetailReachPhoneIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Util.showDailDialog(MedicineShopAndDeliverDetailActivity.this, "是否拨打收货人电话？", new String[]{muserMobile, "取消"});
                                }
                            });
                        } else {
                            orderDetailReachPhoneIv.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(mmedicaltotalnum)) {
                        // Integer.valueOf throws on a non-numeric count, and a count of 0 or less
                        // leaves the header without a listener.
                        if (Integer.valueOf(mmedicaltotalnum) > 0) {
                            orderDetailListshow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Trace: after setup showlist is false, so the first tap hides
                                    // the list, shows the down arrow and sets showlist to true;
                                    // the second tap shows the list again with the up arrow.
                                    if (showlist) {
                                        showlist = false;
                                        orderDetailMedicalListLl.setVisibility(View.VISIBLE);
                                        orderDetailMedicalArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.my_account_uparrow_img));
                                    } else {
                                        showlist = true;
                                        orderDetailMedicalListLl.setVisibility(View.GONE);
                                        orderDetailMedicalArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.my_account_downarrow_img));
                                    }
                                }
                            });
                            // Marks the list as shown with the up arrow and showlist false,
                            // matching the VISIBLE state that both role branches set.
                            orderDetailMedicalArrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.my_account_uparrow_img));
                            showlist = false;
                        }
                    }
                } else {
                    // On a non-"0000" code the previously shown data stays on screen and the
                    // server message appears as a toast.
                    showToast(medicalData.getMessage());
                    closeDialog();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        });
    }

    /**
     * Binds the adapter to mlist once. Later loads only change mlist and notify, so this must not
     * run again with a new list.
     */
    public void initMedicallist() {
        mAdapter = new MedicalListAdapter(mContext, mlist);
        orderDetailMedicalListLl.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Applies the status rules. It first hides the delivery buttons, which are shown again only
     * for status "1" with a role other than 009. The prescription row is visible only for role 009
     * with at least one image. The action button label set here is what ClickReceiveBtn dispatches
     * on.
     */
    public void initInfo() {
        llButtonsForDelivery.setVisibility(View.GONE);
        if (mroletype.equals("009")){
            if(hasChufang){
                llChufang.setVisibility(View.VISIBLE);
            } else {
                llChufang.setVisibility(View.GONE);
            }
        }
        else
            llChufang.setVisibility(View.GONE);
        // Status "0" (待接单, awaiting acceptance). Role 009 gets 配药 only while medicineStatus is "0"
        // and no button otherwise. Other roles see the delivery row and 接单.
        if ("0".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailStatus.setText("待接单");
            orderDetailReceiveBtn.setVisibility(View.VISIBLE);
            if (mroletype.equals("009")) {
                if(medicineStatus.equals("0"))
                    orderDetailReceiveBtn.setText("配药");
                else
                    orderDetailReceiveBtn.setVisibility(View.GONE);
            } else {
                orderDetailDeliveryRl.setVisibility(View.VISIBLE);
                orderDetailReceiveBtn.setVisibility(View.VISIBLE);
                orderDetailReceiveBtn.setText("接单");
            }
        } else if ("1".equals(morderstatus)) {
            orderDetailStatus.setText("配送中");
            if (mroletype.equals("009")) {
                if("1".equals(medicineStatus)){
                    orderDetailReceiveBtn.setVisibility(View.VISIBLE);
                    orderDetailReceiveBtn.setText( "打印小票");
                }
                else {
                    orderDetailReceiveBtn.setText( "配药");
                    orderDetailReceiveBtn.setVisibility(View.VISIBLE);
                }
            } else {
                orderDetailReceiveBtn.setVisibility(View.GONE);
                llButtonsForDelivery.setVisibility(View.VISIBLE);
            }

            orderDetailDeliveryRl.setVisibility(View.VISIBLE);
        } else if ("2".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.VISIBLE);
            orderDetailReceiveBtn.setVisibility(View.GONE);
            orderDetailStatus.setText("已送达");
            orderDetailStatus.setVisibility(View.VISIBLE);
        } else if ("3".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailStatus.setText("已取消");
            orderDetailReceiveBtn.setVisibility(View.GONE);
        } else if ("-1".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailStatus.setText("已取消");
            orderDetailReceiveBtn.setVisibility(View.GONE);
        } else if ("7".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailReceiveBtn.setVisibility(View.GONE);
            orderDetailStatus.setText("人工取消");
        } else if ("8".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.VISIBLE);
            orderDetailReceiveBtn.setVisibility(View.GONE);
            orderDetailStatus.setText("已送达");
        } else if ("9".equals(morderstatus)) {
            orderDetailDeliveryRl.setVisibility(View.VISIBLE);
            orderDetailReceiveBtn.setVisibility(View.GONE);
            orderDetailStatus.setText("已拒收");
        } else {
            orderDetailDeliveryRl.setVisibility(View.GONE);
            orderDetailReceiveBtn.setVisibility(View.GONE);
            orderDetailStatus.setText("");
        }
        // The color is chosen from the label text rather than the status code: text_all_red for
        // the four listed labels, text_153 for everything else, including an empty label.
        String statuTxt = orderDetailStatus.getText().toString();
        if (statuTxt.equals("待接单") || statuTxt.equals("待服务") || statuTxt.equals("陪诊中") || statuTxt.equals("待确认"))
            orderDetailStatus.setTextColor(getResources().getColor(R.color.text_all_red));
        else
            orderDetailStatus.setTextColor(getResources().getColor(R.color.text_153));
    }


    /**
     * Passes the coordinate string unchanged as "p_latitude_longitude" together with the address.
     */
    private void goToMap(String la, String adr) {
        Intent mapIntent = new Intent(this, NewMapViewActivity.class);
        mapIntent.putExtra("p_latitude_longitude", la);
        mapIntent.putExtra("address", adr);
        startActivity(mapIntent);
    }

    /**
     * Sends the new status for the order with the cached userId. On "0000" with status "0" or "2",
     * the only values ClickReceiveBtn passes, the screen finishes. Any other code keeps the screen
     * open and shows the server message. A failure goes through ErrorAction, and the dialog closes
     * on every path.
     */
    private void initOrderChangeStatus(String orderId, final String status) {
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getOrderGrabOrIgnoreData(orderId, userId, status), new Action1<OrderGrabOrIgnoreData>() {
            @Override
            public void call(final OrderGrabOrIgnoreData orderGrabOrIgnoreData) {
                closeDialog();
                Log.i("wqq", "查询预约订单抢约、忽略接口 = " + orderGrabOrIgnoreData.toString());
                if (orderGrabOrIgnoreData.getCode().equals("0000")) {
                    if ("0".equals(status) || "2".equals(status)) {
                        finish();
                    }
                    closeDialog();
                } else {
                    showToast(orderGrabOrIgnoreData.getMessage());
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
     * Shows no progress dialog. On "0000" it reloads the order, so the status and buttons update;
     * any other code shows the server message, and failures go to ErrorAction.
     */
    private void initDoor() {
        bindObservable(mAppClient.getDoor(orderid, CaiboApp.getInstance().getCurrentAccount().userId), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if(baseData.getCode().equals("0000")){
                    initDatas();
                } else {
                    showToast(baseData.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    /**
     * Uses the AppClient singleton's own bindObservable, with this activity passed in, instead of
     * the inherited helper. It reloads after any successful response whatever the returned code;
     * failures go to ErrorAction.
     */
    private void rejectMedicineOrder() {
        AppClient appClient=AppClient.getInstance();
        appClient.bindObservable(appClient.rejectMedicineOrder(orderid, userId), this, new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                initDatas();
            }
        }, new ErrorAction(this));
    }

    /**
     * Adapts the shared medicine list to rows of image, name, spec, price and count. getCount
     * follows the list size, so the activity must call notifyDataSetChanged after changing the
     * list.
     */
    public class MedicalListAdapter extends BaseAdapter {

        LayoutInflater moneyInflater;
        Context mcontext;
        /**
         * Holds the same list reference as the activity's mlist, so in-place changes there show up
         * here.
         */
        ArrayList<MedicalData.DataEntity.MedicalListEntity> mlist;
        private int selectItem = -1;

        public MedicalListAdapter(Context context, ArrayList<MedicalData.DataEntity.MedicalListEntity> list) {
            moneyInflater = LayoutInflater.from(context);
            mcontext = context;
            mlist = list;
        }

        public int getCount() {
            return mlist.size();
        }

        public Object getItem(int position) {
            return null;

        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses convertView and its ViewHolder when given one and inflates a new row otherwise,
         * then fills every field for the item at position. Every field is set on every call, so no
         * value from a recycled row can remain.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            MedicalData.DataEntity.MedicalListEntity medicalEntity = mlist.get(position);
            if (convertView == null) {
                // Inflating with a null parent means the item layout's root layout_ parameters are
                // not applied.
                convertView = moneyInflater.inflate(R.layout.item_medical_shop_list, null);
                holder = new ViewHolder();
                holder.medicalimg = (ImageView) convertView.findViewById(R.id.item_medical_img);
                holder.medicalname = (TextView) convertView.findViewById(R.id.item_medical_name);
                holder.medicalnorms = (TextView) convertView.findViewById(R.id.item_medical_norms);
                holder.medicalprice = (TextView) convertView.findViewById(R.id.item_medical_price);
                holder.medicalnum = (TextView) convertView.findViewById(R.id.item_medical_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Loads the medicine picture through GlideUtil, with medical_default_img as the
            // fallback drawable.
            GlideUtil.setNormalImage(mcontext, medicalEntity.getMedicalPic(),holder.medicalimg, R.drawable.medical_default_img,-1);
            holder.medicalname.setText(medicalEntity.getMedicalName());
            holder.medicalnorms.setText("规格: " + medicalEntity.getMedicalSpec());
            holder.medicalprice.setText("￥" + medicalEntity.getMedicalAmount());
            // The count is shown prefixed with X, for example "X3".
            holder.medicalnum.setText("X" + medicalEntity.getMedicalCount());
            return convertView;
        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }
    }

    /**
     * Prints the shop's bill on the current printer. A right-aligned 药店留用 header, the centered
     * shop name and order id, and one block per medicine are followed by the order totals and the
     * recipient details. All values come from the last successful load. 应收金额 and 实收 both print
     * mtotalMoney.
     */
    public void  printShopBill(){
        MGBluetoothUtil.MGBluetoothPrinter bluetoothPrinter=mgBluetoothUtil.getCurrentPrinter();
        try{
            bluetoothPrinter.setAlignRight();
            bluetoothPrinter.printString("药店留用\n\n");
            bluetoothPrinter.setAlignCenter();

            bluetoothPrinter.printString(mshopNickName+"\n");
            bluetoothPrinter.printString("预约号:"+orderid+"\n\n\n");
            for(int i=0;i<mlist.size();i++){
                bluetoothPrinter.setAlignLeft();
                MedicalData.DataEntity.MedicalListEntity dataEntity=mlist.get(i);
                bluetoothPrinter.printString("药品名称:"+dataEntity.getMedicalName()+"\n");
                bluetoothPrinter.printString("厂家:"+dataEntity.getProdent()+"\n");
                bluetoothPrinter.printString("规格:"+dataEntity.getMedicalSpec()+"\n");

                bluetoothPrinter.printString("单价          数量          金额\n");
                String price=dataEntity.getMedicalAmount();
                String count=dataEntity.getMedicalCount();
                // price and count must parse as numbers; a NumberFormatException is unchecked, so
                // it reaches printOrder's catch and reports failure. Example: "12.50" times "3"
                // gives "37.50".
                String total=String.format("%.2f",Double.parseDouble(price)*Double.parseDouble(count));

                // pad with spaces so price, count and total line up under the header columns
                bluetoothPrinter.printString("￥"+price);
                // Example: price "12.50", count "3", total "37.50". The first gap is 16-5-2-0 = 9
                // spaces and the second is 16-5-2-1 = 8, so a longer count takes spaces from both
                // gaps. Each computed length must be at least zero and no more than the blank
                // string's length, or substring throws and printing fails.
                bluetoothPrinter.printString("                               ".substring(0,16-price.length()-2-(count.length()-1)/2));
                bluetoothPrinter.printString(count);
                bluetoothPrinter.printString("                               ".substring(0,16-total.length()-2-(count.length()+1)/2));
                bluetoothPrinter.printString("￥"+total+"\n");

            }
            // Order-level lines follow the item blocks. Every value is a member string from the
            // last load, printed as is.
            bluetoothPrinter.printString("\n");
            bluetoothPrinter.printString("药品数量:"  + mmedicaltotalnum +"\n");
            bluetoothPrinter.printString("配送费:  ￥" + mtransFee + "\n");
            bluetoothPrinter.printString("优惠:    ￥" + mreducePrice+ "\n");
            bluetoothPrinter.printString("应收金额:￥" + mtotalMoney + "\n");
            bluetoothPrinter.printString("日期:    " + mcreateDate + "\n");
            bluetoothPrinter.printString("实收:    ￥" + mtotalMoney + "\n");
            bluetoothPrinter.printString("用户:    " + muserName+ "\n");
            bluetoothPrinter.printString("电话:    " + muserMobile+ "\n");
            bluetoothPrinter.printString("地址:    " + muserAddress + "\n");
            bluetoothPrinter.printString("\n--------------------------------\n\n");
        }catch (IOException aE){
            aE.printStackTrace();
            throw new RuntimeException(aE);
        }
    }
    /**
     * Prints the customer's copy. It matches the shop bill apart from the 客户留用 header, a return
     * notice and a service line after the date, and an extra blank line after the address.
     */
    public void printUserBill(){
        MGBluetoothUtil.MGBluetoothPrinter bluetoothPrinter=mgBluetoothUtil.getCurrentPrinter();
        try{
            bluetoothPrinter.setAlignRight();
            bluetoothPrinter.printString("\n客户留用\n\n");
            bluetoothPrinter.setAlignCenter();

            bluetoothPrinter.printString(mshopNickName+"\n");
            bluetoothPrinter.printString("预约号:"+orderid+"\n\n\n");
            for(int i=0;i<mlist.size();i++){
                bluetoothPrinter.setAlignLeft();
                MedicalData.DataEntity.MedicalListEntity dataEntity=mlist.get(i);
                bluetoothPrinter.printString("药品名称:"+dataEntity.getMedicalName()+"\n");
                bluetoothPrinter.printString("厂家:"+dataEntity.getProdent()+"\n");
                bluetoothPrinter.printString("规格:"+dataEntity.getMedicalSpec()+"\n");

                bluetoothPrinter.printString("单价          数量          金额\n");
                String price=dataEntity.getMedicalAmount();
                String count=dataEntity.getMedicalCount();
                String total=String.format("%.2f",Double.parseDouble(price)*Double.parseDouble(count));

                // pad with spaces so price, count and total line up under the header columns
                bluetoothPrinter.printString("￥"+price);
                // Same column padding as the shop bill, with the same limits on the computed gap
                // lengths.
                bluetoothPrinter.printString("                               ".substring(0,16-price.length()-2-(count.length()-1)/2));
                bluetoothPrinter.printString(count);
                bluetoothPrinter.printString("                               ".substring(0,16-total.length()-2-(count.length()+1)/2));
                bluetoothPrinter.printString("￥"+total+"\n");

            }
            bluetoothPrinter.printString("\n");
            bluetoothPrinter.printString("药品数量:"  + mmedicaltotalnum +"\n");
            bluetoothPrinter.printString("配送费:  ￥" + mtransFee + "\n");
            bluetoothPrinter.printString("优惠:    ￥" + mreducePrice+ "\n");
            bluetoothPrinter.printString("应收金额:￥" + mtotalMoney + "\n");
            bluetoothPrinter.printString("日期:    " + mcreateDate + "\n");
            bluetoothPrinter.printString("药品属特殊商品，如无质量问题，一经销售概不退换\n");
            bluetoothPrinter.printString("客服电话:4000000000\n\n");
            bluetoothPrinter.printString("实收:    ￥" + mtotalMoney + "\n");
            bluetoothPrinter.printString("用户:    " + muserName+ "\n");
            bluetoothPrinter.printString("电话:    " + muserMobile+ "\n");

            bluetoothPrinter.printString("地址:    " + muserAddress + "\n\n");
            bluetoothPrinter.printString("\n--------------------------------\n\n");
        }catch (IOException aE){
            aE.printStackTrace();
            throw new RuntimeException(aE);
        }
    }
    /**
     * Prints the deliverer's copy with no item lines: the order id, the recipient's name, phone
     * and address, and the total, closed by a centered 由…出库 line naming the shop.
     */
    public void printDelieverBill(){
        MGBluetoothUtil.MGBluetoothPrinter bluetoothPrinter=mgBluetoothUtil.getCurrentPrinter();
        try{
            bluetoothPrinter.setAlignRight();
            bluetoothPrinter.printString("\n送药员留用\n\n");
            bluetoothPrinter.setAlignCenter();
            bluetoothPrinter.printString("示例商家\n");
            bluetoothPrinter.printString("预约号:"+orderid+"\n\n\n");
            bluetoothPrinter.setAlignLeft();
            bluetoothPrinter.printString("用户:    " + muserName+ "\n");
            bluetoothPrinter.printString("电话:    " + muserMobile+ "\n");
            bluetoothPrinter.printString("地址:    " + muserAddress + "\n");
            bluetoothPrinter.printString("总金额:  ￥" + mtotalMoney + "\n\n");
            bluetoothPrinter.setAlignCenter();
            bluetoothPrinter.printString("由"+mshopNickName+"出库");
            bluetoothPrinter.printString("\n--------------------------------\n\n");
        }catch (IOException aE){
            aE.printStackTrace();
            throw new RuntimeException(aE);
        }
    }

    /**
     * Releases the receiver held by mgBluetoothUtil before the base class tears down. The null
     * check covers an activity that never reached the line in onCreate that creates it.
     */
    @Override
    protected void onDestroy() {
        if (mgBluetoothUtil != null)
            mgBluetoothUtil.unregisterReceiver();
        super.onDestroy();
    }
}
