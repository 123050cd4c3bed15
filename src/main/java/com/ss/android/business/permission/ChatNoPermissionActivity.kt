/*
 * Shows a chat no-permission screen whose text depends on the permission type passed in. Callers
 * go through start, which stores the type's name as the "type" extra. onCreate compares that
 * string with OldVersion's name and, on a match, swaps in the old-version title and content; any
 * other or missing type keeps the layout's own text.
 */
package com.ss.android.business.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import com.pribelor.business.solving.chat.legacy.event.NoPermissionType as ChatPermissionType
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity

class ChatNoPermissionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val llHeader = findViewById<FrameLayout>(R.id.ll_header)
        // Tapping the header acts as back.
        llHeader.setOnClickListener { onBackPressed() }
        val type = this.intent.getStringExtra(TYPE)
        if (type == ChatPermissionType.OldVersion.name) {
            findViewById<TextView>(R.id.tv_title)?.text =
                resources.getString(R.string.flutter_chat_old_version_title)
            findViewById<TextView>(R.id.tv_content)?.text =
                resources.getString(R.string.flutter_chat_old_version_text)
        }
    }

    override fun getLayoutResId(): Int? {
        return R.layout.flutter_chat_no_permission_activity
    }

    companion object {
        private const val TYPE = "type"

        fun start(context: Context, type: ChatPermissionType) {
            // The enum's name is sent as a plain string, which is why onCreate matches by name.
            context.startActivity(
                Intent(context, ChatNoPermissionActivity::class.java)
                    .putExtra(TYPE, type.name)
            )
        }
    }

}
