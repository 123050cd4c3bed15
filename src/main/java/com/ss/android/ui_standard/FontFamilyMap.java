/*
 * Maps font family names used in styles to the bundled font resources that stand in for them.
 */
package com.ss.android.ui_standard;

import com.renvenia.android.h.intelligence.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class FontFamilyMap {
    /**
     * Several names share one resource: the display, text and system variants of bold all resolve
     * to the same bold font, and system_semibold resolves to the medium one. system_heavy is the
     * only key that uses the black weight. Map.get returns null for a name not listed here, so
     * callers need a fallback. No key repeats, so no later pair overwrites an earlier one.
     */
    @NotNull
    public static final Map<String, Integer> FONT_FAMILIES = MapsKt.mapOf(new Pair[]{
          new Pair<>("tiktok_display_bold", R.font.ehi_ui_roboto_bold),
          new Pair<>("tiktok_display_medium", R.font.ehi_ui_roboto_medium),
          new Pair<>("tiktok_display_regular", R.font.ehi_ui_roboto_regular),
          new Pair<>("tiktok_text_bold", R.font.ehi_ui_roboto_bold),
          new Pair<>("tiktok_text_medium", R.font.ehi_ui_roboto_medium),
          new Pair<>("tiktok_text_regular", R.font.ehi_ui_roboto_regular),
          new Pair<>("rubik_semibold", R.font.ehi_ui_roboto_bold),
          new Pair<>("rubik_medium", R.font.ehi_ui_roboto_medium),
          new Pair<>("rubik_regular", R.font.ehi_ui_roboto_regular),
          new Pair<>("montserrat_extra_bold", R.font.ui_standard_montserrat_bold),
          new Pair<>("playfair_display_bold", R.font.playfair_display_bold),
          new Pair<>("playfair_display_medium", R.font.playfair_display_medium),
          new Pair<>("playfair_display_semi_bold", R.font.playfair_display_semi_bold),
          new Pair<>("system_heavy", R.font.ehi_ui_roboto_black),
          new Pair<>("system_bold", R.font.ehi_ui_roboto_bold),
          new Pair<>("system_semibold", R.font.ehi_ui_roboto_medium),
          new Pair<>("system_regular", R.font.ehi_ui_roboto_regular)});
}
