package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GolangGenerateReq implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public int appId;
  @RpcFieldTag(
      id = 2
  )
  public long activityId;
  @RpcFieldTag(
      id = 3
  )
  public String packageName;
  @NameAlias("BaseReq")
  @RpcFieldTag(
      id = 255
  )
  public PB_Base$BaseReq baseReq;

  public PB_Bmw$GolangGenerateReq() {
  }

  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof PB_Bmw$GolangGenerateReq)) {
      return super.equals(o);
    } else {
      PB_Bmw$GolangGenerateReq req = (PB_Bmw$GolangGenerateReq)o;
      if (this.appId != req.appId) {
        return false;
      } else if (this.activityId != req.activityId) {
        return false;
      } else {
        if (this.packageName != null) {
          if (!this.packageName.equals(req.packageName)) {
            return false;
          }
        } else if (req.packageName != null) {
          return false;
        }

        if (this.baseReq != null) {
          if (!this.baseReq.equals(req.baseReq)) {
            return false;
          }
        } else if (req.baseReq != null) {
          return false;
        }

        return true;
      }
    }
  }

  public int hashCode() {
    // Folds the long into an int by XORing its high and low halves. For example, activityId 1L <<
    // 32 gives 1, and appId 2 then yields 2 * 31 + 1 = 63.
    int hash = this.appId * 31 + (int)(this.activityId ^ this.activityId >>> 32);
    hash = hash * 31 + (this.packageName != null ? this.packageName.hashCode() : 0);
    // Each further field multiplies by 31 first, so reordering the fields changes the hash.
    hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
    return hash;
  }
}
