package observer

/**
 * Registered on the IAP service to follow its orders (GeneralIapService.addIapObserver).
 */
interface IapObserver
