package payload

/**
 * Handed to a product price query and told its result; the query's timeout and pending lists are
 * keyed by it.
 */
interface ProductPriceCallback
