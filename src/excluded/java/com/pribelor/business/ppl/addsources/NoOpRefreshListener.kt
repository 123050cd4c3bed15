/*
 * Implements pb0.b_2 with an override of n whose body is empty, so calls to it have no effect.
 */
package com.pribelor.business.ppl.addsources

class NoOpRefreshListener : pb0.b_2 {
    override fun n(layout: jb0.g_2) {
    }
}
