/*
 * Builds one shared value, robotoFontFamily, from a list of four entries, each pairing a bundled
 * Roboto font resource (regular, medium, bold, black) with a u_2 constant; TextStyles reads it.
 */
package com.bytedance.android.ehi.ui.view.utils;

import androidx.compose.ui.text.font.g_2;
import androidx.compose.ui.text.font.l_2;
import androidx.compose.ui.text.font.m_2;
import androidx.compose.ui.text.font.u_2;

import com.renvenia.android.h.intelligence.R;

import kotlin.collections.n_2;

import org.jetbrains.annotations.NotNull;

public final class RobotoFontHolder {

    @NotNull
    public static final m_2 robotoFontFamily = new m_2(n_2.b(new g_2[]{l_2.a(R.font.ehi_ui_roboto_regular, u_2.e), l_2.a(R.font.ehi_ui_roboto_medium, u_2.g), l_2.a(R.font.ehi_ui_roboto_bold, u_2.h), l_2.a(R.font.ehi_ui_roboto_black, u_2.i)}));
}
