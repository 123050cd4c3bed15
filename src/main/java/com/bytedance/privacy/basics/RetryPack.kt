/*
 * Private class holding a single log tag string, "RetryPack".
 */
package com.bytedance.privacy.basics

private class RetryPack {
    val TAG = "RetryPack"
}
