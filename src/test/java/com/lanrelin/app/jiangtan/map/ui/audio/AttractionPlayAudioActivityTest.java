/*
 * Registers a 180000 ms media entry for a wav url on the test backend with ShadowMediaPlayer, then
 * opens the play-audio route with a name and that url. The description must be the name followed
 * by a fixed suffix, and playback must start with total time 03:00. A user seek to 50 must move
 * the progress text to 01:3x. The play button must toggle pause and play, switching its icon.
 * MapTestBase releases the shared player after the test.
 */
package com.lanrelin.app.jiangtan.map.ui.audio;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.jiangtan.app.TestApp;
import com.lanrelin.app.jiangtan.map.MapTestBase;
import com.lanrelin.app.jiangtan.map.R;
import com.lanrelin.app.jiangtan.map.audio.AudioPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class AttractionPlayAudioActivityTest extends MapTestBase {

    @Test
    public void playerPlaysPausesSeeksAndShowsTimes() {
        String url = TestApp.backend.url() + "/files/seed/scene-1.wav";
        // Duration 180000 ms and no preparation delay, so the shadow player can prepare this url
        // at once and reports three minutes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 0));
        AttractionPlayAudioActivity screen = open(ARouter.getInstance().build("/map/activity/playAudio")
                .withString("name", "观江平台").withString("url", url), AttractionPlayAudioActivity.class);
        // The shared player is the one the screen drives, so its playing state is read directly.
        AudioPlayer player = AudioPlayer.getInstance(screen);
        TextView progress = screen.findViewById(R.id.tv_progress_time);
        TextView total = screen.findViewById(R.id.tv_total_time);
        ImageButton play = screen.findViewById(R.id.ib_play_stop);
        assertEquals("观江平台介绍", ((TextView) screen.findViewById(R.id.tv_desc)).getText().toString());
        // 180000 ms is 180 s, shown as minutes and seconds "03:00".
        await(() -> player.isPlaying() && total.getText().toString().equals("03:00"));
        assertEquals(R.drawable.ic_player_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        SeekBar seekBar = screen.findViewById(R.id.seekbar_progress);
        // The listener is called directly with fromUser true to act as a drag. 50 out of 100 of
        // 180 s is 90 s, so the text reads 01:30, or slightly more while playback runs, hence the
        // "01:3" prefix.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 50, true);
        await(() -> progress.getText().toString().startsWith("01:3"));
        // At least 50, since playback keeps moving the bar after the seek.
        assertTrue(seekBar.getProgress() >= 50);

        // The first click pauses and swaps in the play icon; the second resumes.
        play.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_player_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(player.isPlaying());
    }
}
