/*
 * Supplies the remaining award days, reading the coins counter when the coins switch is on and the
 * ticket counter otherwise.
 */
package com.ss.android.business.community.post

import app.core.base.coins.config.CoinsSwitch
import app.core.settings.user.UserTrailSettings

object AwardLeftDaysProvider: () ->Int {
    override fun invoke(): Int {
        return if (CoinsSwitch.isCoinsOn()) {
            UserTrailSettings.getCoinsAwardLeftDays()
        } else {
            UserTrailSettings.getTicketAwardLeftDays()
        }
    }
}
