package com.welsato.h.im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Carries only baseReq. Two instances with null baseReq are equal and both hash to 0.
 */
@RpcKeep
public final class PB_IM$GetIMBodyReq implements Serializable, Cloneable {

  private static final long serialVersionUID = 0l;
  @RpcFieldTag(id = 255)
  public PB_Base$BaseReq baseReq;
  /**
   * Shallow copy: the clone refers to the same baseReq object.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) { return true; }
    if (!(o instanceof PB_IM$GetIMBodyReq)) { return super.equals(o); }
    PB_IM$GetIMBodyReq other = (PB_IM$GetIMBodyReq) o;
    if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return hash;
  }
}
