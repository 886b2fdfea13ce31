/*
 * Builds a Retrofit client for the API interface, taking its base URL, timeouts and debug flag
 * from the Backend annotation on API. Gson converts bodies and RxJava2 adapts calls, and each
 * getAPI call builds a new instance.
 */
package com.norterio.fantasyspin.api

import com.grasea.grandroid.api.Backend

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

object RetrofitAPI {
    fun getAPI(): API {
        val builder = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        val backend = API::class.java.getAnnotation(Backend::class.java)
        // When the system property fantasyspin.backend.url is set, it overrides the annotation's
        // URL.
        val url = System.getProperty("fantasyspin.backend.url") ?: backend.value
        var isDebug = backend.debug
        builder.baseUrl(url)
        // A custom OkHttpClient is built only when some timeout is positive or debug is on;
        // otherwise Retrofit keeps its default client. Timeouts are in seconds, and a value of 0
        // or less leaves that timeout at OkHttp's default.
        if (backend.timeout > 0 || backend.readTimeout > 0 || backend.writeTimeout > 0 || isDebug) {
            val clientBuilder = OkHttpClient.Builder()
            if (isDebug) {
                val interceptor = HttpLoggingInterceptor()
                // BODY level logs headers and full request and response bodies.
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                clientBuilder.addInterceptor(interceptor)
            }
            if (backend.timeout > 0) {
                clientBuilder.connectTimeout(backend.timeout.toLong(), TimeUnit.SECONDS)
            }
            if (backend.readTimeout > 0) {
                clientBuilder.readTimeout(backend.readTimeout.toLong(), TimeUnit.SECONDS)
            }
            if (backend.writeTimeout > 0) {
                clientBuilder.writeTimeout(backend.writeTimeout.toLong(), TimeUnit.SECONDS)
            }
            builder.client(clientBuilder.build())
        }
        val retrofit = builder.build()
        return retrofit
            .create((API::class.java))
    }
}
