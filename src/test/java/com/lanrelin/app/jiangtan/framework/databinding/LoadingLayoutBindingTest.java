/*
 * Inflates layout_loading through data binding and binds it to a StatusBaseAdapter whose reload
 * only counts calls. Bound in its starting state, the root must be gone. After setLoadState(2),
 * the root and the empty panel (the parent of textPrimary) must be visible and the progress
 * wheel's parent gone. The texts must match the adapter's empty and retry text, and a click on the
 * empty panel must call reload exactly once.
 */
package com.lanrelin.app.jiangtan.framework.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.lanrelin.app.jiangtan.framework.R;
import com.lanrelin.app.jiangtan.framework.widget.status.StatusBaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingLayoutBindingTest {

    @Test
    public void loadStateChangeShowsEmptyPanelWhoseClickReloads() {
        final int[] reloads = {0};
        // The anonymous subclass overrides only reload; its constructor is given null, and the
        // counter sits in an array so the override can change it.
        StatusBaseAdapter state = new StatusBaseAdapter(null) {
            @Override
            public void reload() {
                reloads[0]++;
            }
        };
        LoadingLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.layout_loading, null, false);
        binding.setState(state);
        // Binding updates are applied on the main looper, so it is idled after each state change
        // before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.getRoot().getVisibility());

        // Load state 2 is the one that, per the assertions below, shows the empty panel and hides
        // the progress wheel.
        state.setLoadState(2);
        shadowOf(Looper.getMainLooper()).idle();
        View emptyPanel = (View) binding.textPrimary.getParent();
        assertEquals(View.VISIBLE, binding.getRoot().getVisibility());
        assertEquals(View.VISIBLE, emptyPanel.getVisibility());
        assertEquals(View.GONE, ((View) binding.progressWheel.getParent()).getVisibility());
        assertEquals(state.getEmptyText(), binding.textPrimary.getText().toString());
        assertEquals(state.getRetryText(), binding.textSecondary.getText().toString());
        emptyPanel.performClick();
        assertEquals(1, reloads[0]);
    }
}
