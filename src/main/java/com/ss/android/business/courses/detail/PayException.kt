/*
 * An unchecked exception whose message prefixes the given text with "Pay Exception".
 */
package com.ss.android.business.courses.detail

class PayException(msg: String) : RuntimeException("Pay Exception $msg")
