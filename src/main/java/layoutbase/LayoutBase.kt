package layoutbase

import com.evritia.gcmpmermaid.core.architecture.upstream.cose.CoseNode
import com.evritia.gcmpmermaid.core.architecture.upstream.cose.LayoutEdge

// Geometry and graph types of the force-directed (CoSE) layout base, written from their use in
// the architecture diagram's fCoSE adapter; the first commit does not hold this package.

internal data class PointD(val x: Double, val y: Double)

internal data class DimensionD(val width: Double, val height: Double)

/** A node's box: top-left corner and size. */
internal class RectangleD(var x: Double, var y: Double, var width: Double, var height: Double)

/** The nodes of one nesting level and the edges between them; [parent] is the compound node that holds it. */
internal class Graph {
    var parent: CoseNode? = null
    val nodes: MutableList<CoseNode> = mutableListOf()
    val edges: MutableList<LayoutEdge> = mutableListOf()
}

/** Tuning of the force-directed layout, in the CoSE family's terms. */
internal class LayoutSettings(
    /** Start from the nodes' given places at lower energy instead of spreading them first. */
    val incremental: Boolean,
    val idealEdgeLength: Double,
    /** Share of the ideal length added per nesting level an inter-graph edge crosses. */
    val nestingFactor: Double,
    val maxIterations: Int,
    /** Pull towards the centre of the root graph. */
    val gravity: Double,
    /** Pull towards the centre of a compound node's graph. */
    val compoundGravity: Double,
    /** The root pull acts only beyond this many estimated graph sizes from the centre... */
    val gravityRange: Double,
    /** ...and the compound pull beyond this many. */
    val compoundGravityRange: Double,
    /** Starting temperature of an incremental run (a full run starts at 1). */
    val initialEnergyOnIncremental: Double,
    /** Nodes closer than this repel as if they were this far apart. */
    val minRepulsionDistance: Double,
    /** 0 draft, 1 default, 2 proof: more quality cools more slowly. */
    val quality: Int,
)
