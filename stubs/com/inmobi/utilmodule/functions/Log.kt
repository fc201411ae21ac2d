// Stand-in for the maker's util module, which no registry serves: a debug line tagged with the caller's class.
package com.inmobi.utilmodule.functions

import android.util.Log

fun d(caller: Any, message: String) {
    Log.d(caller.javaClass.simpleName, message)
}
