/*
 * Edits the one-tap alarm's emergency contact. It fills the phone and name inputs from local
 * settings, and lets the user type them or pick a contact from the address book. On save it sends
 * them to the server. The values loaded in initView are the baseline onBackPressed compares
 * against before discarding edits. Only a success response writes the new pair back to settings
 * and closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

public class TzHomeSaveLianxiEditActivity extends BaseActivity {


    Toolbar toolbarActionbar;
    EditText savelianxieditPhoneTv;
    TextView savelianxieditTongxunTv;
    EditText savelianxieditNameTv;
    Button savelianxieditSaveBtn;

    private String emergencymobile, emergencycontact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_savelianxiedit);

        initView();

        // The toolbar arrow goes through onBackPressed, so it gets the same unsaved-changes check
        // as the system back key.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TzHomeSaveLianxiEditActivity.this.onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Leaves at once when nothing was stored (a new contact) or when both inputs still equal
        // the stored values. For example, a stored "13800000000" with the name untouched leaves
        // directly, but changing one digit shows the dialog.
        if (TextUtils.isEmpty(emergencymobile)//新增
                || (emergencymobile.equals(savelianxieditPhoneTv.getText().toString())
                && emergencycontact.equals(savelianxieditNameTv.getText().toString()))) {
            super.onBackPressed();
        } else {//修改过
            AlarmDialog dialog = new AlarmDialog(this, 1, new IRespCallBack() {
                @Override
                public boolean callback(int flag, Object... t) {
                    // Only flag 0 from the dialog closes the screen; any other flag leaves the
                    // edit open.
                    if (flag == 0) {
                        finish();
                    }
                    return true;
                }
            }, "", "您是否要放弃本次编辑？");
            dialog.setStr_cancelbtn("否");
            dialog.setStr_okbtn("是");
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        emergencymobile = CaiboSetting.getStringAttr(this, "emergencymobile", "");
        emergencycontact = CaiboSetting.getStringAttr(this, "emergencycontact", "");
        // An empty stored number means no contact exists yet, so the title switches to the add
        // wording.
        if (TextUtils.isEmpty(emergencymobile)) {
            setTitle("新增紧急联系人");

        }
        savelianxieditPhoneTv.setText(emergencymobile);
        savelianxieditNameTv.setText(emergencycontact);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.savelianxiedit_tongxun_tv://通讯录
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // onActivityResult checks request code 0 to recognise the picker's reply.
                startActivityForResult(intent, 0);
                break;
            case R.id.savelianxiedit_save_btn:
                // Empty input is checked first so it gets its own message, and
                // StringUtil.verifyPhone then judges the format. Only input that passes both
                // reaches saveLianxi, with the name first and the phone second.
                if (TextUtils.isEmpty(savelianxieditPhoneTv.getText().toString())) {
                    showToast("请输入11位中国大陆手机号码。");
                } else if (!StringUtil.verifyPhone(savelianxieditPhoneTv.getText().toString())) {
                    showToast("手机号码格式错误，请重新输入。");
                } else {
                    saveLianxi(savelianxieditNameTv.getText().toString(), savelianxieditPhoneTv.getText().toString());
                }
                break;
        }
    }


    //紧急联系人
    public void saveLianxi(String emercontact, String phone) {

        // Settings are written only after the server answers with code "0000". Any other code does
        // nothing here and leaves the inputs and stored values as they were. Failures of the call
        // go to ErrorAction.
        bindObservable(mAppClient.updateEmergencyContacts(emercontact, phone), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                if (data.getCode().equals("0000")) {
                    showToast("设置成功!");
                    CaiboSetting.setStringAttr(TzHomeSaveLianxiEditActivity.this, "emergencymobile", phone);
                    CaiboSetting.setStringAttr(TzHomeSaveLianxiEditActivity.this, "emergencycontact", emercontact);
                    finish();
                }
            }
        }, new ErrorAction(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 判断用户是否操作成功，有数据的时候再执行操作
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // 获取通讯录信息
            if (data == null) {
                return;
            }

            // A null result from getPhoneContacts leaves both inputs untouched.
            String[] cons = getPhoneContacts(data.getData());
            if (cons == null) {
                return;
            }
            // A missing name or number becomes an empty string, so picking a contact with no phone
            // clears the phone input.
            savelianxieditNameTv.setText(cons[0] == null ? "" : cons[0]);
            savelianxieditPhoneTv.setText(cons[1] == null ? "" : cons[1]);

        }
    }


    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // The first row of the picked contact's URI gives the name and the _ID used in the
            // next query.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            // Numbers are kept in the Phone data table keyed by CONTACT_ID, so a second query by
            // that id is needed. With several numbers only the first returned row is used, and
            // with none contact[1] stays null.
            Cursor phone = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId,
                    null, null);
            if (phone != null && phone.moveToFirst()) {
                contact[1] = phone.getString(phone
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            if (phone != null) {
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }

}
