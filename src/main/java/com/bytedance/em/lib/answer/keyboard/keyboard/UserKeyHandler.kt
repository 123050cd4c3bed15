/*
 * Takes an integer user key code and returns a Boolean for it.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

interface UserKeyHandler {

    fun handleUserKey(userKeyCode: Int): Boolean

}
