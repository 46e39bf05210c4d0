/*
 * Builds one shared Retrofit setup for the app. The private constructor configures OkHttp with a
 * 10-second call timeout and two logging interceptors. It then points Retrofit at
 * BuildConfig.BASE_URL with Gson conversion and main-thread callbacks, and publishes the generated
 * ApiService in a static field.
 */
package com.example.dishesdifferent.net;

import android.os.Handler;
import android.os.Looper;

import com.example.dishesdifferent.BuildConfig;
import com.example.dishesdifferent.utils.HttpLoggingInterceptor;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetorfitClient {
    /**
     * Stays null until getInstance has run once, because only the constructor assigns it.
     */
    public static ApiService apiService;
    private HttpLoggingInterceptor loggingInterceptor;
    public Retrofit retrofit;

    /**
     * OkHttp's interceptor logs nothing at its default level. With DEBUG false in this build, it
     * stays silent.
     */
    private static okhttp3.logging.HttpLoggingInterceptor initLogInterceptor() {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        if (BuildConfig.DEBUG) loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }
    private RetorfitClient() {
        // callTimeout bounds the entire call, including connecting, redirects and reading the
        // body, not just one phase.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .callTimeout(10L,TimeUnit.SECONDS)
                ;

        // Interceptors run in the order added: the Logger-based one first, then the OkHttp body
        // logger, which logs in debug builds only.
        okHttpClientBuilder.addInterceptor(getInterceptor());
        okHttpClientBuilder.addInterceptor(initLogInterceptor());
        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                // Callbacks run on the main thread, where LiveData may be set.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The holder class is loaded only on the first getInstance call, so construction is lazy and
     * runs once. The JVM's class initialization keeps it thread-safe.
     */
    private static class RetorfitClientHolder {
        private static final RetorfitClient INSTANCE = new RetorfitClient();

    }

    public static RetorfitClient getInstance() {
        return RetorfitClientHolder.INSTANCE;
    }
    private Interceptor getInterceptor() {
        // The field keeps a reference to this interceptor, and each line it produces is logged
        // through Logger at error level.
        loggingInterceptor = new HttpLoggingInterceptor(s -> Logger.e(s));
        return loggingInterceptor;
    }

}
