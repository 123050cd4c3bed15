package config

/**
 * The settings the IAP service is initialised with (GeneralIapService.init).
 */
class IapConfiguration
