package com.fenrozo.common.popdialog

/**
 * 用于表示该Pop对象可忽略PopManager的调度。
 */
interface IgnorePopManagerFlag
