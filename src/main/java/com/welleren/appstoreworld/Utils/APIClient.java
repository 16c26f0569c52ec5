/*
 * Builds and caches one Retrofit instance for the app's HTTP API. It uses an OkHttp client with
 * basic logging and long timeouts (2 minutes to connect, 5 to read or write) and a Gson converter
 * for JSON bodies.
 */
package com.welleren.appstoreworld.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    private static Retrofit retrofitDetails;

    public static Retrofit getInstance(String BASE_URL) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request bodies carry passwords and api keys, so only the request line and status are logged
        logging.level(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(2, TimeUnit.MINUTES).writeTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES).addInterceptor(logging).build();
        // Only the first call's BASE_URL and client are kept. Later calls return the cached
        // instance even if they pass a different base URL.
        if (retrofitDetails == null) {
            retrofitDetails = new Retrofit.Builder()
                    .baseUrl(BASE_URL + "/appapi/api/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofitDetails;
    }

}
