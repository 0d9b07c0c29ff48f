/*
 * Shows a dialog announcing earned coins. showDialog hands a CoinData to showCoinDialog, which
 * opens the dialog_get_coins layout through SignDialog and fills two text views: one with "+"
 * followed by the integral, and one with the message. Any Exception thrown along the way is caught
 * and printed, so it does not reach the caller.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.SignDialog;

/**
 * 获取金币dialog
 */
public class ShowGetCoinsDialog {

    /**
     * 显示获取金币dialog
     */
    public static void showDialog(Context context, CoinData coinData) {
        try {
            showCoinDialog(context, coinData);

        } catch (Exception e) {
            // This also catches a NullPointerException from a null coinData, because
            // showCoinDialog dereferences it on its first line.
            e.printStackTrace();
        }
    }

    private static void showCoinDialog(Context context, CoinData data) {
        // Appending "" turns a null message into the text "null" instead of failing.
        LogUtils.LOGD("coin", data.getMessage() + "");
        // Nothing is shown when integral is null or empty, so the message alone never opens a
        // dialog.
        if (!TextUtils.isEmpty(data.getIntegral())) {
            LogUtils.LOGD("coin", data.getMessage() + "");
            SignDialog signDialog = new SignDialog(context);
            signDialog.showDialog(R.layout.dialog_get_coins, 0, 0);

            TextView tvSignCoin = (TextView) signDialog.findViewById(R.id.tv_sign_coin);
            TextView tvCoinsDetail = (TextView) signDialog.findViewById(R.id.tv_coins_detail);
            // For example, an integral of "10" displays as "+10".
            tvSignCoin.setText("+" + data.getIntegral());
            // A null message is displayed as the text "null".
            tvCoinsDetail.setText(data.getMessage() + "");
        }
    }

    /**
     * Holds the fields of a coin message. Only integral and message are read by this class.
     */
    public static class CoinData {
        private String popupId;
        private String jumpId;
        private String msg_id;
        private String integral;
        private String message;
        private String msg_type;

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getJumpId() {
            return jumpId;
        }

        public void setJumpId(String jumpId) {
            this.jumpId = jumpId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }

        public String getPopupId() {
            return popupId;
        }

        public void setPopupId(String popupId) {
            this.popupId = popupId;
        }
    }
}
