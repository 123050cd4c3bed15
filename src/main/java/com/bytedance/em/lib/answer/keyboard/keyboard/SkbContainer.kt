package com.bytedance.em.lib.answer.keyboard.keyboard

/** The soft keyboard container of the input method's view; it takes the back key first. */
interface SkbContainer {
    /** Returns true when the container used the back key itself. */
    fun handleBack(): Boolean
}
