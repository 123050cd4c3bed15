/*
 * A function object that maps an image URL to the GeckoDelegate's available local image resource
 * URL and returns whatever string the delegate gives back.
 */
package com.pribelor.business.concurrent_solving.result

import com.ss.android.components_api.gecko_api.GeckoDelegate

internal class PendingInputImageUrlResolver(
    private val receiver: GeckoDelegate,
) : (String) -> String {
    override fun invoke(url: String): String {
        return receiver.toAvailableLocalImageResourceUrl(url)
    }
}
