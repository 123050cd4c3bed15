/*
 * Holds one composable lambda for the row shown when there are no uploads. The lambda lives in an
 * object, so every caller reuses the same instance. The row places a Lottie animation on the left,
 * hosted as a classic Android view through AndroidView. A weighted column of two fixed-height text
 * lines sits in the middle, and EntryViewFooter sits on the right.
 */
package com.pribelor.business.galrotro.convertentry.entry.view

import android.widget.ImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bytedance.android.ehi.ui.view.utils.TextStyles
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.animate.SafeLottieView
import palette.AppColors

object ComposableSingletons {

    // Row shown when nothing has been uploaded yet: sample animation, hint texts and the footer.
    val noUploadsEntry: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(start = 6.dp, end = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The factory runs only when the view is first created, not on every recomposition, so
            // the animation is loaded and the delayed play is posted once per view instance.
            AndroidView(
                factory = { context ->
                    SafeLottieView(context).apply {
                        setAnimation("study_convert/study_convert_sample_lottie.json")
                        // CENTER_CROP fills the 87 by 47 dp box and crops the overflow; the 8 dp
                        // rounded clip below then trims the corners.
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        // Start the sample animation after a short delay.
                        postDelayed({ playAnimation() }, 500L)
                    }
                },
                modifier = Modifier
                    .width(87.dp)
                    .height(47.dp)
                    .clip(RoundedCornerShape(8.dp)),
            )
            Spacer(Modifier.width(11.dp))
            // Weight 1f gives this column all the width left after the 87 dp animation, the 11 dp
            // spacer and the footer, so the footer keeps its place at the end.
            Column(modifier = Modifier.weight(1f)) {
                // The fixed 21 dp and 18 dp boxes give the column a total height of 39 dp, which
                // is shorter than the 47 dp animation.
                Box(
                    modifier = Modifier.height(21.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text(
                        text = stringResource(R.string.study_convert_no_uploads),
                        color = AppColors.textPrimary,
                        style = TextStyles.body14Medium,
                    )
                }
                Box(
                    modifier = Modifier.height(18.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text(
                        text = stringResource(R.string.study_convert_explore_materials),
                        color = AppColors.textSecondary,
                        style = TextStyles.caption12Regular,
                    )
                }
            }
            EntryViewFooter()
        }
    }
}
