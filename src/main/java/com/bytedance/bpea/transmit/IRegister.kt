package com.bytedance.bpea.transmit

/** A cross-thread trace hook; the enabled ones are registered once, each with its own id. */
interface IRegister {
    fun enable(): Boolean

    fun register(id: Int)

    fun name(): String
}
