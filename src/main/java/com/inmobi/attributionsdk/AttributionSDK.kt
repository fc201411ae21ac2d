/*
 * Exposes attribution calls to an app: the build methods create an instance whose repository, and
 * the network client inside it, are made lazily on first use; triggerCTA then fires a URL and
 * scanAndTriggerCTA fires again the ones that failed.
 */
package com.inmobi.attributionsdk

import android.app.Application
import androidx.annotation.Keep
import com.inmobi.attributionsdk.networkingservice.AttributionRetrofitService
import com.inmobi.attributionsdk.repo.datastore.AttributionRepository
import com.inmobi.attributionsdk.repo.repository.AttributionRepositoryImpl

/**
 * Main entry point
 */
@Keep
class AttributionSDK private constructor(application: Application) {

    /**
     * Each instance owns its own repository, so failed URLs are not shared between instances.
     */
    private val attributionRepository: AttributionRepository by lazy {
        AttributionRepositoryImpl(
            AttributionRetrofitService.attributionApi(application.applicationContext)
        )
    }

    private constructor(builder: Builder) : this(builder.application)

    /**
     * @param url: [String] url to call
     * @return [Boolean?]=> if success api call
     */
    suspend fun triggerCTA(url: String) =
        attributionRepository.fireCTA(url)

    suspend fun scanAndTriggerCTA() {
        attributionRepository.scanAndTriggerCTA()
    }

    class Builder(val application: Application) {
        fun build() = AttributionSDK(application)
    }

    companion object {
        fun build(application: Application) = Builder(application).build()
    }
}
