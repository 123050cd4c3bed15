package options

/**
 * Options a cymemex launch handle may be given; the handle keeps them and reads none yet.
 */
class LaunchOptions
