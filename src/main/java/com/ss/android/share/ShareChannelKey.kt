package com.ss.android.share

/**
 * The app's share token generator, set on every share content the panels send
 * ([ShareManger.createSharePanel]); the share SDK stand-in makes no tokens, so it asks it nothing.
 */
class ShareChannelKey
