package com.app.rest;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    /** The system property api.url, when set, replaces baseUrl. Callbacks run on the main thread. */
    public static Retrofit getClientString(String baseUrl) {
        return new Retrofit.Builder().baseUrl(System.getProperty("api.url", baseUrl))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create()).build();
    }
}
