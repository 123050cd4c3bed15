package com.welsato.h.ei_rate.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_RATE$ShowThumbsPopupResp implements Serializable, Cloneable {
  private static final long serialVersionUID = 0;

  /**
   * Primitive, so it defaults to false and cannot be null.
   */
  @RpcFieldTag(
    id = 1
  )
  public boolean canShow;

  @RpcFieldTag(
    id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  /**
   * Shallow copy; baseResp is shared with the original.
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
    if (!(o instanceof PB_EI_RATE$ShowThumbsPopupResp)) {
      return super.equals(o);
    }
    PB_EI_RATE$ShowThumbsPopupResp other = (PB_EI_RATE$ShowThumbsPopupResp) o;
    if (this.canShow != other.canShow) {
      return false;
    }
    if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // True adds 1 and false adds 0; with a null baseResp, true hashes to 31 and false to 0.
    result = 31 * result + (this.canShow ? 1 : 0);
    result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
    return result;
  }
}
