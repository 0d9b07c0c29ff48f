/*
 * Holds the date and time picked for an existing service order and sends them to the server
 * through the shared AppClient. Callers set the date and time, then call submit. Success is
 * reported through the optional callback, and failures are handed to an ErrorAction bound to the
 * activity.
 */
package com.sylevo.cp365.ui.viewmodel;

import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;

import rx.functions.Action1;

public class MGPeizhenConfirmViewModel {
    private String serviceDate;//	Y	*****-***-****	预约日期
    private String serviceTime;//	Y	11:00-12:00	服务时间
    private String orderId;//	Y	222222	服务订单ID
    /**
     * Starts with an empty date and a fixed default time string, so submit sends these unless the
     * setters are called first.
     */
    public MGPeizhenConfirmViewModel(String orderId) {
        this.orderId = orderId;
        serviceDate = "";
        serviceTime = "全天";
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * The two trailing empty strings fill the last request arguments. The callback gets RS_NOERROR
     * with null data only on success.
     */
    public void submit(final BaseActivity activity, final IGetDataCallback callback) {
        final AppClient client = AppClient.getInstance();
        client.bindObservable(
                client.updatePeizhenServiceDate(orderId, serviceDate, serviceTime, "", ""),
                activity,
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData result) {
                        if (callback != null) {
                            callback.onGetData(EGetdataResult.RS_NOERROR, null);
                        }
                    }
                }, new ErrorAction(activity)
        );
    }
}
