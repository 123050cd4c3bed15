/*
 * Builds a single entry of the note-creation panel from its binding. It shows an icon and a name
 * and forwards a click as a CreateNoteAction to the reduce callback. bindData fills the view from
 * a Data value and installs the press feedback, so it must run before the entry reacts to touches.
 * The two colors are read once, when the view is built, and then shared by the bind step and the
 * press handlers.
 */
package com.pribelor.business.note.create.entry.entrypanel.uilayer.view.component

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.common.utility.m_2
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.utils.setPressListener

import com.renvenia.android.h.intelligence.R

import noteaction.CreateNoteAction

import databinding.NoteCreateEntryPanelItemBinding

class CreateNoteEntryPanelItemView(
  parent: ViewGroup,
  val reduce: Function1<CreateNoteAction, Unit>) {

  /**
   * Inflated with attachToRoot false, so binding.root is not yet in parent; the caller has to add
   * it.
   */
  val binding = NoteCreateEntryPanelItemBinding.inflate(
    LayoutInflater.from(parent.context),
    parent,
    false
  )

  /**
   * Shown while a finger is down on the entry; backgroundColor is restored when it lifts.
   */
  val shadowColor = getResColor(R.color.ui_standard_color_0D000000)
  val backgroundColor = getResColor(R.color.ui_standard_color_white)

  fun bindData(data: Data) {
    binding.entryName.text = data.name
    binding.entryIcon.setImageDrawable(data.icon)
    // Icon size comes from the dp values in data, passed through m_2.a and truncated by toInt();
    // with the defaults both sides use 26f.
    binding.entryIcon.layoutParams = (binding.entryIcon.layoutParams as ViewGroup.LayoutParams).apply {
      width = m_2.a(BaseApplication.context, data.iconWidthDp).toInt()
      height = m_2.a(BaseApplication.context, data.iconHeightDp).toInt()
    }
    // Each bind resets the background to the normal color, so the view never starts out in the
    // pressed shade.
    binding.root.delegate.gdDrawable.setColor(backgroundColor)
    // Clicks dispatch the item's action; pressing swaps the background color
    setPressListener(binding.root, View.OnClickListener { reduce(data.onClick) },
      onFingerDown = {
        binding.root.delegate.gdDrawable.setColor(shadowColor)
      },
      onFingerUp = {
        binding.root.delegate.gdDrawable.setColor(backgroundColor)
      }
    )
  }

  /**
   * An entry's content; the icon defaults to 26 by 26 dp unless the caller gives other sizes.
   */
  data class Data(
    val icon: Drawable,
    val name: String,
    val onClick: CreateNoteAction,
    val iconWidthDp: Float = 26f,
    val iconHeightDp: Float = 26f,
  )
}
