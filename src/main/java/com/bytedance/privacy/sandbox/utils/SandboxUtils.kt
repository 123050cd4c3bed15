/*
 * Declares a singleton object that has no members.
 */
package com.bytedance.privacy.sandbox.utils

object SandboxUtils {

}
