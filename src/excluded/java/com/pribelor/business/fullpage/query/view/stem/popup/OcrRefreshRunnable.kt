/*
 * A task that calls checkShowBottomMask on the render whenever it is run.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

class OcrRefreshRunnable(val render: TextOcrRender) : Runnable{
    override fun run() {
        render.checkShowBottomMask()
    }
}
