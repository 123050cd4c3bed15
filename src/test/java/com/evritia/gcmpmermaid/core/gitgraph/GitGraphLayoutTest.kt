package com.evritia.gcmpmermaid.core.gitgraph

import com.evritia.gcmpmermaid.core.AssetError2
import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.DiagramElement
import com.evritia.gcmpmermaid.core.GroupShape
import com.evritia.gcmpmermaid.core.PathCommand
import com.evritia.gcmpmermaid.core.SceneArrowHead
import com.evritia.gcmpmermaid.core.SceneAssetKind
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.SceneFilter
import com.evritia.gcmpmermaid.core.ScenePoint
import com.evritia.gcmpmermaid.core.SceneStrokePattern
import com.evritia.gcmpmermaid.core.SceneTextAlignment
import com.evritia.gcmpmermaid.core.SceneTextFontFamily
import com.evritia.gcmpmermaid.core.SceneTextWeight
import org.junit.Assert.assertEquals
import org.junit.Test

class GitGraphLayoutTest {
    private val black = SceneColor(0xFF000000L)

    @Test
    fun theSceneBoxHoldsShapesEdgeControlPointsRotatedLabelsAndAssets() {
        val commit = circleShape("c1", ScenePoint(10f, 10f), 5f, black, black, 1)
        val branch = GroupShape(
            "b", listOf(PathCommand.MoveCommand(ScenePoint(10f, 10f)), PathCommand.CubicCommand(ScenePoint(10f, 60f), ScenePoint(80f, 60f), ScenePoint(80f, 30f))),
            black, 2f, SceneStrokePattern.Solid, SceneArrowHead.None, 0,
        )
        // A 40x10 label turned a quarter about its centre (100, 50) stands 10 wide and 40 high.
        val label = DiagramElement(
            "main", centeredBounds(100f, 50f, com.evritia.gcmpmermaid.core.TextMetrics(40f, 10f)), black, 12f,
            SceneTextFontFamily.SansSerif, SceneTextWeight.Normal, SceneTextAlignment.Center, 2, false, rotation = 90f,
        )
        val icon = AssetError2("i", "icon", SceneAssetKind.Icon, Bounds(-20f, 0f, -10f, 10f), 3)
        val box = boundsOfShapes(listOf(commit, branch, label, icon))
        assertEquals(-20f, box.left, 0.001f)
        assertEquals(0f, box.top, 0.001f)
        assertEquals(105f, box.right, 0.001f)
        assertEquals(70f, box.bottom, 0.001f)
        assertEquals(Bounds(0f, 0f, 0f, 0f), boundsOfShapes(emptyList()))
    }

    @Test
    fun polygonPointsAreKeptRelativeToTheirCentreAndLabelsBreakAtBrTags() {
        val shadow = SceneFilter(2f, 2f, 0f, black)
        val arrow = polygonShape("tag", listOf(ScenePoint(0f, 0f), ScenePoint(10f, 0f), ScenePoint(10f, 20f)), black, null, 0f, shadow)
        assertEquals(Bounds(0f, 0f, 10f, 20f), arrow.bounds)
        assertEquals(listOf(ScenePoint(-5f, -10f), ScenePoint(5f, -10f), ScenePoint(5f, 10f)), arrow.path!!.elements.single().points)
        assertEquals("v1.0\nrelease\nnotes", toLabelText(" v1.0 <br/>release\\n notes "))
    }
}
