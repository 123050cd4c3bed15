package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Mutable value type. equals and hashCode both cover id and name, so a field added to one must be
 * added to the other.
 */
@RpcKeep
public final class Model_Bmw$ABFlight implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;
  @RpcFieldTag(
      id = 1
  )
  public String id;
  @RpcFieldTag(
      id = 2
  )
  public String name;

  public Model_Bmw$ABFlight() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof Model_Bmw$ABFlight)) {
      // Object.equals is identity, which was already ruled out above, so any other type gives
      // false.
      return super.equals(o);
    } else {
      Model_Bmw$ABFlight flight = (Model_Bmw$ABFlight)o;
      if (this.id == null) {
        if (flight.id != null) {
          return false;
        }
      } else if (!this.id.equals(flight.id)) {
        return false;
      }

      if (this.name == null) {
        if (flight.name != null) {
          return false;
        }
      } else if (!this.name.equals(flight.name)) {
        return false;
      }

      return true;
    }
  }

  public int hashCode() {
    byte seed = 0;
    // The seed is 0, so id "a" with a null name hashes to 97 * 31 = 3007.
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
