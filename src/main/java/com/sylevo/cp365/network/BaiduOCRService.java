package com.sylevo.cp365.network;

import com.sylevo.cp365.caibodata.OCRData;

import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.mime.TypedString;

import rx.Observable;

/**
 * 百度图像识别相关接口
 */
public interface BaiduOCRService {

    /**
     * 识别图片
     */
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("/solution/v1/iocr/recognise")
    Observable<TypedString> iocr(
            @Query("access_token") String token,
            @Body OCRData imgData
    );
}
