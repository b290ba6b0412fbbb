package com.elrinix.sadvideostatus.Api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Where the JSON files are served: the stand-in host of stubs/jsonhost on this machine.
     */
    public static String BASE_URL = "http://localhost:8080/";

    /**
     * Callbacks are posted to the main looper, so the fragments' onResponse runs on the Android
     * main thread wherever Retrofit runs.
     */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
    }
}
