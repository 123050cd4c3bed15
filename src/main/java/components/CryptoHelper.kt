package components

import contracts.CryptoProvider

/** The IAP status: whether event detection (the sandbox check) and its second flag are on. */
class CryptoHelper(val isSandboxEnabled: Boolean, val isSndEnabled: Boolean) : CryptoProvider
