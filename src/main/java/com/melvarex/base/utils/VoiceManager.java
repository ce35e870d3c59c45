/*
 * Records microphone audio as AMR-NB with pause and resume, and plays an audio file back,
 * reporting progress to listeners. Each start or resume opens a fresh MediaRecorder that writes
 * its own segment file. Each pause or stop closes that recorder and adds the segment's elapsed
 * time to a running total. On stop the segments are joined into one file, later ones without their
 * header, and the total is reported in seconds. Playback uses one MediaPlayer at a time, and two
 * Runnables posted every 100 ms to a main-looper Handler report recording time and level, and play
 * position.
 */
package com.melvarex.base.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Records voice as AMR with pause and resume, and plays a recording back. A paused recording is
 * kept as separate segments that are joined into one file when it stops.
 */
public class VoiceManager {

    /**
     * Bytes skipped at the start of every segment after the first, so the joined file keeps only
     * the first segment's header.
     */
    private static final int AMR_HEADER_LENGTH = 6;
    private static final int TICK_MILLIS = 100;

    /**
     * One shared instance, created on the first getInstance call.
     */
    private static VoiceManager sInstance;

    /**
     * Ticks run on the main looper, so the tick callbacks arrive on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private VoicePlayCallBack mPlayCallBack;
    private VoiceRecordCallBack mRecordCallBack;

    private MediaRecorder mRecorder;
    private String mSaveDir;
    /**
     * Segment files of the current recording, in recording order; cleared by each
     * startVoiceRecord.
     */
    private final List<File> mSegments = new ArrayList<>();
    /**
     * mRecording is true from start until stop or a failed resume; mPaused has meaning only while
     * mRecording is true.
     */
    private boolean mRecording;
    private boolean mPaused;
    /**
     * Holds the time of closed segments only; the live segment's share is added from
     * mSegmentStart, in the tick and in stopSegment.
     */
    private long mRecordedMillis;
    private long mSegmentStart;

    private MediaPlayer mPlayer;

    protected VoiceManager() {
    }

    public static VoiceManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VoiceManager();
        }
        return sInstance;
    }

    public void setVoiceRecordListener(VoiceRecordCallBack callBack) {
        mRecordCallBack = callBack;
    }

    public void setVoicePlayListener(VoicePlayCallBack callBack) {
        mPlayCallBack = callBack;
    }

    /**
     * Starts a new recording in the directory savePath.
     */
    public void startVoiceRecord(String savePath) {
        // A running recording is closed first, so its recorder is released before the segment list
        // is cleared.
        if (mRecording && !mPaused) {
            stopSegment();
        }
        mSaveDir = savePath;
        new File(savePath).mkdirs();
        mSegments.clear();
        mRecordedMillis = 0;
        mRecording = true;
        mPaused = false;
        resumeRecord();
    }

    /**
     * Toggles the recording state and does nothing when not recording. Resuming opens a new
     * segment. Pausing closes the current one and reports the total so far, e.g. 75 000 ms as
     * "00:01:15".
     */
    public void pauseOrStartVoiceRecord() {
        if (!mRecording) {
            return;
        }
        if (mPaused) {
            mPaused = false;
            resumeRecord();
        } else {
            mPaused = true;
            stopSegment();
            // Drops the queued tick; the tick would also end on its own, because mPaused is now
            // set.
            mHandler.removeCallbacks(mRecordTick);
            if (mRecordCallBack != null) {
                mRecordCallBack.recPause(formatTime(mRecordedMillis / 1000));
            }
        }
    }

    /**
     * Ends the recording and reports its length in seconds and the joined file.
     */
    public void stopVoiceRecord() {
        if (!mRecording) {
            return;
        }
        // A paused recording has no open segment, and its time is already in mRecordedMillis.
        if (!mPaused) {
            stopSegment();
        }
        mRecording = false;
        mPaused = false;
        mHandler.removeCallbacks(mRecordTick);
        // joinSegments returns null only when no segment was ever started, and then no recFinish
        // is sent.
        File file = joinSegments();
        long seconds = mRecordedMillis / 1000;
        if (mRecordCallBack != null && file != null) {
            mRecordCallBack.recFinish(seconds, formatTime(seconds), file.getAbsolutePath());
        }
    }

    private void resumeRecord() {
        // Each segment is named by the current time in ms, inside the directory given to
        // startVoiceRecord.
        File segment = new File(mSaveDir, System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setOutputFile(segment.getAbsolutePath());
        // On a prepare or start failure the recorder is released and the whole recording is marked
        // stopped, so a failed resume after a pause also ends it. Segments already written stay in
        // mSegments.
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
            mRecording = false;
            if (mRecordCallBack != null) {
                mRecordCallBack.recStart(false);
            }
            return;
        }
        // A segment is listed and timed only after its recorder has started.
        mSegments.add(segment);
        mSegmentStart = SystemClock.elapsedRealtime();
        if (mRecordCallBack != null) {
            mRecordCallBack.recStart(true);
        }
        // Starts the tick chain; each run posts itself again.
        mHandler.post(mRecordTick);
    }

    /**
     * Closes the open segment, if any, and adds its time to the total. E.g. a start at 10 000 ms
     * and a stop at 13 500 ms of elapsedRealtime add 3 500 ms. If stop() throws, the exception is
     * logged and the recorder is still released and its time counted.
     */
    private void stopSegment() {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mRecorder.release();
        mRecorder = null;
        mRecordedMillis += SystemClock.elapsedRealtime() - mSegmentStart;
    }

    /**
     * Later segments are appended without their AMR file header.
     */
    private File joinSegments() {
        if (mSegments.isEmpty()) {
            return null;
        }
        // A single segment is returned as it is, with no copy.
        if (mSegments.size() == 1) {
            return mSegments.get(0);
        }
        File result = new File(mSaveDir, System.currentTimeMillis() + ".amr");
        try (OutputStream out = new FileOutputStream(result)) {
            byte[] buffer = new byte[4096];
            for (int i = 0; i < mSegments.size(); i++) {
                try (InputStream in = new FileInputStream(mSegments.get(i))) {
                    // For each segment after the first, the header is skipped first; if fewer than
                    // 6 bytes could be skipped, that segment is left out.
                    if (i > 0 && in.skip(AMR_HEADER_LENGTH) < AMR_HEADER_LENGTH) {
                        continue;
                    }
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (Exception e) {
            // On any I/O error the first segment is returned and no segment is deleted; the partly
            // written result file stays on disk.
            e.printStackTrace();
            return mSegments.get(0);
        }
        // Segments are deleted only after the joined file has been written completely.
        for (File segment : mSegments) {
            segment.delete();
        }
        return result;
    }

    private final Runnable mRecordTick = new Runnable() {
        @Override
        public void run() {
            // This guard ends the chain once recording stops, pauses or loses its recorder, so a
            // stale post does not post again.
            if (!mRecording || mPaused || mRecorder == null) {
                return;
            }
            // Elapsed time is the closed segments plus the live one.
            long millis = mRecordedMillis + SystemClock.elapsedRealtime() - mSegmentStart;
            if (mRecordCallBack != null) {
                mRecordCallBack.recDoing(millis / 1000, formatTime(millis / 1000));
                int amplitude = mRecorder.getMaxAmplitude();
                // Level in decibels as 20·log10 of the peak amplitude since the last call. E.g.
                // 1000 gives 60 and 32767 gives about 90; 0 and 1 give 0.
                mRecordCallBack.recVoiceGrade(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
            }
            mHandler.postDelayed(this, TICK_MILLIS);
        }
    };

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void startPlay(String path) {
        // Any earlier player is stopped and released first, so only one player exists at a time.
        releasePlayer();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
        } catch (Exception e) {
            // If the source can't be set or prepared, the player is dropped and no callback fires.
            e.printStackTrace();
            releasePlayer();
            return;
        }
        // On completion stopPlay releases the player and reports playFinish.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlay();
            }
        });
        mPlayer.start();
        if (mPlayCallBack != null) {
            // Duration is truncated to whole seconds, e.g. 65 400 ms gives 65, shown as
            // "00:01:05".
            long total = mPlayer.getDuration() / 1000;
            mPlayCallBack.playStart();
            mPlayCallBack.voiceTotalLength(total, formatTime(total));
        }
        mHandler.post(mPlayTick);
    }

    /**
     * Ends playback, if any, and reports it finished.
     */
    public void stopPlay() {
        if (mPlayer == null) {
            return;
        }
        releasePlayer();
        if (mPlayCallBack != null) {
            mPlayCallBack.playFinish();
        }
    }

    private void releasePlayer() {
        // The tick is removed before the release, so it cannot run against a released player.
        mHandler.removeCallbacks(mPlayTick);
        if (mPlayer != null) {
            // stop() throws IllegalStateException in states where stopping is not allowed;
            // catching it lets release still run.
            try {
                mPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mPlayer.release();
            mPlayer = null;
        }
    }

    private final Runnable mPlayTick = new Runnable() {
        @Override
        public void run() {
            // The chain ends once releasePlayer has cleared mPlayer.
            if (mPlayer == null) {
                return;
            }
            if (mPlayCallBack != null) {
                long seconds = mPlayer.getCurrentPosition() / 1000;
                mPlayCallBack.playDoing(seconds, formatTime(seconds));
            }
            mHandler.postDelayed(this, TICK_MILLIS);
        }
    };

    /**
     * Seconds as HH:MM:SS, e.g. 3725 gives "01:02:05"; hours are not capped at 24.
     */
    private static String formatTime(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * recStart(true) follows each successful start or resume, and recStart(false) follows a failed
     * one.
     */
    public interface VoiceRecordCallBack {
        void recStart(boolean isStart);

        void recPause(String curTime);

        void recDoing(long time, String curTime);

        void recVoiceGrade(int voiceGrade);

        void recFinish(long duration, String curTime, String saveFilePath);
    }

    public interface VoicePlayCallBack {
        void voiceTotalLength(long time, String length);

        void playDoing(long time, String curTime);

        void playPause();

        void playStart();

        void playFinish();
    }
}
