/*
 * Click handler that ignores the clicked view and just invokes the supplied callback.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View

public class DeleteClickListener(onDeleteClick: () -> Unit) : View.OnClickListener {
	private val onDeleteClick = onDeleteClick

	public override fun onClick(v: View) {
		onDeleteClick()
	}
}
