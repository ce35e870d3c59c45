/*
 * Builds one second of a sine wave at the given frequency and streams it through an AudioTrack on
 * its own thread, once or repeated with silence between. play() first stops any earlier thread.
 * stop() clears a volatile flag and interrupts the thread, which checks both between 4096-sample
 * writes and before sleeping, then stops and releases its track.
 */
package com.melvarex.base.voice;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays a pure sine tone on a background thread until stop().
 */
public class SinVoicePlayer {

    private static final int SAMPLE_RATE = 44100;

    /**
     * Written by play and stop, and read by the playing thread; volatile makes the thread see the
     * change.
     */
    private volatile boolean mPlaying;
    private Thread mThread;

    /**
     * Plays frequency Hz in one-second tones: once, or with repeat until stop(), with
     * muteInterval milliseconds of silence between them.
     */
    public synchronized void play(final int frequency, final boolean repeat, final int muteInterval) {
        stop();
        mPlaying = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // One second of 16-bit samples, where sample i is sin(2π·f·i/44100)·32767; at 1000
                // Hz that is 1000 full cycles.
                short[] tone = new short[SAMPLE_RATE];
                for (int i = 0; i < tone.length; i++) {
                    tone[i] = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * Short.MAX_VALUE);
                }
                // At least 8192 bytes, which is 4096 16-bit samples, the size of each write.
                int bufferSize = Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT), 2 * 4096);
                AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
                try {
                    track.play();
                    do {
                        // Writing in 4096-sample chunks means a stop is noticed within one chunk.
                        for (int offset = 0; offset < tone.length && mPlaying
                                && !Thread.currentThread().isInterrupted(); offset += 4096) {
                            track.write(tone, offset, Math.min(4096, tone.length - offset));
                        }
                        if (muteInterval > 0 && mPlaying && !Thread.currentThread().isInterrupted()) {
                            Thread.sleep(muteInterval);
                        }
                    } while (repeat && mPlaying && !Thread.currentThread().isInterrupted());
                    track.stop();
                } catch (InterruptedException e) {
                    // The sleep was cut short by stop(); the track is stopped here and released in
                    // finally, as on the normal path.
                    track.stop();
                } finally {
                    track.release();
                }
            }
        });
        mThread.start();
    }

    public synchronized void stop() {
        // The old thread is interrupted but not joined, so it may still be ending its last write
        // while a new play() starts.
        mPlaying = false;
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }
}
