/*
 * Holds the selected subject for the screen; it is null when none is set.
 */
package com.ss.android.business.takephoto.subbusiness

import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem

data class UIState(val subject: SubjectItem?)
