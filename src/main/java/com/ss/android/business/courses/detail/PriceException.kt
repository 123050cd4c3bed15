/*
 * A single shared unchecked exception instance with a fixed price error message.
 */
package com.ss.android.business.courses.detail

object PriceException : RuntimeException("GetPrice Exception")
