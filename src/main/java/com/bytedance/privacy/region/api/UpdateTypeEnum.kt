package com.bytedance.privacy.region.api

/**
 * The enums of region update source type.
 *
 */
enum class UpdateTypeEnum(var value: String) {
    CACHE("cache"),
    /**
     * Its value matches the source string RegionSource reports for local guesses.
     */
    LOCAL("local"),
    MELVEREN("melveren"),
    CDN("cdn")
}
