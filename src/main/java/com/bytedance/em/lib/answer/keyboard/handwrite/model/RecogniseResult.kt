package com.bytedance.em.lib.answer.keyboard.handwrite.model

/** The outcome of one handwriting recognition run, handed to the recognition listeners. */
class RecogniseResult
