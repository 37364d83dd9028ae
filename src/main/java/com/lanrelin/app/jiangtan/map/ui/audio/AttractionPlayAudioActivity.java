/*
 * Plays one audio clip whose url and name arrive as intent extras, which ARouter injects in
 * initView. afterViewCreated wires a 0–100 percent seek bar and a play/pause button to the shared
 * AudioPlayer and registers this activity as its listener; the listener callbacks update the
 * times, the progress and the buffer bar. Playback starts in onStart, pauses in onStop, and the
 * player is released in onDestroy, so audioPlayer must be set by afterViewCreated before onStart
 * runs.
 */
package com.lanrelin.app.jiangtan.map.ui.audio;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.map.R;
import com.lanrelin.app.jiangtan.map.audio.AudioPlayer;
import com.lanrelin.app.jiangtan.map.audio.TimeFormatter;
import com.lanrelin.app.jiangtan.map.widget.PlayerSeekBar;

public class AttractionPlayAudioActivity extends BaseActivity implements AudioPlayer.PlayerListener {
    /**
     * Filled by the generated ARouter injector from the url and name extras; either is null if its
     * extra is absent.
     */
    String url;
    String name;

    private PlayerSeekBar seekBar;
    private TextView progressTimeView;
    private TextView totalTimeView;
    private ImageButton playButton;
    private AudioPlayer audioPlayer;
    private AppBar appBar;
    /**
     * Set by onDurationKnown and 0 until then, so early onProgress calls show zero times.
     */
    private long duration;
    private TextView descView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_attraction_play_audio;
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        seekBar = (PlayerSeekBar) findViewById(R.id.seekbar_progress);
        progressTimeView = (TextView) findViewById(R.id.tv_progress_time);
        totalTimeView = (TextView) findViewById(R.id.tv_total_time);
        playButton = (ImageButton) findViewById(R.id.ib_play_stop);
        appBar = (AppBar) findViewById(R.id.appbar);
        descView = (TextView) findViewById(R.id.tv_desc);
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        // If the name extra is missing, string concatenation prints null before the suffix.
        descView.setText(name + "介绍");
        seekBar.setMax(100);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags seek; because max is 100, progress is already a percent.
                    audioPlayer.seekToPercent(progress);
                }
            }
        });
        playButton.setOnClickListener(v -> {
            if (audioPlayer.isPlaying()) {
                stopPlayback();
            } else {
                startPlayback();
            }
        });

        // The shared player comes from getInstance; the button and seek handlers above only read
        // it on later user input, after this assignment.
        audioPlayer = AudioPlayer.getInstance((Context) this);
        audioPlayer.setListener(this);
    }

    private void startPlayback() {
        audioPlayer.play(url);
        playButton.setImageResource(R.drawable.ic_player_pause);
    }

    private void stopPlayback() {
        audioPlayer.pause();
        playButton.setImageResource(R.drawable.ic_player_play);
    }

    @Override
    public void onDurationKnown(long duration) {
        this.duration = duration;
    }

    @Override
    protected AppBar getToolbar() {
        return appBar;
    }

    @Override
    protected String getTitleText() {
        return name;
    }

    @Override
    public void onPreparing() {
    }

    /**
     * Elapsed time is the duration scaled by the percent, e.g. duration 240000 at progress 25
     * gives 60000; multiplying before dividing keeps the fraction from truncating to 0.
     */
    @Override
    public void onProgress(int progress) {
        // progress is a percentage of the total duration
        progressTimeView.setText(TimeFormatter.formatTime((int) (duration * progress / 100)));
        totalTimeView.setText(TimeFormatter.formatTime((int) duration));
        seekBar.setProgress(progress);
    }

    @Override
    public void onError(Exception e) {
        // Only a PlayerException shows a toast, with its what code; every error is logged.
        if (e instanceof AudioPlayer.PlayerException) {
            ToastUtils.showToast(this, "播放错误[:" + ((AudioPlayer.PlayerException) e).what + "]");
        }
        Logger.e("playAduio", new Object[]{e});
    }

    @Override
    public void onBufferUpdate(int progress) {
        seekBar.setSecondaryProgress(progress);
    }

    @Override
    public void onCompletion() {
        playButton.setImageResource(R.drawable.ic_player_play);
    }

    /**
     * onPlay turns the seek bar's loading indicator on and onBuffering turns it off.
     */
    @Override
    public void onPlay() {
        seekBar.setLoading(true);
    }

    @Override
    public void onBuffering() {
        seekBar.setLoading(false);
    }

    /**
     * Releases the shared player as the activity goes away; onStop has already paused it.
     */
    @Override
    protected void onDestroy() {
        audioPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startPlayback();
    }

    /**
     * Pauses whenever the activity stops; the next onStart calls play(url) again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopPlayback();
    }
}
