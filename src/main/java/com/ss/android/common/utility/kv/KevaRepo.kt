/*
 * Holds the Keva repository opened for a name at construction.
 */
package com.ss.android.common.utility.kv

import com.bytedance.keva.Keva

public class KevaRepo internal constructor(name: String) {
    internal val keva: Keva = Keva.getRepo(name, 0)
}
