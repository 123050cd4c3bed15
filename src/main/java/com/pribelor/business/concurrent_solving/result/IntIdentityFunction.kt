/*
 * Function object that returns its Int argument unchanged.
 */
package com.pribelor.business.concurrent_solving.result

internal object IntIdentityFunction : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
