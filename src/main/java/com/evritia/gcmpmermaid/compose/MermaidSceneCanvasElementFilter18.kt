/*
 * Predicate that is true only for DiagramElement values; null gives false.
 */
package com.evritia.gcmpmermaid.compose

import com.evritia.gcmpmermaid.core.DiagramElement

private class MermaidSceneCanvasElementFilter18 : (Any?) -> Boolean {
    override fun invoke(value: Any?) = value is DiagramElement
}
