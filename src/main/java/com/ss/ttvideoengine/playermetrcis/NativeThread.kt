/*
 * Reads a thread's CPU time through a class looked up by name at runtime, so this file builds
 * without that class being present.
 */
package com.ss.ttvideoengine.playermetrcis

import java.lang.reflect.InvocationTargetException

object NativeThread {
    @JvmStatic
    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun getThreadTimeByTid(tid: Int): Long {
        val clz = Class.forName("com.bytedance.otis.resource.cpu.CpuNative")
        // clz is passed as the receiver, which works only when getThreadCpuTime is static. Lookup
        // and call failures reach the caller as the declared exceptions.
        return clz.getMethod("getThreadCpuTime", Int::class.java).invoke(clz, tid) as Long
    }
}
