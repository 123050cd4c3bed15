/*
 * Lays out a conversion-type panel: a title, a row of three type buttons and a create button,
 * stacked top to bottom. The composable keeps no state of its own. Each button's selection flag
 * and click handler arrive in ConvertTypeBtnData, and whether the create button is enabled arrives
 * in btnEnable, so the caller owns all state. The preview shows this by holding three remembered
 * flags that each button toggles.
 */
package com.pribelor.business.galrotro.convertentry.create.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.bytedance.android.ehi.ui.view.compose.button.CpsBaseGButton
import com.bytedance.android.ehi.ui.view.compose.button.EhiButtonIcon
import com.bytedance.android.ehi.ui.view.compose.icons.ExploreConvertCreateBtnIcon
import com.bytedance.android.ehi.ui.view.utils.TextStyles
import com.renvenia.android.h.intelligence.R

@Composable
fun ConvertPanelConvertTypePart(
    title: String,
    tldrBtn: ConvertTypeBtnData,
    flashcardBtn: ConvertTypeBtnData,
    quizBtn: ConvertTypeBtnData,
    btnText: String,
    btnEnable: Boolean,
    onCreateBtnClick: () -> Unit
) {
    Column {
        Text(
            text = title,
            style = TextStyles.body18Medium,
            color = colorResource(id = R.color.ui_standard_color_grey_text1)
        )
        // The three button descriptions pass through unchanged, and the 16dp top padding separates
        // the row from the title.
        AllConvertTypeBtn(
            tldrBtn = tldrBtn,
            flashcardBtn = flashcardBtn,
            quizBtn = quizBtn,
            modifier = Modifier
                .padding(top = 16.dp)
        )
        // A Spacer has no content, so its 40dp top padding becomes a 40dp gap before the create
        // button.
        Spacer(modifier = Modifier.padding(top = 40.dp))
        // btnEnable is not derived from the three selections here, so the caller must disable the
        // button itself, for example when nothing is selected.
        CpsBaseGButton(
            icon = EhiButtonIcon(ExploreConvertCreateBtnIcon.createBtnIcon),
            text = btnText,
            textStyle = TextStyles.body18Bold,
            enabled = btnEnable,
            onClick = onCreateBtnClick
        )
    }
}

@Composable
private fun ConvertPanelConvertTypePartPreview() {
    // remember keeps each flag across recompositions; a click flips it, and the next composition
    // builds fresh ConvertTypeBtnData with the new value.
    var isSelected1 by remember { mutableStateOf(true) }
    var isSelected2 by remember { mutableStateOf(true) }
    var isSelected3 by remember { mutableStateOf(true) }

    // The create button is always enabled here, and its click does nothing.
    ConvertPanelConvertTypePart(
        title = "haha",
        tldrBtn = ConvertTypeBtnData(
            iconResId = android.R.drawable.ic_menu_today,
            text = "TL;DR",
            isSelected = isSelected1,
            onClick = { isSelected1 = !isSelected1 }
        ),
        flashcardBtn = ConvertTypeBtnData(
            iconResId = android.R.drawable.ic_menu_gallery,
            text = "Summary",
            isSelected = isSelected2,
            onClick = { isSelected2 = !isSelected2 }
        ),
        quizBtn = ConvertTypeBtnData(
            iconResId = android.R.drawable.ic_menu_search,
            text = "Detail",
            isSelected = isSelected3,
            onClick = { isSelected3 = !isSelected3 }
        ),
        btnText = "Create",
        btnEnable = true,
        onCreateBtnClick = {}
    )
}
