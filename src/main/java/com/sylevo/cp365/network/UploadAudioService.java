/*
 * Retrofit interface that uploads a recorded audio file, with its data, sign and encryption
 * fields, as one multipart POST.
 */
package com.sylevo.cp365.network;

import com.sylevo.cp365.caibodata.UploadPicData;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

import rx.Observable;

/**
 * 上传录音文件
 */
public interface UploadAudioService {
    @Multipart
    @POST("/nurseUpload.action")
    Observable<UploadPicData> uploadAudio(
            @Part("myfile") TypedFile myfile,
            @Part("data") String data,
            @Part("sign") String sign,
            @Part("encryption") boolean encryption
    );
}
