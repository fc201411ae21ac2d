/*
 * Contract for firing CTA URLs and retrying those that failed.
 */
package com.inmobi.attributionsdk.repo.datastore

interface AttributionRepository {
    suspend fun fireCTA(url: String): Boolean?
    suspend fun scanAndTriggerCTA()
}
