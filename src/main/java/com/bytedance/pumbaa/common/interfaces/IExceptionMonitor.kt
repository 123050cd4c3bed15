package com.bytedance.pumbaa.common.interfaces

/** A host service handed to the privacy SDK through CommonProxy. */
interface IExceptionMonitor
