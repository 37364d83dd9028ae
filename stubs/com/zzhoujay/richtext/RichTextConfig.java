// Stand-in for RichText's RichTextConfig and its builder: how one html text is rendered.
package com.zzhoujay.richtext;

import android.widget.TextView;

import com.zzhoujay.richtext.callback.ImageFixCallback;
import com.zzhoujay.richtext.callback.ImageGetter;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

public final class RichTextConfig {
    public final String source;
    public final boolean autoFix;
    public final ImageFixCallback imageFixCallback;
    public final ImageGetter imageGetter;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        autoFix = build.autoFix;
        imageFixCallback = build.imageFixCallback;
        imageGetter = build.imageGetter != null ? build.imageGetter : new DefaultImageGetter();
    }

    /**
     * This builder offers only autoFix, fix, imageGetter and bind, while the library's builder
     * also takes click listeners, cache and placeholder settings and a choice between html and
     * markdown.
     */
    public static final class RichTextConfigBuild {
        private final String source;
        private boolean autoFix = true;
        private ImageFixCallback imageFixCallback;
        private ImageGetter imageGetter;
        private Object tag;

        RichTextConfigBuild(String source) { this.source = source; }

        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        public RichTextConfigBuild fix(ImageFixCallback callback) {
            this.imageFixCallback = callback;
            return this;
        }

        public RichTextConfigBuild imageGetter(ImageGetter imageGetter) {
            this.imageGetter = imageGetter;
            return this;
        }

        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            if (tag != null) RichText.bind(tag, richText);
            richText.generateAndSet();
            return richText;
        }
    }
}
