/*
 * Creates TemplateActionSheet instances from a template description. A caller passes either an
 * ActionSheetTemplate directly or a Content value, and createDefaultSheetWithContent maps the
 * Content onto a ContentTemplate. Both paths end in createTemplateSheet, which stores the template
 * on a new sheet and then applies the fullscreen flag.
 */
package com.ss.android.ui_standard.actionsheet

import android.content.Context
import android.view.View

object ActionSheetTemplates {
    const val DEFAULT_MODE = 0

    @JvmStatic
    fun createTemplateSheet(
        template: ActionSheetTemplate.ContentTemplate,
        fullscreen: Boolean,

    ): TemplateActionSheet {
        val sheet = TemplateActionSheet()
        sheet.templateData = template
        sheet.setFullscreen(fullscreen)

        return sheet
    }

    /** A sheet holding the given content; a [Content.Custom] is built like a ContentTemplate. */
    @JvmStatic
    fun createDefaultSheetWithContent(content: Content, fullscreen: Boolean): DefaultGActionSheet =
        when (content) {
            is Content.Custom -> createTemplateSheet(ActionSheetTemplate.ContentTemplate(content.contentViewGenerator), fullscreen)
        }

    sealed class Content {
        /** Content the caller builds from the sheet's context. */
        class Custom(val contentViewGenerator: (Context) -> View) : Content()
    }

    /**
     * Only ContentTemplate carries data, the (Context) -> View generator. The other subclasses
     * have no fields.
     */
    sealed class ActionSheetTemplate {


        class ContentTemplate(
            val contentViewGenerator: (Context) -> View
        ) : ActionSheetTemplate()

        class BlankTemplate : ActionSheetTemplate()

        class LoadingTemplate  : ActionSheetTemplate()

        class ErrorTemplate : ActionSheetTemplate()

        class EmptyStateTemplate : ActionSheetTemplate()

        class RetryTemplate : ActionSheetTemplate()
    }
}
