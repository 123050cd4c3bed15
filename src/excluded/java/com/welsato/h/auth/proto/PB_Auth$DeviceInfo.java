package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$DeviceInfo implements Serializable, Cloneable {
  private static final long serialVersionUID = 0;

  /**
   * 设备唯一码
   */
  @RpcFieldTag(
      id = 1
  )
  public String deviceUniqCode;

  /**
   * 设备desc
   */
  @RpcFieldTag(
      id = 2
  )
  public String deviceDesc;

  /**
   * 设备id
   */
  @RpcFieldTag(
      id = 3
  )
  public long deviceId;

  /**
   * 应用ID
   */
  @RpcFieldTag(
      id = 4
  )
  public int appId;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Object.equals is identity, and o is not this here, so null or another type yields false.
    if (!(o instanceof PB_Auth$DeviceInfo)) return super.equals(o);
    PB_Auth$DeviceInfo other = (PB_Auth$DeviceInfo) o;
    Object thisPart;
    Object otherPart;

    thisPart = this.deviceUniqCode;
    otherPart = other.deviceUniqCode;
    if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

    thisPart = this.deviceDesc;
    otherPart = other.deviceDesc;
    if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

    if (this.deviceId != other.deviceId) return false;

    if (this.appId != other.appId) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    Object thisPart;

    thisPart = this.deviceUniqCode;
    hash += (thisPart != null ? thisPart.hashCode() : 0);
    hash *= 31;

    thisPart = this.deviceDesc;
    hash += (thisPart != null ? thisPart.hashCode() : 0);
    hash *= 31;

    // A deviceId of -1 folds to 0, since its two 32-bit halves cancel under xor. That is the same
    // hash as an unset deviceId.
    hash += (int) (deviceId ^ (deviceId >>> 32));
    hash *= 31;

    // appId is added last with no multiply after it. Two objects that differ only by appId 1
    // versus 2 therefore differ by exactly 1 in hash.
    hash += appId;

    return hash;
  }
}
