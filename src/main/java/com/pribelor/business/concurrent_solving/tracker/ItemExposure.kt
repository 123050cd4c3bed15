package com.pribelor.business.concurrent_solving.tracker

internal data class ItemExposure(
    val key: String,
    val itemType: String,
    val params: Map<String, Any?>
) {
    /**
     * Logs show the CymemexItemExposure label, not this class name.
     */
    override fun toString(): String =
        "CymemexItemExposure(key=$key, itemType=$itemType, params=$params)"
}
