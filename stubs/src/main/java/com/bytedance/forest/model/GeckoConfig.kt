// Stand-in for the forest resource loader SDK (outside SDK, no registry serves it).
package com.bytedance.forest.model

/** The offline package: its access key and the folder (under files, or assets) that holds it. */
class GeckoConfig(val accessKey: String, val offlineDir: String) {
    /** The app's Lynx start-up form; its four nulls and false leave the other settings at their defaults. */
    constructor(accessKey: String, offlineDir: String, a: Any?, b: Any?, c: Any?, d: Any?, e: Boolean) :
        this(accessKey, offlineDir)
}
