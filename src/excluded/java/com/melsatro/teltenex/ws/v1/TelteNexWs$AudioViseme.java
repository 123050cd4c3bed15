package com.melsatro.teltenex.ws.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class TelteNexWs$AudioViseme implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;


  @RpcFieldTag(id = 1)
  public double start;

  @RpcFieldTag(id = 2)
  public double end;

  @RpcFieldTag(id = 3)
  public String value;


  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TelteNexWs$AudioViseme)) {
      return super.equals(o);
    }
    TelteNexWs$AudioViseme other = (TelteNexWs$AudioViseme) o;

    // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, matching the bit
    // patterns hashed below.
    if (!(Double.compare(start, other.start) == 0)) {
      return false;
    }
    if (!(Double.compare(end, other.end) == 0)) {
      return false;
    }
    if (value != null ? !value.equals(other.value) : other.value != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Hashing the bit pattern keeps equal values, NaN included, hashing alike as equals requires.
    long start_V = Double.doubleToLongBits(start);
    result = 31 * result + (int)(start_V ^ (start_V >>> 32));
    long end_V = Double.doubleToLongBits(end);
    result = 31 * result + (int)(end_V ^ (end_V >>> 32));
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }
}
