package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Auth$DeviceCheckLoginReq implements Serializable, Cloneable {
  private static final long serialVersionUID = 0;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Object.equals is identity, and o is not this here, so null or another type yields false.
    if (!(o instanceof PB_Auth$DeviceCheckLoginReq)) return super.equals(o);
    PB_Auth$DeviceCheckLoginReq other = (PB_Auth$DeviceCheckLoginReq) o;
    Object thisPart;
    Object otherPart;

    thisPart = this.baseReq;
    otherPart = other.baseReq;
    if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    Object thisPart;

    // With a single field no multiply follows, so the hash is baseReq's own hash, or 0 when it is
    // null.
    thisPart = this.baseReq;
    hash += (thisPart != null ? thisPart.hashCode() : 0);

    return hash;
  }
}
