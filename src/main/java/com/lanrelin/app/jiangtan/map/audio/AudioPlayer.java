/*
 * Streams audio from a URL through one lazily created MediaPlayer, shared process-wide, and
 * reports its state to a single PlayerListener. play() either resumes the current URL when it is
 * already prepared, or resets the player and prepares the new source asynchronously. onPrepared
 * then starts playback and begins a once-a-second progress poll on the main-thread Handler. A
 * Wi-Fi lock is held while loading and is released on pause, on full buffering or on release().
 * The prepared flag and currentUrl are shared between play() and the callbacks.
 */
package com.lanrelin.app.jiangtan.map.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener {

    private static AudioPlayer instance;

    private MediaPlayer mediaPlayer;

    /**
     * play() compares against this URL to choose between resuming and reloading; release() clears
     * it, so the next play() always reloads.
     */
    private String currentUrl;

    /**
     * Whole playback percent, written by progressUpdater and compared with the buffered percent in
     * onBufferingUpdate.
     */
    private int currentProgress;

    private PlayerListener listener;

    private Handler handler;

    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int progress = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            // Position as a percent of duration, e.g. 45000 of 180000 ms gives 0.25 * 100 = 25.
            currentProgress = (int) ((progress * 1.0F / duration) * 100);
            if (listener != null) {
                listener.onProgress(currentProgress);
            }
            // Reposting forms a one-second loop that only removeCallbacks or
            // removeCallbacksAndMessages stops.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Set by onPrepared; cleared by stop, onError and release so that play() re-prepares instead
     * of calling start().
     */
    private boolean prepared;

    private WifiManager.WifiLock wifiLock;

    private final WifiManager wifiManager;

    /**
     * The main looper delivers onProgress on the main thread, and the application context keeps
     * the singleton from holding the caller's context.
     */
    private AudioPlayer(Context context) {
        handler = new Handler(Looper.getMainLooper());
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Double-checked lazy creation; only the first caller's context is used.
     */
    public static AudioPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer(context);
                }
            }
        }
        return instance;
    }

    /**
     * The player keeps its position and prepared state, so play() with the same URL resumes from
     * here.
     */
    public void pause() {
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
            wifiLock = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(progressUpdater);
    }

    public void seekToPercent(int percent) {
        if (mediaPlayer != null) {
            // Percent to milliseconds, e.g. 40 with a 200000 ms duration gives 8000000 / 100 =
            // 80000 ms.
            mediaPlayer.seekTo((int) (mediaPlayer.getDuration() * percent * 1.0F / 100));
        }
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void play(String url) {
        // Built once and reused; every callback is routed to this object.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
        }
        // Same URL while playing does nothing, and same URL while prepared resumes; any other case
        // falls through to a full reload.
        if (url.equals(currentUrl)) {
            if (mediaPlayer.isPlaying()) {
                return;
            }
            if (prepared) {
                mediaPlayer.start();
                handler.post(progressUpdater);
                return;
            }
        }

        // reset() returns the player to idle so setDataSource is accepted again.
        mediaPlayer.reset();
        handler.removeCallbacks(progressUpdater);
        currentUrl = url;
        try {
            // The lock is reused across plays and acquired only when not already held.
            if (wifiLock == null) {
                wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, Math.random() + "lock");
            }
            if (!wifiLock.isHeld()) {
                wifiLock.acquire();
            }
            mediaPlayer.setDataSource(url);
            // Preparation finishes in onPrepared; the listener hears onPreparing and onPlay right
            // away.
            mediaPlayer.prepareAsync();
            if (listener != null) {
                listener.onPreparing();
                listener.onPlay();
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    public void stop() {
        // prepared becomes false, so a later play() of the same URL reloads the source.
        pause();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        prepared = false;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void release() {
        // The listener is cleared first so no further callbacks reach it, and
        // removeCallbacksAndMessages(null) drops every pending post.
        listener = null;
        currentUrl = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
            wifiLock = null;
        }
        prepared = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBufferUpdate(percent);
            // E.g. progress 30 with 60 buffered reports onBuffering, while progress 60 with 60
            // buffered reports onPlay.
            if (currentProgress >= percent) {
                listener.onPlay();
            } else {
                listener.onBuffering();
            }
        }
        // fully buffered, the wifi lock is no longer needed
        if (percent == 100) {
            if (wifiLock != null && wifiLock.isHeld()) {
                wifiLock.release();
                wifiLock = null;
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Clearing prepared first keeps play() off the resume branch, so it resets and reloads;
        // all other errors reach the listener as a PlayerException.
        prepared = false;
        // I/O errors and timeouts restart the current source
        if (extra == MediaPlayer.MEDIA_ERROR_IO || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
            play(currentUrl);
        } else {
            if (listener != null) {
                listener.onError(new PlayerException(what, extra));
            }
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts at once, reports the duration in milliseconds and then starts the progress loop.
        mediaPlayer.start();
        if (listener != null) {
            listener.onDurationKnown(mediaPlayer.getDuration());
        }
        prepared = true;
        handler.post(progressUpdater);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (listener != null) {
            listener.onBuffering();
        }
    }

    /**
     * onProgress and onBufferUpdate receive percents from 0 to 100, and onDurationKnown receives
     * milliseconds.
     */
    public interface PlayerListener {
        void onProgress(int progress);

        void onPreparing();

        void onDurationKnown(long time);

        void onBuffering();

        void onPlay();

        void onCompletion();

        void onBufferUpdate(int percent);

        void onError(Exception e);
    }

    /**
     * Carries MediaPlayer's what and extra error codes.
     */
    public static class PlayerException extends Exception {
        public int what;

        public int extra;

        public PlayerException(int what, int extra) {
            this.what = what;
            this.extra = extra;
        }
    }
}
