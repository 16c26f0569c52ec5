package com.welleren.appstoreworld.Activity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Every Retrofit call made through this class resolves its relative paths against this root.
     * The JVM system property "api.base.url" overrides it (e.g. to point a run at a stand-in
     * server); without it the built-in address is used.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "https://api.service.example/appapi/api/");
    private static Retrofit retrofitDetails = null;

    /*
     * Create an instance of Retrofit object
     * */
    public static Retrofit getInstance() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Bodies carry api keys and user data, so only the request line and status are logged
        logging.level(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .addInterceptor(logging)
                .build();

        // Retrofit is built only once. The client passed on that first call is the one every later
        // call shares.
        if (retrofitDetails == null) {
            retrofitDetails = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitDetails;
    }
}
