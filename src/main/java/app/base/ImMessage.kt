package app.base

/**
 * A message of an IM conversation, as the IM service hands it to its callers.
 */
interface ImMessage
