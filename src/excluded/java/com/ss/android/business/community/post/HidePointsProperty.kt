/*
 * Exposes PostQuestionState's hidePoints property as a standalone object by delegating to its
 * property reference.
 */
package com.ss.android.business.community.post

import app.core.base.business.community.state.PostQuestionState
import kotlin.reflect.KProperty1

object HidePointsProperty: KProperty1<PostQuestionState, Boolean> by PostQuestionState::hidePoints
