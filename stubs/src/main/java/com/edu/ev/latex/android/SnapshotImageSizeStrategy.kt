// Stand-in for the LaTeX view SDK's snapshot size strategy (outside SDK, no registry serves it):
// the largest size, in pixels, that a formula snapshot may take.
package com.edu.ev.latex.android

class SnapshotImageSizeStrategy(val maxWidth: Int = Int.MAX_VALUE, val maxHeight: Int = Int.MAX_VALUE)
