package external

/**
 * Receives whether an external payment program is available (GeneralIapService.checkExternalProgramAvailability).
 */
interface ExternalProgramAvailabilityCallback
