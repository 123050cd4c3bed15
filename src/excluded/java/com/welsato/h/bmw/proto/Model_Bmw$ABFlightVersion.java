package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Same shape as the flight type, but equals never matches across the two types, even with
 * identical id and name.
 */
@RpcKeep
public final class Model_Bmw$ABFlightVersion implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;
  @RpcFieldTag(
      id = 1
  )
  public String id;
  @RpcFieldTag(
      id = 2
  )
  public String name;

  public Model_Bmw$ABFlightVersion() {
  }

  public Object clone() throws CloneNotSupportedException {
    // Shallow copy. With only String fields, the copy shares immutable values.
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof Model_Bmw$ABFlightVersion)) {
      return super.equals(o);
    } else {
      Model_Bmw$ABFlightVersion version = (Model_Bmw$ABFlightVersion)o;
      if (this.id == null) {
        if (version.id != null) {
          return false;
        }
      } else if (!this.id.equals(version.id)) {
        return false;
      }

      if (this.name == null) {
        if (version.name != null) {
          return false;
        }
      } else if (!this.name.equals(version.name)) {
        return false;
      }

      return true;
    }
  }

  public int hashCode() {
    // Null fields count as 0, so an instance with every field null hashes to 0.
    byte seed = 0;
    int result = seed * 31;
    int fieldHash;
    if (this.id != null) {
      fieldHash = this.id.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.name != null) {
      fieldHash = this.name.hashCode();
    } else {
      fieldHash = 0;
    }

    return result + fieldHash;
  }
}
