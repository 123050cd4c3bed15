/*
 * Describes dialog layouts as a sealed set of templates and turns any template into a
 * TemplateGDialog. Each variant carries only the texts and click callbacks its layout needs, so a
 * when over Template can cover every variant.
 */
package com.bytedance.android.ehi.ui.view.dialog

internal object GDialogTemplates {

    sealed class Template {

        class EmptyTemplate : Template()

        /**
         * Only the callback comes from the caller; the title and button text are fixed values.
         */
        class SingleButtonTemplate(
            val onBtnClick: (GDialog) -> Unit
        ) : Template() {
            val title: CharSequence = ""

            val btnMessage: CharSequence = ""
        }

        class TitleMessageButtonTemplate(
            val title: CharSequence,
            val message: CharSequence,
            val btnMessage: CharSequence,
            val onBtnClick: (GDialog) -> Unit,
        ) : Template()

        /**
         * The left and right buttons each pair a label with their own callback, and each callback
         * receives the dialog.
         */
        class TitleDualButtonTemplate(
            val title: CharSequence,
            val leftBtnMessage: CharSequence,
            val onLeftBtnClick: (GDialog) -> Unit,
            val rightBtnMessage: CharSequence,
            val onRightBtnClick: (GDialog) -> Unit,
        ) : Template()

        class TitleMessageDualButtonTemplate(
            val title: CharSequence,
            val message: CharSequence,
            val leftBtnMessage: CharSequence,
            val onLeftBtnClick: (GDialog) -> Unit,
            val rightBtnMessage: CharSequence,
            val onRightBtnClick: (GDialog) -> Unit,
        ) : Template()

        class BareTemplate : Template()

        class PlainTemplate : Template()
    }


    /**
     * Both boolean flags are always passed as true, and alertDialog also goes through here.
     */
    fun createDialog(template: Template) = TemplateGDialog(template, true, true)

    /** The dialog of an alert event's template; none without a template. */
    fun alertDialog(template: Template?): TemplateGDialog? = template?.let(::createDialog)

}
