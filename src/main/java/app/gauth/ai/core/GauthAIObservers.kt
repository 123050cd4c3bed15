package app.gauth.ai.core

import androidx.lifecycle.Observer
import com.pribelor.business.gauth_ai.GauthAIFragment

/** A change of the user's equity (a plan bought or ended) changes the questions left: fetch the config again. */
class EquityObserver : Observer<String> {
    override fun onChanged(value: String) {
        GauthAIManager.instance.refresh()
    }
}

/** A new config (its quota) restyles the home. */
class QuotaObserver(private val fragment: GauthAIFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.applyThemeStyles()
    }
}

/** A sign-in or sign-out fetches the new user's config. */
class LoginObserver(private val fragment: GauthAIFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.viewModel.refresh()
    }
}
