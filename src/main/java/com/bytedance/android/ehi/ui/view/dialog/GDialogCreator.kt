package com.bytedance.android.ehi.ui.view.dialog

/** Builds the design system's dialogs from a plain description of their content. */
object GDialogCreator {
    sealed class DialogConfig {
        /** A title, a message and two buttons; each click gets the dialog, to dismiss it or not. */
        class TwoButtonConfig(
            val title: CharSequence,
            val desc: CharSequence,
            val leftBtnLabel: CharSequence,
            val leftBtnClick: (GDialog) -> Unit,
            val rightBtnLabel: CharSequence,
            val rightBtnClick: (GDialog) -> Unit
        ) : DialogConfig()
    }

    fun create(config: DialogConfig): GDialog = when (config) {
        is DialogConfig.TwoButtonConfig -> GDialogTemplates.createDialog(
            GDialogTemplates.Template.TitleMessageDualButtonTemplate(
                config.title, config.desc, config.leftBtnLabel, config.leftBtnClick, config.rightBtnLabel, config.rightBtnClick
            )
        )
    }
}
