/*
 * Gives one shared Retrofit service for a profile photo upload in two calls. First a GET to
 * "photos/generate/sas_url" returns a SasGenerateEntity. Then a PUT sends the JPEG body to an
 * absolute URL supplied by the caller, with headers for a block blob. The service is built lazily,
 * once, through RetrofitClient.
 */
package com.TeldaVo.coloringbookforadult.rest.provider;

import com.TeldaVo.coloringbookforadult.rest.RetrofitClient;
import com.TeldaVo.coloringbookforadult.rest.entity.SasGenerateEntity;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public class FacebookUploadProvider {

    public static final String PHOTO_GENERATE_SAS_CALL_TYPE = "photo_profile_generate_sas";
    public static final String PHOTO_UPLOAD_CALL_TYPE = "photo_profile_upload";

    /**
     * Volatile so a thread that skips the locked block still sees a fully built service.
     */
    private static volatile PhotoProfileService sService;

    private FacebookUploadProvider() {
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each building a service.
     */
    public static PhotoProfileService getService() {
        if (sService == null) {
            synchronized (FacebookUploadProvider.class) {
                if (sService == null) {
                    sService = RetrofitClient.createService(PhotoProfileService.class);
                }
            }
        }
        return sService;
    }

    public interface PhotoProfileService {

        @GET("photos/generate/sas_url")
        Call<SasGenerateEntity> generateSas();

        /**
         * @param url this is the url that is used for upload
         */
        @Headers({
                "x-ms-blob-type: BlockBlob",
                "Accept: application/json",
                "Accept-Charset: utf-8",
                "Content-Type: image/jpeg"
        })
        @PUT
        Call<Void> photoUpload(@Url String url, @Body RequestBody file);
    }
}
