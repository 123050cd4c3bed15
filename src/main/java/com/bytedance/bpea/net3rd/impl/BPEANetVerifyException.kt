/*
 * Defines an IllegalStateException subclass whose only input is the message text.
 */
package com.bytedance.bpea.net3rd.impl

class BPEANetVerifyException(errorMessage: String) : IllegalStateException(errorMessage)
