/*
 * Identifies host services whose support getCapabilities checks through hostServiceStatus.
 */
package com.zalnovo.lynx.renderkit

enum class RenderKitHostService {
    CLIPBOARD,
    LINK,
    RESOURCE,
    DIAGNOSTICS,
    ACCESSIBILITY,
}
