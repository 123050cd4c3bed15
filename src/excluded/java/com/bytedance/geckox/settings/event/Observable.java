/*
 * Declares a registry of settings observers: observers subscribe and unsubscribe, then hear of
 * updated global settings, completion, and request errors.
 */
package com.bytedance.geckox.settings.event;

import com.bytedance.geckox.settings.model.GlobalConfigSettings;

import lib.common.gecko.settings.event.SettingsObserver;

public interface Observable {

  void subscribe(SettingsObserver observer);

  void unSubscribe(SettingsObserver observer);

  void notifyUpdate(GlobalConfigSettings parent);

  void notifyFinish();

  void onRequestError(int method, String url);

}
