/*
 * Builds one Retrofit client when the object is created and exposes the ApiService generated from
 * it. The init block first assembles an OkHttp client with timeouts, logging and
 * PublicInterceptor, then binds it to the base URL and Gson converter. apiService is declared
 * after init, so retrofit is already assigned when it runs.
 */
package com.torlavik.kaixinhezi.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager {
    private val retrofit: Retrofit

    init {
        val logging = HttpLoggingInterceptor()
        // Full request and response bodies are logged only in debug builds; otherwise logging is
        // off.
        logging.level = if (AppConfig.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // Interceptors run in the order added, so logging sees each request before
        // PublicInterceptor changes it.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(logging)
            .addInterceptor(PublicInterceptor())
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        retrofit = Retrofit.Builder()
            // the one setting that points the app at another backend (runs and tests here)
            .baseUrl(System.getProperty("boxapp.baseUrl", "https://gw.boxapp.example/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Must stay declared below init, or retrofit is still unset here.
     */
    val apiService: ApiService = retrofit.create(ApiService::class.java)
}
