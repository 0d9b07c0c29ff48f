/*
 * Records microphone audio to a new AMR file and reports progress in whole seconds through an
 * AudioRecorderStatusListener. startRecorder builds the MediaRecorder on demand, starts it and
 * schedules a one-second Handler tick. Each tick increments the elapsed count and reschedules
 * itself until the count reaches the limit. stopRecorder, cancelRecorder and the timeout all go
 * through releaseRecorder, which cancels the pending tick and frees the recorder; cancelling also
 * deletes the file. Because the recorder field is nulled on release, the next start creates a
 * fresh recorder and a fresh file path.
 */
package com.sylevo.cp365.util.VphoneUtil;

import android.media.MediaRecorder;
import android.os.Handler;

/*
* 录音管理器
*/
public class AudioRecorderManager implements MediaRecorder.OnInfoListener,MediaRecorder.OnErrorListener{
    private MediaRecorder mMediaRecorder;

    //录音最长时间控制  默认1分钟
    private static long MAX_AUDIO_TIME = 60;

    //当前录制的时间
    private long mCurrrentAudioTime = 0;

    // 保存文件的路径
    private String mAudioPath = "";

    /**
     * Bound to the Looper of the thread that constructs the manager, so ticks and listener
     * callbacks run on that thread.
     */
    private Handler mHandler = new Handler();

    private AudioRecorderStatusListener mRecordStatusListener;

    // 计时器
    private Runnable mRecorderTimer = new Runnable() {
        @Override
        public void run() {
            mCurrrentAudioTime ++;
            // Without a listener the tick returns before rescheduling, so counting stops after the
            // first second.
            if (null == mRecordStatusListener){
                return;
            }
            if (mCurrrentAudioTime == MAX_AUDIO_TIME){
                // Release runs before the callbacks, so the file is already closed when the
                // listener receives its path.
                releaseRecorder();
                mRecordStatusListener.onRecording(mCurrrentAudioTime);
                mRecordStatusListener.onRecorderTimeOut(mAudioPath, mCurrrentAudioTime);
            }else{
                mRecordStatusListener.onRecording(mCurrrentAudioTime);
                startTimer();
            }
        }
    };

    /**
     * 录音录制状态监听接口
     */
    public interface AudioRecorderStatusListener{
        /**
         * 开始录音
         */
        void onStartRecord();
        /**
         * 录音过程中的回调
         * @param duration	当前的录制的时间单位S
         */
        void onRecording(long duration);
        /**
         * 录制停止时的回调
         * @param path	录制后保存的文件路径
         * @param duration	录制的时间
         */
        void onStopRecorder(String path, long duration);
        /**
         * 录音计数达到最长时间回调
         * @param path
         * @param duration
         */
        void onRecorderTimeOut(String path,long duration);
        /**
         * 取消当前的录音
         */
        void onCancelRecorder();
    }

    public AudioRecorderManager(AudioRecorderStatusListener listener){
        this.mRecordStatusListener = listener;
    }

    /**
     * Creates and configures a recorder if none exists, which also picks a new output path and
     * resets the elapsed time.
     */
    public MediaRecorder getmMediaRecorder() {
        if (mMediaRecorder == null){
            initRecorder();
        }
        return mMediaRecorder;
    }

    private void initRecorder() {
        mMediaRecorder = new MediaRecorder();
        // MediaRecorder requires the source before the output format and the format before the
        // encoder; the result is AMR narrowband, 8000 Hz, mono.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mMediaRecorder.setAudioEncodingBitRate(4000);
        mMediaRecorder.setAudioSamplingRate(8000);
        mMediaRecorder.setAudioChannels(1);

        // A new path is taken on every init, so mAudioPath names the file of the current or most
        // recent recording.
        mAudioPath = IOUtils.getAudioRecordFilePath();
        mMediaRecorder.setOutputFile(mAudioPath);

        //获取录音的最大振幅值
        mMediaRecorder.getMaxAmplitude();

        mCurrrentAudioTime = 0;
    }


    public void startRecorder(){
        // onStartRecord fires before prepare. Any exception from prepare or start cancels the
        // recording, releasing the recorder, and the timer is not started.
        try{
            if (null != mRecordStatusListener){
                mRecordStatusListener.onStartRecord();
            }
            if (null == mMediaRecorder){
                initRecorder();
            }
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            mMediaRecorder.setOnErrorListener(this);
            mMediaRecorder.setOnInfoListener(this);
            startTimer();
        }catch (Exception e){
            cancelRecorder();
        }
    }

    /**
     * Reports the seconds counted by the timer, not the exact length of the file.
     */
    public void stopRecorder(){
        releaseRecorder();
        if (null != mRecordStatusListener){
            mRecordStatusListener.onStopRecorder(mAudioPath, mCurrrentAudioTime);
        }
    }


    /**
     * 释放录音机
     */
    public void releaseRecorder(){
        // 停止计时
        mHandler.removeCallbacks(mRecorderTimer);
        if (null != mMediaRecorder){
            try {
                // stop throws when no valid audio was captured, for example right after start; the
                // exception is ignored so that reset and release still run.
                mMediaRecorder.stop();
            }catch (Exception e){
            }
            mMediaRecorder.reset();
            mMediaRecorder.release();
            // Nulling makes the next startRecorder or getmMediaRecorder build a new recorder.
            mMediaRecorder = null;
        }
    }

    /**
     * 取消当前的录制，并且删除对应的VOICE文件
     */
    public void cancelRecorder(){
        releaseRecorder();
        // Deletes the file at the path of the most recently initialized recorder.
        IOUtils.deleteFile(mAudioPath);
        if (null != mRecordStatusListener){
            mRecordStatusListener.onCancelRecorder();
        }
    }

    /**
     * 启动定时器的任务
     */
    private void startTimer(){
        // One-shot delay; the runnable reposts itself to repeat.
        mHandler.postDelayed(mRecorderTimer, 1000);
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {

    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {

    }
}
