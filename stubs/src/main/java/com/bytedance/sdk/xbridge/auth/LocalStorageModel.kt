// Stand-in for the XBridge SDK's auth storage (no registry serves it): what a bridge storage read
// gives for a key (no member is read here).
package com.bytedance.sdk.xbridge.auth

class LocalStorageModel
