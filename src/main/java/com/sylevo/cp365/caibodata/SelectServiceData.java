package com.sylevo.cp365.caibodata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择职业 data
 */
public class SelectServiceData {
    private String code;
    private String message;

    public boolean isDoctor = false;

    public ArrayList<HashMap<String, String>> doctorTitle;

    /**
     * myData is an instance field, so repeated getData calls write into the same map and return
     * that same map.
     */
    public Map<String, HashMap<String, String>> myData = new HashMap<>();


    /**
     * Parses the "title" entries under "data" into myData, keyed by each entry's code.
     *
     * @return Map<String,HashMap<String,String>>
     */
    public Map<String, HashMap<String, String>> getData(String jsonString) {
        JSONObject object;
        try {
            object = new JSONObject(jsonString);

            // A missing "data" or "title" throws JSONException, so myData is returned as it was.
            JSONObject dataObject = object.getJSONObject("data");
            dataObject.optJSONObject("title");
            JSONArray array = dataObject.getJSONArray("title");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                HashMap<String, String> hashMap = new HashMap<String, String>();

                hashMap.put("code", jsonObject.optString("code"));
                hashMap.put("role_code", jsonObject.optString("role_code"));
                hashMap.put("role_name", jsonObject.optString("role_name"));
                hashMap.put("title_name", jsonObject.optString("title_name"));
                // Each title is kept under its own code.
                myData.put(jsonObject.optString("code"), hashMap);
            }

            dataObject.optJSONArray("other");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myData;

    }

    /**
     * Reads the "title", "other" and "doctor" entries of the given JSON.
     */
    public static void getSelectServiceDataFromJson(String jsonString) {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);

            // Each get call throws JSONException when its key is missing or has the wrong type.
            // That is caught and printed, and the method returns nothing either way.
            jsonObject.getJSONObject("title");

            jsonObject.getJSONArray("other");

            jsonObject.getJSONObject("doctor");


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
