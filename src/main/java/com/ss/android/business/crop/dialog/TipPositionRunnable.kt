/*
 * Sets the left padding that puts the popup arrow under the centre of the dialog's tips view.
 */
package com.ss.android.business.crop.dialog

import android.view.View
import com.ss.android.common.utility.ui.PaddingUtils
import kotlinx.android.synthetic.main.photosearch_grade_collection_dialog.*

class TipPositionRunnable(
  private val gradeCollectionDialog: GradeCollectionDialog,
  private val tipContainer: View,
  private val tipArrow: View
) : Runnable {

  // Centres the arrow of the tip popup under the tips view.
  override fun run() {
    val tvLoc = intArrayOf(0, 0)
    gradeCollectionDialog.viewTips.getLocationOnScreen(tvLoc)

    val pLoc = intArrayOf(0, 0)
    tipContainer.getLocationOnScreen(pLoc)
    // Example: tips view at x 300 and 48 wide, container at x 60, arrow 20 wide gives 300-60+24-10
    // = 254.
    PaddingUtils.setLeftPadding(
      tvLoc[0] - pLoc[0] +
        gradeCollectionDialog.viewTips.width / 2 -
        tipArrow.width / 2,
      tipArrow
    )
  }
}
