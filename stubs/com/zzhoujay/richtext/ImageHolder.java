// Stand-in for RichText's ImageHolder: one image of the text, its source and display size.
package com.zzhoujay.richtext;

public class ImageHolder {
    public @interface ScaleType {
        int NONE = -1, CENTER = 0, CENTER_CROP = 1, CENTER_INSIDE = 2, FIT_CENTER = 3, FIT_START = 4, FIT_END = 5, FIT_XY = 6, FIT_AUTO = 7;
    }

    public static class SizeHolder {
        private int width, height;

        public SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    private final String source;
    private int width = -1, height = -1;
    private int scaleType = ScaleType.NONE;

    /**
     * The position argument is dropped in this stub, while the library's ImageHolder keeps it as
     * the image's index in the text.
     */
    public ImageHolder(String source, int position) {
        this.source = source;
    }

    public String getSource() { return source; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setScaleType(int scaleType) { this.scaleType = scaleType; }
}
