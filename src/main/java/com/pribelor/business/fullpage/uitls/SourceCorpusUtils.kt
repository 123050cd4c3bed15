/*
 * Opens a preview for a query corpus item, choosing the destination by queryCorpusType. Type 6
 * opens a custom tab, 2 a book detail page, 3 and 4 a knowledge web page and 5 an image preview.
 * Each branch reads only its own sub-message of the corpus. Type values not listed do nothing. A
 * null context or corpus ends the call before any branch runs.
 */
package com.pribelor.business.fullpage.uitls

import android.content.Context
import android.net.Uri
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.business.web.page.WebUrls
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.customtabs.CustomTabsLauncher
import com.ss.android.common.utility.extension.ExtensionUtils
import flutter.service.FlutterServiceDelegate
import app.lifecycle3.ActivityStackManager
import preimage.PreImage
import reading.ReadingBookHistory
import router.SchemeRouter

internal object SourceCorpusUtils {

    fun previewQueryCorpus(context: Context?, queryCorpus: MODEL_QUESTION.QueryCorpus?) {
        if (context == null) return
        if (queryCorpus == null) return
        when (queryCorpus.queryCorpusType) {
            6 -> {
                // The url is parsed only when present, so a null resource or url opens nothing.
                ExtensionUtils.runSafely({
                    queryCorpus.webPageResource?.url?.let { Uri.parse(it) }?.let { uri ->
                        val uriString = uri.toString()
                        FlutterServiceDelegate.logCustomTabPackageToUse(uriString)
                        // Inside this block the context parameter shadows the outer one and sets
                        // slide-from-bottom enter and slide-to-bottom exit animations.
                        CustomTabsLauncher.openCustomTab(uri) { context ->
                            setStartAnimations(
                                context,
                                R.anim.ui_standard_slide_in_bottom,
                                R.anim.ui_standard_pre_slide_out
                            )
                            setExitAnimations(
                                context,
                                R.anim.ui_standard_pre_slide_in,
                                R.anim.ui_standard_slide_out_bottom
                            )
                        }
                    }
                }, null)
            }

            2 -> {
                val bookId = queryCorpus.reading?.bookId
                // A null bookId is passed through unchanged, and the literal string "null" is the
                // package name when no activity is on top.
                ReadingBookHistory.toBookDetail(context, bookId, ActivityStackManager.getTopActivity()?.packageName?:"null")
            }

            3, 4 -> {
                val wikiId = queryCorpus.knowledgePoints?.wikiId
                // Without a wikiId, cardJson goes to the popup page through a fixed memoryItems
                // key, with "" when it is absent. That route is built on the application context,
                // while the wiki route uses the caller's context.
                val schemeRoute = if (wikiId.isNullOrEmpty()) {
                    val data = queryCorpus.knowledgePoints?.cardJson ?: ""
                    // Written before the route is opened below, overwriting any earlier value
                    // under this key.
                    WebConfig.memoryItems["knowledge_popup_cache_data"] = data
                    SchemeRouter
                        .buildRoute(
                            BaseApplication.getAppContext(),
                            "pribelor://transparent_webview"
                        ).apply {
                            intent.putExtra(
                                "url",
                                WebUrls.resolveUrl("gauth-ai/html/knowledge-popup/index.html?show_toolbar=false&enableScrollDownToDismiss=1")
                            )

                        }
                } else {
                    SchemeRouter
                        .buildRoute(context, "pribelor://webview")
                        .apply {
                            intent.putExtra(
                                "url",
                                WebUrls.getWikiDetailUrl(wikiId, queryCorpus.knowledgePoints?.keyPointId)
                            )
                        }
                }
                // Either route opens only after its url extra has been set.
                schemeRoute.open()
            }

            5 -> {
                // A missing resource, a fileType other than 1 or a blank URL ends the call with no
                // preview.
                val userResource = queryCorpus.userResource ?: return
                if (userResource.fileType != 1) return

                val imageUrl = userResource.resourceUrl
                if (imageUrl.isNullOrBlank()) return

                // Previews that single image (the launcher has no delete button or premium badge).
                ImagePreviewLauncher.showMultiPreviewWithActions(
                    context,
                    listOf(PreImage(highUri = imageUrl))
                )
            }
        }
    }

}
