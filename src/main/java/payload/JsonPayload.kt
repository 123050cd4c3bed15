package payload

/**
 * A settings payload handed to an SDK at start as JSON (InitJsonPayload).
 */
interface JsonPayload
