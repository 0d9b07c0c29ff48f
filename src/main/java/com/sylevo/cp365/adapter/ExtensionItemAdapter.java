/*
 * Shows a RecyclerView list where position 0 is a single head row and every later position is one
 * service item from contentList. The head row builds one radio button per service type. It also
 * shows the QR image loaded from the constructor's path and the current account's name, and
 * forwards tab changes and button taps to OnHeadItemClickListener. Each item row shows a picture,
 * title, earnings, savings and price, and forwards copy and share taps with its item to
 * OnContentClickListener. Callers fill both lists through setData and addData, using the HEAD and
 * CONTENT codes.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ExtensionServiceInfoData;
import com.sylevo.cp365.caibodata.ExtensionServiceTypeData;
import com.sylevo.cp365.customview.RoundImageView;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ExtensionItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * HEAD is the view type of position 0 and the code that makes setData replace the type list;
     * CONTENT is the type of every other position and the code for the item list.
     */
    private final int HEAD = 1;
    private final int CONTENT = 2;
    /**
     * Image path loaded into the head's QR view when the head is first set up.
     */
    private final String mQrPath;

    /**
     * Service types shown as radio buttons in the head; read only during the head's first setup.
     */
    private List<ExtensionServiceTypeData.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Items shown at positions 1 and up: item i sits at adapter position i + 1.
     */
    List<ExtensionServiceInfoData.DataBean> contentList = new ArrayList<>();
    private Context context;

    public ExtensionItemAdapter(Context context, String qrPath) {
        this.context = context;
        mQrPath = qrPath;
    }

    /**
     * Stores the caller's list itself, so later addData calls append into that same list. An
     * itemType other than HEAD or CONTENT replaces nothing but still refreshes every row.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<T> list, int itemType) {
        if (HEAD == itemType) {
            dataBeanList = (List<ExtensionServiceTypeData.DataBean>) list;
        }
        if (CONTENT == itemType) {
            contentList = (List<ExtensionServiceInfoData.DataBean>) list;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the item list and refreshes all rows; any itemType other than CONTENT is ignored
     * with no refresh.
     */
    public void addData(List<ExtensionServiceInfoData.DataBean> list, int itemType) {
        if (CONTENT == itemType) {
            contentList.size();
            contentList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Null until set; every head callback checks it first, so taps before then are dropped.
     */
    private OnHeadItemClickListener onHeadItemClickListener;

    public void setOnHeadItemClickListener(OnHeadItemClickListener onHeadItemClickListener) {
        this.onHeadItemClickListener = onHeadItemClickListener;
    }

    /**
     * onRadiogroupCheckChanged receives the numeric type of the checked button, and
     * onShareBtnClick receives the QR image view.
     */
    public interface OnHeadItemClickListener {
        void onRadiogroupCheckChanged(int id);

        void onShareBtnClick(View view);

        void onExtensionRoleClick();

        void onExtensionDetailClick();
    }

    private OnContentClickListener onContentItemClickListener;

    public void setOnContentItemClickListener(OnContentClickListener onContentItemClickListener) {
        this.onContentItemClickListener = onContentItemClickListener;
    }

    /**
     * Each callback gets the item bound to that row at its last bind.
     */
    public interface OnContentClickListener {
        void onCopytext(ExtensionServiceInfoData.DataBean data);

        void onShare(ExtensionServiceInfoData.DataBean data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than HEAD or CONTENT falls back to the head layout.
        if (HEAD == viewType) {
            return new HeadViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.layout_extension_project, parent, false));
        }
        if (CONTENT == viewType) {
            return new ContentViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_extension_project, parent, false));
        }
        return new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_extension_project, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            ExtensionItemAdapter.HeadViewHolder headViewHolder = (ExtensionItemAdapter.HeadViewHolder) holder;
            // The head is set up only once
            if (headViewHolder.radiogroup.getChildCount() > 0) {
                // Once the group holds buttons, a later bind of this holder returns here, so a
                // newer type list, QR path or account name never reaches it. A head bound while
                // the type list was empty is set up again on its next bind.
                return;
            }

            // The listener is attached before the buttons, so checking the first button below
            // already reports its type to the caller during binding.
            headViewHolder.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (onHeadItemClickListener != null) {
                        onHeadItemClickListener.onRadiogroupCheckChanged(checkedId);
                    }
                }
            });

            for (int i = 0; i < dataBeanList.size(); i++) {
                RadioButton radioButton = new RadioButton(context);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(dip2px(4), 0, dip2px(4), 0);
                radioButton.setBackgroundResource(R.drawable.radiobutton_background);
                radioButton.setTextColor(context.getResources().getColorStateList(R.drawable.radiobutton_textcolor));
                radioButton.setButtonDrawable(null);
                radioButton.setPadding(dip2px(21), dip2px(8), dip2px(21), dip2px(20));
                radioButton.setTextSize(14);
                // The type string must parse as a decimal int, or parseInt throws
                // NumberFormatException. The parsed value becomes the button id that the change
                // listener passes on.
                radioButton.setId(Integer.parseInt(dataBeanList.get(i).getType()));
                radioButton.setText(dataBeanList.get(i).getTypeName());
                headViewHolder.radiogroup.addView(radioButton, layoutParams);
                // Only the first type starts checked; with an empty type list no button is checked
                // and nothing is reported.
                radioButton.setChecked(i == 0);
            }
            headViewHolder.tvExtensionRole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeadItemClickListener != null) {
                        onHeadItemClickListener.onExtensionRoleClick();
                    }
                }
            });
            headViewHolder.tvExtensionDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeadItemClickListener != null) {
                        onHeadItemClickListener.onExtensionDetailClick();
                    }
                }
            });
            headViewHolder.extensionQrcodeShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeadItemClickListener != null) {
                        // Passes the QR image view, not the tapped button.
                        onHeadItemClickListener.onShareBtnClick(((HeadViewHolder) holder).extensionQrcodeImg);
                    }
                }
            });
            GlideUtil.setNormalImage(context, mQrPath, headViewHolder.extensionQrcodeImg, -1, -1);
            headViewHolder.extensionQrcodeNameTv.setText(CaiboApp.getInstance().getCurrentAccount().trueName);
        }
        if (holder instanceof ContentViewHolder) {

            // The head takes position 0, so item rows read one index back: position 3 shows
            // contentList.get(2).
            final ExtensionServiceInfoData.DataBean data = contentList.get(position - 1);

            // Uses the hot picture when PIC is null or empty.
            String picUrl = (!TextUtils.isEmpty(data.getPIC())) ? data.getPIC() : data.getHOTPIC();
            // The texts below wrap bean values in fixed labels: a PRICE of 99 renders as "99元"
            // followed by a smaller "/次" from the HTML.
            Glide.with(CaiboApp.getContext())
                    .load(picUrl)
                    .into(((ContentViewHolder) holder).imgThumb);
            ((ContentViewHolder) holder).tvTitle.setText(data.getSERVICE_NAME());
            ((ContentViewHolder) holder).tvNurseEarn.setText("护士赚 ￥" + data.getCOMMISSION() + "元");
            ((ContentViewHolder) holder).tvUserEarn.setText("用户省 ￥" + data.getOFFER_MONEY() + "元");
            ((ContentViewHolder) holder).tvPrice.setText(Html.fromHtml(data.getPRICE() + "元" + "<font><small>/次</small></font>"));
            //复制文案
            ((ContentViewHolder) holder).tvCopyText.setOnClickListener(new View.OnClickListener() {
                // Each bind sets a new listener holding this bind's item, so a recycled holder
                // reports the item it now shows.
                @Override
                public void onClick(View v) {
                    if (onContentItemClickListener != null) {
                        onContentItemClickListener.onCopytext(data);
                    }
                }
            });
            //分享图片
            ((ContentViewHolder) holder).tvSharePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onContentItemClickListener != null) {
                        onContentItemClickListener.onShare(data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One head row plus one row per item, so an empty item list still shows the head.
        return contentList.size() + 1;
    }

    /**
     * Converts dp to pixels by screen density and rounds to nearest. At density 1.5, 21 dp gives
     * 31.5 + 0.5, which truncates to 32 px, and 4 dp gives 6.0 + 0.5, which truncates to 6 px.
     */
    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Only position 0 is the head; getItemCount always leaves room for it.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD;
        }
        return CONTENT;
    }

    /**
     * The fields are package-private so the same-package binder can fill them during
     * ButterKnife.bind in the constructor.
     */
    public static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView tvExtensionRole;
        TextView tvExtensionDetail;
        ImageView extensionQrcodeMidImg;
        TextView extensionQrcodeNameTv;
        TextView extensionQrcodeTitleTv;
        ImageView extensionQrcodeImg;
        TextView extensionQrcodeTipsTv;
        Button extensionQrcodeShareBtn;
        RadioGroup radiogroup;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Item row views, filled the same way as the head's.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        RoundImageView imgThumb;
        TextView tvTitle;
        TextView tvNurseEarn;
        TextView tvUserEarn;
        TextView tvPrice;
        TextView tvCopyText;
        TextView tvSharePic;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
