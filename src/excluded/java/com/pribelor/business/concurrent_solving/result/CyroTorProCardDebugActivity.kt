/*
 * Shows a scrollable list of fixed sample cards so that answer-card layout cases can be checked by
 * eye. onCreate binds the views, then builds the whole list once inside a buildList block and
 * hands it to the adapter. Each numbered case is a label item followed by a model card built
 * through addDebugCard, createDebugModel and createTextCard. addDebugCard derives each card's
 * order and keys from how many model cards the list already holds, so the cases must be added in
 * sequence. The lifecycle overrides only report events to the tracker and trace agent around the
 * base calls.
 */
package com.pribelor.business.concurrent_solving.result

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.contract.CyroTorProCardStatus
import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfig
import com.pribelor.business.concurrent_solving.model.CyroTorProModelIcon
import com.ss.commonbusiness.context.BaseActivity
import lifecycle.ActivityLifecycleTracker
import app.cyrotor.action.CyroTorFakeProCardUiState
import app.cyrotor.action.ProAnswerImage
import app.cyrotor.action.ProAnswerPreview
import app.cyrotor.action.ProModelCardUiState
import databinding.CyroTorProCardDebugBinding
import feed.list.FeedAdapter
import feed.list.FeedItem

class CyroTorProCardDebugActivity : BaseActivity() {
  private lateinit var binding: CyroTorProCardDebugBinding
  /**
   * The adapter is created with the activity and receives the full list once in onCreate; nothing
   * else in this class updates it.
   */
  private val adapter = FeedAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
    ActivityAgent.onTrace(
      "com.pribelor.business.concurrent_solving.result.CyroTorProCardDebugActivity",
      "onCreate",
      true,
    )
    super.onCreate(savedInstanceState)
    // Binding happens after super.onCreate because the root view is looked up by id and this
    // method never sets the content itself; the layout comes from layoutId.
    binding = CyroTorProCardDebugBinding.bind(findViewById(R.id.root))
    // The left icon is passed as null, and tapping it closes this screen.
    binding.titleBar.setLeftIcon(null) { finish() }
    binding.cardList.layoutManager = LinearLayoutManager(this)
    binding.cardList.adapter = adapter
    // With no item animator, the list shows items without RecyclerView's default add, remove and
    // change animations.
    binding.cardList.itemAnimator = null
    // The list is fully built before this single call, so addDebugCard can count the model cards
    // already placed in it.
    adapter.updatePartially(
      buildList<FeedItem> {
        // Cases 1 to 5 share LoremIpsum as their explanation, so only the answer text varies
        // between them.
        addDebugCard(
          cardList = this,
          title = "1. One-line answer + two-line explanation",
          cardTexts = createTextCard(
            answerText = "B. 3Ca → 3Ca",
            explanationText = LoremIpsum,
          ),
        )
        // The answer holds newline characters that are expected to render as spaces rather than
        // line breaks.
        addDebugCard(
          cardList = this,
          title = "2. Answer soft breaks collapse into spaces",
          cardTexts = createTextCard(
            answerText = "a): By conduction\nb): By induction\nc): By convection",
            explanationText = LoremIpsum,
          ),
        )
        addDebugCard(
          cardList = this,
          title = "3. Two-line content uses Onetex ellipsis",
          cardTexts = createTextCard(
            answerText =
            "C. The rise of authoritarian leaders in countries suffering from the Great Depression",
            explanationText = LoremIpsum,
          ),
        )
        addDebugCard(
          cardList = this,
          title = "4. Short formula",
          cardTexts = createTextCard(
            answerText = "\\(\\frac{1}{18x}\\)",
            explanationText = LoremIpsum,
          ),
        )
        // A single inline formula that is long enough to overflow the card width.
        addDebugCard(
          cardList = this,
          title = "5. Long formula with horizontal fade",
          cardTexts = createTextCard(
            answerText = "\\((3x^2-5x^2)+(2x+4x)-1=-2x^2+6x-1+6x^3-9x^4+12x^5\\)",
            explanationText = LoremIpsum,
          ),
        )
        // Only the explanation is given; createTextCard fills the answer with an empty string, not
        // null.
        addDebugCard(
          cardList = this,
          title = "6. Explanation only uses four-line ellipsis",
          cardTexts = createTextCard(
            explanationText =
            "The reaction is balanced by comparing oxidation numbers for every element. " +
              "First identify the atoms whose oxidation state changes, then multiply each half reaction until the " +
              "total number of gained and lost electrons is equal. Finally verify both charge and mass conservation.",
          ),
        )
        // Only the answer is given; the explanation falls back to createTextCard's empty-string
        // default.
        addDebugCard(
          cardList = this,
          title = "7. Answer only uses four-line ellipsis",
          cardTexts =
            createTextCard(
              answerText =
                "The final answer contains several dependent conclusions. First isolate the variable, then " +
                  "simplify both sides, verify the boundary condition, substitute the candidate value, and reject any " +
                  "value outside the original domain.",
            ),
        )
        // This preview is built directly rather than through createTextCard, so its text fields
        // take ProAnswerPreview's own defaults. The 329 by 259 size gives an aspect ratio of about
        // 1.27.
        addDebugCard(
          cardList = this,
          title = "8. Image answer shown at full aspect ratio",
          cardTexts =
            ProAnswerPreview(
              answerImage = ProAnswerImage(
                url =
                  "https://figma-alpha-api.s3.us-west-2.amazonaws.com/images/abd30351-3539-44ed-a1a4-06daf5a9fb09",
                width = 329,
                height = 259,
              ),
            ),
        )
        // The reserved .invalid top-level domain never resolves, so this image load is expected to
        // fail and show the failure state.
        addDebugCard(
          cardList = this,
          title = "9. Image loading transitions to fixed-height failure",
          cardTexts =
            ProAnswerPreview(
              answerImage = ProAnswerImage(
                url = "https://invalid.invalid/concurrent-solving-pro-preview.png",
                width = 329,
                height = 260,
              ),
            ),
        )
        // The leading newline puts the table header on a line of its own. Ten data rows make the
        // table tall enough to be clipped.
        addDebugCard(
          cardList = this,
          title = "10. Table clipped at 256dp with bottom fade",
          cardTexts = createTextCard(
            answerText =
            "\n| Definition | English word | Latin word |\n" +
              "| --- | --- | --- |\n" +
              "| not fully formed | premature | maturus |\n" +
              "| to stay alive | survive | vivere |\n" +
              "| meat-eating | carnivore | carnis |\n" +
              "| writing by hand | manuscript | manus |\n" +
              "| before history | prehistoric | historia |\n" +
              "| against war | antiwar | bellum |\n" +
              "| after birth | postnatal | natus |\n" +
              "| many languages | multilingual | lingua |\n" +
              "| self-written | autograph | graph |\n" +
              "| under the earth | subterranean | terra |\n",
          ),
        )
        // This is the same table as case 10, now paired with an explanation that the card is
        // expected to hide because the answer is taller than 100dp.
        addDebugCard(
          cardList = this,
          title = "11. Answer higher than 100dp hides explanation",
          cardTexts = createTextCard(
            answerText =
            "\n| Definition | English word | Latin word |\n" +
              "| --- | --- | --- |\n" +
              "| not fully formed | premature | maturus |\n" +
              "| to stay alive | survive | vivere |\n" +
              "| meat-eating | carnivore | carnis |\n" +
              "| writing by hand | manuscript | manus |\n" +
              "| before history | prehistoric | historia |\n" +
              "| against war | antiwar | bellum |\n" +
              "| after birth | postnatal | natus |\n" +
              "| many languages | multilingual | lingua |\n" +
              "| self-written | autograph | graph |\n" +
              "| under the earth | subterranean | terra |\n",
            explanationText = "This explanation must not be visible when the answer is taller than 100dp.",
          ),
        )
        // Only part of the answer is wrapped in bold markers, so the unmarked rest shows whether
        // the whole answer is made bold.
        addDebugCard(
          cardList = this,
          title = "12. Answer Markdown is forced bold",
          cardTexts = createTextCard(
            answerText =
            "The correct answers are: " +
              "**A. the degree of the polynomial** and C. the leading coefficient",
          ),
        )
        // The explanation contains a bold span so that its regular weight can be checked.
        addDebugCard(
          cardList = this,
          title = "13. Explanation Markdown is forced regular",
          cardTexts = createTextCard(
            answerText = "B. 3Ca → 3Ca",
            explanationText =
            "Step 1: **Define the leading term test.**\n" +
              "Compare the degree and leading coefficient.",
          ),
        )
        // The explanation mixes an image link and a table, and both are expected to be replaced by
        // placeholders.
        addDebugCard(
          cardList = this,
          title = "14. Explanation image and table use placeholders",
          cardTexts = createTextCard(
            answerText = "B. 3Ca → 3Ca",
            explanationText =
            "\nExplanation image:\n" +
              "![graph](https://example.com/graph.png)\n\n" +
              "| Model | Result |\n" +
              "| --- | --- |\n" +
              "| Gauth | Correct |\n",
          ),
        )
        // Case 15 is added by hand rather than through addDebugCard. It consists of a label, the
        // purchase guide header, and then two fake cards, one promoted and one not.
        add(CyroTorProDebugLabelFeedItem("15. Non-member purchase guide"))
        add(CyroTorPurchaseGuideHeaderFeedItem(isMonetizationV5 = true))
        // The fake cards get their orders as the explicit values 13 and 14 instead of counting
        // existing model cards.
        add(
          CyroTorFakeProCardFeedItem(
            modelCardUiState = CyroTorFakeProCardUiState(
              modelConfig = createDebugModel(13),
              isPromoted = true,
            ),
          ),
        )
        // copy keeps the key, icon and order from createDebugModel(14) and replaces only the model
        // name.
        add(
          CyroTorFakeProCardFeedItem(
            modelCardUiState = CyroTorFakeProCardUiState(
              modelConfig = createDebugModel(14).copy(modelName = "GPT-5"),
              isPromoted = false,
            ),
          ),
        )
      },
    )
    // This pairs with the trace call at the start of onCreate and closes the span around the whole
    // method.
    ActivityAgent.onTrace(
      "com.pribelor.business.concurrent_solving.result.CyroTorProCardDebugActivity",
      "onCreate",
      false,
    )
  }

  override fun onStop() {
    ActivityLifecycleTracker.onActivityStopped(this)
    super.onStop()
    // Pending pre-draw listeners are flushed only when EnterTransitionCrashOptimizer reports a
    // non-null context, and only after super.onStop has run.
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        window.decorView.viewTreeObserver.dispatchOnPreDraw()
      } catch (e: Throwable) {
        // Failures while flushing pending pre-draw listeners are ignored.
      }
    }
  }

  override fun onDestroy() {
    ActivityLifecycleTracker.onActivityDestroyed(this)
    super.onDestroy()
  }

  override fun onPause() {
    ActivityLifecycleTracker.onActivityPaused(this)
    super.onPause()
  }

  override fun onResume() {
    ActivityLifecycleTracker.onActivityResumed(this)
    // The two trace calls bracket super.onResume, so the recorded span covers only the base
    // method.
    ActivityAgent.onTrace(
      "com.pribelor.business.concurrent_solving.result.CyroTorProCardDebugActivity",
      "onResume",
      true,
    )
    super.onResume()
    ActivityAgent.onTrace(
      "com.pribelor.business.concurrent_solving.result.CyroTorProCardDebugActivity",
      "onResume",
      false,
    )
  }

  override fun onStart() {
    ActivityLifecycleTracker.onActivityStarted(this)
    ActivityAgent.onTrace(
      "com.pribelor.business.concurrent_solving.result.CyroTorProCardDebugActivity",
      "onStart",
      true,
    )
    super.onStart()
    ActivityAgent.onTrace(
      "com.pribelor.business.concurrent_solving.result.CyroTorProCardDebugActivity",
      "onStart",
      false,
    )
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    ActivityAgent.onTrace(
      "com.pribelor.business.concurrent_solving.result.CyroTorProCardDebugActivity",
      "onWindowFocusChanged",
      true,
    )
    super.onWindowFocusChanged(hasFocus)
  }

  /**
   * Supplies the layout id; the binding in onCreate expects a view with id root inside it.
   */
  override fun layoutId(): Int = R.layout.activity_concurrent_solving_pro_card_debug

  // Each card's order is the number of model cards already in the list.
  private fun addDebugCard(
    cardList: MutableList<FeedItem>,
    title: String,
    cardTexts: ProAnswerPreview,
  ) {
    // The count is taken before the label is added, and labels are not model items, so case 1 gets
    // order 0 and case 14 gets 13. The same order also forms the model key and the unique key.
    val order = cardList.count { it is CyroTorProModelFeedItem }
    cardList.add(CyroTorProDebugLabelFeedItem(title))
    // Every debug card is shown as already successful and with an action bar, so only the preview
    // content differs between cases.
    cardList.add(
      CyroTorProModelFeedItem(
        state = ProModelCardUiState(
          modelConfig = createDebugModel(order),
          status = CyroTorProCardStatus.SUCCESS,
          uniqueKey = "debug_solution_$order",
          cardTexts = cardTexts,
        ),
        hasActionBar = true,
      ),
    )
  }

  /**
   * Only the key suffix and the order vary with the argument; the name and the 18 by 18 icon are
   * the same for every model.
   */
  private fun createDebugModel(order: Int) = CyroTorProModelConfig(
    modelKey = "debug_gauth_ai_pro_$order",
    modelName = "Gauth AI Pro",
    modelIcon = CyroTorProModelIcon(
      modelIconUrl =
      "https://figma-alpha-api.s3.us-west-2.amazonaws.com/images/2720b92a-d0eb-4dbb-ba18-1f3cd3b7fb79",
      width = 18,
      height = 18,
    ),
    order = order,
  )

  /**
   * Both texts default to an empty string, so a case that omits one passes "" rather than null.
   */
  private fun createTextCard(
    answerText: String? = "",
    explanationText: String? = "",
  ) = ProAnswerPreview(answerText = answerText, explanationText = explanationText)

  companion object {
    // This is the shared explanation used by cases 1 to 5.
    private const val LoremIpsum =
      "In the given reaction, nitrogen gains six electrons. " +
        "A complementary half reaction must involve the loss of six electrons to balance the charge."
  }
}
