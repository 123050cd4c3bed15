/*
 * Exposes the membership service's subscribe-function-open flag as a no-argument Boolean function.
 */
package com.pribelor.business.concurrent_solving.result

import app.membership.MembershipServiceProxy

object IsProTabRegionOpenCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return MembershipServiceProxy.instance.isSubscribeFuncOpen()
    }
}
