// Stand-in for zzhoujay RichText: renders html into a TextView (android.text.Html), images through the configured ImageGetter.
package com.zzhoujay.richtext;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichText {
    private static final Pattern IMG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();

    private final RichTextConfig config;
    private final TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    static synchronized void bind(Object tag, RichText richText) {
        List<RichText> list = BOUND.get(tag);
        if (list == null) BOUND.put(tag, list = new ArrayList<>());
        list.add(richText);
    }

    public static synchronized void clear(Object tag) {
        List<RichText> list = BOUND.remove(tag);
        if (list != null) for (RichText richText : list) richText.config.imageGetter.recycle();
    }

    private static int attr(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*[\"']?(\\d+)", Pattern.CASE_INSENSITIVE).matcher(tag);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    /**
     * Parsing, image sizing and setting the text all run here in one pass on the calling thread,
     * with no parse result kept between calls.
     */
    void generateAndSet() {
        String html = config.source == null ? "" : config.source;
        final List<int[]> sizes = new ArrayList<>();
        Matcher m = IMG.matcher(html);
        while (m.find()) sizes.add(new int[]{attr(m.group(), "width"), attr(m.group(), "height")});
        final int[] position = {0};
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                int index = position[0]++;
                ImageHolder holder = new ImageHolder(src, index);
                if (index < sizes.size()) holder.setSize(sizes.get(index)[0], sizes.get(index)[1]);
                if (config.autoFix && holder.getWidth() > 0 && textView.getWidth() > 0) {
                    int w = textView.getWidth();
                    holder.setSize(w, holder.getHeight() * w / holder.getWidth());
                }
                if (config.imageFixCallback != null) config.imageFixCallback.onInit(holder);
                return config.imageGetter.getDrawable(holder, config, textView);
            }
        }, null));
    }
}
