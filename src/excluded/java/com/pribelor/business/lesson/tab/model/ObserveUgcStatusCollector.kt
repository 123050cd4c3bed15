package com.pribelor.business.lesson.tab.model

import com.pribelor.business.lesson.ugc.status.LessonUgcStatusManager
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusState
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

private class ObserveUgcStatusCollector(private val viewModel: LessonTabViewModel) {
    suspend fun run() {
        // collectLatest cancels an unfinished pass when a newer status state arrives, so only the
        // latest snapshot reaches updateState.
        LessonUgcStatusManager.state.collectLatest { statusState: LessonUgcStatusState ->
            val oldState = viewModel.getInnerUiState().value
            val nextNativePages =
                withContext(Dispatchers.Default) {
                    // Only MY_COURSE pages are rewritten. Every key of nativePageStates must be a
                    // valid index into subjectTabs, or this lookup throws.
                    val myCoursePages =
                        oldState.nativePageStates.filterKeys { tabIndex ->
                            oldState.subjectTabs[tabIndex].toLessonSegment() == LessonSegment.MY_COURSE
                        }
                    myCoursePages.mapValues { (_, segmentState: LessonSegmentUiState) ->
                        val oldItems = segmentState.items
                        // Snapshot items with a null or blank lessonId cannot be matched and are
                        // dropped. If lessonIds repeat, the last item wins.
                        val snapshotItems = statusState.snapshot.items.mapNotNull { item ->
                            item.lessonId.takeIf { !it.isNullOrBlank() }?.let { it to item }
                        }.toMap()

                        val changedItems = oldItems.map { item ->
                            if (item !is LessonItem.CourseItem) return@map item

                            // A course with no status entry loses a locally shown new tag, unless
                            // remote state owns the tag.
                            val status = snapshotItems[item.lessonId] ?: run {
                                return@map if (
                                    !item.hasRemoteNewTagState &&
                                    item.segment == LessonSegment.MY_COURSE &&
                                    item.showNewTag
                                ) {
                                    item.copy(
                                        showNewTag = false,
                                    )
                                } else {
                                    item
                                }
                            }
                            // Clamped to 0..100, so 130 becomes 100 and -5 becomes 0.
                            val statusProgress = status.progressPercent?.coerceIn(0, 100)

                            when (status.statusType) {
                                LessonUgcStatusType.GENERATING -> when (item.myLessonStatus) {
                                    LessonMyLessonStatus.GENERATING -> {
                                        // A generating status without progress carries nothing to
                                        // apply, so the item is left as it is.
                                        val nextProgress = statusProgress ?: return@map item
                                        val currentProgress = item.generationProgress?.coerceIn(0, 100) ?: 0
                                        // Progress never moves backwards. With 60 shown and 40
                                        // reported, the item stays at 60.
                                        if (currentProgress > nextProgress) {
                                            item
                                        } else {
                                            // Null or blank status fields keep the item's current
                                            // values. coverUrl is stored in metaText.
                                            item.copy(
                                                lessonId = status.lessonId?.takeIf(String::isNotBlank)
                                                    ?: item.lessonId,
                                                title = status.title?.takeIf(String::isNotBlank) ?: item.title,
                                                subtitle = status.subtitle?.takeIf(String::isNotBlank) ?: item.subtitle,
                                                metaText = status.coverUrl?.takeIf(String::isNotBlank)
                                                    ?: item.metaText,
                                                myLessonStatus = LessonMyLessonStatus.GENERATING,
                                                generationProgress = nextProgress,
                                                generatingWords = status.generatingWords?.takeIf(String::isNotBlank)
                                                    ?: item.generatingWords,
                                            )
                                        }
                                    }

                                    // A failed lesson that is generating again is rebuilt from the
                                    // status alone. Missing text becomes empty, and earlier
                                    // badges, tags and progress are cleared.
                                    LessonMyLessonStatus.GENERATION_FAILED -> item.copy(
                                        lessonId = status.lessonId?.takeIf(String::isNotBlank) ?: item.lessonId,
                                        title = status.title?.takeIf(String::isNotBlank) ?: "",
                                        subtitle = status.subtitle?.takeIf(String::isNotBlank) ?: "",
                                        metaText = status.coverUrl?.takeIf(String::isNotBlank),
                                        showCompletedBadge = false,
                                        showNewTag = false,
                                        progressText = null,
                                        updatedAtMs = null,
                                        myLessonStatus = LessonMyLessonStatus.GENERATING,
                                        generationProgress = statusProgress ?: 0,
                                        generatingWords = status.generatingWords?.takeIf(String::isNotBlank),
                                    )

                                    else -> item
                                }

                                // Failure only applies to items still generating. Any other state
                                // is left alone.
                                LessonUgcStatusType.FAILED -> if (item.myLessonStatus == LessonMyLessonStatus.GENERATING) {
                                    item.copy(
                                        lessonId = status.lessonId?.takeIf(String::isNotBlank) ?: item.lessonId,
                                        myLessonStatus = LessonMyLessonStatus.GENERATION_FAILED,
                                        generationProgress = statusProgress ?: item.generationProgress,
                                        generatingWords = null,
                                    )
                                } else {
                                    item
                                }

                                // Success turns a generating item into a new, not-started lesson
                                // and clears the generation fields.
                                LessonUgcStatusType.SUCCEEDED_UNLEARNED -> if (item.myLessonStatus == LessonMyLessonStatus.GENERATING) {
                                    item.copy(
                                        lessonId = status.lessonId?.takeIf(String::isNotBlank) ?: item.lessonId,
                                        title = status.title?.takeIf(String::isNotBlank) ?: item.title,
                                        subtitle = status.subtitle?.takeIf(String::isNotBlank) ?: item.subtitle,
                                        metaText = status.coverUrl?.takeIf(String::isNotBlank) ?: item.metaText,
                                        showNewTag = true,
                                        myLessonStatus = LessonMyLessonStatus.NOT_STARTED,
                                        generationProgress = null,
                                        generatingWords = null,
                                    )
                                } else {
                                    item
                                }
                            }
                        }
                        // Both lists have the same size because map keeps one item per input.
                        // Returning the old instance lets reference checks treat the page as
                        // unchanged.
                        if (changedItems.indices.all { index -> changedItems[index] == oldItems[index] }) {
                            oldItems
                        } else {
                            changedItems
                        }
                    }
                }
            // Results are merged into the current state by tab index. Tabs outside nextNativePages
            // keep their items. contentGeneration is bumped on every snapshot, even when nothing
            // changed.
            viewModel.updateState { currentState ->
                currentState.copy(
                    nativePageStates = currentState.nativePageStates.mapValues { (tabIndex, segmentState) ->
                        nextNativePages[tabIndex]?.let { segmentState.copy(items = it) } ?: segmentState
                    },
                    contentGeneration = currentState.contentGeneration + 1,
                    myCourseRedDotCount = statusState.snapshot.redDotCount,
                )
            }
        }
    }
}
