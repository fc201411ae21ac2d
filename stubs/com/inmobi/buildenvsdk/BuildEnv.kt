// Stand-in for the maker's build-environment SDK, which no registry serves. A Maven build is no
// production release unless the JVM is started with -DisProductionRelease=true.
package com.inmobi.buildenvsdk

object BuildEnv {
    fun isProductionRelease() = java.lang.Boolean.getBoolean("isProductionRelease")
}
