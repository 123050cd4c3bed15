/*
 * Makes a SceneTracer usable as an FpsTracer by forwarding start and stop unchanged.
 */
package calsaria

import scenetrace.SceneTracer

class TracerAdapter(val tracer: SceneTracer) : FpsTracer {
    override fun start() {
        tracer.start()
    }

    override fun stop() {
        tracer.stop()
    }

}
