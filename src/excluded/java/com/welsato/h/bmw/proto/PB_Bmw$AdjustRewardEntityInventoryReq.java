package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * This request carries one inventory operation and the base header. Tag ids 1 and 255 must match
 * the other side.
 */
@RpcKeep
public final class PB_Bmw$AdjustRewardEntityInventoryReq implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 1
  )
  public Model_Bmw$InventoryOp inventoryOp;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;
  private static final long serialVersionUID = 0L;

  public PB_Bmw$AdjustRewardEntityInventoryReq() {
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy: inventoryOp and baseReq are shared, not duplicated.
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_Bmw$AdjustRewardEntityInventoryReq)) {
      // This falls back to identity, which was already excluded, so the result is false.
      return super.equals(other);
    } else {
      PB_Bmw$AdjustRewardEntityInventoryReq that = (PB_Bmw$AdjustRewardEntityInventoryReq)other;
      if (this.inventoryOp == null) {
        if (that.inventoryOp != null) {
          return false;
        }
      } else if (!this.inventoryOp.equals(that.inventoryOp)) {
        return false;
      }

      if (this.baseReq == null) {
        if (that.baseReq != null) {
          return false;
        }
      } else if (!this.baseReq.equals(that.baseReq)) {
        return false;
      }

      return true;
    }
  }

  @Override
  public int hashCode() {
    // The hash is 31 * h(inventoryOp) + h(baseReq), where a null field counts as 0.
    int result = 0;
    result = result * 31 + (this.inventoryOp == null ? 0 : this.inventoryOp.hashCode());
    result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
    return result;
  }
}
