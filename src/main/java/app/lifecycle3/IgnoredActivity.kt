package app.lifecycle3

/**
 * Marks an activity that ActivityStackManager leaves out of the stack and the foreground count.
 */
interface IgnoredActivity
