// Stand-in for the Lynx engine's batch of changed props (the engine is not served): what a
// $$PropsSetter reads each prop value from.
package com.zenlafen.tasm.behavior;

import com.zenlafen.react.bridge.Dynamic;
import com.zenlafen.react.bridge.ReadableMap;

import java.util.Set;

public class StylesDiffMap {
  public final ReadableMap mBackingMap;

  public StylesDiffMap(ReadableMap props) {
    mBackingMap = props;
  }

  public Set<String> keySet() {
    return mBackingMap.keySet();
  }

  public boolean hasKey(String name) {
    return mBackingMap.hasKey(name);
  }

  public boolean isNull(String name) {
    return mBackingMap.isNull(name);
  }

  public String getString(String name) {
    return mBackingMap.getString(name);
  }

  public boolean getBoolean(String name, boolean fallback) {
    return mBackingMap.isNull(name) ? fallback : mBackingMap.getBoolean(name);
  }

  public int getInt(String name, int fallback) {
    return mBackingMap.isNull(name) ? fallback : mBackingMap.getInt(name);
  }

  public double getDouble(String name, double fallback) {
    return mBackingMap.isNull(name) ? fallback : mBackingMap.getDouble(name);
  }

  public float getFloat(String name, float fallback) {
    return (float) getDouble(name, fallback);
  }

  public ReadableMap getMap(String name) {
    return mBackingMap.getMap(name);
  }

  public Dynamic getDynamic(String name) {
    return mBackingMap.getDynamic(name);
  }
}
