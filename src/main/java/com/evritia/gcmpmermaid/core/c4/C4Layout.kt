package com.evritia.gcmpmermaid.core.c4

import com.evritia.gcmpmermaid.core.SceneShapeKind

/**
 * C4 layout: which scene shape draws each C4 element keyword (written from its caller,
 * [C4LayoutKeywordShapeFunction]; the first commit has no more of it).
 */
internal class C4Layout {
    /**
     * `Person` and `Person_Ext` draw a person, `*Db` a database (an ellipse, the nearest scene
     * shape to a cylinder), `*Queue` a queue (a stadium), boundaries and deployment nodes a plain
     * rectangle, every other element (`System`, `Container`, `Component`, their `_Ext` forms) a
     * rounded rectangle.
     */
    fun keywordShape(keyword: String): SceneShapeKind {
        val base = keyword.removeSuffix("_Ext")
        return when {
            base == "Person" -> SceneShapeKind.Actor
            base.endsWith("Db") -> SceneShapeKind.Ellipse
            base.endsWith("Queue") -> SceneShapeKind.Stadium
            base.endsWith("Boundary") || base.startsWith("Node") || base == "Deployment_Node" -> SceneShapeKind.Rectangle
            else -> SceneShapeKind.RoundedRectangle
        }
    }
}
