package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Request message. Each field is matched on the wire by its tag id, so the ids must stay fixed
 * while the other side still uses them.
 */
@RpcKeep
public final class PB_Bmw$AddReviewersReq implements Serializable, Cloneable {
  /**
   * List equality depends on order, so the same reviewers in another order make two requests
   * unequal. A null list and an empty one also differ.
   */
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Model_Bmw$ReviewerInfo> reviewers;
  @RpcFieldTag(
      id = 2
  )
  public int appId;
  @RpcFieldTag(
      id = 3
  )
  public int ticketType;
  @RpcFieldTag(
      id = 4
  )
  public String metaKey;
  @RpcFieldTag(
      id = 5
  )
  public String metaName;
  @RpcFieldTag(
      id = 6
  )
  public String appName;
  @RpcFieldTag(
      id = 7
  )
  public int mode;
  /**
   * Tag 255 holds the shared base header, kept apart from the numbered body fields.
   */
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseReq")
  public PB_Base$BaseReq baseReq;
  /**
   * Changing this value breaks Java deserialization of instances written with the old one.
   */
  private static final long serialVersionUID = 0L;

  public PB_Bmw$AddReviewersReq() {
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // This is a shallow copy: the clone shares the reviewers list and baseReq with the original.
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof PB_Bmw$AddReviewersReq)) {
      // Object.equals only matches the same reference, which was already ruled out above, so this
      // returns false, including for null.
      return super.equals(other);
    } else {
      PB_Bmw$AddReviewersReq that = (PB_Bmw$AddReviewersReq)other;
      if (this.reviewers == null) {
        if (that.reviewers != null) {
          return false;
        }
      } else if (!this.reviewers.equals(that.reviewers)) {
        return false;
      }

      if (this.appId != that.appId) {
        return false;
      } else if (this.ticketType != that.ticketType) {
        return false;
      } else {
        if (this.metaKey == null) {
          if (that.metaKey != null) {
            return false;
          }
        } else if (!this.metaKey.equals(that.metaKey)) {
          return false;
        }

        if (this.metaName == null) {
          if (that.metaName != null) {
            return false;
          }
        } else if (!this.metaName.equals(that.metaName)) {
          return false;
        }

        if (this.appName == null) {
          if (that.appName != null) {
            return false;
          }
        } else if (!this.appName.equals(that.appName)) {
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
  }

  @Override
  public int hashCode() {
    // Fields are folded in the same order that equals checks them. With only appId = 1 set, the
    // result is 31^6 = 887503681. Larger values wrap silently.
    int result = 0;
    result = result * 31 + (this.reviewers == null ? 0 : this.reviewers.hashCode());
    result = result * 31 + this.appId;
    result = result * 31 + this.ticketType;
    result = result * 31 + (this.metaKey == null ? 0 : this.metaKey.hashCode());
    result = result * 31 + (this.metaName == null ? 0 : this.metaName.hashCode());
    result = result * 31 + (this.appName == null ? 0 : this.appName.hashCode());
    result = result * 31 + this.mode;
    result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
    return result;
  }
}
