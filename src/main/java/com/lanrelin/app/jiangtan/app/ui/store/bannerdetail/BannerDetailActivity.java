/*
 * Shows a store banner's HTML description as rich text in a TextView sized to the screen's content
 * width. ARouter fills banner, the Dagger component fills service and httpClient, and initState
 * computes contentWidth. afterViewCreated reads all of these: it rewrites each img tag's size and
 * src, then hands the HTML to RichText with images loaded through the app's OkHttpClient where
 * possible. onDestroy clears the RichText state bound to this activity.
 */
package com.lanrelin.app.jiangtan.app.ui.store.bannerdetail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrelin.app.common.util.DisplayUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.di.AppComponentHolder;
import com.lanrelin.app.jiangtan.app.net.resp.BannerResp;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.ImageUrlBuilder;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import okhttp3.OkHttpClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BannerDetailActivity extends BaseActivity {
    AppBar appBar;
    TextView detailView;

    BannerResp.Banner banner;

    /**
     * Screen width minus 24dp of margin on each side, in pixels; for example, 1080px with 24dp =
     * 72px gives 1080 - 144 = 936.
     */
    private int contentWidth;

    ImageUrlBuilder service;

    @Override
    protected void initView() {
        // Fills banner from the intent, then lets the Dagger component set service and httpClient.
        ARouter.getInstance().inject(this);
        DaggerBannerDetailComponent.builder()
                .setAppComponent(AppComponentHolder.getInstance().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initState(Bundle savedInstanceState) {
        appBar = getToolbar();
        detailView = (TextView) findViewById(R.id.tv_detail);
        contentWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dpToPx(this, 24.0F) * 2;
        initIntentData();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // Reads the same "banner" extra as the ARouter injector, so banner holds the intent's
        // Parcelable whichever of the two runs last.
        banner = (BannerResp.Banner) intent.getParcelableExtra("banner");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        String content = resizeImages(banner.getDesc());
        RichTextConfig.RichTextConfigBuild builder;
        try {
            // 让图片加载复用应用的 OkHttpClient
            DefaultImageGetter imageGetter = new DefaultImageGetter();
            // Looks for a nested class named OkHttpClientHolder and writes httpClient into its
            // static CLIENT field; the first argument of set is ignored for a static field. If no
            // such class exists, the loop ends and the getter is still used. Any exception, such
            // as a missing or inaccessible field, falls back to a builder without a custom getter.
            Class[] innerClass = imageGetter.getClass().getDeclaredClasses();
            for (int i = 0, j = innerClass.length; i < j; i++) {
                Class cls = innerClass[i];
                if (cls.getSimpleName().equals("OkHttpClientHolder")) {
                    java.lang.reflect.Field field = cls.getDeclaredField("CLIENT");
                    field.set(cls, httpClient);
                }
            }
            builder = RichText.from(content).imageGetter(imageGetter);

        } catch (Exception e) {
            builder = RichText.from(content);
        }
        // autoFix(false) leaves image sizing to the ImageFixCallback below, which sets every image
        // to contentWidth.
        builder.autoFix(false)
                .fix(new ImageFixCallback() {
                    @Override
                    public void onInit(com.zzhoujay.richtext.ImageHolder richText) {
                        // Width becomes contentWidth and height keeps the holder's aspect ratio:
                        // with getHeight 300 and getWidth 600, realW = 300 and realH = 600, so h =
                        // 936 * 300 / 600 = 468.
                        float realW = richText.getHeight();
                        float realH = richText.getWidth();
                        int w = contentWidth;
                        int h = (int) (w * realW / (float) realH);
                        richText.setSize(w, h);
                        richText.setScaleType(6);
                    }

                    @Override
                    public void onImageReady(com.zzhoujay.richtext.ImageHolder richText, int maxW, int maxH) {

                    }

                    @Override
                    public void onSizeReady(com.zzhoujay.richtext.ImageHolder richText, int cWidth, int cHeight, com.zzhoujay.richtext.ImageHolder.SizeHolder sizeHolder) {
                        // Reports the size chosen in onInit back as the final size, so that size
                        // is what gets drawn.
                        sizeHolder.setSize(richText.getWidth(), richText.getHeight());
                    }

                    @Override
                    public void onFailure(com.zzhoujay.richtext.ImageHolder richText, Exception e) {

                    }

                    @Override
                    public void onLoading(com.zzhoujay.richtext.ImageHolder richText) {

                    }
                })
                .bind(this)
                .into(detailView);
    }

    @Override
    protected AppBar getToolbar() {
        return (AppBar) findViewById(R.id.appbar);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.banner_detail);
    }

    OkHttpClient httpClient;

    private String resizeImages(String text) {
        Document doc = Jsoup.parse(text);
        Elements imgs = doc.select("img");

        for (Element img : imgs) {
            //alt 中为原图宽高，格式为 宽*高，按内容宽度等比计算显示尺寸
            if (!img.attr("alt").contains("*")) continue;
            String[] sizes = img.attr("alt").split("\\*");
            // Example: alt "750*500" with contentWidth 936 gives finalHeight = 936 * 500 / 750 =
            // 624. A non-numeric part makes parseFloat throw NumberFormatException, which nothing
            // here catches.
            float w = Float.parseFloat(sizes[0]);
            float h = Float.parseFloat(sizes[1]);
            int finalWidth = contentWidth;
            int finalHeight = (int) (finalWidth * h / w);

            //处理宽高
            img.attr("width", String.valueOf((int) w));
            img.attr("height", String.valueOf((int) h));

            String src = img.attr("src");
            img.attr("src", service.build(src, finalWidth, finalHeight));
        }
        // Jsoup.parse wraps a fragment in html, head and body tags, so the returned string is a
        // full document.
        return doc.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Exceptions from clearing are swallowed, so teardown finishes after super.onDestroy.
        try {
            RichText.clear(this);
        } catch (Exception e) {

        }
    }

}
