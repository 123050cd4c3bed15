package com.bytedance.ixnevik.pdp.api

/** When a decision's rule check runs: before the call (SYNC) or beside it on the executor (ASYNC). */
enum class CheckMode { SYNC, ASYNC }
