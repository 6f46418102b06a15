/*
 * Creates a Retrofit service for a given interface, with the base URL taken from the rest_base_url
 * string and JSON converted by Gson.
 */
package com.TeldaVo.coloringbookforadult.rest;

import com.TeldaVo.coloringbookforadult.AdultColoringBookAplication;
import com.TeldaVo.coloringbookforadult.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Sluzba na adrese z nastavenia rest_base_url, odpovede v JSON.
     */
    public static <S> S createService(Class<S> serviceClass) {
        // Needs the Application's onCreate to have run first, otherwise getContext returns null.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdultColoringBookAplication.getContext().getString(R.string.rest_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
