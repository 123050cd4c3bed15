/*
 * Accessors read a DecisionEngineSwitch built from constructor defaults. Because it and its fields
 * are vals, every call returns those defaults.
 */
package com.bytedance.privacy.ixnevik.adapter.config.internal

object DecisionEngineSwitchSettings {
    /**
     * DEFAULT_CONFIG equals config but is a separate instance that no accessor reads.
     */
    val DEFAULT_CONFIG = DecisionEngineSwitch()

    val config = DecisionEngineSwitch()

    fun isEnable(): Boolean {
        return config.enable
    }

    fun loggable(): Boolean {
        return config.loggable
    }

    fun validateAble(): Boolean {
        return config.enableValidate
    }

    fun nameListAble(): Boolean {
        return config.enableNameList
    }

    fun tc(): Int {
        return config.tc
    }

    fun capacity(): Long {
        return config.capacity
    }

    fun bizAble(biz: String): Boolean {
        val blockList = config.bizBlockList
        // Allows biz unless a non-null block list contains it. With blocks {"a"}, biz "a" gives
        // false, while "b" or a null list gives true.
        return blockList?.contains(biz) != true
    }

    fun idAble(id: String): Boolean {
        val blockList = config.idBlockList
        // Follows the same rule as bizAble, applied to idBlockList.
        return blockList?.contains(id) != true
    }
}
