/*
 * Declares an empty singleton object with no members.
 */
package com.bytedance.privacy.basics

object Const {
}
