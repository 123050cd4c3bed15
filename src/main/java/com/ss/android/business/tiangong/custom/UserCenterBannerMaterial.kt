/*
 * Banner holding an image URL, an open URL and a campaign name, each defaulting to an empty string
 * rather than null.
 */
package com.ss.android.business.tiangong.custom

import app.binding3.NameAlias

class UserCenterBannerMaterial {
    @NameAlias("imageUrl")
    var imageUrl: String = ""
    @NameAlias("openUrl")
    var openUrl: String = ""
    @NameAlias("campaign_name")
    var campaignName: String = ""

    companion object {
        /**
         * Created once on first access and then shared by every caller, even though its fields
         * remain mutable vars.
         */
        val EMPTY: UserCenterBannerMaterial by lazy {
            UserCenterBannerMaterial()
        }
    }
}
