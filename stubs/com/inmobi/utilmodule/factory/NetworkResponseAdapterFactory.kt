// Stand-in for the maker's util module, which no registry serves: lets a Retrofit suspend function
// return NetworkResponse<S, E>, mapping every outcome of the call to one case instead of throwing.
package com.inmobi.utilmodule.factory

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A suspend function's NetworkResponse<S, E> reaches here as Call<NetworkResponse<S, E>>.
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        return object : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {
            override fun responseType() = getParameterUpperBound(0, responseType as ParameterizedType)
            override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(call)
        }
    }
}

/** Retrofit awaits a suspend call through [enqueue]; the other members are the wrapped call's. */
@Suppress("UNCHECKED_CAST")
private class NetworkResponseCall(private val call: Call<Any>) :
    Call<NetworkResponse<Any, Any>> by (call as Call<NetworkResponse<Any, Any>>) {

    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) = call.enqueue(object : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) = callback.onResponse(
            this@NetworkResponseCall,
            Response.success(response.body()?.let { NetworkResponse.Success(it) }
                ?: if (response.isSuccessful) NetworkResponse.UnknownError(null) else NetworkResponse.ApiError(response.code()))
        )

        override fun onFailure(call: Call<Any>, t: Throwable) = callback.onResponse(
            this@NetworkResponseCall,
            Response.success(if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t))
        )
    })

    override fun clone(): Call<NetworkResponse<Any, Any>> = NetworkResponseCall(call.clone())
}
