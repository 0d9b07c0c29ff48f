/*
 * Feeds an expandable list of order groups and their order rows, choosing what each group header
 * and each row shows from the signed-in account's userPartId and from a type flag, where "0"
 * selects one display mode and any other value selects another. The number of groups comes from
 * the parent label array, while rows come from two lists: wzList backs group 0 only when
 * userPartId is "001", and yyList backs every other group. Header count badges read only the first
 * entry of orderCountList. Callers replace the type and both row lists through setData, which asks
 * the list widget to re-query counts and rebuild the visible header and row views.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ChatRongYunData;
import com.sylevo.cp365.caibodata.InterrogationListItemData;
import com.sylevo.cp365.caibodata.MakeAppointmentListItemData;
import com.sylevo.cp365.caibodata.OrderCountData;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Group labels. Only the array's length and getGroup use it; getGroupView writes header titles
     * from fixed strings chosen by userPartId and index, never from these entries.
     */
    String[] parent = {};
    LayoutInflater inflater;
    /**
     * Only element 0 is ever read, for the header badge counts; when the list is empty most header
     * branches skip the badge and leave it as the layout inflates it.
     */
    List<OrderCountData.OrderCount> orderCountList = new ArrayList<>();
    /**
     * Display mode compared with "0".equals, so "0" takes one branch and every other value, null
     * included, takes the other branch in both view builders.
     */
    String type = "0";
    /**
     * Backs every group's rows except group 0 when userPartId is "001"; replaced as a whole by
     * setData.
     */
    private List<MakeAppointmentListItemData.MakeAppointmentItem> yyList = new ArrayList<>();
    /**
     * Backs the rows of group 0 only when userPartId is "001"; for every other account it is never
     * counted or read.
     */
    private List<InterrogationListItemData.InterrogationItem> wzList = new ArrayList<>();
    Context context;
    /**
     * Read once in the constructor, so a later change of the current account is not seen until a
     * new adapter is built.
     */
    private String userPartId;// 用户身份

    /**
     * Keeps the given lists and array by reference, so later changes a caller makes to them show
     * up on the next redraw without a copy being taken.
     */
    public MyExpandableListViewAdapter(String[] parent, List<OrderCountData.OrderCount> orderCountList, Context context, String type, List<MakeAppointmentListItemData.MakeAppointmentItem> yyList, List<InterrogationListItemData.InterrogationItem> wzList) {
        this.parent = parent;
        this.orderCountList = orderCountList;
        this.context = context;
        this.type = type;
        // The inflater comes from the same context that getChildView later casts to BaseActivity
        // when a reply button is tapped.
        inflater = LayoutInflater.from(context);
        this.yyList = yyList;
        this.wzList = wzList;
        // Dereferences the current account directly, so an account must be available when the
        // adapter is constructed or this line throws a NullPointerException.
        userPartId = CaiboApp.getInstance().getCurrentAccount().userPartId;
    }

    /**
     * Swaps the mode and both row lists; the group labels and orderCountList keep the values given
     * to the constructor.
     */
    public void setData(String type, List<MakeAppointmentListItemData.MakeAppointmentItem> yyList, List<InterrogationListItemData.InterrogationItem> wzList) {
        this.type = type;
        this.yyList = yyList;
        this.wzList = wzList;

        // Runs only after all three fields are assigned, so the widget's re-query of counts and
        // views sees a consistent mode and list pair.
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // The group count follows the label array alone, so a group can exist with zero rows when
        // its backing list is empty.
        return parent.length;
    }

    @Override
    public int getChildrenCount(int i) {

        // Routing shared with getChild: for "001", group 0 counts wzList and every other group
        // counts yyList; for any other account every group counts yyList. Example: with 3
        // consultation items and 5 appointment items, a "001" account sees 3 rows under group 0
        // and 5 under group 1, while any other account sees 5 rows under each group.
        if ("001".equals(userPartId)) {
            if (i == 0) {
                return wzList.size();
            } else {
                return yyList.size();
            }
        }
        return yyList.size();
    }

    @Override
    public Object getGroup(int i) {
        return parent[i];
    }

    @Override
    public Object getChild(int i, int i1) {
        // Must follow the same routing as getChildrenCount, so that the index i1 the widget passes
        // always lies within the list the count was taken from.
        if ("001".equals(userPartId)) {
            if (i == 0) {
                return wzList.get(i1);
            } else {
                return yyList.get(i1);
            }
        }
        return yyList.get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Group ids are just positions, which fits hasStableIds returning false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // The id is the position inside the group only, so the first row of every group reports id
        // 0; ids are not unique across groups.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // Tells the widget that ids may change between data sets, matching ids that are plain
        // positions rather than values tied to an order.
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // Inflates a fresh header on every call and ignores the recycled view, so no text or
        // visibility carries over from a header bound earlier.
        view = inflater.inflate(R.layout.item_expandable_big_wenzhen, viewGroup, false);
        TextView title = (TextView) view.findViewById(R.id.test);
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        TextView numberTv = (TextView) view.findViewById(R.id.make_appointment_tv_online_interrogation_num);
        ImageView arrow = (ImageView) view.findViewById(R.id.make_appointment_iv_online_interrogation_arrow);
        // b is the expanded flag: an expanded group gets the up arrow and a white title, a
        // collapsed one the down arrow and a dark title; the background set near the end follows
        // the same flag.
        if (b) {
            arrow.setImageResource(R.drawable.icon_white_up);
            title.setTextColor(context.getResources().getColor(R.color.bg_white));
        } else {
            arrow.setImageResource(R.drawable.icon_arraw_down);
            title.setTextColor(context.getResources().getColor(R.color.text_all_black87));
        }
        // For "001", group 0 is titled as online consultation with a reply-within-five-minutes tag
        // and every other group as home appointment; only in mode "0" do the badges show counts.
        if ("001".equals(userPartId)) {
            if ("0".equals(type)) {
                if (i == 0) {
                    title.setText("在线问诊");
                    tv_tag.setText("接单后请在五分钟内回复");
                    // The badge is touched only when a count entry exists; with an empty count
                    // list it stays as inflated.
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount count = orderCountList.get(0);
                        // Hides the badge when the count string is exactly "0" and otherwise shows
                        // the raw string, so "3" shows 3; the getter must return non-null because
                        // equals is called on its result.
                        if (count.getNum_io_treat().equals("0")) {
                            numberTv.setVisibility(View.GONE);
                        } else {
                            numberTv.setVisibility(View.VISIBLE);
                            numberTv.setText(count.getNum_io_treat());
                        }
                    }
                } else {
                    title.setText("预约上门");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount count = orderCountList.get(0);
                        // Same rule as group 0 but using num_so_treat instead of num_io_treat.
                        if (count.getNum_so_treat().equals("0")) {
                            numberTv.setVisibility(View.GONE);
                        } else {
                            numberTv.setVisibility(View.VISIBLE);
                            numberTv.setText(count.getNum_so_treat());
                        }
                    }
                }
            } else {
                // Outside mode "0" the titles stay the same, the tag line is cleared and the badge
                // is hidden, but only when the count list is non-empty.
                if (i == 0) {
                    title.setText("在线问诊");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        numberTv.setVisibility(View.GONE);
                    }
                } else {
                    title.setText("预约上门");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        numberTv.setVisibility(View.GONE);
                    }
                }
            }

        } else if ("002".equals(userPartId) || "004".equals(userPartId) || "005".equals(userPartId) || "006".equals(userPartId) || "007".equals(userPartId)) {
            // For this group of five ids, mode "0" gives every group the home-appointment title
            // and always shows the badge with num_so_treat, even when that count is "0", unlike
            // the "001" branch.
            if ("0".equals(type)) {
                title.setText("预约上门");
                tv_tag.setText("");
                if (orderCountList.size() > 0) {
                    OrderCountData.OrderCount count = orderCountList.get(0);
                    numberTv.setVisibility(View.VISIBLE);
                    numberTv.setText(count.getNum_so_treat());
                }
            } else {
                // Outside mode "0" only group 0 is given a title and hidden badge; any further
                // group keeps the text its layout inflates with.
                if (i == 0) {
                    title.setText("预约上门");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        numberTv.setVisibility(View.GONE);
                    }
                }
            }

        } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
            // For "008" and "009" the title is home medicine delivery; in mode "0" the badge hides
            // on a "0" count and otherwise shows num_so_treat.
            if ("0".equals(type)) {
                title.setText("送药到家");
                tv_tag.setText("");
                if (orderCountList.size() > 0) {
                    OrderCountData.OrderCount count = orderCountList.get(0);
                    if (count.getNum_so_treat().equals("0")) {
                        numberTv.setVisibility(View.GONE);
                    } else {
                        numberTv.setVisibility(View.VISIBLE);
                        numberTv.setText(count.getNum_so_treat());
                    }
                }
            } else {
                // Outside mode "0" only group 0 is titled, and the badge ends up hidden on both
                // sides of the count check.
                if (i == 0) {
                    title.setText("送药到家");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount count = orderCountList.get(0);
                        if (count.getNum_so_treat().equals("0")) {
                            numberTv.setVisibility(View.GONE);
                        } else {
                            numberTv.setVisibility(View.GONE);
                            numberTv.setText(count.getNum_so_treat());
                        }
                    }
                }
            }

        } else if ("003".equals(userPartId)) {
            // For "003", group 0 is titled as specialist registration and every other group as
            // hospital bed; mode "0" shows num_so_treat on the badge without checking for "0".
            if (i == 0) {
                if ("0".equals(type)) {
                    title.setText("名医挂号");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount count = orderCountList.get(0);
                        numberTv.setVisibility(View.VISIBLE);
                        numberTv.setText(count.getNum_so_treat());
                    }
                } else {
                    // Outside mode "0" the badge is hidden without consulting the count list, so
                    // this branch also works when that list is empty.
                    title.setText("名医挂号");
                    tv_tag.setText("");
                    numberTv.setVisibility(View.GONE);
                }
            } else {
                if ("0".equals(type)) {
                    title.setText("名院病床");
                    tv_tag.setText("");
                    if (orderCountList.size() > 0) {
                        OrderCountData.OrderCount count = orderCountList.get(0);
                        numberTv.setVisibility(View.VISIBLE);
                        numberTv.setText(count.getNum_so_treat());
                    }
                } else {
                    title.setText("名院病床");
                    tv_tag.setText("");
                    numberTv.setVisibility(View.GONE);
                }
            }
        }
        // Expanded headers take the primary colour and collapsed ones white, in step with the
        // title colour and arrow chosen above.
        view.setBackgroundResource(b ? R.color.colorPrimary : R.color.white);

        // For "007" the header built above is discarded and an empty View is returned, so those
        // groups show no header content while their rows are still produced by getChildView.
        if ("007".equals(userPartId)) {
            return new View(context);
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // First use of a row view: inflate it, look up each child view once and store the lookups
        // in the tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_expandable_small_yuyue, parent, false);
            holder.img_dashang = (RelativeLayout) convertView.findViewById(R.id.img_dashang);
            holder.ll2 = (LinearLayout) convertView.findViewById(R.id.ll2);
            holder.ll3 = (LinearLayout) convertView.findViewById(R.id.ll3);
            holder.tv_qiangyue_select = (TextView) convertView.findViewById(R.id.tv_qiangyue_selects);
            holder.make_appointment_tv_service_type = (TextView) convertView.findViewById(R.id.make_appointment_tv_service_types);
            holder.make_appointment_tv_service_price = (TextView) convertView.findViewById(R.id.make_appointment_tv_service_prices);
            holder.make_appointment_tv_create_time = (TextView) convertView.findViewById(R.id.make_appointment_tv_create_times);
            holder.service_time = (TextView) convertView.findViewById(R.id.service_time);
            holder.item_make_appoint_tv_service_time = (TextView) convertView.findViewById(R.id.item_make_appoint_tv_service_times);
            holder.item_make_appoint_tv_distance = (TextView) convertView.findViewById(R.id.item_make_appoint_tv_distances);
            holder.item_make_appoint_tv_service_content = (TextView) convertView.findViewById(R.id.item_make_appoint_tv_service_contents);
            holder.item_make_appoint_tv_service_remarks = (TextView) convertView.findViewById(R.id.item_make_appoint_tv_service_remarkss);
            holder.item_make_appoint_tv_user_cancled = (TextView) convertView.findViewById(R.id.item_make_appoint_tv_user_cancleds);
            holder.department1 = (TextView) convertView.findViewById(R.id.department1);
            holder.department2 = (TextView) convertView.findViewById(R.id.department2);
            holder.doctor_name = (TextView) convertView.findViewById(R.id.doctor_name);
            holder.tv_orderid = (TextView) convertView.findViewById(R.id.tv_orderid);
            holder.img_distance = (ImageView) convertView.findViewById(R.id.img_distance);
            holder.line_two = (LinearLayout) convertView.findViewById(R.id.line_two);
            holder.service_specialtip = (TextView) convertView.findViewById(R.id.item_make_appoint_service_specialtip);
            convertView.setTag(holder);
        } else {
            // A recycled view must have been created by this method, because the tag is cast
            // straight to ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }
        // Branches are tried in this order: "001", then "004", then "005" or "006", then "008" or
        // "009", and finally every other id, which covers "002", "003", "007" and any unknown
        // value.
        if ("001".equals(userPartId)) {
            if ("0".equals(type)) {
                // In mode "0" a "001" account gets the reply button on consultation rows; the
                // reward area is always hidden here.
                holder.tv_qiangyue_select.setVisibility(View.VISIBLE);
                holder.img_dashang.setVisibility(View.GONE);
                // Group 0 rows are consultations from wzList, so the price area, hospital fields,
                // distance and service time are all hidden or cleared first.
                if (i == 0) {
                    holder.service_specialtip.setVisibility(View.GONE);
                    holder.ll3.setVisibility(View.GONE);
                    holder.make_appointment_tv_service_price.setText("");
                    holder.department1.setVisibility(View.GONE);
                    holder.department2.setVisibility(View.GONE);
                    holder.doctor_name.setVisibility(View.GONE);
                    holder.line_two.setVisibility(View.GONE);
                    holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                    holder.img_distance.setVisibility(View.GONE);
                    holder.service_time.setVisibility(View.GONE);
                    holder.item_make_appoint_tv_service_time.setText("");
                    // Guards the get below; because getChildrenCount returns wzList.size() for
                    // this group, i1 is in range whenever the guard passes.
                    if (wzList.size() > 0) {
                        final InterrogationListItemData.InterrogationItem datas = wzList.get(i1);
                        holder.tv_orderid.setText("预约号 " + datas.getOrder_id());
                        holder.make_appointment_tv_service_type.setText(datas.getDepartment());
                        // Cuts the creation time by position: for a value shaped yyyy-MM-dd
                        // HH:mm:ss, characters 5 through 15 give MM-dd HH:mm. The string must be
                        // at least 16 characters long or substring throws.
                        String createtime = TextUtils.isEmpty(datas.getCreate_time()) ? "" : datas.getCreate_time().substring(5, 16);
                        createtime.replace("-", ".");
                        createtime.replace(":", ".");
                        // An empty creation time shows as an empty string rather than a cut value.
                        holder.make_appointment_tv_create_time.setText(TextUtils.isEmpty(datas.getCreate_time()) ? "" : createtime);
                        // Builds name, relation, sex and age, then the description on a new line.
                        // Example: name R, relation X, sex "女", age "30" gives R(为X预约,女,30岁); with
                        // age empty it gives R(为X预约,女). Sex is shown as stored, and an empty
                        // description is replaced by a voice-message note.
                        holder.item_make_appoint_tv_service_content.setText(datas.getReal_name() + "(为" + datas.getRelation_ship() + "预约," + (TextUtils.isEmpty(datas.getSex()) ? "" : datas.getSex()) + (TextUtils.isEmpty(datas.getAge()) ? "" : "," + datas.getAge() + "岁") + ")" + (TextUtils.isEmpty(datas.getDisease_desc()) ? "\n发来语音消息" : "\n" + datas.getDisease_desc()));
                        holder.item_make_appoint_tv_service_remarks.setText("");
                        // An isNewAnswer value of "0" marks a new reply and shows the tag; any
                        // other value clears it and makes it INVISIBLE, which keeps its space in
                        // the row. The getter must be non-null because equals is called on it.
                        if (datas.getIsNewAnswer().equals("0")) {
                            holder.item_make_appoint_tv_user_cancled.setText("新回复");
                            holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                        } else {
                            holder.item_make_appoint_tv_user_cancled.setText("");
                            holder.item_make_appoint_tv_user_cancled.setVisibility(View.INVISIBLE);
                        }
                        // A status of "-1" labels the button as expired and every other status
                        // labels it as reply; the click listener below is attached in both cases.
                        if ("-1".equals(datas.getStatus())) {
                            holder.tv_qiangyue_select.setText("已过期");
                        } else {
                            holder.tv_qiangyue_select.setText("回复");
                        }
                        // A new listener is attached on every bind, replacing the one a recycled
                        // view carried, and it captures this row's item, so a tap always acts on
                        // the row currently shown.
                        holder.tv_qiangyue_select.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Collects the patient id, head picture, order id and name for the
                                // chat, with the order type left empty.
                                ChatRongYunData chatRongYunData = new ChatRongYunData();
                                chatRongYunData.setReciverUserId(datas.getPatient_user_id());
                                chatRongYunData.setReciverUserHeadPic(datas.getUser_head_pic());
                                chatRongYunData.setOrderId(datas.getOrder_id());
                                chatRongYunData.setReciverUserName(datas.getReal_name());
                                chatRongYunData.setOrderType("");
                                // The chat data is stored through CaiboSetting first, and the
                                // context is then cast to BaseActivity to open the chat, so the
                                // adapter must be built with a BaseActivity context or the tap
                                // throws ClassCastException.
                                CaiboSetting.setObject(context, chatRongYunData);
                                ((BaseActivity) context).startTimChat(datas.getPatient_user_id(), datas.getReal_name(), datas.getUser_head_pic());

                            }
                        });
                    }
                } else {
                    // Groups after 0 show appointment rows from yyList, so the reply button is
                    // hidden and the price area and service time are made visible again.
                    holder.tv_qiangyue_select.setVisibility(View.GONE);
                    if (yyList.size() > 0) {
                        MakeAppointmentListItemData.MakeAppointmentItem item = yyList.get(i1);
                        holder.make_appointment_tv_service_type.setText(item.getService_name());
                        holder.ll3.setVisibility(View.VISIBLE);
                        holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(item.getPrice()));
                        holder.service_time.setVisibility(View.VISIBLE);
                        // Reformats the creation time by splitting on the first space. For
                        // yyyy-MM-dd HH:mm:ss the date part loses its first five characters to
                        // give MM-dd, the dash becomes 月, and the time keeps its first five
                        // characters, producing MM月dd日 HH:mm. The value needs a space and at least
                        // five time characters, or the array index or substring throws.
                        if (!StringUtil.checkNull(item.getCreate_time())) {
                            String[] creatTimes = item.getCreate_time().split(" ");
                            String time1 = creatTimes[0].substring(5);
                            String time2 = creatTimes[1].substring(0, 5);
                            holder.make_appointment_tv_create_time.setText(time1.replace("-", "月") + "日 " + time2);
                        }
                        holder.item_make_appoint_tv_service_time.setText(item.getService_time());

                        holder.item_make_appoint_tv_distance.setText(item.getDistance());
                        // The item's role_code1 decides the layout: "003" shows the hospital name
                        // as content plus both department fields, an optional doctor line, the
                        // order id and title_name as remarks, with distance hidden; any other code
                        // shows the patient summary with distance. The getter must be non-null
                        // since equals is called on it.
                        if (item.getRole_code1().equals("003")) {
                            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                            holder.line_two.setVisibility(View.VISIBLE);
                            holder.item_make_appoint_tv_service_content.setText(item.getHospital());

                            holder.department2.setText(item.getDepartment2());
                            holder.department1.setText(item.getDepartment1());
                            holder.department1.setVisibility(View.VISIBLE);
                            holder.department2.setVisibility(View.VISIBLE);
                            // The doctor line is hidden when the name is empty; otherwise it is
                            // shown with a doctor prefix.
                            if (TextUtils.isEmpty(item.getDoctor_name())) {
                                holder.doctor_name.setVisibility(View.GONE);
                            } else {
                                holder.doctor_name.setText("医生 " + item.getDoctor_name());
                                holder.doctor_name.setVisibility(View.VISIBLE);
                            }
                            holder.tv_orderid.setText("预约号 " + item.getOrder_id());
                            holder.tv_orderid.setVisibility(View.VISIBLE);

                            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                            holder.img_distance.setVisibility(View.GONE);
                            holder.item_make_appoint_tv_service_remarks.setText(item.getTitle_name());
                        } else {
                            // The patient-style layout turns hospital fields off explicitly,
                            // because a recycled view may have come from a hospital-style row.
                            holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                            holder.img_distance.setVisibility(View.GONE);
                            holder.tv_orderid.setText("预约号 " + item.getOrder_id());
                            holder.tv_orderid.setVisibility(View.VISIBLE);
                            holder.department1.setVisibility(View.GONE);
                            holder.department2.setVisibility(View.GONE);
                            holder.doctor_name.setVisibility(View.GONE);
                            holder.line_two.setVisibility(View.GONE);
                            // Sex codes are mapped: "0" becomes 男, "1" becomes 女, and any other
                            // non-empty value is shown as it is; empty age and sex stay "".
                            String age = "";
                            if (!TextUtils.isEmpty(item.getAge())) {
                                age = item.getAge();
                            }
                            String sex = "";
                            if (!TextUtils.isEmpty(item.getSex())) {
                                if (item.getSex().equals("0")) {
                                    sex = "男";
                                } else {
                                    if (item.getSex().equals("1")) {
                                        sex = "女";
                                    } else {
                                        sex = item.getSex();
                                    }
                                }
                            }
                            // Unlike the consultation text, a comma always follows sex. Example:
                            // name R, relation X, sex "1", age "30" gives R(为X预约,女,30岁); with age
                            // empty it gives R(为X预约,女,). An empty description is replaced by a
                            // voice-note text.
                            holder.item_make_appoint_tv_service_content.setText(item.getReal_name() + "(为" + item.getRelation_ship() + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")" + (TextUtils.isEmpty(item.getDescrip()) ? "\n发来的语音提示" : "\n" + item.getDescrip()));
                            holder.item_make_appoint_tv_service_remarks.setText("");
                        }
                        // The status string is shown as received and always visible for
                        // appointment rows.
                        holder.item_make_appoint_tv_user_cancled.setText(item.getStatus());
                        holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                        // The isEmpty check runs first so equals is never called on null; an order
                        // type of "0" shows the special-dispatch tag, and any other value or no
                        // value hides it.
                        if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
                            holder.service_specialtip.setVisibility(View.VISIBLE);
                            holder.service_specialtip.setText("特派");
                        } else {
                            holder.service_specialtip.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Outside mode "0" a "001" account gets no reply button and no reward area on any
                // row.
                holder.tv_qiangyue_select.setVisibility(View.GONE);
                holder.img_dashang.setVisibility(View.GONE);
                if (i == 0) {
                    holder.service_specialtip.setVisibility(View.GONE);
                    holder.ll3.setVisibility(View.GONE);
                    holder.make_appointment_tv_service_price.setText("");
                    holder.department1.setVisibility(View.GONE);
                    holder.department2.setVisibility(View.GONE);
                    holder.doctor_name.setVisibility(View.GONE);
                    holder.line_two.setVisibility(View.GONE);
                    holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                    holder.item_make_appoint_tv_service_time.setText("");
                    // Same guard as in mode "0"; the index is in range whenever the list is
                    // non-empty because the row count comes from wzList for this group.
                    if (wzList.size() > 0) {
                        final InterrogationListItemData.InterrogationItem datas = wzList.get(i1);
                        holder.make_appointment_tv_service_type.setText(datas.getDepartment());

                        // Here the consultation creation time uses the split-on-space format,
                        // MM月dd日 HH:mm, not the cut-by-position format used in mode "0".
                        if (!StringUtil.checkNull(datas.getCreate_time())) {
                            String[] creatTimes = datas.getCreate_time().split(" ");
                            String time1 = creatTimes[0].substring(5);
                            String time2 = creatTimes[1].substring(0, 5);
                            holder.make_appointment_tv_create_time.setText(time1.replace("-", "月") + "日 " + time2);
                        }
                        String age = "";
                        if (!TextUtils.isEmpty(datas.getAge())) {
                            age = datas.getAge();
                        }
                        String sex = "";
                        if (!TextUtils.isEmpty(datas.getSex())) {
                            if (datas.getSex().equals("0")) {
                                sex = "男";
                            } else {
                                if (datas.getSex().equals("1")) {
                                    sex = "女";
                                } else {
                                    sex = datas.getSex();
                                }
                            }
                        }
                        // Same composition as in mode "0": sex appears as stored, age is appended
                        // with a leading comma only when present, and the description or a
                        // voice-message note goes on a second line.
                        holder.item_make_appoint_tv_service_content.setText(datas.getReal_name() + "(为" + datas.getRelation_ship() + "预约," + (TextUtils.isEmpty(datas.getSex()) ? "" : datas.getSex()) + (TextUtils.isEmpty(datas.getAge()) ? "" : "," + datas.getAge() + "岁") + ")" + (TextUtils.isEmpty(datas.getDisease_desc()) ? "\n发来语音消息" : "\n" + datas.getDisease_desc()));

                        holder.item_make_appoint_tv_service_remarks.setText("");
                        // The status tag is made INVISIBLE so it keeps its space, and the order id
                        // is shown.
                        holder.item_make_appoint_tv_user_cancled.setVisibility(View.INVISIBLE);
                        holder.tv_orderid.setText("预约号 " + datas.getOrder_id());
                    }
                } else {
                    // Appointment rows in this mode hide the price area.
                    holder.ll3.setVisibility(View.GONE);
                    if (yyList.size() > 0) {
                        MakeAppointmentListItemData.MakeAppointmentItem item = yyList.get(i1);
                        holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(item.getPrice()));
                        if (!StringUtil.checkNull(item.getCreate_time())) {
                            String[] creatTimes = item.getCreate_time().split(" ");
                            String time1 = creatTimes[0].substring(5);
                            String time2 = creatTimes[1].substring(0, 5);
                            holder.make_appointment_tv_create_time.setText(time1.replace("-", "月") + "日 " + time2);
                        }
                        holder.make_appointment_tv_service_type.setText(item.getService_name());
                        holder.item_make_appoint_tv_service_time.setText(item.getService_time());
                        holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                        // In this mode the hospital-style layout is chosen by the service name
                        // matching either the specialist-registration or hospital-bed title,
                        // rather than by role code; the service name must be non-null.
                        if (item.getService_name().equals("名医挂号") || item.getService_name().equals("名院病床")) {
                            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                            holder.line_two.setVisibility(View.VISIBLE);
                            holder.item_make_appoint_tv_service_content.setText(item.getHospital());
                            holder.department2.setText(item.getDepartment2());
                            if (TextUtils.isEmpty(item.getDoctor_name())) {
                                holder.doctor_name.setVisibility(View.GONE);
                            } else {
                                holder.doctor_name.setText("医生 " + item.getDoctor_name());
                                holder.doctor_name.setVisibility(View.VISIBLE);
                            }
                            holder.department1.setText(item.getDepartment1());
                            holder.department1.setVisibility(View.VISIBLE);
                            holder.department2.setVisibility(View.VISIBLE);
                            holder.item_make_appoint_tv_service_remarks.setText(item.getTitle_name());
                            holder.tv_orderid.setText("预约号 " + item.getOrder_id());
                            holder.tv_orderid.setVisibility(View.VISIBLE);
                            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                            holder.img_distance.setVisibility(View.GONE);
                        } else {
                            holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                            holder.img_distance.setVisibility(View.GONE);
                            holder.tv_orderid.setText("预约号 " + item.getOrder_id());
                            holder.tv_orderid.setVisibility(View.VISIBLE);
                            holder.department1.setVisibility(View.GONE);
                            holder.department2.setVisibility(View.GONE);
                            holder.doctor_name.setVisibility(View.GONE);
                            holder.line_two.setVisibility(View.GONE);
                            String age = "";
                            if (!TextUtils.isEmpty(item.getAge())) {
                                age = item.getAge();
                            }
                            String sex = "";
                            if (!TextUtils.isEmpty(item.getSex())) {
                                if (item.getSex().equals("0")) {
                                    sex = "男";
                                } else {
                                    if (item.getSex().equals("1")) {
                                        sex = "女";
                                    } else {
                                        sex = item.getSex();
                                    }
                                }
                            }
                            // When the description is empty the fallback note starts with a space
                            // before the line break, unlike the mode "0" text.
                            holder.item_make_appoint_tv_service_content.setText(item.getReal_name() + "(为" + item.getRelation_ship() + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")" + (TextUtils.isEmpty(item.getDescrip()) ? " \n发来的语音提示" : "\n" + item.getDescrip()));

                            holder.item_make_appoint_tv_service_remarks.setText("");
                        }
                        // Status text and the special-dispatch tag follow the same rules as in
                        // mode "0".
                        holder.item_make_appoint_tv_user_cancled.setText(item.getStatus());
                        holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
                            holder.service_specialtip.setVisibility(View.VISIBLE);
                            holder.service_specialtip.setText("特派");
                        } else {
                            holder.service_specialtip.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if ("004".equals(userPartId)) {
            // "004" ignores the type flag and has no size guard; it relies on getChildrenCount
            // returning yyList.size() for every group, so i1 is always a valid index.
            holder.img_dashang.setVisibility(View.GONE);
            holder.tv_qiangyue_select.setVisibility(View.GONE);
            MakeAppointmentListItemData.MakeAppointmentItem item = yyList.get(i1);
            holder.make_appointment_tv_service_type.setText(item.getService_name());
            holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(item.getPrice()));
            if (!StringUtil.checkNull(item.getCreate_time())) {
                String[] creatTimes = item.getCreate_time().split(" ");
                String time1 = creatTimes[0].substring(5);
                String time2 = creatTimes[1].substring(0, 5);
                holder.make_appointment_tv_create_time.setText(time1.replace("-", "月") + "日 " + time2);
            }
            holder.service_time.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_service_time.setText(item.getService_time());
            holder.img_distance.setVisibility(View.GONE);
            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            holder.tv_orderid.setText("预约号 " + item.getOrder_id());
            String age = "";
            if (!TextUtils.isEmpty(item.getAge())) {
                age = item.getAge();
            }
            String sex = "";
            if (!TextUtils.isEmpty(item.getSex())) {
                if (item.getSex().equals("0")) {
                    sex = "男";
                } else {
                    if (item.getSex().equals("1")) {
                        sex = "女";
                    } else {
                        sex = item.getSex();
                    }
                }
            }
            // The summary line stops after the age, and the description moves to the doctor line
            // below, with a voice-note fallback when it is empty.
            holder.item_make_appoint_tv_service_content.setText(item.getReal_name() + "(为" + item.getRelation_ship() + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")");
            holder.doctor_name.setText(TextUtils.isEmpty(item.getDescrip()) ? " 发来的语音提示" : item.getDescrip());
            holder.doctor_name.setVisibility(View.VISIBLE);
            // Showing line_two here matters because a recycled view may have had it hidden by
            // another branch.
            holder.line_two.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_user_cancled.setText(item.getStatus());
            holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            // The remarks show getTimes followed by the week unit 周.
            holder.item_make_appoint_tv_service_remarks.setText(item.getTimes() + "周");
            if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
                holder.service_specialtip.setVisibility(View.VISIBLE);
                holder.service_specialtip.setText("特派");
            } else {
                holder.service_specialtip.setVisibility(View.GONE);
            }
        } else if ("005".equals(userPartId) || "006".equals(userPartId)) {
            // "005" and "006" share this layout, which ignores the type flag; like "004" it
            // depends on the row count coming from yyList.
            holder.img_dashang.setVisibility(View.GONE);
            holder.tv_qiangyue_select.setVisibility(View.GONE);
            MakeAppointmentListItemData.MakeAppointmentItem item = yyList.get(i1);
            holder.make_appointment_tv_service_type.setText(item.getService_name());
            holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(item.getPrice()));
            if (!StringUtil.checkNull(item.getCreate_time())) {
                String[] creatTimes = item.getCreate_time().split(" ");
                String time1 = creatTimes[0].substring(5);
                String time2 = creatTimes[1].substring(0, 5);
                holder.make_appointment_tv_create_time.setText(time1.replace("-", "月") + "日 " + time2);
            }
            holder.service_time.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_service_time.setText(item.getService_time());
            holder.img_distance.setVisibility(View.GONE);
            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            holder.tv_orderid.setText("预约号 " + item.getOrder_id());
            String age = "";
            if (!TextUtils.isEmpty(item.getAge())) {
                age = item.getAge();
            }
            String sex = "";
            if (!TextUtils.isEmpty(item.getSex())) {
                if (item.getSex().equals("0")) {
                    sex = "男";
                } else {
                    if (item.getSex().equals("1")) {
                        sex = "女";
                    } else {
                        sex = item.getSex();
                    }
                }
            }
            holder.item_make_appoint_tv_service_content.setText(item.getReal_name() + "(为" + item.getRelation_ship() + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")");
            // The doctor line is reused to show the service address with a fixed label.
            holder.doctor_name.setText("服务地点 " + item.getAddress());

            holder.line_two.setVisibility(View.VISIBLE);
            holder.doctor_name.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_user_cancled.setText(item.getStatus());
            holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            // The item's own role_code, not the account's id, decides the remarks: "005" shows
            // getTimes with the month unit 个月, and any other code clears them.
            if (item.getRole_code().equals("005")) {
                holder.item_make_appoint_tv_service_remarks.setText(item.getTimes() + "个月");
            } else {
                holder.item_make_appoint_tv_service_remarks.setText("");
            }
            if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
                holder.service_specialtip.setVisibility(View.VISIBLE);
                holder.service_specialtip.setText("特派");
            } else {
                holder.service_specialtip.setVisibility(View.GONE);
            }
        } else if ("008".equals(userPartId) || "009".equals(userPartId)) {
            // "008" and "009" rows ignore the type flag, hide the price area and always use the
            // home medicine delivery title instead of the item's service name.
            holder.ll3.setVisibility(View.GONE);
            holder.img_dashang.setVisibility(View.GONE);
            holder.tv_qiangyue_select.setVisibility(View.GONE);
            MakeAppointmentListItemData.MakeAppointmentItem item = yyList.get(i1);
            holder.make_appointment_tv_service_type.setText("送药到家");
            holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(item.getPrice()));
            if (!StringUtil.checkNull(item.getCreate_time())) {
                String[] creatTimes = item.getCreate_time().split(" ");
                String time1 = creatTimes[0].substring(5);
                String time2 = creatTimes[1].substring(0, 5);
                holder.make_appointment_tv_create_time.setText(time1.replace("-", "月") + "日 " + time2);
            }
            holder.service_time.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_service_time.setText(item.getService_time());
            holder.img_distance.setVisibility(View.GONE);
            holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
            holder.tv_orderid.setText("预约号 " + item.getOrder_id());
            // The content and doctor lines are reused for the consignee name and consignee
            // address, each with a fixed label.
            holder.item_make_appoint_tv_service_content.setText("收货人      " + item.getConsigneeName());
            holder.doctor_name.setText("收货地址  " + item.getConsigneeAddress());
            holder.line_two.setVisibility(View.VISIBLE);
            holder.doctor_name.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_user_cancled.setText(item.getStatus());
            holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
            holder.item_make_appoint_tv_service_remarks.setText("");
            if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
                holder.service_specialtip.setVisibility(View.VISIBLE);
                holder.service_specialtip.setText("特派");
            } else {
                holder.service_specialtip.setVisibility(View.GONE);
            }
        } else {
            // Every remaining id reaches this branch; in mode "0" the rows come from yyList behind
            // a size guard.
            if ("0".equals(type)) {
                holder.img_dashang.setVisibility(View.GONE);
                holder.tv_qiangyue_select.setVisibility(View.GONE);
                if (yyList.size() > 0) {
                    MakeAppointmentListItemData.MakeAppointmentItem item = yyList.get(i1);
                    holder.make_appointment_tv_service_type.setText(item.getService_name());
                    // Only "007" hides the price area in this branch; every other id shows it.
                    if ("007".equals(userPartId)) {
                        holder.ll3.setVisibility(View.GONE);
                    } else {
                        holder.ll3.setVisibility(View.VISIBLE);
                    }
                    holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(item.getPrice()));
                    holder.service_time.setVisibility(View.VISIBLE);
                    if (!StringUtil.checkNull(item.getCreate_time())) {
                        String[] creatTimes = item.getCreate_time().split(" ");
                        String time1 = creatTimes[0].substring(5);
                        String time2 = creatTimes[1].substring(0, 5);
                        holder.make_appointment_tv_create_time.setText(time1.replace("-", "月") + "日 " + time2);
                    }
                    holder.item_make_appoint_tv_service_time.setText(item.getService_time());
                    holder.item_make_appoint_tv_distance.setText(item.getDistance());
                    // Same role_code1 "003" split as the "001" appointment rows: hospital-style
                    // layout for "003", patient summary for anything else.
                    if (item.getRole_code1().equals("003")) {
                        holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                        holder.line_two.setVisibility(View.VISIBLE);
                        holder.item_make_appoint_tv_service_content.setText(item.getHospital());
                        holder.line_two.setVisibility(View.VISIBLE);
                        holder.department2.setText(item.getDepartment2());
                        if (TextUtils.isEmpty(item.getDoctor_name())) {
                            holder.doctor_name.setVisibility(View.GONE);
                        } else {
                            holder.doctor_name.setText("医生 " + item.getDoctor_name());
                            holder.doctor_name.setVisibility(View.VISIBLE);
                        }
                        holder.department1.setText(item.getDepartment1());
                        holder.department1.setVisibility(View.VISIBLE);
                        holder.department2.setVisibility(View.VISIBLE);
                        holder.tv_orderid.setText("预约号 " + item.getOrder_id());
                        holder.tv_orderid.setVisibility(View.VISIBLE);
                        holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                        holder.img_distance.setVisibility(View.GONE);
                        holder.item_make_appoint_tv_service_remarks.setText(item.getTitle_name());
                    } else {
                        holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                        holder.img_distance.setVisibility(View.GONE);
                        holder.tv_orderid.setText("预约号 " + item.getOrder_id());
                        holder.tv_orderid.setVisibility(View.VISIBLE);
                        holder.department1.setVisibility(View.GONE);
                        holder.department2.setVisibility(View.GONE);
                        holder.doctor_name.setVisibility(View.GONE);
                        holder.line_two.setVisibility(View.GONE);
                        String age = "";
                        if (!TextUtils.isEmpty(item.getAge())) {
                            age = item.getAge();
                        }
                        String sex = "";
                        if (!TextUtils.isEmpty(item.getSex())) {
                            if (item.getSex().equals("0")) {
                                sex = "男";
                            } else {
                                if (item.getSex().equals("1")) {
                                    sex = "女";
                                } else {
                                    sex = item.getSex();
                                }
                            }
                        }
                        holder.item_make_appoint_tv_service_content.setText(item.getReal_name() + "(为" + item.getRelation_ship() + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")" + (TextUtils.isEmpty(item.getDescrip()) ? "\n发来的语音提示" : "\n" + item.getDescrip()));

                        holder.item_make_appoint_tv_service_remarks.setText("");
                    }
                    holder.item_make_appoint_tv_user_cancled.setText(item.getStatus());
                    holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
                        holder.service_specialtip.setVisibility(View.VISIBLE);
                        holder.service_specialtip.setText("特派");
                    } else {
                        holder.service_specialtip.setVisibility(View.GONE);
                    }
                }
            } else {
                // Outside mode "0" the remaining ids hide the reply button, the reward area and
                // the price area, and choose the layout by service name as the "001" branch does.
                holder.tv_qiangyue_select.setVisibility(View.GONE);
                holder.img_dashang.setVisibility(View.GONE);
                holder.ll3.setVisibility(View.GONE);
                if (yyList.size() > 0) {
                    MakeAppointmentListItemData.MakeAppointmentItem item = yyList.get(i1);
                    holder.make_appointment_tv_service_price.setText(StringUtil.showDiffSizeString(item.getPrice()));
                    if (!StringUtil.checkNull(item.getCreate_time())) {
                        String[] creatTimes = item.getCreate_time().split(" ");
                        String time1 = creatTimes[0].substring(5);
                        String time2 = creatTimes[1].substring(0, 5);
                        holder.make_appointment_tv_create_time.setText(time1.replace("-", "月") + "日 " + time2);
                    }
                    holder.make_appointment_tv_service_type.setText(item.getService_name());
                    holder.item_make_appoint_tv_service_time.setText(item.getService_time());
                    holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                    // Either of the two hospital service titles selects the hospital layout; every
                    // other name falls through to the patient summary with distance shown.
                    if (item.getService_name().equals("名医挂号") || item.getService_name().equals("名院病床")) {
                        holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                        holder.line_two.setVisibility(View.VISIBLE);
                        holder.item_make_appoint_tv_service_content.setText(item.getHospital());
                        holder.department2.setText(item.getDepartment2());
                        if (TextUtils.isEmpty(item.getDoctor_name())) {
                            holder.doctor_name.setVisibility(View.GONE);
                        } else {
                            holder.doctor_name.setText("医生 " + item.getDoctor_name());
                            holder.doctor_name.setVisibility(View.VISIBLE);
                        }
                        holder.department1.setText(item.getDepartment1());
                        holder.department1.setVisibility(View.VISIBLE);
                        holder.department2.setVisibility(View.VISIBLE);
                        holder.item_make_appoint_tv_service_remarks.setText(item.getTitle_name());
                        holder.tv_orderid.setText("预约号 " + item.getOrder_id());
                        holder.tv_orderid.setVisibility(View.VISIBLE);
                        holder.item_make_appoint_tv_distance.setVisibility(View.GONE);
                        holder.img_distance.setVisibility(View.GONE);
                    } else {
                        holder.item_make_appoint_tv_distance.setVisibility(View.VISIBLE);
                        holder.img_distance.setVisibility(View.GONE);
                        holder.tv_orderid.setText("预约号 " + item.getOrder_id());
                        holder.tv_orderid.setVisibility(View.VISIBLE);
                        holder.department1.setVisibility(View.GONE);
                        holder.department2.setVisibility(View.GONE);
                        holder.doctor_name.setVisibility(View.GONE);
                        holder.line_two.setVisibility(View.GONE);
                        String age = "";
                        if (!TextUtils.isEmpty(item.getAge())) {
                            age = item.getAge();
                        }
                        String sex = "";
                        if (!TextUtils.isEmpty(item.getSex())) {
                            if (item.getSex().equals("0")) {
                                sex = "男";
                            } else {
                                if (item.getSex().equals("1")) {
                                    sex = "女";
                                } else {
                                    sex = item.getSex();
                                }
                            }
                        }
                        holder.item_make_appoint_tv_service_content.setText(item.getReal_name() + "(为" + item.getRelation_ship() + "预约," + sex + "," + (age.equals("") ? "" : age + "岁") + ")" + (TextUtils.isEmpty(item.getDescrip()) ? "\n发来的语音提示" : "\n" + item.getDescrip()));
                        holder.item_make_appoint_tv_service_remarks.setText("");
                    }
                    holder.item_make_appoint_tv_user_cancled.setText(item.getStatus());
                    holder.item_make_appoint_tv_user_cancled.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getOrderType()) && item.getOrderType().equals("0")) {
                        holder.service_specialtip.setVisibility(View.VISIBLE);
                        holder.service_specialtip.setText("特派");
                    } else {
                        holder.service_specialtip.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Returns the recycled or newly inflated row; its tag still holds the same ViewHolder for
        // the next reuse.
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every row is selectable, so child click events reach the list's listeners for every
        // group and row.
        return true;
    }

    /**
     * Holds the view lookups for one row view and lives in that view's tag; field names follow the
     * layout ids they were looked up with in getChildView.
     */
    class ViewHolder {
        public RelativeLayout img_dashang;//赏
        public ImageView img_distance;//定位
        public LinearLayout ll2;
        public LinearLayout ll3;
        public LinearLayout line_two;
        public TextView make_appointment_tv_create_time;
        public TextView make_appointment_tv_service_price;
        public TextView make_appointment_tv_service_type;//类型
        public TextView item_make_appoint_tv_distance;//距离
        public TextView item_make_appoint_tv_service_remarks;//备注
        public TextView item_make_appoint_tv_service_content;//内容
        public TextView department1;
        public TextView department2;
        public TextView doctor_name;
        public TextView item_make_appoint_tv_user_cancled;//状态
        public TextView tv_orderid;//订单号
        public TextView service_time;
        public TextView item_make_appoint_tv_service_time;//服务时间
        public TextView tv_qiangyue_select;
        public TextView service_specialtip;
    }

}
