/*
 * Function object that always returns false when invoked.
 */
package com.pribelor.business.fullpage

private object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
