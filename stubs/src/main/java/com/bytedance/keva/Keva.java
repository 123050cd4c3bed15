// Stand-in for the Keva key-value SDK (not served): each repo hands on to the SharedPreferences
// file of the same name, written at once; so a repo "made from" a SharedPreferences file already
// holds its values.
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class Keva {
  public interface OnChangeListener {
    void onChanged(Keva repo, String key);
  }

  private final SharedPreferences sp;
  private final Map<OnChangeListener, SharedPreferences.OnSharedPreferenceChangeListener> listeners =
      new HashMap<>();

  private Keva(SharedPreferences sp) {
    this.sp = sp;
  }

  public static Keva getRepo(String name) {
    return getRepo(name, 0);
  }

  public static Keva getRepo(String name, int mode) {
    return open(KevaBuilder.getInstance().getContext(), name);
  }

  public static Keva getRepoFromSp(Context context, String name, int mode) {
    return open(context, name);
  }

  public static Keva getRepoFromSpSync(Context context, String name, int mode) {
    return open(context, name);
  }

  private static Keva open(Context context, String name) {
    return new Keva(context.getSharedPreferences(name, Context.MODE_PRIVATE));
  }

  public boolean contains(String key) {
    return sp.contains(key);
  }

  public Map<String, ?> getAll() {
    return sp.getAll();
  }

  public int count() {
    return sp.getAll().size();
  }

  public boolean getBoolean(String key, boolean def) {
    return sp.getBoolean(key, def);
  }

  public float getFloat(String key, float def) {
    return sp.getFloat(key, def);
  }

  public int getInt(String key, int def) {
    return sp.getInt(key, def);
  }

  public long getLong(String key, long def) {
    return sp.getLong(key, def);
  }

  public String getString(String key, String def) {
    return sp.getString(key, def);
  }

  public Set<String> getStringSet(String key, Set<String> def) {
    return sp.getStringSet(key, def);
  }

  public void storeBoolean(String key, boolean value) {
    sp.edit().putBoolean(key, value).commit();
  }

  public void storeFloat(String key, float value) {
    sp.edit().putFloat(key, value).commit();
  }

  public void storeInt(String key, int value) {
    sp.edit().putInt(key, value).commit();
  }

  public void storeLong(String key, long value) {
    sp.edit().putLong(key, value).commit();
  }

  public void storeString(String key, String value) {
    sp.edit().putString(key, value).commit();
  }

  public void storeStringJustDisk(String key, String value) {
    storeString(key, value);
  }

  public void storeStringSet(String key, Set<String> value) {
    sp.edit().putStringSet(key, value).commit();
  }

  public void erase(String key) {
    sp.edit().remove(key).commit();
  }

  public void clear() {
    sp.edit().clear().commit();
  }

  public synchronized void registerChangeListener(OnChangeListener listener) {
    if (listener == null || listeners.containsKey(listener)) return;
    SharedPreferences.OnSharedPreferenceChangeListener l = (p, key) -> listener.onChanged(this, key);
    listeners.put(listener, l);
    sp.registerOnSharedPreferenceChangeListener(l);
  }

  public synchronized void unRegisterChangeListener(OnChangeListener listener) {
    SharedPreferences.OnSharedPreferenceChangeListener l = listeners.remove(listener);
    if (l != null) sp.unregisterOnSharedPreferenceChangeListener(l);
  }
}
