/*
 * Finds or creates a view model of type VM that holds BookMarkTagState and belongs to an ancestor
 * fragment, not to the given fragment. It walks up the parent chain and asks Mavericks at each
 * level for an existing instance under the class-name key. Only when no ancestor has one does it
 * create the view model on the topmost fragment, using the supplied state factory. A fragment with
 * no parent fails at once.
 */
package com.pribelor.business.solving.machine.bookmark

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.ViewModelDoesNotExistException
import com.airbnb.mvrx.i_2
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import kotlin.reflect.KClass

internal class TagManageParentViewModelFactory<VM : MavericksViewModel<BookMarkTagState>>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val viewModelClassInlined: KClass<VM>
) : Function1<MavericksStateFactory<VM, BookMarkTagState>, VM> {
    override fun invoke(stateFactory: MavericksStateFactory<VM, BookMarkTagState>): VM {
        var parentFragment = fragment.parentFragment
        if (parentFragment == null) {
            throw ViewModelDoesNotExistException("There is no parent fragment for ${fragment.javaClass.simpleName} so view model ${viewModelClass.simpleName} could not be found.")
        }
        // Lookup and creation use the same key, so an instance created on the root is found by
        // later searches.
        val viewModelTag = viewModelClassInlined.java.name

        while (parentFragment != null) {
            try {
                // The true flag asks only for an existing instance, and a miss throws
                // ViewModelDoesNotExistException, which is caught below so the search moves up a
                // level. For example, with C inside B inside A, B is tried first and then A.
                return MavericksViewModelProvider.get(
                    viewModelClass.java,
                    BookMarkTagState::class.java,
                    FragmentViewModelContext(fragment.requireActivity(), i_2.a(fragment), parentFragment),
                    viewModelTag,
                    true
                )
            } catch (e: ViewModelDoesNotExistException) {
                // Do nothing
            }
            parentFragment = parentFragment.parentFragment
        }
        // Climbs to the topmost ancestor, A in the example above, which then owns the new
        // instance.
        var rootFragment: Fragment? = fragment
        while (rootFragment?.parentFragment != null) {
            rootFragment = rootFragment.parentFragment
        }
        return MavericksViewModelProvider.get(
            viewModelClass.java,
            BookMarkTagState::class.java,
            FragmentViewModelContext(
                fragment.requireActivity(),
                i_2.a(fragment),
                rootFragment!!
            ),
            viewModelClassInlined.java.name,
            initialStateFactory = stateFactory
        )
    }

}
