/*
 * Action that shows a toast in the fragment's activity, using the throwable's message as its text.
 */
package com.ss.android.business.takephoto

import app.toast.ToastManager as ToastHelper

internal class PickAlbumErrorToast(
  private val fragment: BaseTakePhotoFragment,
  private val throwable: Throwable
) : () -> Unit {
  override fun invoke() {
    ToastHelper.show(ToastHelper.Config(fragment.activity), throwable.message.toString())
  }
}
