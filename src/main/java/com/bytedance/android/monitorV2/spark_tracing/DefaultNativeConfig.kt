/*
 * Preset config: repo size 128, manifest "{}", empty reference map and set, only reference mapping
 * enabled.
 */
package com.bytedance.android.monitorV2.spark_tracing

class DefaultNativeConfig(repoDbStoragePath: String) : NativeConfigImpl(
        128L,
        "{}",
        "",
        repoDbStoragePath,
        HashSet<String>(),
        false,
        true,
        false,
) {

}
