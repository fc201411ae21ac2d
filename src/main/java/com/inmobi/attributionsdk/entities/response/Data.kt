/*
 * Response body parsed by Gson; absent fields stay null.
 */
package com.inmobi.attributionsdk.entities.response

data class Data(val responseCode: Int?, val message: String?)
