package com.ss.android.common.utility.extension

import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment

/** Puts the sheet's [BaseBottomSheetDialogFragment.Param] into its arguments, where it reads them. */
fun BaseBottomSheetDialogFragment.withBottomSheetParam(param: BaseBottomSheetDialogFragment.Param): BaseBottomSheetDialogFragment =
    apply { putParcelableArg(param) }

fun BaseBottomSheetDialogFragment.applyParam(param: BaseBottomSheetDialogFragment.Param): BaseBottomSheetDialogFragment =
    withBottomSheetParam(param)

fun BaseBottomSheetDialogFragment.setBottomSheetParam(param: BaseBottomSheetDialogFragment.Param): BaseBottomSheetDialogFragment =
    withBottomSheetParam(param)
