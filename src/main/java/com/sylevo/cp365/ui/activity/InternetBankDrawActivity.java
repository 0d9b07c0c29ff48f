/*
 * Runs a bank-card withdrawal screen in one of two modes. With no drawOrderId extra it takes a new
 * amount; with one it resends an existing order and hides the amount entry. onCreate loads the
 * balances and the card list through mAppClient. Tapping a card in BankListAdapter copies its bank
 * number, address and card number into activity fields that onClick later reads. onClick checks
 * the amount, the card choice and the signing statuses that getUserInfo caches on each onResume.
 * It then shows one or two confirm dialogs before doDrawMoney sends the request. A successful
 * request swaps the form for an inflated success layout whose back button closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.luck.picture.lib.tools.ToastUtils;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.DrawMoneyData;
import com.sylevo.cp365.caibodata.DrawRemindData;
import com.sylevo.cp365.caibodata.exclution.UserData;
import com.sylevo.cp365.caibodata.exclution.UserDrawFeeData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.SlidingButtonView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.DrawMoneyConfirmDialog;
import com.sylevo.cp365.dialog.NurseSignDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 网络银行提现
 */

public class InternetBankDrawActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate. Used for dialogs, toasts, layout inflation and
     * screen-width lookup from inside callbacks.
     */
    Context mContext;

    public BankListAdapter mAdapter;

    /**
     * After a successful load this is the very list handed to BankListAdapter. Removals through
     * the adapter therefore also shrink this list, which the row click handler indexes.
     */
    ArrayList<BankCardData.DataEntity> mbdlist = new ArrayList<BankCardData.DataEntity>();

    TextView username; //户名

    TextView userbalance; //账户余额

    TextView canbalance; //可提现余额

    TextView getfreemoney; //已冻结

    LinearLayout freemoneyLl; //冻结金额的布局

    AppCompatEditText mtixianInputbankfullname; //开户行全称

    View mtixianKaihuhangdivder;

    LinearLayout displaycandrawmoneyBankfullname;  //开户行的布局

    AppCompatEditText mtixianInputdrawmoney;  //提现金额

    LinearLayout displaycandrawmoney;  //银行卡的布局和 已添加银行卡提示信息的布局

    ListView banklistlv; //银行卡列表

    Button mAddbankcardBtn;  //添加银行卡按钮

    TextView mtixianAddcardnumAlertinfo; //已添加银行卡提示信息

    Button mtixianCommit; //提交按钮

    TextView tishtv;

    ImageView tishibtn;

    RelativeLayout tishiRelative;

    LinearLayout tixianAllLin;

    ScrollView mtixian_scrollview;

    LinearLayout ll_draw_money;

    Button back_btn;

    /**
     * Filled from the current account in onCreate and sent as the user id with the balance,
     * card-list and withdrawal requests.
     */
    public String muserid = ""; //用户号
    public String mdrawmoney = ""; //提款金额
    /**
     * Stays "1" in this class and is passed unchanged as the draw type to both the new-order and
     * resend requests.
     */
    public String mdraw_type = "1"; //提现方式

    /**
     * These three values are set when a card row is tapped and reset to empty when the selected
     * card is deleted. onClick requires mback_no and mcard_num to be non-empty before it submits.
     */
    public String mback_no = ""; //银行编号
    public String mback_address = ""; //开户地址,开户行全称
    public String mcard_num = ""; //卡号

    public String mrealname = "";//姓名
    String userbalance_money = "";
    String canbalance_money = "";//可提现余额
    String free_money = "";
    AlarmDialog dialog1;
    /**
     * Stays null when the intent has no such extra. Every check uses TextUtils.isEmpty, so null
     * and "" both select new-withdrawal mode.
     */
    private String drawOrderId = "";

    /**
     * totalmoney is parsed from the amount field only on the new-order path. delDrawIntent turns
     * it into a fee tier.
     */
    double shouxufei;
    double getmoney;
    double totalmoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internetbank);
        // Must run before any bound view is used. The very next statements touch
        // mtixianInputdrawmoney, ll_draw_money and mtixianCommit.
        ButterKnife.bind(this);
        drawOrderId = getIntent().getStringExtra("drawOrderId");
        mContext = this;
        StringUtil.setPricePoint(mtixianInputdrawmoney);
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;
        mrealname = CaiboApp.getInstance().getCurrentAccount().trueName;
        // In resend mode the amount row is hidden and the button reads "再次发放", because the
        // existing order already fixes the amount.
        ll_draw_money.setVisibility(TextUtils.isEmpty(drawOrderId)?View.VISIBLE:View.GONE);
        mtixianCommit.setText(TextUtils.isEmpty(drawOrderId)?"提交":"再次发放");
        setonClickinit();
        // Both requests start together. Each opens the loading dialog and closes it in its own
        // callback, so whichever finishes first closes the shared dialog.
        doQueryBankCardList(); //银行卡列表接口
        getUserFee(); //用户金额
    }

    /**
     * Refreshes the signing statuses each time the screen returns to the front. After the user
     * signs in ConsentActivity and comes back, onClick sees the new status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Set just before AddBankCardActivity is opened and cleared in onRestart. The card list is
     * reloaded only when coming back from that screen, not on every restart.
     */
    private boolean reloadCards = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from adding a card reloads the card list.
        if (reloadCards) {
            reloadCards = false;
            doQueryBankCardList();
        }
    }

    //用户信息
    private void getUserInfo() {
        // On a "0000" reply it stores both signing statuses in Util, where onClick reads them. It
        // also copies the real name into the current account.
        bindObservable(mAppClient.getUserInfo(getUserId_2()), new Action1<UserData>() {
            @Override
            public void call(UserData userData) {
                closeDialog();
                if (userData.getCode().equals("0000")) {
                    String sign_info_status = userData.getSignInfoStatus();
                    String sign_withdrawal_status = userData.getSignWithdrawalStatus();
                    Util.setSignStatus(sign_info_status);
                    Util.setSignWithdrawalStatus(sign_withdrawal_status);
                    String realname = userData.getUser().getUserRealName();
                    CaiboApp.getInstance().getCurrentAccount().trueName = realname;
                }
            }
        }, new ErrorAction(this) {

        });
    }

    /**
     * Fetches the user's balances, formats each to two decimals and fills the balance fields. The
     * frozen-amount row is shown only when that amount is not zero.
     */
    public void getUserFee(){
        showDialog("正在加载，请稍后...");
        bindObservable(mAppClient.getUserDrawFee(muserid), new Action1<UserDrawFeeData>() {
            @Override
            public void call(UserDrawFeeData data) {
                closeDialog();
                if (data.getCode().equals("0000")) {
                    username.setText((TextUtils.isEmpty(data.getRealName())?"":data.getRealName())); //获取户名
                    // "%.2f" fixes two decimals; for example a valid fee of "12.5" displays as
                    // "12.50".
                    userbalance_money = String.format("%.2f", Double.valueOf(data.getValidFee()));//账户余额有效
                    free_money = String.format("%.2f", Double.valueOf(data.getFreezeFee()));  //冻结金额
                    canbalance_money = String.format("%.2f", Double.valueOf(data.getDrawFee())); //可提现余额

                    // Because free_money comes from "%.2f", a zero frozen amount arrives as "0.00"
                    // and hides the row. Any other value, such as "3.00", shows it.
                    if (!TextUtils.isEmpty(free_money) && !free_money.equals("0") && !free_money.equals("0.0") && !free_money.equals("0.00")) {
                        freemoneyLl.setVisibility(View.VISIBLE);
                        getfreemoney.setText(free_money);
                    } else {
                        freemoneyLl.setVisibility(View.GONE);
                    }

                    userbalance.setText(userbalance_money);
                    canbalance.setText(canbalance_money);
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

    //================银行卡列表===================================================
    public void doQueryBankCardList() {
        showDialog("正在联网，请稍后...");
        // Loads the user's cards. With at least one card it shows the card section and the submit
        // button and builds a fresh adapter. With none it hides and disables submit so no
        // withdrawal can be started.
        bindObservable(mAppClient.getBankCardList(muserid), new Action1<BankCardData>() {
            @Override
            public void call(BankCardData data) {
                closeDialog();
                if (data.getCode().equals("0000")) {
                    // Replaces the list reference, so the adapter built below shares this new
                    // list.
                    mbdlist = (ArrayList<BankCardData.DataEntity>) data.getData();
                    if (mbdlist.size() > 0) {

                        // The add button is hidden once five or more cards exist. For example 4
                        // cards keep it visible and 5 hide it.
                        if (mbdlist.size() >= 5) {
                            mAddbankcardBtn.setVisibility(View.GONE);
                        } else {
                            mAddbankcardBtn.setVisibility(View.VISIBLE);
                        }

                        mtixianCommit.setEnabled(true);
                        mtixianCommit.setVisibility(View.VISIBLE);
                        displaycandrawmoney.setVisibility(View.VISIBLE);

                        // A new adapter starts with no row selected (-1). After a reload the user
                        // must pick a card again before onClick passes its selection check, even
                        // though mback_no and mcard_num keep their old values.
                        mAdapter = new BankListAdapter(mContext, mbdlist);
                        banklistlv.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else if (mbdlist.size() == 0) {
                        mtixianCommit.setEnabled(false);
                        mtixianCommit.setVisibility(View.GONE);
                        displaycandrawmoney.setVisibility(View.GONE);
                    }
                } else {
                    showToast(data.getMessage());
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
     * Draws the card rows, keeps the selected row index and tracks the single open swipe-delete
     * menu. Both the swipe menu and the row tap share the mMenu state.
     */
    public class BankListAdapter extends BaseAdapter {
        ArrayList<BankCardData.DataEntity> mlist;
        Context mcontext;
        LayoutInflater moneyInflater;

        /**
         * Holds the row whose swipe menu is currently open, or null when none is. At most one menu
         * stays open, because touching another row closes it.
         */
        private SlidingButtonView mMenu = null;
        /**
         * Index of the highlighted card; -1 means none. onClick reads it to require a choice.
         */
        private int selectItem = -1;

        public BankListAdapter(Context context, ArrayList<BankCardData.DataEntity> list) {
            moneyInflater = LayoutInflater.from(context);
            this.mcontext = context;
            this.mlist = list;

        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses recycled rows through ViewHolder. Each call rewrites every visual property, so a
         * recycled row does not keep the previous row's highlight.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final BankCardData.DataEntity bankinfo = mlist.get(position);
            // Only a newly inflated row looks up its child views; a recycled row gets them from
            // the tag set here.
            if (convertView == null) {
                convertView = moneyInflater.inflate(R.layout.internettikuan_abclistitem, null);
                holder = new ViewHolder();
                holder.sbv = (SlidingButtonView) convertView.findViewById(R.id.sb_slidingbuttonview);
                holder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
                holder.bankbg = (LinearLayout) convertView.findViewById(R.id.mtixian_itembg);
                holder.bankname = (TextView) convertView.findViewById(R.id.mtixian_itembackname);
                holder.banknum = (TextView) convertView.findViewById(R.id.mtixian_itembacknum);
                holder.bankimg = (ImageView) convertView.findViewById(R.id.mtixian_itembackimg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }
            // Shows the bank name from the code-to-name table and the masked card number. An
            // unmapped bank code gives a null name.
            holder.bankname.setText(GetBankName(bankinfo.getUSER_BANK()));
            holder.banknum.setText(SetBaoMiBankNum(bankinfo.getUSER_BANK_CARDNUMBER()));

            SetBankNormalImage(holder.bankimg, bankinfo.getUSER_BANK());

            // Resets the row to its unselected look first. The branch below then applies either
            // the selected look or the normal look again.
            holder.bankbg.setBackgroundResource(R.drawable.banklistitembg);
            holder.bankname.setTextColor(getResources().getColor(R.color.black_trans_87));
            holder.banknum.setTextColor(getResources().getColor(R.color.black_trans_87));
            if (position == selectItem) {
                SetBankSelectedImage(holder.bankimg, bankinfo.getUSER_BANK());
                holder.bankbg.setBackgroundResource(R.drawable.banklistitembg_orange);
                holder.bankname.setTextColor(getResources().getColor(R.color.white));
                holder.banknum.setTextColor(getResources().getColor(R.color.white));
            } else {
                SetBankNormalImage(holder.bankimg, bankinfo.getUSER_BANK());
                holder.bankbg.setBackgroundResource(R.drawable.banklistitembg);
                holder.bankname.setTextColor(getResources().getColor(R.color.black_trans_87));
                holder.banknum.setTextColor(getResources().getColor(R.color.black_trans_87));
            }

            // Each row card is sized to the screen width minus 30dp, converted with this adapter's
            // dip2px.
            holder.bankbg.getLayoutParams().width =
                    CaiboApp.getScreenWidth(mContext) - dip2px(mContext, 30);
            holder.bankbg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any swipe menu is open, a tap only closes it and does not change the
                    // selection.
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        // Records the tapped row as selected and redraws the list. It then copies
                        // that card's bank number, address and card number into the fields the
                        // submit path sends.
                        mAdapter.setSelectItem(position);
                        mAdapter.notifyDataSetInvalidated();
                        mback_no = mbdlist.get(position).getUSER_BANK(); //银行编号
                        mback_address = mbdlist.get(position).getUSER_BANK_ADDRESS(); //开户地址,开户行全称
                        mcard_num = mbdlist.get(position).getUSER_BANK_CARDNUMBER(); //卡号
                    }
                }
            });

            //设置滑动删除
            holder.sbv.setSlidingButtonListener(new SlidingButtonView.IonSlidingButtonListener() {
                @Override
                public void onMenuIsOpen(View view) {
                    // The view that just opened its menu becomes the tracked open menu.
                    mMenu = (SlidingButtonView) view;
                }

                @Override
                public void onDownOrMove(SlidingButtonView slidingButtonView) {
                    // Pressing or dragging a different row while a menu is open closes that menu
                    // first.
                    if (menuIsOpen()) {
                        if (mMenu != slidingButtonView) {
                            closeMenu();
                        }
                    }
                }
            });

            //删除事件
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card id and the owner id are sent to the delete request. The position is
                    // the one captured when this row was last drawn.
                    String cardId = "" + mlist.get(position).getID();
                    String user_id = "" + mlist.get(position).getUSER_ID();
                    deletebandCard(user_id, cardId, position);
                    if (menuIsOpen()) {
                        closeMenu();
                    }
                }
            });
            return convertView;
        }

        /**
         * Deletes the card on the server. Only a "0000" reply removes it locally; other replies
         * show the server message.
         */
        private void deletebandCard(final String user_id, final String cardId, final int position) {
            showDialog("删除中...");
            bindObservable(mAppClient.deleteBankCardByCardId(user_id, cardId), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    closeDialog();
                    if (baseData.getCode().equals("0000")) {
                        removeData(position);
                    } else {
                        showToast(baseData.getMessage());
                    }
                }
            }, new ErrorAction(mContext) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();
                }
            });

        }

        /**
         * Removes the card and keeps selectItem pointing at the same card.
         */
        public void removeData(int position) {
            mlist.remove(position);
            // If the deleted card was selected, the selection and the stored card fields are
            // cleared. onClick then asks for a card again.
            if (position == selectItem) {
                selectItem = -1;
                mback_no = "";
                mback_address = "";
                mcard_num = "";
            } else if (position < selectItem) {
                selectItem--;
            }
            notifyDataSetChanged();
        }


        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }

        public int getSelectItem() {
            return selectItem;
        }

        //关闭菜单
        public void closeMenu() {
            // The caller must make sure a menu is open, because mMenu is dereferenced here. Every
            // shown caller checks menuIsOpen() first.
            mMenu.closeMenu();
            mMenu = null;
        }

        //判断滑块是否打开
        public Boolean menuIsOpen() {
            if (mMenu != null) {
                return true;
            }
            return false;
        }

        /**
         * Converts dp to pixels with rounding. For example 30dp at density 3.0 gives 30*3+0.5 =
         * 90.5, which truncates to 90.
         */
        public int dip2px(Context context, float dpValue) {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }

    }

    /**
     * Caches one row's child views so recycled rows skip findViewById.
     */
    class ViewHolder {
        LinearLayout bankbg;
        TextView bankname;
        TextView banknum;
        ImageView bankimg;
        TextView tvDelete; //删除
        SlidingButtonView sbv;
    }

    // 提款
    public void doDrawMoney(String userId, String draw_type, String draw_money, String bank_no, String bank_address, String card_num) {
        // The same loading dialog covers both request kinds. Each success and error callback
        // closes it.
        showDialog("正在联网，请稍后...");
        // A new order sends the entered amount. A resend sends drawOrderId instead of an amount.
        if(TextUtils.isEmpty(drawOrderId)) {
            bindObservable(mAppClient.getDrawMoney(userId, draw_type, draw_money, bank_no, bank_address, card_num), new Action1<DrawMoneyData>() {
                @Override
                public void call(DrawMoneyData data) {
                    closeDialog();
                    if (data.code.equals("0000")) {
                        // On success the form's scroll view is hidden and the success layout is
                        // appended to the outer container.
                        mtixian_scrollview.setVisibility(View.GONE);
                        View view;
                        LayoutInflater inflater2 = LayoutInflater.from(mContext);
                        view = inflater2.inflate(R.layout.drawmoney_succeed, null);
                        tixianAllLin.addView(view);
                        // The back button exists only after that inflation. It routes to onClick,
                        // whose back_btn branch closes the screen.
                        back_btn = (Button) findViewById(R.id.rechare_back_btn);
                        back_btn.setOnClickListener(InternetBankDrawActivity.this);

                    } else {
                        showToast(data.message);
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();
                }
            });
        }else{
            bindObservable(mAppClient.withdrawalsTxAgain(userId, draw_type, drawOrderId,bank_no, bank_address, card_num), new Action1<DrawMoneyData>() {
                @Override
                public void call(DrawMoneyData data) {
                    closeDialog();
                    if (data.code.equals("0000")) {
                        mtixian_scrollview.setVisibility(View.GONE);
                        View view;
                        LayoutInflater inflater2 = LayoutInflater.from(mContext);
                        view = inflater2.inflate(R.layout.drawmoney_succeed, null);
                        tixianAllLin.addView(view);
                        back_btn = (Button) findViewById(R.id.rechare_back_btn);
                        back_btn.setOnClickListener(InternetBankDrawActivity.this);

                    } else {
                        showToast(data.message);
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
    }

    /**
     * Only the submit and add-card buttons are wired here. back_btn gets its listener once the
     * success view exists.
     */
    void setonClickinit() {
        mtixianCommit.setOnClickListener(this);
        mAddbankcardBtn.setOnClickListener(this);
    }

    /**
     * Handles three buttons: submit runs the checks and dialog chain, add-card opens card entry,
     * and back leaves after a withdrawal.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(mtixianCommit)) {
            mdrawmoney = mtixianInputdrawmoney.getText().toString();
            // The amount is checked only for new orders. An empty amount shows a prompt, and an
            // amount below 3 is rejected; for example 2.5 fails and 3 passes.
            if(TextUtils.isEmpty(drawOrderId)) {
                if (TextUtils.isEmpty(mdrawmoney)) {
                    final AlarmDialog dialog = new AlarmDialog(this, 2, new IRespCallBack() {
                        @Override
                        public boolean callback(int which, Object... paramers) {
                            return true;
                        }
                    }, "提示", "请输入提款金额(需预留100元押金)");
                    dialog.show();
                    return;//金额为空
                } else {
                    totalmoney = Double.valueOf(mdrawmoney);
                    if (totalmoney < 3) {
                        dialog1 = new AlarmDialog(mContext, 2, new IRespCallBack() {
                            @Override
                            public boolean callback(int which, Object... paramers) {
                                if (which == 0) {
                                    dialog1.dismiss();
                                }
                                return true;
                            }
                        }, "提示", "最低提款3元");
                        dialog1.show();
                        return;
                    }
                }
            }
            // A card must be selected and its bank number and card number must be set. Otherwise a
            // toast asks for a card.
            if (mAdapter.getSelectItem() != -1 && !TextUtils.isEmpty(mback_no) && !TextUtils.isEmpty(mcard_num)) {
                // Signing statuses are checked in order. Sign status "0" or "3" opens the
                // agreement with zType "028" and signType 1. Status "1" only shows a review
                // notice. A withdrawal-sign status of "1" opens zType "029" with signType 2. Only
                // when none of these match does the withdrawal go ahead.
                if (Util.getSignStatus().equals("0") || Util.getSignStatus().equals("3")) {
                    NurseSignDialog dialog = new NurseSignDialog(this, new IRespCallBack() {
                        @Override public boolean callback(int which, Object... parameters) {

                            Intent intent = new Intent(InternetBankDrawActivity.this, ConsentActivity.class);
                            intent.putExtra("zType", "028");
                            intent.putExtra("title", "签署协议");
                            intent.putExtra("companyId", "");
                            intent.putExtra("signType", 1);
                            startActivity(intent);
                            return false;
                        }
                    }, "医护人员的权益保障升级，让服务更合规、更安心、更有效！需要您补签协议哦");
                    dialog.show();
                }else if(Util.getSignStatus().equals("1")){
                    NurseSignDialog dialog = new NurseSignDialog(this, new IRespCallBack() {
                        @Override public boolean callback(int which, Object... parameters) {
                            return false;
                        }
                    }, "审核中，请耐心等待");
                    dialog.setOkBtn("知道了");
                    dialog.show();
                } else if (Util.getSignWithdrawalStatus().equals("1")) {
                    NurseSignDialog dialog = new NurseSignDialog(this, new IRespCallBack() {
                        @Override public boolean callback(int which, Object... parameters) {

                            Intent intent = new Intent(InternetBankDrawActivity.this, ConsentActivity.class);
                            intent.putExtra("zType", "029");
                            intent.putExtra("title", "签署协议");
                            intent.putExtra("companyId", "");
                            intent.putExtra("signType", 2);
                            startActivity(intent);
                            return false;
                        }
                    }, "医护人员的权益保障升级，让服务更合规、更安心、更有效！需要您补签协议哦");
                    dialog.show();
                } else {
                    // New orders first fetch a reminder text and show it in a confirm dialog.
                    // Resends skip straight to the tax confirmation.
                    if(TextUtils.isEmpty(drawOrderId)) {
                        bindObservable(mAppClient.getWithDrawRemind(getUserId_2()), new Action1<DrawRemindData>() {
                            @Override
                            public void call(final DrawRemindData drawRemindData) {
                                if (drawRemindData.getCode().equals("0000")) {
                                    new AlarmDialog(mContext, 1, new IRespCallBack() {
                                        @Override
                                        public boolean callback(int which, Object... parameters) {
                                            switch (which) {
                                                case 0:
                                                    // On confirm, a withdrawal status of "2" shows the
                                                    // server's description instead of going on. Any
                                                    // other status continues to delDrawIntent.
                                                    if ("2".equals(drawRemindData.getData().getWithDrawsSatus())) {
                                                        showErrorDrawDialog(drawRemindData.getData().getWithDrawsSatusDesc());
                                                    } else {
                                                        delDrawIntent();
                                                    }
                                                    break;
                                            }
                                            return true;
                                        }
                                    }, "提示", drawRemindData.getData().getWithDrawText()).show();
                                }
                            }
                        }, new ErrorAction(this) {

                        });
                    }else{
                        delDrawIntent();
                    }
                }
            } else {
                ToastUtils.s(mContext, "请选择银行卡");
            }
        } else if (v.equals(mAddbankcardBtn)) {
            // Setting the flag before leaving makes onRestart reload the cards when this screen
            // comes back.
            reloadCards = true;
            startActivity(new Intent(this, AddBankCardActivity.class));
        } else if (v.equals(back_btn)) {
            if(TextUtils.isEmpty(drawOrderId)){
                finish();
            }else {
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        }
    }

    /**
     * Picks a fee from totalmoney and then asks for final confirmation. Confirming calls
     * doDrawMoney with the stored card fields and the raw amount text.
     */
    private void delDrawIntent() {
        // Fee tiers are 2 for amounts from 3 up to just under 20000, 5 for 20000 up to just under
        // 50000, and 10 from 50000 up. For example 100 gives fee 2 and getmoney 98. Below 3 no
        // branch matches and the previous values stay.
        if (totalmoney < 20000 && totalmoney >= 3) {
            shouxufei = 2;
            getmoney = totalmoney - 2;
        } else if (totalmoney >= 20000 && totalmoney < 50000) {
            shouxufei = 5;
            getmoney = totalmoney - 5;
        } else if (totalmoney >= 50000) {
            shouxufei = 10;
            getmoney = totalmoney - 10;
        }
        new AlarmDialog(mContext, 1, new IRespCallBack() {
            @Override
            public boolean callback(int which, Object... parameters) {
                switch (which) {
                    case 0:
                        doDrawMoney(muserid, mdraw_type, mdrawmoney, mback_no, mback_address, mcard_num);
                        break;
                }
                return true;
            }
        }, "提示", "您好，按照国家税务要求，晨星健康将为您代扣代缴本次提现税款！").show();
    }

    /**
     * Shows a message-only alert whose callback just returns true, so no further step follows.
     */
    private void showErrorDrawDialog(String msg){
        new AlarmDialog(mContext, 2, new IRespCallBack() {
            @Override
            public boolean callback(int which, Object... paramers) {
                return true;
            }
        }, "提示", msg).show();
    }

    public void ShowConfirmDialog(IRespCallBack callback, String mtitle, String mcontent, String nameformat, String getnamemoneycontent) {
        DrawMoneyConfirmDialog dialog = new DrawMoneyConfirmDialog(this, callback, mtitle, mcontent, nameformat, getnamemoneycontent);
        dialog.show();
        return;
    }

    /**
     * Masks a card number by keeping its first 8 and last 4 characters around "****". For example
     * "1234567890123456" becomes "12345678****3456". Numbers shorter than 8 characters are
     * returned unchanged.
     */
    public String SetBaoMiBankNum(String banknum) {
        String result = "";
        int len = banknum.length();
        if (len >= 8) {
            result = banknum.substring(0, 8) + "****" + banknum.substring(len - 4);
        } else {
            result = banknum;
        }
        return result;
    }

    /**
     * Maps a bank code string to its display name. Codes outside the table give null.
     */
    private CharSequence GetBankName(String backid) {
        String result = null;

        if (backid.equals("102")) {
            result = "中国工商银行";
        } else if (backid.equals("103")) {
            result = "中国农业银行";
        } else if (backid.equals("104")) {
            result = "中国银行";
        } else if (backid.equals("105")) {
            result = "中国建设银行";
        } else if (backid.equals("201")) {
            result = "国家开发银行";
        } else if (backid.equals("202")) {
            result = "中国进出口银行";
        } else if (backid.equals("203")) {
            result = "中国农业发展银行";
        } else if (backid.equals("301")) {
            result = "交通银行";
        } else if (backid.equals("302")) {
            result = "中信银行";
        } else if (backid.equals("303")) {
            result = "中国光大银行";
        } else if (backid.equals("304")) {
            result = "华夏银行";
        } else if (backid.equals("305")) {
            result = "中国民生银行";
        } else if (backid.equals("306")) {
            result = "广东发展银行";
        } else if (backid.equals("307")) {
            result = "平安银行";
        } else if (backid.equals("308")) {
            result = "招商银行";
        } else if (backid.equals("309")) {
            result = "兴业银行";
        } else if (backid.equals("310")) {
            result = "上海浦东发展银行";
        } else if (backid.equals("313")) {
            result = "城市商业银行";
        } else if (backid.equals("403")) {
            result = "中国邮政储蓄银行";
        }
        return result;
    }

    /**
     * The reverse of GetBankName. Any name not in the table falls back to "102".
     */
    public static String getBankId(String bankName) {
        if (bankName.equals("中国工商银行")) {
            return "102";
        } else if (bankName.equals("中国农业银行")) {
            return "103";
        } else if (bankName.equals("中国银行")) {
            return "104";
        } else if (bankName.equals("中国建设银行")) {
            return "105";
        } else if (bankName.equals("国家开发银行")) {
            return "201";
        } else if (bankName.equals("中国进出口银行")) {
            return "202";
        } else if (bankName.equals("中国农业发展银行")) {
            return "203";
        } else if (bankName.equals("交通银行")) {
            return "301";
        } else if (bankName.equals("中信银行")) {
            return "302";
        } else if (bankName.equals("中国光大银行")) {
            return "303";
        } else if (bankName.equals("华夏银行")) {
            return "304";
        } else if (bankName.equals("中国民生银行")) {
            return "305";
        } else if (bankName.equals("广东发展银行")) {
            return "306";
        } else if (bankName.equals("平安银行")) {
            return "307";
        } else if (bankName.equals("招商银行")) {
            return "308";
        } else if (bankName.equals("兴业银行")) {
            return "309";
        } else if (bankName.equals("上海浦东发展银行")) {
            return "310";
        } else if (bankName.equals("城市商业银行")) {
            return "313";
        } else if (bankName.equals("中国邮政储蓄银行")) {
            return "403";
        } else {
            return "102";
        }
    }

    /**
     * Sets the unselected logo for the card's bank code. Codes without a branch, such as "203" or
     * "313", leave the view's background as it was.
     */
    public void SetBankNormalImage(View v, String bankid) {
        if (bankid.equals("102")) {
            v.setBackgroundResource(R.drawable.bank_icbc_normal);
        } else if (bankid.equals("103")) {
            v.setBackgroundResource(R.drawable.bank_abc_normal);
        } else if (bankid.equals("105")) {
            v.setBackgroundResource(R.drawable.bank_ccb_normal);
        } else if (bankid.equals("308")) {
            v.setBackgroundResource(R.drawable.bank_cmbzs_normal);
        } else if (bankid.equals("301")) {
            v.setBackgroundResource(R.drawable.bank_bc_normal);
        } else if (bankid.equals("309")) {
            v.setBackgroundResource(R.drawable.bank_cib_normal);
        } else if (bankid.equals("305")) {
            v.setBackgroundResource(R.drawable.bank_cmb_normal);
        } else if (bankid.equals("303")) {
            v.setBackgroundResource(R.drawable.bank_ceb_normal);
        } else if (bankid.equals("310")) {
            v.setBackgroundResource(R.drawable.bank_spdb_normal);
        } else if (bankid.equals("306")) {
            v.setBackgroundResource(R.drawable.bank_gdb_normal);
        } else if (bankid.equals("104")) {
            v.setBackgroundResource(R.drawable.bank_boc_normal);
        } else if (bankid.equals("403")) {
            v.setBackgroundResource(R.drawable.bank_psbc_normal);
        } else if (bankid.equals("302")) {
            v.setBackgroundResource(R.drawable.bank_zx_normal);
        } else if (bankid.equals("304")) {
            v.setBackgroundResource(R.drawable.bank_hb_normal);
        } else if (bankid.equals("201")) {
            v.setBackgroundResource(R.drawable.bank_cdb_normal);
        } else if (bankid.equals("307")) {
            v.setBackgroundResource(R.drawable.bank_pab_normal);
        } else if (bankid.equals("202")) {
            v.setBackgroundResource(R.drawable.bank_eibc_normal);
        }
    }

    /**
     * Same code table as SetBankNormalImage but with the selected-state logos, used for the
     * highlighted row.
     */
    public void SetBankSelectedImage(View v, String bankid) {
        if (bankid.equals("102")) {
            v.setBackgroundResource(R.drawable.bank_icbc_selected);
        } else if (bankid.equals("103")) {
            v.setBackgroundResource(R.drawable.bank_abc_selected);
        } else if (bankid.equals("105")) {
            v.setBackgroundResource(R.drawable.bank_ccb_selected);
        } else if (bankid.equals("308")) {
            v.setBackgroundResource(R.drawable.bank_cmbzs_selected);
        } else if (bankid.equals("301")) {
            v.setBackgroundResource(R.drawable.bank_bc_selected);
        } else if (bankid.equals("309")) {
            v.setBackgroundResource(R.drawable.bank_cib_selected);
        } else if (bankid.equals("305")) {
            v.setBackgroundResource(R.drawable.bank_cmb_selected);
        } else if (bankid.equals("303")) {
            v.setBackgroundResource(R.drawable.bank_ceb_selected);
        } else if (bankid.equals("310")) {
            v.setBackgroundResource(R.drawable.bank_spdb_selected);
        } else if (bankid.equals("306")) {
            v.setBackgroundResource(R.drawable.bank_gdb_selected);
        } else if (bankid.equals("104")) {
            v.setBackgroundResource(R.drawable.bank_boc_selected);
        } else if (bankid.equals("403")) {
            v.setBackgroundResource(R.drawable.bank_psbc_selected);
        } else if (bankid.equals("302")) {
            v.setBackgroundResource(R.drawable.bank_zx_selected);
        } else if (bankid.equals("304")) {
            v.setBackgroundResource(R.drawable.bank_hb_selected);
        } else if (bankid.equals("201")) {
            v.setBackgroundResource(R.drawable.bank_cdb_selected);
        } else if (bankid.equals("307")) {
            v.setBackgroundResource(R.drawable.bank_pab_selected);
        } else if (bankid.equals("202")) {
            v.setBackgroundResource(R.drawable.bank_eibc_selected);
        }
    }

}
