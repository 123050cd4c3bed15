package listener

/**
 * Receives the unacknowledged orders of a payment method (GeneralIapService.queryUnAckOrder).
 */
interface QueryUnAckOrderListener
