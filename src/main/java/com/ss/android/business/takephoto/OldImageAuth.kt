/*
 * Singleton provider that reads the current image authorization state on each call.
 */
package com.ss.android.business.takephoto

import com.ss.android.common.utility.utils.ImageAuthState
import com.ss.android.common.utility.utils.getImageAuthState

internal object OldImageAuth : () -> ImageAuthState {
  override fun invoke() = getImageAuthState()
}
