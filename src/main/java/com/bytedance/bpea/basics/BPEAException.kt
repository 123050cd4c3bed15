package com.bytedance.bpea.basics

/** A privacy check failure, with its error code and message. */
class BPEAException(val errorCode: Int, val errorMsg: String) : Exception(errorMsg)
