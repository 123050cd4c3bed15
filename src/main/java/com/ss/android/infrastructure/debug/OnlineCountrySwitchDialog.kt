/*
 * Shows a centered, cancellable dialog with one text field, sized from the screen width. After
 * setContentView, onCreate attaches a watcher that turns the text black after every edit. It hands
 * the keyboard's editor action to CountryCodeEditorListener with this dialog, and posts
 * FocusInputRunnable with this dialog to the field.
 */
package com.ss.android.infrastructure.debug

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.dialog.CenterDialog
import app.debug3.CountryCodeEditorListener
import app.debug3.FocusInputRunnable

class OnlineCountrySwitchDialog(context: FragmentActivity) : CenterDialog(context) {

    /**
     * Nullable, because getSystemService returns null when the service is unavailable.
     */
    val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_online_country_switch)

        // Width is 300/375 of the app screen width, multiplied before dividing so integer division
        // keeps precision; for example, 1080 px gives 864 px.
        window?.setLayout((ScreenUtils.getAppScreenWidth() * 300) / 375, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        findViewById<EditText>(R.id.etInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any other text color set on the field lasts only until the next edit.
                findViewById<EditText>(R.id.etInput).setTextColor(Color.BLACK)
            }
        })

        findViewById<EditText>(R.id.etInput).setOnEditorActionListener(CountryCodeEditorListener(this))
        findViewById<EditText>(R.id.etInput).post(FocusInputRunnable(this))
    }
}
