/*
 * Gets a Mavericks view model for PostQuestionState, scoped to the given activity. It uses
 * viewModelClass as the type and the inlined class name as the key.
 */
package com.ss.android.business.community.post

import androidx.activity.ComponentActivity
import app.core.base.business.community.state.PostQuestionState
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import kotlin.reflect.KClass

class ViewModelInitializer(
    private val viewModelClass: KClass<out MavericksViewModel<PostQuestionState>>,
    private val thisViewModel: ComponentActivity,
    private val viewModelClassInlined: KClass<*>
) : () -> MavericksViewModel<PostQuestionState> {
    override fun invoke(): MavericksViewModel<PostQuestionState> {
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            PostQuestionState::class.java,
            ActivityViewModelContext(
                thisViewModel,
                thisViewModel.intent.extras?.get("mavericks:arg")
            ),
            viewModelClassInlined.java.name,
            false
        )
    }

}
