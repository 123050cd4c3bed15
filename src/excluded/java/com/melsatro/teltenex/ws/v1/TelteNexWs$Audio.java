package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class TelteNexWs$Audio implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;


  @RpcFieldTag(id = 1)
  public String url;

  @RpcFieldTag(id = 2)
  public boolean binary;

  @RpcFieldTag(id = 3)
  @NameAlias("duration_ms")
  public long durationMs;

  @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
  public List<TelteNexWs$AudioViseme> visemes;


  /**
   * Object.clone makes a shallow copy, so the clone shares its visemes list with the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TelteNexWs$Audio)) {
      // Other types reach Object.equals, whose identity test already failed above, so this returns
      // false.
      return super.equals(o);
    }
    TelteNexWs$Audio other = (TelteNexWs$Audio) o;

    if (!(durationMs == other.durationMs)) {
      return false;
    }
    if (visemes != null ? !visemes.equals(other.visemes) : other.visemes != null) {
      return false;
    }
    if (url != null ? !url.equals(other.url) : other.url != null) {
      return false;
    }
    if (!(binary == other.binary)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    long durationMs_V = durationMs;
    // XOR of the high and low halves folds the long into an int: 4294967298 (high 1, low 2)
    // contributes 3.
    result = 31 * result + (int)(durationMs_V ^ (durationMs_V >>> 32));
    result = 31 * result + (visemes != null ? visemes.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    result = 31 * result + (binary ? 1 : 0);
    return result;
  }
}
