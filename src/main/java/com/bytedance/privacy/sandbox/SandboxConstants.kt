/*
 * Declares an empty singleton object that holds no members.
 */
package com.bytedance.privacy.sandbox

object SandboxConstants
