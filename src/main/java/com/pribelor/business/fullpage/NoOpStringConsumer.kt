/*
 * Function object taking a string and doing nothing with it.
 */
package com.pribelor.business.fullpage

private object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {  }
}
