package app.base

/**
 * Told about the messages of an IM conversation the caller looks at.
 */
interface ImMessageObserver
