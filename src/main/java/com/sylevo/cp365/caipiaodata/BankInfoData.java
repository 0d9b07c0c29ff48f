/*
 * Holds one bank's name, id, phone and two image strings, read from the JSON keys name, id, tel,
 * normal and selected. The one-argument parse creates an instance and fills it through the
 * two-argument one.
 */
package com.sylevo.cp365.caipiaodata;

import org.json.JSONObject;

public class BankInfoData{
    public String bankname;//银行名称
    public String bankphone;//银行客户电话
    public String bankid;  //银行id
    public String resume;  //申请原因
    public String bankimgnormal;
    public String bankimgselected;



    /**
     * Absent keys become null, not empty strings; resume is never set here.
     */
    public static void parsebankInfo(JSONObject jsObject,BankInfoData data){
        if(data != null) {
            data.bankname = jsObject.optString("name",null);
            data.bankid = jsObject.optString("id",null);
            data.bankphone = jsObject.optString("tel",null);
            data.bankimgnormal = jsObject.optString("normal",null);
            data.bankimgselected= jsObject.optString("selected",null);
        }

    }

    public static BankInfoData parsebankInfo(JSONObject jsObject){
        BankInfoData data = new BankInfoData();
        parsebankInfo(jsObject,data);
        return data;
    }
}
