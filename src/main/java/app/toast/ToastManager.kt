/*
 * Shows styled GToast toasts over an activity, by default the top valid one from
 * ActivityStackManager. Every entry point ends in a ToastBuilder: the Config show calls,
 * builder(), create() and ToastBuilderFactory. Its showToast checks the activity and the message,
 * dismisses the toast held in currentToastRef, shows a new GToast and stores a weak reference to
 * it. That shared reference lets one toast replace another and lets showUnlessShowing skip
 * repeats.
 */
package app.toast

import android.app.Activity
import android.widget.Toast
import app.lifecycle3.ActivityStackManager
import theme.ThemeModeProvider
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.android.ehi.ui.view.toast.GToast
import com.bytedance.android.ehi.ui.view.toast.ToastStyle
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getStringRes
import java.lang.ref.WeakReference

object ToastManager {

    /**
     * Held weakly so the manager does not keep a toast alive. It reads null once the toast is
     * collected, and then nothing is dismissed or compared.
     */
    var currentToastRef: WeakReference<GToast?> = WeakReference(null)

    /**
     * Default arguments are evaluated on each call, so the top activity is looked up when the
     * builder is made, not once.
     */
    fun builder(
        activity: Activity? = ActivityStackManager.getTopValidActivity(),
        duration: Int = Toast.LENGTH_SHORT
    ) = ToastBuilder(activity, duration)

    fun create(activity: Activity?) = builder(activity)

    /**
     * Where and how long a toast shows, for the show calls that take it.
     */
    class Config(
        val activity: Activity? = ActivityStackManager.getTopValidActivity(),
        val duration: Int = Toast.LENGTH_SHORT,
    ) {
        companion object {
            fun create() = Config()
        }
    }

    /**
     * Goes through showUnlessShowing, so it uses the NAVIGATE style and skips a repeat of the text
     * already on screen.
     */
    fun show(config: Config, message: String) =
        ToastBuilder(config.activity, config.duration).showUnlessShowing(message)

    fun showCommon(config: Config, message: String) =
        ToastBuilder(config.activity, config.duration).showCommon(message)

    fun showPositive(config: Config, message: String) =
        ToastBuilder(config.activity, config.duration).showPositive(message)

    fun showSuccessToast(config: Config, message: String) = showPositive(config, message)

    /**
     * Failure toasts use the NEGATIVE style, while success toasts reuse showPositive.
     */
    fun showFailToast(config: Config, message: String) =
        ToastBuilder(config.activity, config.duration).showNegative(message)

    /** The builder under the name most callers give it. */
    object ToastBuilderFactory {
        fun create(
            activity: Activity? = ActivityStackManager.getTopValidActivity(),
            duration: Int = Toast.LENGTH_SHORT
        ) = builder(activity, duration)
    }

    /**
     * Each builder has its own activity, duration and callback, but all builders share
     * currentToastRef. The ToastManager helpers never pass onDismiss, so only a builder
     * constructed directly has a callback.
     */
    class ToastBuilder(
        val activity: Activity? = ActivityStackManager.getTopValidActivity(),
        val duration: Int = Toast.LENGTH_SHORT,
        val onDismiss: (() -> Unit)? = null,
    ) {

        fun show(message: String) = showUnlessShowing(message)

        fun showCommon(message: String) =
            showToast(activity, message, ToastStyle.COMMON)

        fun showPositive(message: String) =
            showToast(activity, message, ToastStyle.POSITIVE)

        fun showNegative(message: String) =
            showToast(activity, message, ToastStyle.NEGATIVE)

        /**
         * Returns null without showing anything when the current toast is still on screen with the
         * same text. Otherwise it dismisses the current toast and shows the message in the
         * NAVIGATE style.
         */
        fun showUnlessShowing(message: String): GToast? {
            currentToastRef.get()?.let { currentToast ->
                val frequentToast = arrayListOf(
                    message,
                    getStringRes(R.string.gauth_tutor_connection_unstable),
                    getStringRes(R.string.account_info_error)
                )
                // 判断是否频繁弹吐司
                if (currentToast.message in frequentToast
                    && message == currentToast.message // 如果是命中了频繁出现的toast，但是文案不同，还是需要弹toast
                    && currentToast.isShowing
                ) {
                    // The list holds message itself, so this branch is reached whenever the
                    // showing toast has the same text. For example, showing "Saved" twice in a row
                    // returns null the second time while the first is still visible.
                    return null
                }
                // A toast with different text, or one that is no longer showing, is dismissed
                // before the new one appears.
                currentToast.dismiss()
            }

            return showToast(activity, message, ToastStyle.NAVIGATE)
        }

        private fun showToast(
            activity: Activity?,
            message: String,
            style: ToastStyle = ToastStyle.COMMON,
            mode: UIThemeMode? = null
        ): GToast? {
            // With no activity there is nothing to attach to, so null is returned and
            // currentToastRef is left unchanged.
            activity ?: return null

            // A finishing or destroyed activity also yields null.
            if (activity.isFinishing || activity.isDestroyed) return null

            // Whitespace-only text is never shown.
            if (message.isBlank()) return null

            // Keeps at most one toast visible by dismissing the previous one before the new one is
            // built.
            currentToastRef.get()?.dismiss()

            val realMode = mode
                ?: ((activity as? ThemeModeProvider)?.themeMode ?: UIThemeMode.LIGHT)

            // Only LENGTH_LONG maps to 5000 ms. LENGTH_SHORT and any other value map to 2500 ms.
            val durationMillis = if (duration == Toast.LENGTH_LONG) {
                5000L
            } else {
                2500L
            }
            val toast = GToast(
                activity,
                message,
                style,
                durationMillis,
                intArrayOf(
                    R.style.ui_standard_toast_one_line,
                    R.style.ui_standard_toast_multi_line,
                ),
            )

            // Replacing the reference makes this toast the one that later calls dismiss or compare
            // against.
            currentToastRef = WeakReference(toast)

            toast.show()

            // The listener calls this builder's onDismiss when the toast goes away.
            toast.setOnDismissListener(ToastDismissListener(this))

            return toast
        }
    }
}
