/*
 * Retrofit endpoint that fetches a file by name from /sesangetest as an unparsed response body.
 */
package com.drabelix.korean.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DownloadFileClient {
    @GET("/sesangetest/{fileName}")
    Call<ResponseBody> download(@Path("fileName") String fileName);

}
