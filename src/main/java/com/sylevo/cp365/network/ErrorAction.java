/*
 * RxJava error callback that turns a failed request's Throwable into a log line, a toast or a
 * logout, depending on its class. The branches are tried in order and only the first matching
 * instanceof check runs; anything unmatched falls to the last branch and toasts its message. The
 * Context given at construction is used for every toast and string lookup, so it must stay usable
 * for as long as the callback can fire.
 */
package com.sylevo.cp365.network;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ResultData;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.UserNoExitErrorThrowable;
import com.sylevo.cp365.service.apn.LogUtil;
import com.sylevo.cp365.util.LogUtils;

import rx.functions.Action1;

public class ErrorAction implements Action1<Throwable> {
    public static final String TAG = LogUtil.makeLogTag(ErrorAction.class);
    Context context;

    public ErrorAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Throwable throwable) {
        if (throwable instanceof ParseThrowable) {
            LogUtils.LOGD(TAG, context.getString(R.string.parseerror));
            try {
                Gson gson = new Gson();
                // The parse error's message is read as a JSON ResultData; its message is toasted
                // only when it is non-empty and the code is anything other than 0000, and any
                // exception here, including one from a missing field, is caught and printed.
                ResultData data = gson.fromJson(throwable.getMessage(), ResultData.class);
                if(data.getMessage().length()>0 && !data.getCode().equals("0000")){
                    Toast.makeText(context, data.getMessage(), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(throwable instanceof SecurityThrowable){
            // Logs the user out before anything is shown, and the toast is skipped when the
            // message is empty.
            CaiboApp.getInstance().doMGLogout();
            if(throwable.getMessage().length()>0) {
                Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (throwable instanceof NetErrorThrowable) {
            Toast.makeText(context, context.getString(R.string.neterror), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ServerErrorThrowable) {
            Toast.makeText(context, R.string.servererror, Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ConversionThrowable) {
            Toast.makeText(context, context.getString(R.string.conversionerror), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof UserNoExitErrorThrowable){
            // This case shows nothing to the user and only prints the stack trace.
            throwable.printStackTrace();
        } else if(throwable instanceof ServiceErrorThrowable) {
            // Service errors and the fallback branch both toast the throwable's own message.
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
