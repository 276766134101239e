/*
 * Declares an interface, kept from code shrinking, whose onCrash receives four strings.
 */
package com.sellavo.play.breakpad.callback

import androidx.annotation.Keep

@Keep
interface NativeCrashCallback {
    fun onCrash(path: String, name: String, planName: String, version: String)
}
