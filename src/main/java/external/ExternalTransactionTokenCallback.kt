package external

/**
 * Receives an external payment program's transaction token (GeneralIapService.createExternalTransactionToken).
 */
interface ExternalTransactionTokenCallback
