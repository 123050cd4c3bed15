package com.lxj.xpopup;

import com.lxj.xpopup.core.PopupInfo;

/**
 * Stand-in for the XPopup library's builder entry (JitPack only, not served here): a builder that
 * holds a fresh {@link PopupInfo} for one popup.
 */
public class XPopup {
  public static class Builder {
    public final PopupInfo config = new PopupInfo();
  }
}
