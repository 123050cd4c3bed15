package com.welsato.h.ei_rate.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_RATE$ReportAppRateEventReq implements Serializable, Cloneable {
  private static final long serialVersionUID = 0;

  /**
   * Tag 1 holds the event; every message here puts the common base part at tag 255.
   */
  @RpcFieldTag(id = 1)
  @NameAlias("Event")
  public PB_EI_RATE$AppRateEvent event;

  @RpcFieldTag(id = 255)
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;

  /**
   * Shallow copy: event and baseReq are shared with the original.
   */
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
    if (!(o instanceof PB_EI_RATE$ReportAppRateEventReq)) {
      return super.equals(o);
    }
    PB_EI_RATE$ReportAppRateEventReq other = (PB_EI_RATE$ReportAppRateEventReq) o;
    if (this.event != null ? !this.event.equals(other.event) : other.event != null) {
      return false;
    }
    if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
      return false;
    }
    return true;
  }

  /**
   * Fields are folded in the same order as equals, each null as 0, so equal requests hash alike.
   */
  @Override
  public int hashCode() {
    int result = 0;
    result = 31 * result + (this.event != null ? this.event.hashCode() : 0);
    result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return result;
  }
}
