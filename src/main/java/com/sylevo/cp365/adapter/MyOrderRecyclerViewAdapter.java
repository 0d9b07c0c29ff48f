/*
 * Shows a list of orders as rows in a RecyclerView, filling one shared item layout differently
 * depending on the part id of the signed-in account. The part id is read once, when the adapter is
 * created. onBindViewHolder branches on it: codes 001, 005 or 006, 004, and 008 or 009 each have
 * their own branch, and all other codes fall to a last branch that further switches on the order's
 * role_code1. After the branch, common code colours the status text and swaps the price row for an
 * institution name. Row taps go to the ItemClickListener with the bound position. The only
 * navigation the adapter starts itself is from the report view's listener.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.OrderListData;
import com.sylevo.cp365.ui.activity.BloodTestCheckActivity;
import com.sylevo.cp365.ui.activity.BloodTestUploadActivity;
import com.sylevo.cp365.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and must
 * cast it. The cast holds because onCreateViewHolder only creates MyOrderEntityViewHolder
 * instances.
 */
public class MyOrderRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Both the constructor and setData replace this with the caller's list reference without
     * copying it. Changes the caller makes to that list reach the screen only through a later
     * notify call. The list must not be null, because getItemCount reads its size directly.
     */
    private List<OrderListData.DataEntity> yyList = new ArrayList<>();
    private Context mContext;
    /**
     * Field initializers run before the constructor body, so this is read from the current account
     * once, when the adapter is built. The current account must exist at that moment. Switching
     * accounts later does not change which branch rows take.
     */
    private String userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;

    /**
     * inflater is set here, but onCreateViewHolder obtains its own LayoutInflater from mContext.
     */
    public MyOrderRecyclerViewAdapter(Context context, List<OrderListData.DataEntity> list) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        yyList = list;
    }

    /**
     * The constructor does not set this. The row click handler calls it without a null check, so
     * setItemClickListener must be called before any row can be tapped.
     */
    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Swaps the whole list and asks every visible row to rebind. No diff is computed, so there are
     * no per-item animations.
     */
    public void setData(List<OrderListData.DataEntity> list) {
        yyList = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve. viewType is ignored because every row uses this one
        // layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_expandable_small_yuyue, parent, false);
        return new MyOrderEntityViewHolder(view);
    }

    /**
     * Holders are recycled, so any view a branch below leaves untouched keeps the text or
     * visibility from the holder's previous bind. Keeping a row correct means setting every view a
     * branch relies on.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
        MyOrderEntityViewHolder holder = (MyOrderEntityViewHolder) mHolder;
        // A new listener replaces the old one on each bind. It reports the position captured at
        // bind time, not the holder's current adapter position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onclick(position);
            }
        });
        // Part 001 hides the grab, reward and ll3 areas. Only this branch and the last branch
        // check that the list is non-empty before reading the entry.
        if ("001".equals(userPartId)) {
            holder.tv_qiangyue_select.setVisibility(View.GONE);

            holder.img_dashang.setVisibility(View.GONE);
            holder.ll3.setVisibility(View.GONE);
            if (yyList.size() > 0) {
                final OrderListData.DataEntity entity = yyList.get(position);


                // An empty distance clears the text and hides the view, so a recycled row cannot
                // keep the previous order's distance.
                if (!TextUtils.isEmpty(entity.getDistance())) {
                    holder.item_make_appoint_tv_distance.setText(entity.getDistance());
                    holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                } else {
                    holder.item_make_appoint_tv_distance.setText("");
                    holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                }
                holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(entity.getPrice()));

                //创建时间
                if (!StringUtil.checkNull(entity.getCreate_time())) {
                    String strTimes = entity.getCreate_time();
                    // The value is split on a space. The date token drops its first five
                    // characters, which assumes a four-digit year and a dash. The time token keeps
                    // only hours and minutes. For example, "YYYY-05-08 14:30:00" gives "05-08" and
                    // "14:30", shown as "05月08日 14:30". A value without a space, or with shorter
                    // parts, throws. When checkNull treats the value as empty, the view keeps its
                    // earlier text.
                    String strDate = strTimes.split(" ")[0].substring(5);
                    String strTime = strTimes.split(" ")[1].substring(0, 5);
                    holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日" + " " + strTime);
                }

                //服务类型
                holder.make_appointment_tv_service_type.setText(entity.getService_name());
                holder.item_make_appoint_tv_service_time.setText(entity.getService_time());
                // role_code1 is compared by calling equals on it, so it must be non-null here.
                // Code 003 shows hospital, both departments and an optional doctor. Every other
                // code shows the person's details instead.
                if (entity.getRole_code1().equals("003")) {
                    holder.line_two.setVisibility(View.VISIBLE);
                    holder.item_make_appoint_tv_service_content.setText(entity.getHospital());//医院
                    holder.department2.setText(entity.getDepartment2());//科室
                    if (TextUtils.isEmpty(entity.getDoctor_name())) {
                        holder.doctor_name.setVisibility(View.GONE);
                    } else {
                        // The doctor line is shown only when a doctor name exists; otherwise it is
                        // hidden rather than left with old text.
                        holder.doctor_name.setText("医生 " + entity.getDoctor_name());//医生
                        holder.doctor_name.setVisibility(View.VISIBLE);
                    }
                    holder.department1.setText(entity.getDepartment1());//科室1
                    holder.department1.setVisibility(View.VISIBLE);
                    holder.department2.setVisibility(View.VISIBLE);
                    holder.item_make_appoint_tv_service_remarks.setText(entity.getTitle_name());//备注
                    holder.tv_orderid.setText("预约号 " + entity.getOrder_id());
                    holder.tv_orderid.setVisibility(View.VISIBLE);
                    holder.img_distance.setVisibility(View.GONE);
                } else {
                    holder.img_distance.setVisibility(View.GONE);
                    holder.tv_orderid.setText("预约号 " + entity.getOrder_id());
                    holder.tv_orderid.setVisibility(View.VISIBLE);

                    holder.department1.setVisibility(View.GONE);
                    holder.department2.setVisibility(View.GONE);
                    holder.doctor_name.setVisibility(View.GONE);
                    holder.line_two.setVisibility(View.GONE);

                    // Age and sex default to empty strings, so the composed text never contains
                    // "null" for these two fields, even when the entity lacks them.
                    String age = "";
                    if (!TextUtils.isEmpty(entity.getAge())) {
                        age = entity.getAge();
                    }

                    String sex = "";
                    if (!TextUtils.isEmpty(entity.getSex())) {
                        // Sex code "0" and "1" map to the two fixed labels. Any other non-empty
                        // value is shown as received, and an empty value leaves the slot blank.
                        if (entity.getSex().equals("0")) {
                            sex = "男";
                        } else if (entity.getSex().equals("1")) {
                            sex = "女";
                        } else {
                            sex = entity.getSex();
                        }
                    }
                    // Example: real name A, relation R, sex "0" and age "30" give "A(为R预约,男,30岁)".
                    // Without an age it becomes "A(为R预约,男,)". String concatenation writes a null
                    // name or relation as "null".
                    String account = entity.getReal_name() + "(为" + entity.getRelation_ship() + "预约" + "," + sex + "," + (age.equals("") ? "" : age + "岁") + ")";

                    String description = "";
                    if (!TextUtils.isEmpty(entity.getDescrip())) {
                        // A description, when present, goes on a new line after the account text.
                        // Otherwise a fixed voice-prompt text takes its place, also on a new line.
                        description = "\n" + entity.getDescrip();
                    } else {
                        description = " \n发来的语音提示";
                    }
                    holder.item_make_appoint_tv_service_content.setText(account + description);
                    holder.item_make_appoint_tv_service_remarks.setText("");
                }
                // The status text set here is read back after all branches to pick its colour.
                holder.item_make_appoint_tv_user_cancled.setText(entity.getStatus());
                holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                // Only an order type of exactly "0" shows the special tag. Empty or any other
                // value hides it.
                if (!TextUtils.isEmpty(entity.getOrderType()) && (entity.getOrderType().equals("0"))) {
                    holder.service_specialtip.setVisibility(View.VISIBLE);
                    holder.service_specialtip.setText("特派");
                } else {
                    holder.service_specialtip.setVisibility(View.GONE);
                }
            }
        } else if ("005".equals(userPartId) || "006".equals(userPartId)) {
            // Parts 005 and 006 read the entry without checking that the list is non-empty. They
            // never touch ll3 or the department views.
            holder.img_dashang.setVisibility(View.GONE);
            holder.tv_qiangyue_select.setVisibility(View.GONE);
            final OrderListData.DataEntity entity = yyList.get(position);
            if (!TextUtils.isEmpty(entity.getDistance())) {
                holder.item_make_appoint_tv_distance.setText(entity.getDistance());
                holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
            } else {
                holder.item_make_appoint_tv_distance.setText("");
                holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            }
            //服务类型
            holder.make_appointment_tv_service_type.setText(entity.getService_name());
            holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(entity.getPrice()));

            //创建时间
            if (!StringUtil.checkNull(entity.getCreate_time())) {
                String strTimes = entity.getCreate_time();
                String strDate = strTimes.split(" ")[0].substring(5);
                String strTime = strTimes.split(" ")[1].substring(0, 5);
                holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日" + " " + strTime);
            }
            //服务时间
            holder.service_time.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_service_time.setText(entity.getService_time());

            holder.img_distance.setVisibility(View.GONE);
            holder.tv_orderid.setText("预约号 " + entity.getOrder_id());

            String age = "";
            if (!TextUtils.isEmpty(entity.getAge())) {
                age = entity.getAge();
            }

            String sex = "";
            if (!TextUtils.isEmpty(entity.getSex())) {
                if (entity.getSex().equals("0")) {
                    sex = "男";
                } else if (entity.getSex().equals("1")) {
                    sex = "女";
                } else {
                    sex = entity.getSex();
                }
            }
            // Part 006 puts the service address in the content line and hides the second line.
            // Part 005 shows the account text in content and moves the address into the
            // doctor_name line.
            if ("006".equals(userPartId)) {
                holder.line_two.setVisibility(View.GONE);
                holder.doctor_name.setVisibility(View.GONE);
                holder.item_make_appoint_tv_service_content.setText("服务地点 " + entity.getAddress());
            } else {
                String account = entity.getReal_name() + "(为" + entity.getRelation_ship() + "预约" + "," + sex + "," + (age.equals("") ? "" : age + "岁") + ")";
                holder.item_make_appoint_tv_service_content.setText(account);
                holder.doctor_name.setText("服务地点 " + entity.getAddress());
                holder.line_two.setVisibility(View.VISIBLE);
                holder.doctor_name.setVisibility(View.VISIBLE);
            }
            holder.item_make_appoint_tv_user_cancled.setText(entity.getStatus());
            holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);


            // This uses role_code, not role_code1. Code 005 shows the times value with a month
            // unit; for example, "3" gives "3个月". Any other code clears the remarks.
            if (entity.getRole_code().equals("005")) {
                holder.item_make_appoint_tv_service_remarks.setText(entity.getTimes() + "个月");
            } else {
                holder.item_make_appoint_tv_service_remarks.setText("");
            }

            if (!TextUtils.isEmpty(entity.getOrderType()) && (entity.getOrderType().equals("0"))) {
                holder.service_specialtip.setVisibility(View.VISIBLE);
                holder.service_specialtip.setText("特派");

            } else {
                holder.service_specialtip.setVisibility(View.GONE);
            }
        } else if ("004".equals(userPartId)) {
            // Part 004 shows the account text in content and the description, or a fixed
            // voice-prompt text, in the doctor_name line without a leading newline.
            holder.img_dashang.setVisibility(View.GONE);
            holder.tv_qiangyue_select.setVisibility(View.GONE);
            final OrderListData.DataEntity entity = yyList.get(position);
            if (!TextUtils.isEmpty(entity.getDistance())) {
                holder.item_make_appoint_tv_distance.setText(entity.getDistance());
                holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
            } else {
                holder.item_make_appoint_tv_distance.setText("");
                holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            }
            //服务类型
            holder.make_appointment_tv_service_type.setText(entity.getService_name());
            //价格
            holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(entity.getPrice()));
            //创建时间
            if (!StringUtil.checkNull(entity.getCreate_time())) {
                String strTimes = entity.getCreate_time();
                String strDate = strTimes.split(" ")[0].substring(5);
                String strTime = strTimes.split(" ")[1].substring(0, 5);
                holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日" + " " + strTime);
            }

            //服务时间
            holder.service_time.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_service_time.setText(entity.getService_time());

            holder.img_distance.setVisibility(View.GONE);
            //预约单号
            holder.tv_orderid.setText("预约号 " + entity.getOrder_id());

            //姓名年龄信息
            String age = "";
            if (!TextUtils.isEmpty(entity.getAge())) {
                age = entity.getAge();
            }
            String sex = "";
            if (!TextUtils.isEmpty(entity.getSex())) {
                if (entity.getSex().equals("0")) {
                    sex = "男";
                } else if (entity.getSex().equals("1")) {
                    sex = "女";
                } else {
                    sex = entity.getSex();
                }
            }
            String account = entity.getReal_name() + "(为" + entity.getRelation_ship() +
                    "预约" + "," + sex + "," + (age.equals("") ? "" : age + "岁") + ")";
            holder.item_make_appoint_tv_service_content.setText(account);
            String description = "";
            if (!TextUtils.isEmpty(entity.getDescrip())) {
                description = entity.getDescrip();
            } else {
                description = " 发来的语音提示";
            }
            holder.doctor_name.setText(description);
            holder.doctor_name.setVisibility(View.VISIBLE);
            holder.line_two.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_user_cancled.setText(entity.getStatus());
            holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);


            // Always appends a week unit with no check; for example, "2" gives "2周", and a null
            // times value becomes "null周".
            holder.item_make_appoint_tv_service_remarks.setText(entity.getTimes() + "周");


            if (!TextUtils.isEmpty(entity.getOrderType()) && (entity.getOrderType().equals("0"))) {
                holder.service_specialtip.setVisibility(View.VISIBLE);
                holder.service_specialtip.setText("特派");
            } else {
                holder.service_specialtip.setVisibility(View.GONE);
            }
        } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
            // Parts 008 and 009 show a fixed service type instead of the entity's, and list the
            // consignee name and address instead of patient details.
            holder.ll3.setVisibility(View.GONE);
            holder.img_dashang.setVisibility(View.GONE);
            holder.tv_qiangyue_select.setVisibility(View.GONE);
            final OrderListData.DataEntity entity = yyList.get(position);
            if (!TextUtils.isEmpty(entity.getDistance())) {
                holder.item_make_appoint_tv_distance.setText(entity.getDistance());
                holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
            } else {
                holder.item_make_appoint_tv_distance.setText("");
                holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            }
            holder.make_appointment_tv_service_type.setText("送药到家");

            holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(entity.getPrice()));

            //创建时间
            if (!StringUtil.checkNull(entity.getCreate_time())) {
                String strTimes = entity.getCreate_time();
                String strDate = strTimes.split(" ")[0].substring(5);
                String strTime = strTimes.split(" ")[1].substring(0, 5);
                holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日" + " " + strTime);
            }

            //服务时间
            holder.service_time.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_service_time.setText(entity.getService_time());

            holder.img_distance.setVisibility(View.GONE);
            //预约单号
            holder.tv_orderid.setText("预约号 " + entity.getOrder_id());
            // The padding spaces after each label line up the two consignee lines.
            holder.item_make_appoint_tv_service_content.setText("收货人      " + entity.getConsigneeName());
            holder.doctor_name.setText("收货地址  " + entity.getConsigneeAddress());
            holder.line_two.setVisibility(View.VISIBLE);
            holder.doctor_name.setVisibility(View.VISIBLE);

            holder.item_make_appoint_tv_user_cancled.setText(entity.getStatus());
            holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);

            holder.item_make_appoint_tv_service_remarks.setText("");
            if (!TextUtils.isEmpty(entity.getOrderType()) && (entity.getOrderType().equals("0"))) {
                holder.service_specialtip.setVisibility(View.VISIBLE);
                holder.service_specialtip.setText("特派");
            } else {
                holder.service_specialtip.setVisibility(View.GONE);
            }
        } else {
            // Fallback for every part code not matched above; this is the only branch that makes
            // ll3 visible.
            holder.tv_qiangyue_select.setVisibility(View.GONE);

            holder.img_dashang.setVisibility(View.GONE);
            holder.ll3.setVisibility(View.VISIBLE);
            if (yyList.size() > 0) {
                final OrderListData.DataEntity entity = yyList.get(position);


                if (!TextUtils.isEmpty(entity.getDistance())) {
                    holder.item_make_appoint_tv_distance.setText(entity.getDistance());
                    holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                } else {
                    holder.item_make_appoint_tv_distance.setText("");
                    holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                }
                // The institution marker appears only for parts 002 or 015, and only when the flag
                // is exactly "1".
                if (("002".equals(userPartId) || "015".equals(userPartId)) && "1".equals(entity.getIsInstitutionFlag())) {
                    holder.iv_jigou.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_jigou.setVisibility(View.GONE);
                }
                // An empty companyId hides the enterprise tip. A non-numeric value makes parseInt
                // throw NumberFormatException out of the bind. "0" or a negative value also hides
                // the tip, and for example "12" shows it.
                if (!TextUtils.isEmpty(entity.getCompanyId()) && Integer.parseInt(entity.getCompanyId()) > 0) {
                    holder.tvQiyeTip.setVisibility(View.VISIBLE);
                } else {
                    holder.tvQiyeTip.setVisibility(View.GONE);
                }
                String price = entity.getPrice();
                // Only part 002 with role_code1 003 gets a per-visit suffix; for example, price
                // "50" becomes "50/次" before showDiffSizeString formats it.
                if (entity.getRole_code1().equals("003") && "002".equals(userPartId)) {
                    price = entity.getPrice() + "/次";
                }
                holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(price));

                //创建时间
                if (!StringUtil.checkNull(entity.getCreate_time())) {
                    String strTimes = entity.getCreate_time();
                    String strDate = strTimes.split(" ")[0].substring(5);
                    String strTime = strTimes.split(" ")[1].substring(0, 5);
                    holder.make_appointment_tv_create_time.setText(strDate.replace("-", "月") + "日" + " " + strTime);
                }

                //服务类型
                holder.make_appointment_tv_service_type.setText(entity.getService_name());
                holder.item_make_appoint_tv_service_time.setText(entity.getService_time());
                // Part 002 is excluded, so its 003 orders fall to the else branch and show the
                // hospital inside the composed name text instead.
                if (entity.getRole_code1().equals("003") && !"002".equals(userPartId)) {
                    holder.line_two.setVisibility(View.VISIBLE);
                    holder.item_make_appoint_tv_service_content.setText(entity.getHospital());//医院
                    holder.department2.setText(entity.getDepartment2());//科室
                    // Without a doctor name only "(患者 name)" is shown. With one, the doctor name
                    // comes first.
                    if (TextUtils.isEmpty(entity.getDoctor_name())) {

                        holder.doctor_name.setText("(患者 " + entity.getReal_name() + ")");
                        holder.doctor_name.setVisibility(View.VISIBLE);
                    } else {
                        holder.doctor_name.setText(entity.getDoctor_name() + "(患者 " + entity.getReal_name() + ")");//医生
                        holder.doctor_name.setVisibility(View.VISIBLE);
                    }

                    holder.department1.setText(entity.getDepartment1());//科室1
                    holder.department1.setVisibility(View.GONE);
                    holder.department2.setVisibility(View.VISIBLE);
                    holder.tv_orderid.setText("预约号 " + entity.getOrder_id());
                    holder.tv_orderid.setVisibility(View.VISIBLE);


                    holder.img_distance.setVisibility(View.GONE);
                    // A non-empty remark goes to remarkTips and clears the remarks view. With no
                    // remark only remarkTips is cleared, and the remarks view keeps its previous
                    // text.
                    if (!TextUtils.isEmpty(entity.getRemark())) {
                        holder.remarkTips.setText(entity.getRemark());
                        holder.item_make_appoint_tv_service_remarks.setText("");
                    } else {
                        holder.remarkTips.setText("");
                    }
                } else {
                    holder.img_distance.setVisibility(View.GONE);
                    holder.tv_orderid.setText("预约号 " + entity.getOrder_id());
                    holder.tv_orderid.setVisibility(View.VISIBLE);
                    holder.department1.setVisibility(View.GONE);
                    holder.department2.setVisibility(View.GONE);
                    holder.doctor_name.setVisibility(View.GONE);
                    holder.line_two.setVisibility(View.GONE);
                    // name stays null only for an enterprise order with no CompanyPatientInfoStr.
                    // The setText after the switch turns that null into empty text.
                    String name = null;
                    String age = "";
                    if (!TextUtils.isEmpty(entity.getAge())) {
                        age = entity.getAge();
                    }
                    String sex = "";
                    if (!TextUtils.isEmpty(entity.getSex())) {
                        if (entity.getSex().equals("0")) {
                            sex = "男";
                        } else if (entity.getSex().equals("1")) {
                            sex = "女";
                        } else {
                            sex = entity.getSex();
                        }
                    }
                    // Example for 003: "A,男,30岁,R" followed by the hospital on a new line. The
                    // hospital line is left out when empty.
                    if (entity.getRole_code1().equals("003")) {
                        name = entity.getReal_name() + "," + sex + "," + (age.equals("") ? "" : age + "岁") + "," + entity.getRelation_ship() + (TextUtils.isEmpty(entity.getHospital()) ? "" : "\n" + entity.getHospital());
                    }else if (entity.getRole_code1().equals("019")) {
                        // Code 019 joins the address and the description on separate lines, each
                        // left out when empty. Both empty gives "".
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(TextUtils.isEmpty(entity.getAddress()) ? "" : entity.getAddress())
                                .append(TextUtils.isEmpty(entity.getDescrip()) ?"": "\n"+entity.getDescrip());
                        name=buffer.toString();

                    } else if (entity.getRole_code1().equals("006")) {
                        // Code 006 always appends a newline, even when there is no description, so
                        // an empty description leaves a trailing blank line.
                        name = entity.getAddress() + (TextUtils.isEmpty(entity.getDescrip()) ? "\n" : "\n" + entity.getDescrip());
                    } else if (entity.getRole_code1().equals("002") || entity.getRole_code1().equals("097")) {
                        // Same companyId rule as above. For an enterprise order without
                        // CompanyPatientInfoStr, name stays null and the content text is
                        // cleared.
                        if (!TextUtils.isEmpty(entity.getCompanyId()) && Integer.parseInt(entity.getCompanyId()) > 0) {
                            if (!TextUtils.isEmpty(entity.getCompanyPatientInfoStr())) {
                                name = entity.getCompanyPatientInfoStr() + (TextUtils.isEmpty(entity.getDescrip()) ? " " + "\n" + "发来语音消息" : "\n" + entity.getDescrip());
                            }
                        } else {
                            // Non-enterprise 002 or 097 orders with no description end with a
                            // voice-message line. For example, "A,女,,R" then " \n发来语音消息" when age
                            // and description are both empty.
                            name = entity.getReal_name() + "," + sex + "," + (age.equals("") ? "" : age + "岁") + "," + entity.getRelation_ship() + (TextUtils.isEmpty(entity.getDescrip()) ? " " + "\n" + "发来语音消息" : "\n" + entity.getDescrip());
                        }
                    } else {
                        // Other role codes use the same leading fields but end with only " \n"
                        // when the description is empty.
                        name = entity.getReal_name() + "," + sex + "," + (age.equals("") ? "" : age + "岁") + "," + entity.getRelation_ship() + (TextUtils.isEmpty(entity.getDescrip()) ? " " + "\n" : "\n" + entity.getDescrip());
                    }

                    //企业单没有患者信息时清空内容
                    holder.item_make_appoint_tv_service_content.setText(name != null ? name : "");
                    holder.item_make_appoint_tv_service_remarks.setText("");

                }
                //小费
                if (TextUtils.equals("097", entity.getRole_code1()) && !TextUtils.isEmpty(entity.getNurseHelpPrice())) {
                    // The tip shows only when role_code1 is 097 and a help price is present. Every
                    // other case hides it, so recycled rows do not keep an old tip.
                    holder.tv_help_tips.setVisibility(View.VISIBLE);
                    holder.tv_help_tips.setText("小费：" + entity.getNurseHelpPrice());
                } else {
                    holder.tv_help_tips.setVisibility(View.GONE);
                }
                holder.item_make_appoint_tv_user_cancled.setText(entity.getStatus());
                holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.getOrderType()) && (entity.getOrderType().equals("0"))) {
                    holder.service_specialtip.setVisibility(View.VISIBLE);
                    holder.service_specialtip.setText("特派");

                } else {
                    holder.service_specialtip.setVisibility(View.GONE);
                }

                // The report view is hidden on every bind in this branch, but it still gets a
                // fresh listener tied to this row's entity.
                holder.reportTv.setVisibility(View.GONE);

                holder.reportTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // physicalStatus "3" opens the check screen and "2" opens the upload
                        // screen, each with the order id as the "orderId" extra. Any other value
                        // does nothing.
                        if ("3".equals(entity.getPhysicalStatus())) {
                            intent.setClass(mContext, BloodTestCheckActivity.class);
                            intent.putExtra("orderId", entity.getOrder_id());
                            mContext.startActivity(intent);
                        } else if ("2".equals(entity.getPhysicalStatus())) {
                            intent.setClass(mContext, BloodTestUploadActivity.class);
                            intent.putExtra("orderId", entity.getOrder_id());
                            mContext.startActivity(intent);
                        }
                    }
                });

            }
        }


        // Runs after every branch and relies on each branch having set the status text first. Four
        // pending or in-progress statuses turn red, and every other text is shown in the text_153
        // colour.
        String statusCancle = holder.item_make_appoint_tv_user_cancled.getText().toString();

        if (statusCancle.equals("待接单") || statusCancle.equals("待服务") || statusCancle.equals("陪诊中") || statusCancle.equals("待确认")) {
            holder.item_make_appoint_tv_user_cancled.setTextColor(mContext.getResources().getColor(R.color.text_all_red));
        } else {
            holder.item_make_appoint_tv_user_cancled.setTextColor(mContext.getResources().getColor(R.color.text_153));
        }
        // Reads the list directly, with no size check. A non-empty mechanism name replaces the
        // price row; an empty one restores the price row and clears the name.
        if (TextUtils.isEmpty(yyList.get(position).getMechanismName())) {
            holder.mechaismTv.setVisibility(View.GONE);
            holder.orderlistPriceRl.setVisibility(View.VISIBLE);
            holder.mechaismTv.setText("");
        } else {
            holder.mechaismTv.setVisibility(View.VISIBLE);
            holder.orderlistPriceRl.setVisibility(View.GONE);
            holder.mechaismTv.setText(yyList.get(position).getMechanismName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the list passed to the constructor or setData must not be
        // null.
        return yyList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter. Its fields are
     * package-private so the generated binder can assign them.
     */
    class MyOrderEntityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_qiangyue_selects)
        TextView tv_qiangyue_select;
        @Bind(R.id.make_appointment_tv_service_types)
        TextView make_appointment_tv_service_type;
        @Bind(R.id.make_appointment_tv_service_prices)
        TextView make_appointment_tv_service_price;
        @Bind(R.id.make_appointment_tv_create_times)
        TextView make_appointment_tv_create_time;
        @Bind(R.id.service_time)
        TextView service_time;
        @Bind(R.id.item_make_appoint_tv_service_times)
        TextView item_make_appoint_tv_service_time;
        @Bind(R.id.img_dashang)
        RelativeLayout img_dashang;
        @Bind(R.id.item_make_appoint_tv_distances)
        TextView item_make_appoint_tv_distance;
        @Bind(R.id.item_make_appoint_tv_service_contents)
        TextView item_make_appoint_tv_service_content;
        @Bind(R.id.item_make_appoint_tv_service_remarkss)
        TextView item_make_appoint_tv_service_remarks;
        @Bind(R.id.item_make_appoint_tv_user_cancleds)
        TextView item_make_appoint_tv_user_cancled;
        @Bind(R.id.department1)
        TextView department1;
        @Bind(R.id.department2)
        TextView department2;
        @Bind(R.id.doctor_name)
        TextView doctor_name;
        @Bind(R.id.tv_orderid)
        TextView tv_orderid;
        @Bind(R.id.order_jigou_iv)
        ImageView iv_jigou;
        @Bind(R.id.img_distance)
        ImageView img_distance;
        @Bind(R.id.line_two)
        LinearLayout line_two;
        @Bind(R.id.item_make_appoint_service_specialtip)
        TextView service_specialtip;
        @Bind(R.id.remark_tips)
        TextView remarkTips;
        @Bind(R.id.service_qiye_tip_nurse)
        TextView tvQiyeTip;
        @Bind(R.id.orderlist_mechanism_tv)
        TextView mechaismTv;
        //机构单 隐藏价格 展示机构名
        @Bind(R.id.orderlist_price_rl)
        RelativeLayout orderlistPriceRl;
        @Bind(R.id.ll3)
        LinearLayout ll3;
        @Bind(R.id.report_tv)
        TextView reportTv;
        @Bind(R.id.tv_help_tips)
        TextView tv_help_tips;

        public MyOrderEntityViewHolder(View view) {
            super(view);
            // Fills every @Bind field through the generated binder; it must run before
            // onBindViewHolder touches any field. A layout missing one of the ids fails here.
            ButterKnife.bind(this, view);
        }


    }


    /**
     * Receives the position captured when the row was bound.
     */
    public interface ItemClickListener {
        void onclick(int position);
    }

    LayoutInflater inflater;

    //取日期部分，解析失败时按0处理
    private String getDateTime(String data) {
        // Parses a full timestamp and re-formats only its date part. On a parse failure the result
        // is the date of the epoch instant in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long ptime;
        try {
            ptime = format.parse(data).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            ptime = 0L;
        }

        return new SimpleDateFormat("yyyy-MM-dd").format(ptime);
    }

    //取时间部分，解析失败时按0处理
    private String getTime(String data) {
        // Same parsing as getDateTime, but keeps hours and minutes; for example, "… 14:30:00"
        // gives "14:30". A parse failure yields the epoch instant's time in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long ptime;
        try {
            ptime = format.parse(data).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            ptime = 0L;
        }

        return new SimpleDateFormat("HH:mm").format(ptime);
    }
}
