/*
 * Connects the note detail screen's main toolbar to three secondary bars: text editing, text color
 * and highlight color. Click listeners turn item taps into commands on NoteDetailsFragment and
 * show, hide or animate the secondary bars, while the update methods write editor state back into
 * the item models. Several lookups use a FirstToolBarType ordinal as the index into
 * noteToolbarItems, so that list must be ordered like the enum. After changing an item's data the
 * code calls notifyItemChanged or submitDataList on the owning view so the change is redrawn. The
 * text edit and highlight bars exclude each other: opening one hides the other without animation
 * and clears the other's highlight on the main toolbar.
 */
package com.pribelor.business.note.detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import com.bytedance.common.utility.m_2
import com.pribelor.business.note.NoteDetailsFragment
import com.pribelor.business.note.NoteToolBarState
import com.pribelor.business.note.NoteUtils.ColorBarViewType
import com.pribelor.business.note.NoteUtils.FirstToolBarType
import com.pribelor.business.note.NoteUtils.TextEditToolBarType
import com.pribelor.business.note.toolbar.BaseNoteBarView
import com.pribelor.business.note.toolbar.ItemClickListener
import com.pribelor.business.note.toolbar.NoteColorBarView
import com.pribelor.business.note.toolbar.NoteColorBarViewItem
import com.pribelor.business.note.toolbar.NoteTextEditBarView
import com.pribelor.business.note.toolbar.NoteTextEditBarViewItem
import com.pribelor.business.note.toolbar.NoteToolBarView
import com.pribelor.business.note.toolbar.NoteToolBarViewItem
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.safeGet
import com.ss.android.common.utility.extension.visible
import feed.list.FeedItem
import toolbaritem.ToolBarItem

class NoteToolBarManager(
    val fragment: NoteDetailsFragment,
    val noteToolBarView: NoteToolBarView,
    val textEditToolBarView: NoteTextEditBarView,
    val textEditColorToolBarView: NoteColorBarView,
    val highLightColorToolBarView: NoteColorBarView
) {

    /**
     * Main toolbar items; resetItemSelection and the TextEdit and HighLight branches index this
     * list by FirstToolBarType ordinal.
     */
    var noteToolbarItems: MutableList<FeedItem> = mutableListOf()
    /**
     * List resubmitted to noteToolBarView whenever a color item's selection changes; its
     * NoteColorBarViewItem entries hold the selected flag that is cleared when the secondary bars
     * close.
     */
    var toolbarData: MutableList<ToolBarItem> = mutableListOf()
    /**
     * Items of the text edit bar; updateColorOrTextEditItem scans it front to back for the first
     * color item or for the text item whose toolBarName matches.
     */
    val noteTextEditBarItems: MutableList<FeedItem> = mutableListOf()
    /**
     * Items of the text color bar; updateHighLightColors marks at most one of them selected and
     * pushes the whole list.
     */
    var textEditColorViewItems: MutableList<FeedItem> = mutableListOf()
    var highLightColorViewItems: MutableList<FeedItem> = mutableListOf()

    val mTextColors = listOf(
        "#21252E",
        "#646A77",
        "#9CA2AC",
        "#F00039",
        "#FFC46A",
        "#2E5CE5",
        "#009A76",
        "6E57DC"
    )

    val mHiLightColors = listOf(
        "transparent", "#B9BBBF", "#F07894", "#FFC46A", "#738FE5", "#52CCAF", "9384DC"
    )

    /**
     * Every bar that closeSecondaryToolBars hides; lazy, so the constructor views are read only on
     * first use.
     */
    private val secondaryToolBarViews by lazy {
        arrayListOf<BaseNoteBarView>(
            textEditToolBarView,
            textEditColorToolBarView,
            highLightColorToolBarView
        )
    }

    var noteScene = NoteToolBarView.Scene.Normal

    /**
     * Handles taps on the text edit bar: a color item opens the text color bar, and a style item
     * becomes an editor command.
     */
    val mTextEditBarClick = object : ItemClickListener {
        override fun onItemClick(model: FeedItem) {
            // Any color item returns here, but only one whose type is TextEdit starts the
            // transition.
            if (model is NoteColorBarViewItem) {
                if (model.data.type == ColorBarViewType.TextEdit) {
                    val interpolator = ToolBarAnimator.interpolator
                    val textEditToolbar = textEditToolBarView
                    val textEditColorToolbar = textEditColorToolBarView
                    // Horizontal start offset of the color bar, derived from 10f; the bar slides
                    // from there to 0 while the two bars cross-fade over 300 ms.
                    val fromV = m_2.a(BaseApplication.getApp(), 10f).toFloat()
                    val toV = 0f
                    val alphaFrom: ObjectAnimator = ObjectAnimator.ofFloat(
                        textEditToolbar, View.ALPHA, 1f, 0f
                    ).apply {
                        duration = 300
                        setInterpolator(interpolator)
                    }
                    val alphaTo: ObjectAnimator = ObjectAnimator.ofFloat(
                        textEditColorToolbar, View.ALPHA, 0f, 1f
                    ).apply {
                        duration = 300
                        setInterpolator(interpolator)
                    }
                    val move: ObjectAnimator = ObjectAnimator.ofFloat(
                        textEditColorToolbar, View.TRANSLATION_X, fromV, toV
                    ).apply {
                        duration = 300
                        setInterpolator(interpolator)
                    }
                    // The three animators run together, so the fade-out, fade-in and slide all end
                    // at the same moment.
                    val all = AnimatorSet()
                    all.playTogether(alphaFrom, alphaTo, move)
                    all.addListener(ColorBarShowListener(textEditColorToolbar))
                    all.addListener(TextEditBarGoneListener(textEditToolbar))
                    all.start()
                }
                return
            }
            if (model !is NoteTextEditBarViewItem) {
                return
            }
            val type = model.data.type
            // Headings map to their own ordinal and the other styles to shifted ordinals; only the
            // heading range check below reads this value.
            val noteTextEditBarTypeToKeyName = when (type) {
                TextEditToolBarType.Heading1,
                TextEditToolBarType.Heading2,
                TextEditToolBarType.Heading3 -> type.ordinal
                TextEditToolBarType.Bold,
                TextEditToolBarType.Italic,
                TextEditToolBarType.Underline,
                TextEditToolBarType.Strike -> type.ordinal + 1
                TextEditToolBarType.TextColor -> type.ordinal + 2
            }
            // For a heading, the level sent is ordinal + 1: if Heading1 to Heading3 hold ordinals
            // 0 to 2, tapping Heading2 sends level 2 with "toggleHeading". Every other style sends
            // its toolBarType unchanged.
            if (noteTextEditBarTypeToKeyName in TextEditToolBarType.Heading1.ordinal..TextEditToolBarType.Heading3.ordinal) {
                fragment.sendToolbarCommandWithProps(noteTextEditBarTypeToKeyName + 1, "toggleHeading", "level")
            } else {
                fragment.sendToolbarCommand(type.toolBarType)
            }
        }

        override fun onBackClick() {
        }
    }

    /**
     * Handles the text color bar: a color tap sends "setColor" with the item's colorValue, and
     * back reverses the opening transition.
     */
    val mTextEditColorBarClick = object : ItemClickListener {
        override fun onItemClick(model: FeedItem) {
            if (model !is NoteColorBarViewItem) {
                return
            }
            val selectColor = model.data.colorValue
            fragment.sendToolbarCommandWithProps(selectColor, "setColor")
        }

        override fun onBackClick() {
            val interpolator = ToolBarAnimator.interpolator
            val textEditToolbar = textEditToolBarView
            val textEditColorToolbar = textEditColorToolBarView
            // Reverse of the opening transition: the color bar fades out and slides from 0 to the
            // offset derived from 10f, while the text edit bar fades back in.
            val fromV = 0f
            val toV = m_2.a(BaseApplication.getApp(), 10f).toFloat()
            val alphaFrom: ObjectAnimator = ObjectAnimator.ofFloat(
                textEditToolbar, View.ALPHA, 0f, 1f
            ).apply {
                duration = 300
                setInterpolator(interpolator)
            }
            val alphaTo: ObjectAnimator = ObjectAnimator.ofFloat(
                textEditColorToolbar, View.ALPHA, 1f, 0f
            ).apply {
                duration = 300
                setInterpolator(interpolator)
            }
            val move: ObjectAnimator = ObjectAnimator.ofFloat(
                textEditColorToolbar, View.TRANSLATION_X, fromV, toV
            ).apply {
                duration = 300
                setInterpolator(interpolator)
            }
            val all = AnimatorSet()
            all.playTogether(alphaTo, alphaFrom, move)
            all.addListener(TextEditBarHideListener(textEditToolbar))
            all.addListener(ColorBarHideListener(textEditColorToolbar))
            all.start()
        }

    }

    /**
     * Handles taps on the main toolbar's color item in toolbarData: the tap flips its selected
     * flag and fades the text color bar in or out to match, then resubmits the list so the new
     * state is drawn.
     */
    val mNoteColorBarClick = object : ItemClickListener {
        override fun onItemClick(model: FeedItem) {
            if (model is NoteColorBarViewItem) {
                val isSelected = !model.data.selected
                model.data.selected = isSelected
                val textEditColorToolbar = textEditColorToolBarView
                if (isSelected) {
                    ToolBarAnimator.fadeIn(textEditColorToolbar)
                } else {
                    ToolBarAnimator.fadeOut(textEditColorToolbar)
                }
                noteToolBarView.submitDataList(toolbarData)
            } else {
                // Any other item clears every color selection, hides the text color bar at once
                // and passes the tap on to mTextEditBarClick.
                toolbarData.forEach {
                    if (it is NoteColorBarViewItem) {
                        it.data.selected = false
                    }
                }
                noteToolBarView.submitDataList(toolbarData)
                textEditColorToolBarView.gone()
                mTextEditBarClick.onItemClick(model)
            }
        }

        override fun onBackClick() {
        }

    }

    /**
     * Sends the tapped color to the editor as the "color" property of "setHighlight".
     */
    val mHighLightColorBarClick = object : ItemClickListener {
        override fun onItemClick(model: FeedItem) {
            if (model !is NoteColorBarViewItem) {
                return
            }
            val colorValue = model.data.colorValue
            fragment.sendToolbarCommandWithProps(colorValue, "setHighlight", "color")
        }

        override fun onBackClick() {
        }
    }

    val mToolbarClick = object : ItemClickListener {
        override fun onItemClick(model: FeedItem) {
            // Items with selected set are ignored; updateFirstToolBarItem sets that flag from
            // actionState.disabled, so disabled buttons do nothing.
            if (model !is NoteToolBarViewItem || model.data.selected) {
                return
            }
            // Any other button closes the secondary bars first; for TextEdit and HighLight,
            // closeSecondaryToolBars returns early because those branches manage the bars
            // themselves.
            closeSecondaryToolBars(model.data.type)
            when (model.data.type) {
                FirstToolBarType.Gallery -> {
                    fragment.handleClickGallery(model.data.type.toolBarType)
                }
                FirstToolBarType.TextEdit -> {
                    val index = FirstToolBarType.TextEdit.ordinal
                    val item = safeGet(index, noteToolbarItems) as? NoteToolBarViewItem
                    item?.apply {
                        // The flag is flipped before the checks below, so highlighted here means
                        // the bar is being opened.
                        data.highlighted = !data.highlighted
                        var anim = false
                        // When switching over from an open highlight bar, that bar is hidden at
                        // once and its button reset, and anim stays false, so the text edit bar
                        // appears without animation; in every other case the bar animates.
                        if (data.highlighted && highLightColorToolBarView.isVisible()) {
                            highLightColorToolBarView.gone()
                            resetItemSelection(FirstToolBarType.HighLight.ordinal)
                        } else {
                            if (data.highlighted && !highLightColorToolBarView.isVisible()) {
                                anim = true
                            } else if (!data.highlighted) {
                                anim = true
                            }
                        }
                        toggleTextEditBar(data.highlighted, anim)
                        noteToolBarView.notifyItemChanged(index)
                    }
                    fragment.trackButtonClick("font_editing")
                }
                FirstToolBarType.HighLight -> {
                    val index = FirstToolBarType.HighLight.ordinal
                    val item = safeGet(index, noteToolbarItems) as? NoteToolBarViewItem
                    item?.apply {
                        data.highlighted = !data.highlighted
                        var anim = true
                        // Opening the highlight bar hides an open text color bar or text edit bar
                        // without animation, so the swap happens at once; with neither bar open it
                        // fades in.
                        if (data.highlighted) {
                            if (textEditColorToolBarView.isVisible()) {
                                textEditColorToolBarView.gone()
                                anim = false
                            } else if (textEditToolBarView.isVisible()) {
                                textEditToolBarView.gone()
                                anim = false
                            }
                            resetItemSelection(FirstToolBarType.TextEdit.ordinal)
                        }
                        toggleHighLightBar(data.highlighted, anim)
                        noteToolBarView.notifyItemChanged(index)
                    }
                }
                FirstToolBarType.OrderedList, FirstToolBarType.BulletList, FirstToolBarType.Indent, FirstToolBarType.OutIndent -> {
                    fragment.sendToolbarCommand(model.data.type.toolBarType)
                }
                FirstToolBarType.Table -> {
                    // Inserts a 2 by 2 table, with the size passed to the command as a JSON object
                    // string built from this map.
                    val params = mapOf<String, Int>("rows" to 2, "cols" to 2)
                    fragment.sendToolbarCommand(
                        model.data.type.toolBarType,
                        GsonUtils.toJson(params))
                }
                else -> {}
            }
        }

        override fun onBackClick() {
        }
    }

    /**
     * Hides every visible secondary bar, clears the TextEdit and HighLight highlights and every
     * color selection, then resubmits toolbarData; a null type also takes this path.
     */
    fun closeSecondaryToolBars(type: FirstToolBarType?) {
        if (type == FirstToolBarType.TextEdit || type == FirstToolBarType.HighLight) {
            return
        }
        secondaryToolBarViews.forEach {
            if (it.isVisible()) {
                it.gone()
            }
        }
        resetItemSelection(FirstToolBarType.TextEdit.ordinal)
        resetItemSelection(FirstToolBarType.HighLight.ordinal)

        toolbarData.forEach {
            if (it is NoteColorBarViewItem) {
                it.data.selected = false
            }
        }
        noteToolBarView.submitDataList(toolbarData)
    }

    /**
     * With isGone true the text edit bar is shown, fading in while sliding up from an offset
     * derived from 53f, or made visible at once when anim is false; with isGone false it is
     * hidden.
     */
    fun toggleTextEditBar(isGone: Boolean, anim: Boolean) {
        if (isGone) {
            if (anim) {
                val interpolator = ToolBarAnimator.interpolator
                val toolbar = textEditToolBarView
                val alpha: ObjectAnimator = ObjectAnimator.ofFloat(toolbar, View.ALPHA, 0f, 1f).apply {
                    duration = 300
                    setInterpolator(interpolator)
                }
                val fromV = m_2.a(BaseApplication.getApp(), 53f).toFloat()
                val toV = 0f
                val move: ObjectAnimator = ObjectAnimator.ofFloat(
                    toolbar, View.TRANSLATION_Y, fromV, toV
                ).apply {
                    duration = 300
                    setInterpolator(interpolator)
                }
                val all = AnimatorSet()
                all.playTogether(alpha, move)
                all.addListener(ViewAnimationListener(toolbar))
                all.start()
            } else {
                textEditToolBarView.visible()
            }
        } else {
            val toolbar = textEditToolBarView
            if (anim) {
                // Animated hiding fades out whichever is visible: the text edit bar, or the color
                // bar when the text edit bar is already hidden.
                ToolBarAnimator.fadeOut(if (toolbar.isVisible()) {
                    textEditToolBarView
                } else {
                    textEditColorToolBarView
                })
            } else {
                // Unanimated hiding hides both bars, since either one may be on screen.
                toolbar.gone()
                textEditColorToolBarView.gone()
            }
        }
    }

    /**
     * Writes editor state into the text edit bar: with isColorBar it updates the color value of
     * the first color item, otherwise it sets selected on the item whose toolBarName equals
     * actionName.
     */
    fun updateColorOrTextEditItem(
        actionName: String,
        actionState: NoteToolBarState,
        isColorBar: Boolean,
        colorValue: String,
    ) {
        if (isColorBar) {
            var switchType = -1
            var index = 0
            while (index < noteTextEditBarItems.size) {
                val item = noteTextEditBarItems[index] as? NoteColorBarViewItem
                if (item != null) {
                    switchType = index
                    break
                }
                index++
            }
            if (switchType > -1) {
                val item = safeGet(switchType, noteTextEditBarItems) as? NoteColorBarViewItem
                item?.apply {
                    // Only a changed color causes a redraw, so repeated identical states leave the
                    // bar untouched.
                    if (item.data.colorValue != colorValue) {
                        item.data.colorValue = colorValue
                        textEditToolBarView.notifyItemChanged(switchType)
                    }
                }
            }
        } else {
            var switchType = -1
            var index = 0
            while (index < noteTextEditBarItems.size) {
                val item = noteTextEditBarItems[index] as? NoteTextEditBarViewItem
                if (item?.data?.type?.toolBarName == actionName) {
                    switchType = index
                    break
                }
                index++
            }
            if (switchType > -1) {
                val item = safeGet(switchType, noteTextEditBarItems) as? NoteTextEditBarViewItem
                item?.apply {
                    item.data.selected = actionState.activated
                    textEditToolBarView.notifyItemChanged(switchType)
                }
            }
        }
    }

    /**
     * Writes editor state into the main toolbar item whose toolBarName equals actionName; if no
     * item matches, nothing changes.
     */
    fun updateFirstToolBarItem(
        actionName: String,
        actionState: NoteToolBarState,
        highLightColor: String
    ) {
        var switchType = -1
        var index = 0
        while (index < noteToolbarItems.size) {
            val item = noteToolbarItems[index] as? NoteToolBarViewItem
            if (item?.data?.type?.toolBarName == actionName) {
                switchType = index
                break
            }
            index++
        }
        if (switchType > -1) {
            val item = safeGet(switchType, noteToolbarItems) as? NoteToolBarViewItem
            item?.apply {
                // selected marks a disabled button, and mToolbarClick ignores such buttons.
                item.data.selected = actionState.disabled
                if (item.data.type == FirstToolBarType.TextEdit || item.data.type == FirstToolBarType.HighLight) {
                    // Disabling TextEdit or HighLight clears its highlight and hides its bar
                    // without animation; enabling them leaves highlighted as it was, while other
                    // buttons take highlighted from actionState.activated.
                    if (item.data.selected) {
                        item.data.highlighted = false
                        if (item.data.type == FirstToolBarType.TextEdit) {
                            toggleTextEditBar(isGone = false, anim = false)
                        } else if (item.data.type == FirstToolBarType.HighLight) {
                            toggleHighLightBar(isGone = false, anim = false)
                        }
                    }
                } else {
                    item.data.highlighted = actionState.activated
                }
                // Stored on every matched item, whatever its type.
                item.data.highLightColor = highLightColor
                noteToolBarView.notifyItemChanged(switchType)
            }
        }
    }

    /**
     * Uses the same flag meaning as toggleTextEditBar: isGone true shows the highlight color bar
     * and false hides it, faded or at once depending on anim.
     */
    fun toggleHighLightBar(isGone: Boolean, anim: Boolean) {
        if (isGone) {
            if (anim) {
                ToolBarAnimator.fadeIn(highLightColorToolBarView)
            } else {
                highLightColorToolBarView.visible()
            }
        } else {
            if (anim) {
                ToolBarAnimator.fadeOut(highLightColorToolBarView)
            } else {
                highLightColorToolBarView.gone()
            }
        }
    }

    /**
     * When the state is activated, only the text color item whose colorValue equals colorValue is
     * selected; otherwise all are cleared. For example, activated with "#F00039" selects only that
     * swatch, and the whole list is then resent as a FullUpdate.
     */
    fun updateHighLightColors(actionState: NoteToolBarState, colorValue: String) {
        textEditColorViewItems.forEach {
            val item = it as? NoteColorBarViewItem
            item?.apply {
                item.data.selected = actionState.activated && item.data.colorValue == colorValue
            }
        }
        textEditColorToolBarView.updateItems(textEditColorViewItems, UpdateDataMode.FullUpdate)
    }

    /**
     * type is the index into noteToolbarItems, so callers pass a FirstToolBarType ordinal; if that
     * index holds no NoteToolBarViewItem, nothing happens.
     */
    fun resetItemSelection(type: Int) {
        val item = safeGet(type, noteToolbarItems) as? NoteToolBarViewItem
        item?.apply {
            item.data.highlighted = false
            noteToolBarView.notifyItemChanged(type)
        }
    }

    companion object {
        private const val DEFAULT_ZERO = 0
    }
}
