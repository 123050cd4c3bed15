package com.ss.android.business.web.ttp_hook

import melveren.MelveRenHeader
import melveren.MelveRenRawResponse

internal data class MelveRenResponse(
  val code: Int?,
  val message: String? = null,
  val raw: MelveRenRawResponse?,
  val header: List<MelveRenHeader>?
)
