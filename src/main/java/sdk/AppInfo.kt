package sdk

/**
 * The app as the IAP service knows it: its payment app id, the public key the store's receipts
 * are checked with, whether purchases go to the store's sandbox, and whether the service may
 * shorten its own time-outs.
 */
class AppInfo private constructor(
    val publicKey: String,
    val pipoAppId: String,
    val sandBox: SandBox?,
    val disableIntelligentTimeout: Boolean,
) {
    /** The merchant the pay SDK's requests name, and the account its user is known by; the app hands in neither. */
    val merchantId: String? = null
    val accountInfo: Any? = null

    /** Says whether purchases go to the store's sandbox. */
    interface SandBox {
        fun isSandBox(): Boolean
    }

    class Builder {
        private var publicKey = ""
        private var pipoAppId = ""
        private var sandBox: SandBox? = null
        private var disableIntelligentTimeout = false

        fun setPublicKey(publicKey: String) = apply { this.publicKey = publicKey }
        fun setPipoAppId(pipoAppId: String) = apply { this.pipoAppId = pipoAppId }
        fun setSandBox(sandBox: SandBox) = apply { this.sandBox = sandBox }
        fun setDisableIntelligentTimeout(disable: Boolean) = apply { disableIntelligentTimeout = disable }
        fun build() = AppInfo(publicKey, pipoAppId, sandBox, disableIntelligentTimeout)
    }
}
