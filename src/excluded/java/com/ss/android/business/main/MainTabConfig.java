/*
 * Chooses the lesson tab's unselected icon and builds the AI tutor tab item, using two tab text
 * colors that are resolved once when the class loads. resolveLessonTabIcon reads whether the
 * lesson tab was visited from LessonTabHelper. It also reads a stored show count and first-show
 * time from AiLessonTabIconGuidePrefs, then returns either the guide icon or the plain icon. It
 * advances those prefs and reports the outcome back to LessonTabHelper.
 */
package com.ss.android.business.main;

import android.graphics.Color;

import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils;
import com.renvenia.android.h.intelligence.R;
import com.ss.android.business.guide.ai_lesson.AiLessonTabIconGuidePrefs;
import com.ss.android.business.main.tab.TabIcon;
import com.ss.android.business.main.tab.TabItem;
import com.ss.android.business.main.tab.TabTextColor;
import com.ss.android.common.utility.context.BaseApplication;
import com.ss.android.common.utility.extension.ResourceExtKt;
import com.ss.android.common.utility.kv.SharedPreferenceDelegate;
import com.ss.android.service.flutter.MainTabItemTag;
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy;

import compat.ContextResources;

import lesson.tab.LessonTabHelper;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class MainTabConfig {

    /**
     * Resolved from the application context at class initialization, so that context must exist
     * before this class is first touched.
     */
    public static final int selectedTabColor = ContextResources.ColorAccess.getColor(
            BaseApplication.Companion.getAppContext(),
            R.color.ui_standard_color_grey_text1
    );

    public static final int unselectedTabColor = ContextResources.ColorAccess.getColor(
            BaseApplication.Companion.getAppContext(),
            R.color.ui_standard_color_grey_text5
    );

    /**
     * Returns a drawable id. Every path ends by passing tabIconGuideDismissed to LessonTabHelper,
     * and that value is true exactly when the guide icon is returned.
     */
    public static int resolveLessonTabIcon() {
        AiLessonTabIconGuidePrefs tabIconGuidePrefs = AiLessonTabIconGuidePrefs.INSTANCE;
        LessonTabHelper lessonTabHelper = LessonTabHelper.INSTANCE;
        boolean hasClickedLessonTab = lessonTabHelper.hasVisitedLessonTab();
        int unselectedIconResId = R.drawable.main_lesson_unselect_guide;
        long currentTimeMillis = System.currentTimeMillis();

        // A visited lesson tab always gets the plain icon, and the stored counters are left
        // untouched.
        if (hasClickedLessonTab) {
            AiLessonTabIconGuidePrefs.tabIconGuideDismissed = false;
            unselectedIconResId = R.drawable.main_lesson_unselect;
        } else if (AiLessonTabIconGuidePrefs.tabIconGuideShown) {
            // The guide was already shown in this process, so the guide icon is kept without
            // spending another showing.
            AiLessonTabIconGuidePrefs.tabIconGuideDismissed = true;
        } else {
            SharedPreferenceDelegate showCountDelegate = AiLessonTabIconGuidePrefs.dailyGuideShowCount$delegate;
            SharedPreferenceDelegate firstShowTimeDelegate = AiLessonTabIconGuidePrefs.firstGuideShowTimeMs$delegate;
            // Throughout this method, index 1 goes with the show-count delegate and index 0 with
            // the first-show-time delegate.
            KProperty<Object>[] properties = AiLessonTabIconGuidePrefs.$$delegatedProperties;
            int showCount = ((Number) showCountDelegate.getValue(tabIconGuidePrefs, properties[1])).intValue();
            long firstShowTimeMs = ((Number) firstShowTimeDelegate.getValue(tabIconGuidePrefs, properties[0])).longValue();
            // The first call (count 0) qualifies. The second showing needs at least one day
            // (86400000 ms) since the first: shown at T, a call at T+23h stays plain, while a call
            // at T+25h shows the guide.
            boolean shouldShowDailyGuide = showCount == 0
                    || (showCount == 1
                    && firstShowTimeMs > 0L
                    && currentTimeMillis - firstShowTimeMs >= 86400000L);
            // The third showing needs seven days (604800000 ms) counted from the first showing,
            // not the second. A zero first-show time blocks both later windows.
            boolean shouldShowWeeklyGuide = showCount == 2
                    && firstShowTimeMs > 0L
                    && currentTimeMillis - firstShowTimeMs >= 604800000L;
            // 三次后，不再展示
            if (hasClickedLessonTab || (!shouldShowDailyGuide && !shouldShowWeeklyGuide)) {
                AiLessonTabIconGuidePrefs.tabIconGuideDismissed = false;
                unselectedIconResId = R.drawable.main_lesson_unselect;
            } else {
                // Only counts 0, 1 and 2 advance. On 0 the current time is stored as the base for
                // both later windows.
                int currentShowCount = ((Number) showCountDelegate.getValue(tabIconGuidePrefs, properties[1])).intValue();
                if (currentShowCount == 0) {
                    firstShowTimeDelegate.setValue(tabIconGuidePrefs, currentTimeMillis, properties[0]);
                    showCountDelegate.setValue(tabIconGuidePrefs, 1, properties[1]);
                } else if (currentShowCount == 1) {
                    showCountDelegate.setValue(tabIconGuidePrefs, 2, properties[1]);
                } else if (currentShowCount == 2) {
                    showCountDelegate.setValue(tabIconGuidePrefs, 3, properties[1]);
                }
                // Later calls in this process then take the tabIconGuideShown branch and keep the
                // guide icon.
                AiLessonTabIconGuidePrefs.tabIconGuideShown = true;
                AiLessonTabIconGuidePrefs.tabIconGuideDismissed = true;
            }
        }
        lessonTabHelper.updateLessonTabIconGuideShowing(AiLessonTabIconGuidePrefs.tabIconGuideDismissed);
        return unselectedIconResId;
    }

    @NotNull
    public static TabItem.SingleTabItem createAiTutorTab(int index) {
        TabTextColor textColor = new TabTextColor(
                selectedTabColor,
                unselectedTabColor,
                Integer.valueOf(ColorAlphaUtils.withAlpha(0.6F, Color.parseColor("#9ca2ac")))
        );
        // The unselected drawable fills both the second and third slots.
        TabIcon icon = new TabIcon(
                R.drawable.main_live_tutor_select,
                R.drawable.main_live_tutor_unselect,
                R.drawable.main_live_tutor_unselect,
                null
        );
        String aiTutorTabTitle = ElsaZoTutorServiceProxy.INSTANCE.getAiTutorTabTitle();
        return new TabItem.SingleTabItem(
                index,
                MainTabItemTag.LIVE_TUTOR,
                aiTutorTabTitle != null
                        ? aiTutorTabTitle
                        : ResourceExtKt.getString(R.string.live_tutor_homepage_title),
                textColor,
                null,
                icon,
                40
        );
    }
}
