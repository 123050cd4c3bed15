package com.ss.android.common.utility.utils

/** The app's image-read access: [Action.ActionA] none, [Action.ActionB] full, [Action.ActionC] partial. */
typealias ImageAuthState = Action

/** The image-read access as it stands now. */
fun getImageAuthState(): ImageAuthState = getImagePermissionState()
