/*
 * Returns a free-trial consume type label: the coins one when the coins switch is on, otherwise
 * the ticket one.
 */
package com.ss.android.business.community.post

import app.core.base.coins.config.CoinsSwitch

object ConsumeTypeProvider:()-> String {
    override fun invoke(): String {
        return if (CoinsSwitch.isCoinsOn()) {
            "first_free_trial_coins"
        } else {
            "first_free_trial_ticket"
        }
    }
}
