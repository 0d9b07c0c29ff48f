/*
 * Shows the signed-in account's service profile and lets the user edit and submit only its
 * personal introduction. onCreate fetches the details, and the success callback fills the service
 * tags, organisation name, introduction and up to four certificate thumbnails, each of which opens
 * a full-size viewer. A text watcher compares the edited introduction with the loaded one to
 * decide whether the commit button is enabled, and committing sends just the introduction back to
 * the server. The options-menu entry for the service introduction page is shown or hidden from the
 * loaded URL, but only if the menu already exists when the response arrives.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.exclution.UserInfoDetailData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

public class MBPersonalDetailActivity extends BaseActivity implements View.OnClickListener {
    String muserid = "";
    String servicesetting = "";
    TextView employed_content;
    TextView organize_content;
    EditText employedintroduction;
    Menu mMenu;
    private String serviceIntroduction = "";
    private String organizename = "";
    Button mCommitBtn;

    LinearLayout picture_list_ll;
    FrameLayout img_one_fl;
    FrameLayout img_two_fl;
    FrameLayout img_three_fl;
    FrameLayout img_four_fl;
    ImageView img_one;
    ImageView img_two;
    ImageView img_three;
    ImageView img_four;
    ImageView img_default;
    ImageView img_delete_one;
    ImageView img_delete_two;
    ImageView img_delete_three;
    ImageView img_delete_four;
    TextView employed_tip;

    /*之前的数据*/
    String oldEmployedIntroduction = "";
    /*是否编辑过*/
    boolean mboolean_edit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mbpersonaldetail);

        /*初始化*/
        img_default.setVisibility(View.GONE);
        img_delete_one.setVisibility(View.GONE);
        img_delete_two.setVisibility(View.GONE);
        img_delete_three.setVisibility(View.GONE);
        img_delete_four.setVisibility(View.GONE);


        // The user id from the current account is used both for the fetch and later for the update
        // request.
        muserid = CaiboApp.getInstance().getCurrentAccount().userId;

        dogetUserInfoDetail(muserid);

        initLister();

        // The flag is read right after the watcher is installed, so the button starts enabled only
        // if an edit has already been recorded by then.
        if (mboolean_edit) {
            mCommitBtn.setEnabled(true);
            mCommitBtn.setBackgroundResource(R.color.light_green);
        } else {
            mCommitBtn.setEnabled(false);
            mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
        }

    }

    public void dogetUserInfoDetail(String userid) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getUserInfoDetail(userid), new Action1<UserInfoDetailData>() {
            @Override
            public void call(UserInfoDetailData data) {
                closeDialog();
                // Only code "0000" counts as success; any other code shows the server's message
                // and leaves every view unchanged.
                if (data.getCode().equals("0000")) {
                    // Starts as an empty array, so if there are no parent names while child names
                    // exist, the length check below fails and no tags are built.
                    String[] servicename = new String[0];
                    StringBuilder myservicesetting = new StringBuilder();
                    /*父标签*/
                    if (!TextUtils.isEmpty(data.getData().getServiceName())) {
                        servicename = data.getData().getServiceName().split(" ");
                    }

                    /*子标签*/
                    if (!TextUtils.isEmpty(data.getData().getSub_ServiceName())) {
                        String[] sub_servername = data.getData().getSub_ServiceName().split(" ");

                        // Child and parent names are paired by position, so the two
                        // space-separated lists must have the same count; otherwise nothing is
                        // appended and servicesetting keeps its previous value.
                        if (servicename.length == sub_servername.length) {
                            // A "-" child token means the child name is missing and the parent
                            // name at the same index is used instead. If the parent is also "-",
                            // the pair is skipped. For example, parents "A B C" and children "x -
                            // y" give "x,B,y,".
                            if (data.getData().getSub_ServiceName().contains("-")) {
                                for (int i = 0; i < sub_servername.length; i++) {
                                    if (sub_servername[i].equals("-")) {
                                        if (!servicename[i].equals("-")) {
                                            sub_servername[i] = servicename[i];
                                            myservicesetting.append(sub_servername[i] + ",");
                                        }
                                    } else {
                                        myservicesetting.append(sub_servername[i] + ",");
                                    }
                                }
                            } else {
                                for (int i = 0; i < sub_servername.length; i++) {
                                    myservicesetting.append(sub_servername[i] + ",");
                                }
                            }

                        } else {
                            myservicesetting.append("");
                        }


                        // Drops the trailing comma, so "x,B,y," becomes "x,B,y". A builder holding
                        // only "," (from an empty token) is left untrimmed, and servicesetting is
                        // then not updated.
                        if (myservicesetting.length() > 1) {
                            servicesetting = myservicesetting.toString().substring(0, myservicesetting.length() - 1);
                        }
                    }


                    serviceIntroduction = data.getData().getServiceIntroduction();

                    organizename = data.getData().getOrganizename();

                    oldEmployedIntroduction = data.getData().getIntroduction();

                    employed_content.setText(!TextUtils.isEmpty(servicesetting) ? servicesetting : "");

                    organize_content.setText(!TextUtils.isEmpty(organizename) ? organizename : "");

                    // Setting the loaded text fires the watcher. Because the text equals
                    // oldEmployedIntroduction, the commit button stays disabled until the user
                    // actually changes it.
                    employedintroduction.setText(!TextUtils.isEmpty(oldEmployedIntroduction) ? oldEmployedIntroduction : "");

                    if (!TextUtils.isEmpty(serviceIntroduction) && !serviceIntroduction.equals("http://")) {
                        showMenu();
                    } else {
                        hiddenMenu();
                    }
                    /*图片*/
                    if (!TextUtils.isEmpty(data.getData().getCertificatePhoto1())) {
                        img_one_fl.setVisibility(View.VISIBLE);
                        GlideUtil.setNormalImage(getApplicationContext(), data.getData().getCertificatePhoto1(), img_one, -1, -1);
                        // A final copy of the URL is captured for the click listener, which passes
                        // it to the picture viewer under the "url" extra.
                        final String picurl1 = data.getData().getCertificatePhoto1();
                        img_one_fl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MBPersonalDetailActivity.this, ShowPicActivity.class);
                                intent.putExtra("url", picurl1);
                                startActivity(intent);
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(data.getData().getCertificatePhoto2())) {
                        img_two_fl.setVisibility(View.VISIBLE);
                        GlideUtil.setNormalImage(getApplicationContext(), data.getData().getCertificatePhoto2(), img_two, -1, -1);
                        final String picurl2 = data.getData().getCertificatePhoto2();
                        img_two_fl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MBPersonalDetailActivity.this, ShowPicActivity.class);
                                intent.putExtra("url", picurl2);
                                startActivity(intent);
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(data.getData().getCertificatePhoto3())) {
                        img_three_fl.setVisibility(View.VISIBLE);
                        GlideUtil.setNormalImage(getApplicationContext(), data.getData().getCertificatePhoto3(), img_three, -1, -1);
                        final String picurl3 = data.getData().getCertificatePhoto3();
                        img_three_fl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MBPersonalDetailActivity.this, ShowPicActivity.class);
                                intent.putExtra("url", picurl3);
                                startActivity(intent);
                            }
                        });
                    }
                    if (!TextUtils.isEmpty(data.getData().getCertificatePhoto4())) {
                        img_four_fl.setVisibility(View.VISIBLE);
                        GlideUtil.setNormalImage(getApplicationContext(), data.getData().getCertificatePhoto4(), img_four, -1, -1);
                        final String picurl4 = data.getData().getCertificatePhoto4();
                        img_four_fl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MBPersonalDetailActivity.this, ShowPicActivity.class);
                                intent.putExtra("url", picurl4);
                                startActivity(intent);
                            }
                        });
                    }


                } else {
                    showToast(data.getMessage());
                }


            }
        }, new ErrorAction(this) {
            // Lets ErrorAction handle the failure first, then dismisses the progress dialog opened
            // before the request.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    public void doModifyUserInfo(String userid, String userinfo) {
        showDialog("正在联网，请稍后...");
        // Only the introduction is sent, as the last argument; the six other profile fields are
        // passed as empty strings.
        bindObservable(mAppClient.getUpdateUserInfo(userid, "", "", "", "", "", "", userinfo), new Action1<FeedBackData>() {
            @Override
            public void call(FeedBackData data) {
                closeDialog();
                // "0000" closes the screen after a success toast, "0099" gets a fixed failure
                // message, and any other code shows the server's own message.
                if (data.code.equals("0000")) {
                    showToast("修改成功");
                    finish();
                } else if (data.code.equals("0099")) {
                    showToast("修改失败");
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

    @Override
    public void onClick(View v) {
        if (v.equals(mCommitBtn)) {
            /*修改数据*/
            if (!TextUtils.isEmpty(employedintroduction.getText().toString())) {
                doModifyUserInfo(muserid, employedintroduction.getText().toString());
            } else {
                new AlarmDialog(this, 2, new IRespCallBack() {
                    @Override
                    public boolean callback(int what, Object... obj) {
                        return true;
                    }
                }, "提示", "个人简介为必填项"
                ).show();
            }
        }
    }

    public void initLister() {
        mCommitBtn.setOnClickListener(this);

        employedintroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only while the text is non-empty and differs from the
                // loaded introduction, so reverting the edit disables it again.
                if (!employedintroduction.getText().toString().equals(oldEmployedIntroduction) && !TextUtils.isEmpty(employedintroduction.getText().toString())) {
                    mCommitBtn.setEnabled(true);
                    mCommitBtn.setBackgroundResource(R.color.light_green);
                } else {
                    mCommitBtn.setEnabled(false);
                    mCommitBtn.setBackgroundResource(R.color.commit_btn_color);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike onTextChanged, this flag ignores emptiness and is never cleared, so it
                // records that an edit happened at some point.
                if (!employedintroduction.getText().toString().equals(oldEmployedIntroduction)) {
                    mboolean_edit = true;
                }
            }
        });
    }

    private void hiddenMenu() {
        if (mMenu != null) {
            // Assumes the first item of the inflated menu is the service introduction entry.
            mMenu.getItem(0).setVisible(false);
            mMenu.getItem(0).setEnabled(false);
        }
    }

    private void showMenu() {
        if (mMenu != null) {
            mMenu.getItem(0).setVisible(true);
            mMenu.getItem(0).setEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_service_introduce, menu);
        // The menu is kept so the network callback can later show or hide its item.
        this.mMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_service_introduce && !TextUtils.isEmpty(serviceIntroduction)) {
            Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
            intent.putExtra("projectUrl", serviceIntroduction);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
