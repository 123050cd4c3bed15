/*
 * Logging callback passed to the native init methods, with one method per level and an error
 * variant that also takes a throwable.
 */
package com.renvenia.m.lib.camera.scanner

interface Logger {
    fun d(tag: String, message: String?)
    fun i(tag: String, message: String?)
    fun w(tag: String, message: String?)
    fun e(tag: String, message: String?)
    fun e(tag: String, message: String?, throwable: Throwable?)
}
