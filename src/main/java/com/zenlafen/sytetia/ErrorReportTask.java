/*
 * Runnable that sends an ErrorEvent, tagged with the UISyteTia's sign and carrying block-error
 * params, through that instance's event emitter.
 */
package com.zenlafen.sytetia;

import com.zenlafen.sytetia.base.SyteTiaError;

public final class ErrorReportTask implements Runnable {
  public final UISyteTia syteTia;

  public ErrorReportTask(UISyteTia syteTia) {
    this.syteTia = syteTia;
  }

  @Override
  public final void run() {
    UISyteTia syteTia = this.syteTia;
    syteTia.mContext.eventEmitter.sendCustomEvent(
        new ErrorEvent(syteTia.getSign(), SyteTiaError.createBlockErrorParam()));
  }
}
