package com.ss.android.share

/**
 * The app's handler of the panel's secondary actions for the share SDK, held in
 * [ShareManger.builder] with the other config pieces; the share SDK stand-in asks it nothing.
 */
class SecondaryActionHandler
