/*
 * Declares a receiver adding nothing to KillReceiver's inherited behavior.
 */
package com.ss.android.business.app

class PushKillReceiver : KillReceiver()
