/*
 * Sends every click, whatever view it came from, to the guide's onClickPhotoGuide callback.
 */
package com.ss.android.business.takephoto.view.component

import android.view.View

class RecentPhotoGuideClickListener(val guide: RecentPhotoGuide) : View.OnClickListener {
    override fun onClick(v: View?) {
        guide.onClickPhotoGuide()
    }
}
