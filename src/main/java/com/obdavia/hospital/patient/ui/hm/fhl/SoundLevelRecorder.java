/*
 * Samples the microphone as 8 kHz mono 16-bit PCM on a background thread and turns each buffer
 * into a whole-decibel figure for a listener. It also posts to a UI handler: 0 for each reading
 * above 73 and 3 when the microphone fails to start. One shared instance lives until release
 * clears it. The listener must be set before startRecording. A run ends on stopRecording, or after
 * enough quiet readings that follow a loud one.
 */
package com.obdavia.hospital.patient.ui.hm.fhl;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

public class SoundLevelRecorder extends RecorderBase {
    private static SoundLevelRecorder instance;
    /**
     * Smallest buffer the platform accepts for this format; the same figure is used as the sample
     * count of every read.
     */
    final static int bufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_DEFAULT,
            AudioFormat.ENCODING_PCM_16BIT);
    AudioRecord recorder;
    boolean recording;
    private DecibelListener listener;
    private Handler handler;

    private SoundLevelRecorder(Handler handler) {
        super();
        this.handler = handler;
        recording = false;
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000, AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    /**
     * Only the handler passed on the first call after creation or release is kept; later calls
     * return the existing recorder unchanged.
     */
    public static SoundLevelRecorder getInstance(Handler handler) {
        if (instance == null) {
            synchronized (SoundLevelRecorder.class) {
                if (instance == null) {
                    instance = new SoundLevelRecorder(handler);
                }
            }
        }
        return instance;
    }
    // 用于判定过程是否刚刚开始
    private boolean loud;
    // 用于判定过程是否结束
    private int quietCount;
    /**
     * The flags reset even when a run is already going, so a repeated call restarts the loud/quiet
     * tracking without starting a second thread.
     */
    public void startRecording() {
        loud = false;
        quietCount = 0;
        if (recording){
            return;
        }
        if (null == recorder){
            return;
        }
        recording = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    recorder.startRecording();
                } catch (Exception e) { // 用户未配置录音权限
                    handler.sendEmptyMessage(3);
                }
                short[] buffer = new short[bufferSize];
                while (recording) {
                    int bufferReadResult = recorder.read(buffer, 0, bufferSize);
                    long sum = 0;
                    for (int i = 0; i < buffer.length; i++) {
                        sum += buffer[i] * buffer[i];
                    }
                    // Mean square of the samples turned into decibels: if every sample is 1000,
                    // the mean is 1,000,000 and 10·log10 gives 60.
                    double amplitude = (double) sum / bufferReadResult;
                    double decibel = 10.0D * Math.log10(amplitude);
                    int db = (int)decibel;
                    listener.onDecibelChanged(db);
                    // After a loud reading, the fourth reading below 55 ends the run; quietCount
                    // is not cleared by later loud readings, so quiet readings add up across gaps.
                    if (loud && decibel < 55){
                        quietCount ++;
                        if (quietCount > 3){
                            recording = false;
                            break;
                        }
                    }
                    if (decibel > 73) {
                        handler.sendEmptyMessage(0);
                        loud = true;
                    }
                    // Spaces readings by waiting on the shared lock for up to 100 ms.
                    synchronized (lock) {
                        try {
                            lock.wait(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Skips stop when release has already cleared the recorder.
                if (recorder != null) {
                    try {
                        recorder.stop();
                    } catch (Exception e) { // 用户未配置录音权限
                    }
                }
            }
        }).start();
    }

    public void stopRecording() {
        recording = false;
    }

    public void release() {
        if (recorder != null){
            recorder.release();
            recorder = null;
        }

        // Clearing the instance lets the next getInstance build a fresh recorder bound to a new
        // handler.
        instance = null;
    }

    public void setListener(DecibelListener listener) {
        this.listener = listener;
    }

    public interface DecibelListener {
        void onDecibelChanged(int decibel);
    }
}
