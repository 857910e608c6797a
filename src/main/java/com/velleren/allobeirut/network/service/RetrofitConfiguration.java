package com.velleren.allobeirut.network.service;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.velleren.allobeirut.local.SharedPrefsHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Builds a Retrofit for the server of the stored section, configured like APIServiceHelper. */
public class RetrofitConfiguration {

    // One client, and so one connection pool and dispatcher, for every screen's requests.
    private static final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();

    public static Retrofit getClient(Context context) {
        String url = SharedPrefsHelper.getInstance().getAppTheme(context).equals("green")
                ? "https://restaurant.example/menu/system/api/" : "https://shop.example/system/api/";
        return new Retrofit.Builder()
                .baseUrl(server(url))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Puts the scheme, host and port of the system property allobeirut.server, when set, in place of url's. */
    public static String server(String url) {
        String server = System.getProperty("allobeirut.server");
        return server == null ? url : url.replaceFirst("^[^/]+://[^/]+", server);
    }
}
