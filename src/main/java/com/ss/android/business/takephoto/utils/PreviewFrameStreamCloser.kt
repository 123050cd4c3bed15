/*
 * Callback that closes the given stream, ignoring the cause, even when it is null.
 */
package com.ss.android.business.takephoto.utils

import java.io.ByteArrayOutputStream

internal class PreviewFrameStreamCloser(
  private val stream: ByteArrayOutputStream
) : (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    stream.close()
  }
}
