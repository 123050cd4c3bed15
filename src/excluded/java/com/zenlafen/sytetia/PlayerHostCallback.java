/*
 * Implements the container view's Host interface and keeps the UISyteTia it was created for.
 */
package com.zenlafen.sytetia;

import app.sytetia.SyteTiaContainerView;

public final class PlayerHostCallback implements SyteTiaContainerView.Host {

  public final UISyteTia syteTia;

  public PlayerHostCallback(UISyteTia syteTia) {
    this.syteTia = syteTia;
  }
}
