/*
 * Tests triggerCTA and scanAndTriggerCTA against a local MockWebServer that serves its queued
 * replies in order, one per request. Each test queues replies, fires CTA urls, then checks the
 * Boolean result and the paths received.
 */
package com.inmobi.attributionsdk

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AttributionSDKTest {
    private val server = MockWebServer()
    private val sdk = AttributionSDK.build(RuntimeEnvironment.getApplication())
    /**
     * A reply the SDK counts as success; the 500 and "not data" replies are the failing cases.
     */
    private val data = MockResponse().setBody("""{"responseCode":200,"message":"ok"}""")

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun triggerCTAFollowsRedirectToData() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "/target"))
        server.enqueue(data)
        assertTrue(sdk.triggerCTA(server.url("/cta").toString())!!)
        // Drops the first request, to /cta, so the next takeRequest returns the redirected one.
        server.takeRequest()
        assertEquals("/target", server.takeRequest().path)
    }

    @Test
    fun triggerCTAFailsOnApiUnknownAndNetworkErrors() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("not data"))
        assertFalse(sdk.triggerCTA(server.url("/a").toString())!!)
        assertFalse(sdk.triggerCTA(server.url("/b").toString())!!)
        val url = server.url("/c").toString()
        // Closing the server first makes the third call fail with no HTTP reply at all.
        server.shutdown()
        assertFalse(sdk.triggerCTA(url)!!)
    }

    @Test
    fun scanFiresFailedCTAsAgainUntilTheySucceed() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(data)
        sdk.triggerCTA(server.url("/cta").toString())
        sdk.scanAndTriggerCTA()
        sdk.scanAndTriggerCTA()
        // Two requests in all: the first scan fires the failed /cta again and gets data, so the
        // second scan sends nothing.
        assertEquals(2, server.requestCount)
        server.takeRequest()
        assertEquals("/cta", server.takeRequest().path)
    }
}
