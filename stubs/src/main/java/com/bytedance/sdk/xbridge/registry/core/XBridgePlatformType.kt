// Stand-in for the XBridge SDK core (no registry serves it): the container a bridge call comes from.
package com.bytedance.sdk.xbridge.registry.core

enum class XBridgePlatformType { ALL, WEB, LYNX, SDUI }
