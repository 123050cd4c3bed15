// Stand-in for the XBridge SDK's signing-key state (no registry serves the SDK): a key in use.
package com.bytedance.sdk.xbridge.auth.secure

enum class SecureJSBAuthPublicKeyStatus { USING }
