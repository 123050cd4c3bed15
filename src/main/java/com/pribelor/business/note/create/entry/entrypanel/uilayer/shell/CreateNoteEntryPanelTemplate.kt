/*
 * Builds the view for the create-note entry sheet. A binding wraps the reduce function, and then
 * up to three rows (photos, files, blank) are added to its root in that order. Each row is a
 * CreateNoteEntryPanelItemView bound to data whose onClick is one of the three actions passed to
 * the constructor. Margins depend on each row's position in the final list, so a skipped entry
 * changes which row counts as first or last.
 */
package com.pribelor.business.note.create.entry.entrypanel.uilayer.shell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.note.create.entry.entrypanel.uilayer.view.component.CreateNoteEntryPanelItemView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ViewExtensions
import entrypanel.CreateNoteEntryPanelBinding
import noteaction.CreateNoteAction

internal class CreateNoteEntryPanelTemplate(
  private val reduce: (CreateNoteAction) -> Unit,
  private val photoAction: CreateNoteAction,
  private val docsAction: CreateNoteAction,
  private val blankAction: CreateNoteAction
) : (Context) -> View {
  override fun invoke(ctx: Context): View {
    val sheetLayer = CreateNoteEntryPanelBinding(ctx, reduce)
    // Entries whose icon cannot be loaded are skipped
    val entries = listOfNotNull(
      ViewExtensions.getDrawable(null, R.drawable.note_create_entry_photo)?.let {
        CreateNoteEntryPanelItemView.Data(
          icon = it,
          name = ViewExtensions.getString(R.string.notes_create_popup_photos),
          onClick = photoAction
        )
      },
      ViewExtensions.getDrawable(null, R.drawable.note_create_entry_pdf)?.let {
        CreateNoteEntryPanelItemView.Data(
          icon = it,
          name = ViewExtensions.getString(R.string.notes_create_popup_files),
          onClick = docsAction
        )
      },
      ViewExtensions.getDrawable(null, R.drawable.note_create_entry_blank)?.let {
        CreateNoteEntryPanelItemView.Data(
          icon = it,
          name = ViewExtensions.getString(R.string.notes_create_popup_blank),
          onClick = blankAction
        )
      }
    )
    entries.forEachIndexed { index, item ->
      val uiLayer = CreateNoteEntryPanelItemView(sheetLayer.binding.root, sheetLayer.reduce).apply {
        bindData(item)
      }
      // Each row fills the width at a fixed height of 68 dp, with 20 dp margins at start and end.
      val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        DimenUtils.dp2px(BaseApplication.getInstance(), 68f).toInt()
      ).apply {
        marginStart = DimenUtils.dp2px(BaseApplication.getInstance(), 20f).toInt()
        marginEnd = DimenUtils.dp2px(BaseApplication.getInstance(), 20f).toInt()
        // The first row gets 20 dp of top margin and each later row gets 8 dp.
        topMargin = DimenUtils.dp2px(BaseApplication.getInstance(), if (index == 0) 20f else 8f).toInt()
        // Only the last row gets a bottom margin. With three rows the tops are 20, 8 and 8 dp and
        // only the third has 18 dp below it; a lone row gets both 20 dp on top and 18 dp below.
        bottomMargin = if (index != entries.size - 1) {
          0
        } else {
          DimenUtils.dp2px(BaseApplication.getInstance(), 18f).toInt()
        }
      }
      sheetLayer.binding.root.addView(uiLayer.binding.root, params)
    }
    // When every icon fails to load, this returns the bare root with no rows.
    return sheetLayer.binding.root
  }
}
