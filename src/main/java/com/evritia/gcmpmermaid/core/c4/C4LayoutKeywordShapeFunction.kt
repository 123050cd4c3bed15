/*
 * Wraps a C4Layout as a String-to-SceneShapeKind function that delegates each call to
 * keywordShape.
 */
package com.evritia.gcmpmermaid.core.c4

import com.evritia.gcmpmermaid.core.SceneShapeKind

private class C4LayoutKeywordShapeFunction(
    private val receiver: C4Layout,
) : (String) -> SceneShapeKind {
    override fun invoke(p1: String): SceneShapeKind = receiver.keywordShape(p1)
}
