/*
 * Declares the SandboxConstants singleton object, which has no members.
 */
package com.bytedance.privacy.sandbox.api

object SandboxConstants
