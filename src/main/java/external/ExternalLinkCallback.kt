package external

/**
 * Receives the outcome of opening an external payment link (GeneralIapService.launchExternalLink).
 */
interface ExternalLinkCallback
