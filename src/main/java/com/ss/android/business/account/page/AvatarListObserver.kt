package com.ss.android.business.account.page

import androidx.lifecycle.Observer
import com.ss.android.business.account.widget.AvatarSelectItem

/** Shows the avatars offered on the profile photo page; a tap on one chooses it. */
class AvatarListObserver(val activity: ProfilePhotoAddActivity) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        activity.avatarListClickWork = AvatarListClickWorker(this).invoke()
        activity.avatarAdapter.updatePartially(value.map { url -> AvatarSelectItem(url) { activity.avatarListClickWork(it) } })
    }
}
