// Stand-in for the maker's util module, which no registry serves: the outcome of a network call.
package com.inmobi.utilmodule.factory

import java.io.IOException

class ApiError

sealed class NetworkResponse<out S : Any, out E : Any> {
    data class Success<S : Any>(val body: S) : NetworkResponse<S, Nothing>()
    data class ApiError(val code: Int) : NetworkResponse<Nothing, Nothing>()
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()
}
