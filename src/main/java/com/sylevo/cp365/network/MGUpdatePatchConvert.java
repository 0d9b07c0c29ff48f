/*
 * Retrofit converter that streams a download response into the app's patch file, reports the size
 * and the progress through optional callbacks, and then loads the patch. Every callback is
 * scheduled on the Android main thread, while the copy itself runs on the thread that calls
 * fromBody. fromBody returns true once the file is written and loadPatch has been called, or false
 * after an IOException, which is handed to the given ErrorAction; toBody uses the same Java
 * serialization as CaiboConverter.
 */
package com.sylevo.cp365.network;

import com.sylevo.cp365.CaiboApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class MGUpdatePatchConvert implements Converter {
    /**
     * Any of these three callbacks may be null, and its notification is then skipped.
     */
    private Action1<Long> mOnGetTotalLength;
    private Action1<Integer> mOnStep;
    private ErrorAction mOnError;

    public MGUpdatePatchConvert(Action1<Long> onGetTotalLength, Action1<Integer> onStep, ErrorAction onError) {
        this.mOnGetTotalLength = onGetTotalLength;
        this.mOnStep = onStep;
        this.mOnError = onError;
    }

    @Override
    public Object fromBody(TypedInput typedInput, Type type) throws ConversionException {
        OutputStream out = null;
        try {
            InputStream is = typedInput.in();
            int curByte;
            int step = 0;

            if (mOnGetTotalLength != null) {
                // Held in a final local so the main-thread Action0 can capture the length the body
                // reports.
                final Long totalLen = typedInput.length();
                AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                    @Override
                    public void call() {
                        mOnGetTotalLength.call(totalLen);
                    }
                });

            }
            // Creating the file and then opening a FileOutputStream on it starts each download
            // from an empty file, overwriting any earlier patch.
            new File(CaiboApp.getInstance().getPatchPath()).createNewFile();
            out = new FileOutputStream(CaiboApp.getInstance().getPatchPath());
            // 每写入10个字节报告一次进度
            while ((curByte = is.read()) != -1) {
                step++;
                out.write(curByte);
                // Progress is posted in chunks: every tenth byte schedules a report of 10, so a
                // 25-byte body posts 10 at byte 10 and 10 at byte 20.
                if ( mOnStep != null && (step % 10 ==0)) {
                    AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                        @Override
                        public void call() {
                            mOnStep.call(10);
                        }
                    });
                }
            }


            // Reports the bytes left after the last full chunk so the steps add up to the byte
            // count: for 25 bytes, 25 % 10 sends a final 5, and for 30 bytes nothing more is sent.
            // lastCount is a final copy because step is a changing local.
            if (mOnStep != null && step % 10 > 0 ) {
                final int lastCount = step;
                AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                    @Override
                    public void call() {
                        mOnStep.call(lastCount%10);
                    }
                });
            }
            out.flush();
            out.close();
            // The stream is closed before loadPatch runs, so the patch file is complete on disk
            // when it is loaded.
            CaiboApp.getInstance().loadPatch();
            return true;
        } catch (final IOException e) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (mOnError != null) {
                AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                    @Override
                    public void call() {
                        mOnError.call(e);
                    }
                });
            }
            // The caller gets false instead of an exception; the failure itself reaches only
            // mOnError.
            return false;
        }
    }

    @Override
    public TypedOutput toBody(Object o) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(bos);
            out.writeObject(o);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot serialize request body", e);
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return new TypedString(new String(bos.toByteArray()));
    }
}
