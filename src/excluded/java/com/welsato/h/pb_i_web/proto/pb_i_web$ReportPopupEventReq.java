package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request reporting one popup event as an int code, plus the base request.
 */
@RpcKeep
public final class pb_i_web$ReportPopupEventReq implements Serializable, Cloneable {

  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  @NameAlias("WebPopupEvent")
  public int webPopupEvent;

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
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof pb_i_web$ReportPopupEventReq)) {
      // Null or another class: Object.equals is identity, already ruled out, so false.
      return super.equals(other);
    } else {
      boolean result = true;
      pb_i_web$ReportPopupEventReq that = (pb_i_web$ReportPopupEventReq)other;
      // Codes are compared as raw ints; no range check is made here.
      if (this.webPopupEvent != that.webPopupEvent) {
        return false;
      } else {
        PB_Base$BaseReq myBase = this.baseReq;
        PB_Base$BaseReq theirBase = that.baseReq;
        if (myBase == null) {
          if (theirBase != null) {
            return false;
          }
        } else if (!myBase.equals(theirBase)) {
          return false;
        }

        return result;
      }
    }
  }

  @Override
  public int hashCode() {
    int hash = 0 + this.webPopupEvent;
    hash *= 31;
    PB_Base$BaseReq base = this.baseReq;
    // The event code is the first hash term. Event 2 with a null baseReq gives 2 * 31 = 62.
    return hash + (base != null ? base.hashCode() : 0);
  }
}
