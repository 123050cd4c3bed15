/*
 * Routes each visible swimlane edge as an axis-aligned polyline that leaves and enters its nodes
 * perpendicular to a chosen side and avoids the padded rectangles of other nodes.
 * routeEdgesOrthogonal first picks and spreads attachment sides and handle offsets, then routes
 * the edges one by one: a direct fast path, an L-shape, or an A* search over intersections of
 * pipes, which are shared horizontal and vertical channel lines kept in one growing list. Every
 * resulting segment is recorded in allRoutedSegments and on a track of its pipe, so later searches
 * pay for crossing earlier edges. After routing, up to ten passes move crossing segments between
 * tracks, each pipe's tracks receive lane coordinates, and the edge points are rebuilt from those
 * lanes. Finally invisible edges are removed from the data and end points lying inside their nodes
 * are pushed onto the node borders.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import com.evritia.gcmpmermaid.core.SceneShapeKind
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * Either exchanges the tracks of two segments of one pipe or moves the second one elsewhere. The
 * swap happens only when each segment fits on the other's track, meaning no ref there other than
 * the one being swapped out overlaps its span; both ref lists are then rebuilt. Otherwise the
 * second segment goes to the first track of the first segment's pipe with no overlapping ref
 * (which may be its current track) or to a newly appended track, and onMove performs that move.
 */
private fun swapSegmentTracks(first: RoutedSegment, second: RoutedSegment, onMove: (RoutedSegment, Int) -> Unit) {
  val firstTrackRecord = first.pipe.tracks[first.track]
  val secondTrackRecord = second.pipe.tracks[second.track]
  // True when first could sit on second's track: every ref there except second's own is disjoint
  // from first's span.
  val firstAvailable = secondTrackRecord.refs.none {
    !(it.edge == second.edge && it.segment == second.segment) && overlapsSpan(it, first)
  }
  val secondAvailable = firstTrackRecord.refs.none {
    !(it.edge == first.edge && it.segment == first.segment) && overlapsSpan(it, second)
  }
  if (firstAvailable && secondAvailable) {
    first.track = secondTrackRecord.index
    second.track = firstTrackRecord.index
    // New lists are built instead of edited in place, so the outgoing segment's ref is dropped and
    // the appended ref carries the incoming segment's span.
    firstTrackRecord.refs = (
      firstTrackRecord.refs.filterNot { it.edge == first.edge && it.segment == first.segment } +
        SegmentRef(second.edge, second.segment, second.start, second.end)
      ).toMutableList()
    secondTrackRecord.refs = (
      secondTrackRecord.refs.filterNot { it.edge == second.edge && it.segment == second.segment } +
        SegmentRef(first.edge, first.segment, first.start, first.end)
      ).toMutableList()
    return
  }

  // Otherwise move the second segment to a free track of the first segment's pipe
  val existingCompatibleTrack = first.pipe.tracks.firstOrNull { trackRecord ->
    trackRecord.refs.none { ref ->
      !(ref.edge == second.edge && ref.segment == second.segment) && overlapsSpan(ref, second)
    }
  }
  // -1 marks that no existing track fits; the new track takes the list size as its index, keeping
  // each Track's index equal to its position, which moveSegmentToTrack relies on when it indexes
  // tracks by number.
  var targetTrack = existingCompatibleTrack?.index ?: -1
  if (targetTrack == -1) {
    val firstPipe = first.pipe
    targetTrack = firstPipe.tracks.size
    firstPipe.tracks.add(Track(targetTrack, firstPipe.coordinate, mutableListOf()))
  }
  onMove(second, targetTrack)
}

/**
 * Callers pass two segments of one pipe, so comparing track numbers is meaningful. On the same
 * track any strict overlap of spans counts, so segments that only touch at an end do not. On
 * different tracks, crossing is judged from each segment's neighbours along its own edge: a
 * perpendicular pair crosses when each pipe coordinate lies strictly inside the other's span.
 * Example: a horizontal neighbour on y=100 spanning x 0..50 and a vertical neighbour on x=20
 * spanning y 80..120 cross. Pipe coordinates are used, not the final lanes.
 */
private fun segmentsCross(
  edgeSegmentIndices: List<List<Int>>,
  allRoutedSegments: List<RoutedSegment>,
  a: RoutedSegment,
  b: RoutedSegment,
): Boolean {
  if (a.track == b.track) {
    return a.start < b.end && b.start < a.end
  }
  val aNeighbors = neighborSegments(edgeSegmentIndices, allRoutedSegments, a)
  val bNeighbors = neighborSegments(edgeSegmentIndices, allRoutedSegments, b)
  return aNeighbors.any { aNeighbor ->
    bNeighbors.any { bNeighbor ->
      aNeighbor.orientation != bNeighbor.orientation && run {
        val horizontal = if (aNeighbor.orientation == Orientation.Horizontal) aNeighbor else bNeighbor
        val vertical = if (aNeighbor.orientation == Orientation.Horizontal) bNeighbor else aNeighbor
        vertical.pipe.coordinate > horizontal.start && vertical.pipe.coordinate < horizontal.end &&
          horizontal.pipe.coordinate > vertical.start && horizontal.pipe.coordinate < vertical.end
      }
    }
  }
}

/**
 * Builds a replacement for an overshooting path: along a's row to column detourX, along that
 * column to detourY, across to b's column, then to b. Returns null when any of these legs crosses
 * a padded box other than those of fromId and toId; the last leg is only tested when detourY
 * differs from b.y.
 */
private fun routeDetour(
  a: Point,
  b: Point,
  boxes: List<Box>,
  preferAbove: Boolean,
  fromId: String,
  toId: String,
  detourX: Double,
): MutableList<Point>? {
  val goingDown = b.y > a.y
  // Boxes overlapping the open rectangle spanned by a and b; boxes that merely touch it are left
  // out.
  val crossingNodes = boxes.filter { box ->
    min(a.x, b.x) < box.right && max(a.x, b.x) > box.left &&
      min(a.y, b.y) < box.bottom && max(a.y, b.y) > box.top
  }
  // With preferAbove set, only boxes the detour column passes through are used, falling back to
  // all overlapping boxes when there are none.
  val detourPool = if (preferAbove) {
    crossingNodes.filter { box -> box.left < detourX && box.right > detourX }.takeIf { it.isNotEmpty() } ?: crossingNodes
  } else {
    crossingNodes
  }
  // detourY lies 15 beyond the farthest box edge in the travel direction, but only if that still
  // stops short of b; otherwise the route turns at b.y. Example going down from y=0 to y=200: a
  // lowest bottom of 120 gives 135, while 190 gives 205, which is not below 200, so 200 is used.
  val detourY = if (detourPool.isEmpty()) {
    b.y
  } else if (goingDown) {
    val lowest = detourPool.maxOf { it.bottom }
    (lowest + 15.0).takeIf { it < b.y - 1e-6 } ?: b.y
  } else {
    val highest = detourPool.minOf { it.top }
    (highest - 15.0).takeIf { it > b.y + 1e-6 } ?: b.y
  }
  val p1 = Point(detourX, a.y)
  val p2 = Point(detourX, detourY)
  val p3 = Point(b.x, detourY)
  if (
    hasObstacleBetween(a, p1, fromId, toId, boxes) ||
    hasObstacleBetween(p1, p2, fromId, toId, boxes) ||
    hasObstacleBetween(p2, p3, fromId, toId, boxes) ||
    (detourY != b.y && hasObstacleBetween(p3, b, fromId, toId, boxes))
  ) {
    return null
  }
  // When detourY equals b.y, p3 coincides with b and is left out.
  return if (abs(detourY - b.y) < 1e-6) {
    mutableListOf(a, p1, p2, b)
  } else {
    mutableListOf(a, p1, p2, p3, b)
  }
}

/**
 * Formats a value rounded to one decimal for use in point keys. Example: 12.34 scales to 123.4,
 * floors to 123 and prints "12.3". Zero of either sign yields "0.0", and magnitudes from 1e21 fall
 * back to toString.
 */
private fun formatCoordinate(value: Double): String {
  if (value.isNaN()) return "NaN"
  if (value == Double.POSITIVE_INFINITY) return "Infinity"
  if (value == Double.NEGATIVE_INFINITY) return "-Infinity"
  if (value == 0.0) return "0.0"
  if (abs(value) >= 1e21) return value.toString()

  val absolute = abs(value)
  val scaled = 10.0 * absolute
  var first = floor(scaled).toLong()
  val rest = scaled - first
  if (!(rest < 0.5)) {
    // A fraction of exactly one half after the floating multiplication is settled against the
    // exact binary input instead; for example 0.25 scales to 2.5, the exact test finds it equal to
    // the half-way point, and it rounds up to "0.3".
    if (!(rest > 0.5)) {
      // Exact tie: compare the binary value against the half-way point
      val bits = absolute.toBits()
      val exponent = (bits ushr 52 and 0x7ffL).toInt()
      var roundUp = false
      // A zero exponent field leaves roundUp false, so the lower digit is kept.
      if (exponent != 0) {
        // The mantissa gets its implicit leading bit, so absolute equals mantissa times two to the
        // shift; multiplying by 20 turns the test into 20*absolute >= 2*first+1, that is
        // 10*absolute >= first+0.5.
        val shift = exponent - 1023 - 52
        val threshold = 2L * first + 1L
        val mantissa = (bits and 0xfffffffffffffL or 0x10000000000000L) * 20L
        roundUp = !(
          if (shift >= 0) {
            (mantissa shl shift).toULong() < threshold.toULong()
          } else {
            mantissa.toULong() < (threshold shl -shift).toULong()
          }
          )
      }
      if (roundUp) {
        first += 1L
      }
    } else {
      first += 1L
    }
  }

  // The digits come from first: the integer part is first/10 and the single decimal first%10, so
  // 123 gives "12" and "3".
  val sign = if (value < 0.0) "-" else ""
  return sign + first / 10L + "." + first % 10L
}

/**
 * Mutates data in place: sets points for each visible edge that has two distinct endpoints, known
 * nodes and no preset points, then removes invisible edges. Edges with preset points keep them,
 * apart from the end-point clamping at the end. All edge indices used below are positions in the
 * filtered edges list, not in data.edges.
 */
fun routeEdgesOrthogonal(data: SwimlaneData, direction: SwimlaneDirection) {
  val nodes = data.nodes
  val edges = data.edges.filter { !it.isInvisible }
  val nodeById = linkedMapOf<String, LabelNode>().apply {
    nodes.forEach { node -> put(node.id, node) }
  }
  val groupNodeById = linkedMapOf<String, GroupNode>()
  val pipes = mutableListOf<Pipe>()
  // LR layouts set horizontal, which changes the span stored in each box and enables the sideways
  // overshoot check during simplification.
  val horizontal = direction == SwimlaneDirection.LR
  // Every node under a top-level group, at any depth, is mapped to that group's single GroupNode
  // instance, so two nodes count as in one group when they share the outermost group.
  nodes.filter { it.isGroup && it.parentId == null }.forEach { group ->
    assignGroup(groupNodeById, nodes, group, GroupNode(group.id))
  }

  val padding = 8.0
  // Obstacles are node rectangles grown by the 8-unit padding on each side; group nodes and
  // excluded nodes never block. The last Box value is half the node's cross extent plus padding.
  // Example: centre (100,50), size 80x40 gives left 52, top 22, right 148, bottom 78, and 28 in
  // LR. Missing centres count as 0.
  val rectBoxes = nodes
    .filter { !it.isGroup && !it.excludedFromObstacles }
    .map { node ->
      val centerX = node.centerX ?: 0.0
      val centerY = node.centerY ?: 0.0
      val halfWidth = node.width / 2.0
      val halfHeight = node.height / 2.0
      Box(
        node.id,
        centerX - halfWidth - padding,
        centerY - halfHeight - padding,
        centerX + halfWidth + padding,
        centerY + halfHeight + padding,
        if (horizontal) halfHeight + padding else halfWidth + padding,
      )
    }

  // allRoutedSegments holds every routed segment, fast-path ones included, while
  // edgeSegmentIndices lists per edge, in path order, the positions of its pipe-routed segments
  // only; fast-path edges keep an empty list.
  val allRoutedSegments = ArrayList<RoutedSegment>()
  val edgeSegmentIndices = List(edges.size) { ArrayList<Int>() }
  val fastPathEdges = linkedSetOf<Int>()

  fun groupOf(nodeId: String?): GroupNode? = nodeId?.let { groupNodeById[it] }

  // Edges kept inside one group are routed first, then shorter edges before longer ones
  val routingOrder = Comparator<Int> { left, right ->
    val leftInGroup = groupOf(edges[left].start).let { it != null && it == groupOf(edges[left].end) }
    val rightInGroup = groupOf(edges[right].start).let { it != null && it == groupOf(edges[right].end) }
    if (leftInGroup != rightInGroup) {
      if (leftInGroup) -1 else 1
    } else {
      manhattanDistance(edges, nodeById, left).compareTo(manhattanDistance(edges, nodeById, right))
    }
  }
  // The order matters: segments of earlier edges raise the crossing cost for later searches and
  // create pipes that later edges reuse.
  val sortedEdges = edges.indices.sortedWith(routingOrder)

  // Collects, per node, side and role, one entry per routed edge attaching there, together with
  // the coordinate used to order handles.
  val sideEntries = linkedMapOf<NodeSideKey, MutableList<SideEntry>>()
  // Counts every edge with two distinct named endpoints, including edges with preset points; it is
  // only read by the fast-path test.
  val nodeDegree = linkedMapOf<String, Int>()
  for (edge in edges) {
    val sourceId = edge.start
    val destinationId = edge.end
    if (sourceId != null && destinationId != null && sourceId != destinationId) {
      nodeDegree[sourceId] = (nodeDegree[sourceId] ?: 0) + 1
      nodeDegree[destinationId] = (nodeDegree[destinationId] ?: 0) + 1
    }
  }

  // Side info exists only for edges that will be routed here; the first guess at each end is the
  // side facing the other node's centre, with Bottom when the centres coincide.
  val sideInfoByIndex = linkedMapOf<Int, EdgeSideInfo>()
  edges.forEachIndexed { index, edge ->
    val sourceId = edge.start ?: return@forEachIndexed
    val destinationId = edge.end ?: return@forEachIndexed
    if (sourceId == destinationId || !edge.points.isNullOrEmpty()) return@forEachIndexed
    val source = nodeById[sourceId] ?: return@forEachIndexed
    val destination = nodeById[destinationId] ?: return@forEachIndexed
    val dx = (destination.centerX ?: 0.0) - (source.centerX ?: 0.0)
    val dy = (destination.centerY ?: 0.0) - (source.centerY ?: 0.0)
    val initialTargetPoint = Point(destination.centerX ?: 0.0, destination.centerY ?: 0.0)
    val initialSourcePoint = Point(source.centerX ?: 0.0, source.centerY ?: 0.0)
    sideInfoByIndex[index] = EdgeSideInfo(
      index,
      sourceId,
      destinationId,
      sideTowards(source, initialTargetPoint, OrthogonalSide.Bottom),
      sideTowards(destination, initialSourcePoint, OrthogonalSide.Bottom),
      abs(dx),
      abs(dy),
      sign(dx),
      sign(dy),
    )
  }

  val sourceSideGroups = linkedMapOf<Pair<String, OrthogonalSide>, MutableList<EdgeSideInfo>>()
  sideInfoByIndex.values.forEach { info ->
    sourceSideGroups.getOrPut(info.sourceId to info.sourceSide) { mutableListOf() }.add(info)
  }

  // Each edge counts once on its source side and once on its target side, so a side used for
  // leaving and arriving carries both counts.
  val sideUsageCount = linkedMapOf<Pair<String, OrthogonalSide>, Int>()
  sideInfoByIndex.values.forEach { info ->
    val sourceKey = info.sourceId to info.sourceSide
    val targetKey = info.targetId to info.targetSide
    sideUsageCount[sourceKey] = (sideUsageCount[sourceKey] ?: 0) + 1
    sideUsageCount[targetKey] = (sideUsageCount[targetKey] ?: 0) + 1
  }

  // Spread edges that leave the same side onto a less used neighbouring side
  sourceSideGroups.values.forEach { group ->
    if (group.size >= 2) {
      // Sorted most aligned first, so the edge that best matches the side keeps it and only later
      // ones may move.
      group.sortWith { first, second -> sideAlignment(second).compareTo(sideAlignment(first)) }
      for (index in 1 until group.size) {
        val info = group[index]
        val alternate = alternateSide(info)
        val currentKey = info.sourceId to info.sourceSide
        val alternateKey = info.sourceId to alternate
        var currentCount = sideUsageCount[currentKey] ?: 0
        var alternateCount = sideUsageCount[alternateKey] ?: 0
        // An edge moves only when its alternate side is used strictly less; counts update at once,
        // so later edges see the move. Example: three edges on a Bottom side with count 3 and
        // Right count 0: the second moves (2 and 1), and the third, also turning Right, moves too
        // (1 and 2).
        if (alternateCount < currentCount) {
          currentCount--
          sideUsageCount[currentKey] = currentCount
          alternateCount++
          sideUsageCount[alternateKey] = alternateCount
          info.sourceSide = alternate
        }
      }
    }
  }

  // Target sides are never changed by the spreading above, so this set holds the final arriving
  // sides.
  val targetSides = linkedMapOf<String, MutableSet<OrthogonalSide>>()
  sideInfoByIndex.values.forEach { info ->
    targetSides.getOrPut(info.targetId) { linkedSetOf() }.add(info.targetSide)
  }

  // Diamonds should not leave through a side where edges arrive
  sideInfoByIndex.values.forEach { info ->
    if (nodeById[info.sourceId]?.shape == SceneShapeKind.Diamond) {
      // A diamond's outgoing edge moves off a side where edges arrive only when its alternate side
      // has no arrivals and no recorded use; the alternate count is then set to 1, so a later edge
      // from the same diamond sees it used and stays.
      val used = targetSides[info.sourceId]
      if (used != null && used.contains(info.sourceSide)) {
        val preferredSide = alternateSide(info)
        val preferredKey = info.sourceId to preferredSide
        if (!used.contains(preferredSide) && (sideUsageCount[preferredKey] ?: 0) <= 0) {
          val oldKey = info.sourceId to info.sourceSide
          sideUsageCount[oldKey] = max(0, (sideUsageCount[oldKey] ?: 0) - 1)
          sideUsageCount[preferredKey] = 1
          info.sourceSide = preferredSide
        }
      }
    }
  }

  // getValue cannot throw here because side info was recorded only for edges whose two nodes were
  // found. Handles are ordered by the far node's centre along the side, e.g. on a Bottom side by
  // the other node's x, so neighbouring handles follow the direction of their edges.
  sideInfoByIndex.values.forEach { info ->
    val sourceNode = nodeById.getValue(info.sourceId)
    val targetNode = nodeById.getValue(info.targetId)
    val sourceKey = NodeSideKey(info.sourceId, info.sourceSide, EndpointRole.Source)
    val targetKey = NodeSideKey(info.targetId, info.targetSide, EndpointRole.Destination)
    val sourceOrder = when (info.sourceSide) {
      OrthogonalSide.Top, OrthogonalSide.Bottom -> targetNode.centerX ?: 0.0
      else -> targetNode.centerY ?: 0.0
    }
    val targetOrder = when (info.targetSide) {
      OrthogonalSide.Top, OrthogonalSide.Bottom -> sourceNode.centerX ?: 0.0
      else -> sourceNode.centerY ?: 0.0
    }
    sideEntries.getOrPut(sourceKey) { mutableListOf() }.add(SideEntry(sourceOrder, info.edgeIndex))
    sideEntries.getOrPut(targetKey) { mutableListOf() }.add(SideEntry(targetOrder, info.edgeIndex))
  }

  // Spread handles sharing one side of a node along that side
  val handleOffsets = linkedMapOf<Pair<Int, EndpointRole>, Double>()
  // Sides with a single entry get no offset and keep the side midpoint. Offsets are keyed by edge
  // and role, so leaving and arriving edges on one side are spread independently. Example: three
  // entries on the bottom of a 120-wide box give 120/4 = 30, clamped to 20, so offsets are -20, 0,
  // 20; a 120-wide diamond uses 36, giving pitch 9 and offsets -9, 0, 9.
  sideEntries.forEach { (key, entries) ->
    if (entries.size < 2) return@forEach
    entries.sortBy { it.order }
    val node = nodeById[key.nodeId] ?: return@forEach
    var sideLength = if (key.side == OrthogonalSide.Left || key.side == OrthogonalSide.Right) node.height else node.width
    if (node.shape == SceneShapeKind.Diamond) {
      sideLength *= 0.3
    }
    val pitch = min(20.0, max(8.0, sideLength / (entries.size + 1)))
    val start = -((entries.size - 1) * pitch) / 2.0
    entries.forEachIndexed { index, entry ->
      handleOffsets[entry.edgeIndex to key.role] = index * pitch + start
    }
  }

  // The skip conditions match those used for side info, so every edge routed here has an
  // EdgeSideInfo.
  for (edgeIndex in sortedEdges) {
    val edge = edges[edgeIndex]
    val sourceId = edge.start ?: continue
    val destinationId = edge.end ?: continue
    if (!edge.points.isNullOrEmpty() || sourceId == destinationId) continue
    val source = nodeById[sourceId] ?: continue
    val destination = nodeById[destinationId] ?: continue
    // Handles are side midpoints moved along the side by their offsets.
    val endpoints = resolveEndpoints(sideInfoByIndex, handleOffsets, edgeIndex, source, destination)
    val a = endpoints.start
    val b = endpoints.end
    val sideA = endpoints.sourceSide
    val sideB = endpoints.targetSide
    val sourceVertical = sideA == OrthogonalSide.Top || sideA == OrthogonalSide.Bottom
    val targetVertical = sideB == OrthogonalSide.Top || sideB == OrthogonalSide.Bottom

    // Stubs leave each handle perpendicular to its side
    var sourceStub = if (sourceVertical) {
      // Stubs reach 20 units beyond the handle, away from the node centre; a handle level with the
      // centre goes in the negative direction.
      a.copy(y = if (a.y > (source.centerY ?: 0.0)) a.y + 20.0 else a.y - 20.0)
    } else {
      a.copy(x = if (a.x > (source.centerX ?: 0.0)) a.x + 20.0 else a.x - 20.0)
    }
    var targetStub = if (targetVertical) {
      b.copy(y = if (b.y > (destination.centerY ?: 0.0)) b.y + 20.0 else b.y - 20.0)
    } else {
      b.copy(x = if (b.x > (destination.centerX ?: 0.0)) b.x + 20.0 else b.x - 20.0)
    }

    // When a stub ends strictly inside another node's padded box, the path first stops just before
    // that box (2 units clear, or at the 20-unit stub, whichever is nearer), runs sideways to 15
    // beyond the box, then to the corner 15 beyond its far face, and that corner replaces the
    // stub. Example: handle (100,200) heading down, box top 210, bottom 260, right 140, target to
    // the right: points (100,208), (155,208), (155,275).
    val sourceDetour = ArrayList<Point>()
    findObstacleContaining(rectBoxes, sourceId, destinationId, sourceStub)?.let { obstacle ->
      val offset = computeDetourOffset(a, source, destination, obstacle, sourceVertical)
      sourceStub = Point(offset.x, offset.y)
      if (sourceVertical) {
        val clearY = if (offset.positive) {
          min(obstacle.top - 2.0, a.y + 20.0)
        } else {
          max(obstacle.bottom + 2.0, a.y - 20.0)
        }
        sourceDetour.add(Point(a.x, clearY))
        sourceDetour.add(Point(offset.x, clearY))
        sourceDetour.add(Point(offset.x, offset.y))
      } else {
        val clearX = if (offset.positive) {
          min(obstacle.left - 2.0, a.x + 20.0)
        } else {
          max(obstacle.right + 2.0, a.x - 20.0)
        }
        sourceDetour.add(Point(clearX, a.y))
        sourceDetour.add(Point(clearX, offset.y))
        sourceDetour.add(Point(offset.x, offset.y))
      }
    }

    // This leads from the corner beyond the blocking box back to the target handle; it is appended
    // after the searched path.
    val targetDetour = ArrayList<Point>()
    // The search then ends at the corner beyond the blocking box, and the path turns back onto the
    // handle's line before reaching b.
    findObstacleContaining(rectBoxes, sourceId, destinationId, targetStub)?.let { obstacle ->
      val offset = computeDetourOffset(b, destination, source, obstacle, targetVertical)
      targetStub = Point(offset.x, offset.y)
      targetDetour.add(Point(offset.x, offset.y))
      targetDetour.add(if (targetVertical) Point(b.x, offset.y) else Point(offset.x, b.y))
    }

    // Nearly straight edges get a direct route without pipes
    if (sourceDetour.isEmpty() && targetDetour.isEmpty()) {
      // Taken when the stubs lie within 15 units on one axis, there are no detours, this edge has
      // no handle offset, and the sides are either unshared or shared without labels and with a
      // node degree of at most two. A side with one leaving and one arriving edge has a load of 2
      // but no offsets, since offsets are spread per role.
      val alignedX = abs(sourceStub.x - targetStub.x) < 15.0
      val alignedY = abs(sourceStub.y - targetStub.y) < 15.0
      val hasHandleOffset = handleOffsets.containsKey(edgeIndex to EndpointRole.Source) ||
        handleOffsets.containsKey(edgeIndex to EndpointRole.Destination)
      val sourceLoad = sideLoad(sideEntries, sourceId, sideA)
      val targetLoad = sideLoad(sideEntries, destinationId, sideB)
      val sharedSide = sourceLoad > 1 || targetLoad > 1
      val sharedWithLabel = (sourceLoad > 1 && hasLabeledEdge(sideEntries, edges, sourceId, sideA)) ||
        (targetLoad > 1 && hasLabeledEdge(sideEntries, edges, destinationId, sideB))
      val lightlySharedSide = sharedSide && !sharedWithLabel &&
        !(sourceLoad > 1 && (nodeDegree[sourceId] ?: 0) > 2) &&
        !(targetLoad > 1 && (nodeDegree[destinationId] ?: 0) > 2)
      // hasObstacleBetween tests a horizontal band at a.y whenever a and b differ in x, so for a
      // slightly offset pair only that row is checked.
      if ((alignedX || alignedY) && !hasHandleOffset && (!sharedSide || lightlySharedSide) &&
        !hasObstacleBetween(a, b, sourceId, destinationId, rectBoxes)
      ) {
        // These points are final apart from border clamping: the edge gets no entries in
        // edgeSegmentIndices, so the lane step skips it.
        edge.points = mutableListOf(a, sourceStub, targetStub, b)
        fastPathEdges.add(edgeIndex)
        // When both axes are aligned the segment is recorded as horizontal.
        val orientation = if (alignedY) Orientation.Horizontal else Orientation.Vertical
        val coordinate = if (alignedY) a.y else a.x
        val segmentStart = min(if (alignedY) a.x else a.y, if (alignedY) b.x else b.y)
        val segmentEnd = max(if (alignedY) a.x else a.y, if (alignedY) b.x else b.y)
        // This pipe is not added to pipes, so the segment only affects later searches through
        // crossingPenalty.
        val pipe = Pipe(
          "fast-path-${orientation.name.lowercase()}-${coordinate.toInt()}-$edgeIndex",
          orientation,
          coordinate,
          segmentStart,
          segmentEnd,
          mutableListOf(),
        )
        allRoutedSegments.add(RoutedSegment(edgeIndex, 0, orientation, pipe, segmentStart, segmentEnd))
        continue
      }
    }

    // Only x is snapped: the stub moves onto an existing vertical pipe within 1 unit or creates
    // one there, so nearby edges share columns.
    val searchStart = sourceStub.copy(
      x = findOrCreatePipe(pipes, Orientation.Vertical, sourceStub.x, sourceStub.y, sourceStub.y).coordinate,
    )
    val searchEnd = targetStub.copy(
      x = findOrCreatePipe(pipes, Orientation.Vertical, targetStub.x, targetStub.y, targetStub.y).coordinate,
    )

    // The search area is the start/end bounding box plus 50 on every side, widened to 25 beyond
    // any box overlapping the strict rectangle between start and end. Example: start (0,0) and end
    // (200,100) give x -50..250 and y -50..150; a box spanning x 80..300, y 20..60 pushes the
    // right edge to 325.
    var areaLeft = min(searchStart.x, searchEnd.x) - 50.0
    var areaRight = max(searchStart.x, searchEnd.x) + 50.0
    var areaTop = min(searchStart.y, searchEnd.y) - 50.0
    var areaBottom = max(searchStart.y, searchEnd.y) + 50.0
    for (box in rectBoxes) {
      if (box.left < max(searchStart.x, searchEnd.x) && box.right > min(searchStart.x, searchEnd.x) &&
        box.top < max(searchStart.y, searchEnd.y) && box.bottom > min(searchStart.y, searchEnd.y)
      ) {
        areaLeft = min(areaLeft, box.left - 25.0)
        areaRight = max(areaRight, box.right + 25.0)
        areaTop = min(areaTop, box.top - 25.0)
        areaBottom = max(areaBottom, box.bottom + 25.0)
      }
    }
    // Candidate pipes hugging every obstacle inside the search area
    for (box in rectBoxes) {
      // Each box touching the area gets four candidate pipes 15 beyond its faces; findOrCreatePipe
      // merges these with pipes within 1 unit and widens their extent, so pipes accumulate across
      // edges.
      if (!(box.right < areaLeft) && !(box.left > areaRight) && !(box.bottom < areaTop) && !(box.top > areaBottom)) {
        findOrCreatePipe(pipes, Orientation.Horizontal, box.top - 15.0, areaLeft, areaRight)
        findOrCreatePipe(pipes, Orientation.Horizontal, box.bottom + 15.0, areaLeft, areaRight)
        findOrCreatePipe(pipes, Orientation.Vertical, box.left - 15.0, areaTop, areaBottom)
        findOrCreatePipe(pipes, Orientation.Vertical, box.right + 15.0, areaTop, areaBottom)
      }
    }
    // Rows through the start and end make both points grid intersections that the search can
    // reach.
    findOrCreatePipe(pipes, Orientation.Horizontal, searchStart.y, areaLeft, areaRight)
    findOrCreatePipe(pipes, Orientation.Horizontal, searchEnd.y, areaLeft, areaRight)

    // The pipe list is shared by all edges, so pipes made for earlier edges inside the area also
    // join this search; pipe extents are ignored and only coordinates matter.
    val horizontalPipes = pipes.filter {
      it.orientation == Orientation.Horizontal && it.coordinate >= areaTop && it.coordinate <= areaBottom
    }.toMutableList()
    val verticalPipes = pipes.filter {
      it.orientation == Orientation.Vertical && it.coordinate >= areaLeft && it.coordinate <= areaRight
    }.toMutableList()

    // Keys round to one decimal, so points that round alike collapse into one search node.
    val startKey = pointKey(searchStart)
    val endKey = pointKey(searchEnd)
    val costs = linkedMapOf<String, Double>()
    val cameFrom = linkedMapOf<String, Point>()
    val directions = linkedMapOf<String, Orientation?>()
    val openKeys = linkedSetOf<String>()
    val open = ArrayList<SearchNode>()
    costs[startKey] = 0.0
    directions[startKey] = null
    // The start is scored with the straight-line distance, later nodes with Manhattan distance;
    // the start is expanded first either way, being the only open entry.
    open.add(SearchNode(startKey, hypot(searchEnd.x - searchStart.x, searchEnd.y - searchStart.y), searchStart))
    openKeys.add(startKey)

    var path: MutableList<Point> = ArrayList()
    // Before searching, a horizontal-first L through cornerA and then a vertical-first L through
    // cornerB are tried; these only have to avoid obstacles and ignore crossings with other edges.
    val cornerA = Point(searchEnd.x, searchStart.y)
    val cornerB = Point(searchStart.x, searchEnd.y)
    val blockedA = hasObstacleBetween(searchStart, cornerA, sourceId, destinationId, rectBoxes) ||
      hasObstacleBetween(cornerA, searchEnd, sourceId, destinationId, rectBoxes)
    val blockedB = hasObstacleBetween(searchStart, cornerB, sourceId, destinationId, rectBoxes) ||
      hasObstacleBetween(cornerB, searchEnd, sourceId, destinationId, rectBoxes)
    if (!blockedA) {
      path = if (!(abs(searchStart.y - searchEnd.y) < 1e-6) && !(abs(searchStart.x - searchEnd.x) < 1e-6)) {
        mutableListOf(searchStart, cornerA, searchEnd)
      } else {
        mutableListOf(searchStart, searchEnd)
      }
    } else if (!blockedB) {
      path = if (abs(searchStart.x - searchEnd.x) < 1e-6) {
        mutableListOf(searchStart, searchEnd)
      } else {
        mutableListOf(searchStart, cornerB, searchEnd)
      }
    }

    // A* over the intersections of neighbouring pipes
    if (path.isEmpty()) {
      // The open list is re-sorted on each iteration and its lowest score removed; reaching endKey
      // rebuilds the path backwards through cameFrom.
      while (open.isNotEmpty()) {
        open.sortBy { it.score }
        val current = open.removeAt(0)
        openKeys.remove(current.key)
        if (current.key == endKey) {
          path = mutableListOf(searchEnd)
          var key = endKey
          while (cameFrom.containsKey(key)) {
            val previous = cameFrom.getValue(key)
            path.add(0, previous)
            key = pointKey(previous)
          }
          break
        }
        val currentX = current.point.x
        val currentY = current.point.y
        verticalPipes.sortBy { it.coordinate }
        horizontalPipes.sortBy { it.coordinate }
        // A point has neighbours only along pipes it lies within 1 unit of, and then only the
        // adjacent pipe coordinates on either side; a point off every vertical pipe has no
        // horizontal moves.
        val verticalIndex = verticalPipes.indexOfFirst { abs(it.coordinate - currentX) < 1.0 }
        val horizontalIndex = horizontalPipes.indexOfFirst { abs(it.coordinate - currentY) < 1.0 }
        val neighbors = ArrayList<Point>()
        if (verticalIndex > 0) {
          neighbors.add(Point(verticalPipes[verticalIndex - 1].coordinate, currentY))
        }
        if (verticalIndex >= 0 && verticalIndex < verticalPipes.lastIndex) {
          neighbors.add(Point(verticalPipes[verticalIndex + 1].coordinate, currentY))
        }
        if (horizontalIndex > 0) {
          neighbors.add(Point(currentX, horizontalPipes[horizontalIndex - 1].coordinate))
        }
        if (horizontalIndex >= 0 && horizontalIndex < horizontalPipes.lastIndex) {
          neighbors.add(Point(currentX, horizontalPipes[horizontalIndex + 1].coordinate))
        }
        for (neighbor in neighbors) {
          if (hasObstacleBetween(current.point, neighbor, sourceId, destinationId, rectBoxes)) continue
          val neighborKey = pointKey(neighbor)
          val stepCost = abs(neighbor.x - currentX) + abs(neighbor.y - currentY)
          // The step cost is its length, plus 1000 per crossed segment of another edge, plus a
          // backtrack charge (100 per unit moving back vertically, 50 horizontally, applied only
          // when the total offset on that axis exceeds 10), plus 50 for a bend. Example: with the
          // end 300 below, a 20-unit step upward costs 20 + 2000 before crossings.
          val crossingCost = crossingPenalty(allRoutedSegments, edgeIndex, current.point, neighbor)
          val totalDx = searchEnd.x - searchStart.x
          val totalDy = searchEnd.y - searchStart.y
          val stepX = neighbor.x - currentX
          val stepY = neighbor.y - currentY
          // Penalize moving away from the destination
          var backtrackCost = if (totalDy > 10.0 && stepY < -5.0 || totalDy < -10.0 && stepY > 5.0) {
            abs(stepY) * 100.0
          } else {
            0.0
          }
          if (totalDx > 10.0 && stepX < -5.0 || totalDx < -10.0 && stepX > 5.0) {
            backtrackCost += abs(stepX) * 50.0
          }
          val stepOrientation = if (abs(stepX) > 1e-6) Orientation.Horizontal else Orientation.Vertical
          val previousOrientation = directions[current.key]
          // The start's direction is null, so the first step is never charged a bend.
          val bendCost = if (previousOrientation != null && previousOrientation != stepOrientation) 50.0 else 0.0
          val tentative = (costs[current.key] ?: Double.POSITIVE_INFINITY) +
            stepCost + crossingCost + backtrackCost + bendCost
          val heuristic = abs(searchEnd.x - neighbor.x) + abs(searchEnd.y - neighbor.y)
          // Only open keys are tracked, so an already expanded node is added again when a cheaper
          // cost reaches it, while an open node just has its score updated and is re-sorted on the
          // next iteration.
          if (tentative < (costs[neighborKey] ?: Double.POSITIVE_INFINITY)) {
            cameFrom[neighborKey] = current.point
            costs[neighborKey] = tentative
            directions[neighborKey] = stepOrientation
            if (openKeys.add(neighborKey)) {
              open.add(SearchNode(neighborKey, tentative + heuristic, neighbor))
            } else {
              open.firstOrNull { it.key == neighborKey }?.score = tentative + heuristic
            }
          }
        }
      }
    }
    // Used when the search exhausts the open list; this vertical-then-horizontal L is not checked
    // against obstacles.
    if (path.isEmpty()) {
      path = mutableListOf(searchStart, Point(searchStart.x, searchEnd.y), searchEnd)
    }

    // Long paths overshooting sideways are replaced by a simple detour when possible
    val simplified: List<Point> = if (path.size > 4) {
      // A path overshoots when some point lies outside the x range of its first and last points.
      // In LR layouts, a rightward overshoot recomputes the detour column from boxes straddling
      // the larger end x between the end rows, as box centre plus its stored span plus 15.
      val first = path.first()
      val last = path.last()
      var minX = min(first.x, last.x)
      var maxX = max(first.x, last.x)
      for (point in path) {
        minX = min(minX, point.x)
        maxX = max(maxX, point.x)
      }
      val overshootRight = maxX > max(first.x, last.x)
      val overshootLeft = minX < min(first.x, last.x)
      if (horizontal) {
        if (overshootRight) {
          val lineX = max(first.x, last.x)
          val lowY = min(first.y, last.y)
          val highY = max(first.y, last.y)
          val crossing = rectBoxes.filter { box ->
            box.left < lineX && box.right > lineX && box.top < highY && box.bottom > lowY
          }
          if (crossing.isNotEmpty()) {
            maxX = max(first.x, last.x)
            for (box in crossing) {
              maxX = max(maxX, (box.left + box.right) / 2.0 + box.midSpan + 15.0)
            }
          }
        }
        if (overshootLeft) {
          // Leftward, boxes reaching left of the smaller end x plus 15 and overlapping the end
          // rows set the column at box centre minus span minus 15.
          val crossing = rectBoxes.filter { box ->
            box.left < min(first.x, last.x) + 15.0 && box.top < max(first.y, last.y) && box.bottom > min(first.y, last.y)
          }
          if (crossing.isNotEmpty()) {
            minX = min(first.x, last.x)
            for (box in crossing) {
              minX = min(minX, (box.left + box.right) / 2.0 - box.midSpan - 15.0)
            }
          }
        }
      }
      // Only a one-sided overshoot is simplified; otherwise, or when routeDetour finds a leg
      // blocked, the searched path is kept. Outside LR the detour column is the path's own extreme
      // x.
      val detour = if (overshootRight && !overshootLeft) {
        routeDetour(first, last, rectBoxes, horizontal, sourceId, destinationId, maxX)
      } else if (overshootLeft && !overshootRight) {
        routeDetour(first, last, rectBoxes, horizontal, sourceId, destinationId, minX)
      } else {
        null
      }
      detour ?: path
    } else {
      path
    }

    // Without a source detour, the snapped search start differs from the stub by under 1 unit in
    // x, so the step from a stays nearly perpendicular to its side.
    val fullPath = ArrayList<Point>()
    fullPath.add(a)
    fullPath += sourceDetour
    fullPath += simplified
    fullPath += targetDetour
    fullPath.add(b)
    // Drop a second-to-last point that runs past the end and back
    if (fullPath.size >= 3) {
      val last = fullPath[fullPath.lastIndex]
      val beforeLast = fullPath[fullPath.lastIndex - 1]
      val third = fullPath[fullPath.lastIndex - 2]
      val horizontalRun = abs(third.y - beforeLast.y) < 1e-6 && abs(beforeLast.y - last.y) < 1e-6
      val verticalRun = abs(third.x - beforeLast.x) < 1e-6 && abs(beforeLast.x - last.x) < 1e-6
      val overshoots = if (horizontalRun) {
        val beforeSign = sign(beforeLast.x - third.x)
        val lastSign = sign(last.x - third.x)
        beforeSign != 0.0 && beforeSign == lastSign && abs(beforeLast.x - third.x) > abs(last.x - third.x)
      } else if (verticalRun) {
        val beforeSign = sign(beforeLast.y - third.y)
        val lastSign = sign(last.y - third.y)
        beforeSign != 0.0 && beforeSign == lastSign && abs(beforeLast.y - third.y) > abs(last.y - third.y)
      } else {
        false
      }
      if (overshoots) {
        fullPath.removeAt(fullPath.lastIndex - 1)
      }
    }

    // Merge collinear points that keep going the same way
    val finalPoints = mutableListOf(fullPath.first())
    // The point after the handle is always kept and the last point is added after the loop. An
    // inner point is dropped only when it is collinear with the last kept point and the next one
    // and the run keeps its direction; a reversal such as (0,0), (10,0), (5,0) keeps its turning
    // point.
    for (index in 1 until fullPath.lastIndex) {
      if (index == 1) {
        finalPoints.add(fullPath[index])
      } else {
        val previous = finalPoints.last()
        val current = fullPath[index]
        val next = fullPath[index + 1]
        if (abs(previous.y - current.y) < 1e-6 && abs(current.y - next.y) < 1e-6) {
          if ((current.x > previous.x) == (next.x > current.x)) continue
        } else if (abs(previous.x - current.x) < 1e-6 && abs(current.x - next.x) < 1e-6) {
          if ((current.y > previous.y) == (next.y > current.y)) continue
        }
        finalPoints.add(current)
      }
    }
    finalPoints.add(fullPath.last())

    // Segment numbers are positions in finalPoints, so they match the order kept in
    // edgeSegmentIndices. Consecutive points differing in x are treated as horizontal at the
    // start's y. Every segment starts on track 0 of its pipe, and the crossing passes move them
    // later.
    for (index in 0 until finalPoints.lastIndex) {
      val start = finalPoints[index]
      val end = finalPoints[index + 1]
      val orientation = if (abs(start.x - end.x) < 1e-6) Orientation.Vertical else Orientation.Horizontal
      val coordinate = if (orientation == Orientation.Vertical) start.x else start.y
      val segmentStart = if (orientation == Orientation.Vertical) min(start.y, end.y) else min(start.x, end.x)
      val segmentEnd = if (orientation == Orientation.Vertical) max(start.y, end.y) else max(start.x, end.x)
      val pipe = findOrCreatePipe(pipes, orientation, coordinate, segmentStart, segmentEnd)
      allRoutedSegments.add(RoutedSegment(edgeIndex, index, orientation, pipe, segmentStart, segmentEnd))
      edgeSegmentIndices[edgeIndex].add(allRoutedSegments.lastIndex)
      // Track 0 is created on first use.
      if (pipe.tracks.isEmpty()) {
        pipe.tracks.add(Track(0, pipe.coordinate, mutableListOf()))
      }
      pipe.tracks[0].refs.add(SegmentRef(edgeIndex, index, segmentStart, segmentEnd))
    }
  }

  // Track moves change neither pipe coordinates nor spans, which is all edgeDisplacement reads, so
  // cached values stay valid across passes.
  val displacementCache = linkedMapOf<Int, EdgeDisplacement>()
  var pass = 0
  // The three crossing checks are joined with +, so all run on every pass; the loop ends after a
  // pass that counts no conflicts or after ten passes. Counts are of conflicts found, which may
  // remain after a swap attempt.
  while (pass < 10 &&
    fixSourceHandleCrossings(edges, edgeSegmentIndices, displacementCache, allRoutedSegments, nodeById) +
    fixTargetHandleCrossings(edges, edgeSegmentIndices, allRoutedSegments) +
    fixPipeCrossings(pipes, edgeSegmentIndices, allRoutedSegments) != 0
  ) {
    pass++
  }

  // Assign lane coordinates to the tracks of every pipe, grouped by overlapping spans
  val laneOffsets = linkedMapOf<Pair<Int, Int>, Double>()
  // Spans are grouped into clusters when a span starts strictly before the running end of the
  // current cluster. Example: 0..50, 40..80, 80..90 gives two clusters, since the third only
  // touches.
  for (pipe in pipes) {
    val spans = buildList {
      for (track in pipe.tracks) {
        for (ref in track.refs) {
          add(TrackSpan(ref.edge, ref.segment, track.index, ref.start, ref.end))
        }
      }
    }.sortedBy { it.start }
    val clusters = ArrayList<MutableList<TrackSpan>>()
    if (spans.isNotEmpty()) {
      var cluster = mutableListOf(spans[0])
      var clusterEnd = spans[0].end
      for (index in 1 until spans.size) {
        val span = spans[index]
        if (span.start < clusterEnd) {
          cluster.add(span)
          clusterEnd = max(clusterEnd, span.end)
        } else {
          clusters.add(cluster)
          cluster = mutableListOf(span)
          clusterEnd = span.end
        }
      }
      clusters.add(cluster)
    }
    for (cluster in clusters) {
      val tracks = LinkedHashSet<Int>()
      for (span in cluster) {
        tracks.add(span.track)
      }
      // Each track's drift sums the displacement deltas of the edges of its spans. Negative tracks
      // take lanes at the pipe coordinate minus 10, 20 and so on, least negative nearest; positive
      // ones plus 10, 20, smallest first; neutral ones alternate around it as 0, +5, -5, +10, -10.
      val driftByTrack = linkedMapOf<Int, Double>()
      for (span in cluster) {
        driftByTrack[span.track] = (driftByTrack[span.track] ?: 0.0) +
          edgeDisplacement(displacementCache, edgeSegmentIndices, allRoutedSegments, span.edge).delta
      }
      val negative = tracks.filterTo(ArrayList()) { (driftByTrack[it] ?: 0.0) < -1.0 }
      val positive = tracks.filterTo(ArrayList()) { (driftByTrack[it] ?: 0.0) > 1.0 }
      val neutral = tracks.filterTo(ArrayList()) { abs(driftByTrack[it] ?: 0.0) <= 1.0 }
      negative.sortByDescending { driftByTrack[it] ?: 0.0 }
      positive.sortBy { driftByTrack[it] ?: 0.0 }
      negative.forEachIndexed { index, track ->
        assignLane(cluster, laneOffsets, fastPathEdges, pipe, track, pipe.coordinate - (index + 1) * 10.0)
      }
      // With no neutral track, the track of smallest absolute drift is put on the pipe coordinate;
      // if it was negative, its lane assigned above is overwritten below and its slot stays empty,
      // while a removed positive track shifts the remaining positive lanes inward.
      if (neutral.isEmpty() && tracks.isNotEmpty()) {
        val centered = tracks.minBy { abs(driftByTrack[it] ?: 0.0) }
        negative.remove(centered)
        positive.remove(centered)
        neutral.add(centered)
      }
      neutral.forEachIndexed { index, track ->
        val lane = if (index == 0) {
          pipe.coordinate
        } else {
          val side = if (index % 2 == 1) 1.0 else -1.0
          val step = ceil(index / 2.0)
          pipe.coordinate + side * step * 10.0 * 0.5
        }
        assignLane(cluster, laneOffsets, fastPathEdges, pipe, track, lane)
      }
      positive.forEachIndexed { index, track ->
        assignLane(cluster, laneOffsets, fastPathEdges, pipe, track, pipe.coordinate + (index + 1) * 10.0)
      }
    }
  }

  // Rebuilds each pipe-routed edge from its segments' lanes, starting at the current handle. For
  // each segment the path first steps across onto its lane at the current position, then ends at
  // the next segment's lane or, for the last segment, at its end farther from the current
  // position. Example: at (100,40), a vertical lane x=110 followed by a horizontal lane y=200 adds
  // (110,40) and (110,200).
  edges.forEachIndexed { index, edge ->
    val segmentIndices = edgeSegmentIndices[index]
    if (segmentIndices.isEmpty()) return@forEachIndexed
    val source = edge.start?.let(nodeById::get) ?: return@forEachIndexed
    val destination = edge.end?.let(nodeById::get) ?: return@forEachIndexed
    val endpoints = resolveEndpoints(sideInfoByIndex, handleOffsets, index, source, destination)
    val placed = segmentIndices.map { segmentIndex ->
      val segment = allRoutedSegments[segmentIndex]
      PlacedSegment(
        segment.orientation,
        laneOffsets[segment.edge to segment.segment] ?: segment.pipe.coordinate,
        segment.start,
        segment.end,
      )
    }
    val points = mutableListOf(endpoints.start)
    placed.forEachIndexed { placedIndex, segment ->
      val last = points.last()
      val along = if (segment.orientation == Orientation.Vertical) last.y else last.x
      val across = if (segment.orientation == Orientation.Vertical) last.x else last.y
      val next = placed.getOrNull(placedIndex + 1)
      if (abs(across - segment.coordinate) > 1e-6) {
        points.add(pointOnSegment(segment, along))
      }
      // Two consecutive segments of one orientation on different lanes are joined by a short jog:
      // vertical ones midway between the current position and the next segment's start, horizontal
      // ones at the shared end chosen by pickJoinCoordinate. On one lane only the first and
      // second-to-last segments add an explicit joint point.
      if (next != null && next.orientation == segment.orientation) {
        if (abs(segment.coordinate - next.coordinate) > 1e-6) {
          val joint = if (segment.orientation == Orientation.Vertical) {
            (along + next.start) / 2.0
          } else {
            pickJoinCoordinate(segment, next)
          }
          points.add(pointOnSegment(segment, joint))
          points.add(pointOnSegment(next, joint))
        } else if (placedIndex == 0 || placedIndex == placed.lastIndex - 1) {
          points.add(pointOnSegment(segment, pickJoinCoordinate(segment, next)))
        }
      } else {
        val exit = next?.coordinate
          ?: if (abs(segment.start - along) < abs(segment.end - along)) segment.end else segment.start
        points.add(pointOnSegment(segment, exit))
      }
    }
    val last = points.last()
    // The end handle is added only if the walk did not land on it, and the cleaning loop then
    // drops points within 1e-6 of the previous one.
    if (abs(last.x - endpoints.end.x) > 1e-6 || abs(last.y - endpoints.end.y) > 1e-6) {
      points.add(endpoints.end)
    }
    val cleaned = ArrayList<Point>()
    for (point in points) {
      if (cleaned.isNotEmpty() &&
        !(abs(point.x - cleaned.last().x) > 1e-6) &&
        !(abs(point.y - cleaned.last().y) > 1e-6)
      ) {
        continue
      }
      cleaned.add(point)
    }
    edge.points = cleaned
  }

  // Invisible edges leave data only now, after all index-based work on the filtered list.
  data.edges.removeAll { it.isInvisible }
  // This also covers edges with preset points: any first or last point inside its node's rectangle
  // moves to the border.
  for (edge in data.edges) {
    val points = edge.points
    if (points == null || points.size < 2) continue
    edge.start?.let(nodeById::get)?.let { source ->
      points[0] = clampToNodeBounds(source, points[0])
    }
    edge.end?.let(nodeById::get)?.let { destination ->
      points[points.lastIndex] = clampToNodeBounds(destination, points.last())
    }
  }
}

/**
 * Returns the segments before and after this one along its edge. The position is found with
 * indexOf in both lists, a linear scan on each call.
 */
private fun neighborSegments(
  edgeSegmentIndices: List<List<Int>>,
  allRoutedSegments: List<RoutedSegment>,
  segment: RoutedSegment,
): List<RoutedSegment> {
  val indices = edgeSegmentIndices[segment.edge]
  val position = indices.indexOf(allRoutedSegments.indexOf(segment))
  return buildList {
    if (position > 0) {
      add(allRoutedSegments[indices[position - 1]])
    }
    if (position < indices.lastIndex) {
      add(allRoutedSegments[indices[position + 1]])
    }
  }
}

/**
 * True when any edge attached to that side, leaving or arriving, has a non-null label.
 */
private fun hasLabeledEdge(
  sideEntries: Map<NodeSideKey, List<SideEntry>>,
  edges: List<SwimlaneEdge>,
  nodeId: String,
  side: OrthogonalSide,
): Boolean =
  listOf(EndpointRole.Source, EndpointRole.Destination).any { role ->
    (sideEntries[NodeSideKey(nodeId, side, role)] ?: emptyList()).any { entry ->
      edges.getOrNull(entry.edgeIndex)?.label != null
    }
  }

/**
 * Counts edges attached to the side in both roles; every routed edge has an entry, so a side with
 * one leaving and one arriving edge scores 2.
 */
private fun sideLoad(sideEntries: Map<NodeSideKey, List<SideEntry>>, nodeId: String, side: OrthogonalSide): Int =
  (sideEntries[NodeSideKey(nodeId, side, EndpointRole.Source)] ?: emptyList()).size +
    (sideEntries[NodeSideKey(nodeId, side, EndpointRole.Destination)] ?: emptyList()).size

/**
 * Gives every span of the track in this cluster the lane, except spans of fast-path edges, which
 * keep the pipe coordinate.
 */
private fun assignLane(
  spans: List<TrackSpan>,
  laneOffsets: MutableMap<Pair<Int, Int>, Double>,
  fastPathEdges: Set<Int>,
  pipe: Pipe,
  track: Int,
  lane: Double,
) {
  for (span in spans.filter { it.track == track }) {
    laneOffsets[Pair(span.edge, span.segment)] = if (fastPathEdges.contains(span.edge)) pipe.coordinate else lane
  }
}

/**
 * Uses the recorded sides when side info exists and otherwise picks sides facing the other centre.
 * The handle is the side midpoint moved along the side by its offset; for example, +20 on a Bottom
 * side moves it 20 units right.
 */
private fun resolveEndpoints(
  sideInfoByIndex: Map<Int, EdgeSideInfo>,
  handleOffsets: Map<Pair<Int, EndpointRole>, Double>,
  edgeIndex: Int,
  source: LabelNode,
  target: LabelNode,
): Endpoints {
  val info = sideInfoByIndex[edgeIndex]
  val targetPoint = Point(target.centerX ?: 0.0, target.centerY ?: 0.0)
  val sourcePoint = Point(source.centerX ?: 0.0, source.centerY ?: 0.0)
  val sideA = info?.sourceSide ?: sideTowards(source, targetPoint, OrthogonalSide.Bottom)
  val sideB = info?.targetSide ?: sideTowards(target, sourcePoint, OrthogonalSide.Bottom)
  val aPoint = if (info != null) {
    sidePoint(source, info.sourceSide)
  } else {
    sidePoint(source, sideTowards(source, targetPoint, OrthogonalSide.Bottom))
  }
  val bPoint = if (info != null) {
    sidePoint(target, info.targetSide)
  } else {
    sidePoint(target, sideTowards(target, sourcePoint, OrthogonalSide.Top))
  }
  val aOffset = handleOffsets[Pair(edgeIndex, EndpointRole.Source)]
  val endA = if (aOffset != null) offsetAlongSide(aPoint, sideA, aOffset) else aPoint
  val bOffset = handleOffsets[Pair(edgeIndex, EndpointRole.Destination)]
  val endB = if (bOffset != null) offsetAlongSide(bPoint, sideB, bOffset) else bPoint
  return Endpoints(endA, endB, sideA, sideB)
}

/**
 * The ratio of distance along the side's normal to distance along the side; infinite when the
 * other node lies straight ahead. Example: Bottom side with dx 50 and dy 200 gives 4.
 */
internal fun sideAlignment(info: EdgeSideInfo): Double =
  when (info.sourceSide) {
    OrthogonalSide.Top, OrthogonalSide.Bottom ->
      if (info.absDx == 0.0) Double.POSITIVE_INFINITY else info.absDy / info.absDx

    OrthogonalSide.Left, OrthogonalSide.Right ->
      if (info.absDy == 0.0) Double.POSITIVE_INFINITY else info.absDx / info.absDy
  }

/**
 * Checks every pair of the given segments that share a pipe; each crossing counts once and
 * triggers a swap attempt whose fallback moves all of the later segment's edge segments on that
 * pipe together.
 */
private fun resolveHandleConflicts(
  edgeSegmentIndices: List<List<Int>>,
  allRoutedSegments: List<RoutedSegment>,
  segments: List<RoutedSegment>,
): Int {
  var conflicts = 0
  for (i in segments.indices) {
    for (j in i + 1 until segments.size) {
      val left = segments[i]
      val right = segments[j]
      if (left.pipe === right.pipe && segmentsCross(edgeSegmentIndices, allRoutedSegments, left, right)) {
        conflicts++
        swapSegmentTracks(left, right) { segment, track ->
          moveSegmentChainToTrack(edgeSegmentIndices, allRoutedSegments, segment, track)
        }
      }
    }
  }
  return conflicts
}

/**
 * Moves each segment of the edge that lies on the same pipe instance, not only the one given.
 */
private fun moveSegmentChainToTrack(
  edgeSegmentIndices: List<List<Int>>,
  allRoutedSegments: List<RoutedSegment>,
  segment: RoutedSegment,
  track: Int,
) {
  for (index in edgeSegmentIndices[segment.edge]) {
    val routed = allRoutedSegments[index]
    if (routed.pipe === segment.pipe) {
      moveSegmentToTrack(routed, track)
    }
  }
}

/**
 * Turns towards the other node: from Top or Bottom to Right or Left by the sign of dx, from Left
 * or Right to Bottom or Top by the sign of dy; a zero sign picks Right or Bottom.
 */
private fun alternateSide(info: EdgeSideInfo): OrthogonalSide =
  when (info.sourceSide) {
    OrthogonalSide.Top, OrthogonalSide.Bottom -> if (info.signDx >= 0.0) OrthogonalSide.Right else OrthogonalSide.Left
    OrthogonalSide.Left, OrthogonalSide.Right -> if (info.signDy >= 0.0) OrthogonalSide.Bottom else OrthogonalSide.Top
  }

/**
 * Strict comparisons, so spans that only touch at one end do not overlap.
 */
private fun overlapsSpan(ref: SegmentRef, segment: RoutedSegment): Boolean =
  ref.start < segment.end && segment.start < ref.end

/**
 * Returns segment.end when it meets either end of next, otherwise segment.start.
 */
private fun pickJoinCoordinate(segment: PlacedSegment, next: PlacedSegment): Double =
  if (!(abs(segment.end - next.start) < 1e-6) && !(abs(segment.end - next.end) < 1e-6)) segment.start else segment.end

/**
 * Vertical sides win unless the horizontal gap exceeds three times the vertical one. Example: dx
 * 90 and dy 30 give Bottom; dx 100 and dy 30 give Right. Coinciding points give defaultSide.
 */
private fun sideTowards(node: LabelNode, point: Point, defaultSide: OrthogonalSide): OrthogonalSide {
  val nodeX = node.centerX ?: 0.0
  val nodeY = node.centerY ?: 0.0
  val dx = point.x - nodeX
  val dy = point.y - nodeY
  val ax = abs(dx)
  val ay = abs(dy)
  if (ax < 1e-6 && ay < 1e-6) {
    return defaultSide
  }
  if (ay > 1e-6 && ay * 3.0 >= ax) {
    return if (dy > 0.0) OrthogonalSide.Bottom else OrthogonalSide.Top
  }
  if (ax > 1e-6) {
    return if (dx > 0.0) OrthogonalSide.Right else OrthogonalSide.Left
  }
  return defaultSide
}

/**
 * Equal keys mean one A* node, so points that round to the same tenth on both axes are merged.
 */
fun pointKey(point: Point): String = formatCoordinate(point.x) + "," + formatCoordinate(point.y)

private fun pointOnSegment(segment: PlacedSegment, along: Double): Point =
  if (segment.orientation == Orientation.Vertical) Point(segment.coordinate, along) else Point(along, segment.coordinate)

private fun offsetAlongSide(point: Point, side: OrthogonalSide, offset: Double): Point = when (side) {
  OrthogonalSide.Top, OrthogonalSide.Bottom -> point.copy(x = point.x + offset)
  OrthogonalSide.Left, OrthogonalSide.Right -> point.copy(y = point.y + offset)
}

/**
 * Records the shared group for the node and, recursively, for all its descendants by parentId.
 */
private fun assignGroup(groupNodeById: MutableMap<String, GroupNode>, nodes: List<LabelNode>, node: LabelNode, groupNode: GroupNode) {
  groupNodeById[node.id] = groupNode
  nodes.filter { it.parentId == node.id }.forEach { assignGroup(groupNodeById, nodes, it, groupNode) }
}

// Heavy cost for a step that crosses a segment of another edge
private fun crossingPenalty(segments: List<RoutedSegment>, edgeIndex: Int, from: Point, to: Point): Double {
  // Adds 1000 for each perpendicular segment of another edge whose pipe coordinate lies within the
  // step's range and whose span covers the step's fixed coordinate, with 1e-6 tolerance, so
  // touching also counts. Example: a horizontal step at y=50 from x 0 to 100 and another edge's
  // vertical segment on x=40 spanning y 0..80 add 1000. Diagonal steps cost nothing, and pipe
  // coordinates are used, not lanes.
  if (segments.isEmpty()) {
    return 0.0
  }
  val horizontalStep = abs(from.y - to.y) < 1e-6
  val verticalStep = abs(from.x - to.x) < 1e-6
  if (!horizontalStep && !verticalStep) {
    return 0.0
  }
  var penalty = 0.0
  if (horizontalStep) {
    val low = min(from.x, to.x) - 1e-6
    val high = max(from.x, to.x) + 1e-6
    if (high <= low) {
      return 0.0
    }
    for (segment in segments) {
      if (segment.edge != edgeIndex && segment.orientation == Orientation.Vertical) {
        val coordinate = segment.pipe.coordinate
        if (low <= coordinate && coordinate <= high) {
          if (segment.start - 1e-6 <= from.y && segment.end + 1e-6 >= from.y) {
            penalty += 1000.0
          }
        }
      }
    }
  } else {
    val low = min(from.y, to.y) - 1e-6
    val high = max(from.y, to.y) + 1e-6
    if (high <= low) {
      return 0.0
    }
    for (segment in segments) {
      if (segment.edge != edgeIndex && segment.orientation == Orientation.Horizontal) {
        val coordinate = segment.pipe.coordinate
        if (low <= coordinate && coordinate <= high) {
          if (segment.start - 1e-6 <= from.x && segment.end + 1e-6 >= from.x) {
            penalty += 1000.0
          }
        }
      }
    }
  }
  return penalty
}

// How far the first horizontal segment of an edge reaches away from its first pipe
private fun edgeDisplacement(
  cache: MutableMap<Int, EdgeDisplacement>,
  edgeSegmentIndices: List<List<Int>>,
  allRoutedSegments: List<RoutedSegment>,
  edgeIndex: Int,
): EdgeDisplacement {
  // The origin is the first segment's pipe coordinate; reach is the end of the first later
  // horizontal segment that lies farther from the origin. Example: a first vertical segment on
  // x=100 followed by a horizontal one spanning 100..260 gives reach 260 and delta 160; without a
  // later horizontal segment the delta is 0. Results are cached per edge.
  cache[edgeIndex]?.let { return it }
  val indices = edgeSegmentIndices[edgeIndex]
  val result = if (indices.isNotEmpty()) {
    val origin = allRoutedSegments[indices[0]].pipe.coordinate
    var reach = origin
    for (index in 1 until indices.size) {
      val segment = allRoutedSegments[indices[index]]
      if (segment.orientation != Orientation.Horizontal) continue
      reach = if (abs(segment.start - origin) > abs(segment.end - origin)) segment.start else segment.end
      break
    }
    val delta = reach - origin
    EdgeDisplacement(reach, abs(delta), origin, delta)
  } else {
    EdgeDisplacement(0.0, 0.0, 0.0, 0.0)
  }
  cache[edgeIndex] = result
  return result
}

/**
 * For each pipe, collects the routed segments its track refs point to, ordered by edge and segment
 * number, and tests every pair for crossing; each crossing counts and is passed with
 * SegmentTrackMover to swapSegmentTracks.
 */
private fun fixPipeCrossings(
  pipes: List<Pipe>,
  edgeSegmentIndices: List<List<Int>>,
  allRoutedSegments: List<RoutedSegment>,
): Int {
  var count = 0
  for (pipe in pipes) {
    val segments = ArrayList<RoutedSegment>()
    for (track in pipe.tracks) {
      for (ref in track.refs) {
        // Refs name a segment by its number within the edge, so the routed segment is found by
        // scanning that edge's index list.
        val routedIndex = edgeSegmentIndices[ref.edge].firstOrNull { allRoutedSegments[it].segment == ref.segment }
        if (routedIndex != null) {
          segments.add(allRoutedSegments[routedIndex])
        }
      }
    }
    segments.sortWith(compareBy<RoutedSegment> { it.edge }.thenBy { it.segment })
    for (i in segments.indices) {
      for (j in i + 1 until segments.size) {
        if (segmentsCross(edgeSegmentIndices, allRoutedSegments, segments[i], segments[j])) {
          count++
          swapSegmentTracks(segments[i], segments[j], SegmentTrackMover)
        }
      }
    }
  }
  return count
}

/**
 * Groups pipe-routed edges by source and orders each group by displacement delta, with ties within
 * 0.1 broken by centre distance and then index. The group's first segments go to
 * resolveHandleConflicts, where this order decides which segment of a crossing pair gets moved.
 */
private fun fixSourceHandleCrossings(
  edges: List<SwimlaneEdge>,
  edgeSegmentIndices: List<List<Int>>,
  displacementCache: MutableMap<Int, EdgeDisplacement>,
  allRoutedSegments: List<RoutedSegment>,
  nodeById: Map<String, LabelNode>,
): Int {
  val edgesBySource = linkedMapOf<String, MutableList<Int>>()
  edges.forEachIndexed { index, edge ->
    val sourceId = edge.start
    if (sourceId != null && edgeSegmentIndices[index].isNotEmpty()) {
      edgesBySource.getOrPut(sourceId) { mutableListOf() }.add(index)
    }
  }
  var conflicts = 0
  for (group in edgesBySource.values) {
    group.sortWith { first, second ->
      val difference = edgeDisplacement(displacementCache, edgeSegmentIndices, allRoutedSegments, first).delta -
        edgeDisplacement(displacementCache, edgeSegmentIndices, allRoutedSegments, second).delta
      if (abs(difference) > 0.1) {
        difference.compareTo(0.0)
      } else {
        val byDistance = manhattanDistance(edges, nodeById, first).compareTo(manhattanDistance(edges, nodeById, second))
        if (byDistance != 0) byDistance else first - second
      }
    }
    conflicts += resolveHandleConflicts(
      edgeSegmentIndices,
      allRoutedSegments,
      group.map { edgeIndex -> allRoutedSegments[edgeSegmentIndices[edgeIndex].first()] },
    )
  }
  return conflicts
}

private fun manhattanDistance(edges: List<SwimlaneEdge>, nodeById: Map<String, LabelNode>, edgeIndex: Int): Double {
  val edge = edges[edgeIndex]
  val sourceNode = edge.start?.let(nodeById::get) ?: return 0.0
  val targetNode = edge.end?.let(nodeById::get) ?: return 0.0
  val targetCenterX = targetNode.centerX ?: 0.0
  val sourceCenterX = sourceNode.centerX ?: 0.0
  val targetCenterY = targetNode.centerY ?: 0.0
  val sourceCenterY = sourceNode.centerY ?: 0.0
  return abs(targetCenterX - sourceCenterX) + abs(targetCenterY - sourceCenterY)
}

/**
 * Handles arriving ends the same way: edges grouped by target, ordered by second-to-last segment
 * length with ties broken by index, and their last segments checked.
 */
private fun fixTargetHandleCrossings(
  edges: List<SwimlaneEdge>,
  edgeSegmentIndices: List<List<Int>>,
  allRoutedSegments: List<RoutedSegment>,
): Int {
  val edgesByTarget = linkedMapOf<String, MutableList<Int>>()
  edges.forEachIndexed { index, edge ->
    val targetId = edge.end
    if (targetId != null && edgeSegmentIndices[index].isNotEmpty()) {
      edgesByTarget.getOrPut(targetId) { mutableListOf() }.add(index)
    }
  }
  var conflicts = 0
  for (group in edgesByTarget.values) {
    group.sortWith { first, second ->
      val difference = secondToLastLength(first, edgeSegmentIndices, allRoutedSegments) -
        secondToLastLength(second, edgeSegmentIndices, allRoutedSegments)
      if (abs(difference) > 0.1) difference.compareTo(0.0) else first - second
    }
    conflicts += resolveHandleConflicts(
      edgeSegmentIndices,
      allRoutedSegments,
      group.map { edgeIndex -> allRoutedSegments[edgeSegmentIndices[edgeIndex].last()] },
    )
  }
  return conflicts
}

private fun secondToLastLength(
  edgeIndex: Int,
  edgeSegmentIndices: List<List<Int>>,
  allRoutedSegments: List<RoutedSegment>,
): Double {
  val segmentIds = edgeSegmentIndices[edgeIndex]
  // Edges with a single segment sort as length 0.
  if (segmentIds.size < 2) return 0.0
  val segment = allRoutedSegments[segmentIds[segmentIds.lastIndex - 1]]
  return abs(segment.end - segment.start)
}

/**
 * Returns the first pipe of the same orientation within 1 unit, keeping its coordinate, or else
 * appends a new one; either way its extent is widened to cover start..end. Example: with a
 * vertical pipe on x=100, a request at 100.6 returns it, while 101.0 creates a new pipe.
 */
private fun findOrCreatePipe(
  pipes: MutableList<Pipe>,
  orientation: Orientation,
  coordinate: Double,
  start: Double,
  end: Double,
): Pipe {
  val pipe = pipes.firstOrNull { existing ->
    existing.orientation == orientation && abs(existing.coordinate - coordinate) < 1.0
  } ?: Pipe(
    "pipe-${orientation.name.lowercase()}-${coordinate.toInt()}",
    orientation,
    coordinate,
    start,
    end,
    mutableListOf(),
  ).also { pipes.add(it) }
  pipe.start = min(pipe.start, start)
  pipe.end = max(pipe.end, end)
  return pipe
}

/**
 * A step that changes x is tested as a horizontal band at from.y, anything else as vertical at
 * from.x. Comparisons are strict, so running along a box face does not count, and the boxes of
 * fromId and toId are ignored.
 */
private fun hasObstacleBetween(from: Point, to: Point, fromId: String, toId: String, boxes: List<Box>): Boolean {
  val minX = min(from.x, to.x)
  val maxX = max(from.x, to.x)
  val minY = min(from.y, to.y)
  val maxY = max(from.y, to.y)
  return boxes.any { box ->
    box.id != fromId && box.id != toId &&
      if (abs(from.x - to.x) > 1e-6) {
        box.top < from.y && box.bottom > from.y && box.right > minX && box.left < maxX
      } else {
        box.left < from.x && box.right > from.x && box.bottom > minY && box.top < maxY
      }
  }
}

/**
 * Track numbers are used as list positions, so the track must already exist in
 * segment.pipe.tracks.
 */
internal fun moveSegmentToTrack(segment: RoutedSegment, track: Int) {
  segment.pipe.tracks[segment.track].refs.removeAll { reference ->
    reference.edge == segment.edge && reference.segment == segment.segment
  }
  segment.track = track
  segment.pipe.tracks[track].refs.add(SegmentRef(segment.edge, segment.segment, segment.start, segment.end))
}

// Moves a point lying inside the node onto its nearest border
private fun clampToNodeBounds(node: LabelNode, point: Point): Point {
  // Points on or outside the rectangle, and nodes of zero or negative size, are returned
  // unchanged; otherwise the nearest border wins, with ties resolved left, right, top, bottom.
  // Example: a 100x40 node at (0,0) and point (45,5) give distances 95, 5, 25 and 15, so x becomes
  // 50.
  val nodeX = node.centerX ?: 0.0
  val nodeY = node.centerY ?: 0.0
  if (node.width <= 0.0 || node.height <= 0.0) {
    return point
  }

  val left = nodeX - node.width / 2.0
  val right = nodeX + node.width / 2.0
  val top = nodeY - node.height / 2.0
  val bottom = nodeY + node.height / 2.0
  val x = point.x
  val y = point.y

  if (x < left || x > right || y < top || y > bottom) {
    return point
  }

  val toLeft = x - left
  val toRight = right - x
  val toTop = y - top
  val minEdge = min(min(toLeft, toRight), min(toTop, bottom - y))

  return if (minEdge == toLeft) {
    point.copy(x = left)
  } else if (minEdge == toRight) {
    point.copy(x = right)
  } else if (minEdge == toTop) {
    point.copy(y = top)
  } else {
    point.copy(y = bottom)
  }
}

/**
 * Returns the corner 15 units outside the obstacle. For vertical handles the row follows whether
 * the start lies below the source centre and the column follows the target's side; for horizontal
 * handles the column follows the start's side of the source and the row follows the target. The
 * flag records the chosen direction along the stub's own axis.
 */
private fun computeDetourOffset(
  startPoint: Point,
  source: LabelNode,
  target: LabelNode,
  obstacle: Box,
  vertical: Boolean,
): DetourOffset {
  val offset = 15.0
  if (vertical) {
    val crossDown = startPoint.y > (source.centerY ?: 0.0)
    val toRight = (target.centerX ?: 0.0) >= startPoint.x
    val detourX = if (toRight) obstacle.right + offset else obstacle.left - offset
    val detourY = if (crossDown) obstacle.bottom + offset else obstacle.top - offset
    return DetourOffset(detourX, detourY, crossDown)
  }
  val detourSide = startPoint.x > (source.centerX ?: 0.0)
  val downward = (target.centerY ?: 0.0) >= startPoint.y
  val detourX = if (detourSide) obstacle.right + offset else obstacle.left - offset
  val detourY = if (downward) obstacle.bottom + offset else obstacle.top - offset
  return DetourOffset(detourX, detourY, detourSide)
}

/**
 * Only points strictly inside count, endpoint boxes are skipped, and the first match in list order
 * is returned.
 */
private fun findObstacleContaining(boxes: List<Box>, fromId: String, toId: String, point: Point): Box? =
  boxes.firstOrNull { box ->
    box.id != fromId && box.id != toId &&
      point.x > box.left && point.x < box.right &&
      point.y > box.top && point.y < box.bottom
  }

/**
 * Midpoint of the chosen side of the unpadded node rectangle.
 */
private fun sidePoint(node: LabelNode, side: OrthogonalSide): Point {
  val nodeX = node.centerX ?: 0.0
  val nodeY = node.centerY ?: 0.0
  return when (side) {
    OrthogonalSide.Top -> Point(nodeX, nodeY - node.height / 2.0)
    OrthogonalSide.Bottom -> Point(nodeX, nodeY + node.height / 2.0)
    OrthogonalSide.Left -> Point(nodeX - node.width / 2.0, nodeY)
    OrthogonalSide.Right -> Point(nodeX + node.width / 2.0, nodeY)
  }
}
