/*
 * Invoking it binds the loading item into its holder synchronously; a null item makes it a no-op.
 */
package com.pribelor.business.solving.chat.legacy.item

import shared.chat.ui.list.adapter.legacy.items.ChatLoadingViewHolder

class ChatLoadingViewHolderBindAction(private val holder: ChatLoadingViewHolder, private val model: ChatLoadingViewItem?) :
    () -> Unit {
    override fun invoke() {
        model?.let { holder.bindSync(it) }
    }
}
