/*
 * Shows a two-column picker of provinces and their cities, and returns the chosen pair to the
 * caller. createData fills both lists from ChinaCity, using the cities of the first province;
 * onCreate loads them into columns 1 and 2 and registers one listener per column. A province tap
 * stores its index, resets the city index to 0 and reloads column 2 through offsetPosition, while
 * a city tap only stores its index. clickYesTv reads both lists at the stored indexes and finishes
 * with RESULT_OK and "province" and "city" extras.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caipiaodata.ChinaCity;
import com.sylevo.cp365.customview.PickerUI.PickerUI;
import com.sylevo.cp365.customview.PickerUI.PickerUISettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pickaddress.wheel.widget.views.WheelView;

public class ProvinceSelectActivity extends BaseActivity
{

    WheelView              mWvProvince;
    PickerUI               mPickerUI;
    ChinaCity              chinaCity     = new ChinaCity();
    LinearLayout           llTransparent;
    List<String>           mProvinceList = new ArrayList<>();
    List<String>           mCityList     = new ArrayList<>();
    String                 firstColum    = "";
    String                 SecondColum   = "";
    private int            firstColumIndex;
    private int            secondColumIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_province);

        // createData must run before setItems and the get(0) calls below, since both lists start
        // empty and get(0) on an empty list throws.
        createData();


        mPickerUI.setItems(this, mProvinceList, 1);
        mPickerUI.setItems(this, mCityList, 2);

        mPickerUI.setColumn(2);
        mPickerUI.setColorTextCenter(R.color.background_picker);
        mPickerUI.setColorTextNoCenter(R.color.background_picker);
        mPickerUI.setBackgroundColorPanel(R.color.background_picker);
        mPickerUI.setLinesColor(getResources().getColor(R.color.background_picker));
        mPickerUI.setItemsClickables(false); //禁止item点击事件
        mPickerUI.setAutoDismiss(false);  //滑动后，自动dismiss，true:自动消失 false not dismiss
        // These settings, with auto-dismiss off, take effect when setSettings runs below.
        PickerUISettings pickerUISettings = new PickerUISettings.Builder().withAutoDismiss(false).build();
        mPickerUI.slide(0);
        // The default choice is the first province and its first city, which matches the index
        // fields' default value of 0.
        firstColum = mProvinceList.get(0);
        SecondColum = mCityList.get(0);
        mPickerUI.setSettings(pickerUISettings);

        mPickerUI.setOnClickItemPickerUIListener(new PickerUI.PickerUIItemClickListener()
        {
            @Override
            public void onItemClickPickerUI(int which, int position, String displayValue)
            {
                firstColumIndex = position;
                firstColum = displayValue;
                // The city index is reset before offsetPosition because the new province may have
                // fewer cities than the old index allows.
                secondColumIndex = 0;
                offsetPosition(firstColumIndex);
            }
        }, new PickerUI.PickerUIItemClickListener()
        {
            @Override
            public void onItemClickPickerUI(int which, int position, String displayValue)
            {
                // Only the index is used on confirm; SecondColum holds the text but clickYesTv
                // never reads it.
                secondColumIndex = position;
                SecondColum = displayValue;
            }
        }, null);
    }

    public void getData()
    {
    }

    public void clickYesTv()
    {
        Intent intent = new Intent();
        Bundle data = new Bundle();
        // The values come from the lists, not from the column strings; mCityList is the list of
        // the province last passed to offsetPosition, or province 0.
        String province = mProvinceList.get(firstColumIndex);
        String ShiName = mCityList.get(secondColumIndex);
        data.putString("province", province);
        data.putString("city", ShiName);
        intent.putExtras(data);
        setResult(RESULT_OK, intent);
        finish();
    }


    public void createData()
    {
        // Arrays.asList returns a fixed-size view of the array, replacing the empty ArrayLists the
        // fields started with.
        mProvinceList = Arrays.asList(chinaCity.getProvince());
        mCityList = Arrays.asList(chinaCity.getShi(0));
    }

    // 切换省份后刷新第二列的城市列表
    public void offsetPosition(int i)
    {
        // The whole city list is replaced, so secondColumIndex must be valid for the new list; the
        // caller sets it to 0.
        mCityList = Arrays.asList(chinaCity.getShi(i));
        mPickerUI.setItems(this, mCityList, 2);
        // With secondColumIndex at 0, this highlights adapter position 2 and scrolls to position
        // 2, while setSelection below uses row 0.
        mPickerUI.mPickerUIListView2.getPickerUIAdapter().handleSelectEvent(secondColumIndex + 2);
        mPickerUI.mPickerUIListView2.smoothScrollToPosition(secondColumIndex + 2);
        mPickerUI.mPickerUIListView2.setSelection(secondColumIndex);
        // This keeps SecondColum in step with the reloaded list, so it names the first city of the
        // new province.
        SecondColum = mCityList.get(secondColumIndex);
    }

}
