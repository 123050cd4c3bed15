/*
 * Returns the given height unchanged, acting as an identity function on Int.
 */
package com.pribelor.business.fullpage.query

private object KeyboardHeightIdentity : Function1<Int, Int> {
    override fun invoke(height: Int): Int = height
}
