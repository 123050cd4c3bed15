package sharechannel

/**
 * The channel a share panel item stands for: one of the share SDK's channels or one of the app's
 * own panel entries.
 */
interface ShareChannelKey
