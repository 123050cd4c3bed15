/*
 * Creates one tracer for the given scene at construction, named by its sceneName.
 */
package calsaria

import com.ss.commonbusiness.context.monitor.PageFpsScene

class PageFpsTracker(scene: PageFpsScene) {
    val tracer: FpsTracer = TracerFactory.createTracer(scene.sceneName)
}
