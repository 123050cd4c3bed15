package bizstate

/**
 * A live tutor business state: what the socket session is doing for the page. The connected
 * socket state carries one, and the page's modules switch their views on it.
 */
interface BizState
