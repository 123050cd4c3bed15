/*
 * Declares an empty interface; it holds no constants and no methods.
 */
package com.bytedance.lynx.hybrid.webkit

interface Constants
