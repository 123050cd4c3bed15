package app.consent

import com.ss.android.ugc.aweme.pns.consentapi.IPNSConsentService.ConsentStatusEnum

/**
 * The primary constructor is private, so every record comes from the status-only constructor.
 */
data class ConsentRecord private constructor(
  val entityKey: String,
  val status: ConsentStatusEnum,
  val businessFlow: String
) {
  // Entity key and business flow are fixed; only the status varies.
  constructor(status: ConsentStatusEnum) : this("permissions-dma-general", status, "consent_box")
}
