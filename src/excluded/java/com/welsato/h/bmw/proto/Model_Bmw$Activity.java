package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Tree node: children holds further Activity objects, and equals and hashCode compare the whole
 * subtree. An activity reachable from its own children makes both recurse until the stack
 * overflows.
 */
@RpcKeep
public final class Model_Bmw$Activity implements Serializable, Cloneable {
  private static final long serialVersionUID = 0L;
  @RpcFieldTag(
      id = 1
  )
  public Model_Bmw$ActivityBasic activityBasic;
  @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Model_Bmw$ResourceMaterial> resourceMaterialList;
  @RpcFieldTag(
      id = 3
  )
  public Model_Bmw$TicketPack ticket;
  @RpcFieldTag(
      id = 4
  )
  public Model_Bmw$ActivityFlow flow;
  @RpcFieldTag(
      id = 5,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Model_Bmw$ActivityReward> activityRewardList;
  @RpcFieldTag(
      id = 6,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Model_Bmw$Activity> children;

  public Model_Bmw$Activity() {
  }

  public Object clone() throws CloneNotSupportedException {
    // Shallow copy. The clone shares activityBasic, ticket, flow and every list with the source,
    // so mutating a list shows in both.
    return super.clone();
  }

  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof Model_Bmw$Activity)) {
      return super.equals(o);
    } else {
      Model_Bmw$Activity activity = (Model_Bmw$Activity)o;
      if (this.activityBasic == null) {
        if (activity.activityBasic != null) {
          return false;
        }
      } else if (!this.activityBasic.equals(activity.activityBasic)) {
        return false;
      }

      // List.equals compares elements in order. An empty list differs from null, and reordering
      // elements makes two activities unequal.
      if (this.resourceMaterialList == null) {
        if (activity.resourceMaterialList != null) {
          return false;
        }
      } else if (!this.resourceMaterialList.equals(activity.resourceMaterialList)) {
        return false;
      }

      if (this.ticket == null) {
        if (activity.ticket != null) {
          return false;
        }
      } else if (!this.ticket.equals(activity.ticket)) {
        return false;
      }

      if (this.flow == null) {
        if (activity.flow != null) {
          return false;
        }
      } else if (!this.flow.equals(activity.flow)) {
        return false;
      }

      if (this.activityRewardList == null) {
        if (activity.activityRewardList != null) {
          return false;
        }
      } else if (!this.activityRewardList.equals(activity.activityRewardList)) {
        return false;
      }

      if (this.children == null) {
        if (activity.children != null) {
          return false;
        }
      } else if (!this.children.equals(activity.children)) {
        return false;
      }

      return true;
    }
  }

  /**
   * Nested objects and lists contribute their own hashCode, so the cost grows with subtree size.
   * Changing a field while the object is a HashMap key or HashSet member changes its hash and
   * strands it.
   */
  public int hashCode() {
    byte seed = 0;
    int result = seed * 31;
    int fieldHash;
    if (this.activityBasic != null) {
      fieldHash = this.activityBasic.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.resourceMaterialList != null) {
      fieldHash = this.resourceMaterialList.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.ticket != null) {
      fieldHash = this.ticket.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.flow != null) {
      fieldHash = this.flow.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.activityRewardList != null) {
      fieldHash = this.activityRewardList.hashCode();
    } else {
      fieldHash = 0;
    }

    result = (result + fieldHash) * 31;
    if (this.children != null) {
      fieldHash = this.children.hashCode();
    } else {
      fieldHash = 0;
    }

    return result + fieldHash;
  }
}
