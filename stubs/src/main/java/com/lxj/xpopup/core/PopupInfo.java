package com.lxj.xpopup.core;

/**
 * Stand-in for the XPopup library's popup settings (JitPack only, not served here): the flags the
 * app's popups set, read by {@link BasePopupView}.
 */
public class PopupInfo {
  public boolean dismissOnTouchOutside = true;
  public boolean dismissOnBackPressed = true;
  public boolean enableAnimation = true;
  /** The popup's own layout sits in the middle of the screen. */
  public boolean moveCenterMode = false;
  /** The popup draws no background behind its layout. */
  public boolean transParentMode = false;
}
