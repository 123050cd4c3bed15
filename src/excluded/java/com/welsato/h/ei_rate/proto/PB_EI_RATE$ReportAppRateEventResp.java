package com.welsato.h.ei_rate.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding only the common base response, under tag 255.
 */
@RpcKeep
public final class PB_EI_RATE$ReportAppRateEventResp implements Serializable, Cloneable {
  private static final long serialVersionUID = 0;

  @RpcFieldTag(id = 255)
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  @Override
  public Object clone() throws CloneNotSupportedException {
    Object o = super.clone();
    return o;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Null or another type ends here with false, since identity was checked first.
    if (!(o instanceof PB_EI_RATE$ReportAppRateEventResp)) {
      return super.equals(o);
    }
    PB_EI_RATE$ReportAppRateEventResp other = (PB_EI_RATE$ReportAppRateEventResp) o;
    if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
      return false;
    }
    return true;
  }

  /**
   * A null baseResp hashes to 0, matching equals, which treats two nulls as equal.
   */
  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return result;
  }
}
