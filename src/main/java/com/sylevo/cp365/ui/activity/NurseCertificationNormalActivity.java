/*
 * Shows a nurse membership certification page listing rights text, a grid of rights icons, a QR
 * image for payment, bank transfer details and a payment note. onCreate sets the layout, binds the
 * views, attaches the QR long-press handler and requests the certification info with argument "1".
 * On a success code the callback fills the text views. If the response has pictures, it also
 * refills picBeanList and sets a fresh adapter that reads that list. Both the copy view and a long
 * press on the QR image save a screenshot of the QR view and show a toast when ScreenShot returns
 * non-empty text.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.NurseCertificationInfo;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ScreenShot;

import java.util.ArrayList;

import rx.functions.Action1;

public class NurseCertificationNormalActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind via this class's ViewBinder; they stay null before binding and
     * return to null after unbind.
     */
    TextView tv_cert_rights;
    RecyclerView recycleView;
    ImageView iv_wechat_qr;
    TextView tv_accountBank;
    TextView tv_accountNumber;
    TextView tv_accountCompany;
    TextView tv_pay_weiter;


    /**
     * Read directly by NurseCertRightsAdapter for both its count and its rows, so its contents
     * must match what the adapter currently shows.
     */
    private ArrayList<NurseCertificationInfo.DataBean.PicBean> picBeanList = new ArrayList<>();
    private NurseCertRightsAdapter mAdapter;


    /**
     * No extras are put on the intent; the activity fetches its own data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NurseCertificationNormalActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the QR view and its height at the moment of the tap; a null or empty result means no
     * toast appears.
     */
    void clickCopy() {
        String result = ScreenShot.shot(mContext, iv_wechat_qr, iv_wechat_qr.getHeight());
        if (!TextUtils.isEmpty(result))
            Toast.makeText(mContext, "保存相册成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_certification_normal);

        getSupportActionBar().setTitle("普通护士会员认证");
        // Binding needs the content view set above. It must also happen before iv_wechat_qr gets
        // its listener, because that field is null until bound.
        ButterKnife.bind(this);

        iv_wechat_qr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String result = ScreenShot.shot(mContext, v, v.getHeight());
                if (!TextUtils.isEmpty(result))
                    Toast.makeText(mContext, "保存相册成功", Toast.LENGTH_SHORT).show();
                // Consuming the long press with true stops a normal click from firing after it.
                return true;
            }
        });

        // The first callback receives the parsed response and the second receives any error raised
        // by the request.
        bindObservable(mAppClient.getNurseCertificationInfo("1"), new Action1<NurseCertificationInfo>() {
            @Override
            public void call(NurseCertificationInfo info) {
                // Success is code "0000" only; anything else shows the server's message, and the
                // views keep their layout defaults.
                if (TextUtils.equals("0000", info.getCode())) {
                    tv_cert_rights.setText(info.getData().getExplain());
                    // Payment types are taken by index: entry 0 supplies the QR image, entry 1 the
                    // bank, account number and account name. Fewer than two entries makes get(1)
                    // throw.
                    GlideUtil.setNormalImage(mContext, info.getData().getPayType().get(0).getPic(), iv_wechat_qr, R.drawable.banner_normal_bg, -1);
                    tv_accountBank.setText(info.getData().getPayType().get(1).getAccountBank());
                    tv_accountNumber.setText(info.getData().getPayType().get(1).getAccountNumber());
                    tv_accountCompany.setText(info.getData().getPayType().get(1).getAccount());
                    tv_pay_weiter.setText("付款说明: 付款需备注姓名+手机号\n专属客服微信:" + info.getData().getCustomerServiceWechat());
                    // With no pictures the grid never gets an adapter and stays empty. Otherwise
                    // columns equal the picture count up to four: 2 pictures give 2 columns, and 9
                    // give 4 columns over three rows. Requiring at least one picture also keeps
                    // the span count at 1 or more, as GridLayoutManager demands.
                    if (info.getData().getPic().size() > 0) {
                        // Clearing before adding leaves exactly this response's pictures in the
                        // list.
                        picBeanList.clear();
                        picBeanList.addAll(info.getData().getPic());
                        recycleView.setLayoutManager(new GridLayoutManager(mContext, Math.min(picBeanList.size(), 4)));
                        mAdapter = new NurseCertRightsAdapter();
                        recycleView.setAdapter(mAdapter);
                    }

                } else
                    showToast(info.getMessage());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                showToast("获取认证信息失败，请稍后重试");
            }
        });
    }


    class NurseCertRightsAdapter extends RecyclerView.Adapter<NurseCertRightsAdapter.NurseCertRightsViewHolder> {


        @Override
        public NurseCertRightsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The row is inflated with attachToRoot false, so it gets the parent's layout params
            // while RecyclerView handles adding it.
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_nurse_cert_right, parent, false);
            return new NurseCertRightsViewHolder(v);
        }

        @Override
        public void onBindViewHolder(NurseCertRightsViewHolder holder, int position) {
            // Text and icon come from the same picBeanList entry at this position.
            holder.tv_name.setText(picBeanList.get(position).getName());
            GlideUtil.setIconImage(mContext, picBeanList.get(position).getPicUrl(), holder.ivImg, R.drawable.banner_normal_bg, -1);
        }

        @Override
        public int getItemCount() {
            return picBeanList.size();
        }

        @Override
        public long getItemId(int position) {
            // Each id is its position; the fifth row gets id 4. Ids hold only while the list does
            // not change.
            return position;
        }

        class NurseCertRightsViewHolder extends RecyclerView.ViewHolder {

            LinearLayout item_view;
            ImageView ivImg;
            TextView tv_name;

            public NurseCertRightsViewHolder(View itemView) {

                super(itemView);
                // Binds ivImg, tv_name and item_view from this row view using the holder's
                // ViewBinder.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
