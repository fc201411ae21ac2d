package com.inmobi.attributionsdk

import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An app's part: fires each url of -Durls=a,b and prints its result, then scans the failed ones again. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() = runBlocking {
        val sdk = AttributionSDK.build(RuntimeEnvironment.getApplication())
        System.getProperty("urls", "").split(",").filter { it.isNotEmpty() }
            .forEach { println("$it -> ${sdk.triggerCTA(it)}") }
        sdk.scanAndTriggerCTA()
    }
}
