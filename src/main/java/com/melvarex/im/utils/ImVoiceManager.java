package com.melvarex.im.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records voice messages (AMR files) and plays them back, one at a time, reporting to the
 * registered callbacks on the main thread.
 */
public class ImVoiceManager {
    private static ImVoiceManager sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;
    private String mRecordPath;
    private long mRecordStart;
    private VoicePlayCallBack mPlayCallBack;
    private VoiceRecordCallBack mRecordCallBack;

    public static synchronized ImVoiceManager getInstance(Context context) {
        if (sInstance == null) sInstance = new ImVoiceManager();
        return sInstance;
    }

    public void setVoicePlayListener(VoicePlayCallBack callBack) {
        mPlayCallBack = callBack;
    }

    public void setVoiceRecordListener(VoiceRecordCallBack callBack) {
        mRecordCallBack = callBack;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    /**
     * Starts recording into a new file in the folder dirPath.
     */
    public void startVoiceRecord(String dirPath) {
        File dir = new File(dirPath);
        dir.mkdirs();
        mRecordPath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mRecordPath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            mRecorder.release();
            mRecorder = null;
            if (mRecordCallBack != null) mRecordCallBack.recStart(false);
            return;
        }
        mRecordStart = SystemClock.elapsedRealtime();
        if (mRecordCallBack != null) mRecordCallBack.recStart(true);
        mHandler.post(mRecordTick);
    }

    public void stopVoiceRecord() {
        if (mRecorder == null) return;
        mHandler.removeCallbacks(mRecordTick);
        long seconds = (SystemClock.elapsedRealtime() - mRecordStart) / 1000;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            new File(mRecordPath).delete();
        }
        mRecorder.release();
        mRecorder = null;
        if (mRecordCallBack != null) mRecordCallBack.recFinish(seconds, formatTime(seconds), mRecordPath);
    }

    public void startPlay(String filePath) {
        stopPlay();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(filePath);
            mPlayer.prepare();
        } catch (Exception e) {
            mPlayer.release();
            mPlayer = null;
            return;
        }
        long seconds = mPlayer.getDuration() / 1000;
        if (mPlayCallBack != null) mPlayCallBack.voiceTotalLength(seconds, formatTime(seconds));
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlay();
            }
        });
        mPlayer.start();
        if (mPlayCallBack != null) mPlayCallBack.playStart();
        mHandler.post(mPlayTick);
    }

    public void stopPlay() {
        if (mPlayer == null) return;
        mHandler.removeCallbacks(mPlayTick);
        if (mPlayer.isPlaying()) mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
        if (mPlayCallBack != null) mPlayCallBack.playFinish();
    }

    private final Runnable mRecordTick = new Runnable() {
        @Override
        public void run() {
            if (mRecorder == null) return;
            if (mRecordCallBack != null) {
                long seconds = (SystemClock.elapsedRealtime() - mRecordStart) / 1000;
                mRecordCallBack.recDoing(seconds, formatTime(seconds));
                mRecordCallBack.recVoiceGrade((int) (20 * Math.log10(Math.max(1, mRecorder.getMaxAmplitude()))));
            }
            mHandler.postDelayed(this, 100);
        }
    };

    private final Runnable mPlayTick = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null) return;
            if (mPlayCallBack != null) {
                long seconds = mPlayer.getCurrentPosition() / 1000;
                mPlayCallBack.playDoing(seconds, formatTime(seconds));
            }
            mHandler.postDelayed(this, 500);
        }
    };

    private static String formatTime(long seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public interface VoicePlayCallBack {
        void voiceTotalLength(long time, String strTime);

        void playDoing(long time, String strTime);

        void playPause();

        void playStart();

        void playFinish();
    }

    public interface VoiceRecordCallBack {
        void recStart(boolean init);

        void recPause(String str);

        void recDoing(long time, String strTime);

        void recVoiceGrade(int grade);

        void recFinish(long length, String strLength, String path);
    }
}
