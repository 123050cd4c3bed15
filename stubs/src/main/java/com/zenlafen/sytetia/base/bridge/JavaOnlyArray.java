// Stand-in for the SyteTia animation SDK's array handed over from its native renderer (the SDK is
// not served).
package com.zenlafen.sytetia.base.bridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JavaOnlyArray extends ArrayList<Object> {
  public JavaOnlyArray() {
  }

  public JavaOnlyArray(Collection<?> values) {
    super(values);
  }

  public List<Object> asArrayList() {
    return new ArrayList<>(this);
  }
}
