package com.pribelor.business.ppl.shortcut.checkanswer

import com.ss.android.service.idladdtionaldef.PbModelKey

/** The check-answer panel's launcher: the model picked in the panel last, null until one is picked. */
object CheckAnswerPanelLauncher {
    var selectedModelKey: PbModelKey? = null
}
