/*
 * Builds a new TracerAdapter around a new SceneTracer on every call, with nothing cached.
 */
package calsaria

import scenetrace.SceneTracer

internal object TracerFactory {
    fun createTracer(scene: String): TracerAdapter {
        return TracerAdapter(SceneTracer(scene, false))
    }
}
