/*
 * Builds the Retrofit client for AttributionAPI, parsing bodies with Gson and wrapping results
 * through NetworkResponseAdapterFactory. One OkHttpClient, created on first use, is shared by
 * every API instance and follows both plain and HTTP-to-HTTPS redirects so the call reaches its
 * final target.
 */
package com.inmobi.attributionsdk.networkingservice

import android.content.Context
import com.inmobi.buildenvsdk.BuildEnv
import com.inmobi.utilmodule.factory.NetworkResponseAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AttributionRetrofitService {

    private val loggingInterceptor by lazy {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * follow redirects to get the actual targets
     */
    private val okHttpClient: OkHttpClient by lazy {
        // Outside a production release, full request and response bodies are logged.
        if (BuildEnv.isProductionRelease()) {
            OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .build()
        } else {
            OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .followRedirects(true)
                .followSslRedirects(true)
                .build()
        }
    }

    private fun retrofitBuilder(context: Context): Retrofit.Builder {
        // Retrofit requires a base URL, but fireCTA passes an absolute URL through @Url, which
        // replaces it.
        val baseUrl = "https://this.willbe.dynamic/"

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .client(okHttpClient)
    }

    fun attributionApi(context: Context): AttributionAPI =
        retrofitBuilder(context).build().create(AttributionAPI::class.java)

}
