package com.evritia.gcmpmermaid.core.architecture.upstream.fcose

import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.architecture.upstream.cose.ConstraintHandler.ConstraintDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FcoseAdapterTest {
    private fun leaf(id: String, x: Double, y: Double, parent: String? = null) =
        NodeSpec(id, parent, x, y, width = 80.0, height = 80.0, labelWidth = 60.0, labelHeight = 20.0)

    private fun edge(from: String, to: String) = EdgeSpec("$from-$to", from, to, idealLength = 120.0, elasticity = 0.45)

    @Test
    fun placesServicesApartInsideTheirGroupKeepingConstraintsAndReplaysASeed() {
        val options = LayoutOptions(
            nodes = listOf(
                NodeSpec("cloud", null, 0.0, 0.0, 0.0, 0.0, padding = 20.0, labelWidth = 50.0, labelHeight = 20.0),
                leaf("db", 0.0, 0.0, "cloud"),
                leaf("api", 10.0, 0.0, "cloud"),
                leaf("web", 300.0, 50.0),
            ),
            edges = listOf(edge("db", "api"), edge("api", "web"), edge("web", "api")),
            alignmentConstraint = AlignmentConstraint(horizontal = listOf(listOf("db", "api"))),
            relativePlacementConstraint = listOf(RelativePlacementConstraint("db", "api", 150.0, ConstraintDirection.Horizontal)),
            iterations = 300,
            seed = 7f,
        )
        val placed = (FcoseAdapter.layout(options) as ParseResult.Success).value
        val db = placed.getValue("db")
        val api = placed.getValue("api")
        val web = placed.getValue("web")
        // db stays left of api by the gap, on the same row.
        assertTrue(api.centerX - db.centerX >= 150.0 - 1e-6)
        assertEquals(db.centerY, api.centerY, 1e-6)
        // Boxes reach below the node for its label: 40 half height, 20 label, 3 margin.
        assertEquals(db.centerY + 63.0, db.boundsY + db.boundsHeight, 1e-6)
        // The group wraps its services and their labels, and web sits outside it.
        val cloud = placed.getValue("cloud")
        for (inner in listOf(db, api)) {
            assertTrue(inner.boundsX > cloud.boundsX && inner.boundsX + inner.boundsWidth < cloud.boundsX + cloud.boundsWidth)
            assertTrue(inner.boundsY > cloud.boundsY && inner.boundsY + inner.boundsHeight < cloud.boundsY + cloud.boundsHeight)
        }
        assertTrue(web.boundsX >= cloud.boundsX + cloud.boundsWidth || web.boundsX + web.boundsWidth <= cloud.boundsX ||
            web.boundsY >= cloud.boundsY + cloud.boundsHeight || web.boundsY + web.boundsHeight <= cloud.boundsY)
        // The same non-zero seed gives the same layout.
        assertEquals(placed, (FcoseAdapter.layout(options) as ParseResult.Success).value)
    }

    @Test
    fun badInputFailsWithItsReason() {
        val base = LayoutOptions(listOf(leaf("a", 0.0, 0.0), leaf("b", 100.0, 0.0)), listOf(edge("a", "b")), iterations = 50, seed = 1f)
        assertEquals(ParseResult.Failure("fCoSE received duplicate node ids"), FcoseAdapter.layout(base.copy(nodes = base.nodes + leaf("a", 5.0, 5.0))))
        val cycle = listOf(
            RelativePlacementConstraint("a", "b", 50.0, ConstraintDirection.Vertical),
            RelativePlacementConstraint("b", "a", 50.0, ConstraintDirection.Vertical),
        )
        assertEquals(ParseResult.Failure("Relative placement constraints contain a cycle"), FcoseAdapter.layout(base.copy(relativePlacementConstraint = cycle)))
        val unknown = AlignmentConstraint(vertical = listOf(listOf("a", "ghost")))
        assertEquals(ParseResult.Failure("Constraint references unknown node ghost"), FcoseAdapter.layout(base.copy(alignmentConstraint = unknown)))
        assertEquals(ParseResult.Success(emptyMap<String, NodePlacement>()), FcoseAdapter.layout(base.copy(nodes = emptyList())))
    }
}
