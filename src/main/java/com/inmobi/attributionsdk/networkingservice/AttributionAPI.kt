package com.inmobi.attributionsdk.networkingservice

import com.inmobi.attributionsdk.entities.response.Data
import com.inmobi.utilmodule.factory.ApiError
import com.inmobi.utilmodule.factory.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface AttributionAPI {
    // To enforce redirects we used OkHTTP client in Retrofit impl : AttributionRetrofitService
    @GET
    suspend fun fireCTA(@Url url: String): NetworkResponse<Data, ApiError>
}
