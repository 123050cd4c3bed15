package com.ss.android.business.privacypolicy.uilayer.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.style.URLSpan
import android.view.View
import app.ui.action.NavAction
import app.ui.action.PrivacyAgreeEvent
import com.bytedance.android.ehi.ui.view.button.GButton
import com.ss.android.ui_standard.animate.BitmapResourceProvider

/** A tapped link of the policy text opens its page. */
class SetupContentClickListener(private val owner: PrivacyPolicyView, private val span: URLSpan) : (Boolean) -> Unit {
    override fun invoke(clicked: Boolean) {
        owner.onAction(NavAction.UrlAction(span.url))
    }
}

/** The agree button hands the agreement to the view model. */
class AgreeClickBlock(private val owner: PrivacyPolicyView) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onAction(PrivacyAgreeEvent.Agree)
    }
}

/** The waiting agree button shows no label. */
object SetUiStaticBlock : (GButton) -> Unit {
    override fun invoke(button: GButton) {
        button.setContent(GButton.Content.IconWithText(0, null, ""))
    }
}

/** The waiting agree button is drawn faded, as the content around it is before the animation ends. */
class SetUiBlock(private val owner: PrivacyPolicyView) : (GButton) -> Unit {
    override fun invoke(button: GButton) {
        button.alpha = owner.binding.privacyPolicyContent.alpha
    }
}

/** The images of the page's background animation: the animation brings its own, so none are replaced. */
class PrivacyPolicyAnimationResources : BitmapResourceProvider {
    override fun getKeyAndBitmapRes(): List<Pair<String, Bitmap>> = emptyList()

    override fun getKeyAndDrawableRes(): List<Pair<String, Int>> = emptyList()

    override fun getBitmapOptions(): BitmapFactory.Options = BitmapResourceProvider.Defaults.createDefaultOptions()
}
