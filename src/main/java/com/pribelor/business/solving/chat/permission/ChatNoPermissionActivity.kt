/*
 * Shows a full-screen notice that chat cannot be used. start() passes the NoPermissionType as its
 * enum name so that onCreate can pick the texts to show.
 */
package com.pribelor.business.solving.chat.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.chat.legacy.event.NoPermissionType
import com.ss.commonbusiness.context.BaseActivity

class ChatNoPermissionActivity : BaseActivity() {
    override fun getLayoutResId(): Int? = R.layout.flutter_chat_no_permission_activity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tapping the header closes the screen the same way the back key does.
        findViewById<FrameLayout>(R.id.ll_header).setOnClickListener {
            onBackPressed()
        }
        // Only OldVersion replaces the title and content. Every other type, and a missing extra,
        // keeps the texts from the layout. The string match works because start() stores type.name
        // under the same KEY_TYPE.
        if (intent.getStringExtra(KEY_TYPE) == NoPermissionType.OldVersion.name) {
            findViewById<TextView>(R.id.tv_title)?.text =
                resources.getString(R.string.flutter_chat_old_version_title)
            findViewById<TextView>(R.id.tv_content)?.text =
                resources.getString(R.string.flutter_chat_old_version_text)
        }
    }

    companion object {
        const val KEY_TYPE = "type"
        fun start(context: Context, type: NoPermissionType) {
            context.startActivity(
                Intent(context, ChatNoPermissionActivity::class.java).also { intent ->
                    intent.putExtra(KEY_TYPE, type.name)
                }
            )
        }
    }
}
