package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * This request pairs an inventory operation with review details. Ids 1 to 5 and 255 identify the
 * fields on the wire.
 */
@RpcKeep
public final class PB_Bmw$AdjustRewardInventoryReviewReq implements Serializable, Cloneable {
  @RpcFieldTag(
      id = 1
  )
  public Model_Bmw$InventoryOp inventoryOp;
  @RpcFieldTag(
      id = 2
  )
  public String description;
  /**
   * assignee and assignees are separate tags, and equals and hashCode check each one
   * independently.
   */
  @RpcFieldTag(
      id = 3
  )
  public String assignee;
  /**
   * This is compared with List.equals, so order counts. Null differs from empty: an empty list
   * hashes to 1, while null hashes to 0.
   */
  @RpcFieldTag(
      id = 4,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<String> assignees;
  @RpcFieldTag(
      id = 5
  )
  public int mode;
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;
  private static final long serialVersionUID = 0L;

  public PB_Bmw$AdjustRewardInventoryReviewReq() {
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy: the assignees list, inventoryOp and baseReq are shared.
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_Bmw$AdjustRewardInventoryReviewReq)) {
      // This falls back to identity, which was already excluded, so the result is false.
      return super.equals(other);
    } else {
      PB_Bmw$AdjustRewardInventoryReviewReq that = (PB_Bmw$AdjustRewardInventoryReviewReq)other;
      if (this.inventoryOp == null) {
        if (that.inventoryOp != null) {
          return false;
        }
      } else if (!this.inventoryOp.equals(that.inventoryOp)) {
        return false;
      }

      if (this.description == null) {
        if (that.description != null) {
          return false;
        }
      } else if (!this.description.equals(that.description)) {
        return false;
      }

      if (this.assignee == null) {
        if (that.assignee != null) {
          return false;
        }
      } else if (!this.assignee.equals(that.assignee)) {
        return false;
      }

      if (this.assignees == null) {
        if (that.assignees != null) {
          return false;
        }
      } else if (!this.assignees.equals(that.assignees)) {
        return false;
      }

      if (this.mode != that.mode) {
        return false;
      } else {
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
  }

  @Override
  public int hashCode() {
    // With only mode = 2 set, the result is 2 * 31 = 62, because baseReq is folded in after mode.
    int result = 0;
    result = result * 31 + (this.inventoryOp == null ? 0 : this.inventoryOp.hashCode());
    result = result * 31 + (this.description == null ? 0 : this.description.hashCode());
    result = result * 31 + (this.assignee == null ? 0 : this.assignee.hashCode());
    result = result * 31 + (this.assignees == null ? 0 : this.assignees.hashCode());
    result = result * 31 + this.mode;
    result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
    return result;
  }
}
