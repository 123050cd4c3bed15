/*
 * Turns each page selection in the question-stem pager into a direction event for analytics, with
 * the component's currentPage as the only state carried between selections.
 */
package com.pribelor.common.business.solve.questionimage;

import androidx.viewpager2.widget.ViewPager2;

import com.welsato.common.track.CommonEventTracker;

public final class QuestionStemPageListener extends ViewPager2.OnPageChangeCallback {
    public final QuestionStemImageComponent component;

    public QuestionStemPageListener(QuestionStemImageComponent questionStemImageComponent) {
        this.component = questionStemImageComponent;
    }

    @Override
    public final void onPageSelected(int i2) {
        String str;
        QuestionStemImageComponent questionStemImageComponent = this.component;
        int i3 = questionStemImageComponent.currentPage;
        // The stored page is compared before it is overwritten. For example, 1 to 3 gives
        // turn_right, 3 to 1 gives turn_left, and equal indices give no direction, so nothing is
        // tracked.
        if (i3 < i2) {
            str = "turn_right";
        } else if (i3 > i2) {
            str = "turn_left";
        } else {
            str = "";
        }
        // currentPage already holds the new index when updateCountIndicator runs.
        questionStemImageComponent.currentPage = i2;
        questionStemImageComponent.updateCountIndicator();
        if (!(str.length() > 0)) {
            str = null;
        }
        if (str != null) {
            CommonEventTracker.trackEvent(null, null, null, str, "question_information", null, false, 103);
        }
    }
}
