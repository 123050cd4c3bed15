// Stand-in for the XBridge SDK core (no registry serves it): a platform's read-only view of a
// call's data (no member is called here).
package com.bytedance.sdk.xbridge.registry.core

interface XReadableMap
