package app.lifecycle3

/**
 * Marks an activity that ActivityStackManager leaves out of its stack and foreground tracking.
 */
interface IgnoredActivity
