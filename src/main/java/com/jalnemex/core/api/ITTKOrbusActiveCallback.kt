package com.jalnemex.core.api

/** Told once an activation has run, with the interception strategy it ended in. */
interface ITTKOrbusActiveCallback {
    fun onActiveCallback(enableStrategy: Int)
}
