package com.sylevo.cp365.util;

import android.app.Activity;

import com.sylevo.cp365.BuildConfig;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.MGUpdatePatchConvert;

import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 补丁检查：向服务器请求当前版本的补丁，有则由 MGUpdatePatchConvert 写入补丁路径并加载。
 * The server answers POST /getPatch.action (versionName, as every action is posted) with the
 * patch file, or with an HTTP error when there is none; "none" and network failures are only
 * logged, since this runs silently at start.
 */
public class MGPatchDownloadUtil {

    private static final String TAG = LogUtils.makeLogTag(MGPatchDownloadUtil.class);

    interface PatchService {
        @FormUrlEncoded
        @POST("/getPatch.action")
        Observable<Boolean> getPatch(@Field("versionName") String versionName);
    }

    private final Activity mActivity;

    public MGPatchDownloadUtil(Activity activity) {
        mActivity = activity;
    }

    public void checkPatch() {
        PatchService service = new RestAdapter.Builder()
                .setEndpoint(AppClient.getInstance().getServerConfig())
                .setConverter(new MGUpdatePatchConvert(null, null, new ErrorAction(mActivity)))
                .build()
                .create(PatchService.class);
        service.getPatch(BuildConfig.VERSION_NAME)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean loaded) {
                        LogUtils.LOGD(TAG, "patch loaded: " + loaded);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.LOGD(TAG, "no patch: " + throwable.getMessage());
                    }
                });
    }
}
