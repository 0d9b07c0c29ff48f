/*
 * Bound service that plays remote audio with one MediaPlayer and records from the microphone in
 * one-minute AMR segments, reporting progress through AudioRecorderStatusListener. Clients reach
 * the instance through MyBinder. initRecorder configures a recorder, sets its output to the path
 * from CaiboApp, resets the seconds counter and starts it. A one-second mRecorderTimer on mHandler
 * then reports each tick, rolls segments or stops. While isAudioRecording is true, an indicator
 * view can be shown either as a TYPE_TOAST window, through reShowView, or inside an activity's
 * content FrameLayout, through attach and detach.
 */
package com.sylevo.cp365.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;

import java.lang.ref.WeakReference;

public class AudioService extends Service implements MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {

    public final IBinder binder = new MyBinder();

    public class MyBinder extends Binder {
        public AudioService getService() {
            return AudioService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private Activity mActivity;
    private MediaRecorder mMediaRecorder;
    private String mAudioPath = "";
    /**
     * Length of one recording segment, in seconds.
     */
    private static long MAX_AUDIO_TIME = 60;
    /**
     * Seconds in the current segment. initRecorder resets it, so every time passed to the listener
     * is per segment.
     */
    private long mCurrrentAudioTime = 0;

    /**
     * Number of segments before recording stops. It is parsed with Integer.parseInt at each
     * segment end, so a non-numeric value throws NumberFormatException there.
     */
    private String recordNoticeTime = "15";
    /**
     * Count of completed segments. Only stopRecorder resets it, so it carries across the restarts
     * inside the timer.
     */
    private long mRecordFileTimes = 0;
    /**
     * Created when the service is constructed, on the main thread, so timer ticks and listener
     * calls run on the main thread.
     */
    private Handler mHandler = new Handler();


    public MediaPlayer mediaPlayer;

    /**
     * A second call while playing pauses. When a paused player is reused, setDataSource throws
     * from the paused state and the catch only logs it, so start() then resumes from the paused
     * position.
     */
    public void playOrPause(String audioUrl, Activity activity) {
        mActivity = activity;
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            try {
                // URLs without the fixed prefix are treated as paths and get the prefix added.
                if (!audioUrl.startsWith("https://files.example"))
                    audioUrl = "https://files.example" + audioUrl;
                mediaPlayer.setDataSource(audioUrl);
                mediaPlayer.prepare();
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        // Releasing on completion nulls mediaPlayer, so the next call creates a
                        // new player.
                        release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                release();
            }
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private AudioRecorderStatusListener mRecordStatusListener;

    public void initRecorder(AudioRecorderStatusListener listener, String time) {
        // An empty or null time keeps the previous segment count.
        if (!TextUtils.isEmpty(time)) recordNoticeTime = time;
        mRecordStatusListener = listener;
        mMediaRecorder = new MediaRecorder();
        // MediaRecorder needs the audio source, then the output format, then the encoder. The
        // output file is set after the format and before prepare.
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // 8 kHz mono AMR-NB at 4000 bps.
        mMediaRecorder.setAudioEncodingBitRate(4000);
        mMediaRecorder.setAudioSamplingRate(8000);
        mMediaRecorder.setAudioChannels(1);

        setOutPutFile();
        mCurrrentAudioTime = 0;
        startRecorder();
    }

    private void setOutPutFile() {
        mAudioPath = CaiboApp.getInstance().getMyAudioRecordFilePath();
        mMediaRecorder.setOutputFile(mAudioPath);
    }

    private boolean isAudioRecording = false;

    public void startRecorder() {
        // The flag is set before prepare so that the catch can clear it again on failure.
        isAudioRecording = true;
        try {
            if (mRecordStatusListener != null) mRecordStatusListener.onStartRecord();
            if (mMediaRecorder == null) return;
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            mMediaRecorder.setOnErrorListener(this);
            mMediaRecorder.setOnInfoListener(this);

            startTimer();
        } catch (Exception e) {
            // On failure the recorder is released and the listener gets onCancelRecorder instead
            // of onStopRecorder.
            isAudioRecording = false;
            releaseRecorder();
            if (mRecordStatusListener != null) mRecordStatusListener.onCancelRecorder();
        }
    }

    public void stopRecorder() {
        isAudioRecording = false;
        mRecordFileTimes = 0;
        releaseRecorder();
        if (mRecordStatusListener != null) {
            // Reports the path and the seconds of the last segment only.
            mRecordStatusListener.onStopRecorder(mAudioPath, mCurrrentAudioTime);
        }
    }

    public void releaseRecorder() {
        if (mMediaRecorder != null) {
            try {
                // The pending tick is removed first so that no timer run touches a released
                // recorder.
                mHandler.removeCallbacks(mRecorderTimer);
                try {
                    // stop() throws RuntimeException when no valid audio was captured, for example
                    // right after start. Swallowing it lets reset and release still run.
                    mMediaRecorder.stop();
                } catch (RuntimeException e) {
                }
                mMediaRecorder.reset();
                mMediaRecorder.release();
                // Nulling marks the recorder released, so a repeat call does nothing.
                mMediaRecorder = null;
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {

    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {

    }

    /**
     * Runs once a second. When the count reaches MAX_AUDIO_TIME (60), the segment ends. After
     * recordNoticeTime segments recording stops: for "15" that is 15 × 60 = 900 ticks. Otherwise
     * the segment is reported and a new recorder starts. mRecordFileTimes is reset when recording
     * stops. With no
     * listener the timer is not rescheduled, so ticking stops.
     */
    private Runnable mRecorderTimer = new Runnable() {
        @Override
        public void run() {
            mCurrrentAudioTime++;
            if (mRecordStatusListener != null) {
                if (mCurrrentAudioTime == MAX_AUDIO_TIME) {
                    mRecordFileTimes++;
                    if (mRecordFileTimes >= Integer.parseInt(recordNoticeTime)) {
                        // The final segment is reported through onStopRecorder, not
                        // onRecorderTimeOut.
                        stopRecorder();
                    } else {
                        // Releasing before notifying finalizes the segment file before the
                        // listener receives its path.
                        releaseRecorder();
                        mRecordStatusListener.onRecorderTimeOut(mAudioPath, mCurrrentAudioTime);
                        // Restarts with the same listener and count. This resets the counter to 0
                        // and schedules the next tick through startRecorder.
                        initRecorder(mRecordStatusListener, recordNoticeTime);
                    }
                } else {
                    mRecordStatusListener.onRecording(mCurrrentAudioTime);
                    startTimer();
                }
            }
        }
    };

    public void reShowView(Activity ac) {
        if (isAudioRecording) {
            createFloatView(ac);
        }

    }

    private void startTimer() {
        // A one-shot delay. Each tick reschedules itself or is rescheduled by a restart.
        mHandler.postDelayed(mRecorderTimer, 1000);
    }

    public interface AudioRecorderStatusListener {
        public void onStartRecord();

        public void onRecording(long recordTime);

        public void onStopRecorder(String audioAddress, long recordTime);

        public void onCancelRecorder();

        public void onRecorderTimeOut(String audioAddress, long recordTime);
    }

    public void setAudioRecording(boolean isAudioRecording) {
        this.isAudioRecording = isAudioRecording;
    }


    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private RelativeLayout mFloatLayout;
    private ImageView mFloatView;
    private WeakReference<FrameLayout> mContainer;

    private void createFloatView(Activity ac) {
        removeFlowView();
        mActivity = ac;
        // The type passed to the constructor is replaced by TYPE_TOAST below.
        wmParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        wmParams.format = PixelFormat.RGBA_8888;

        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;


        wmParams.gravity = Gravity.RIGHT | Gravity.TOP;

        wmParams.x = 0;
        // Pixel offset from the top-right corner.
        wmParams.y = 152;

        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        LayoutInflater inflater = LayoutInflater.from(getApplication());
        mFloatLayout = (RelativeLayout) inflater.inflate(R.layout.alert_window_menu, null);
        if (mFloatLayout.getParent() == null) {
            mWindowManager.addView(mFloatLayout, wmParams);
        }

    }

    public void removeFlowView() {
        // A view added through WindowManager has a non-ViewGroup parent, so only that case is
        // removed here. A view inside an activity's content FrameLayout has a ViewGroup parent and
        // is left to detach.
        if (mFloatLayout != null && mFloatLayout.getParent() != null && !(mFloatLayout.getParent() instanceof ViewGroup)) {
            if (mWindowManager == null) {
                mWindowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            }
            mWindowManager.removeView(mFloatLayout);
            mFloatLayout = null;
        }
    }

    /**
     * With no container or no view, only the container is remembered. The view is taken out of the
     * previously held container before being added to the new one.
     */
    private void attach(FrameLayout container) {
        if (container == null || mFloatLayout == null) {
            mContainer = new WeakReference<FrameLayout>(container);
            return;
        }
        if (mFloatLayout.getParent() == container) {
            return;
        }
        if (mFloatLayout != null && getContainer() != null && mFloatLayout.getParent() == getContainer()) {
            getContainer().removeView(mFloatLayout);
        }
        mContainer = new WeakReference<FrameLayout>(container);
        getContainer().addView(mFloatLayout);
    }

    public void attach(Activity ac) {
        Log.e("audioService", "isAudioRecording =" + isAudioRecording);
        // The indicator is inflated and attached only while recording.
        if (isAudioRecording) {
            ensureFloatingView();
            attach(getActivityRoot(ac));
        }
    }

    public void detach(Activity ac) {
        detach(getActivityRoot(ac));
    }

    public void detach(FrameLayout container) {
        try {
            Log.e("audioService", "detach mFloatLayout != null" + (mFloatLayout != null) + "container!= null" + (container != null));
            if (mFloatLayout != null && container != null) {
                // ViewGroup.removeView does nothing when the view is not a child of this
                // container.
                container.removeView(mFloatLayout);
            }
            // The stored container is cleared only when it is this one, so detaching another
            // activity keeps the current reference.
            if (getContainer() == container) {
                mContainer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void ensureFloatingView() {
        // Synchronizing on the service lets concurrent callers inflate at most one view.
        synchronized (this) {
            if (mFloatLayout != null) {
                return;
            }
            LayoutInflater mLayoutInflater = LayoutInflater.from(getApplication());
            mFloatLayout = (RelativeLayout) mLayoutInflater.inflate(R.layout.alert_window_menu, null);
        }
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (null == activity) {
            return null;
        }
        try {
            // android.R.id.content is the FrameLayout that holds the activity's content view. A
            // failed lookup or cast returns null.
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private FrameLayout getContainer() {
        if (mContainer == null) {
            return null;
        }
        // The weak reference keeps the service from holding an activity's view tree alive, so this
        // may return null after collection.
        return mContainer.get();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFloatLayout != null) {
            removeFlowView();
        }
    }

}
