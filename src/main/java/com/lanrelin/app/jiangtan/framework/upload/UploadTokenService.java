/*
 * Retrofit interface for the token call: a POST to uploadtoken under the Retrofit base URL with a
 * body holding res_type. The reply body's uploadToken string is what QiniuUploader passes to the
 * put.
 */
package com.lanrelin.app.jiangtan.framework.upload;

import io.reactivex.Single;

import com.google.gson.annotations.SerializedName;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * description：上传用的服务
 */

interface UploadTokenService {

  @POST("uploadtoken") Single<UploadTokenResponse> requestUploadToken(@Body UploadTokenRequest request);

  class UploadTokenResponse {
    @SerializedName ("uploadToken")
    private String uploadToken;

    public String getUploadToken() {
      return uploadToken;
    }
  }

  class UploadTokenRequest {

    /**
     * QiniuUploader sends 0 for public uploads and 1 otherwise.
     */
    public UploadTokenRequest(int resType) {
      this.resType = resType;
    }

    @SerializedName ("res_type")
    private int resType;

  }
}
