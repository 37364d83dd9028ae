/*
 * Opens the attraction details route with an id and name and searches the window's decor view for
 * text. For scene 203, the first open must fetch the description, show it and store it in
 * FileCache under CacheKeys.keyOf("203"). Each later open must show whatever text was written to
 * that key, including a line break, so it reads the cache instead of fetching. An unknown id, 299,
 * must show the load failure text.
 */
package com.lanrelin.app.jiangtan.map.ui.viewdetails;

import static com.lanrelin.app.jiangtan.app.AppTests.await;
import static com.lanrelin.app.jiangtan.app.AppTests.open;
import static com.lanrelin.app.jiangtan.app.AppTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.CacheKeys;
import com.lanrelin.app.common.util.FileCache;
import com.lanrelin.app.jiangtan.app.AppTests;
import com.lanrelin.app.jiangtan.framework.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.map.MapTestBase;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Scanner;

public class AttractionDetailsActivityTest extends MapTestBase {

    /**
     * Returns the decor view of the opened activity, so searches cover the whole window.
     */
    private View details(String id, String name) {
        return open(ARouter.getInstance().build("/map/activity/attractionDetails").withString("name", name).withString("id", id),
                AttractionDetailsActivity.class).getWindow().getDecorView();
    }

    /** The first TextView under root whose text contains part, or null. */
    private static TextView find(View root, String part) {
        return AppTests.find(root, TextView.class, view -> view.getText().toString().contains(part));
    }

    /**
     * Null-safe, so await keeps polling while the text has not appeared yet.
     */
    private static boolean shown(TextView v) {
        return v != null && v.isShown();
    }

    @Test
    public void descriptionIsFetchedOnceThenReadFromTheCache() {
        FileCache cache = AppComponentHolder.getInstance().getComponent().getResourceManager();
        View first = details("203", "亲水广场");
        await(() -> shown(withText(first, "广场设有阶梯式亲水步道和音乐喷泉。")));
        assertTrue(find(first, "亲水广场") != null);
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // cached stream as one token.
        assertEquals("广场设有阶梯式亲水步道和音乐喷泉。",
                new Scanner(cache.openStream(CacheKeys.keyOf("203")), "UTF-8").useDelimiter("\\A").next());
        // Overwrites the cached entry; the next open must show this text, which no fetch would
        // return.
        cache.writeStream(CacheKeys.keyOf("203"), new ByteArrayInputStream("缓存里的介绍".getBytes()));
        View second = details("203", "亲水广场");
        await(() -> shown(withText(second, "缓存里的介绍")));
        // A two-line entry checks that the line break survives from cache to screen.
        cache.writeStream(CacheKeys.keyOf("203"), new ByteArrayInputStream("开放 9:00\n闭园 22:00".getBytes()));
        View third = details("203", "亲水广场");
        await(() -> shown(withText(third, "开放 9:00\n闭园 22:00")));
    }

    @Test
    public void unknownSceneShowsTheErrorPanel() {
        // Scene 299 is absent from the backend data, so loading must end in the error panel.
        View root = details("299", "无此景点");
        await(() -> shown(find(root, "加载失败")));
    }
}
