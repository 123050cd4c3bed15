package com.ss.android.business.takephoto

import toast.ToastHelper

internal class PickAlbumErrorToast(
  private val fragment: BaseTakePhotoFragment,
  private val throwable: Throwable
) : () -> Unit {
  override fun invoke() {
    // Shows the throwable's message as a toast on the fragment's activity.
    ToastHelper.show(ToastHelper.Options.create(fragment.activity), throwable.message.toString())
  }
}
