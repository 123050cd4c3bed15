package com.ss.android.business.account.signinup

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.signinup.signin.SignInFragment
import com.ss.android.business.account.signinup.signup.SignUpFragment
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment

/**
 * The sign-in and sign-up sheet that [SignInUpActivity] shows; its arguments carry "from_page" and
 * "sign_in_up" (0 opens the sign-in page, 1 the sign-up page). Back closes it, and closing it
 * finishes the activity.
 */
class SignInUpFragment : BaseBottomSheetDialogFragment() {

    override fun setupContent(container: FrameLayout) {
        layoutInflater.inflate(R.layout.account_sign_in_up_fragment, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shared = ViewModelProvider(requireActivity())[SignInUpViewModel::class.java]
        if (shared.currentPage.value == null) shared.currentPage.value = arguments?.getInt("sign_in_up", 0) ?: 0
        shared.currentPage.observe(viewLifecycleOwner) { page ->
            val current = childFragmentManager.findFragmentById(R.id.sign_in_up_page)
            val wanted = if (page == 1) SignUpFragment::class.java else SignInFragment::class.java
            if (!wanted.isInstance(current)) {
                childFragmentManager.beginTransaction().replace(R.id.sign_in_up_page, wanted, null).commitNow()
            }
        }
    }

    fun handleBackPress() {
        dismissAllowingStateLoss()
    }
}
