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
import com.zzhoujay.richtext.a.b_2;
import com.zzhoujay.richtext.c_2;
import com.zzhoujay.richtext.d_2;
import com.zzhoujay.richtext.e.h;

import okhttp3.OkHttpClient;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BannerDetailActivity extends BaseActivity {
    AppBar appBar;
    TextView detailView;

    BannerResp.Banner banner;

    private int contentWidth;

    ImageUrlBuilder service;

    @Override
    protected void initView() {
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
        contentWidth = DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 24.0F) * 2;
        initIntentData();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        banner = (BannerResp.Banner) intent.getParcelableExtra("banner");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_banner_detail;
    }

    @Override
    protected void afterViewCreated(Bundle savedInstanceState) {
        String content = resizeImages(banner.getDesc());
        d_2.a_2 builder;
        try {
            // 让图片加载复用应用的 OkHttpClient
            h imageGetter = new h();
            Class[] innerClass = imageGetter.getClass().getDeclaredClasses();
            for (int i = 0, j = innerClass.length; i < j; i++) {
                Class cls = innerClass[i];
                if (cls.getName().equals("OkHttpClientHolder")) {
                    java.lang.reflect.Field field = cls.getDeclaredField("CLIENT");
                    field.set(cls, httpClient);
                }
            }
            builder = c_2.a(content).a(imageGetter);

        } catch (Exception e) {
            builder = c_2.a(content);
        }
        builder.a(false)
                .a(new b_2() {
                    @Override
                    public void a(com.zzhoujay.richtext.a_2 richText) {
                        float realW = richText.b();
                        float realH = richText.c();
                        int w = contentWidth;
                        int h = (int) (w * realW / (float) realH);
                        richText.a(w, h);
                        richText.c(6);
                    }

                    @Override
                    public void a(com.zzhoujay.richtext.a_2 richText, int maxW, int maxH) {

                    }

                    @Override
                    public void a(com.zzhoujay.richtext.a_2 richText, int cWidth, int cHeight, com.zzhoujay.richtext.a_2.b_2 sizeHolder) {
                        sizeHolder.a(richText.c(), richText.b());
                    }

                    @Override
                    public void a(com.zzhoujay.richtext.a_2 richText, Exception e) {

                    }

                    @Override
                    public void b(com.zzhoujay.richtext.a_2 richText) {

                    }
                })
                .a(this)
                .a(detailView);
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
        Elements imgs = doc.a("img");

        for (Element img : imgs) {
            //alt 中为原图宽高，格式为 宽*高，按内容宽度等比计算显示尺寸
            String[] sizes = img.c("alt").split("\\*");
            float w = Float.parseFloat(sizes[0]);
            float h = Float.parseFloat(sizes[1]);
            int finalWidth = contentWidth;
            int finalHeight = (int) (finalWidth * h / w);

            //处理宽高
            img.a("width", String.valueOf((int) w));
            img.a("height", String.valueOf((int) h));

            String src = img.c("src");
            img.a("src", service.build(src, finalWidth, finalHeight));
        }
        return doc.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            c_2.a(this);
        } catch (Exception e) {

        }
    }

}
