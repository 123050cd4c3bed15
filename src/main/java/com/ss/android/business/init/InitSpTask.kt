/*
 * A startup task whose run body is empty, so running it does no work.
 */
package com.ss.android.business.init

import app.startup.BaseInitTask

class InitSpTask : BaseInitTask() {
    override fun run() {
    }
}
