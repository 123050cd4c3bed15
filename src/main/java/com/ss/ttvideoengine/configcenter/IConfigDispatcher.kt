/*
 * Declares the ConfigWriter write calls again on this interface and adds setJsonOption, whose
 * default body returns null, so implementers need not handle JSON options.
 */
package com.ss.ttvideoengine.configcenter

import com.tiktok.calvimex.configcenter.ConfigItem
import com.tiktok.calvimex.configcenter.ConfigWriter
import org.json.JSONObject

interface IConfigDispatcher : ConfigWriter {
    override fun resetOptions(options: HashMap<Int, Any>?)

    override fun setIntOption(key: Int, value: Int): ConfigItem?

    override fun setLongOption(key: Int, value: Long): ConfigItem?

    override fun setFloatOption(key: Int, value: Float): ConfigItem?

    override fun setStringOption(key: Int, value: String?): ConfigItem?

    fun setJsonOption(key: Int, json: JSONObject?): ConfigItem? {
        return null;
    }
}
