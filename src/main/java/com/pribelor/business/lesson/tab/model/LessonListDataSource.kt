/*
 * Fetches the lesson list with one POST and turns the loosely typed response map into the typed
 * response: a base status block, ordered modules each holding lesson cards, and paging fields. The
 * callback-style request is wrapped in a cancellable suspension on the IO dispatcher. The callback
 * either resumes with the parsed result or fails with an exception. Most fields are looked up
 * under several key spellings, entries that are not maps are skipped, and unparseable numbers fall
 * back to null or zero instead of failing the parse.
 */
package com.pribelor.business.lesson.tab.model

import com.welsato.h.comm_base.proto.PB_Base.BaseError
import com.welsato.h.comm_base.proto.PB_Base.BaseResp
import com.ss.android.business.web.utils.WebRequestHelper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** Lesson 列表接口请求入口（POST）。 */
internal suspend fun requestLessonList(apiRequest: Map<String, Any?>): LessonListJsonResponse =
    withContext(Dispatchers.IO) {
        // Bridges the callback into a suspension, which is resumed from either the failure branch
        // or the final resume below.
        suspendCancellableCoroutine<LessonListJsonResponse> { cont ->
            val lessonListUrl = "https://api.example/ehi/lesson/list"
            // apiRequest is forwarded unchanged, with the shared headers from LessonParseUtils.
            WebRequestHelper.sendRequest(
                "POST",
                lessonListUrl,
                LessonParseUtils.headers,
                apiRequest,
            ) { success, body, errorMessage ->
                if (!cont.isActive) return@sendRequest
                // A reported failure or a null body ends the call with IllegalStateException,
                // whose message carries errorMessage, or an empty string when it is null. The
                // isActive check above skips all of this once the caller has cancelled.
                if (!success || body == null) {
                    cont.resumeWithException(IllegalStateException("lesson list request failed: ${errorMessage.orEmpty()}"))
                    return@sendRequest
                }

                // 将返回的 Map 转为 IDL 数据类。
                val baseRespRaw = LessonParseUtils.getMap(body, "BaseResp", "baseResp", "base_resp")
                // A missing BaseResp map leaves baseResp null rather than empty, and error
                // likewise stays null when its map is absent.
                val baseResp = baseRespRaw?.let { raw ->
                    BaseResp().also {
                        // Plain numeric fields pass an empty map to toInt, while enum-like
                        // fields below pass their own table.
                        it.error = LessonParseUtils.getMap(raw, "error")?.let { e ->
                            BaseError().also { be ->
                                be.code = LessonParseUtils.toInt(LessonParseUtils.getFirstValue(e, "code"), emptyMap())
                                be.eMessage = LessonParseUtils.toNonBlankString(LessonParseUtils.getFirstValue(e, "eMessage", "e_message", "message"))
                            }
                        }
                        it.logId = LessonParseUtils.toNonBlankString(LessonParseUtils.getFirstValue(raw, "logId", "log_id", "LogID"))
                        it.statusCode = LessonParseUtils.toInt(LessonParseUtils.getFirstValue(raw, "statusCode", "status_code", "StatusCode"), emptyMap())
                        it.statusMessage = LessonParseUtils.toNonBlankString(LessonParseUtils.getFirstValue(raw, "statusMessage", "status_message", "StatusMessage"))
                    }
                }

                // modules
                val modulesRaw = (LessonParseUtils.getFirstValue(body, "modules") as? List<*>).orEmpty()
                // Modules keep response order, and a module whose lessons list is missing or empty
                // is still added with no cards.
                val modules = mutableListOf<LessonListJsonModule>()
                for (moduleValue in modulesRaw) {
                    val modulePayload = moduleValue as? Map<*, *> ?: continue
                    @Suppress("UNCHECKED_CAST")
                    val module = modulePayload as Map<String, Any?>
                    val moduleType = LessonParseUtils.toInt(
                        LessonParseUtils.getFirstValue(module, "moduleType", "module_type"),
                        LessonParseUtils.moduleTypes,
                    )
                    val title = LessonParseUtils.toNonBlankString(LessonParseUtils.getFirstValue(module, "title"))

                    // lessons
                    val lessonsRaw = (LessonParseUtils.getFirstValue(module, "lessons") as? List<*>).orEmpty()
                    val lessons = mutableListOf<LessonListJsonCard>()
                    for (lessonValue in lessonsRaw) {
                        // Lesson entries that are not maps are skipped in the same way.
                        val lessonPayload = lessonValue as? Map<*, *> ?: continue
                        @Suppress("UNCHECKED_CAST")
                        val lesson = lessonPayload as Map<String, Any?>

                        val progressRaw = LessonParseUtils.getMap(lesson, "progress")
                        // progress is null when the lesson has no progress map, and overview is
                        // null when progress has no overview map. percent accepts numbers or
                        // numeric strings, so " 42.5 " becomes 42.5f and "n/a" becomes null.
                        val progress = progressRaw?.let { p ->
                            LessonListJsonProgress(
                                overview = LessonParseUtils.getMap(p, "overview")?.let { o ->
                                    LessonListJsonProgressOverview(
                                        percent = when (val percentValue = LessonParseUtils.getFirstValue(o, "percent")) {
                                            is Number -> percentValue.toFloat()
                                            is String -> percentValue.trim().toFloatOrNull()
                                            else -> null
                                        },
                                    )
                                },
                            )
                        }

                        // A card is built even when lessonId or other fields are missing. sortTime
                        // truncates numbers, so 12.9 gives 12; a string like " 42 " gives 42,
                        // while unparseable or absent values give 0. showUgcUnreadBadge stays null
                        // when its lookup yields null, whereas isSharedFromOther always goes
                        // through isTruthy, so only the badge flag keeps a separate null state.
                        LessonListJsonCard(
                            lessonId = LessonParseUtils.toNonBlankString(LessonParseUtils.getFirstValue(lesson, "lessonId", "lesson_id")),
                            title = LessonParseUtils.toNonBlankString(LessonParseUtils.getFirstValue(lesson, "title")),
                            subTitle = LessonParseUtils.toNonBlankString(LessonParseUtils.getFirstValue(lesson, "subTitle", "sub_title")),
                            coverUrl = LessonParseUtils.toNonBlankString(LessonParseUtils.getFirstValue(lesson, "coverUrl", "cover_url")),
                            jumpUrl = LessonParseUtils.toNonBlankString(LessonParseUtils.getFirstValue(lesson, "jumpUrl", "jump_url")),
                            lessonStyle = LessonParseUtils.toInt(
                                LessonParseUtils.getFirstValue(lesson, "lessonStyle", "lesson_style"),
                                LessonParseUtils.lessonStyles,
                            ),
                            lessonType = LessonParseUtils.toInt(
                                LessonParseUtils.getFirstValue(lesson, "lessonType", "lesson_type"),
                                LessonParseUtils.lessonTypes,
                            ),
                            lessonState = LessonParseUtils.toInt(
                                LessonParseUtils.getFirstValue(lesson, "lessonState", "lesson_state"),
                                LessonParseUtils.lessonStates,
                            ),
                            sessionStatus = LessonParseUtils.toInt(
                                LessonParseUtils.getFirstValue(lesson, "sessionStatus", "session_status"),
                                LessonParseUtils.sessionStatuses,
                            ),
                            sortTime = when (val sortTimeValue = LessonParseUtils.getFirstValue(lesson, "sortTime", "sort_time")) {
                                is Number -> sortTimeValue.toLong()
                                is String -> sortTimeValue.trim().toLongOrNull() ?: 0L
                                else -> 0L
                            },
                            isSharedFromOther = LessonParseUtils.isTruthy(LessonParseUtils.getFirstValue(lesson, "isSharedFromOther", "is_shared_from_other")),
                            showUgcUnreadBadge = LessonParseUtils.getFirstValue(lesson, "showUgcUnreadBadge", "show_ugc_unread_badge")
                                ?.let { LessonParseUtils.isTruthy(it) },
                            progress = progress,
                        )
                            .let(lessons::add)
                    }
                    modules += LessonListJsonModule(
                        moduleType = moduleType,
                        title = title,
                        lessons = lessons,
                    )
                }

                // hasMore and nextCursor are read from the top-level body, next to modules rather
                // than inside BaseResp.
                cont.resume(
                    LessonListJsonResponse(
                        baseResp = baseResp,
                        modules = modules,
                        hasMore = LessonParseUtils.isTruthy(LessonParseUtils.getFirstValue(body, "hasMore", "has_more")),
                        nextCursor = LessonParseUtils.toNonBlankString(LessonParseUtils.getFirstValue(body, "nextCursor", "next_cursor")),
                    )
                )
            }
        }
    }
