package listener

/**
 * Receives the IAP channel's user id for a payment method (GeneralIapService.getChannelUserId).
 */
interface ChannelUserIdListener
