/*
 * Shows a user's certification rights screen: the caller passes the type, avatar URL and nickname
 * through start, and onCreate paints the header from those extras before requesting the
 * certification details for the current account. The success callback fills the date and contact
 * labels and copies the picture list into picBeanList, which the inner adapter reads directly for
 * its grid cells. That list is the only state shared between the callback and the adapter, so the
 * adapter is created after the list has been filled.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.NurseCertificationData;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class NurseCertificationShowActivity extends BaseActivity {

    /**
     * onCreate overwrites this default with the intent extra, which becomes null if the extra is
     * absent.
     */
    private String certificationType = "1";

    private NurseCertRightsAdapter mAdapter;
    /**
     * Read by the adapter by index; it is cleared and refilled from each successful response
     * before a new adapter is set.
     */
    private ArrayList<NurseCertificationData.DataBean.PicBean> picBeanList = new ArrayList<>();

    LinearLayout ll_bg;
    ImageView personal_img;
    TextView personal_name;
    ImageView iv_certification_type;
    TextView tv_time_start;
    TextView tv_time_end;
    TextView tv_weiter_wechat;
    RecyclerView recycleView;

    /**
     * These extra keys must match the ones read in onCreate; headImg and nickName are only
     * displayed, while certificationType also selects the request.
     */
    public static void start(Context context, String certificationType, String headImg, String nickName) {
        Intent intent = new Intent(context, NurseCertificationShowActivity.class);
        intent.putExtra("certificationType", certificationType);
        intent.putExtra("mimgurl", headImg);
        intent.putExtra("musername", nickName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_certification_show);
        getSupportActionBar().setTitle("我的权益");
        // Binding must follow setContentView so the required views exist in the inflated layout,
        // and must come before any use of the view fields below.
        ButterKnife.bind(this);

        Intent intent = getIntent();

        certificationType = intent.getStringExtra("certificationType");
        GlideUtil.setNormalImage(mContext, intent.getStringExtra("mimgurl")
                , personal_img, R.drawable.icon_head_default_new, -1);
        personal_name.setText(intent.getStringExtra("musername"));

        // Any type other than exactly "1", including null, gets the second background color and
        // image.
        if (TextUtils.equals("1", certificationType)) {
            ll_bg.setBackgroundColor(0xffdceafa);
            iv_certification_type.setImageResource(R.drawable.iv_vip_normal);
        } else {
            ll_bg.setBackgroundColor(0xfff5eee4);
            iv_certification_type.setImageResource(R.drawable.iv_vip_gaoduan);
        }

        // The request runs after the header is drawn and uses the type just read from the intent.
        getNurseCertificationInfo();
    }

    private void getNurseCertificationInfo() {
        // bindObservable receives the request plus a success and an error callback; the user id
        // comes from the current account held by the app instance.
        bindObservable(mAppClient.getNurseCertification(certificationType, CaiboApp.getInstance().getCurrentAccount().userId), new Action1<NurseCertificationData>() {
            @Override
            public void call(NurseCertificationData nurseCertificationData) {
                // Only a code of "0000" is handled as success; for any other code the server
                // message is shown, and the empty-string prefix turns a null message into the text
                // "null" instead of throwing.
                if (TextUtils.equals("0000", nurseCertificationData.getCode())) {
                    if (nurseCertificationData.getData() != null) {
                        tv_time_start.setText("入会日期:" + nurseCertificationData.getData().getCreateDate());
                        tv_time_end.setText("有效日期:" + nurseCertificationData.getData().getEndDate());
                        tv_weiter_wechat.setText("专属客服微信:" + nurseCertificationData.getData().getWechat());
                        // The grid is rebuilt only when at least one picture is returned; with
                        // none, the labels still update, but any earlier grid is left as it was.
                        if (nurseCertificationData.getData().getPic().size() > 0) {
                            picBeanList.clear();
                            picBeanList.addAll(nurseCertificationData.getData().getPic());
                            // The column count is the picture count capped at 4; for example, 2
                            // pictures give 2 columns, and 7 give 4 columns over two rows.
                            recycleView.setLayoutManager(new GridLayoutManager(mContext, Math.min(picBeanList.size(), 4)));
                            mAdapter = new NurseCertRightsAdapter();
                            recycleView.setAdapter(mAdapter);
                        }
                    }
                } else {
                    showToast("" + nurseCertificationData.getMessage());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any error from the request ends here and shows a fixed retry message without
                // changing the views.
                showToast("加载失败，请稍后重试");
            }
        });
    }


    /**
     * Reads picBeanList from the enclosing activity instead of holding its own copy, so the item
     * count and contents follow that list.
     */
    class NurseCertRightsAdapter extends RecyclerView.Adapter<NurseCertificationShowActivity.NurseCertRightsAdapter.NurseCertRightsViewHolder> {
        @Override
        public NurseCertRightsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NurseCertificationShowActivity.this).inflate(
                    R.layout.item_nurse_cert_right, parent, false
            );
            return new NurseCertRightsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(NurseCertificationShowActivity.NurseCertRightsAdapter.NurseCertRightsViewHolder holder, int position) {
            // The name and the picture both come from the list entry at this position.
            holder.tv_name.setText(picBeanList.get(position).getName());
            GlideUtil.setIconImage(mContext, picBeanList.get(position).getPicUrl(), holder.ivImg, R.drawable.banner_normal_bg, -1);
        }

        @Override
        public int getItemCount() {
            return picBeanList.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an id identifies a slot in the list, not a particular
            // picture.
            return position;
        }

        class NurseCertRightsViewHolder extends RecyclerView.ViewHolder {
            ImageView ivImg;
            TextView tv_name;
            LinearLayout item_view;

            public NurseCertRightsViewHolder(View view) {
                super(view);
                // Binds this holder's fields to views inside the row view, not the activity,
                // through the nested holder binder.
                ButterKnife.bind(this, view);
            }
        }
    }
}
