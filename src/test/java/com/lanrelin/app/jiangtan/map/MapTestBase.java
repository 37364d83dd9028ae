package com.lanrelin.app.jiangtan.map;

import com.lanrelin.app.jiangtan.map.audio.AudioPlayer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public abstract class MapTestBase {
    /** The shared player outlives a test's screens; let it go as a destroyed player screen does. */
    @After
    public void releasePlayer() {
        AudioPlayer.getInstance(RuntimeEnvironment.getApplication()).release();
    }
}
