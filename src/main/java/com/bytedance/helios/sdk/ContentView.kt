package com.bytedance.helios.sdk

import app.lifecycle.AppLifecycle

/** Whether the app shows its content: the flag the API statistics count calls under. */
object ContentView {
    @JvmStatic
    fun currentFlag(): Boolean = !AppLifecycle.isBackground(0L)
}
