package com.ss.android.business.main

import android.os.Looper
import app.settings.SettingsManager
import com.ss.android.infrastructure.settings.IAppSettings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.ss.android.business.calculator.CalculatorActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.applog.TeaThread
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.common.utility.TestBaseApplication
import com.ss.android.ui_standard.widgets.ActionItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import photo.question.CalculatorData
import photo.question.PhotoSearchServiceProxy

/**
 * The home chat's more sheet: the calculator row only when the calculator is on, and the clear and
 * report rows dimmed and inert while the type-intent service keeps more actions off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class MainPageMoreActionDialogTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    private val calculator = PhotoSearchServiceProxy.instance.calculatorLivedata as MutableLiveData<CalculatorData>
    private val calculatorBefore = calculator.value
    private val web = SettingsManager.getSettings(IAppSettings::class.java).webViewSetting()
    private val toSparkBefore = web.calculatorToSpark
    private var cleaned = false

    @Before
    fun setUp() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        initJvmFresco(controller.get())
    }

    @After
    fun tearDown() {
        calculator.value = calculatorBefore
        web.calculatorToSpark = toSparkBefore
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The rows' click events finish here, not in a later test.
        shadowOf(TeaThread.getInst().looper).idle()
        resetFresco()
    }

    private fun showSheet(): Pair<MainPageMoreActionDialog, List<ActionItemView>> {
        val sheet = MainPageMoreActionDialog { cleaned = true }
        sheet.show(controller.get().supportFragmentManager, "more")
        shadowOf(Looper.getMainLooper()).idle()
        val rows = mutableListOf<ActionItemView>()
        fun collect(view: View) {
            if (view is ActionItemView) rows += view else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(sheet.requireView())
        return sheet to rows
    }

    private fun ActionItemView.title() = findViewById<TextView>(com.renvenia.android.h.intelligence.R.id.title).text.toString()

    @Test
    fun calculatorRowOpensTheCalculatorAndTheOffRowsDoNothing() {
        controller.setup()
        calculator.value = CalculatorData(true, "https://calc.test/")
        val (sheet, rows) = showSheet()
        assertEquals(listOf("Calculator", "Clear chat history"), rows.take(2).map { it.title() })
        assertEquals(3, rows.size)

        // More actions are off: the clear row opens no confirmation.
        rows[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, sheet.childFragmentManager.fragments.size)
        assertFalse(cleaned)

        // With the calculator kept off Spark, its route opens the calculator page.
        web.calculatorToSpark = false
        rows[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CalculatorActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun withoutTheCalculatorTheSheetStartsWithClearHistory() {
        controller.setup()
        calculator.value = CalculatorData(true, " ")
        val (_, rows) = showSheet()
        assertEquals(2, rows.size)
        assertEquals("Clear chat history", rows[0].title())
    }
}
