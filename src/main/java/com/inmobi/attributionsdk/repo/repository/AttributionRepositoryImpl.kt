/*
 * Maps each NetworkResponse to true only on Success and records the outcome per URL, so
 * scanAndTriggerCTA can fire failures again.
 */
package com.inmobi.attributionsdk.repo.repository

import com.inmobi.attributionsdk.networkingservice.AttributionAPI
import com.inmobi.attributionsdk.repo.datastore.AttributionRepository
import com.inmobi.utilmodule.factory.NetworkResponse
import com.inmobi.utilmodule.functions.d
import java.util.concurrent.ConcurrentHashMap

class AttributionRepositoryImpl(private val attributionAPI: AttributionAPI) :
    AttributionRepository {

    // CTAs whose last call did not succeed, fired again by scanAndTriggerCTA.
    private val failedUrls = ConcurrentHashMap.newKeySet<String>()

    override suspend fun fireCTA(url: String): Boolean? {
        d(this, "Attribution api called $url")
        // Any error type yields false and adds the URL; a later success removes it, and the set
        // stores a URL once however often it fails.
        return when (attributionAPI.fireCTA(url)) {
            is NetworkResponse.ApiError -> false
            is NetworkResponse.NetworkError -> false
            is NetworkResponse.Success -> {
                true
            }
            is NetworkResponse.UnknownError -> false
        }.also { if (it) failedUrls.remove(url) else failedUrls.add(url) }
    }

    override suspend fun scanAndTriggerCTA() {
        // The concurrent key set lets fireCTA remove or re-add entries during the loop without an
        // exception; URLs that fail again stay in the set.
        failedUrls.forEach { fireCTA(it) }
    }
}
