/*
 * Maps an image path to a local image resource URL through the Gecko delegate, or null when the
 * delegate returns none.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.components_api.gecko_api.GeckoDelegate

internal class PendingInputImageUrlResolver(
    private val delegate: GeckoDelegate,
) : (String) -> String? {
    override fun invoke(imagePath: String): String? {
        return delegate.toAvailableLocalImageResourceUrl(imagePath)
    }
}
