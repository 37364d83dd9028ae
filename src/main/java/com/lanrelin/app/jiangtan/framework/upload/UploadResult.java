/*
 * Gson target for the JSON body that the Qiniu upload returns: key, hash, fsize and an imageInfo
 * with the picture's height and width. QiniuUploader parses the whole completion response into it.
 */
package com.lanrelin.app.jiangtan.framework.upload;

import com.google.gson.annotations.SerializedName;

/**
 * description：上传结果
 * 
 */

public class UploadResult {

  @SerializedName("key")
  private String key;

  @SerializedName("hash")
  private String hash;

  @SerializedName("fsize")
  private long fileSize;

  /**
   * Reads through imageInfo, so it needs a response that carried imageInfo; otherwise that field
   * is null.
   */
  public int getHeight() {
    return imageInfo.getHeight();
  }

  public int getWidth() {
    return imageInfo.getWidth();
  }

  @SerializedName("imageInfo") private ImageInfo imageInfo;

  @Override public String toString() {
    return "ReturnBody{" +
        "key='" + key + '\'' +
        ", hash='" + hash + '\'' +
        ", size=" + fileSize +
        ", imageInfo=" + imageInfo +
        '}';
  }

  public static class ImageInfo {
    @SerializedName("height")
    private int height;
    @SerializedName("width")
    private int width;

    public int getHeight() {
      return height;
    }

    public int getWidth() {
      return width;
    }

    @Override public String toString() {
      return "ImageInfo{" +
          "height=" + height +
          ", width=" + width +
          '}';
    }
  }
}
