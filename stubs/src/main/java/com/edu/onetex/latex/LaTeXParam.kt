// Stand-in for the OneTex engine's formula request (a native formula renderer no registry serves):
// the LaTeX source with the box, font and colours the engine would lay it out in.
package com.edu.onetex.latex

class LaTeXParam(
    val latex: String,
    val width: Dimension,
    val height: Dimension,
    val fontSize: Float,
    val fontStyle: Int,
    val fontWeight: String,
    val color: Int,
    val backgroundColor: Int,
    val enablePhysicsFormula: Boolean,
    val enableRollbackAnalyse: Boolean,
)

/** A length of the formula box; [mode] 0 is the exact size, 1 the least size. */
class Dimension(val value: Float, val mode: Int)
