/*
 * Lets the user pick one of two certification tiers, loads both tiers from the server, shows each
 * tier's name and price, and fills a four-column grid with the rights of the chosen tier.
 * isCheckNormal holds the chosen tier, and the load callback, the tier click handler, the
 * agreement link and the confirm button all read it. The adapter renders picBeanList directly, so
 * each refill of that list is followed by notifyDataSetChanged. Confirming needs the agreement box
 * to be checked, then logs the chosen tier on the server and opens that tier's page if the call
 * succeeds.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.NurseCertificationList;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NurseCertificationSelectActivity extends BaseActivity {

    /**
     * View fields are set by the binder in onCreate and stay null until then.
     */
    RecyclerView recycleView;

    TextView tv_normal_cert_name;
    TextView tv_normal_cert_price;

    LinearLayout ll_normal;

    TextView tv_gold_cert_name;
    TextView tv_cert_price_gold;
    LinearLayout ll_gold;

    LinearLayout ll_normal_cert;

    CheckBox cb_select_agreement;//选择同意协议
    TextView tv_normal_cert_agreement;//查看协议

    /**
     * Created only after a successful load that returns at least two entries, and null before
     * that.
     */
    private NurseCertRightsAdapter mAdapter;

    /**
     * Server entries in response order. Only the first two are ever read.
     */
    private List<NurseCertificationList.DataBean> certRightsList = new ArrayList<>();
    /**
     * Rights of the chosen tier. The adapter reads this list object, so it is only cleared and
     * refilled, never replaced.
     */
    private List<NurseCertificationList.DataBean.PicBean> picBeanList = new ArrayList<>();

    /**
     * true means the tier with type 1, false the tier with type 2.
     */
    private boolean isCheckNormal = true;//默认普通会员
    /**
     * Stays empty until the load succeeds, and toCertAgreement ignores a tier whose URL is empty.
     */
    private String certAgreeUrl = "";//协议url
    private String certAgreeGoldUrl = "";//金牌

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_certification_select);
        getSupportActionBar().setTitle("VIP认证");
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        //查询认证列表
        bindObservable(mAppClient.getNurseCertificationList(CaiboApp.getInstance().getCurrentAccount().userId), new Action1<NurseCertificationList>() {
            @Override
            public void call(NurseCertificationList nurseCertificationList) {
                // Only code "0000" counts as success. Any other code shows the server's message
                // and leaves the screen empty.
                if (TextUtils.equals("0000", nurseCertificationList.getCode())) {
                    // With zero or one entry nothing is filled and no adapter is set, so the grid
                    // stays empty.
                    if (nurseCertificationList.getData() != null && nurseCertificationList.getData().size() > 1) {
                        certRightsList.clear();
                        certRightsList.addAll(nurseCertificationList.getData());

                        // The type of entry 0 decides which of the first two entries is the normal
                        // tier. For example, for [type 2, type 1] the else branch takes the normal
                        // name, price and URL from index 1 and the gold ones from index 0.
                        if (1 == certRightsList.get(0).getCertificationType()) {//普通打包1  高端钻石2
                            certAgreeUrl = certRightsList.get(0).getCertificationUrl();
                            tv_normal_cert_price.setText(certRightsList.get(0).getPrice());
                            tv_normal_cert_name.setText(certRightsList.get(0).getName());

                            certAgreeGoldUrl = certRightsList.get(1).getCertificationUrl();
                            tv_cert_price_gold.setText(certRightsList.get(1).getPrice());
                            tv_gold_cert_name.setText(certRightsList.get(1).getName());
                        } else {
                            certAgreeUrl = certRightsList.get(1).getCertificationUrl();
                            tv_normal_cert_price.setText(certRightsList.get(1).getPrice());
                            tv_normal_cert_name.setText(certRightsList.get(1).getName());

                            certAgreeGoldUrl = certRightsList.get(0).getCertificationUrl();
                            tv_cert_price_gold.setText(certRightsList.get(0).getPrice());
                            tv_gold_cert_name.setText(certRightsList.get(0).getName());
                        }
                        picBeanList.clear();
                        // Selection is applied from isCheckNormal, which a tap may have changed
                        // before the response came back, so the highlight and the grid follow that
                        // tap.
                        ll_normal.setSelected(isCheckNormal);
                        ll_gold.setSelected(!isCheckNormal);
                        if (isCheckNormal) {//普通会员
                            if (1 == certRightsList.get(0).getCertificationType()) {
                                picBeanList.addAll(certRightsList.get(0).getPic());
                            } else {
                                picBeanList.addAll(certRightsList.get(1).getPic());
                            }
                        } else {
                            // For gold, entry 0 is used if its type is 2, otherwise entry 1.
                            if (2 == certRightsList.get(0).getCertificationType()) {
                                picBeanList.addAll(certRightsList.get(0).getPic());
                            } else {
                                picBeanList.addAll(certRightsList.get(1).getPic());
                            }
                        }

                        // A new adapter is set over a list that is already filled, so no notify
                        // call is needed here.
                        mAdapter = new NurseCertRightsAdapter();
                        recycleView.setLayoutManager(new GridLayoutManager(NurseCertificationSelectActivity.this, 4));
                        recycleView.setAdapter(mAdapter);

                    }
                } else {
                    showToast("" + nurseCertificationList.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On a network failure only a toast is shown, and the fields keep their earlier
                // values.
                showToast("网络异常，请稍后重试");
            }
        });


    }

    void onConfirmClick() {
        if (!cb_select_agreement.isChecked()) {
            // The hint names the agreement of the chosen tier.
            Toast.makeText(mContext, isCheckNormal ? "请阅读并同意《普通护士会员协议》" : "请阅读并同意《高端护士会员协议》", Toast.LENGTH_SHORT).show();
            return;
        }

        saveNurseCertReport();
    }

    /**
     * Sends "1" for the normal tier or "2" for gold. The progress dialog is closed in both
     * callbacks, and a failed request closes it without any message.
     */
    private void saveNurseCertReport() {
        showDialog("开通中...");
        bindObservable(mAppClient.addNurseCertificationLog(isCheckNormal ? "1" : "2", CaiboApp.getInstance().getCurrentAccount().userId), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                closeDialog();
                if (TextUtils.equals("0000", baseData.getCode())) {
                    if (isCheckNormal) {
                        // On success this opens the page of the chosen tier.
                        NurseCertificationNormalActivity.start(mContext);
                    } else {
                        NurseCertificationGoldActivity.start(mContext);
                    }
                    // finish removes this screen, so going back does not return to the selection.
                    finish();
                } else {
                    showToast("" + baseData.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                closeDialog();
            }
        });
    }

    //查看协议
    void toCertAgreement() {
        // Opens the agreement of the chosen tier only if its URL has loaded, so a tap before the
        // load does nothing.
        if (isCheckNormal && !TextUtils.isEmpty(certAgreeUrl)) {//普通批次协议
            Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
            intent.putExtra("projectUrl", certAgreeUrl);
            intent.putExtra("title", "普通护士会员协议");
            startActivity(intent);
        } else if (!isCheckNormal && !TextUtils.isEmpty(certAgreeGoldUrl)) {//钻石批次协议
            Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
            intent.putExtra("projectUrl", certAgreeGoldUrl);
            intent.putExtra("title", "高端护士会员协议");
            startActivity(intent);
        }
    }

    /**
     * Handles a tap on either tier: it sets the flag and the highlight, shows the agreement row,
     * relabels the link and refills the grid.
     */
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_normal:
                isCheckNormal = true;
                ll_normal.setSelected(true);
                ll_gold.setSelected(false);
                ll_normal_cert.setVisibility(View.VISIBLE);
                tv_normal_cert_agreement.setText("《普通护士会员协议》");

                // The list is cleared before the guard, so a tap before loading leaves the grid
                // with no items.
                picBeanList.clear();
                // 列表未加载完成时没有权益数据和适配器
                if (certRightsList.size() < 2) {
                    break;
                }
                // Same mapping as in onCreate: entry 0 is the normal tier when its type is 1.
                if (1 == certRightsList.get(0).getCertificationType()) {//普通打包1  高端钻石2
                    picBeanList.addAll(certRightsList.get(0).getPic());
                    // The adapter reads picBeanList directly, so it must be told that the list has
                    // changed.
                    mAdapter.notifyDataSetChanged();
                } else {
                    picBeanList.addAll(certRightsList.get(1).getPic());
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_gold:
                isCheckNormal = false;
                ll_normal.setSelected(false);
                ll_gold.setSelected(true);
                ll_normal_cert.setVisibility(View.VISIBLE);
                tv_normal_cert_agreement.setText("《高端护士会员协议》");

                picBeanList.clear();
                // 列表未加载完成时没有权益数据和适配器
                if (certRightsList.size() < 2) {
                    break;
                }
                // Gold is entry 0 when its type is 2, otherwise entry 1.
                if (2 == certRightsList.get(0).getCertificationType()) {//普通打包1  高端钻石2
                    picBeanList.addAll(certRightsList.get(0).getPic());
                    mAdapter.notifyDataSetChanged();
                } else {
                    picBeanList.addAll(certRightsList.get(1).getPic());
                    mAdapter.notifyDataSetChanged();
                }
                break;

        }
    }


    /**
     * Shows one cell per entry of picBeanList, with the rights name and its picture.
     */
    class NurseCertRightsAdapter extends RecyclerView.Adapter<NurseCertRightsAdapter.NurseCertRightsViewHolder> {

        @Override
        public NurseCertRightsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the cell view itself.
            return new NurseCertRightsViewHolder(LayoutInflater.from(NurseCertificationSelectActivity.this).inflate(R.layout.item_nurse_cert_right, parent, false));
        }

        @Override
        public void onBindViewHolder(NurseCertRightsViewHolder holder, int position) {
            holder.tv_name.setText(picBeanList.get(position).getName());
            // banner_normal_bg is passed as the placeholder picture. The other arguments are
            // handed to GlideUtil as they are.
            GlideUtil.setIconImage(mContext, picBeanList.get(position).getPicUrl(), holder.ivImg, R.drawable.banner_normal_bg, -1);

        }

        @Override
        public int getItemCount() {
            return picBeanList.size();
        }

        @Override
        public long getItemId(int position) {
            // Each item's id is its position in the list.
            return position;
        }

        class NurseCertRightsViewHolder extends RecyclerView.ViewHolder {

            LinearLayout item_view;
            ImageView ivImg;
            TextView tv_name;

            public NurseCertRightsViewHolder(View itemView) {
                super(itemView);
                // Binds the holder's fields from the inflated cell view through its binder.
                ButterKnife.bind(this, itemView);
            }

        }
    }

}
