package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_comm.proto.Model_Common;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PB_Bmw {
    private PB_Bmw() {}

    /**
     * Request message. Each field is matched on the wire by its tag id, so the ids must stay fixed
     * while the other side still uses them.
     */
    @RpcKeep
    public static final class AddReviewersReq implements Serializable, Cloneable {
      /**
       * List equality depends on order, so the same reviewers in another order make two requests
       * unequal. A null list and an empty one also differ.
       */
      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_Bmw.ReviewerInfo> reviewers;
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
      public PB_Base.BaseReq baseReq;
      /**
       * Changing this value breaks Java deserialization of instances written with the old one.
       */
      private static final long serialVersionUID = 0L;

      public AddReviewersReq() {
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
        } else if (!(other instanceof PB_Bmw.AddReviewersReq)) {
          // Object.equals only matches the same reference, which was already ruled out above, so this
          // returns false, including for null.
          return super.equals(other);
        } else {
          PB_Bmw.AddReviewersReq that = (PB_Bmw.AddReviewersReq)other;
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

    /**
     * This response carries only the base header, under tag 255.
     */
    @RpcKeep
    public static final class AddReviewersResp implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;
      private static final long serialVersionUID = 0L;

      public AddReviewersResp() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so baseResp is shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_Bmw.AddReviewersResp)) {
          // This falls back to identity, which was already excluded, so null or any other type gives
          // false.
          return super.equals(other);
        } else {
          PB_Bmw.AddReviewersResp that = (PB_Bmw.AddReviewersResp)other;
          if (this.baseResp == null) {
            if (that.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(that.baseResp)) {
            return false;
          }

          return true;
        }
      }

      @Override
      public int hashCode() {
        // With baseResp null, the hash is 0.
        int result = 0;
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
      }
    }

    /**
     * This request carries one inventory operation and the base header. Tag ids 1 and 255 must match
     * the other side.
     */
    @RpcKeep
    public static final class AdjustRewardEntityInventoryReq implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 1
      )
      public Model_Bmw.InventoryOp inventoryOp;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;
      private static final long serialVersionUID = 0L;

      public AdjustRewardEntityInventoryReq() {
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
        } else if (!(other instanceof PB_Bmw.AdjustRewardEntityInventoryReq)) {
          // This falls back to identity, which was already excluded, so the result is false.
          return super.equals(other);
        } else {
          PB_Bmw.AdjustRewardEntityInventoryReq that = (PB_Bmw.AdjustRewardEntityInventoryReq)other;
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

    /**
     * This response carries only the base header, under tag 255.
     */
    @RpcKeep
    public static final class AdjustRewardEntityInventoryResp implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;
      private static final long serialVersionUID = 0L;

      public AdjustRewardEntityInventoryResp() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so baseResp is shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_Bmw.AdjustRewardEntityInventoryResp)) {
          // This falls back to identity, which was already excluded, so null or a foreign type gives
          // false.
          return super.equals(other);
        } else {
          PB_Bmw.AdjustRewardEntityInventoryResp that = (PB_Bmw.AdjustRewardEntityInventoryResp)other;
          if (this.baseResp == null) {
            if (that.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(that.baseResp)) {
            return false;
          }

          return true;
        }
      }

      @Override
      public int hashCode() {
        // With baseResp null, the hash is 0.
        int result = 0;
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
      }
    }

    /**
     * This request pairs an inventory operation with review details. Ids 1 to 5 and 255 identify the
     * fields on the wire.
     */
    @RpcKeep
    public static final class AdjustRewardInventoryReviewReq implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 1
      )
      public Model_Bmw.InventoryOp inventoryOp;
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
      public PB_Base.BaseReq baseReq;
      private static final long serialVersionUID = 0L;

      public AdjustRewardInventoryReviewReq() {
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
        } else if (!(other instanceof PB_Bmw.AdjustRewardInventoryReviewReq)) {
          // This falls back to identity, which was already excluded, so the result is false.
          return super.equals(other);
        } else {
          PB_Bmw.AdjustRewardInventoryReviewReq that = (PB_Bmw.AdjustRewardInventoryReviewReq)other;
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

    /**
     * This response returns a ticketId under tag 1, alongside the base header.
     */
    @RpcKeep
    public static final class AdjustRewardInventoryReviewResp implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 1
      )
      public String ticketId;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;
      private static final long serialVersionUID = 0L;

      public AdjustRewardInventoryReviewResp() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so baseResp is shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_Bmw.AdjustRewardInventoryReviewResp)) {
          // This falls back to identity, which was already excluded, so null or a foreign type gives
          // false.
          return super.equals(other);
        } else {
          PB_Bmw.AdjustRewardInventoryReviewResp that = (PB_Bmw.AdjustRewardInventoryReviewResp)other;
          if (this.ticketId == null) {
            if (that.ticketId != null) {
              return false;
            }
          } else if (!this.ticketId.equals(that.ticketId)) {
            return false;
          }

          if (this.baseResp == null) {
            if (that.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(that.baseResp)) {
            return false;
          }

          return true;
        }
      }

      @Override
      public int hashCode() {
        // With ticketId null, the result equals h(baseResp) alone. Any ticketId contributes 31 times
        // its hash.
        int result = 0;
        result = result * 31 + (this.ticketId == null ? 0 : this.ticketId.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
      }
    }

    /**
     * This request carries only the base header, under tag 255.
     */
    @RpcKeep
    public static final class ApplyAppPermissionReq implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;
      private static final long serialVersionUID = 0L;

      public ApplyAppPermissionReq() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so baseReq is shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_Bmw.ApplyAppPermissionReq)) {
          // This falls back to identity, which was already excluded, so the result is false.
          return super.equals(other);
        } else {
          PB_Bmw.ApplyAppPermissionReq that = (PB_Bmw.ApplyAppPermissionReq)other;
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
        int result = 0;
        // With baseReq null, the hash is 0.
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
      }
    }

    /**
     * This response carries only the base header, under tag 255.
     */
    @RpcKeep
    public static final class ApplyAppPermissionResp implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;
      private static final long serialVersionUID = 0L;

      public ApplyAppPermissionResp() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so baseResp is shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_Bmw.ApplyAppPermissionResp)) {
          // This falls back to identity, which was already excluded, so null or a foreign type gives
          // false.
          return super.equals(other);
        } else {
          PB_Bmw.ApplyAppPermissionResp that = (PB_Bmw.ApplyAppPermissionResp)other;
          if (this.baseResp == null) {
            if (that.baseResp != null) {
              return false;
            }
          } else if (!this.baseResp.equals(that.baseResp)) {
            return false;
          }

          return true;
        }
      }

      @Override
      public int hashCode() {
        int result = 0;
        // With baseResp null, the hash is 0.
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
      }
    }

    /**
     * This request carries only the base header, under tag 255.
     */
    @RpcKeep
    public static final class BpmCallbackReq implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;
      private static final long serialVersionUID = 0L;

      public BpmCallbackReq() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so baseReq is shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_Bmw.BpmCallbackReq)) {
          // This falls back to identity, which was already excluded, so the result is false.
          return super.equals(other);
        } else {
          PB_Bmw.BpmCallbackReq that = (PB_Bmw.BpmCallbackReq)other;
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
        int result = 0;
        // With baseReq null, the hash is 0.
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
      }
    }

    /**
     * This response puts code and message in tags 1 and 2, ahead of the base header.
     */
    @RpcKeep
    public static final class BpmCallbackResp implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 1
      )
      public int code;
      @RpcFieldTag(
          id = 2
      )
      public String message;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;
      private static final long serialVersionUID = 0L;

      public BpmCallbackResp() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so baseResp is shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_Bmw.BpmCallbackResp)) {
          // This falls back to identity, which was already excluded, so null or a foreign type gives
          // false.
          return super.equals(other);
        } else {
          PB_Bmw.BpmCallbackResp that = (PB_Bmw.BpmCallbackResp)other;
          // The int code is checked first, which is the cheapest field to compare.
          if (this.code != that.code) {
            return false;
          } else {
            if (this.message == null) {
              if (that.message != null) {
                return false;
              }
            } else if (!this.message.equals(that.message)) {
              return false;
            }

            if (this.baseResp == null) {
              if (that.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(that.baseResp)) {
              return false;
            }

            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // With code = 1 and the other fields null, the result is 1 * 31 * 31 = 961.
        int result = 0;
        result = result * 31 + this.code;
        result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
      }
    }

    /**
     * This request carries only the base header, under tag 255.
     */
    @RpcKeep
    public static final class BpmCallbackV2Req implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;
      private static final long serialVersionUID = 0L;

      public BpmCallbackV2Req() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so baseReq is shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_Bmw.BpmCallbackV2Req)) {
          // This falls back to identity, which was already excluded, so the result is false.
          return super.equals(other);
        } else {
          PB_Bmw.BpmCallbackV2Req that = (PB_Bmw.BpmCallbackV2Req)other;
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
        int result = 0;
        // With baseReq null, the hash is 0.
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
      }
    }

    /**
     * This response puts code and message in tags 1 and 2, ahead of the base header.
     */
    @RpcKeep
    public static final class BpmCallbackV2Resp implements Serializable, Cloneable {
      @RpcFieldTag(
          id = 1
      )
      public int code;
      @RpcFieldTag(
          id = 2
      )
      public String message;
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;
      private static final long serialVersionUID = 0L;

      public BpmCallbackV2Resp() {
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so baseResp is shared with the original.
        return super.clone();
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) {
          return true;
        } else if (!(other instanceof PB_Bmw.BpmCallbackV2Resp)) {
          // This falls back to identity, which was already excluded, so null or a foreign type gives
          // false.
          return super.equals(other);
        } else {
          PB_Bmw.BpmCallbackV2Resp that = (PB_Bmw.BpmCallbackV2Resp)other;
          // The int code is checked before the reference fields.
          if (this.code != that.code) {
            return false;
          } else {
            if (this.message == null) {
              if (that.message != null) {
                return false;
              }
            } else if (!this.message.equals(that.message)) {
              return false;
            }

            if (this.baseResp == null) {
              if (that.baseResp != null) {
                return false;
              }
            } else if (!this.baseResp.equals(that.baseResp)) {
              return false;
            }

            return true;
          }
        }
      }

      @Override
      public int hashCode() {
        // With code = 1 and the other fields null, the result is 1 * 31 * 31 = 961.
        int result = 0;
        result = result * 31 + this.code;
        result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
      }
    }

    /**
     * Every field is public and starts as null, 0 or false. equals and hashCode both read all four
     * fields, so a new field must be added to both.
     */
    @RpcKeep
    public static final class CreateTicketReq implements Serializable, Cloneable {
        /**
         * Changing this value makes Java serialization reject instances written under the old one.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public int ticketType;

        @RpcFieldTag(id = 2)
        public int publishType;

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> resourceIds;

        public CreateTicketReq() {
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.CreateTicketReq)) {
                // Object.equals compares identity, which was ruled out above, so any other type
                // compares false.
                return super.equals(other);
            } else {
                PB_Bmw.CreateTicketReq o = (PB_Bmw.CreateTicketReq)other;
                if (this.ticketType != o.ticketType) {
                    return false;
                } else if (this.publishType != o.publishType) {
                    return false;
                } else {
                    // List.equals is order-sensitive, so ["a","b"] differs from ["b","a"]. A null list
                    // never equals an empty one.
                    List<String> currResourceIds = this.resourceIds;
                    List<String> otherResourceIds = o.resourceIds;
                    if (currResourceIds != null) {
                        if (!currResourceIds.equals(otherResourceIds)) {
                            return false;
                        }
                    } else if (otherResourceIds != null) {
                        return false;
                    }

                    PB_Base.BaseReq currBaseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = o.baseReq;
                    if (currBaseReq != null) {
                        if (!currBaseReq.equals(otherBaseReq)) {
                            return false;
                        }
                    } else if (otherBaseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            int hashCode = 0;
            // With ticketType 1, publishType 2 and both references null, the result is
            // ((1*31+2)*31)*31 = 31713. Overflow wraps silently.
            hashCode = hashCode * 31 + this.ticketType;
            hashCode = hashCode * 31 + this.publishType;
            List<String> currResourceIds = this.resourceIds;
            hashCode = hashCode * 31 + (currResourceIds != null ? currResourceIds.hashCode() : 0);

            PB_Base.BaseReq currBaseReq = this.baseReq;
            hashCode = hashCode * 31 + (currBaseReq != null ? currBaseReq.hashCode() : 0);

            return hashCode;
        }
    }

    /**
     * Two responses with both fields null are equal and hash to 0.
     */
    @RpcKeep
    public static final class CreateTicketResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public Model_Bmw.TicketPack ticketPack;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public CreateTicketResp() {
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.CreateTicketResp)) {
                // This falls back to identity, already ruled out above, so a different type yields
                // false.
                return super.equals(other);
            } else {
                PB_Bmw.CreateTicketResp o = (PB_Bmw.CreateTicketResp)other;
                Model_Bmw.TicketPack currTicketPack = this.ticketPack;
                Model_Bmw.TicketPack otherTicketPack = o.ticketPack;
                if (currTicketPack != null) {
                    if (!currTicketPack.equals(otherTicketPack)) {
                        return false;
                    }
                } else if (otherTicketPack != null) {
                    return false;
                }

                PB_Base.BaseResp currBaseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = o.baseResp;
                if (currBaseResp != null) {
                    if (!currBaseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * The copy is shallow: the clone shares ticketPack and baseResp with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * A null field adds 0, so the result depends only on the nested hashCode values and the order
         * they are folded in.
         */
        public int hashCode() {
            int hashCode = 0;
            Model_Bmw.TicketPack currTicketPack = this.ticketPack;
            hashCode = hashCode * 31 + (currTicketPack != null ? currTicketPack.hashCode() : 0);

            PB_Base.BaseResp currBaseResp = this.baseResp;
            hashCode = hashCode * 31 + (currBaseResp != null ? currBaseResp.hashCode() : 0);

            return hashCode;
        }
    }

    /**
     * Both fields are nested objects compared by their own equals. A null field matches only null.
     */
    @RpcKeep
    public static final class DebugListActivityReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Payload ids start at 1, and the shared header keeps id 255. A new field needs an id not
         * already used here.
         */
        @RpcFieldTag(id = 1)
        public Model_Bmw.DebugListActivitySearchOption searchOption;

        public DebugListActivityReq() {
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.DebugListActivityReq)) {
                return super.equals(other);
            } else {
                PB_Bmw.DebugListActivityReq o = (PB_Bmw.DebugListActivityReq)other;
                Model_Bmw.DebugListActivitySearchOption currSearchOption = this.searchOption;
                Model_Bmw.DebugListActivitySearchOption otherSearchOption = o.searchOption;
                if (currSearchOption != null) {
                    if (!currSearchOption.equals(otherSearchOption)) {
                        return false;
                    }
                } else if (otherSearchOption != null) {
                    return false;
                }

                PB_Base.BaseReq currBaseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = o.baseReq;
                if (currBaseReq != null) {
                    if (!currBaseReq.equals(otherBaseReq)) {
                        return false;
                    }
                } else if (otherBaseReq != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * The copy is shallow: it shares searchOption and baseReq, so changing a nested field shows
         * through both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The hash changes when a field is reassigned. Do not mutate an instance while it is a key in
         * a hash-based collection.
         */
        public int hashCode() {
            int hashCode = 0;
            Model_Bmw.DebugListActivitySearchOption currSearchOption = this.searchOption;
            hashCode = hashCode * 31 + (currSearchOption != null ? currSearchOption.hashCode() : 0);

            PB_Base.BaseReq currBaseReq = this.baseReq;
            hashCode = hashCode * 31 + (currBaseReq != null ? currBaseReq.hashCode() : 0);

            return hashCode;
        }
    }

    /**
     * Fields are checked in the order activityList, searchInfo, baseResp. The first mismatch returns
     * false.
     */
    @RpcKeep
    public static final class DebugListActivityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * This is a repeated field: element order is part of equality, and a null list differs from an
         * empty one.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.Activity> activityList;

        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;

        public DebugListActivityResp() {
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.DebugListActivityResp)) {
                return super.equals(other);
            } else {
                PB_Bmw.DebugListActivityResp o = (PB_Bmw.DebugListActivityResp)other;
                List<Model_Bmw.Activity> currActivityList = this.activityList;
                List<Model_Bmw.Activity> otherActivityList = o.activityList;
                if (currActivityList != null) {
                    if (!currActivityList.equals(otherActivityList)) {
                        return false;
                    }
                } else if (otherActivityList != null) {
                    return false;
                }

                Model_Bmw.SearchInfo currSearchInfo = this.searchInfo;
                Model_Bmw.SearchInfo otherSearchInfo = o.searchInfo;
                if (currSearchInfo != null) {
                    if (!currSearchInfo.equals(otherSearchInfo)) {
                        return false;
                    }
                } else if (otherSearchInfo != null) {
                    return false;
                }

                PB_Base.BaseResp currBaseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = o.baseResp;
                if (currBaseResp != null) {
                    if (!currBaseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * The copy is shallow: activityList is the same List object in both copies, so adding to one
         * adds to the other.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            int hashCode = 0;
            List<Model_Bmw.Activity> currActivityList = this.activityList;
            // A null list adds 0, but an empty list adds 1, the List.hashCode of no elements. The two
            // therefore hash differently, matching equals.
            hashCode = hashCode * 31 + (currActivityList != null ? currActivityList.hashCode() : 0);

            Model_Bmw.SearchInfo currSearchInfo = this.searchInfo;
            hashCode = hashCode * 31 + (currSearchInfo != null ? currSearchInfo.hashCode() : 0);

            PB_Base.BaseResp currBaseResp = this.baseResp;
            hashCode = hashCode * 31 + (currBaseResp != null ? currBaseResp.hashCode() : 0);

            return hashCode;
        }
    }

    /**
     * Three fields all take part in equals and hashCode. They are folded in the order
     * resourceMetaKeys, mockVals, baseReq.
     */
    @RpcKeep
    public static final class DebugListResourceReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Order matters to equals, and duplicates count, so [k,k] differs from [k].
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> resourceMetaKeys;

        /**
         * mockVals is compared with String.equals, so case and whitespace must match exactly.
         */
        @RpcFieldTag(id = 2)
        public String mockVals;

        public DebugListResourceReq() {
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.DebugListResourceReq)) {
                return super.equals(other);
            } else {
                PB_Bmw.DebugListResourceReq o = (PB_Bmw.DebugListResourceReq)other;
                List<String> currResourceMetaKeys = this.resourceMetaKeys;
                List<String> otherResourceMetaKeys = o.resourceMetaKeys;
                if (currResourceMetaKeys != null) {
                    if (!currResourceMetaKeys.equals(otherResourceMetaKeys)) {
                        return false;
                    }
                } else if (otherResourceMetaKeys != null) {
                    return false;
                }

                String currMockVals = this.mockVals;
                String otherMockVals = o.mockVals;
                if (currMockVals != null) {
                    if (!currMockVals.equals(otherMockVals)) {
                        return false;
                    }
                } else if (otherMockVals != null) {
                    return false;
                }

                PB_Base.BaseReq currBaseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = o.baseReq;
                if (currBaseReq != null) {
                    if (!currBaseReq.equals(otherBaseReq)) {
                        return false;
                    }
                } else if (otherBaseReq != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * The copy is shallow: the resourceMetaKeys list is shared between original and clone.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * An empty resourceMetaKeys with the other two fields null gives ((0*31+1)*31+0)*31+0 = 961.
         */
        public int hashCode() {
            int hashCode = 0;
            List<String> currResourceMetaKeys = this.resourceMetaKeys;
            hashCode = hashCode * 31 + (currResourceMetaKeys != null ? currResourceMetaKeys.hashCode() : 0);

            String currMockVals = this.mockVals;
            hashCode = hashCode * 31 + (currMockVals != null ? currMockVals.hashCode() : 0);

            PB_Base.BaseReq currBaseReq = this.baseReq;
            hashCode = hashCode * 31 + (currBaseReq != null ? currBaseReq.hashCode() : 0);

            return hashCode;
        }
    }

    /**
     * The only payload is resourceList. Equality and hash cover it together with baseResp.
     */
    @RpcKeep
    public static final class DebugListResourceResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Elements are compared in order by Model_Bmw.Resource.equals.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.Resource> resourceList;

        public DebugListResourceResp() {
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.DebugListResourceResp)) {
                return super.equals(other);
            } else {
                PB_Bmw.DebugListResourceResp o = (PB_Bmw.DebugListResourceResp)other;
                List<Model_Bmw.Resource> currResourceList = this.resourceList;
                List<Model_Bmw.Resource> otherResourceList = o.resourceList;
                if (currResourceList != null) {
                    if (!currResourceList.equals(otherResourceList)) {
                        return false;
                    }
                } else if (otherResourceList != null) {
                    return false;
                }

                PB_Base.BaseResp currBaseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = o.baseResp;
                if (currBaseResp != null) {
                    if (!currBaseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * The copy is shallow: the clone and the original hold the same resourceList.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Both fields null gives 0. An empty resourceList with a null baseResp gives 1*31 = 31.
         */
        public int hashCode() {
            int hashCode = 0;
            List<Model_Bmw.Resource> currResourceList = this.resourceList;
            hashCode = hashCode * 31 + (currResourceList != null ? currResourceList.hashCode() : 0);

            PB_Base.BaseResp currBaseResp = this.baseResp;
            hashCode = hashCode * 31 + (currBaseResp != null ? currBaseResp.hashCode() : 0);

            return hashCode;
        }
    }

    /**
     * All six fields take part in equals and hashCode. A new field must be added to both, or equal
     * objects may hash differently.
     */
    @RpcKeep
    public static final class DebugParticipateReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public String activityId;

        @RpcFieldTag(id = 2)
        public Model_Bmw.ActivityRequestComm reqComm;

        /**
         * This is a primitive flag, so an unset value reads false. A dry run and a real run never
         * compare equal.
         */
        @RpcFieldTag(id = 3)
        public boolean dryRun;

        @RpcFieldTag(id = 4)
        public String customVars;

        /**
         * Map.equals ignores entry order: two maps are equal when they hold the same keys mapped to
         * equal values. Ids 5 to 9 are unused here.
         */
        @RpcFieldTag(id = 10)
        public Map<String, Model_Bmw.ActivityCompOpt> compOpts;

        public DebugParticipateReq() {
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.DebugParticipateReq)) {
                return super.equals(other);
            } else {
                PB_Bmw.DebugParticipateReq o = (PB_Bmw.DebugParticipateReq)other;
                String currActivityId = this.activityId;
                String otherActivityId = o.activityId;
                if (currActivityId != null) {
                    if (!currActivityId.equals(otherActivityId)) {
                        return false;
                    }
                } else if (otherActivityId != null) {
                    return false;
                }

                Model_Bmw.ActivityRequestComm currReqComm = this.reqComm;
                Model_Bmw.ActivityRequestComm otherReqComm = o.reqComm;
                if (currReqComm != null) {
                    if (!currReqComm.equals(otherReqComm)) {
                        return false;
                    }
                } else if (otherReqComm != null) {
                    return false;
                }

                // The primitive check sits between the reference checks. Any order works as long as
                // every field is checked.
                if (this.dryRun != o.dryRun) {
                    return false;
                } else {
                    String currCustomVars = this.customVars;
                    String otherCustomVars = o.customVars;
                    if (currCustomVars != null) {
                        if (!currCustomVars.equals(otherCustomVars)) {
                            return false;
                        }
                    } else if (otherCustomVars != null) {
                        return false;
                    }

                    Map<String, Model_Bmw.ActivityCompOpt> currCompOpts = this.compOpts;
                    Map<String, Model_Bmw.ActivityCompOpt> otherCompOpts = o.compOpts;
                    if (currCompOpts != null) {
                        if (!currCompOpts.equals(otherCompOpts)) {
                            return false;
                        }
                    } else if (otherCompOpts != null) {
                        return false;
                    }

                    PB_Base.BaseReq currBaseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = o.baseReq;
                    if (currBaseReq != null) {
                        if (!currBaseReq.equals(otherBaseReq)) {
                            return false;
                        }
                    } else if (otherBaseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * The copy is shallow: compOpts, reqComm and baseReq are shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            int hashCode = 0;
            String currActivityId = this.activityId;
            hashCode = hashCode * 31 + (currActivityId != null ? currActivityId.hashCode() : 0);

            Model_Bmw.ActivityRequestComm currReqComm = this.reqComm;
            hashCode = hashCode * 31 + (currReqComm != null ? currReqComm.hashCode() : 0);

            // A boolean folds in as 1 or 0. With dryRun true and every reference null, the result is
            // 1*31*31*31 = 29791.
            hashCode = hashCode * 31 + (this.dryRun ? 1 : 0);
            String currCustomVars = this.customVars;
            hashCode = hashCode * 31 + (currCustomVars != null ? currCustomVars.hashCode() : 0);

            Map<String, Model_Bmw.ActivityCompOpt> currCompOpts = this.compOpts;
            // A map hash is the sum of its entry hashes, so it does not depend on iteration order. An
            // empty map adds 0, the same as null, although the two are not equal.
            hashCode = hashCode * 31 + (currCompOpts != null ? currCompOpts.hashCode() : 0);

            PB_Base.BaseReq currBaseReq = this.baseReq;
            hashCode = hashCode * 31 + (currBaseReq != null ? currBaseReq.hashCode() : 0);

            return hashCode;
        }
    }

    /**
     * Three fields are folded into equals and hashCode in the order compOutputs, debugInfo, baseResp.
     */
    @RpcKeep
    public static final class DebugParticipateResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Entries are compared by key and by Model_Bmw.ActivityCompOutput.equals, regardless of order.
         */
        @RpcFieldTag(id = 1)
        public Map<String, Model_Bmw.ActivityCompOutput> compOutputs;

        @RpcFieldTag(id = 2)
        public Model_Bmw.ActivityDebugInfo debugInfo;

        public DebugParticipateResp() {
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.DebugParticipateResp)) {
                // This falls back to identity, which was already checked, so a different type compares
                // false.
                return super.equals(other);
            } else {
                PB_Bmw.DebugParticipateResp o = (PB_Bmw.DebugParticipateResp)other;
                Map<String, Model_Bmw.ActivityCompOutput> currCompOutputs = this.compOutputs;
                Map<String, Model_Bmw.ActivityCompOutput> otherCompOutputs = o.compOutputs;
                if (currCompOutputs != null) {
                    if (!currCompOutputs.equals(otherCompOutputs)) {
                        return false;
                    }
                } else if (otherCompOutputs != null) {
                    return false;
                }

                Model_Bmw.ActivityDebugInfo currDebugInfo = this.debugInfo;
                Model_Bmw.ActivityDebugInfo otherDebugInfo = o.debugInfo;
                if (currDebugInfo != null) {
                    if (!currDebugInfo.equals(otherDebugInfo)) {
                        return false;
                    }
                } else if (otherDebugInfo != null) {
                    return false;
                }

                PB_Base.BaseResp currBaseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = o.baseResp;
                if (currBaseResp != null) {
                    if (!currBaseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * The copy is shallow: the compOutputs map and debugInfo are shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * All fields null gives 0. An empty compOutputs map also adds 0, so it hashes the same as null
         * while comparing unequal.
         */
        public int hashCode() {
            int hashCode = 0;
            Map<String, Model_Bmw.ActivityCompOutput> currCompOutputs = this.compOutputs;
            hashCode = hashCode * 31 + (currCompOutputs != null ? currCompOutputs.hashCode() : 0);

            Model_Bmw.ActivityDebugInfo currDebugInfo = this.debugInfo;
            hashCode = hashCode * 31 + (currDebugInfo != null ? currDebugInfo.hashCode() : 0);

            PB_Base.BaseResp currBaseResp = this.baseResp;
            hashCode = hashCode * 31 + (currBaseResp != null ? currBaseResp.hashCode() : 0);

            return hashCode;
        }
    }

    /**
     * Six fields take part in equals and hashCode. Strings and nested objects are compared with
     * equals, where null matches only null.
     */
    @RpcKeep
    public static final class DebugReportEventReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public Model_Bmw.TiangongEvent event;

        /**
         * As a primitive int, an unset appId reads 0 and cannot be told apart from an explicit 0.
         */
        @RpcFieldTag(id = 2)
        public int appId;

        @RpcFieldTag(id = 3)
        public String odinId;

        @RpcFieldTag(id = 4)
        public String userId;

        @RpcFieldTag(id = 5)
        public String did;

        public DebugReportEventReq() {
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.DebugReportEventReq)) {
                return super.equals(other);
            } else {
                PB_Bmw.DebugReportEventReq o = (PB_Bmw.DebugReportEventReq)other;
                Model_Bmw.TiangongEvent currEvent = this.event;
                Model_Bmw.TiangongEvent otherEvent = o.event;
                if (currEvent != null) {
                    if (!currEvent.equals(otherEvent)) {
                        return false;
                    }
                } else if (otherEvent != null) {
                    return false;
                }

                // A mismatched appId returns before any string comparison runs.
                if (this.appId != o.appId) {
                    return false;
                } else {
                    String currOdinId = this.odinId;
                    String otherOdinId = o.odinId;
                    // odinId, userId and did are compared exactly with String.equals, so case and
                    // whitespace matter.
                    if (currOdinId != null) {
                        if (!currOdinId.equals(otherOdinId)) {
                            return false;
                        }
                    } else if (otherOdinId != null) {
                        return false;
                    }

                    String currUserId = this.userId;
                    String otherUserId = o.userId;
                    if (currUserId != null) {
                        if (!currUserId.equals(otherUserId)) {
                            return false;
                        }
                    } else if (otherUserId != null) {
                        return false;
                    }

                    String currDid = this.did;
                    String otherDid = o.did;
                    if (currDid != null) {
                        if (!currDid.equals(otherDid)) {
                            return false;
                        }
                    } else if (otherDid != null) {
                        return false;
                    }

                    PB_Base.BaseReq currBaseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = o.baseReq;
                    if (currBaseReq != null) {
                        if (!currBaseReq.equals(otherBaseReq)) {
                            return false;
                        }
                    } else if (otherBaseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * The copy is shallow. Strings cannot change, so event and baseReq are the only shared mutable
         * state.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int hashCode() {
            int hashCode = 0;
            Model_Bmw.TiangongEvent currEvent = this.event;
            hashCode = hashCode * 31 + (currEvent != null ? currEvent.hashCode() : 0);

            // appId is added raw. With event null, appId 7 and the rest null, the result is 7*31^4 =
            // 6464647.
            hashCode = hashCode * 31 + this.appId;
            String currOdinId = this.odinId;
            hashCode = hashCode * 31 + (currOdinId != null ? currOdinId.hashCode() : 0);

            String currUserId = this.userId;
            hashCode = hashCode * 31 + (currUserId != null ? currUserId.hashCode() : 0);

            String currDid = this.did;
            hashCode = hashCode * 31 + (currDid != null ? currDid.hashCode() : 0);

            PB_Base.BaseReq currBaseReq = this.baseReq;
            hashCode = hashCode * 31 + (currBaseReq != null ? currBaseReq.hashCode() : 0);

            return hashCode;
        }
    }

    /**
     * The only field is the header. Two responses with a null baseResp are equal and hash to 0.
     */
    @RpcKeep
    public static final class DebugReportEventResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public DebugReportEventResp() {
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.DebugReportEventResp)) {
                // This falls back to identity, which is already false here.
                return super.equals(other);
            } else {
                PB_Bmw.DebugReportEventResp o = (PB_Bmw.DebugReportEventResp)other;
                PB_Base.BaseResp currBaseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = o.baseResp;
                if (currBaseResp != null) {
                    if (!currBaseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * The copy is shallow: baseResp is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The result is just baseResp.hashCode(), or 0 when baseResp is null.
         */
        public int hashCode() {
            int hashCode = 0;
            PB_Base.BaseResp currBaseResp = this.baseResp;
            hashCode = hashCode * 31 + (currBaseResp != null ? currBaseResp.hashCode() : 0);

            return hashCode;
        }
    }

    /**
     * Request message carrying metaKey and a base request. Both fields are public and may be null.
     */
    @RpcKeep
    public static final class DeleteActivityCompMetaReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String metaKey;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: the clone shares the same baseReq object as the original.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeleteActivityCompMetaReq)) {
             // Object.equals can only return false here, because the identity case has already
             // returned. This covers null too.
             return super.equals(o);
          } else {
             PB_Bmw.DeleteActivityCompMetaReq req = (PB_Bmw.DeleteActivityCompMetaReq)o;
             if (this.metaKey != null) {
                if (!this.metaKey.equals(req.metaKey)) {
                   return false;
                }
             } else if (req.metaKey != null) {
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

       public int hashCode() {
          byte seed = 0;
          // The seed is 0. With metaKey "a" (hash 97) and a null baseReq, the result is 97 * 31 =
          // 3007.
          int result = seed * 31 + (this.metaKey != null ? this.metaKey.hashCode() : 0);
          result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
          return result;
       }
    }

    /**
     * Response message holding only baseResp, which may be null.
     */
    @RpcKeep
    public static final class DeleteActivityCompMetaResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: baseResp is shared with the original, not duplicated.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeleteActivityCompMetaResp)) {
             // Always false here, since the identity case already returned. Null and other types never
             // match.
             return super.equals(o);
          } else {
             PB_Bmw.DeleteActivityCompMetaResp resp = (PB_Bmw.DeleteActivityCompMetaResp)o;
             if (this.baseResp != null) {
                if (!this.baseResp.equals(resp.baseResp)) {
                   return false;
                }
             } else if (resp.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          byte seed = 0;
          // This is baseResp's own hash, or 0 when it is null.
          int result = seed * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
          return result;
       }
    }

    /**
     * Request message naming one item by id, plus a base request. Either field may be null.
     */
    @RpcKeep
    public static final class DeleteActivityFlowMetaReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String id;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: the clone points at the same id and baseReq as the original.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeleteActivityFlowMetaReq)) {
             // Yields false for null and for other types, as the identity case already returned.
             return super.equals(o);
          } else {
             PB_Bmw.DeleteActivityFlowMetaReq req = (PB_Bmw.DeleteActivityFlowMetaReq)o;
             if (this.id != null) {
                if (!this.id.equals(req.id)) {
                   return false;
                }
             } else if (req.id != null) {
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

       public int hashCode() {
          byte seed = 0;
          // Fields are hashed in the same order equals compares them. Two null fields give 0.
          int result = seed * 31 + (this.id != null ? this.id.hashCode() : 0);
          result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
          return result;
       }
    }

    /**
     * Response message with only baseResp, which may be null.
     */
    @RpcKeep
    public static final class DeleteActivityFlowMetaResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: the clone points at the same baseResp.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeleteActivityFlowMetaResp)) {
             // Object.equals can only return false here, including for null.
             return super.equals(o);
          } else {
             PB_Bmw.DeleteActivityFlowMetaResp resp = (PB_Bmw.DeleteActivityFlowMetaResp)o;
             if (this.baseResp != null) {
                if (!this.baseResp.equals(resp.baseResp)) {
                   return false;
                }
             } else if (resp.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          byte seed = 0;
          // equals and hashCode both use only baseResp, so equal objects always hash equal.
          int result = seed * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
          return result;
       }
    }

    /**
     * Request message listing several ids in one call, plus a base request.
     */
    @RpcKeep
    public static final class DeleteActivityReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> ids;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: the ids list is shared, so adding to the clone's list also changes the
          // original's.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeleteActivityReq)) {
             return super.equals(o);
          } else {
             PB_Bmw.DeleteActivityReq req = (PB_Bmw.DeleteActivityReq)o;
             if (this.ids != null) {
                // List equality means the same order and the same duplicates. An empty list does not
                // equal null.
                if (!this.ids.equals(req.ids)) {
                   return false;
                }
             } else if (req.ids != null) {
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

       public int hashCode() {
          byte seed = 0;
          // A null list adds 0, while an empty list adds 1. So the two also hash apart.
          int result = seed * 31 + (this.ids != null ? this.ids.hashCode() : 0);
          result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
          return result;
       }
    }

    /**
     * Response message returning failedIDS alongside baseResp. Both fields may be null.
     */
    @RpcKeep
    public static final class DeleteActivityResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> failedIDS;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: failedIDS and baseResp are shared with the original.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeleteActivityResp)) {
             return super.equals(o);
          } else {
             PB_Bmw.DeleteActivityResp resp = (PB_Bmw.DeleteActivityResp)o;
             if (this.failedIDS != null) {
                // Both lists must hold the same strings in the same order. A null list never equals an
                // empty one.
                if (!this.failedIDS.equals(resp.failedIDS)) {
                   return false;
                }
             } else if (resp.failedIDS != null) {
                return false;
             }

             if (this.baseResp != null) {
                if (!this.baseResp.equals(resp.baseResp)) {
                   return false;
                }
             } else if (resp.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          byte seed = 0;
          // Overflow wraps silently in int arithmetic. With both fields null, the hash is 0.
          int result = seed * 31 + (this.failedIDS != null ? this.failedIDS.hashCode() : 0);
          result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
          return result;
       }
    }

    /**
     * Request message listing several ids in one call, plus a base request. Both fields may be null.
     */
    @RpcKeep
    public static final class DeleteCrowdPackReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> ids;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: the ids list is shared, so edits through either object show in both.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeleteCrowdPackReq)) {
             return super.equals(o);
          } else {
             PB_Bmw.DeleteCrowdPackReq req = (PB_Bmw.DeleteCrowdPackReq)o;
             if (this.ids != null) {
                // Element order and repeats matter. ["a","b"] differs from ["b","a"] and from
                // ["a","a","b"].
                if (!this.ids.equals(req.ids)) {
                   return false;
                }
             } else if (req.ids != null) {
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

       public int hashCode() {
          byte seed = 0;
          // A null ids adds 0, while an empty list adds 1. Null and empty therefore never collide
          // here.
          int result = seed * 31 + (this.ids != null ? this.ids.hashCode() : 0);
          result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
          return result;
       }
    }

    /**
     * Response message returning failedIDS with baseResp. Either field may be null.
     */
    @RpcKeep
    public static final class DeleteCrowdPackResp implements Serializable, Cloneable {
       /**
        * This is fixed at 0. Changing it breaks reading instances serialized under the old value.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> failedIDS;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: the failedIDS list and baseResp are the same objects as the original's.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeleteCrowdPackResp)) {
             return super.equals(o);
          } else {
             PB_Bmw.DeleteCrowdPackResp resp = (PB_Bmw.DeleteCrowdPackResp)o;
             if (this.failedIDS != null) {
                // Comparison follows List.equals, so order and duplicates count. An empty list is not
                // equal to null.
                if (!this.failedIDS.equals(resp.failedIDS)) {
                   return false;
                }
             } else if (resp.failedIDS != null) {
                return false;
             }

             if (this.baseResp != null) {
                if (!this.baseResp.equals(resp.baseResp)) {
                   return false;
                }
             } else if (resp.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          byte seed = 0;
          // Hash arithmetic wraps on int overflow. A null list contributes 0, an empty list 1.
          int result = seed * 31 + (this.failedIDS != null ? this.failedIDS.hashCode() : 0);
          result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
          return result;
       }
    }

    /**
     * Request message naming one item by id, plus a base request. Both fields are public and may be
     * null.
     */
    @RpcKeep
    public static final class DeleteExpressionStrategyReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String id;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: id and baseReq references are shared with the original.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeleteExpressionStrategyReq)) {
             // Always false here, since the identity case returned first. This includes null.
             return super.equals(o);
          } else {
             PB_Bmw.DeleteExpressionStrategyReq req = (PB_Bmw.DeleteExpressionStrategyReq)o;
             if (this.id != null) {
                if (!this.id.equals(req.id)) {
                   return false;
                }
             } else if (req.id != null) {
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

       public int hashCode() {
          byte seed = 0;
          // The seed is 0. With id "a" (hash 97) and a null baseReq, the result is 97 * 31 = 3007.
          int result = seed * 31 + (this.id != null ? this.id.hashCode() : 0);
          result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
          return result;
       }
    }

    /**
     * Response message holding only baseResp, which may be null.
     */
    @RpcKeep
    public static final class DeleteExpressionStrategyResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: baseResp is shared, not duplicated.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeleteExpressionStrategyResp)) {
             // Object.equals only reaches false here, because identity was already checked.
             return super.equals(o);
          } else {
             PB_Bmw.DeleteExpressionStrategyResp resp = (PB_Bmw.DeleteExpressionStrategyResp)o;
             if (this.baseResp != null) {
                if (!this.baseResp.equals(resp.baseResp)) {
                   return false;
                }
             } else if (resp.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          byte seed = 0;
          // This is baseResp's hash, or 0 when it is null.
          int result = seed * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
          return result;
       }
    }

    /**
     * Request message naming one item by id, plus a base request. Either field may be null.
     */
    @RpcKeep
    public static final class DeletePropertyReq implements Serializable, Cloneable {
       /**
        * This is fixed at 0. Changing it breaks reading instances serialized under the old value.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String id;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: the clone shares id and baseReq.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeletePropertyReq)) {
             // Returns false for null and for other types, as identity already returned.
             return super.equals(o);
          } else {
             PB_Bmw.DeletePropertyReq req = (PB_Bmw.DeletePropertyReq)o;
             if (this.id != null) {
                if (!this.id.equals(req.id)) {
                   return false;
                }
             } else if (req.id != null) {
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

       public int hashCode() {
          byte seed = 0;
          // Null fields count as 0, so an all-null request hashes to 0.
          int result = seed * 31 + (this.id != null ? this.id.hashCode() : 0);
          result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
          return result;
       }
    }

    /**
     * Response message with only baseResp, which may be null.
     */
    @RpcKeep
    public static final class DeletePropertyResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: the same baseResp is shared.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeletePropertyResp)) {
             // Always false here, including for null, since identity was checked first.
             return super.equals(o);
          } else {
             PB_Bmw.DeletePropertyResp resp = (PB_Bmw.DeletePropertyResp)o;
             if (this.baseResp != null) {
                if (!this.baseResp.equals(resp.baseResp)) {
                   return false;
                }
             } else if (resp.baseResp != null) {
                return false;
             }

             return true;
          }
       }

       public int hashCode() {
          byte seed = 0;
          // Matches equals, which compares only baseResp.
          int result = seed * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
          return result;
       }
    }

    /**
     * Request message listing several ids in one call, plus a base request. Both fields may be null.
     */
    @RpcKeep
    public static final class DeleteResourceMaterialReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> ids;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          // Shallow copy: the ids list is shared, so mutating it through the clone alters the
          // original.
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.DeleteResourceMaterialReq)) {
             return super.equals(o);
          } else {
             PB_Bmw.DeleteResourceMaterialReq req = (PB_Bmw.DeleteResourceMaterialReq)o;
             if (this.ids != null) {
                // Order and duplicates count. An empty list does not equal a null one.
                if (!this.ids.equals(req.ids)) {
                   return false;
                }
             } else if (req.ids != null) {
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

       public int hashCode() {
          byte seed = 0;
          // A null list adds 0, an empty list 1. With ids empty and baseReq null, the hash is 1 * 31 =
          // 31.
          int result = seed * 31 + (this.ids != null ? this.ids.hashCode() : 0);
          result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
          return result;
       }
    }

    /**
     * Fields are public and mutable, and equals and hashCode read them on every call, so do not change
     * an instance while it is a hash key.
     */
    @RpcKeep
    public static final class DeleteResourceMaterialResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> failedIDS;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: the clone shares the failedIDS list and baseResp with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteResourceMaterialResp)) {
             // Any other type falls back to identity, which the first check already ruled out, so this
             // returns false.
             return super.equals(other);
          } else {
             PB_Bmw.DeleteResourceMaterialResp resp = (PB_Bmw.DeleteResourceMaterialResp)other;
             List failedIDS = this.failedIDS;
             boolean same;
             if(failedIDS != null) {
                same = failedIDS.equals(resp.failedIDS);
             } else if(resp.failedIDS == null) {
                same = true;
             } else {
                same = false;
             }

             if(!same) {
                return false;
             } else {
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = resp.baseResp;
                if(baseResp != null) {
                   same = baseResp.equals(otherBaseResp);
                } else if(otherBaseResp == null) {
                   same = true;
                } else {
                   same = false;
                }

                return same;
             }
          }
       }

       public int hashCode() {
          List failedIDS = this.failedIDS;
          int baseHash = 0;
          int hash;
          if(failedIDS != null) {
             hash = failedIDS.hashCode();
          } else {
             hash = 0;
          }

          // Gives h(failedIDS) * 31 + h(baseResp). An empty list with a null baseResp hashes to 31,
          // but a null list hashes to 0.
          hash = (hash + 0) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          if(baseResp != null) {
             baseHash = baseResp.hashCode();
          }

          return hash + baseHash;
       }
    }

    /**
     * Fields are public and mutable, and equals and hashCode read them live, so an instance changed
     * while used as a hash key can no longer be found.
     */
    @RpcKeep
    public static final class DeleteResourceMetaReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String id;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy: the clone shares baseReq with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteResourceMetaReq)) {
             // Other types fall back to identity, already ruled out above, so this returns false.
             return super.equals(other);
          } else {
             PB_Bmw.DeleteResourceMetaReq req = (PB_Bmw.DeleteResourceMetaReq)other;
             String id = this.id;
             boolean same;
             if(id != null) {
                same = id.equals(req.id);
             } else if(req.id == null) {
                same = true;
             } else {
                same = false;
             }

             if(!same) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if(baseReq != null) {
                   same = baseReq.equals(otherBaseReq);
                } else if(otherBaseReq == null) {
                   same = true;
                } else {
                   same = false;
                }

                return same;
             }
          }
       }

       public int hashCode() {
          String id = this.id;
          int baseHash = 0;
          int hash;
          if(id != null) {
             hash = id.hashCode();
          } else {
             hash = 0;
          }

          // Result is h(id) * 31 + h(baseReq), with a null field counting as 0.
          hash = (hash + 0) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if(baseReq != null) {
             baseHash = baseReq.hashCode();
          }

          return hash + baseHash;
       }
    }

    /**
     * baseResp is the only field, so two instances are equal exactly when their baseResp values are,
     * including both being null.
     */
    @RpcKeep
    public static final class DeleteResourceMetaResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: the clone shares baseResp with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteResourceMetaResp)) {
             return super.equals(other);
          } else {
             PB_Bmw.DeleteResourceMetaResp resp = (PB_Bmw.DeleteResourceMetaResp)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             boolean same;
             if(baseResp != null) {
                same = baseResp.equals(otherBaseResp);
             } else if(otherBaseResp == null) {
                same = true;
             } else {
                same = false;
             }

             return same;
          }
       }

       public int hashCode() {
          PB_Base.BaseResp baseResp = this.baseResp;
          int hash;
          if(baseResp != null) {
             hash = baseResp.hashCode();
          } else {
             hash = 0;
          }

          // With one field the hash is just h(baseResp), or 0 when it is null, which matches equals.
          return 0 + hash;
       }
    }

    /**
     * Fields are public and mutable, so do not change an instance while it is a hash key.
     */
    @RpcKeep
    public static final class DeleteResourceMetaTemplateReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> ids;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy: the clone and the original share one ids list, so adding to either changes
        * both.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteResourceMetaTemplateReq)) {
             return super.equals(other);
          } else {
             PB_Bmw.DeleteResourceMetaTemplateReq req = (PB_Bmw.DeleteResourceMetaTemplateReq)other;
             List ids = this.ids;
             boolean same;
             // List equality depends on order, so the same ids in another order make two requests
             // unequal.
             if(ids != null) {
                same = ids.equals(req.ids);
             } else if(req.ids == null) {
                same = true;
             } else {
                same = false;
             }

             if(!same) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if(baseReq != null) {
                   same = baseReq.equals(otherBaseReq);
                } else if(otherBaseReq == null) {
                   same = true;
                } else {
                   same = false;
                }

                return same;
             }
          }
       }

       public int hashCode() {
          List ids = this.ids;
          int baseHash = 0;
          int hash;
          if(ids != null) {
             hash = ids.hashCode();
          } else {
             hash = 0;
          }

          // Gives h(ids) * 31 + h(baseReq). An empty list counts as 1 and hashes to 31, while a null
          // list hashes to 0.
          hash = (hash + 0) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if(baseReq != null) {
             baseHash = baseReq.hashCode();
          }

          return hash + baseHash;
       }
    }

    /**
     * Equality and hash depend only on baseResp, and two nulls compare equal.
     */
    @RpcKeep
    public static final class DeleteResourceMetaTemplateResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: baseResp is shared between the clone and the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteResourceMetaTemplateResp)) {
             return super.equals(other);
          } else {
             PB_Bmw.DeleteResourceMetaTemplateResp resp = (PB_Bmw.DeleteResourceMetaTemplateResp)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             boolean same;
             if(baseResp != null) {
                same = baseResp.equals(otherBaseResp);
             } else if(otherBaseResp == null) {
                same = true;
             } else {
                same = false;
             }

             return same;
          }
       }

       public int hashCode() {
          PB_Base.BaseResp baseResp = this.baseResp;
          int hash;
          if(baseResp != null) {
             hash = baseResp.hashCode();
          } else {
             hash = 0;
          }

          // The hash is h(baseResp), or 0 when it is null, so equal instances hash alike.
          return 0 + hash;
       }
    }

    /**
     * Fields are public and mutable, and equals and hashCode read them live, so do not change an
     * instance while it is a hash key.
     */
    @RpcKeep
    public static final class DeleteReviewersReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_Bmw.ReviewerInfo> reviewers;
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
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy: the reviewers list, metaKey and baseReq are shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteReviewersReq)) {
             return super.equals(other);
          } else {
             PB_Bmw.DeleteReviewersReq req = (PB_Bmw.DeleteReviewersReq)other;
             List reviewers = this.reviewers;
             boolean same;
             if(reviewers != null) {
                // Reviewer lists match only when they hold equal elements in the same order.
                same = reviewers.equals(req.reviewers);
             } else if(req.reviewers == null) {
                same = true;
             } else {
                same = false;
             }

             if(!same) {
                return false;
             } else if(this.appId != req.appId) {
                return false;
             } else if(this.ticketType != req.ticketType) {
                return false;
             } else {
                String metaKey = this.metaKey;
                if(metaKey != null) {
                   same = metaKey.equals(req.metaKey);
                } else if(req.metaKey == null) {
                   same = true;
                } else {
                   same = false;
                }

                if(!same) {
                   return false;
                } else {
                   PB_Base.BaseReq baseReq = this.baseReq;
                   PB_Base.BaseReq otherBaseReq = req.baseReq;
                   if(baseReq != null) {
                      same = baseReq.equals(otherBaseReq);
                   } else if(otherBaseReq == null) {
                      same = true;
                   } else {
                      same = false;
                   }

                   return same;
                }
             }
          }
       }

       public int hashCode() {
          List reviewers = this.reviewers;
          int baseHash = 0;
          int hash;
          if(reviewers != null) {
             hash = reviewers.hashCode();
          } else {
             hash = 0;
          }

          // Folds the fields in declaration order with multiplier 31. With appId 1 and every other
          // field null or 0, the result is 1 * 31^3 = 29791. Overflow wraps silently.
          hash = (((hash + 0) * 31 + this.appId) * 31 + this.ticketType) * 31;
          String metaKey = this.metaKey;
          int metaKeyHash;
          if(metaKey != null) {
             metaKeyHash = metaKey.hashCode();
          } else {
             metaKeyHash = 0;
          }

          hash = (hash + metaKeyHash) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if(baseReq != null) {
             baseHash = baseReq.hashCode();
          }

          return hash + baseHash;
       }
    }

    /**
     * Only baseResp takes part in equals and hashCode, and a null on both sides counts as equal.
     */
    @RpcKeep
    public static final class DeleteReviewersResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: the clone points to the same baseResp.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteReviewersResp)) {
             return super.equals(other);
          } else {
             PB_Bmw.DeleteReviewersResp resp = (PB_Bmw.DeleteReviewersResp)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             boolean same;
             if(baseResp != null) {
                same = baseResp.equals(otherBaseResp);
             } else if(otherBaseResp == null) {
                same = true;
             } else {
                same = false;
             }

             return same;
          }
       }

       public int hashCode() {
          PB_Base.BaseResp baseResp = this.baseResp;
          int hash;
          if(baseResp != null) {
             hash = baseResp.hashCode();
          } else {
             hash = 0;
          }

          // The hash is h(baseResp), or 0 for null, consistent with equals.
          return 0 + hash;
       }
    }

    /**
     * Fields are public and mutable, so an instance changed while used as a hash key can no longer be
     * found.
     */
    @RpcKeep
    public static final class DeleteRewardCardReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> ids;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy: the ids list is shared, so changes made through the clone show in the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteRewardCardReq)) {
             return super.equals(other);
          } else {
             PB_Bmw.DeleteRewardCardReq req = (PB_Bmw.DeleteRewardCardReq)other;
             List ids = this.ids;
             boolean same;
             if(ids != null) {
                // Compares the lists in order, and a null list equals only another null list.
                same = ids.equals(req.ids);
             } else if(req.ids == null) {
                same = true;
             } else {
                same = false;
             }

             if(!same) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if(baseReq != null) {
                   same = baseReq.equals(otherBaseReq);
                } else if(otherBaseReq == null) {
                   same = true;
                } else {
                   same = false;
                }

                return same;
             }
          }
       }

       public int hashCode() {
          List ids = this.ids;
          int baseHash = 0;
          int hash;
          if(ids != null) {
             hash = ids.hashCode();
          } else {
             hash = 0;
          }

          // Gives h(ids) * 31 + h(baseReq). An empty list with a null baseReq hashes to 31.
          hash = (hash + 0) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if(baseReq != null) {
             baseHash = baseReq.hashCode();
          }

          return hash + baseHash;
       }
    }

    /**
     * baseResp is the only field, so instances compare equal when their baseResp values do, nulls
     * included.
     */
    @RpcKeep
    public static final class DeleteRewardCardResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: baseResp is shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteRewardCardResp)) {
             return super.equals(other);
          } else {
             PB_Bmw.DeleteRewardCardResp resp = (PB_Bmw.DeleteRewardCardResp)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             boolean same;
             if(baseResp != null) {
                same = baseResp.equals(otherBaseResp);
             } else if(otherBaseResp == null) {
                same = true;
             } else {
                same = false;
             }

             return same;
          }
       }

       public int hashCode() {
          PB_Base.BaseResp baseResp = this.baseResp;
          int hash;
          if(baseResp != null) {
             hash = baseResp.hashCode();
          } else {
             hash = 0;
          }

          // The hash is h(baseResp), or 0 when it is null, which matches equals.
          return 0 + hash;
       }
    }

    /**
     * Fields are public and mutable, and equals and hashCode read them live, so do not change an
     * instance while it is a hash key.
     */
    @RpcKeep
    public static final class DeleteRewardEntityReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String id;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy: the clone shares baseReq with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteRewardEntityReq)) {
             // Other types fall back to identity, already ruled out above, so this returns false.
             return super.equals(other);
          } else {
             PB_Bmw.DeleteRewardEntityReq req = (PB_Bmw.DeleteRewardEntityReq)other;
             String id = this.id;
             boolean same;
             if(id != null) {
                same = id.equals(req.id);
             } else if(req.id == null) {
                same = true;
             } else {
                same = false;
             }

             if(!same) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if(baseReq != null) {
                   same = baseReq.equals(otherBaseReq);
                } else if(otherBaseReq == null) {
                   same = true;
                } else {
                   same = false;
                }

                return same;
             }
          }
       }

       public int hashCode() {
          String id = this.id;
          int baseHash = 0;
          int hash;
          if(id != null) {
             hash = id.hashCode();
          } else {
             hash = 0;
          }

          // Result is h(id) * 31 + h(baseReq), with a null field counting as 0.
          hash = (hash + 0) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if(baseReq != null) {
             baseHash = baseReq.hashCode();
          }

          return hash + baseHash;
       }
    }

    /**
     * Equality and hash rest only on baseResp, and two nulls count as equal.
     */
    @RpcKeep
    public static final class DeleteRewardEntityResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: baseResp is shared between the clone and the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteRewardEntityResp)) {
             return super.equals(other);
          } else {
             PB_Bmw.DeleteRewardEntityResp resp = (PB_Bmw.DeleteRewardEntityResp)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             boolean same;
             if(baseResp != null) {
                same = baseResp.equals(otherBaseResp);
             } else if(otherBaseResp == null) {
                same = true;
             } else {
                same = false;
             }

             return same;
          }
       }

       public int hashCode() {
          PB_Base.BaseResp baseResp = this.baseResp;
          int hash;
          if(baseResp != null) {
             hash = baseResp.hashCode();
          } else {
             hash = 0;
          }

          // The hash is h(baseResp), or 0 when it is null, so equal instances hash alike.
          return 0 + hash;
       }
    }

    /**
     * Fields are public and mutable, and equals and hashCode read them live, so an instance changed
     * while it is a hash key cannot be found again.
     */
    @RpcKeep
    public static final class DeleteRewardMetaReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String metaId;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       /**
        * Shallow copy: the clone shares baseReq with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteRewardMetaReq)) {
             // Other types fall back to identity, already ruled out above, so this returns false.
             return super.equals(other);
          } else {
             PB_Bmw.DeleteRewardMetaReq req = (PB_Bmw.DeleteRewardMetaReq)other;
             String metaId = this.metaId;
             boolean same;
             if(metaId != null) {
                same = metaId.equals(req.metaId);
             } else if(req.metaId == null) {
                same = true;
             } else {
                same = false;
             }

             if(!same) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if(baseReq != null) {
                   same = baseReq.equals(otherBaseReq);
                } else if(otherBaseReq == null) {
                   same = true;
                } else {
                   same = false;
                }

                return same;
             }
          }
       }

       public int hashCode() {
          String metaId = this.metaId;
          int baseHash = 0;
          int hash;
          if(metaId != null) {
             hash = metaId.hashCode();
          } else {
             hash = 0;
          }

          // Result is h(metaId) * 31 + h(baseReq), with a null field counting as 0.
          hash = (hash + 0) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if(baseReq != null) {
             baseHash = baseReq.hashCode();
          }

          return hash + baseHash;
       }
    }

    /**
     * Only baseResp takes part in equals and hashCode, and two nulls compare equal.
     */
    @RpcKeep
    public static final class DeleteRewardMetaResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: the clone points to the same baseResp.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object other) {
          if(other == this) {
             return true;
          } else if(!(other instanceof PB_Bmw.DeleteRewardMetaResp)) {
             return super.equals(other);
          } else {
             PB_Bmw.DeleteRewardMetaResp resp = (PB_Bmw.DeleteRewardMetaResp)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             boolean same;
             if(baseResp != null) {
                same = baseResp.equals(otherBaseResp);
             } else if(otherBaseResp == null) {
                same = true;
             } else {
                same = false;
             }

             return same;
          }
       }

       public int hashCode() {
          PB_Base.BaseResp baseResp = this.baseResp;
          int hash;
          if(baseResp != null) {
             hash = baseResp.hashCode();
          } else {
             hash = 0;
          }

          // The hash is h(baseResp), or 0 for null, consistent with equals.
          return 0 + hash;
       }
    }

    /**
     * Request for deleting share-id templates: the ids go in field 1 and the common BaseReq in field
     * 255. Every field is public and may be null.
     */
    @RpcKeep
    public static final class DeleteShareIdTemplateReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> templateIds;

       /**
        * The clone is shallow, so it shares the same templateIds list and baseReq. It never throws,
        * because the class implements Cloneable.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.DeleteShareIdTemplateReq)) {
             // Object.equals is identity, which the first check has already ruled out, so null and
             // other types give false.
             return super.equals(other);
          } else {
             PB_Bmw.DeleteShareIdTemplateReq req = (PB_Bmw.DeleteShareIdTemplateReq)other;
             List templateIds = this.templateIds;
             // Lists compare element by element in order, so reordered or duplicated ids make the
             // requests unequal. Null equals only null, not an empty list.
             if (templateIds != null) {
                if (!templateIds.equals(req.templateIds)) {
                   return false;
                }
             } else if (req.templateIds != null) {
                return false;
             }

             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          List templateIds = this.templateIds;
          int hash;
          if (templateIds != null) {
             hash = templateIds.hashCode();
          } else {
             hash = 0;
          }

          // Example: an empty list (hash 1) with a null baseReq gives 31, and both fields null give 0.
          int result = (hash + 0) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return result + baseReqHash;
       }
    }

    /**
     * Response that holds only the common BaseResp, under field id 255.
     */
    @RpcKeep
    public static final class DeleteShareIdTemplateResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       /**
        * The clone is shallow and shares the same baseResp object.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.DeleteShareIdTemplateResp)) {
             // Object.equals is identity, already ruled out above, so this gives false for null and
             // other types.
             return super.equals(other);
          } else {
             PB_Bmw.DeleteShareIdTemplateResp resp = (PB_Bmw.DeleteShareIdTemplateResp)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }
             } else if (otherBaseResp != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          // This term is always 0, so the hash is just baseResp's hash, or 0 when it is null.
          int result = 0 * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          } else {
             baseRespHash = 0;
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request for deleting one time-travel config by its string id, with BaseReq in field 255.
     */
    @RpcKeep
    public static final class DeleteTimeTravelConfigReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 1
       )
       public String id;

       /**
        * The clone is shallow and shares the same baseReq.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.DeleteTimeTravelConfigReq)) {
             // Falls to identity, already excluded, so any non-matching type or null gives false.
             return super.equals(other);
          } else {
             PB_Bmw.DeleteTimeTravelConfigReq req = (PB_Bmw.DeleteTimeTravelConfigReq)other;
             String id = this.id;
             // Ids compare as exact strings, so case or whitespace differences make the requests
             // unequal. A null id equals only a null id.
             if (id != null) {
                if (!id.equals(req.id)) {
                   return false;
                }
             } else if (req.id != null) {
                return false;
             }

             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          String id = this.id;
          int hash;
          if (id != null) {
             hash = id.hashCode();
          } else {
             hash = 0;
          }

          // Example: id "a" (hash 97) with a null baseReq gives 97 * 31 = 3007.
          int result = (hash + 0) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return result + baseReqHash;
       }
    }

    /**
     * Response that carries only BaseResp, under field id 255.
     */
    @RpcKeep
    public static final class DeleteTimeTravelConfigResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       /**
        * The clone is shallow, so the clone and the original share one baseResp.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.DeleteTimeTravelConfigResp)) {
             // Identity was ruled out above, so this returns false for null and foreign types.
             return super.equals(other);
          } else {
             PB_Bmw.DeleteTimeTravelConfigResp resp = (PB_Bmw.DeleteTimeTravelConfigResp)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }
             } else if (otherBaseResp != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          // This is always 0, so the hash equals baseResp's hash, or 0 when baseResp is null.
          int result = 0 * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          } else {
             baseRespHash = 0;
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request for template details: the search options go in field 1 and BaseReq in field 255.
     */
    @RpcKeep
    public static final class DetailShareIdTemplateReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 1
       )
       public Model_Bmw.ShareIdTemplateDetailSearchOption searchOpt;

       /**
        * The clone is shallow and shares the same searchOpt and baseReq objects.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.DetailShareIdTemplateReq)) {
             // Identity was already tested, so null and other types give false here.
             return super.equals(other);
          } else {
             PB_Bmw.DetailShareIdTemplateReq req = (PB_Bmw.DetailShareIdTemplateReq)other;
             Model_Bmw.ShareIdTemplateDetailSearchOption searchOpt = this.searchOpt;
             // Equality is delegated to the option object's own equals. A null searchOpt equals only
             // null.
             if (searchOpt != null) {
                if (!searchOpt.equals(req.searchOpt)) {
                   return false;
                }
             } else if (req.searchOpt != null) {
                return false;
             }

             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          Model_Bmw.ShareIdTemplateDetailSearchOption searchOpt = this.searchOpt;
          int hash;
          if (searchOpt != null) {
             hash = searchOpt.hashCode();
          } else {
             hash = 0;
          }

          // The hash is searchOpt's hash * 31 + baseReq's hash, with 0 for each null field. It must
          // use the same fields as equals.
          int result = (hash + 0) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return result + baseReqHash;
       }
    }

    /**
     * Response with a detail list in field 1, search info in field 2 and BaseResp in field 255.
     */
    @RpcKeep
    public static final class DetailShareIdTemplateResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_Bmw.ShareIdTemplateDetailInfo> detailInfoList;
       @RpcFieldTag(
          id = 2
       )
       public Model_Bmw.SearchInfo searchInfo;

       /**
        * The clone is shallow, so the detail list is shared, and adding to one copy's list shows in
        * the other.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.DetailShareIdTemplateResp)) {
             // Identity was already ruled out, so this gives false for null and other types.
             return super.equals(other);
          } else {
             PB_Bmw.DetailShareIdTemplateResp resp = (PB_Bmw.DetailShareIdTemplateResp)other;
             List detailInfoList = this.detailInfoList;
             // Lists match only with equal elements in the same order. An empty list never equals a
             // null one.
             if (detailInfoList != null) {
                if (!detailInfoList.equals(resp.detailInfoList)) {
                   return false;
                }
             } else if (resp.detailInfoList != null) {
                return false;
             }

             Model_Bmw.SearchInfo searchInfo = this.searchInfo;
             Model_Bmw.SearchInfo otherSearchInfo = resp.searchInfo;
             if (searchInfo != null) {
                if (!searchInfo.equals(otherSearchInfo)) {
                   return false;
                }
             } else if (otherSearchInfo != null) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }
             } else if (otherBaseResp != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          List detailInfoList = this.detailInfoList;
          int hash;
          if (detailInfoList != null) {
             hash = detailInfoList.hashCode();
          } else {
             hash = 0;
          }

          // The three terms fold as ((list * 31) + searchInfo) * 31 + baseResp, with 0 for nulls.
          // Example: an empty list (hash 1) with the other fields null gives 961.
          int result = (hash + 0) * 31;
          Model_Bmw.SearchInfo searchInfo = this.searchInfo;
          int searchInfoHash;
          if (searchInfo != null) {
             searchInfoHash = searchInfo.hashCode();
          } else {
             searchInfoHash = 0;
          }

          // Changing the order of these steps changes every hash value, though equality stays the
          // same.
          hash = (result + searchInfoHash) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          } else {
             baseRespHash = 0;
          }

          return hash + baseRespHash;
       }
    }

    /**
     * Request carrying one HiveQL text in field 1 and BaseReq in field 255.
     */
    @RpcKeep
    public static final class ExplainHSQLReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 1
       )
       public String hiveSql;

       /**
        * The clone is shallow and shares baseReq; the String needs no copy.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.ExplainHSQLReq)) {
             // Identity was already excluded, so null and other types yield false.
             return super.equals(other);
          } else {
             PB_Bmw.ExplainHSQLReq req = (PB_Bmw.ExplainHSQLReq)other;
             String hiveSql = this.hiveSql;
             // The query text compares exactly, so two queries that differ only in spacing or case are
             // unequal.
             if (hiveSql != null) {
                if (!hiveSql.equals(req.hiveSql)) {
                   return false;
                }
             } else if (req.hiveSql != null) {
                return false;
             }

             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          String hiveSql = this.hiveSql;
          int hash;
          if (hiveSql != null) {
             hash = hiveSql.hashCode();
          } else {
             hash = 0;
          }

          // Example: hiveSql "a" (hash 97) and a null baseReq give 3007.
          int result = (hash + 0) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return result + baseReqHash;
       }
    }

    /**
     * Response that holds only BaseResp, under field id 255.
     */
    @RpcKeep
    public static final class ExplainHSQLResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       /**
        * The clone is shallow and shares the same baseResp.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.ExplainHSQLResp)) {
             // Identity is already ruled out, so this returns false for null and foreign types.
             return super.equals(other);
          } else {
             PB_Bmw.ExplainHSQLResp resp = (PB_Bmw.ExplainHSQLResp)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }
             } else if (otherBaseResp != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          // This is always 0, so the result is baseResp's hash, or 0 if it is null.
          int result = 0 * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          } else {
             baseRespHash = 0;
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request with app ids (1), users (2), a secret string (3) and BaseReq (255). Fields are declared
     * in a different order from their ids.
     */
    @RpcKeep
    public static final class FlushKaniCacheReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> appIds;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 3
       )
       public String secret;
       @RpcFieldTag(
          id = 2,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<String> users;

       /**
        * The clone is shallow, so both lists and baseReq are shared with the original.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.FlushKaniCacheReq)) {
             // Identity was excluded above, so null and other types give false.
             return super.equals(other);
          } else {
             PB_Bmw.FlushKaniCacheReq req = (PB_Bmw.FlushKaniCacheReq)other;
             List list = this.appIds;
             // The same local is reused for users below. Each list must match element by element in
             // order, and null matches only null.
             if (list != null) {
                if (!list.equals(req.appIds)) {
                   return false;
                }
             } else if (req.appIds != null) {
                return false;
             }

             list = this.users;
             if (list != null) {
                if (!list.equals(req.users)) {
                   return false;
                }
             } else if (req.users != null) {
                return false;
             }

             String secret = this.secret;
             String otherSecret = req.secret;
             // Two requests with the same lists but different secrets are unequal.
             if (secret != null) {
                if (!secret.equals(otherSecret)) {
                   return false;
                }
             } else if (otherSecret != null) {
                return false;
             }

             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          List list = this.appIds;
          int hash;
          if (list != null) {
             hash = list.hashCode();
          } else {
             hash = 0;
          }

          // The hash folds appIds, users, secret and baseReq in that order, each * 31, with 0 for
          // nulls. Int overflow wraps silently. Example: an empty appIds with the rest null gives 31 *
          // 31 * 31 = 29791.
          int result = (hash + 0) * 31;
          list = this.users;
          int usersHash;
          if (list != null) {
             usersHash = list.hashCode();
          } else {
             usersHash = 0;
          }

          // Reordering these steps changes hash values but not equality.
          result = (result + usersHash) * 31;
          String secret = this.secret;
          int secretHash;
          if (secret != null) {
             secretHash = secret.hashCode();
          } else {
             secretHash = 0;
          }

          hash = (result + secretHash) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return hash + baseReqHash;
       }
    }

    /**
     * Response that holds only BaseResp, under field id 255.
     */
    @RpcKeep
    public static final class FlushKaniCacheResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       /**
        * The clone is shallow and shares baseResp.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.FlushKaniCacheResp)) {
             // Identity was already tested, so null and other types yield false.
             return super.equals(other);
          } else {
             PB_Bmw.FlushKaniCacheResp resp = (PB_Bmw.FlushKaniCacheResp)other;
             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }
             } else if (otherBaseResp != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          // This is always 0, so the hash is baseResp's hash, or 0 if it is null.
          int result = 0 * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          } else {
             baseRespHash = 0;
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request carrying a search keyword in field 1 and BaseReq in field 255.
     */
    @RpcKeep
    public static final class FuzzyQueryApplicationReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @NameAlias("BaseReq")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseReq baseReq;
       @RpcFieldTag(
          id = 1
       )
       public String keyword;

       /**
        * The clone is shallow and shares the same baseReq.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.FuzzyQueryApplicationReq)) {
             // Identity is already ruled out, so null and other types give false.
             return super.equals(other);
          } else {
             PB_Bmw.FuzzyQueryApplicationReq req = (PB_Bmw.FuzzyQueryApplicationReq)other;
             String keyword = this.keyword;
             // Keywords compare exactly, including case. A null keyword equals only null.
             if (keyword != null) {
                if (!keyword.equals(req.keyword)) {
                   return false;
                }
             } else if (req.keyword != null) {
                return false;
             }

             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          String keyword = this.keyword;
          int hash;
          if (keyword != null) {
             hash = keyword.hashCode();
          } else {
             hash = 0;
          }

          // Example: keyword "a" (hash 97) and a null baseReq give 97 * 31 = 3007.
          int result = (hash + 0) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return result + baseReqHash;
       }
    }

    /**
     * Response with the matched applications in field 1 and BaseResp in field 255.
     */
    @RpcKeep
    public static final class FuzzyQueryApplicationResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_Bmw.Application> applications;
       @NameAlias("BaseResp")
       @RpcFieldTag(
          id = 255
       )
       public PB_Base.BaseResp baseResp;

       /**
        * The clone is shallow, so the applications list is shared, and changes through either copy
        * show in both.
        */
       @Override
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Bmw.FuzzyQueryApplicationResp)) {
             // Identity was excluded above, so this gives false for null and other types.
             return super.equals(other);
          } else {
             PB_Bmw.FuzzyQueryApplicationResp resp = (PB_Bmw.FuzzyQueryApplicationResp)other;
             List applications = this.applications;
             // Results match only in the same order, with equal elements. An empty list does not equal
             // null.
             if (applications != null) {
                if (!applications.equals(resp.applications)) {
                   return false;
                }
             } else if (resp.applications != null) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = resp.baseResp;
             if (baseResp != null) {
                if (!baseResp.equals(otherBaseResp)) {
                   return false;
                }
             } else if (otherBaseResp != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          List applications = this.applications;
          int hash;
          if (applications != null) {
             hash = applications.hashCode();
          } else {
             hash = 0;
          }

          // Example: an empty list (hash 1) and a null baseResp give 31. Because the fields are
          // public, changing one after the object is put in a hash-based collection changes its hash.
          int result = (hash + 0) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          } else {
             baseRespHash = 0;
          }

          return result + baseRespHash;
       }
    }

    /**
     * Final, so the instanceof check in equals matches only this class and equality stays symmetric.
     */
    @RpcKeep
    public static final class GetActivityCompMetaReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String metaKey;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type falls through to Object.equals, an identity test already failed
            // above, so the result is false.
            if (!(o instanceof PB_Bmw.GetActivityCompMetaReq)) {
                return super.equals(o);
            }
            PB_Bmw.GetActivityCompMetaReq other = (PB_Bmw.GetActivityCompMetaReq) o;
            if (this.metaKey == null) {
                if ((other.metaKey != null)) {
                    return false;
                }
            } else {
                if (((!this.metaKey.equals(other.metaKey)))) {
                    return false;
                }
            }
            if (this.baseReq == null) {
                if ((other.baseReq != null)) {
                    return false;
                }
            } else {
                if (((!this.baseReq.equals(other.baseReq)))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: metaKey "a" (hash 97) and baseReq null give 97*31 + 0 = 3007.
            result = result * 31 + ((this.metaKey == null) ? 0 : this.metaKey.hashCode());
            result = result * 31 + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    @RpcKeep
    public static final class GetActivityCompMetaResp implements Serializable, Cloneable {
        /**
         * Changing this breaks deserialization of instances written with the old value.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ActivityCompMeta meta;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type ends in Object.equals, an identity test that already failed, so the
            // result is false.
            if (!(o instanceof PB_Bmw.GetActivityCompMetaResp)) {
                return super.equals(o);
            }
            PB_Bmw.GetActivityCompMetaResp other = (PB_Bmw.GetActivityCompMetaResp) o;
            if (this.meta == null) {
                if ((other.meta != null)) {
                    return false;
                }
            } else {
                if (((!this.meta.equals(other.meta)))) {
                    return false;
                }
            }
            if (this.baseResp == null) {
                if ((other.baseResp != null)) {
                    return false;
                }
            } else {
                if (((!this.baseResp.equals(other.baseResp)))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Object.clone copies shallowly, so the clone shares the same meta and baseResp objects.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null field adds 0, so a response with both fields null hashes to 0.
            result = result * 31 + ((this.meta == null) ? 0 : this.meta.hashCode());
            result = result * 31 + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    @RpcKeep
    public static final class GetActivityConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * A primitive, so it defaults to 0, and equals and hashCode use it by value.
         */
        @RpcFieldTag(id = 1)
        public int appId;

        @RpcFieldTag(id = 2)
        public String activityId;

        @RpcFieldTag(id = 3)
        public String userId;

        @RpcFieldTag(id = 4)
        public String odinId;

        @RpcFieldTag(id = 5)
        public String deviceId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type: Object.equals is identity, which already failed, so the result is
            // false.
            if (!(o instanceof PB_Bmw.GetActivityConfigReq)) {
                return super.equals(o);
            }
            PB_Bmw.GetActivityConfigReq other = (PB_Bmw.GetActivityConfigReq) o;
            if (this.appId != other.appId) {
                return false;
            }
            if (this.activityId == null) {
                if ((other.activityId != null)) {
                    return false;
                }
            } else {
                if (((!this.activityId.equals(other.activityId)))) {
                    return false;
                }
            }
            if (this.userId == null) {
                if ((other.userId != null)) {
                    return false;
                }
            } else {
                if (((!this.userId.equals(other.userId)))) {
                    return false;
                }
            }
            if (this.odinId == null) {
                if ((other.odinId != null)) {
                    return false;
                }
            } else {
                if (((!this.odinId.equals(other.odinId)))) {
                    return false;
                }
            }
            if (this.deviceId == null) {
                if ((other.deviceId != null)) {
                    return false;
                }
            } else {
                if (((!this.deviceId.equals(other.deviceId)))) {
                    return false;
                }
            }
            if (this.baseReq == null) {
                if ((other.baseReq != null)) {
                    return false;
                }
            } else {
                if (((!this.baseReq.equals(other.baseReq)))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Shallow copy. The clone shares baseReq, and the strings are immutable.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Must use the same fields as equals. A field added to one but not the other breaks hash-based
         * lookups.
         */
        @Override
        public int hashCode() {
            int result = 0;
            // The int is added directly. Example: appId 7 with every other field null gives 7*31^5 =
            // 200404057. Larger values wrap on int overflow.
            result = result * 31 + this.appId;
            result = result * 31 + ((this.activityId == null) ? 0 : this.activityId.hashCode());
            result = result * 31 + ((this.userId == null) ? 0 : this.userId.hashCode());
            result = result * 31 + ((this.odinId == null) ? 0 : this.odinId.hashCode());
            result = result * 31 + ((this.deviceId == null) ? 0 : this.deviceId.hashCode());
            result = result * 31 + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Public mutable fields feed hashCode, so changing one after using the object as a hash key loses
     * it.
     */
    @RpcKeep
    public static final class GetActivityConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ActivityBasic activity;

        /**
         * Compared by Map.equals, so maps with the same entries are equal regardless of implementation
         * or order.
         */
        @RpcFieldTag(id = 2)
        public Map<String, String> compConfigs;

        @RpcFieldTag(id = 3)
        public String flowConfig;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type: Object.equals is identity, already failed above, so the result is
            // false.
            if (!(o instanceof PB_Bmw.GetActivityConfigResp)) {
                return super.equals(o);
            }
            PB_Bmw.GetActivityConfigResp other = (PB_Bmw.GetActivityConfigResp) o;
            if (this.activity == null) {
                if ((other.activity != null)) {
                    return false;
                }
            } else {
                if (((!this.activity.equals(other.activity)))) {
                    return false;
                }
            }
            if (this.compConfigs == null) {
                if ((other.compConfigs != null)) {
                    return false;
                }
            } else {
                if (((!this.compConfigs.equals(other.compConfigs)))) {
                    return false;
                }
            }
            if (this.flowConfig == null) {
                if ((other.flowConfig != null)) {
                    return false;
                }
            } else {
                if (((!this.flowConfig.equals(other.flowConfig)))) {
                    return false;
                }
            }
            if (this.baseResp == null) {
                if ((other.baseResp != null)) {
                    return false;
                }
            } else {
                if (((!this.baseResp.equals(other.baseResp)))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Shallow copy. The clone shares activity, the compConfigs map and baseResp, so a change to
         * the map shows in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + ((this.activity == null) ? 0 : this.activity.hashCode());
            // Map.hashCode sums the entry hashes, so entry order has no effect here.
            result = result * 31 + ((this.compConfigs == null) ? 0 : this.compConfigs.hashCode());
            result = result * 31 + ((this.flowConfig == null) ? 0 : this.flowConfig.hashCode());
            result = result * 31 + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    @RpcKeep
    public static final class GetActivityDetailReq implements Serializable, Cloneable {
        /**
         * Changing this makes instances serialized earlier fail to deserialize.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String id;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type: Object.equals is identity, already failed, so the result is false.
            if (!(o instanceof PB_Bmw.GetActivityDetailReq)) {
                return super.equals(o);
            }
            PB_Bmw.GetActivityDetailReq other = (PB_Bmw.GetActivityDetailReq) o;
            // A null id equals only a null id. Otherwise String.equals compares the content.
            if (this.id == null) {
                if ((other.id != null)) {
                    return false;
                }
            } else {
                if (((!this.id.equals(other.id)))) {
                    return false;
                }
            }
            if (this.baseReq == null) {
                if ((other.baseReq != null)) {
                    return false;
                }
            } else {
                if (((!this.baseReq.equals(other.baseReq)))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: id "a" (hash 97) and baseReq null give 97*31 = 3007.
            result = result * 31 + ((this.id == null) ? 0 : this.id.hashCode());
            result = result * 31 + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Final, so the instanceof check in equals accepts only this exact class, which keeps equals
     * symmetric.
     */
    @RpcKeep
    public static final class GetActivityDetailResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public Model_Bmw.Activity activity;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type: Object.equals is identity, already ruled out, so the result is
            // false.
            if (!(o instanceof PB_Bmw.GetActivityDetailResp)) {
                return super.equals(o);
            }
            PB_Bmw.GetActivityDetailResp other = (PB_Bmw.GetActivityDetailResp) o;
            if (this.activity == null) {
                if ((other.activity != null)) {
                    return false;
                }
            } else {
                if (((!this.activity.equals(other.activity)))) {
                    return false;
                }
            }
            if (this.baseResp == null) {
                if ((other.baseResp != null)) {
                    return false;
                }
            } else {
                if (((!this.baseResp.equals(other.baseResp)))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Shallow copy via Object.clone. The clone shares activity and baseResp.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Field order matters. Swapping these two lines changes every hash value.
            result = result * 31 + ((this.activity == null) ? 0 : this.activity.hashCode());
            result = result * 31 + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    @RpcKeep
    public static final class GetActivityFlowMetaReq implements Serializable, Cloneable {
        /**
         * Changing this makes instances serialized with the old value fail to deserialize.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String id;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type: Object.equals is identity, already failed, so the result is false.
            if (!(o instanceof PB_Bmw.GetActivityFlowMetaReq)) {
                return super.equals(o);
            }
            PB_Bmw.GetActivityFlowMetaReq other = (PB_Bmw.GetActivityFlowMetaReq) o;
            if (this.id == null) {
                if ((other.id != null)) {
                    return false;
                }
            } else {
                if (((!this.id.equals(other.id)))) {
                    return false;
                }
            }
            if (this.baseReq == null) {
                if ((other.baseReq != null)) {
                    return false;
                }
            } else {
                if (((!this.baseReq.equals(other.baseReq)))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            // Starts at 0 and a null field adds 0, so an instance with both fields null hashes to 0.
            int result = 0;
            result = result * 31 + ((this.id == null) ? 0 : this.id.hashCode());
            result = result * 31 + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Public mutable fields drive hashCode, so mutating an instance stored as a hash key loses it.
     */
    @RpcKeep
    public static final class GetActivityFlowMetaResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ActivityFlowMeta flowMeta;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type: Object.equals is identity, already failed, so the result is false.
            if (!(o instanceof PB_Bmw.GetActivityFlowMetaResp)) {
                return super.equals(o);
            }
            PB_Bmw.GetActivityFlowMetaResp other = (PB_Bmw.GetActivityFlowMetaResp) o;
            // A null flowMeta equals only null. Otherwise the comparison goes to flowMeta.equals.
            if (this.flowMeta == null) {
                if ((other.flowMeta != null)) {
                    return false;
                }
            } else {
                if (((!this.flowMeta.equals(other.flowMeta)))) {
                    return false;
                }
            }
            if (this.baseResp == null) {
                if ((other.baseResp != null)) {
                    return false;
                }
            } else {
                if (((!this.baseResp.equals(other.baseResp)))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Shallow copy. The clone shares flowMeta and baseResp with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + ((this.flowMeta == null) ? 0 : this.flowMeta.hashCode());
            result = result * 31 + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Final, so the instanceof test in equals matches only this class and equality stays symmetric.
     */
    @RpcKeep
    public static final class GetActivityVersionDetailReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String versionId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type: Object.equals is identity, already failed, so the result is false.
            if (!(o instanceof PB_Bmw.GetActivityVersionDetailReq)) {
                return super.equals(o);
            }
            PB_Bmw.GetActivityVersionDetailReq other = (PB_Bmw.GetActivityVersionDetailReq) o;
            if (this.versionId == null) {
                if ((other.versionId != null)) {
                    return false;
                }
            } else {
                if (((!this.versionId.equals(other.versionId)))) {
                    return false;
                }
            }
            if (this.baseReq == null) {
                if ((other.baseReq != null)) {
                    return false;
                }
            } else {
                if (((!this.baseReq.equals(other.baseReq)))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Shallow copy. The clone shares baseReq.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: versionId "a" (hash 97) and baseReq null give 97*31 + 0 = 3007.
            result = result * 31 + ((this.versionId == null) ? 0 : this.versionId.hashCode());
            result = result * 31 + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    @RpcKeep
    public static final class GetActivityVersionDetailResp implements Serializable, Cloneable {
        /**
         * Changing this makes instances serialized with the old value fail to deserialize.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public Model_Bmw.Activity activity;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type: Object.equals is identity, already failed, so the result is false.
            if (!(o instanceof PB_Bmw.GetActivityVersionDetailResp)) {
                return super.equals(o);
            }
            PB_Bmw.GetActivityVersionDetailResp other = (PB_Bmw.GetActivityVersionDetailResp) o;
            if (this.activity == null) {
                if ((other.activity != null)) {
                    return false;
                }
            } else {
                if (((!this.activity.equals(other.activity)))) {
                    return false;
                }
            }
            if (this.baseResp == null) {
                if ((other.baseResp != null)) {
                    return false;
                }
            } else {
                if (((!this.baseResp.equals(other.baseResp)))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Cannot throw here because the class implements Cloneable. The copy is shallow and shares
         * activity.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Keep in step with equals. Both use exactly activity and baseResp.
            result = result * 31 + ((this.activity == null) ? 0 : this.activity.hashCode());
            result = result * 31 + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Public mutable fields feed hashCode, so changing metaKey after using the object as a hash key
     * loses it.
     */
    @RpcKeep
    public static final class GetBackupMaterialReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String metaKey;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type: Object.equals is identity, already failed, so the result is false.
            if (!(o instanceof PB_Bmw.GetBackupMaterialReq)) {
                return super.equals(o);
            }
            PB_Bmw.GetBackupMaterialReq other = (PB_Bmw.GetBackupMaterialReq) o;
            if (this.metaKey == null) {
                if ((other.metaKey != null)) {
                    return false;
                }
            } else {
                if (((!this.metaKey.equals(other.metaKey)))) {
                    return false;
                }
            }
            if (this.baseReq == null) {
                if ((other.baseReq != null)) {
                    return false;
                }
            } else {
                if (((!this.baseReq.equals(other.baseReq)))) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: metaKey "ab" hashes to 97*31 + 98 = 3105. With baseReq null the result is
            // 3105*31 = 96255.
            result = result * 31 + ((this.metaKey == null) ? 0 : this.metaKey.hashCode());
            result = result * 31 + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Final, so the instanceof test in equals matches only this class and equality stays symmetric.
     */
    @RpcKeep
    public static final class GetBackupMaterialResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String jsonStr;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null or another type: Object.equals is identity, already failed, so the result is false.
            if (!(o instanceof PB_Bmw.GetBackupMaterialResp)) {
                return super.equals(o);
            }
            PB_Bmw.GetBackupMaterialResp other = (PB_Bmw.GetBackupMaterialResp) o;
            // jsonStr is compared as raw text, so the same JSON with different spacing or key order is
            // unequal.
            if (this.jsonStr == null) {
                if ((other.jsonStr != null)) {
                    return false;
                }
            } else {
                if (((!this.jsonStr.equals(other.jsonStr)))) {
                    return false;
                }
            }
            if (this.baseResp == null) {
                if ((other.baseResp != null)) {
                    return false;
                }
            } else {
                if (((!this.baseResp.equals(other.baseResp)))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Shallow copy. The clone shares baseResp.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + ((this.jsonStr == null) ? 0 : this.jsonStr.hashCode());
            result = result * 31 + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * 获取人群包
     */
    @RpcKeep
    public static final class GetCrowdPackReq implements Serializable, Cloneable {
        /**
         * Changing this breaks deserializing instances serialized earlier.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String id;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares id and baseReq with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Object.equals compares identity, already checked above, so other types give false.
            if (!(o instanceof PB_Bmw.GetCrowdPackReq)) return super.equals(o);
            PB_Bmw.GetCrowdPackReq other = (PB_Bmw.GetCrowdPackReq) o;
            if (this.id != null ? !this.id.equals(other.id) : other.id != null) return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Null counts as 0; id "a" with a null baseReq hashes to 97 * 31 = 3007.
            result = result * 31 + (id != null ? id.hashCode() : 0);
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetCrowdPackResp implements Serializable, Cloneable {
        /**
         * Kept at 0L; changing it rejects earlier serialized forms.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.CrowdPack crowdPack;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: crowdPack and baseResp are shared, not duplicated.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PB_Bmw.GetCrowdPackResp)) return super.equals(o);
            PB_Bmw.GetCrowdPackResp other = (PB_Bmw.GetCrowdPackResp) o;
            // Null and non-null never match; both null counts as equal.
            if (this.crowdPack != null ? !this.crowdPack.equals(other.crowdPack) : other.crowdPack != null) return false;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Field order fixes the hash value; reordering changes hashes but not equality.
            result = result * 31 + (crowdPack != null ? crowdPack.hashCode() : 0);
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * 获取数据看板链接
     */
    @RpcKeep
    public static final class GetDataBoardLinkReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Primitives default to 0 when unset, so equals cannot tell 0 from unset.
         */
        @RpcFieldTag(id = 1)
        public int appId;

        @RpcFieldTag(id = 2)
        public long userId;

        @RpcFieldTag(id = 3)
        public int type;

        @RpcFieldTag(id = 4)
        public long startTime;

        @RpcFieldTag(id = 5)
        public long endTime;

        /**
         * Map equality ignores entry order, but a null map differs from an empty one.
         */
        @RpcFieldTag(id = 6)
        public Map<String, String> paramMap;

        @RpcFieldTag(id = 20)
        public String metaKey;

        @RpcFieldTag(id = 21)
        public long materialId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares paramMap and baseReq, so edits to the map show in both.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PB_Bmw.GetDataBoardLinkReq)) return super.equals(o);
            PB_Bmw.GetDataBoardLinkReq other = (PB_Bmw.GetDataBoardLinkReq) o;
            // Cheap primitive checks run first; every field compared here also feeds hashCode.
            if (this.appId != other.appId) return false;
            if (this.userId != other.userId) return false;
            if (this.type != other.type) return false;
            if (this.startTime != other.startTime) return false;
            if (this.endTime != other.endTime) return false;
            if (this.paramMap != null ? !this.paramMap.equals(other.paramMap) : other.paramMap != null) return false;
            if (this.metaKey != null ? !this.metaKey.equals(other.metaKey) : other.metaKey != null) return false;
            if (this.materialId != other.materialId) return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + appId;
            // Folds 64 bits into 32 as Long.hashCode does: 0x100000005 gives high 1 ^ low 5 = 4.
            result = result * 31 + (int)(userId ^ (userId >>> 32));
            result = result * 31 + type;
            result = result * 31 + (int)(startTime ^ (startTime >>> 32));
            result = result * 31 + (int)(endTime ^ (endTime >>> 32));
            result = result * 31 + (paramMap != null ? paramMap.hashCode() : 0);
            result = result * 31 + (metaKey != null ? metaKey.hashCode() : 0);
            result = result * 31 + (int)(materialId ^ (materialId >>> 32));
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetDataBoardLinkResp implements Serializable, Cloneable {
        /**
         * Changing this breaks reading earlier serialized forms.
         */
        private static final long serialVersionUID = 0L;

        /**
         * link may be null; two null links count as equal.
         */
        @RpcFieldTag(id = 1)
        public String link;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy; link is an immutable String, while baseResp is shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Object.equals is identity, already checked, so any other type gives false.
            if (!(o instanceof PB_Bmw.GetDataBoardLinkResp)) return super.equals(o);
            PB_Bmw.GetDataBoardLinkResp other = (PB_Bmw.GetDataBoardLinkResp) o;
            if (this.link != null ? !this.link.equals(other.link) : other.link != null) return false;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (link != null ? link.hashCode() : 0);
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * 获取表情策略
     */
    @RpcKeep
    public static final class GetExpressionStrategyReq implements Serializable, Cloneable {
        /**
         * Changing it rejects instances serialized before the change.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 表情策略id
         */
        @RpcFieldTag(id = 1)
        public String id;

        /**
         * Tag 255 matches baseReq in the other requests here.
         */
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PB_Bmw.GetExpressionStrategyReq)) return super.equals(o);
            PB_Bmw.GetExpressionStrategyReq other = (PB_Bmw.GetExpressionStrategyReq) o;
            // A null id equals only another null id.
            if (this.id != null ? !this.id.equals(other.id) : other.id != null) return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Null contributes 0, so a request with every field null hashes to 0.
            result = result * 31 + (id != null ? id.hashCode() : 0);
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * equals and hashCode use the same fields, so they stay consistent.
     */
    @RpcKeep
    public static final class GetExpressionStrategyResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ExpressionStrategy expressionStrategy;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: expressionStrategy and baseResp are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Other types fall back to Object.equals, which is identity and so false here.
            if (!(o instanceof PB_Bmw.GetExpressionStrategyResp)) return super.equals(o);
            PB_Bmw.GetExpressionStrategyResp other = (PB_Bmw.GetExpressionStrategyResp) o;
            if (this.expressionStrategy != null ? !this.expressionStrategy.equals(other.expressionStrategy) : other.expressionStrategy != null) return false;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // With baseResp null the hash is the strategy hash times 31.
            result = result * 31 + (expressionStrategy != null ? expressionStrategy.hashCode() : 0);
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * 获取产品线多配置
     * 一次获取多个产品线的配置
     */
    @RpcKeep
    public static final class GetGlobalConfigReq implements Serializable, Cloneable {
        /**
         * Changing this breaks reading earlier serialized forms.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 产品线id
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> appIds;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the appIds list, so adding to one adds to both.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PB_Bmw.GetGlobalConfigReq)) return super.equals(o);
            PB_Bmw.GetGlobalConfigReq other = (PB_Bmw.GetGlobalConfigReq) o;
            // List equality is order-sensitive: appIds [1, 2] and [2, 1] differ, and a null list
            // differs from an empty one.
            if (this.appIds != null ? !this.appIds.equals(other.appIds) : other.appIds != null) return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (appIds != null ? appIds.hashCode() : 0);
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetGlobalConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Keyed by product line id; map equality ignores entry order but needs equal configs per key.
         */
        @RpcFieldTag(id = 1)
        public Map<Integer/* 产品线id */, Model_Bmw.GlobalConfig/* 产品配置 */> configMap;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: configMap is the same map object in both instances.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PB_Bmw.GetGlobalConfigResp)) return super.equals(o);
            PB_Bmw.GetGlobalConfigResp other = (PB_Bmw.GetGlobalConfigResp) o;
            if (this.configMap != null ? !this.configMap.equals(other.configMap) : other.configMap != null) return false;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Map hash sums entry hashes, so it does not depend on iteration order.
            result = result * 31 + (configMap != null ? configMap.hashCode() : 0);
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * 获取多个素材的版本详情
     */
    @RpcKeep
    public static final class GetMultiResourceMaterialVersionDetailReq implements Serializable, Cloneable {
        /**
         * Changing it rejects instances serialized earlier.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 素材打包版本ids
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> versionIds;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: versionIds is shared, so changes to the list show in both.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PB_Bmw.GetMultiResourceMaterialVersionDetailReq)) return super.equals(o);
            PB_Bmw.GetMultiResourceMaterialVersionDetailReq other = (PB_Bmw.GetMultiResourceMaterialVersionDetailReq) o;
            // Order matters: the same version ids in another order make requests unequal; null differs
            // from empty.
            if (this.versionIds != null ? !this.versionIds.equals(other.versionIds) : other.versionIds != null) return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // List hash depends on order, matching the order-sensitive equals.
            result = result * 31 + (versionIds != null ? versionIds.hashCode() : 0);
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetMultiResourceMaterialVersionDetailResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Repeated field; list equality needs the same length, order and equal elements.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ResourceMaterialPack> resourceMaterials;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the resourceMaterials list and its elements are shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PB_Bmw.GetMultiResourceMaterialVersionDetailResp)) return super.equals(o);
            PB_Bmw.GetMultiResourceMaterialVersionDetailResp other = (PB_Bmw.GetMultiResourceMaterialVersionDetailResp) o;
            if (this.resourceMaterials != null ? !this.resourceMaterials.equals(other.resourceMaterials) : other.resourceMaterials != null) return false;
            if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // An empty list hashes to 1, so with baseResp null an empty list gives 31 and a null list
            // 0.
            result = result * 31 + (resourceMaterials != null ? resourceMaterials.hashCode() : 0);
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * 获取产品关联id
     */
    @RpcKeep
    public static final class GetProductRelationIdsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Duplicates and order are kept; equals compares the list element by element.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the ids list is shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Object.equals is identity, already handled, so other types give false.
            if (!(o instanceof PB_Bmw.GetProductRelationIdsReq)) return super.equals(o);
            PB_Bmw.GetProductRelationIdsReq other = (PB_Bmw.GetProductRelationIdsReq) o;
            if (this.ids != null ? !this.ids.equals(other.ids) : other.ids != null) return false;
            if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Null ids contributes 0; an empty list contributes 1.
            result = result * 31 + (ids != null ? ids.hashCode() : 0);
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response pairing idRelationMap with the common BaseResp. equals and hashCode both cover exactly
     * these two fields, so any new field must be added to both.
     */
    @RpcKeep
    public static final class GetProductRelationIdsResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public Map<String, String> idRelationMap;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Object.clone copies references only, so the clone shares the same map and BaseResp with the
        * original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.GetProductRelationIdsResp)) {
             return super.equals(o);
          } else {
             PB_Bmw.GetProductRelationIdsResp other = (PB_Bmw.GetProductRelationIdsResp)o;
             Map idRelationMap = this.idRelationMap;
             Map otherIdRelationMap = other.idRelationMap;
             if (idRelationMap != null) {
                if (!idRelationMap.equals(otherIdRelationMap)) {
                   return false;
                }
             } else if (otherIdRelationMap != null) {
                return false;
             }

             PB_Base.BaseResp baseResp = this.baseResp;
             PB_Base.BaseResp otherBaseResp = other.baseResp;
             if (baseResp != null) {
                if (baseResp.equals(otherBaseResp)) {
                   return true;
                }
             } else if (otherBaseResp == null) {
                return true;
             }

             return false;
          }
       }

       public int hashCode() {
          int baseRespHash = 0;
          int mapHash;
          if (this.idRelationMap != null) {
             mapHash = this.idRelationMap.hashCode();
          } else {
             mapHash = 0;
          }

          // The map hash m is multiplied by 31 before the BaseResp hash b is added. For m=2 and b=5
          // this gives 67; with both null it gives 0.
          int result = (0 + mapHash) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request keyed by one id string plus the common BaseReq. Two requests are equal only when both
     * fields match, and null is equal only to null.
     */
    @RpcKeep
    public static final class GetPropertyReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String id;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.GetPropertyReq)) {
             // Any other type falls through to Object.equals, which is false here because identity was
             // already checked.
             return super.equals(o);
          } else {
             PB_Bmw.GetPropertyReq other = (PB_Bmw.GetPropertyReq)o;
             String id = this.id;
             String otherId = other.id;
             boolean fallback = false;
             boolean equal;
             if (id != null) {
                equal = id.equals(otherId);
             } else {
                equal = otherId == null;
             }

             if (!equal) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq != null) {
                   equal = fallback;
                   if (baseReq.equals(otherBaseReq)) {
                      equal = true;
                   }

                   return equal;
                } else if (otherBaseReq == null) {
                   return true;
                } else {
                   return false;
                }
             }
          }
       }

       public int hashCode() {
          String id = this.id;
          int baseReqHash = 0;
          int result;
          if (id != null) {
             result = id.hashCode();
          } else {
             result = 0;
          }

          // For id "a" (hash 97) and no baseReq, this yields 97*31 = 3007.
          result = (0 + result) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          }

          return result + baseReqHash;
       }
    }

    /**
     * Response wrapping one Model_Bmw.Property. Equality and hash delegate to Property's own equals
     * and hashCode, so they are only as deep as those.
     */
    @RpcKeep
    public static final class GetPropertyResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public Model_Bmw.Property property;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Object.clone copies references, so the clone and the original share the same Property and
        * BaseResp.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.GetPropertyResp)) {
             return super.equals(o);
          } else {
             PB_Bmw.GetPropertyResp other = (PB_Bmw.GetPropertyResp)o;
             Model_Bmw.Property property = this.property;
             Model_Bmw.Property otherProperty = other.property;
             boolean fallback = false;
             boolean equal;
             if (property != null) {
                equal = property.equals(otherProperty);
             } else {
                equal = otherProperty == null;
             }

             if (!equal) {
                return false;
             } else {
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                // Reached only when property matched. baseResp now decides the result, and null is
                // equal only to null.
                if (baseResp != null) {
                   equal = fallback;
                   if (baseResp.equals(otherBaseResp)) {
                      equal = true;
                   }

                   return equal;
                } else if (otherBaseResp == null) {
                   return true;
                } else {
                   return false;
                }
             }
          }
       }

       public int hashCode() {
          int baseRespHash = 0;
          Model_Bmw.Property property = this.property;
          int result;
          if (property != null) {
             result = property.hashCode();
          } else {
             result = 0;
          }

          result = (0 + result) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request identified by ticketId. The hash uses the same 31-multiplier scheme as equals' field
     * set, so equal requests hash equally.
     */
    @RpcKeep
    public static final class GetResourceEditorReviewReq implements Serializable, Cloneable {
       /**
        * Changing this value makes previously serialized instances fail Java deserialization.
        */
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String ticketId;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.GetResourceEditorReviewReq)) {
             return super.equals(o);
          } else {
             PB_Bmw.GetResourceEditorReviewReq other = (PB_Bmw.GetResourceEditorReviewReq)o;
             String ticketId = this.ticketId;
             String otherTicketId = other.ticketId;
             boolean fallback = false;
             boolean equal;
             // A null ticketId equals only another null. An empty string is a distinct value.
             if (ticketId != null) {
                equal = ticketId.equals(otherTicketId);
             } else {
                equal = otherTicketId == null;
             }

             if (!equal) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq != null) {
                   equal = fallback;
                   if (baseReq.equals(otherBaseReq)) {
                      equal = true;
                   }

                   return equal;
                } else if (otherBaseReq == null) {
                   return true;
                } else {
                   return false;
                }
             }
          }
       }

       public int hashCode() {
          String ticketId = this.ticketId;
          int baseReqHash = 0;
          int result;
          if (ticketId != null) {
             result = ticketId.hashCode();
          } else {
             result = 0;
          }

          // ticketId "a" with no baseReq gives 97*31 = 3007.
          result = (0 + result) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          }

          return result + baseReqHash;
       }
    }

    /**
     * Response holding one nested ResourceEditorReviewInfo. Comparison recurses into that class's
     * equals, which checks all six of its fields.
     */
    @RpcKeep
    public static final class GetResourceEditorReviewResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public PB_Bmw.GetResourceEditorReviewResp.ResourceEditorReviewInfo reviewInfo;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: the clone shares the same reviewInfo object, including its reviewers list.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.GetResourceEditorReviewResp)) {
             return super.equals(o);
          } else {
             PB_Bmw.GetResourceEditorReviewResp other = (PB_Bmw.GetResourceEditorReviewResp)o;
             PB_Bmw.GetResourceEditorReviewResp.ResourceEditorReviewInfo reviewInfo = this.reviewInfo;
             PB_Bmw.GetResourceEditorReviewResp.ResourceEditorReviewInfo otherReviewInfo = other.reviewInfo;
             boolean fallback = false;
             boolean equal;
             if (reviewInfo != null) {
                equal = reviewInfo.equals(otherReviewInfo);
             } else {
                equal = otherReviewInfo == null;
             }

             if (!equal) {
                return false;
             } else {
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp != null) {
                   equal = fallback;
                   if (baseResp.equals(otherBaseResp)) {
                      equal = true;
                   }

                   return equal;
                } else if (otherBaseResp == null) {
                   return true;
                } else {
                   return false;
                }
             }
          }
       }

       public int hashCode() {
          int baseRespHash = 0;
          PB_Bmw.GetResourceEditorReviewResp.ResourceEditorReviewInfo reviewInfo = this.reviewInfo;
          int result;
          if (reviewInfo != null) {
             result = reviewInfo.hashCode();
          } else {
             result = 0;
          }

          result = (0 + result) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }

       /**
        * Review record. type and status are primitive ints, so they default to 0 and are compared with
        * == rather than null-checked.
        */
       @RpcKeep
       public static final class ResourceEditorReviewInfo implements Serializable, Cloneable {
          private static final long serialVersionUID = 0L;
          @RpcFieldTag(
             id = 1
          )
          public String ticketId;
          @RpcFieldTag(
             id = 2
          )
          public int type;
          @RpcFieldTag(
             id = 3
          )
          public String relatedId;
          /**
           * Marked REPEATED. List equality is order-sensitive, so the same reviewers in a different
           * order make two records unequal.
           */
          @RpcFieldTag(
             id = 4,
             tag = RpcFieldTag.Tag.REPEATED
          )
          public List<String> reviewers;
          @RpcFieldTag(
             id = 5
          )
          public String applicant;
          @RpcFieldTag(
             id = 6
          )
          public int status;

          public Object clone() throws CloneNotSupportedException {
             return super.clone();
          }

          public boolean equals(Object o) {
             if (o == this) {
                return true;
             } else if (!(o instanceof PB_Bmw.GetResourceEditorReviewResp.ResourceEditorReviewInfo)) {
                return super.equals(o);
             } else {
                PB_Bmw.GetResourceEditorReviewResp.ResourceEditorReviewInfo other = (PB_Bmw.GetResourceEditorReviewResp.ResourceEditorReviewInfo)o;
                String value = this.ticketId;
                String otherValue = other.ticketId;
                if (value != null) {
                   if (!value.equals(otherValue)) {
                      return false;
                   }
                } else if (otherValue != null) {
                   return false;
                }

                // Fields are compared in declaration order, and the first mismatch returns false.
                if (this.type != other.type) {
                   return false;
                } else {
                   value = this.relatedId;
                   otherValue = other.relatedId;
                   if (value != null) {
                      if (!value.equals(otherValue)) {
                         return false;
                      }
                   } else if (otherValue != null) {
                      return false;
                   }

                   List reviewers = this.reviewers;
                   List otherReviewers = other.reviewers;
                   if (reviewers != null) {
                      if (!reviewers.equals(otherReviewers)) {
                         return false;
                      }
                   } else if (otherReviewers != null) {
                      return false;
                   }

                   String applicant = this.applicant;
                   String otherApplicant = other.applicant;
                   if (applicant != null) {
                      if (!applicant.equals(otherApplicant)) {
                         return false;
                      }
                   } else if (otherApplicant != null) {
                      return false;
                   }

                   return this.status == other.status;
                }
             }
          }

          public int hashCode() {
             int applicantHash = 0;
             String text = this.ticketId;
             int result;
             if (text != null) {
                result = text.hashCode();
             } else {
                result = 0;
             }

             // Each field is folded in as result*31 + fieldHash, in declaration order. ticketId "a"
             // and type 2 give (97*31 + 2)*31 = 93,279 before relatedId is added.
             result = ((0 + result) * 31 + this.type) * 31;
             text = this.relatedId;
             int fieldHash;
             if (text != null) {
                fieldHash = text.hashCode();
             } else {
                fieldHash = 0;
             }

             result = (result + fieldHash) * 31;
             List reviewers = this.reviewers;
             if (reviewers != null) {
                fieldHash = reviewers.hashCode();
             } else {
                fieldHash = 0;
             }

             result = (result + fieldHash) * 31;
             text = this.applicant;
             // applicantHash stays 0, so a null applicant contributes nothing.
             fieldHash = applicantHash;
             if (text != null) {
                fieldHash = text.hashCode();
             }

             // status is added last without a further multiply. Int overflow wraps silently in Java,
             // and the hash still agrees with equals.
             return (result + fieldHash) * 31 + this.status;
          }
       }
    }

    /**
     * Calendar query by metaKey over a startTime to endTime range with a timeZone. All four fields
     * plus baseReq take part in equality.
     */
    @RpcKeep
    public static final class GetResourceMaterialCalendarReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String metaKey;
       /**
        * startTime and endTime are strings, so equality is an exact text match. Two spellings of the
        * same instant count as different requests.
        */
       @RpcFieldTag(
          id = 2
       )
       public String startTime;
       @RpcFieldTag(
          id = 3
       )
       public String endTime;
       /**
        * Primitive int: defaults to 0 and is compared by value.
        */
       @RpcFieldTag(
          id = 4
       )
       public int timeZone;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.GetResourceMaterialCalendarReq)) {
             return super.equals(o);
          } else {
             PB_Bmw.GetResourceMaterialCalendarReq other = (PB_Bmw.GetResourceMaterialCalendarReq)o;
             String value = this.metaKey;
             String otherValue = other.metaKey;
             boolean fallback = false;
             boolean equal;
             if (value != null) {
                equal = value.equals(otherValue);
             } else {
                equal = otherValue == null;
             }

             if (!equal) {
                return false;
             } else {
                value = this.startTime;
                otherValue = other.startTime;
                if (value != null) {
                   equal = value.equals(otherValue);
                } else {
                   equal = otherValue == null;
                }

                if (!equal) {
                   return false;
                } else {
                   value = this.endTime;
                   otherValue = other.endTime;
                   if (value != null) {
                      equal = value.equals(otherValue);
                   } else {
                      equal = otherValue == null;
                   }

                   if (!equal) {
                      return false;
                   } else if (this.timeZone != other.timeZone) {
                      return false;
                   } else {
                      PB_Base.BaseReq baseReq = this.baseReq;
                      PB_Base.BaseReq otherBaseReq = other.baseReq;
                      if (baseReq != null) {
                         equal = fallback;
                         if (baseReq.equals(otherBaseReq)) {
                            equal = true;
                         }

                         return equal;
                      } else if (otherBaseReq == null) {
                         return true;
                      } else {
                         return false;
                      }
                   }
                }
             }
          }
       }

       public int hashCode() {
          String text = this.metaKey;
          int endTimeHash = 0;
          int result;
          if (text != null) {
             result = text.hashCode();
          } else {
             result = 0;
          }

          result = (0 + result) * 31;
          text = this.startTime;
          int fieldHash;
          if (text != null) {
             fieldHash = text.hashCode();
          } else {
             fieldHash = 0;
          }

          fieldHash = (result + fieldHash) * 31;
          text = this.endTime;
          if (text != null) {
             endTimeHash = text.hashCode();
          }

          // Folds in endTime and then timeZone, leaving room for baseReq. With all strings null and
          // timeZone 8, the result is (0*31 + 8)*31 = 248.
          result = ((fieldHash + endTimeHash) * 31 + this.timeZone) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if (baseReq != null) {
             // Added without a further multiply, so a null baseReq leaves the value unchanged.
             result += baseReq.hashCode();
          }

          return result;
       }
    }

    /**
     * Calendar response: a per-day list and a map of packs keyed by string. Equal responses need both
     * collections equal, and baseResp too.
     */
    @RpcKeep
    public static final class GetResourceMaterialCalendarResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       /**
        * List order matters for equality, so the same days in another order compare unequal.
        */
       @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<Model_Bmw.DailyMaterial> dailyMaterials;
       /**
        * Map equality ignores insertion order. Only the key set and each key's value count.
        */
       @RpcFieldTag(
          id = 2
       )
       public Map<String, Model_Bmw.ResourceMaterialPack> materials;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: the clone shares both collections, so mutating one is visible through the
        * other.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.GetResourceMaterialCalendarResp)) {
             return super.equals(o);
          } else {
             PB_Bmw.GetResourceMaterialCalendarResp other = (PB_Bmw.GetResourceMaterialCalendarResp)o;
             List dailyMaterials = this.dailyMaterials;
             List otherDailyMaterials = other.dailyMaterials;
             boolean fallback = false;
             boolean equal;
             if (dailyMaterials != null) {
                equal = dailyMaterials.equals(otherDailyMaterials);
             } else {
                equal = otherDailyMaterials == null;
             }

             if (!equal) {
                return false;
             } else {
                Map materials = this.materials;
                Map otherMaterials = other.materials;
                if (materials != null) {
                   equal = materials.equals(otherMaterials);
                } else {
                   equal = otherMaterials == null;
                }

                if (!equal) {
                   return false;
                } else {
                   PB_Base.BaseResp baseResp = this.baseResp;
                   PB_Base.BaseResp otherBaseResp = other.baseResp;
                   if (baseResp != null) {
                      equal = fallback;
                      if (baseResp.equals(otherBaseResp)) {
                         equal = true;
                      }

                      return equal;
                   } else if (otherBaseResp == null) {
                      return true;
                   } else {
                      return false;
                   }
                }
             }
          }
       }

       public int hashCode() {
          List dailyMaterials = this.dailyMaterials;
          int baseRespHash = 0;
          int result;
          if (dailyMaterials != null) {
             result = dailyMaterials.hashCode();
          } else {
             result = 0;
          }

          result = (0 + result) * 31;
          Map materials = this.materials;
          int materialsHash;
          if (materials != null) {
             materialsHash = materials.hashCode();
          } else {
             materialsHash = 0;
          }

          // Three fields combine as (d*31 + m)*31 + b. For d=1, m=2 and b=3 this gives 1,026.
          result = (result + materialsHash) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * Request for one resource material by id. Equality covers id and baseReq.
     */
    @RpcKeep
    public static final class GetResourceMaterialReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String id;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.GetResourceMaterialReq)) {
             return super.equals(o);
          } else {
             PB_Bmw.GetResourceMaterialReq other = (PB_Bmw.GetResourceMaterialReq)o;
             String id = this.id;
             String otherId = other.id;
             boolean fallback = false;
             if (id != null) {
                if (!id.equals(otherId)) {
                   return false;
                }
             } else if (otherId != null) {
                return false;
             }

             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = other.baseReq;
             // fallback stays false. So a non-null baseReq that differs, or a null one facing a
             // non-null, ends in false below.
             if (baseReq != null) {
                if (baseReq.equals(otherBaseReq)) {
                   return true;
                }
             } else if (otherBaseReq == null) {
                return true;
             }

             return fallback;
          }
       }

       public int hashCode() {
          int baseReqHash = 0;
          String id = this.id;
          int result;
          if (id != null) {
             result = id.hashCode();
          } else {
             result = 0;
          }

          // id "a" with no baseReq gives 97*31 = 3007.
          result = (0 + result) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          }

          return result + baseReqHash;
       }
    }

    /**
     * Response wrapping one Model_Bmw.ResourceMaterial. Equality depends on that type's own equals, so
     * a field it leaves out is ignored here too.
     */
    @RpcKeep
    public static final class GetResourceMaterialResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public Model_Bmw.ResourceMaterial resourceMaterial;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       /**
        * Shallow copy: resourceMaterial and baseResp are shared with the original.
        */
       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.GetResourceMaterialResp)) {
             return super.equals(o);
          } else {
             PB_Bmw.GetResourceMaterialResp other = (PB_Bmw.GetResourceMaterialResp)o;
             Model_Bmw.ResourceMaterial resourceMaterial = this.resourceMaterial;
             Model_Bmw.ResourceMaterial otherResourceMaterial = other.resourceMaterial;
             boolean fallback = false;
             boolean equal;
             if (resourceMaterial != null) {
                equal = resourceMaterial.equals(otherResourceMaterial);
             } else {
                equal = otherResourceMaterial == null;
             }

             if (!equal) {
                return false;
             } else {
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp != null) {
                   equal = fallback;
                   if (baseResp.equals(otherBaseResp)) {
                      equal = true;
                   }

                   return equal;
                } else if (otherBaseResp == null) {
                   return true;
                } else {
                   return false;
                }
             }
          }
       }

       public int hashCode() {
          int baseRespHash = 0;
          Model_Bmw.ResourceMaterial resourceMaterial = this.resourceMaterial;
          int result;
          if (resourceMaterial != null) {
             result = resourceMaterial.hashCode();
          } else {
             result = 0;
          }

          // Two-field hash: resourceMaterial hash r and baseResp hash b give r*31 + b. With both null
          // it gives 0.
          result = (0 + result) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          }

          return result + baseRespHash;
       }
    }

    /**
     * Topology query for one day. metaKey, dayStartTime, timeZone and baseReq all take part in
     * equality.
     */
    @RpcKeep
    public static final class GetResourceMaterialTopologyReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String metaKey;
       @RpcFieldTag(
          id = 2
       )
       public String dayStartTime;
       /**
        * Primitive int, so it defaults to 0, and an unset timeZone equals an explicit 0.
        */
       @RpcFieldTag(
          id = 3
       )
       public int timeZone;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       public Object clone() throws CloneNotSupportedException {
          return super.clone();
       }

       public boolean equals(Object o) {
          if (o == this) {
             return true;
          } else if (!(o instanceof PB_Bmw.GetResourceMaterialTopologyReq)) {
             return super.equals(o);
          } else {
             PB_Bmw.GetResourceMaterialTopologyReq other = (PB_Bmw.GetResourceMaterialTopologyReq)o;
             String value = this.metaKey;
             String otherValue = other.metaKey;
             boolean fallback = false;
             boolean equal;
             if (value != null) {
                equal = value.equals(otherValue);
             } else {
                equal = otherValue == null;
             }

             if (!equal) {
                return false;
             } else {
                // dayStartTime is compared as text, so the same day written differently makes a
                // different request.
                value = this.dayStartTime;
                otherValue = other.dayStartTime;
                if (value != null) {
                   equal = value.equals(otherValue);
                } else {
                   equal = otherValue == null;
                }

                if (!equal) {
                   return false;
                } else if (this.timeZone != other.timeZone) {
                   return false;
                } else {
                   PB_Base.BaseReq baseReq = this.baseReq;
                   PB_Base.BaseReq otherBaseReq = other.baseReq;
                   if (baseReq != null) {
                      equal = fallback;
                      if (baseReq.equals(otherBaseReq)) {
                         equal = true;
                      }

                      return equal;
                   } else if (otherBaseReq == null) {
                      return true;
                   } else {
                      return false;
                   }
                }
             }
          }
       }

       public int hashCode() {
          String text = this.metaKey;
          int result;
          if (text != null) {
             result = text.hashCode();
          } else {
             result = 0;
          }

          result = (0 + result) * 31;
          text = this.dayStartTime;
          int fieldHash;
          if (text != null) {
             fieldHash = text.hashCode();
          } else {
             fieldHash = 0;
          }

          // metaKey "a", null dayStartTime and timeZone 8 give ((97*31 + 0)*31 + 8)*31 = 2,889,975
          // before baseReq is added.
          result = ((result + fieldHash) * 31 + this.timeZone) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if (baseReq != null) {
             // Added last with no multiply, so a null baseReq leaves the sum unchanged.
             result += baseReq.hashCode();
          }

          return result;
       }
    }

    /**
     * The class is final, so the instanceof test in equals admits only this exact class, and equality
     * stays symmetric.
     */
    @RpcKeep
    public static final class GetResourceMaterialTopologyResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * A null list and an empty list are not equal here. List.equals also requires the nodes to be
         * in the same order.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ActivityFlowNode> nodes;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetResourceMaterialTopologyResp)) {
                return super.equals(o);
            } else {
                PB_Bmw.GetResourceMaterialTopologyResp other = (PB_Bmw.GetResourceMaterialTopologyResp)o;
                if (this.nodes != null) {
                    if (!this.nodes.equals(other.nodes)) {
                        return false;
                    }
                } else if (other.nodes != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Null fields add 0. If nodes is empty and baseResp is null, the hash is 1 * 31 = 31. If
            // both are null, it is 0.
            byte result = 0;
            int result1 = result * 31 + (this.nodes != null ? this.nodes.hashCode() : 0);
            result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result1;
        }
    }

    @RpcKeep
    /**
     * 获取某个版本的详细信息
     */
    public static final class GetResourceMaterialVersionDetailReq implements Serializable, Cloneable {
        /**
         * Changing this value makes Java deserialization reject streams written with the old value.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String versionId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetResourceMaterialVersionDetailReq)) {
                // For null or any other type, this is Object.equals, which tests identity. The first
                // check already ruled that out, so it returns false.
                return super.equals(o);
            } else {
                PB_Bmw.GetResourceMaterialVersionDetailReq other = (PB_Bmw.GetResourceMaterialVersionDetailReq)o;
                if (this.versionId != null) {
                    if (!this.versionId.equals(other.versionId)) {
                        return false;
                    }
                } else if (other.versionId != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Starting from 0 leaves the first term as the hash of versionId. If versionId is "a" and
            // baseReq is null, the hash is 97 * 31 = 3007.
            byte result = 0;
            int result1 = result * 31 + (this.versionId != null ? this.versionId.hashCode() : 0);
            result1 = result1 * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetResourceMaterialVersionDetailResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ResourceMaterialPack resourceMaterial;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone copies references, so the clone and the original share one resourceMaterial
            // and one baseResp. A change made through either one shows in both.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetResourceMaterialVersionDetailResp)) {
                return super.equals(o);
            } else {
                PB_Bmw.GetResourceMaterialVersionDetailResp other = (PB_Bmw.GetResourceMaterialVersionDetailResp)o;
                if (this.resourceMaterial != null) {
                    if (!this.resourceMaterial.equals(other.resourceMaterial)) {
                        return false;
                    }
                } else if (other.resourceMaterial != null) {
                    return false;
                }

                // A null baseResp equals only another null baseResp. The same rule holds for
                // resourceMaterial above.
                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            // The hash uses only the two fields that equals compares, so equal objects always hash
            // alike. Int overflow simply wraps.
            int result1 = result * 31 + (this.resourceMaterial != null ? this.resourceMaterial.hashCode() : 0);
            result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetResourceMetaReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String id;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetResourceMetaReq)) {
                // For null or any other type, this is Object.equals, which tests identity. The first
                // check already ruled that out, so it returns false.
                return super.equals(o);
            } else {
                PB_Bmw.GetResourceMetaReq other = (PB_Bmw.GetResourceMetaReq)o;
                if (this.id != null) {
                    if (!this.id.equals(other.id)) {
                        return false;
                    }
                } else if (other.id != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            // If id and baseReq are both null, the hash is 0. Swapping the two lines would change
            // every hash value.
            int result1 = result * 31 + (this.id != null ? this.id.hashCode() : 0);
            result1 = result1 * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetResourceMetaResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ResourceMeta resourceMeta;

        /**
         * resourceMeta and resourceMetaPack are independent. Either, both or neither may be null, and
         * each is compared on its own.
         */
        @RpcFieldTag(id = 2)
        public Model_Bmw.ResourceMetaPack resourceMetaPack;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy. The clone shares resourceMeta, resourceMetaPack and baseResp
            // with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetResourceMetaResp)) {
                // Any type that does not match, including null, ends here and yields false.
                return super.equals(o);
            } else {
                PB_Bmw.GetResourceMetaResp other = (PB_Bmw.GetResourceMetaResp)o;
                if (this.resourceMeta != null) {
                    if (!this.resourceMeta.equals(other.resourceMeta)) {
                        return false;
                    }
                } else if (other.resourceMeta != null) {
                    return false;
                }

                if (this.resourceMetaPack != null) {
                    if (!this.resourceMetaPack.equals(other.resourceMetaPack)) {
                        return false;
                    }
                } else if (other.resourceMetaPack != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            // The hash is (h1 * 31 + h2) * 31 + h3. With field hashes 1, 2 and 3, that gives (31 + 2)
            // * 31 + 3 = 1026.
            int result1 = result * 31 + (this.resourceMeta != null ? this.resourceMeta.hashCode() : 0);
            result1 = result1 * 31 + (this.resourceMetaPack != null ? this.resourceMetaPack.hashCode() : 0);
            result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result1;
        }
    }

    /**
     * This has the same shape as GetResourceMetaReq: one string id at field 1 and the base request at
     * field 255.
     */
    @RpcKeep
    public static final class GetResourceMetaTemplateReq implements Serializable, Cloneable {
        /**
         * Keep this at 0. Changing it makes Java deserialization refuse streams written with the old
         * value.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String id;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetResourceMetaTemplateReq)) {
                return super.equals(o);
            } else {
                PB_Bmw.GetResourceMetaTemplateReq other = (PB_Bmw.GetResourceMetaTemplateReq)o;
                // String.equals is case-sensitive, so ids that differ only in letter case are unequal.
                if (this.id != null) {
                    if (!this.id.equals(other.id)) {
                        return false;
                    }
                } else if (other.id != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            int result1 = result * 31 + (this.id != null ? this.id.hashCode() : 0);
            result1 = result1 * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetResourceMetaTemplateResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ResourceMetaTemplate template;

        /**
         * NameAlias gives this field the name BaseResp alongside the Java name baseResp. Id 255
         * matches the base field in every message here.
         */
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // This is a shallow copy, so template and baseResp are shared. Replace a field's reference
            // on the copy before editing that field.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetResourceMetaTemplateResp)) {
                return super.equals(o);
            } else {
                PB_Bmw.GetResourceMetaTemplateResp other = (PB_Bmw.GetResourceMetaTemplateResp)o;
                if (this.template != null) {
                    if (!this.template.equals(other.template)) {
                        return false;
                    }
                } else if (other.template != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            // A null template adds 0, the same as a template whose own hash is 0.
            int result1 = result * 31 + (this.template != null ? this.template.hashCode() : 0);
            result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result1;
        }
    }

    /**
     * The class is final, so instanceof in equals admits only this exact class, and a.equals(b) agrees
     * with b.equals(a).
     */
    @RpcKeep
    public static final class GetRewardEntityReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String id;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetRewardEntityReq)) {
                return super.equals(o);
            } else {
                // The cast cannot fail, because the instanceof test above already ruled out null and
                // other types.
                PB_Bmw.GetRewardEntityReq other = (PB_Bmw.GetRewardEntityReq)o;
                if (this.id != null) {
                    if (!this.id.equals(other.id)) {
                        return false;
                    }
                } else if (other.id != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            // If id is "ab" (hash 3105) and baseReq is null, the hash is 3105 * 31 = 96255.
            int result1 = result * 31 + (this.id != null ? this.id.hashCode() : 0);
            result1 = result1 * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetRewardEntityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * The payload is at field 1. The base response at 255 is compared separately, so responses
         * with equal rewardEntity but different baseResp are unequal.
         */
        @RpcFieldTag(id = 1)
        public Model_Bmw.RewardEntity rewardEntity;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone cannot throw here, because the class implements Cloneable. The throws
            // clause only matches the signature.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetRewardEntityResp)) {
                return super.equals(o);
            } else {
                PB_Bmw.GetRewardEntityResp other = (PB_Bmw.GetRewardEntityResp)o;
                if (this.rewardEntity != null) {
                    if (!this.rewardEntity.equals(other.rewardEntity)) {
                        return false;
                    }
                } else if (other.rewardEntity != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            // If both fields are null, the hash is 0. Overflow wraps in int without error.
            int result1 = result * 31 + (this.rewardEntity != null ? this.rewardEntity.hashCode() : 0);
            result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetRewardMetaReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * metaId is compared with String.equals, so null matches only null.
         */
        @RpcFieldTag(id = 1)
        public String metaId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * The copy shares baseReq with the original. metaId is an immutable String, so only changes to
         * baseReq can show through both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetRewardMetaReq)) {
                return super.equals(o);
            } else {
                PB_Bmw.GetRewardMetaReq other = (PB_Bmw.GetRewardMetaReq)o;
                if (this.metaId != null) {
                    if (!this.metaId.equals(other.metaId)) {
                        return false;
                    }
                } else if (other.metaId != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            // If metaId is "a" and baseReq is null, the hash is 97 * 31 = 3007. Equal metaIds and
            // baseReqs always give equal hashes.
            int result1 = result * 31 + (this.metaId != null ? this.metaId.hashCode() : 0);
            result1 = result1 * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetRewardMetaResp implements Serializable, Cloneable {
        /**
         * Changing this value makes Java deserialization reject streams written under 0.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.RewardMeta rewardMeta;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetRewardMetaResp)) {
                return super.equals(o);
            } else {
                PB_Bmw.GetRewardMetaResp other = (PB_Bmw.GetRewardMetaResp)o;
                // This delegates to rewardMeta's own equals, and hashCode below uses rewardMeta's own
                // hashCode. Those two must agree for this class to work as a map key.
                if (this.rewardMeta != null) {
                    if (!this.rewardMeta.equals(other.rewardMeta)) {
                        return false;
                    }
                } else if (other.rewardMeta != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            // A null rewardMeta adds 0 before the 31 multiplier is applied.
            int result1 = result * 31 + (this.rewardMeta != null ? this.rewardMeta.hashCode() : 0);
            result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result1;
        }
    }

    /**
     * This carries templateId at field 1 and the base request at field 255. Either may be left null.
     */
    @RpcKeep
    public static final class GetShareIdTemplateReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String templateId;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof PB_Bmw.GetShareIdTemplateReq)) {
                // Object.equals here tests identity, which is already false at this point, so null or
                // a different type returns false.
                return super.equals(o);
            } else {
                PB_Bmw.GetShareIdTemplateReq other = (PB_Bmw.GetShareIdTemplateReq)o;
                if (this.templateId != null) {
                    if (!this.templateId.equals(other.templateId)) {
                        return false;
                    }
                } else if (other.templateId != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            byte result = 0;
            // If templateId is null and baseReq hashes to 5, the hash is 0 * 31 + 5 = 5.
            int result1 = result * 31 + (this.templateId != null ? this.templateId.hashCode() : 0);
            result1 = result1 * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result1;
        }
    }

    @RpcKeep
    public static final class GetShareIdTemplateResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public Model_Bmw.ShareIdTemplateInfo templateInfo;
      @NameAlias("BaseResp")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseResp baseResp;

      public GetShareIdTemplateResp() {
      }

      /**
       * Shallow copy: the clone shares the templateInfo and baseResp objects with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.GetShareIdTemplateResp)) {
          return super.equals(o);
        } else {
          PB_Bmw.GetShareIdTemplateResp resp = (PB_Bmw.GetShareIdTemplateResp)o;
          if (this.templateInfo != null) {
            if (!this.templateInfo.equals(resp.templateInfo)) {
              return false;
            }
          } else if (resp.templateInfo != null) {
            return false;
          }

          if (this.baseResp != null) {
            if (!this.baseResp.equals(resp.baseResp)) {
              return false;
            }
          } else if (resp.baseResp != null) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        // A null field counts as 0, so a response with both fields null hashes to 0.
        int hash = (this.templateInfo != null ? this.templateInfo.hashCode() : 0) * 31;
        hash = hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
      }
    }

    @RpcKeep
    public static final class GetTicketInfoReq implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String ticketId;
      @NameAlias("BaseReq")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseReq baseReq;

      public GetTicketInfoReq() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.GetTicketInfoReq)) {
          // Any other type falls back to Object identity, which is false here because o is not this.
          return super.equals(o);
        } else {
          PB_Bmw.GetTicketInfoReq req = (PB_Bmw.GetTicketInfoReq)o;
          if (this.ticketId != null) {
            if (!this.ticketId.equals(req.ticketId)) {
              return false;
            }
          } else if (req.ticketId != null) {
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

      public int hashCode() {
        // Example: ticketId "a" (hash 97) with a null baseReq gives 97 * 31 + 0 = 3007.
        int hash = (this.ticketId != null ? this.ticketId.hashCode() : 0) * 31;
        hash = hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
      }
    }

    @RpcKeep
    public static final class GetTicketInfoResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public Model_Bmw.TicketPack ticketPack;
      @NameAlias("BaseResp")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseResp baseResp;

      public GetTicketInfoResp() {
      }

      /**
       * Shallow copy: ticketPack and baseResp are shared with the original, not duplicated.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.GetTicketInfoResp)) {
          return super.equals(o);
        } else {
          PB_Bmw.GetTicketInfoResp resp = (PB_Bmw.GetTicketInfoResp)o;
          if (this.ticketPack != null) {
            if (!this.ticketPack.equals(resp.ticketPack)) {
              return false;
            }
          } else if (resp.ticketPack != null) {
            return false;
          }

          if (this.baseResp != null) {
            if (!this.baseResp.equals(resp.baseResp)) {
              return false;
            }
          } else if (resp.baseResp != null) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        // Folds the two fields as ticketPack * 31 + baseResp, with each null counting as 0.
        int hash = (this.ticketPack != null ? this.ticketPack.hashCode() : 0) * 31;
        hash = hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
      }
    }

    @RpcKeep
    public static final class GetTimeTravelConfigDetailReq implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /**
       * Renaming this field does not change its tag id 1.
       */
      @RpcFieldTag(
          id = 1
      )
      public String id;
      @NameAlias("BaseReq")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseReq baseReq;

      public GetTimeTravelConfigDetailReq() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.GetTimeTravelConfigDetailReq)) {
          // Other types defer to Object identity, which is false here.
          return super.equals(o);
        } else {
          PB_Bmw.GetTimeTravelConfigDetailReq req = (PB_Bmw.GetTimeTravelConfigDetailReq)o;
          if (this.id != null) {
            if (!this.id.equals(req.id)) {
              return false;
            }
          } else if (req.id != null) {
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

      public int hashCode() {
        // With id "b" (hash 98) and no baseReq, this gives 98 * 31 = 3038.
        int hash = (this.id != null ? this.id.hashCode() : 0) * 31;
        hash = hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
      }
    }

    @RpcKeep
    public static final class GetTimeTravelConfigDetailResp implements Serializable, Cloneable {
      /**
       * Fixed at 0 so the serialized form does not depend on a computed default. Changing it breaks
       * reading instances serialized earlier.
       */
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public Model_Bmw.TimeTravelConfig config;
      @NameAlias("BaseResp")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseResp baseResp;

      public GetTimeTravelConfigDetailResp() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.GetTimeTravelConfigDetailResp)) {
          return super.equals(o);
        } else {
          PB_Bmw.GetTimeTravelConfigDetailResp resp = (PB_Bmw.GetTimeTravelConfigDetailResp)o;
          if (this.config != null) {
            if (!this.config.equals(resp.config)) {
              return false;
            }
          } else if (resp.config != null) {
            return false;
          }

          if (this.baseResp != null) {
            if (!this.baseResp.equals(resp.baseResp)) {
              return false;
            }
          } else if (resp.baseResp != null) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        int hash = (this.config != null ? this.config.hashCode() : 0) * 31;
        hash = hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
      }
    }

    @RpcKeep
    public static final class GetUploadAuthReq implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @NameAlias("BaseReq")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseReq baseReq;

      public GetUploadAuthReq() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.GetUploadAuthReq)) {
          return super.equals(o);
        } else {
          PB_Bmw.GetUploadAuthReq req = (PB_Bmw.GetUploadAuthReq)o;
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

      public int hashCode() {
        // No * 31 here: with one field, the hash is just baseReq's hash, or 0 when it is null.
        int hash = this.baseReq != null ? this.baseReq.hashCode() : 0;
        return hash;
      }
    }

    @RpcKeep
    public static final class GetUploadAuthResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String auth;
      @NameAlias("BaseResp")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseResp baseResp;

      public GetUploadAuthResp() {
      }

      /**
       * Shallow copy: auth is an immutable String, but baseResp is shared with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.GetUploadAuthResp)) {
          return super.equals(o);
        } else {
          PB_Bmw.GetUploadAuthResp resp = (PB_Bmw.GetUploadAuthResp)o;
          if (this.auth != null) {
            if (!this.auth.equals(resp.auth)) {
              return false;
            }
          } else if (resp.auth != null) {
            return false;
          }

          if (this.baseResp != null) {
            if (!this.baseResp.equals(resp.baseResp)) {
              return false;
            }
          } else if (resp.baseResp != null) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        // Example: auth "a" with a null baseResp hashes to 97 * 31 = 3007.
        int hash = (this.auth != null ? this.auth.hashCode() : 0) * 31;
        hash = hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
      }
    }

    @RpcKeep
    public static final class GolangGenerateReq implements Serializable, Cloneable {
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
      public PB_Base.BaseReq baseReq;

      public GolangGenerateReq() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.GolangGenerateReq)) {
          return super.equals(o);
        } else {
          PB_Bmw.GolangGenerateReq req = (PB_Bmw.GolangGenerateReq)o;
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

    @RpcKeep
    public static final class GolangGenerateResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String code;
      @NameAlias("BaseResp")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseResp baseResp;

      public GolangGenerateResp() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.GolangGenerateResp)) {
          // Any other type falls back to Object identity, which is false here because o is not this.
          return super.equals(o);
        } else {
          PB_Bmw.GolangGenerateResp resp = (PB_Bmw.GolangGenerateResp)o;
          if (this.code != null) {
            if (!this.code.equals(resp.code)) {
              return false;
            }
          } else if (resp.code != null) {
            return false;
          }

          if (this.baseResp != null) {
            if (!this.baseResp.equals(resp.baseResp)) {
              return false;
            }
          } else if (resp.baseResp != null) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        // code's hash times 31, plus baseResp's hash. A null code with a non-null baseResp gives just
        // baseResp's hash.
        int hash = (this.code != null ? this.code.hashCode() : 0) * 31;
        hash = hash + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
      }
    }

    @RpcKeep
    public static final class InitApplicationReq implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public int appID;
      @NameAlias("BaseReq")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseReq baseReq;

      public InitApplicationReq() {
      }

      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.InitApplicationReq)) {
          return super.equals(o);
        } else {
          PB_Bmw.InitApplicationReq req = (PB_Bmw.InitApplicationReq)o;
          if (this.appID != req.appID) {
            return false;
          } else {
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
        // appID 5 with a null baseReq hashes to 155. For large ids, int overflow wraps without error.
        int hash = this.appID * 31;
        hash = hash + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
      }
    }

    @RpcKeep
    public static final class InitApplicationResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @NameAlias("BaseResp")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseResp baseResp;

      public InitApplicationResp() {
      }

      /**
       * Shallow copy: the clone shares the same baseResp object.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.InitApplicationResp)) {
          return super.equals(o);
        } else {
          PB_Bmw.InitApplicationResp resp = (PB_Bmw.InitApplicationResp)o;
          if (this.baseResp != null) {
            if (!this.baseResp.equals(resp.baseResp)) {
              return false;
            }
          } else if (resp.baseResp != null) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        // The hash is baseResp's own hash, or 0 when it is null.
        int hash = this.baseResp != null ? this.baseResp.hashCode() : 0;
        return hash;
      }
    }

    @RpcKeep
    public static final class KaniCallbackReq implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @NameAlias("BaseReq")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseReq baseReq;

      public KaniCallbackReq() {
      }

      /**
       * Shallow copy: baseReq is shared with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.KaniCallbackReq)) {
          // Other types fall back to Object identity, which is false here.
          return super.equals(o);
        } else {
          PB_Bmw.KaniCallbackReq req = (PB_Bmw.KaniCallbackReq)o;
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

      public int hashCode() {
        int hash = this.baseReq != null ? this.baseReq.hashCode() : 0;
        return hash;
      }
    }

    @RpcKeep
    public static final class KaniCallbackResp implements Serializable, Cloneable {
      /**
       * Fixed at 0. Changing it breaks reading instances serialized earlier.
       */
      private static final long serialVersionUID = 0L;

      @NameAlias("BaseResp")
      @RpcFieldTag(
          id = 255
      )
      public PB_Base.BaseResp baseResp;

      public KaniCallbackResp() {
      }

      /**
       * Shallow copy that shares baseResp with the original.
       */
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        } else if (!(o instanceof PB_Bmw.KaniCallbackResp)) {
          return super.equals(o);
        } else {
          PB_Bmw.KaniCallbackResp resp = (PB_Bmw.KaniCallbackResp)o;
          if (this.baseResp != null) {
            if (!this.baseResp.equals(resp.baseResp)) {
              return false;
            }
          } else if (resp.baseResp != null) {
            return false;
          }

          return true;
        }
      }

      public int hashCode() {
        int hash = this.baseResp != null ? this.baseResp.hashCode() : 0;
        return hash;
      }
    }

    /**
     * Request for one product token; field 255 holds the base request.
     */
    @RpcKeep
    public static final class ListABFlightReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public String productToken;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq"
        )
        public PB_Base.BaseReq baseReq;

        public ListABFlightReq() {
        }

        /**
         * Shallow copy: the clone shares baseReq with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_Bmw.ListABFlightReq)) {
                // Object.equals is identity, which was already ruled out above, so any other type
                // compares unequal.
                return super.equals(object);
            } else {
                PB_Bmw.ListABFlightReq other = (PB_Bmw.ListABFlightReq)object;
                if (this.productToken == null) {
                    if (other.productToken != null) {
                        return false;
                    }
                } else if (!this.productToken.equals(other.productToken)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Covers the same two fields equals does. Nulls add 0, so with both fields null the hash
            // is 0.
            result = result * 31 + (this.productToken == null ? 0 : this.productToken.hashCode());
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response holding the flight list and, under tag 255, the base response.
     */
    @RpcKeep
    public static final class ListABFlightResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.ABFlight> flightList;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public ListABFlightResp() {
        }

        /**
         * Shallow copy: the clone shares the same list, so adding to one list shows in both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_Bmw.ListABFlightResp)) {
                return super.equals(object);
            } else {
                PB_Bmw.ListABFlightResp other = (PB_Bmw.ListABFlightResp)object;
                // A null list never equals an empty one, and List.equals compares elements in order.
                if (this.flightList == null) {
                    if (other.flightList != null) {
                        return false;
                    }
                } else if (!this.flightList.equals(other.flightList)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Same fields as equals. Nulls add 0, so equal objects always get equal hashes.
            result = result * 31 + (this.flightList == null ? 0 : this.flightList.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request naming one flight by flightID, plus the base request under tag 255.
     */
    @RpcKeep
    public static final class ListABFlightVersionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public String flightID;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq"
        )
        public PB_Base.BaseReq baseReq;

        public ListABFlightVersionReq() {
        }

        /**
         * Shallow copy: baseReq is shared, not duplicated.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_Bmw.ListABFlightVersionReq)) {
                // Object.equals is identity, which was already ruled out, so any other type compares
                // unequal.
                return super.equals(object);
            } else {
                PB_Bmw.ListABFlightVersionReq other = (PB_Bmw.ListABFlightVersionReq)object;
                if (this.flightID == null) {
                    if (other.flightID != null) {
                        return false;
                    }
                } else if (!this.flightID.equals(other.flightID)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Mirrors equals field for field, with nulls adding 0. For example, both fields null gives
            // (0*31+0)*31+0 = 0.
            result = result * 31 + (this.flightID == null ? 0 : this.flightID.hashCode());
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response with a repeated list of flight versions and the base response under tag 255.
     */
    @RpcKeep
    public static final class ListABFlightVersionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.ABFlightVersion> versionList;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public ListABFlightVersionResp() {
        }

        /**
         * Shallow copy: versionList is shared, so changes to its contents show in both objects.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_Bmw.ListABFlightVersionResp)) {
                return super.equals(object);
            } else {
                PB_Bmw.ListABFlightVersionResp other = (PB_Bmw.ListABFlightVersionResp)object;
                // Null and empty lists differ here, and list order matters under List.equals.
                if (this.versionList == null) {
                    if (other.versionList != null) {
                        return false;
                    }
                } else if (!this.versionList.equals(other.versionList)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Hashes the fields equals compares, in the same order. Nulls count as 0.
            result = result * 31 + (this.versionList == null ? 0 : this.versionList.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request keyed by a numeric appID. An unset appID stays 0.
     */
    @RpcKeep
    public static final class ListABProductReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public int appID;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq"
        )
        public PB_Base.BaseReq baseReq;

        public ListABProductReq() {
        }

        /**
         * Shallow copy: baseReq is shared with the clone.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_Bmw.ListABProductReq)) {
                return super.equals(object);
            } else {
                PB_Bmw.ListABProductReq other = (PB_Bmw.ListABProductReq)object;
                // appID is a primitive, so it is compared by value and can never be null.
                if (this.appID != other.appID) {
                    return false;
                } else {
                    if (this.baseReq == null) {
                        if (other.baseReq != null) {
                            return false;
                        }
                    } else if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        public int hashCode() {
            int result = 0;
            // The int goes in as is. For example, appID 5 with a null baseReq gives (0*31+5)*31+0 =
            // 155.
            result = result * 31 + this.appID;
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response with the product list and the base response under tag 255.
     */
    @RpcKeep
    public static final class ListABProductResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.ABProduct> productList;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public ListABProductResp() {
        }

        /**
         * Shallow copy: productList is the same list object in both the clone and the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_Bmw.ListABProductResp)) {
                // Object.equals is identity, which was already ruled out, so other types compare
                // unequal.
                return super.equals(object);
            } else {
                PB_Bmw.ListABProductResp other = (PB_Bmw.ListABProductResp)object;
                // A null list differs from an empty list, and element order matters.
                if (this.productList == null) {
                    if (other.productList != null) {
                        return false;
                    }
                } else if (!this.productList.equals(other.productList)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Nulls add 0, so null fields still hash consistently with equals.
            result = result * 31 + (this.productList == null ? 0 : this.productList.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request wrapping one search option object plus the base request.
     */
    @RpcKeep
    public static final class ListActivityCompMetaReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public Model_Bmw.ActivityCompMetaSearchOption searchOption;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq"
        )
        public PB_Base.BaseReq baseReq;

        public ListActivityCompMetaReq() {
        }

        /**
         * Shallow copy: searchOption and baseReq are shared with the clone, so mutating either shows
         * in both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_Bmw.ListActivityCompMetaReq)) {
                return super.equals(object);
            } else {
                PB_Bmw.ListActivityCompMetaReq other = (PB_Bmw.ListActivityCompMetaReq)object;
                // Equality defers to searchOption's own equals. A null option equals only null.
                if (this.searchOption == null) {
                    if (other.searchOption != null) {
                        return false;
                    }
                } else if (!this.searchOption.equals(other.searchOption)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Same fields and order as equals. Null fields contribute 0.
            result = result * 31 + (this.searchOption == null ? 0 : this.searchOption.hashCode());
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response with a list of metas, a search info block and the base response. Payload tags are 1 and
     * 2; the base response is 255.
     */
    @RpcKeep
    public static final class ListActivityCompMetaResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.ActivityCompMeta> metaList;
        @RpcFieldTag(
                id = 2
        )
        public Model_Bmw.SearchInfo searchInfo;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public ListActivityCompMetaResp() {
        }

        /**
         * Shallow copy: metaList, searchInfo and baseResp are all shared with the clone.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_Bmw.ListActivityCompMetaResp)) {
                return super.equals(object);
            } else {
                PB_Bmw.ListActivityCompMetaResp other = (PB_Bmw.ListActivityCompMetaResp)object;
                // All three fields must match, and the first mismatch returns false. Null and empty
                // lists differ.
                if (this.metaList == null) {
                    if (other.metaList != null) {
                        return false;
                    }
                } else if (!this.metaList.equals(other.metaList)) {
                    return false;
                }

                if (this.searchInfo == null) {
                    if (other.searchInfo != null) {
                        return false;
                    }
                } else if (!this.searchInfo.equals(other.searchInfo)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // The three fields fold in as (a*31+b)*31+c, with nulls as 0, so all null gives 0.
            result = result * 31 + (this.metaList == null ? 0 : this.metaList.hashCode());
            result = result * 31 + (this.searchInfo == null ? 0 : this.searchInfo.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request wrapping one flow-meta search option plus the base request under tag 255.
     */
    @RpcKeep
    public static final class ListActivityFlowMetaReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public Model_Bmw.ActivityFlowMetaSearchOption searchOption;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq"
        )
        public PB_Base.BaseReq baseReq;

        public ListActivityFlowMetaReq() {
        }

        /**
         * Shallow copy: the option and baseReq objects are shared, not duplicated.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_Bmw.ListActivityFlowMetaReq)) {
                // Object.equals is identity, which was already ruled out, so other types compare
                // unequal.
                return super.equals(object);
            } else {
                PB_Bmw.ListActivityFlowMetaReq other = (PB_Bmw.ListActivityFlowMetaReq)object;
                if (this.searchOption == null) {
                    if (other.searchOption != null) {
                        return false;
                    }
                } else if (!this.searchOption.equals(other.searchOption)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Mirrors equals. A null option adds 0, just like a null baseReq.
            result = result * 31 + (this.searchOption == null ? 0 : this.searchOption.hashCode());
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response with flowMetas, search info and the base response. Payload tags are 1 and 2; the base
     * response is 255.
     */
    @RpcKeep
    public static final class ListActivityFlowMetaResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.ActivityFlowMeta> flowMetas;
        @RpcFieldTag(
                id = 2
        )
        public Model_Bmw.SearchInfo searchInfo;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp"
        )
        public PB_Base.BaseResp baseResp;

        public ListActivityFlowMetaResp() {
        }

        /**
         * Shallow copy: the flowMetas list is shared, so adding to it changes both objects.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_Bmw.ListActivityFlowMetaResp)) {
                // Identity was ruled out above, so Object.equals returns false here.
                return super.equals(object);
            } else {
                PB_Bmw.ListActivityFlowMetaResp other = (PB_Bmw.ListActivityFlowMetaResp)object;
                // A null flowMetas never equals an empty list, and element order matters.
                if (this.flowMetas == null) {
                    if (other.flowMetas != null) {
                        return false;
                    }
                } else if (!this.flowMetas.equals(other.flowMetas)) {
                    return false;
                }

                if (this.searchInfo == null) {
                    if (other.searchInfo != null) {
                        return false;
                    }
                } else if (!this.searchInfo.equals(other.searchInfo)) {
                    return false;
                }

                if (this.baseResp == null) {
                    if (other.baseResp != null) {
                        return false;
                    }
                } else if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Fields fold in the order equals checks them. For example, all three null gives
            // ((0*31+0)*31+0)*31+0 = 0.
            result = result * 31 + (this.flowMetas == null ? 0 : this.flowMetas.hashCode());
            result = result * 31 + (this.searchInfo == null ? 0 : this.searchInfo.hashCode());
            result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return result;
        }
    }

    /**
     * Request wrapping an activity search option plus the base request under tag 255.
     */
    @RpcKeep
    public static final class ListActivityReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(
                id = 1
        )
        public Model_Bmw.ActivitySearchOption searchOption;
        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq"
        )
        public PB_Base.BaseReq baseReq;

        public ListActivityReq() {
        }

        /**
         * Shallow copy: searchOption and baseReq are shared with the clone.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            } else if (!(object instanceof PB_Bmw.ListActivityReq)) {
                return super.equals(object);
            } else {
                PB_Bmw.ListActivityReq other = (PB_Bmw.ListActivityReq)object;
                // A null option equals only another null option. Otherwise the option's own equals
                // decides.
                if (this.searchOption == null) {
                    if (other.searchOption != null) {
                        return false;
                    }
                } else if (!this.searchOption.equals(other.searchOption)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (other.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            // Hashes the same fields as equals. Nulls count as 0.
            result = result * 31 + (this.searchOption == null ? 0 : this.searchOption.hashCode());
            result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return result;
        }
    }

    /**
     * Response for an activity list query. All three fields start out null. equals and hashCode both
     * cover every field, including the base response.
     */
    @RpcKeep
    public static final class ListActivityResp implements Serializable, Cloneable {
        /**
         * Fixed at zero so that, under Java serialization, a change to the field set does not alter
         * the class's stream identity.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;
        /**
         * The list has no initializer, so an absent list is null, not empty.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.Activity> activityList;

        /**
         * This is a shallow copy: the clone shares the list, search info and base response objects
         * with this instance.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Fields are compared null-safely, and null matches only null, so a null list and an empty
         * list are unequal. Any other type reaches Object.equals, which is false here because identity
         * was already ruled out.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof PB_Bmw.ListActivityResp) {
                    PB_Bmw.ListActivityResp resp = (PB_Bmw.ListActivityResp)o;
                    Object left;
                    Object right;
                    activityListMatches: {
                        if (this.activityList != null) {
                            left = this.activityList;
                            right = resp.activityList;
                            if (left.equals(right)) {
                                break activityListMatches;
                            }
                        } else if (resp.activityList == null) {
                            break activityListMatches;
                        }

                        result = false;
                        return result;
                    }

                    searchInfoMatches: {
                        if (this.searchInfo != null) {
                            left = this.searchInfo;
                            right = resp.searchInfo;
                            if (left.equals(right)) {
                                break searchInfoMatches;
                            }
                        } else if (resp.searchInfo == null) {
                            break searchInfoMatches;
                        }

                        result = false;
                        return result;
                    }

                    if (this.baseResp != null) {
                        if (this.baseResp.equals(resp.baseResp)) {
                            return true;
                        }
                    } else if (resp.baseResp == null) {
                        return true;
                    }

                    result = false;
                    return result;
                } else {
                    result = super.equals(o);
                    return result;
                }
            }
        }

        /**
         * This uses the same three fields as equals, in the same order, so equal instances hash alike.
         * With all fields null the result is 0.
         */
        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = seed + (this.activityList != null ? this.activityList.hashCode() : 0);
            hash *= 31;
            hash += this.searchInfo != null ? this.searchInfo.hashCode() : 0;
            hash *= 31;
            hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
            return hash;
        }
    }

    /**
     * Request for reward records, filtered by a search option. Both fields may be null.
     */
    @RpcKeep
    public static final class ListActivityRewardRecordReq implements Serializable, Cloneable {
        /**
         * Kept at zero, so the serialized form's identity does not follow field changes.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public Model_Bmw.RewardRecordSearchOption searchOption;

        /**
         * A shallow copy that shares the search option and base request with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares the search option first, then the base request. Two nulls count as a match, but
         * null against a value does not. A null or foreign-typed argument falls through to Object
         * identity and yields false.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof PB_Bmw.ListActivityRewardRecordReq) {
                    PB_Bmw.ListActivityRewardRecordReq req = (PB_Bmw.ListActivityRewardRecordReq)o;
                    Object left;
                    Object right;
                    searchOptionMatches: {
                        if (this.searchOption != null) {
                            left = this.searchOption;
                            right = req.searchOption;
                            if (left.equals(right)) {
                                break searchOptionMatches;
                            }
                        } else if (req.searchOption == null) {
                            break searchOptionMatches;
                        }

                        result = false;
                        return result;
                    }

                    if (this.baseReq != null) {
                        if (this.baseReq.equals(req.baseReq)) {
                            return true;
                        }
                    } else if (req.baseReq == null) {
                        return true;
                    }

                    result = false;
                    return result;
                } else {
                    result = super.equals(o);
                    return result;
                }
            }
        }

        /**
         * Example: with a null search option and a base request hashing to 5, the result is (0 × 31) +
         * 5 = 5.
         */
        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = seed + (this.searchOption != null ? this.searchOption.hashCode() : 0);
            hash *= 31;
            hash += this.baseReq != null ? this.baseReq.hashCode() : 0;
            return hash;
        }
    }

    /**
     * Response listing activity reward records with paging info. It has the same layout as the
     * activity list response: the list has id 1, search info id 2 and the base response id 255.
     */
    @RpcKeep
    public static final class ListActivityRewardRecordResp implements Serializable, Cloneable {
        /**
         * Held at zero so Java serialization does not tie stored instances to the current field set.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;
        /**
         * Declared without an initializer, so this is null until it is set.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ActivityRewardRecord> rewardRecordList;

        /**
         * A shallow copy: the record list itself is shared, so adding to the clone's list also changes
         * the original's.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The checks run in order: record list, then search info, then base response. The first
         * mismatch returns false. Null equals only null, so an empty list differs from an absent one.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof PB_Bmw.ListActivityRewardRecordResp) {
                    PB_Bmw.ListActivityRewardRecordResp resp = (PB_Bmw.ListActivityRewardRecordResp)o;
                    Object left;
                    Object right;
                    rewardRecordListMatches: {
                        if (this.rewardRecordList != null) {
                            left = this.rewardRecordList;
                            right = resp.rewardRecordList;
                            if (left.equals(right)) {
                                break rewardRecordListMatches;
                            }
                        } else if (resp.rewardRecordList == null) {
                            break rewardRecordListMatches;
                        }

                        result = false;
                        return result;
                    }

                    searchInfoMatches: {
                        if (this.searchInfo != null) {
                            left = this.searchInfo;
                            right = resp.searchInfo;
                            if (left.equals(right)) {
                                break searchInfoMatches;
                            }
                        } else if (resp.searchInfo == null) {
                            break searchInfoMatches;
                        }

                        result = false;
                        return result;
                    }

                    if (this.baseResp != null) {
                        if (this.baseResp.equals(resp.baseResp)) {
                            return true;
                        }
                    } else if (resp.baseResp == null) {
                        return true;
                    }

                    result = false;
                    return result;
                } else {
                    result = super.equals(o);
                    return result;
                }
            }
        }

        /**
         * Each step multiplies by 31 before adding the next field, so the same values in different
         * fields hash differently. List hashes depend on element order, matching List.equals.
         */
        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = seed + (this.rewardRecordList != null ? this.rewardRecordList.hashCode() : 0);
            hash *= 31;
            hash += this.searchInfo != null ? this.searchInfo.hashCode() : 0;
            hash *= 31;
            hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
            return hash;
        }
    }

    /**
     * Request to list the versions of one activity, identified by its string id.
     */
    @RpcKeep
    public static final class ListActivityVersionReq implements Serializable, Cloneable {
        /**
         * Constant zero, so this class's serialized identity stays stable when fields change.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String activityId;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * A shallow copy. The activity id string is immutable, but the base request is shared.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The activity id is compared with String.equals, which is exact and case-sensitive. A null id
         * matches only a null id. Foreign types and null fall to identity and return false.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof PB_Bmw.ListActivityVersionReq) {
                    PB_Bmw.ListActivityVersionReq req = (PB_Bmw.ListActivityVersionReq)o;
                    Object left;
                    Object right;
                    activityIdMatches: {
                        if (this.activityId != null) {
                            left = this.activityId;
                            right = req.activityId;
                            if (left.equals(right)) {
                                break activityIdMatches;
                            }
                        } else if (req.activityId == null) {
                            break activityIdMatches;
                        }

                        result = false;
                        return result;
                    }

                    if (this.baseReq != null) {
                        if (this.baseReq.equals(req.baseReq)) {
                            return true;
                        }
                    } else if (req.baseReq == null) {
                        return true;
                    }

                    result = false;
                    return result;
                } else {
                    result = super.equals(o);
                    return result;
                }
            }
        }

        /**
         * Example: with a null activity id and a null base request, the hash is 0.
         */
        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = seed + (this.activityId != null ? this.activityId.hashCode() : 0);
            hash *= 31;
            hash += this.baseReq != null ? this.baseReq.hashCode() : 0;
            return hash;
        }
    }

    /**
     * Response holding the versions of an activity as a list of activity models, plus the base
     * response.
     */
    @RpcKeep
    public static final class ListActivityVersionResp implements Serializable, Cloneable {
        /**
         * Zero is fixed deliberately, so it does not change with the field set under Java
         * serialization.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * This is marked repeated and has no initializer, so it is null when nothing was assigned.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.Activity> activityVersionList;

        /**
         * A shallow copy: the version list and base response are the same objects in both instances.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The version list must match first, then the base response. Null matches only null, so a null
         * list is not equal to an empty one. Any other type is unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof PB_Bmw.ListActivityVersionResp) {
                    PB_Bmw.ListActivityVersionResp resp = (PB_Bmw.ListActivityVersionResp)o;
                    Object left;
                    Object right;
                    activityVersionListMatches: {
                        if (this.activityVersionList != null) {
                            left = this.activityVersionList;
                            right = resp.activityVersionList;
                            if (left.equals(right)) {
                                break activityVersionListMatches;
                            }
                        } else if (resp.activityVersionList == null) {
                            break activityVersionListMatches;
                        }

                        result = false;
                        return result;
                    }

                    if (this.baseResp != null) {
                        if (this.baseResp.equals(resp.baseResp)) {
                            return true;
                        }
                    } else if (resp.baseResp == null) {
                        return true;
                    }

                    result = false;
                    return result;
                } else {
                    result = super.equals(o);
                    return result;
                }
            }
        }

        /**
         * Example: with a null list and a base response hashing to 7, the result is 0 × 31 + 7 = 7.
         */
        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = seed + (this.activityVersionList != null ? this.activityVersionList.hashCode() : 0);
            hash *= 31;
            hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
            return hash;
        }
    }

    /**
     * Request to list applications, optionally by keyword and optionally limited to the caller's own.
     */
    @RpcKeep
    public static final class ListApplicationReq implements Serializable, Cloneable {
        /**
         * Constant zero, so Java serialization does not bind stored data to the current field layout.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String keyword;
        /**
         * A primitive boolean, so it defaults to false and cannot be told apart from an unset value.
         */
        @RpcFieldTag(id = 2)
        public boolean onlyMine;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        /**
         * A shallow copy that shares the base request. The keyword and flag need no deep copy.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The keyword is compared exactly, and null matches only null. onlyMine must be identical
         * before the base request is checked.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof PB_Bmw.ListApplicationReq) {
                    PB_Bmw.ListApplicationReq req = (PB_Bmw.ListApplicationReq)o;
                    Object left;
                    Object right;
                    keywordMatches: {
                        if (this.keyword != null) {
                            left = this.keyword;
                            right = req.keyword;
                            if (left.equals(right)) {
                                break keywordMatches;
                            }
                        } else if (req.keyword == null) {
                            break keywordMatches;
                        }

                        result = false;
                        return result;
                    }

                    if (this.onlyMine != req.onlyMine) {
                        result = false;
                        return result;
                    } else {
                        if (this.baseReq != null) {
                            if (this.baseReq.equals(req.baseReq)) {
                                return true;
                            }
                        } else if (req.baseReq == null) {
                            return true;
                        }

                        result = false;
                        return result;
                    }
                } else {
                    result = super.equals(o);
                    return result;
                }
            }
        }

        /**
         * The flag contributes 1 or 0. Example: a null keyword, onlyMine true and a null base request
         * give ((0 × 31) + 1) × 31 + 0 = 31.
         */
        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = seed + (this.keyword != null ? this.keyword.hashCode() : 0);
            hash *= 31;
            hash += this.onlyMine ? 1 : 0;
            hash *= 31;
            hash += this.baseReq != null ? this.baseReq.hashCode() : 0;
            return hash;
        }
    }

    /**
     * Response listing applications. Unlike the activity responses, it carries no search info.
     */
    @RpcKeep
    public static final class ListApplicationResp implements Serializable, Cloneable {
        /**
         * Held at zero so the serialized class identity stays the same across field changes.
         */
        private static final long serialVersionUID = 0L;
        /**
         * This has no initializer, so it stays null until assigned, which is distinct from an empty
         * list.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.Application> applications;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * A shallow copy: the application list is shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares the application list, then the base response, both null-safely. A null list never
         * equals an empty one, and a non-matching type yields false.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof PB_Bmw.ListApplicationResp) {
                    PB_Bmw.ListApplicationResp resp = (PB_Bmw.ListApplicationResp)o;
                    Object left;
                    Object right;
                    applicationsMatch: {
                        if (this.applications != null) {
                            left = this.applications;
                            right = resp.applications;
                            if (left.equals(right)) {
                                break applicationsMatch;
                            }
                        } else if (resp.applications == null) {
                            break applicationsMatch;
                        }

                        result = false;
                        return result;
                    }

                    if (this.baseResp != null) {
                        if (this.baseResp.equals(resp.baseResp)) {
                            return true;
                        }
                    } else if (resp.baseResp == null) {
                        return true;
                    }

                    result = false;
                    return result;
                } else {
                    result = super.equals(o);
                    return result;
                }
            }
        }

        /**
         * This stays consistent with equals. List hashes depend on element order, so reordered lists
         * produce different hashes and are unequal.
         */
        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = seed + (this.applications != null ? this.applications.hashCode() : 0);
            hash *= 31;
            hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
            return hash;
        }
    }

    /**
     * Request for crowd packs, filtered by a search option. Both fields may be null.
     */
    @RpcKeep
    public static final class ListCrowdPackReq implements Serializable, Cloneable {
        /**
         * Fixed at zero, keeping the serialized class identity independent of the field set.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public Model_Bmw.CrowdPackSearchOption searchOption;

        /**
         * A shallow copy that shares the search option and base request objects.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The search option must match null-safely before the base request is compared. A null
         * argument or other type returns false through Object identity.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof PB_Bmw.ListCrowdPackReq) {
                    PB_Bmw.ListCrowdPackReq req = (PB_Bmw.ListCrowdPackReq)o;
                    Object left;
                    Object right;
                    searchOptionMatches: {
                        if (this.searchOption != null) {
                            left = this.searchOption;
                            right = req.searchOption;
                            if (left.equals(right)) {
                                break searchOptionMatches;
                            }
                        } else if (req.searchOption == null) {
                            break searchOptionMatches;
                        }

                        result = false;
                        return result;
                    }

                    if (this.baseReq != null) {
                        if (this.baseReq.equals(req.baseReq)) {
                            return true;
                        }
                    } else if (req.baseReq == null) {
                        return true;
                    }

                    result = false;
                    return result;
                } else {
                    result = super.equals(o);
                    return result;
                }
            }
        }

        /**
         * Example: a search option hashing to 2 and a null base request give 2 × 31 + 0 = 62.
         */
        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = seed + (this.searchOption != null ? this.searchOption.hashCode() : 0);
            hash *= 31;
            hash += this.baseReq != null ? this.baseReq.hashCode() : 0;
            return hash;
        }
    }

    /**
     * Response listing crowd packs with paging info. It has the same shape as the other list
     * responses: the list has id 1, search info id 2 and the base response id 255.
     */
    @RpcKeep
    public static final class ListCrowdPackResp implements Serializable, Cloneable {
        /**
         * Kept at zero so Java serialization does not follow field changes in this class.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;
        /**
         * This has no initializer, so it is null rather than empty when absent.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.CrowdPack> crowdPackList;

        /**
         * A shallow copy: the crowd pack list and search info are shared, not duplicated.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The checks run in order: crowd pack list, search info, base response. The first mismatch
         * returns false. Null equals only null, so an absent list differs from an empty one.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof PB_Bmw.ListCrowdPackResp) {
                    PB_Bmw.ListCrowdPackResp resp = (PB_Bmw.ListCrowdPackResp)o;
                    Object left;
                    Object right;
                    crowdPackListMatches: {
                        if (this.crowdPackList != null) {
                            left = this.crowdPackList;
                            right = resp.crowdPackList;
                            if (left.equals(right)) {
                                break crowdPackListMatches;
                            }
                        } else if (resp.crowdPackList == null) {
                            break crowdPackListMatches;
                        }

                        result = false;
                        return result;
                    }

                    searchInfoMatches: {
                        if (this.searchInfo != null) {
                            left = this.searchInfo;
                            right = resp.searchInfo;
                            if (left.equals(right)) {
                                break searchInfoMatches;
                            }
                        } else if (resp.searchInfo == null) {
                            break searchInfoMatches;
                        }

                        result = false;
                        return result;
                    }

                    if (this.baseResp != null) {
                        if (this.baseResp.equals(resp.baseResp)) {
                            return true;
                        }
                    } else if (resp.baseResp == null) {
                        return true;
                    }

                    result = false;
                    return result;
                } else {
                    result = super.equals(o);
                    return result;
                }
            }
        }

        /**
         * Each field is weighted by a further power of 31. Example: list hash 1, search info 1 and
         * base 1 give (1 × 31 + 1) × 31 + 1 = 993.
         */
        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = seed + (this.crowdPackList != null ? this.crowdPackList.hashCode() : 0);
            hash *= 31;
            hash += this.searchInfo != null ? this.searchInfo.hashCode() : 0;
            hash *= 31;
            hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
            return hash;
        }
    }

    /**
     * Request for expression strategies, filtered by a search option. Both fields start out null.
     */
    @RpcKeep
    public static final class ListExpressionStrategyReq implements Serializable, Cloneable {
        /**
         * Constant zero, so the serialized identity of this class stays fixed when fields change.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public Model_Bmw.ExpressionStrategySearchOption searchOption;

        /**
         * A shallow copy: the search option and base request are shared with the clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Compares the search option, then the base request, each null-safely. Two nulls match. A null
         * argument or other type returns false through identity.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof PB_Bmw.ListExpressionStrategyReq) {
                    PB_Bmw.ListExpressionStrategyReq req = (PB_Bmw.ListExpressionStrategyReq)o;
                    Object left;
                    Object right;
                    searchOptionMatches: {
                        if (this.searchOption != null) {
                            left = this.searchOption;
                            right = req.searchOption;
                            if (left.equals(right)) {
                                break searchOptionMatches;
                            }
                        } else if (req.searchOption == null) {
                            break searchOptionMatches;
                        }

                        result = false;
                        return result;
                    }

                    if (this.baseReq != null) {
                        if (this.baseReq.equals(req.baseReq)) {
                            return true;
                        }
                    } else if (req.baseReq == null) {
                        return true;
                    }

                    result = false;
                    return result;
                } else {
                    result = super.equals(o);
                    return result;
                }
            }
        }

        /**
         * Example: a search option hashing to 4 and a base request hashing to 1 give 4 × 31 + 1 = 125.
         */
        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = seed + (this.searchOption != null ? this.searchOption.hashCode() : 0);
            hash *= 31;
            hash += this.baseReq != null ? this.baseReq.hashCode() : 0;
            return hash;
        }
    }

    /**
     * Response listing expression strategies with paging info. equals and hashCode cover the list, the
     * search info and the base response.
     */
    @RpcKeep
    public static final class ListExpressionStrategyResp implements Serializable, Cloneable {
        /**
         * Fixed at zero, so the serialized class identity does not track changes to the field set.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        /**
         * This is marked repeated and has no initializer, so it is null until assigned.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ExpressionStrategy> expressionStrategies;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;

        /**
         * A shallow copy: the strategy list is shared, so changes made through either instance are
         * visible in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * The strategy list is checked first, then search info, then the base response. Null matches
         * only null, and an empty list does not equal a null one.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                if (o instanceof PB_Bmw.ListExpressionStrategyResp) {
                    PB_Bmw.ListExpressionStrategyResp resp = (PB_Bmw.ListExpressionStrategyResp)o;
                    Object left;
                    Object right;
                    expressionStrategiesMatch: {
                        if (this.expressionStrategies != null) {
                            left = this.expressionStrategies;
                            right = resp.expressionStrategies;
                            if (left.equals(right)) {
                                break expressionStrategiesMatch;
                            }
                        } else if (resp.expressionStrategies == null) {
                            break expressionStrategiesMatch;
                        }

                        result = false;
                        return result;
                    }

                    searchInfoMatches: {
                        if (this.searchInfo != null) {
                            left = this.searchInfo;
                            right = resp.searchInfo;
                            if (left.equals(right)) {
                                break searchInfoMatches;
                            }
                        } else if (resp.searchInfo == null) {
                            break searchInfoMatches;
                        }

                        result = false;
                        return result;
                    }

                    if (this.baseResp != null) {
                        if (this.baseResp.equals(resp.baseResp)) {
                            return true;
                        }
                    } else if (resp.baseResp == null) {
                        return true;
                    }

                    result = false;
                    return result;
                } else {
                    result = super.equals(o);
                    return result;
                }
            }
        }

        /**
         * The hash is built in the same order as equals compares. List hashes depend on element order,
         * so reordered strategies produce a different hash.
         */
        @Override
        public int hashCode() {
            byte seed = 0;
            int hash = seed + (this.expressionStrategies != null ? this.expressionStrategies.hashCode() : 0);
            hash *= 31;
            hash += this.searchInfo != null ? this.searchInfo.hashCode() : 0;
            hash *= 31;
            hash += this.baseResp != null ? this.baseResp.hashCode() : 0;
            return hash;
        }
    }

    /**
     * Hashing uses only baseReq, and equals compares only baseReq.
     */
    @RpcKeep
    public static final class ListPortraitMetaReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Other types, including null, fall through to Object.equals. That compares references, so
            // it returns false here because identity was already checked.
            if (!(obj instanceof PB_Bmw.ListPortraitMetaReq)) {
                return super.equals(obj);
            }
            PB_Bmw.ListPortraitMetaReq other = (PB_Bmw.ListPortraitMetaReq) obj;
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }

        @Override
        public int hashCode() {
            PB_Base.BaseReq baseReq = this.baseReq;
            // A null baseReq hashes to 0, which matches equals treating two null baseReq values as
            // equal.
            return 0 + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    @RpcKeep
    public static final class ListPortraitMetaResp implements Serializable, Cloneable {
        /**
         * Java serialization checks this value; changing it makes streams written with the old value
         * fail to deserialize.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.PortraitMeta> metaList;

        /**
         * Object.clone copies field references, so the clone shares metaList and baseResp with this
         * instance.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.ListPortraitMetaResp)) {
                return super.equals(obj);
            }
            PB_Bmw.ListPortraitMetaResp other = (PB_Bmw.ListPortraitMetaResp) obj;
            List<Model_Bmw.PortraitMeta> list = this.metaList;
            List<Model_Bmw.PortraitMeta> list2 = other.metaList;
            // List.equals is order-sensitive, and a null metaList never equals an empty one.
            if (list == null ? list2 == null : list.equals(list2)) {
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp == null) {
                    if (otherBaseResp == null) {
                        return true;
                    }
                } else if (baseResp.equals(otherBaseResp)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            List<Model_Bmw.PortraitMeta> list = this.metaList;
            int i = 0;
            // The hash is metaList*31 + baseResp, with nulls as 0. An empty list with a null baseResp
            // gives 1*31 + 0 = 31.
            int hashCode = ((list != null ? list.hashCode() : 0) + 0) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                i = baseResp.hashCode();
            }
            return hashCode + i;
        }
    }

    @RpcKeep
    public static final class ListPropertyReq implements Serializable, Cloneable {
        /**
         * Java serialization checks this value; a different value rejects instances written with the
         * old one.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public Model_Bmw.PropertySearchOption searchOption;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.ListPropertyReq)) {
                return super.equals(obj);
            }
            PB_Bmw.ListPropertyReq other = (PB_Bmw.ListPropertyReq) obj;
            Model_Bmw.PropertySearchOption searchOption = this.searchOption;
            Model_Bmw.PropertySearchOption otherSearchOption = other.searchOption;
            // Both fields must match, and null is equal only to null. Compare the same fields that
            // hashCode combines.
            if (searchOption == null ? otherSearchOption == null : searchOption.equals(otherSearchOption)) {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq == null) {
                        return true;
                    }
                } else if (baseReq.equals(otherBaseReq)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            Model_Bmw.PropertySearchOption searchOption = this.searchOption;
            int i = 0;
            // The hash is searchOption*31 + baseReq, with nulls as 0. Hashes 2 and 5 give 2*31 + 5 =
            // 67.
            int hashCode = ((searchOption != null ? searchOption.hashCode() : 0) + 0) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                i = baseReq.hashCode();
            }
            return hashCode + i;
        }
    }

    @RpcKeep
    public static final class ListPropertyResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.Property> properties;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;

        /**
         * This is a shallow copy: the clone shares the properties list, so adding to or removing from
         * it shows in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.ListPropertyResp)) {
                return super.equals(o);
            }
            PB_Bmw.ListPropertyResp other = (PB_Bmw.ListPropertyResp) o;
            List<Model_Bmw.Property> list = this.properties;
            List<Model_Bmw.Property> list1 = other.properties;
            // properties, searchInfo and baseResp must all match. The list comparison follows element
            // order, and a null list differs from an empty one.
            if (list == null ? list1 == null : list.equals(list1)) {
                Model_Bmw.SearchInfo searchInfo = this.searchInfo;
                Model_Bmw.SearchInfo searchInfo2 = other.searchInfo;
                if (searchInfo == null ? searchInfo2 == null : searchInfo.equals(searchInfo2)) {
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp baseResp2 = other.baseResp;
                    if (baseResp == null) {
                        if (baseResp2 == null) {
                            return true;
                        }
                    } else if (baseResp.equals(baseResp2)) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            List<Model_Bmw.Property> list = this.properties;
            int i = 0;
            // The fields combine as (properties*31 + searchInfo)*31 + baseResp, with nulls as 0. All
            // null gives 0; an empty list alone gives 1*31*31 = 961.
            int hashCode = ((list != null ? list.hashCode() : 0) + 0) * 31;
            Model_Bmw.SearchInfo searchInfo = this.searchInfo;
            int hashCode2 = (hashCode + (searchInfo != null ? searchInfo.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                i = baseResp.hashCode();
            }
            // Products can overflow int, but the wrapped result is still the same for equal objects.
            return hashCode2 + i;
        }
    }

    @RpcKeep
    public static final class ListResourceMaterialReq implements Serializable, Cloneable {
        /**
         * Java serialization checks this value; changing it breaks reading instances serialized before
         * the change.
         */
        private static final long serialVersionUID = 0;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public Model_Bmw.ResourceMaterialSearchOption searchOption;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Null and other types go to Object.equals, a reference check, which yields false because
            // identity was ruled out above.
            if (!(o instanceof PB_Bmw.ListResourceMaterialReq)) {
                return super.equals(o);
            }
            PB_Bmw.ListResourceMaterialReq other = (PB_Bmw.ListResourceMaterialReq) o;
            Model_Bmw.ResourceMaterialSearchOption searchOption = this.searchOption;
            Model_Bmw.ResourceMaterialSearchOption otherSearchOption = other.searchOption;
            // null searchOption matches only another null.
            if (searchOption == null ? otherSearchOption == null : searchOption.equals(otherSearchOption)) {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq == null) {
                        return true;
                    }
                } else if (baseReq.equals(otherBaseReq)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            Model_Bmw.ResourceMaterialSearchOption searchOption = this.searchOption;
            int i = 0;
            // The hash is searchOption*31 + baseReq, with nulls as 0. Hashes 3 and 4 give 3*31 + 4 =
            // 97.
            int hashCode = ((searchOption != null ? searchOption.hashCode() : 0) + 0) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                i = baseReq.hashCode();
            }
            return hashCode + i;
        }
    }

    @RpcKeep
    public static final class ListResourceMaterialResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ResourceMaterial> materialList;
        /**
         * This field is declared before searchInfo but carries id 3. Both equals and hashCode take it
         * after searchInfo.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ResourceMaterialPack> materialPackList;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;

        /**
         * The clone shares materialList, materialPackList, searchInfo and baseResp references with
         * this instance.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.ListResourceMaterialResp)) {
                return super.equals(o);
            }
            PB_Bmw.ListResourceMaterialResp other = (PB_Bmw.ListResourceMaterialResp) o;
            List<Model_Bmw.ResourceMaterial> list = this.materialList;
            List<Model_Bmw.ResourceMaterial> list1 = other.materialList;
            // All four fields must match. Lists compare element by element in order, and null differs
            // from an empty list.
            if (list == null ? list1 == null : list.equals(list1)) {
                Model_Bmw.SearchInfo searchInfo = this.searchInfo;
                Model_Bmw.SearchInfo searchInfo2 = other.searchInfo;
                if (searchInfo == null ? searchInfo2 == null : searchInfo.equals(searchInfo2)) {
                    List<Model_Bmw.ResourceMaterialPack> list2 = this.materialPackList;
                    List<Model_Bmw.ResourceMaterialPack> list3 = other.materialPackList;
                    if (list2 == null ? list3 == null : list2.equals(list3)) {
                        PB_Base.BaseResp baseResp = this.baseResp;
                        PB_Base.BaseResp otherBaseResp = other.baseResp;
                        if (baseResp == null) {
                            if (otherBaseResp == null) {
                                return true;
                            }
                        } else if (baseResp.equals(otherBaseResp)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            List<Model_Bmw.ResourceMaterial> list = this.materialList;
            int i = 0;
            // The fields combine in the order materialList, searchInfo, materialPackList, baseResp,
            // multiplying by 31 between steps. With both lists empty and the rest null: 1*31 = 31,
            // then 31*31 = 961, then (961 + 1)*31 = 29822.
            int hashCode = ((list != null ? list.hashCode() : 0) + 0) * 31;
            Model_Bmw.SearchInfo searchInfo = this.searchInfo;
            int hashCode2 = (hashCode + (searchInfo != null ? searchInfo.hashCode() : 0)) * 31;
            List<Model_Bmw.ResourceMaterialPack> list2 = this.materialPackList;
            int hashCode3 = (hashCode2 + (list2 != null ? list2.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                i = baseResp.hashCode();
            }
            return hashCode3 + i;
        }
    }

    @RpcKeep
    public static final class ListResourceMaterialVersionReq implements Serializable, Cloneable {
        /**
         * Java serialization checks this value; changing it makes old serialized instances unreadable.
         */
        private static final long serialVersionUID = 0;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public String materialId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.ListResourceMaterialVersionReq)) {
                return super.equals(o);
            }
            PB_Bmw.ListResourceMaterialVersionReq other = (PB_Bmw.ListResourceMaterialVersionReq) o;
            String str = this.materialId;
            String str2 = other.materialId;
            // materialId is compared with String.equals, so case and whitespace count. null matches
            // only null.
            if (str == null ? str2 == null : str.equals(str2)) {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq == null) {
                        return true;
                    }
                } else if (baseReq.equals(otherBaseReq)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            String str = this.materialId;
            int i = 0;
            // The hash is materialId*31 + baseReq, with nulls as 0. A materialId hashing to 10 with a
            // null baseReq gives 310.
            int hashCode = ((str != null ? str.hashCode() : 0) + 0) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                i = baseReq.hashCode();
            }
            return hashCode + i;
        }
    }

    @RpcKeep
    public static final class ListResourceMaterialVersionResp implements Serializable, Cloneable {
        /**
         * Java serialization checks this value; changing it breaks reading earlier streams.
         */
        private static final long serialVersionUID = 0;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ResourceMaterialPack> materialVersionList;

        /**
         * The clone shares the materialVersionList list and baseResp with this instance.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.ListResourceMaterialVersionResp)) {
                return super.equals(o);
            }
            PB_Bmw.ListResourceMaterialVersionResp other = (PB_Bmw.ListResourceMaterialVersionResp) o;
            List<Model_Bmw.ResourceMaterialPack> list = this.materialVersionList;
            List<Model_Bmw.ResourceMaterialPack> list1 = other.materialVersionList;
            // The list comparison is order-sensitive, so the same packs in another order are not
            // equal. A null list and an empty list also differ.
            if (list == null ? list1 == null : list.equals(list1)) {
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp == null) {
                    if (otherBaseResp == null) {
                        return true;
                    }
                } else if (baseResp.equals(otherBaseResp)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            List<Model_Bmw.ResourceMaterialPack> list = this.materialVersionList;
            int i = 0;
            // The hash is materialVersionList*31 + baseResp. An empty list with a null baseResp gives
            // 31, and a null list gives 0, which keeps it consistent with equals telling them apart.
            int hashCode = ((list != null ? list.hashCode() : 0) + 0) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                i = baseResp.hashCode();
            }
            return hashCode + i;
        }
    }

    @RpcKeep
    public static final class ListResourceMetaReq implements Serializable, Cloneable {
        /**
         * Java serialization checks this value; changing it rejects previously serialized instances.
         */
        private static final long serialVersionUID = 0;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public Model_Bmw.ResourceMetaSearchOption searchOption;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.ListResourceMetaReq)) {
                // Null and non-matching types go to Object.equals, which compares references and so
                // returns false here.
                return super.equals(o);
            }
            PB_Bmw.ListResourceMetaReq other = (PB_Bmw.ListResourceMetaReq) o;
            Model_Bmw.ResourceMetaSearchOption searchOption = this.searchOption;
            Model_Bmw.ResourceMetaSearchOption otherSearchOption = other.searchOption;
            // searchOption and baseReq must both match, and a null field equals only null.
            if (searchOption == null ? otherSearchOption == null : searchOption.equals(otherSearchOption)) {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq == null) {
                        return true;
                    }
                } else if (baseReq.equals(otherBaseReq)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            Model_Bmw.ResourceMetaSearchOption searchOption = this.searchOption;
            int i = 0;
            // The hash is searchOption*31 + baseReq, with nulls as 0. Hashes 4 and 1 give 4*31 + 1 =
            // 125.
            int hashCode = ((searchOption != null ? searchOption.hashCode() : 0) + 0) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                i = baseReq.hashCode();
            }
            return hashCode + i;
        }
    }

    @RpcKeep
    public static final class ListResourceMetaResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ResourceMetaPack> resourceMetaList;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;

        /**
         * Object.clone copies references, so the clone shares resourceMetaList, searchInfo and
         * baseResp with this instance.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.ListResourceMetaResp)) {
                return super.equals(o);
            }
            PB_Bmw.ListResourceMetaResp other = (PB_Bmw.ListResourceMetaResp) o;
            List<Model_Bmw.ResourceMetaPack> list = this.resourceMetaList;
            List<Model_Bmw.ResourceMetaPack> list1 = other.resourceMetaList;
            // resourceMetaList, searchInfo and baseResp must all match. List order counts, and null
            // differs from an empty list.
            if (list == null ? list1 == null : list.equals(list1)) {
                Model_Bmw.SearchInfo searchInfo = this.searchInfo;
                Model_Bmw.SearchInfo otherSearchInfo = other.searchInfo;
                if (searchInfo == null ? otherSearchInfo == null : searchInfo.equals(otherSearchInfo)) {
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    if (baseResp == null) {
                        if (otherBaseResp == null) {
                            return true;
                        }
                    } else if (baseResp.equals(otherBaseResp)) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            List<Model_Bmw.ResourceMetaPack> list = this.resourceMetaList;
            int i = 0;
            // The fields combine as (resourceMetaList*31 + searchInfo)*31 + baseResp, with nulls as 0.
            // A null list, a searchInfo hashing to 7 and a baseResp hashing to 2 give (0 + 7)*31 + 2 =
            // 219.
            int hashCode = ((list != null ? list.hashCode() : 0) + 0) * 31;
            Model_Bmw.SearchInfo searchInfo = this.searchInfo;
            int hashCode2 = (hashCode + (searchInfo != null ? searchInfo.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                i = baseResp.hashCode();
            }
            return hashCode2 + i;
        }
    }

    @RpcKeep
    public static final class ListResourceMetaTemplateReq implements Serializable, Cloneable {
        /**
         * Java serialization checks this value; changing it makes old serialized instances fail to
         * load.
         */
        private static final long serialVersionUID = 0;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public Model_Bmw.ResourceMetaTemplateSearchOption searchOption;

        /**
         * The clone shares the searchOption and baseReq objects with this instance, so mutating one
         * affects both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.ListResourceMetaTemplateReq)) {
                return super.equals(o);
            }
            PB_Bmw.ListResourceMetaTemplateReq other = (PB_Bmw.ListResourceMetaTemplateReq) o;
            Model_Bmw.ResourceMetaTemplateSearchOption searchOption = this.searchOption;
            Model_Bmw.ResourceMetaTemplateSearchOption otherSearchOption = other.searchOption;
            // Both fields must match, and null matches only null. Keep these fields the same as those
            // hashCode uses.
            if (searchOption == null ? otherSearchOption == null : searchOption.equals(otherSearchOption)) {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq == null) {
                        return true;
                    }
                } else if (baseReq.equals(otherBaseReq)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            Model_Bmw.ResourceMetaTemplateSearchOption searchOption = this.searchOption;
            int i = 0;
            // The hash is searchOption*31 + baseReq, with nulls as 0. Hashes 5 and 6 give 5*31 + 6 =
            // 161.
            int hashCode = ((searchOption != null ? searchOption.hashCode() : 0) + 0) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            if (baseReq != null) {
                i = baseReq.hashCode();
            }
            return hashCode + i;
        }
    }

    /**
     * Equality and hash code read every public field, so an instance changed while held in a HashSet
     * or HashMap key can no longer be found there.
     */
    @RpcKeep
    public static final class ListResourceMetaTemplateResp implements Serializable, Cloneable {
        /**
         * Changing this value makes instances serialized under the old value fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(
            id = 2
        )
        public Model_Bmw.SearchInfo searchInfo;

        /**
         * The id is set explicitly, so it need not follow declaration order: this is id 1 though
         * declared last.
         */
        @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.ResourceMetaTemplate> templateList;

        /**
         * Shallow copy: the clone shares templateList, searchInfo and baseResp with this instance.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ListResourceMetaTemplateResp)) {
                return super.equals(obj);
            } else {
                PB_Bmw.ListResourceMetaTemplateResp other = (PB_Bmw.ListResourceMetaTemplateResp)obj;
                // A null list equals only null, never an empty list. Element order matters.
                if (this.templateList != null) {
                    if (!this.templateList.equals(other.templateList)) {
                        return false;
                    }
                } else if (other.templateList != null) {
                    return false;
                }

                Object this$searchInfo = this.searchInfo;
                Object other$searchInfo = other.searchInfo;
                if (this$searchInfo != null) {
                    if (!this$searchInfo.equals(other$searchInfo)) {
                        return false;
                    }
                } else if (other$searchInfo != null) {
                    return false;
                }

                Object this$baseResp = this.baseResp;
                Object other$baseResp = other.baseResp;
                if (this$baseResp != null) {
                    if (!this$baseResp.equals(other$baseResp)) {
                        return false;
                    }
                } else if (other$baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.templateList != null ? this.templateList.hashCode() : 0);
            result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * equals and hashCode both cover customVars, resourceMetaKeys and baseReq. A new field must go
     * into both, or equal requests may hash differently.
     */
    @RpcKeep
    public static final class ListResourceReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(
            id = 1
        )
        public String customVars;

        @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<String> resourceMetaKeys;

        /**
         * Shallow copy: resourceMetaKeys is the same list in both, so adding a key through the clone
         * also changes the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ListResourceReq)) {
                // Null and other types reach Object.equals, which is false here because identity was
                // already checked.
                return super.equals(obj);
            } else {
                PB_Bmw.ListResourceReq other = (PB_Bmw.ListResourceReq)obj;
                Object this$customVars = this.customVars;
                Object other$customVars = other.customVars;
                if (this$customVars != null) {
                    if (!this$customVars.equals(other$customVars)) {
                        return false;
                    }
                } else if (other$customVars != null) {
                    return false;
                }

                // Key order matters: ["a", "b"] and ["b", "a"] are unequal.
                if (this.resourceMetaKeys != null) {
                    if (!this.resourceMetaKeys.equals(other.resourceMetaKeys)) {
                        return false;
                    }
                } else if (other.resourceMetaKeys != null) {
                    return false;
                }

                Object this$baseReq = this.baseReq;
                Object other$baseReq = other.baseReq;
                if (this$baseReq != null) {
                    if (!this$baseReq.equals(other$baseReq)) {
                        return false;
                    }
                } else if (other$baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.customVars != null ? this.customVars.hashCode() : 0);
            result = result * 31 + (this.resourceMetaKeys != null ? this.resourceMetaKeys.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Value-style holder with mutable public fields; equality covers all three fields.
     */
    @RpcKeep
    public static final class ListResourceResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.Resource> resourceList;

        @RpcFieldTag(
            id = 2
        )
        public Map<String, Model_Bmw.ResourceUserInfo> resourceUserInfoMap;

        /**
         * Shallow copy: resourceList and resourceUserInfoMap are shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ListResourceResp)) {
                return super.equals(obj);
            } else {
                PB_Bmw.ListResourceResp other = (PB_Bmw.ListResourceResp)obj;
                if (this.resourceList != null) {
                    if (!this.resourceList.equals(other.resourceList)) {
                        return false;
                    }
                } else if (other.resourceList != null) {
                    return false;
                }

                // Map equality ignores entry order but needs the same keys with equal values. A null
                // map is not equal to an empty one.
                if (this.resourceUserInfoMap != null) {
                    if (!this.resourceUserInfoMap.equals(other.resourceUserInfoMap)) {
                        return false;
                    }
                } else if (other.resourceUserInfoMap != null) {
                    return false;
                }

                Object this$baseResp = this.baseResp;
                Object other$baseResp = other.baseResp;
                if (this$baseResp != null) {
                    if (!this$baseResp.equals(other$baseResp)) {
                        return false;
                    }
                } else if (other$baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Fields are folded with multiplier 31 in the order equals checks them. With all three null
         * the result is 0. Overflow wraps silently in int arithmetic.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.resourceList != null ? this.resourceList.hashCode() : 0);
            result = result * 31 + (this.resourceUserInfoMap != null ? this.resourceUserInfoMap.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ListReviewersRecordReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(
            id = 1
        )
        public Model_Bmw.ReviewersRecordSearchOption searchOption;

        /**
         * Shallow copy: searchOption and baseReq are the same objects in both instances.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Two instances with both fields null are equal and both hash to 0.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ListReviewersRecordReq)) {
                return super.equals(obj);
            } else {
                PB_Bmw.ListReviewersRecordReq other = (PB_Bmw.ListReviewersRecordReq)obj;
                Object this$searchOption = this.searchOption;
                Object other$searchOption = other.searchOption;
                if (this$searchOption != null) {
                    if (!this$searchOption.equals(other$searchOption)) {
                        return false;
                    }
                } else if (other$searchOption != null) {
                    return false;
                }

                Object this$baseReq = this.baseReq;
                Object other$baseReq = other.baseReq;
                if (this$baseReq != null) {
                    if (!this$baseReq.equals(other$baseReq)) {
                        return false;
                    }
                } else if (other$baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Example: searchOption hashing to 5 and a null baseReq give (0*31+5)*31+0 = 155.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.searchOption != null ? this.searchOption.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Equality and hash code cover records, searchInfo and baseResp, and both must list the same
     * fields.
     */
    @RpcKeep
    public static final class ListReviewersRecordResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(
            id = 2
        )
        public Model_Bmw.SearchInfo searchInfo;

        /**
         * Tagged id 1 though declared after searchInfo (id 2). Ids are explicit and independent of
         * position.
         */
        @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.ReviewersRecord> records;

        /**
         * Shallow copy: the records list is shared, so edits through either instance show in both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ListReviewersRecordResp)) {
                return super.equals(obj);
            } else {
                PB_Bmw.ListReviewersRecordResp other = (PB_Bmw.ListReviewersRecordResp)obj;
                // Order-sensitive list comparison. A null list is not equal to an empty one.
                if (this.records != null) {
                    if (!this.records.equals(other.records)) {
                        return false;
                    }
                } else if (other.records != null) {
                    return false;
                }

                Object this$searchInfo = this.searchInfo;
                Object other$searchInfo = other.searchInfo;
                if (this$searchInfo != null) {
                    if (!this$searchInfo.equals(other$searchInfo)) {
                        return false;
                    }
                } else if (other$searchInfo != null) {
                    return false;
                }

                Object this$baseResp = this.baseResp;
                Object other$baseResp = other.baseResp;
                if (this$baseResp != null) {
                    if (!this$baseResp.equals(other$baseResp)) {
                        return false;
                    }
                } else if (other$baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Example: records hashing to 1, searchInfo to 2 and a null baseResp give ((0*31+1)*31+2)*31+0
         * = 1023.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.records != null ? this.records.hashCode() : 0);
            result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ListReviewersReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * A primitive int cannot be null. It defaults to 0, so an unset value and an explicit 0 look
         * the same here.
         */
        @RpcFieldTag(
            id = 1
        )
        public int ticketType;

        /**
         * Compared with String.equals, so case and whitespace count.
         */
        @RpcFieldTag(
            id = 2
        )
        public String metaKey;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ListReviewersReq)) {
                return super.equals(obj);
            } else {
                PB_Bmw.ListReviewersReq other = (PB_Bmw.ListReviewersReq)obj;
                // The cheap int check runs first and returns before any object comparison.
                if (this.ticketType != other.ticketType) {
                    return false;
                } else {
                    Object this$metaKey = this.metaKey;
                    Object other$metaKey = other.metaKey;
                    if (this$metaKey != null) {
                        if (!this$metaKey.equals(other$metaKey)) {
                            return false;
                        }
                    } else if (other$metaKey != null) {
                        return false;
                    }

                    Object this$baseReq = this.baseReq;
                    Object other$baseReq = other.baseReq;
                    if (this$baseReq != null) {
                        if (!this$baseReq.equals(other$baseReq)) {
                            return false;
                        }
                    } else if (other$baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Example: ticketType 2 with metaKey and baseReq null gives ((0*31+2)*31+0)*31+0 = 1922.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.ticketType;
            result = result * 31 + (this.metaKey != null ? this.metaKey.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ListReviewersResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.ReviewerInfo> reviewers;

        /**
         * A primitive int that defaults to 0 and is compared by value, never null.
         */
        @RpcFieldTag(
            id = 2
        )
        public int mode;

        /**
         * Shallow copy: the reviewers list is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ListReviewersResp)) {
                return super.equals(obj);
            } else {
                PB_Bmw.ListReviewersResp other = (PB_Bmw.ListReviewersResp)obj;
                // Order-sensitive. A null list is unequal to an empty list.
                if (this.reviewers != null) {
                    if (!this.reviewers.equals(other.reviewers)) {
                        return false;
                    }
                } else if (other.reviewers != null) {
                    return false;
                }

                if (this.mode != other.mode) {
                    return false;
                } else {
                    Object this$baseResp = this.baseResp;
                    Object other$baseResp = other.baseResp;
                    if (this$baseResp != null) {
                        if (!this$baseResp.equals(other$baseResp)) {
                            return false;
                        }
                    } else if (other$baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        /**
         * Example: null reviewers, mode 3 and null baseResp give ((0*31+0)*31+3)*31+0 = 93.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.reviewers != null ? this.reviewers.hashCode() : 0);
            result = result * 31 + this.mode;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Equality and hash code cover searchOption and baseReq only.
     */
    @RpcKeep
    public static final class ListRewardCardReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(
            id = 1
        )
        public Model_Bmw.RewardCardSearchOption searchOption;

        /**
         * Shallow copy: searchOption is shared, so changing its contents through the clone affects the
         * original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ListRewardCardReq)) {
                return super.equals(obj);
            } else {
                // Each field is equal only if both sides are null or its own equals says so.
                PB_Bmw.ListRewardCardReq other = (PB_Bmw.ListRewardCardReq)obj;
                Object this$searchOption = this.searchOption;
                Object other$searchOption = other.searchOption;
                if (this$searchOption != null) {
                    if (!this$searchOption.equals(other$searchOption)) {
                        return false;
                    }
                } else if (other$searchOption != null) {
                    return false;
                }

                Object this$baseReq = this.baseReq;
                Object other$baseReq = other.baseReq;
                if (this$baseReq != null) {
                    if (!this$baseReq.equals(other$baseReq)) {
                        return false;
                    }
                } else if (other$baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Example: null searchOption and baseReq hashing to 7 give (0*31+0)*31+7 = 7.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.searchOption != null ? this.searchOption.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Holder with mutable public fields. Changing one while the instance is a hash key breaks lookups.
     */
    @RpcKeep
    public static final class ListRewardCardResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Tagged id 1 and repeated. Ids are explicit, so declaration order does not fix them.
         */
        @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.RewardCard> rewardCardList;

        @RpcFieldTag(
            id = 2
        )
        public Model_Bmw.SearchInfo searchInfo;

        /**
         * Shallow copy: rewardCardList and searchInfo are shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ListRewardCardResp)) {
                return super.equals(obj);
            } else {
                PB_Bmw.ListRewardCardResp other = (PB_Bmw.ListRewardCardResp)obj;
                // Order-sensitive list comparison. A null list is not equal to an empty one.
                if (this.rewardCardList != null) {
                    if (!this.rewardCardList.equals(other.rewardCardList)) {
                        return false;
                    }
                } else if (other.rewardCardList != null) {
                    return false;
                }

                Object this$searchInfo = this.searchInfo;
                Object other$searchInfo = other.searchInfo;
                if (this$searchInfo != null) {
                    if (!this$searchInfo.equals(other$searchInfo)) {
                        return false;
                    }
                } else if (other$searchInfo != null) {
                    return false;
                }

                Object this$baseResp = this.baseResp;
                Object other$baseResp = other.baseResp;
                if (this$baseResp != null) {
                    if (!this$baseResp.equals(other$baseResp)) {
                        return false;
                    }
                } else if (other$baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Example: rewardCardList hashing to 2, searchInfo to 1 and a null baseResp give
         * ((0*31+2)*31+1)*31+0 = 1953.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.rewardCardList != null ? this.rewardCardList.hashCode() : 0);
            result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Equality and hash code cover searchOption and baseReq only.
     */
    @RpcKeep
    public static final class ListRewardEntityReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(
            id = 1
        )
        public Model_Bmw.RewardEntitySearchOption searchOption;

        /**
         * Shallow copy: searchOption and baseReq are shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ListRewardEntityReq)) {
                // Null and other types reach Object.equals, which is false because identity was
                // checked above.
                return super.equals(obj);
            } else {
                PB_Bmw.ListRewardEntityReq other = (PB_Bmw.ListRewardEntityReq)obj;
                Object this$searchOption = this.searchOption;
                Object other$searchOption = other.searchOption;
                if (this$searchOption != null) {
                    if (!this$searchOption.equals(other$searchOption)) {
                        return false;
                    }
                } else if (other$searchOption != null) {
                    return false;
                }

                Object this$baseReq = this.baseReq;
                Object other$baseReq = other.baseReq;
                if (this$baseReq != null) {
                    if (!this$baseReq.equals(other$baseReq)) {
                        return false;
                    }
                } else if (other$baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        /**
         * Example: searchOption hashing to 4 and a null baseReq give (0*31+4)*31+0 = 124.
         */
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.searchOption != null ? this.searchOption.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response holding reward packs, search info and the base response. Any field may be null, and
     * equals and hashCode both handle that.
     */
    @RpcKeep
    public static final class ListRewardEntityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.RewardPack> rewardEntityList;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone shares the same list and nested objects with this instance.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.ListRewardEntityResp)) {
                // Reached only for null or another type. Object.equals then compares identity, which
                // already failed above, so the result is false.
                return super.equals(other);
            } else {
                PB_Bmw.ListRewardEntityResp another = (PB_Bmw.ListRewardEntityResp)other;
                if (this.rewardEntityList != null) {
                    // List equality is ordered and element by element, and an empty list never equals
                    // null.
                    if (!this.rewardEntityList.equals(another.rewardEntityList)) {
                        return false;
                    }
                } else if (another.rewardEntityList != null) {
                    return false;
                }

                if (this.searchInfo != null) {
                    if (!this.searchInfo.equals(another.searchInfo)) {
                        return false;
                    }
                } else if (another.searchInfo != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(another.baseResp)) {
                        return false;
                    }
                } else if (another.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Uses the same fields in the same order as equals, with null adding 0. For example, an
            // empty list alone gives 1 * 31 * 31 = 961.
            int result = 0;
            result = result * 31 + (this.rewardEntityList != null ? this.rewardEntityList.hashCode() : 0);
            result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request with a reward meta search option and the base request. Either may be null.
     */
    @RpcKeep
    public static final class ListRewardMetaReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public Model_Bmw.RewardMetaSearchOption searchOption;
        /**
         * The base request uses id 255, apart from the payload id 1, as in the other requests here.
         */
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy: the searchOption and baseReq objects are shared with the clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.ListRewardMetaReq)) {
                return super.equals(other);
            } else {
                PB_Bmw.ListRewardMetaReq another = (PB_Bmw.ListRewardMetaReq)other;
                if (this.searchOption != null) {
                    if (!this.searchOption.equals(another.searchOption)) {
                        return false;
                    }
                } else if (another.searchOption != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(another.baseReq)) {
                        return false;
                    }
                } else if (another.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Fields are mixed in equals order. With both null the hash is 0, and with only baseReq
            // set to hash h it is h.
            int result = 0;
            result = result * 31 + (this.searchOption != null ? this.searchOption.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response with reward metas, search info and the base response. In equals, a null field matches
     * only null.
     */
    @RpcKeep
    public static final class ListRewardMetaResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.RewardMeta> rewardMetaList;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: rewardMetaList is the same list object in both copies, so changes to it show
         * in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.ListRewardMetaResp)) {
                return super.equals(other);
            } else {
                PB_Bmw.ListRewardMetaResp another = (PB_Bmw.ListRewardMetaResp)other;
                if (this.rewardMetaList != null) {
                    // Compared with List.equals, so element order counts and an empty list differs
                    // from null.
                    if (!this.rewardMetaList.equals(another.rewardMetaList)) {
                        return false;
                    }
                } else if (another.rewardMetaList != null) {
                    return false;
                }

                if (this.searchInfo != null) {
                    if (!this.searchInfo.equals(another.searchInfo)) {
                        return false;
                    }
                } else if (another.searchInfo != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(another.baseResp)) {
                        return false;
                    }
                } else if (another.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // The fields and their order must match equals. With only searchInfo set to hash h, the
            // result is h * 31; int overflow just wraps.
            int result = 0;
            result = result * 31 + (this.rewardMetaList != null ? this.rewardMetaList.hashCode() : 0);
            result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request holding a share id template search option and the base request.
     */
    @RpcKeep
    public static final class ListShareIdTemplateReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public Model_Bmw.ShareIdTemplateSearchOption searchOpt;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy: searchOpt is shared, not duplicated.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.ListShareIdTemplateReq)) {
                // Null and other types fall to Object.equals, which returns false here because this is
                // not the same object.
                return super.equals(other);
            } else {
                PB_Bmw.ListShareIdTemplateReq another = (PB_Bmw.ListShareIdTemplateReq)other;
                if (this.searchOpt != null) {
                    if (!this.searchOpt.equals(another.searchOpt)) {
                        return false;
                    }
                } else if (another.searchOpt != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(another.baseReq)) {
                        return false;
                    }
                } else if (another.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // A field added to equals must be added here too, or equal objects could get different
            // hashes.
            int result = 0;
            result = result * 31 + (this.searchOpt != null ? this.searchOpt.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response with share id template infos, search info and the base response.
     */
    @RpcKeep
    public static final class ListShareIdTemplateResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Repeated field held as a List. Null and empty are distinct to both equals and hashCode.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ShareIdTemplateInfo> shareIdTemplateInfoList;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the info list and the nested objects stay shared.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.ListShareIdTemplateResp)) {
                return super.equals(other);
            } else {
                PB_Bmw.ListShareIdTemplateResp another = (PB_Bmw.ListShareIdTemplateResp)other;
                // For each field, both null match, one null fails, and otherwise the field's own
                // equals decides.
                if (this.shareIdTemplateInfoList != null) {
                    if (!this.shareIdTemplateInfoList.equals(another.shareIdTemplateInfoList)) {
                        return false;
                    }
                } else if (another.shareIdTemplateInfoList != null) {
                    return false;
                }

                if (this.searchInfo != null) {
                    if (!this.searchInfo.equals(another.searchInfo)) {
                        return false;
                    }
                } else if (another.searchInfo != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(another.baseResp)) {
                        return false;
                    }
                } else if (another.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Null adds 0 but an empty list adds 1, so an empty list alone hashes to 961, not 0.
            int result = 0;
            result = result * 31 + (this.shareIdTemplateInfoList != null ? this.shareIdTemplateInfoList.hashCode() : 0);
            result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request with an activity search option and the base request.
     */
    @RpcKeep
    public static final class ListShareIdTemplateUsedActivityReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public Model_Bmw.ShareIdTemplateActivitySearchOption searchOpt;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy: searchOpt and baseReq point at the same objects as in the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.ListShareIdTemplateUsedActivityReq)) {
                // Only reached when other is null or another type, and Object.equals then gives false.
                return super.equals(other);
            } else {
                PB_Bmw.ListShareIdTemplateUsedActivityReq another = (PB_Bmw.ListShareIdTemplateUsedActivityReq)other;
                if (this.searchOpt != null) {
                    if (!this.searchOpt.equals(another.searchOpt)) {
                        return false;
                    }
                } else if (another.searchOpt != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(another.baseReq)) {
                        return false;
                    }
                } else if (another.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Fields are combined in equals order. With both null the hash is 0, and with only
            // searchOpt at hash h it is 31 * h.
            int result = 0;
            result = result * 31 + (this.searchOpt != null ? this.searchOpt.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response listing activities, with search info and the base response.
     */
    @RpcKeep
    public static final class ListShareIdTemplateUsedActivityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Repeated field. List.equals and List.hashCode make element order part of equality.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ActivityBasic> activityList;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: activityList is shared, so adding to one copy's list changes the other.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.ListShareIdTemplateUsedActivityResp)) {
                return super.equals(other);
            } else {
                PB_Bmw.ListShareIdTemplateUsedActivityResp another = (PB_Bmw.ListShareIdTemplateUsedActivityResp)other;
                if (this.activityList != null) {
                    if (!this.activityList.equals(another.activityList)) {
                        return false;
                    }
                } else if (another.activityList != null) {
                    return false;
                }

                if (this.searchInfo != null) {
                    if (!this.searchInfo.equals(another.searchInfo)) {
                        return false;
                    }
                } else if (another.searchInfo != null) {
                    return false;
                }

                // baseResp is compared last, and a difference in any field returns false.
                if (this.baseResp != null) {
                    if (!this.baseResp.equals(another.baseResp)) {
                        return false;
                    }
                } else if (another.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Must stay in step with equals. Null fields add 0, and three set fields with hashes a, b
            // and c give a * 961 + b * 31 + c.
            int result = 0;
            result = result * 31 + (this.activityList != null ? this.activityList.hashCode() : 0);
            result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request with a time travel config search option and the base request.
     */
    @RpcKeep
    public static final class ListTimeTravelConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public Model_Bmw.TimeTravelConfigSearchOption searchOpt;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy: the clone refers to the same searchOpt and baseReq.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.ListTimeTravelConfigReq)) {
                return super.equals(other);
            } else {
                PB_Bmw.ListTimeTravelConfigReq another = (PB_Bmw.ListTimeTravelConfigReq)other;
                // A null field matches only null; otherwise the option's own equals decides.
                if (this.searchOpt != null) {
                    if (!this.searchOpt.equals(another.searchOpt)) {
                        return false;
                    }
                } else if (another.searchOpt != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(another.baseReq)) {
                        return false;
                    }
                } else if (another.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Two fields in equals order: searchOpt hash a and baseReq hash b give 31 * a + b,
            // wrapping on int overflow.
            int result = 0;
            result = result * 31 + (this.searchOpt != null ? this.searchOpt.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response with time travel configs, search info and the base response.
     */
    @RpcKeep
    public static final class ListTimeTravelConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Repeated field, where a null list and an empty list are not equal.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.TimeTravelConfig> configList;
        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: configList and the nested objects are shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.ListTimeTravelConfigResp)) {
                // Null and other types go to Object.equals, which returns false for them.
                return super.equals(other);
            } else {
                PB_Bmw.ListTimeTravelConfigResp another = (PB_Bmw.ListTimeTravelConfigResp)other;
                if (this.configList != null) {
                    if (!this.configList.equals(another.configList)) {
                        return false;
                    }
                } else if (another.configList != null) {
                    return false;
                }

                if (this.searchInfo != null) {
                    if (!this.searchInfo.equals(another.searchInfo)) {
                        return false;
                    }
                } else if (another.searchInfo != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(another.baseResp)) {
                        return false;
                    }
                } else if (another.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // The hash follows the field order of equals, with null adding 0. For example, a list hash
            // of 2 with the rest null gives 2 * 961 = 1922.
            int result = 0;
            result = result * 31 + (this.configList != null ? this.configList.hashCode() : 0);
            result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request with a whitelist search option and the base request.
     */
    @RpcKeep
    public static final class ListWhitelistReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        /**
         * Id 1 is the option, and the base request sits at id 255, as in every request here.
         */
        @RpcFieldTag(id = 1)
        public Model_Bmw.WhitelistSearchOption searchOption;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy: searchOption is shared between the original and the clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.ListWhitelistReq)) {
                return super.equals(other);
            } else {
                PB_Bmw.ListWhitelistReq another = (PB_Bmw.ListWhitelistReq)other;
                if (this.searchOption != null) {
                    if (!this.searchOption.equals(another.searchOption)) {
                        return false;
                    }
                } else if (another.searchOption != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(another.baseReq)) {
                        return false;
                    }
                } else if (another.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Equal objects must hash equal, so this uses exactly the fields equals checks. All null
            // gives 0.
            int result = 0;
            result = result * 31 + (this.searchOption != null ? this.searchOption.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ListWhitelistResp implements Serializable, Cloneable {
        /**
         * Changing this value stops instances serialized under the current value from being
         * deserialized.
         */
        private static final long serialVersionUID = 0;

        /**
         * 白名单列表
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.WhiteList> whitelists;

        /**
         * 搜索信息
         */
        @RpcFieldTag(
                id = 2)
        public Model_Bmw.SearchInfo searchInfo;

        /**
         * Tag 255 keeps the base response apart from the payload tags 1 and 2, so new payload fields
         * need other ids.
         */
        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same whitelist list, search info and base response
            // objects.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ListWhitelistResp)) {
                // The superclass is Object, whose identity check already failed above, so any other
                // type compares unequal.
                return super.equals(obj);
            } else {
                PB_Bmw.ListWhitelistResp other = (PB_Bmw.ListWhitelistResp)obj;
                return (this.whitelists == null ? other.whitelists == null : this.whitelists.equals(other.whitelists))
                        && (this.searchInfo == null ? other.searchInfo == null : this.searchInfo.equals(other.searchInfo))
                        && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // Null fields count as 0 and field order matters: the result is 961*h(whitelists) +
            // 31*h(searchInfo) + h(baseResp), which is 0 when all fields are null.
            i = i * 31 + (this.whitelists == null ? 0 : this.whitelists.hashCode());
            i = i * 31 + (this.searchInfo == null ? 0 : this.searchInfo.hashCode());
            i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return i;
        }
    }

    @RpcKeep
    public static final class MGetResourceMaterialVersionDetailReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * A null list matches only null and an empty list only another empty list, so the two are
         * distinct values here.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the ids list is shared, so changing it through the clone also changes this
            // request.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.MGetResourceMaterialVersionDetailReq)) {
                return super.equals(obj);
            } else {
                PB_Bmw.MGetResourceMaterialVersionDetailReq other = (PB_Bmw.MGetResourceMaterialVersionDetailReq)obj;
                return (this.ids == null ? other.ids == null : this.ids.equals(other.ids))
                        && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // The result is 31*h(ids) + h(baseReq). For example, null ids and a baseReq hashing to 7
            // give 7.
            i = i * 31 + (this.ids == null ? 0 : this.ids.hashCode());
            i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return i;
        }
    }

    @RpcKeep
    public static final class MGetResourceMaterialVersionDetailResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * List.equals compares position by position, so the same materials in another order make the
         * responses unequal.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ResourceMaterialPack> materials;

        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the materials list and the base response are shared with the original, not
            // duplicated.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.MGetResourceMaterialVersionDetailResp)) {
                // Object.equals is an identity check, and identity was already ruled out above, so
                // objects of other types always compare unequal.
                return super.equals(obj);
            } else {
                PB_Bmw.MGetResourceMaterialVersionDetailResp other = (PB_Bmw.MGetResourceMaterialVersionDetailResp)obj;
                return (this.materials == null ? other.materials == null : this.materials.equals(other.materials))
                        && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // The result is 31*h(materials) + h(baseResp), with null fields counted as 0.
            i = i * 31 + (this.materials == null ? 0 : this.materials.hashCode());
            i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return i;
        }
    }

    @RpcKeep
    public static final class OfflineActivityReq implements Serializable, Cloneable {
        /**
         * This value must stay fixed, or instances serialized earlier can no longer be read back.
         */
        private static final long serialVersionUID = 0;

        /**
         * 下架活动
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the ids list is shared, so edits made through the clone change this
            // request too.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.OfflineActivityReq)) {
                return super.equals(obj);
            } else {
                PB_Bmw.OfflineActivityReq other = (PB_Bmw.OfflineActivityReq)obj;
                return (this.ids == null ? other.ids == null : this.ids.equals(other.ids))
                        && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // Field order matters: the result is 31*h(ids) + h(baseReq), so swapping the two lines
            // changes every hash. Null fields add 0.
            i = i * 31 + (this.ids == null ? 0 : this.ids.hashCode());
            i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return i;
        }
    }

    @RpcKeep
    public static final class OfflineActivityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * 下架失败的id
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED)
        public List<String> failedIDS;

        /**
         * Tag 255 must not collide with payload tag 1, so new payload fields take other ids.
         */
        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.OfflineActivityResp)) {
                return super.equals(obj);
            } else {
                PB_Bmw.OfflineActivityResp other = (PB_Bmw.OfflineActivityResp)obj;
                // List.equals compares element by element in order, so the same failed ids in another
                // order are unequal.
                return (this.failedIDS == null ? other.failedIDS == null : this.failedIDS.equals(other.failedIDS))
                        && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // The result is 31*h(failedIDS) + h(baseResp). When both fields are null it is 0.
            i = i * 31 + (this.failedIDS == null ? 0 : this.failedIDS.hashCode());
            i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return i;
        }
    }

    @RpcKeep
    public static final class OfflineResourceMaterialReq implements Serializable, Cloneable {
        /**
         * Changing this value breaks deserialization of instances already serialized.
         */
        private static final long serialVersionUID = 0;

        /**
         * 下架物料
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.OfflineResourceMaterialReq)) {
                // Other types reach Object.equals, which returns false because the identity check
                // above already failed.
                return super.equals(obj);
            } else {
                PB_Bmw.OfflineResourceMaterialReq other = (PB_Bmw.OfflineResourceMaterialReq)obj;
                // A null list equals only null. An empty list is a different value and also hashes
                // differently.
                return (this.ids == null ? other.ids == null : this.ids.equals(other.ids))
                        && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // A null list contributes 0 and an empty list contributes 1, so the two requests never
            // share a hash.
            i = i * 31 + (this.ids == null ? 0 : this.ids.hashCode());
            i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return i;
        }
    }

    @RpcKeep
    public static final class OfflineResourceMaterialResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * This repeated tag 1 holds ids. A null list and an empty list compare unequal.
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED)
        public List<String> failedIDS;

        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy from Object.clone: failedIDS and baseResp are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.OfflineResourceMaterialResp)) {
                return super.equals(obj);
            } else {
                PB_Bmw.OfflineResourceMaterialResp other = (PB_Bmw.OfflineResourceMaterialResp)obj;
                return (this.failedIDS == null ? other.failedIDS == null : this.failedIDS.equals(other.failedIDS))
                        && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // The result is 31*h(failedIDS) + h(baseResp). For example, an empty list (hash 1) with a
            // null baseResp gives 31.
            i = i * 31 + (this.failedIDS == null ? 0 : this.failedIDS.hashCode());
            i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return i;
        }
    }

    @RpcKeep
    public static final class OnlineActivityReq implements Serializable, Cloneable {
        /**
         * Changing this value makes previously serialized requests unreadable.
         */
        private static final long serialVersionUID = 0;

        /**
         * id列表
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        /**
         * Wire id 255 is kept well above payload tag 1, so the two never collide when fields are
         * added.
         */
        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.OnlineActivityReq)) {
                // Object.equals falls back to identity, which already failed above, so this returns
                // false.
                return super.equals(obj);
            } else {
                PB_Bmw.OnlineActivityReq other = (PB_Bmw.OnlineActivityReq)obj;
                return (this.ids == null ? other.ids == null : this.ids.equals(other.ids))
                        && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // The result is 31*h(ids) + h(baseReq). Null fields contribute 0, so an all-null request
            // hashes to 0.
            i = i * 31 + (this.ids == null ? 0 : this.ids.hashCode());
            i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return i;
        }
    }

    @RpcKeep
    public static final class OnlineActivityResp implements Serializable, Cloneable {
        /**
         * Keep this value fixed, or earlier serialized responses will fail to deserialize.
         */
        private static final long serialVersionUID = 0;

        /**
         * 上架失败的id
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED)
        public List<String> failedIDS;

        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone and the original share one failedIDS list and one base response.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.OnlineActivityResp)) {
                return super.equals(obj);
            } else {
                PB_Bmw.OnlineActivityResp other = (PB_Bmw.OnlineActivityResp)obj;
                // List.equals is order-sensitive, so the same failed ids listed in a different order
                // compare unequal.
                return (this.failedIDS == null ? other.failedIDS == null : this.failedIDS.equals(other.failedIDS))
                        && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // The result is 31*h(failedIDS) + h(baseResp). An empty list with a null baseResp gives
            // 31.
            i = i * 31 + (this.failedIDS == null ? 0 : this.failedIDS.hashCode());
            i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return i;
        }
    }

    @RpcKeep
    public static final class OnlineResourceMaterialReq implements Serializable, Cloneable {
        /**
         * Changing this value stops older serialized requests from being read back.
         */
        private static final long serialVersionUID = 0;

        /**
         * 上架素材
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;

        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the ids list is shared, so adding an id through either object shows in
            // both.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.OnlineResourceMaterialReq)) {
                return super.equals(obj);
            } else {
                // The cast is safe here because the instanceof check above already passed.
                PB_Bmw.OnlineResourceMaterialReq other = (PB_Bmw.OnlineResourceMaterialReq)obj;
                return (this.ids == null ? other.ids == null : this.ids.equals(other.ids))
                        && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // The result is 31*h(ids) + h(baseReq). A null list adds 0 but an empty list adds 1.
            i = i * 31 + (this.ids == null ? 0 : this.ids.hashCode());
            i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return i;
        }
    }

    @RpcKeep
    public static final class OnlineResourceMaterialResp implements Serializable, Cloneable {
        /**
         * Changing this value breaks deserialization of responses serialized under the current value.
         */
        private static final long serialVersionUID = 0;

        /**
         * 上架失败的id
         */
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED)
        public List<String> failedIDS;

        /**
         * Tag 255 is reserved for the base response, apart from payload tag 1. New payload fields need
         * other ids.
         */
        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: failedIDS and baseResp are the same objects in the clone and the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.OnlineResourceMaterialResp)) {
                // The superclass is Object, so this is an identity check that already failed above,
                // and the result is false.
                return super.equals(obj);
            } else {
                PB_Bmw.OnlineResourceMaterialResp other = (PB_Bmw.OnlineResourceMaterialResp)obj;
                return (this.failedIDS == null ? other.failedIDS == null : this.failedIDS.equals(other.failedIDS))
                        && (this.baseResp == null ? other.baseResp == null : this.baseResp.equals(other.baseResp))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // The result is 31*h(failedIDS) + h(baseResp), with null fields counted as 0.
            i = i * 31 + (this.failedIDS == null ? 0 : this.failedIDS.hashCode());
            i = i * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
            return i;
        }
    }

    @RpcKeep
    public static final class OpenListApplicationReq implements Serializable, Cloneable {
        /**
         * Keep this value fixed, or requests serialized earlier will not deserialize.
         */
        private static final long serialVersionUID = 0;

        /**
         * This is a single string on tag 1. A null keyword equals only another null keyword.
         */
        @RpcFieldTag(
                id = 1)
        public String keyword;

        @RpcFieldTag(
                id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the keyword string and the baseReq object are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.OpenListApplicationReq)) {
                return super.equals(obj);
            } else {
                PB_Bmw.OpenListApplicationReq other = (PB_Bmw.OpenListApplicationReq)obj;
                return (this.keyword == null ? other.keyword == null : this.keyword.equals(other.keyword))
                        && (this.baseReq == null ? other.baseReq == null : this.baseReq.equals(other.baseReq))
                        ;
            }
        }

        @Override
        public int hashCode() {
            int i = 0;
            // The result is 31*h(keyword) + h(baseReq). For example, keyword "a" (hash 97) with a null
            // baseReq gives 3007.
            i = i * 31 + (this.keyword == null ? 0 : this.keyword.hashCode());
            i = i * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
            return i;
        }
    }

    /**
     * Response with a list of applications and the shared base response. Equality and hashing cover
     * both fields.
     */
    @RpcKeep
    public static final class OpenListApplicationResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * A repeated field. A null list and an empty list are different values, so equals treats them
         * as unequal.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.Application> applications;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same list and baseResp objects as the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (other instanceof PB_Bmw.OpenListApplicationResp) {
                    PB_Bmw.OpenListApplicationResp that = (PB_Bmw.OpenListApplicationResp)other;
                    if (this.applications == null) {
                        if (that.applications != null) {
                            return false;
                        }
                    } else if (!this.applications.equals(that.applications)) {
                        return false;
                    }

                    if (this.baseResp == null) {
                        if (that.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(that.baseResp)) {
                        return false;
                    }

                    return true;
                } else {
                    // For a class that extends nothing, Object.equals is identity, which was already
                    // checked, so other types and null give false.
                    return super.equals(other);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: applications hash a and baseResp hash b give 31*a + b. A null field counts as
            // 0.
            result = result * 31 + (this.applications != null ? this.applications.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request carrying one event plus the shared base request. Equality and hashing cover both fields.
     */
    @RpcKeep
    public static final class ReportEventReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public Model_Bmw.TiangongEvent event;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the event and baseReq objects are shared, not duplicated.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (other instanceof PB_Bmw.ReportEventReq) {
                    PB_Bmw.ReportEventReq that = (PB_Bmw.ReportEventReq)other;
                    // A null field equals only another null field.
                    if (this.event == null) {
                        if (that.event != null) {
                            return false;
                        }
                    } else if (!this.event.equals(that.event)) {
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
                } else {
                    return super.equals(other);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Fields are folded in the same order equals checks them. With both fields null the hash
            // is 0.
            result = result * 31 + (this.event != null ? this.event.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response whose only payload is the shared base response.
     */
    @RpcKeep
    public static final class ReportEventResp implements Serializable, Cloneable {
        /**
         * Changing this value makes Java-serialized instances written earlier fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (other instanceof PB_Bmw.ReportEventResp) {
                    PB_Bmw.ReportEventResp that = (PB_Bmw.ReportEventResp)other;
                    if (this.baseResp == null) {
                        if (that.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(that.baseResp)) {
                        return false;
                    }

                    return true;
                } else {
                    // Identity was already ruled out, so this returns false for other types and null.
                    return super.equals(other);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A null field contributes 0, so an empty response hashes to 0.
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request carrying one resourceUserInfo plus the shared base request.
     */
    @RpcKeep
    public static final class ReportResourceUserInfoReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public Model_Bmw.ResourceUserInfo resourceUserInfo;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: changing resourceUserInfo's contents through the clone also changes the
            // original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (other instanceof PB_Bmw.ReportResourceUserInfoReq) {
                    PB_Bmw.ReportResourceUserInfoReq that = (PB_Bmw.ReportResourceUserInfoReq)other;
                    // Two requests are equal only when both fields match. Null matches only null.
                    if (this.resourceUserInfo == null) {
                        if (that.resourceUserInfo != null) {
                            return false;
                        }
                    } else if (!this.resourceUserInfo.equals(that.resourceUserInfo)) {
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
                } else {
                    // Reached for other types and null. Identity was already checked, so the result is
                    // false.
                    return super.equals(other);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: resourceUserInfo hash r and baseReq hash b give 31*r + b.
            result = result * 31 + (this.resourceUserInfo != null ? this.resourceUserInfo.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response whose only payload is the shared base response.
     */
    @RpcKeep
    public static final class ReportResourceUserInfoResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Cannot throw, because the class implements Cloneable. The copy shares baseResp.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (other instanceof PB_Bmw.ReportResourceUserInfoResp) {
                    PB_Bmw.ReportResourceUserInfoResp that = (PB_Bmw.ReportResourceUserInfoResp)other;
                    if (this.baseResp == null) {
                        if (that.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(that.baseResp)) {
                        return false;
                    }

                    return true;
                } else {
                    return super.equals(other);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Null contributes 0, and a non-null baseResp yields exactly its own hash.
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request identifying a ticket by ticketId, plus the shared base request.
     */
    @RpcKeep
    public static final class ResourcePublishCancelReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Compared as exact text, so ids that differ only in case or whitespace are unequal.
         */
        @RpcFieldTag(id = 1)
        public String ticketId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (other instanceof PB_Bmw.ResourcePublishCancelReq) {
                    PB_Bmw.ResourcePublishCancelReq that = (PB_Bmw.ResourcePublishCancelReq)other;
                    // A null ticketId equals only another null ticketId.
                    if (this.ticketId == null) {
                        if (that.ticketId != null) {
                            return false;
                        }
                    } else if (!this.ticketId.equals(that.ticketId)) {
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
                } else {
                    return super.equals(other);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: ticketId hash t with a null baseReq gives 31*t.
            result = result * 31 + (this.ticketId != null ? this.ticketId.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response whose only payload is the shared base response.
     */
    @RpcKeep
    public static final class ResourcePublishCancelResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same baseResp object.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (other instanceof PB_Bmw.ResourcePublishCancelResp) {
                    PB_Bmw.ResourcePublishCancelResp that = (PB_Bmw.ResourcePublishCancelResp)other;
                    if (this.baseResp == null) {
                        if (that.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(that.baseResp)) {
                        return false;
                    }

                    return true;
                } else {
                    // Identity was already ruled out above, so this yields false.
                    return super.equals(other);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // A response with a null baseResp hashes to 0.
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Review request with a ticket, a description, a single assignee, an assignee list and a mode,
     * plus the shared base request.
     */
    @RpcKeep
    public static final class ResourcePublishStartReviewReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public String ticketId;
        @RpcFieldTag(id = 2)
        public String description;
        @RpcFieldTag(id = 3)
        public String assignee;
        /**
         * Primitive, so an unset mode reads as 0 and cannot be told apart from an explicit 0. Id 5 is
         * declared before id 4.
         */
        @RpcFieldTag(id = 5)
        public int mode;
        /**
         * assignee and assignees are separate fields compared independently. For the list, order and
         * duplicates matter.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> assignees;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the assignees list is shared, so adding to it through the clone changes
            // the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (other instanceof PB_Bmw.ResourcePublishStartReviewReq) {
                    PB_Bmw.ResourcePublishStartReviewReq that = (PB_Bmw.ResourcePublishStartReviewReq)other;
                    if (this.ticketId == null) {
                        if (that.ticketId != null) {
                            return false;
                        }
                    } else if (!this.ticketId.equals(that.ticketId)) {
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

                    // mode is compared by value, and the base request is checked only once mode
                    // matches.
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
                } else {
                    return super.equals(other);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.ticketId != null ? this.ticketId.hashCode() : 0);
            result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
            result = result * 31 + (this.assignee != null ? this.assignee.hashCode() : 0);
            result = result * 31 + (this.assignees != null ? this.assignees.hashCode() : 0);
            // Example: mode 2 with every other field null gives 2, then 2*31 = 62 after baseReq is
            // folded in last.
            result = result * 31 + this.mode;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response carrying a bpmTicketId plus the shared base response.
     */
    @RpcKeep
    public static final class ResourcePublishStartReviewResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Compared as exact text. Null equals only null.
         */
        @RpcFieldTag(id = 1)
        public String bpmTicketId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the baseResp object.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (other instanceof PB_Bmw.ResourcePublishStartReviewResp) {
                    PB_Bmw.ResourcePublishStartReviewResp that = (PB_Bmw.ResourcePublishStartReviewResp)other;
                    if (this.bpmTicketId == null) {
                        if (that.bpmTicketId != null) {
                            return false;
                        }
                    } else if (!this.bpmTicketId.equals(that.bpmTicketId)) {
                        return false;
                    }

                    if (this.baseResp == null) {
                        if (that.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(that.baseResp)) {
                        return false;
                    }

                    return true;
                } else {
                    // Identity was already checked, so this returns false for other types and null.
                    return super.equals(other);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: bpmTicketId hash t and baseResp hash b give 31*t + b.
            result = result * 31 + (this.bpmTicketId != null ? this.bpmTicketId.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Test request with a ticket, a whitelist id, name and type, an id list, an expiry and a time
     * zone, plus the shared base request.
     */
    @RpcKeep
    public static final class ResourcePublishStartTestReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public String ticketId;
        @RpcFieldTag(id = 2)
        public String whitelistId;
        @RpcFieldTag(id = 3)
        public String name;
        /**
         * Primitive, so an unset value reads as 0, the same as an explicit 0.
         */
        @RpcFieldTag(id = 4)
        public int whitelistType;
        /**
         * Compared with List.equals, so the same ids in another order make the requests unequal.
         */
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> idList;
        /**
         * Held as text and compared character by character, so two spellings of the same moment are
         * unequal.
         */
        @RpcFieldTag(id = 6)
        public String expireTime;
        /**
         * No field here uses ids 7 or 8. Primitive, so an unset value reads as 0.
         */
        @RpcFieldTag(id = 9)
        public int timeZone;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: idList is shared between the clone and the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (other instanceof PB_Bmw.ResourcePublishStartTestReq) {
                    PB_Bmw.ResourcePublishStartTestReq that = (PB_Bmw.ResourcePublishStartTestReq)other;
                    if (this.ticketId == null) {
                        if (that.ticketId != null) {
                            return false;
                        }
                    } else if (!this.ticketId.equals(that.ticketId)) {
                        return false;
                    }

                    if (this.whitelistId == null) {
                        if (that.whitelistId != null) {
                            return false;
                        }
                    } else if (!this.whitelistId.equals(that.whitelistId)) {
                        return false;
                    }

                    if (this.name == null) {
                        if (that.name != null) {
                            return false;
                        }
                    } else if (!this.name.equals(that.name)) {
                        return false;
                    }

                    if (this.whitelistType != that.whitelistType) {
                        return false;
                    }

                    if (this.idList == null) {
                        if (that.idList != null) {
                            return false;
                        }
                    } else if (!this.idList.equals(that.idList)) {
                        return false;
                    }

                    if (this.expireTime == null) {
                        if (that.expireTime != null) {
                            return false;
                        }
                    } else if (!this.expireTime.equals(that.expireTime)) {
                        return false;
                    }

                    // timeZone is the last payload field checked, and the base request is compared
                    // only after it matches.
                    if (this.timeZone != that.timeZone) {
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
                } else {
                    return super.equals(other);
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: whitelistType 1 and timeZone 2 with all else null give 0, 0, 0, 1, 31, 961,
            // then 961*31+2 = 29793, then 29793*31 = 923583.
            int result = 0;
            result = result * 31 + (this.ticketId != null ? this.ticketId.hashCode() : 0);
            result = result * 31 + (this.whitelistId != null ? this.whitelistId.hashCode() : 0);
            result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 31 + this.whitelistType;
            result = result * 31 + (this.idList != null ? this.idList.hashCode() : 0);
            result = result * 31 + (this.expireTime != null ? this.expireTime.hashCode() : 0);
            result = result * 31 + this.timeZone;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response carrying a whitelistId plus the shared base response.
     */
    @RpcKeep
    public static final class ResourcePublishStartTestResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Compared as exact text. Null equals only null.
         */
        @RpcFieldTag(id = 1)
        public String whitelistId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the baseResp object.
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else {
                if (other instanceof PB_Bmw.ResourcePublishStartTestResp) {
                    PB_Bmw.ResourcePublishStartTestResp that = (PB_Bmw.ResourcePublishStartTestResp)other;
                    if (this.whitelistId == null) {
                        if (that.whitelistId != null) {
                            return false;
                        }
                    } else if (!this.whitelistId.equals(that.whitelistId)) {
                        return false;
                    }

                    if (this.baseResp == null) {
                        if (that.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(that.baseResp)) {
                        return false;
                    }

                    return true;
                } else {
                    // Identity was already checked, so this gives false for other types and null.
                    return super.equals(other);
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: whitelistId hash w with a null baseResp gives 31*w.
            result = result * 31 + (this.whitelistId != null ? this.whitelistId.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request pairing a ticket id with the shared base request. Both public fields feed equals and
     * hashCode, so changing either while the object sits in a hash-based collection leaves it
     * unreachable there.
     */
    @RpcKeep
    public static final class ResourcePublishWithoutReviewReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public String ticketId;

        /**
         * Shallow copy via Object.clone: the clone shares this baseReq instance.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ResourcePublishWithoutReviewReq)) {
                return super.equals(obj);
            } else {
                PB_Bmw.ResourcePublishWithoutReviewReq other = (PB_Bmw.ResourcePublishWithoutReviewReq)obj;
                String ticketId = this.ticketId;
                if (ticketId != null) {
                    if (!ticketId.equals(other.ticketId)) {
                        return false;
                    }
                } else if (other.ticketId != null) {
                    return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq != null) {
                    if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }
                } else if (otherBaseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Null fields hash as 0. Example: ticketId "a" (hash 97) and a null baseReq give 31 * 97 =
            // 3007.
            String ticketId = this.ticketId;
            int result = (ticketId != null ? ticketId.hashCode() : 0) + 0;
            result *= 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Response holding only the shared base response; two instances are equal exactly when their
     * baseResp values are, including both null.
     */
    @RpcKeep
    public static final class ResourcePublishWithoutReviewResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.ResourcePublishWithoutReviewResp)) {
                return super.equals(obj);
            } else {
                PB_Bmw.ResourcePublishWithoutReviewResp other = (PB_Bmw.ResourcePublishWithoutReviewResp)obj;
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp != null) {
                    if (!baseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // The hash is baseResp's own hash, or 0 when it is null.
            int result = 0 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request carrying a version id and the shared base request; equality and hashing depend on both
     * fields.
     */
    @RpcKeep
    public static final class RollbackActivityReq implements Serializable, Cloneable {
        /**
         * Kept at zero; a different value would reject previously serialized instances on
         * deserialization.
         */
        private static final long serialVersionUID = 0;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public String versionId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.RollbackActivityReq)) {
                return super.equals(obj);
            } else {
                PB_Bmw.RollbackActivityReq other = (PB_Bmw.RollbackActivityReq)obj;
                String versionId = this.versionId;
                if (versionId != null) {
                    if (!versionId.equals(other.versionId)) {
                        return false;
                    }
                } else if (other.versionId != null) {
                    return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq != null) {
                    if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }
                } else if (otherBaseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // versionId is weighted by 31 before baseReq is added, and int overflow simply wraps.
            // Example: versionId "a" (97) with a null baseReq gives 3007.
            String versionId = this.versionId;
            int result = (versionId != null ? versionId.hashCode() : 0) + 0;
            result *= 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Response holding only the shared base response; equality and hashing reduce to baseResp, so two
     * instances with a null baseResp are equal with hash 0.
     */
    @RpcKeep
    public static final class RollbackActivityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone refers to the same baseResp object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.RollbackActivityResp)) {
                // Anything not of this class, null included, compares unequal.
                return super.equals(obj);
            } else {
                PB_Bmw.RollbackActivityResp other = (PB_Bmw.RollbackActivityResp)obj;
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp != null) {
                    if (!baseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            int result = 0 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request carrying a version id and the shared base request; both fields take part in equals and
     * hashCode.
     */
    @RpcKeep
    public static final class RollbackResourceMaterialReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public String versionId;

        /**
         * Shallow copy: the clone shares this baseReq, so changes made through one copy's baseReq show
         * in the other.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.RollbackResourceMaterialReq)) {
                return super.equals(obj);
            } else {
                PB_Bmw.RollbackResourceMaterialReq other = (PB_Bmw.RollbackResourceMaterialReq)obj;
                String versionId = this.versionId;
                if (versionId != null) {
                    if (!versionId.equals(other.versionId)) {
                        return false;
                    }
                } else if (other.versionId != null) {
                    return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq != null) {
                    if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }
                } else if (otherBaseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Null fields contribute 0. Example: a null versionId with a baseReq hashing to 5 gives 0
            // * 31 + 5 = 5.
            String versionId = this.versionId;
            int result = (versionId != null ? versionId.hashCode() : 0) + 0;
            result *= 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Response holding only the shared base response; instances are equal exactly when their baseResp
     * values are equal or both null.
     */
    @RpcKeep
    public static final class RollbackResourceMaterialResp implements Serializable, Cloneable {
        /**
         * Must stay fixed; changing it breaks deserialization of instances written earlier.
         */
        private static final long serialVersionUID = 0;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.RollbackResourceMaterialResp)) {
                return super.equals(obj);
            } else {
                PB_Bmw.RollbackResourceMaterialResp other = (PB_Bmw.RollbackResourceMaterialResp)obj;
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp != null) {
                    if (!baseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // The hash equals baseResp's hash, 0 when unset.
            int result = 0 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request with activityBasic, flow, rewards and children plus the shared base request. All five
     * fields feed equals and hashCode.
     */
    @RpcKeep
    public static final class SaveActivityBasicReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * Declaration order differs from the tag ids (1, 2, 4, 3, 255); reordering declarations leaves
         * the ids unchanged.
         */
        @RpcFieldTag(id = 1)
        public Model_Bmw.ActivityBasic activityBasic;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                tag = RpcFieldTag.Tag.REPEATED,
                id = 4
        )
        public List<Model_Bmw.ActivityBasic> children;
        @RpcFieldTag(id = 2)
        public Model_Bmw.ActivityFlow flow;
        @RpcFieldTag(
                tag = RpcFieldTag.Tag.REPEATED,
                id = 3
        )
        public List<Model_Bmw.ActivityReward> rewards;

        /**
         * Shallow copy: the clone shares both lists, so adding to its rewards or children also changes
         * this object's.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.SaveActivityBasicReq)) {
                return super.equals(obj);
            } else {
                PB_Bmw.SaveActivityBasicReq other = (PB_Bmw.SaveActivityBasicReq)obj;
                Model_Bmw.ActivityBasic activityBasic = this.activityBasic;
                if (activityBasic != null) {
                    if (!activityBasic.equals(other.activityBasic)) {
                        return false;
                    }
                } else if (other.activityBasic != null) {
                    return false;
                }

                Model_Bmw.ActivityFlow flow = this.flow;
                if (flow != null) {
                    if (!flow.equals(other.flow)) {
                        return false;
                    }
                } else if (other.flow != null) {
                    return false;
                }

                // Lists compare element by element in order, so the same rewards in another order are
                // unequal; a null list never equals an empty one.
                List<Model_Bmw.ActivityReward> rewards = this.rewards;
                if (rewards != null) {
                    if (!rewards.equals(other.rewards)) {
                        return false;
                    }
                } else if (other.rewards != null) {
                    return false;
                }

                List<Model_Bmw.ActivityBasic> children = this.children;
                if (children != null) {
                    if (!children.equals(other.children)) {
                        return false;
                    }
                } else if (other.children != null) {
                    return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq != null) {
                    if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }
                } else if (otherBaseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Each field is added, then multiplied by 31. Example: only children set, to an empty list
            // (hash 1), gives 1 * 31 = 31.
            Model_Bmw.ActivityBasic activityBasic = this.activityBasic;
            int result = (activityBasic != null ? activityBasic.hashCode() : 0) + 0;
            result *= 31;
            Model_Bmw.ActivityFlow flow = this.flow;
            result = (result + (flow != null ? flow.hashCode() : 0)) * 31;
            List<?> list = this.rewards;
            result = (result + (list != null ? list.hashCode() : 0)) * 31;
            list = this.children;
            result = (result + (list != null ? list.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Response returning an id and a version id alongside the shared base response; all three fields
     * feed equals and hashCode.
     */
    @RpcKeep
    public static final class SaveActivityBasicResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public String id;
        @RpcFieldTag(id = 2)
        public String versionId;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.SaveActivityBasicResp)) {
                // Null or another type ends in Object.equals, which is false once identity has been
                // ruled out.
                return super.equals(obj);
            } else {
                PB_Bmw.SaveActivityBasicResp other = (PB_Bmw.SaveActivityBasicResp)obj;
                String id = this.id;
                String versionId;
                if (id != null) {
                    if (!id.equals(other.id)) {
                        return false;
                    }
                } else if (other.id != null) {
                    return false;
                }

                versionId = this.versionId;
                if (versionId != null) {
                    if (!versionId.equals(other.versionId)) {
                        return false;
                    }
                } else if (other.versionId != null) {
                    return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp != null) {
                    if (!baseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Fields fold in the order id, versionId, baseResp, multiplying by 31 between steps.
            // Example: id "a" (97) with the rest null gives 97 * 31 * 31 = 93217.
            String id = this.id;
            int result = (id != null ? id.hashCode() : 0) + 0;
            result *= 31;
            String versionId = this.versionId;
            result = (result + (versionId != null ? versionId.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            int hash = result + (baseResp != null ? baseResp.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Request carrying an activity component meta, a list of used property ids and the shared base
     * request.
     */
    @RpcKeep
    public static final class SaveActivityCompMetaReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_Bmw.ActivityCompMeta activityCompMeta;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                tag = RpcFieldTag.Tag.REPEATED,
                id = 2
        )
        public List<String> usedPropertyIds;

        /**
         * Shallow copy: the clone shares the usedPropertyIds list and the activityCompMeta object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.SaveActivityCompMetaReq)) {
                return super.equals(obj);
            } else {
                PB_Bmw.SaveActivityCompMetaReq other = (PB_Bmw.SaveActivityCompMetaReq)obj;
                Model_Bmw.ActivityCompMeta activityCompMeta = this.activityCompMeta;
                if (activityCompMeta != null) {
                    if (!activityCompMeta.equals(other.activityCompMeta)) {
                        return false;
                    }
                } else if (other.activityCompMeta != null) {
                    return false;
                }

                // Order and duplicates count, so ["x", "y"] and ["y", "x"] differ. A null list differs
                // from an empty one, and they hash differently too: 0 versus 1.
                List<String> usedPropertyIds = this.usedPropertyIds;
                if (usedPropertyIds != null) {
                    if (!usedPropertyIds.equals(other.usedPropertyIds)) {
                        return false;
                    }
                } else if (other.usedPropertyIds != null) {
                    return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq != null) {
                    if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }
                } else if (otherBaseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Each field is added, then multiplied by 31, so activityCompMeta ends up weighted by 961.
            Model_Bmw.ActivityCompMeta activityCompMeta = this.activityCompMeta;
            int result = (activityCompMeta != null ? activityCompMeta.hashCode() : 0) + 0;
            result *= 31;
            List<String> usedPropertyIds = this.usedPropertyIds;
            result = (result + (usedPropertyIds != null ? usedPropertyIds.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Response holding only the shared base response; equal instances have equal baseResp values or
     * both null, and so equal hashes.
     */
    @RpcKeep
    public static final class SaveActivityCompMetaResp implements Serializable, Cloneable {
        /**
         * Fixed at zero; altering it rejects instances serialized under the old value.
         */
        private static final long serialVersionUID = 0;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy sharing the same baseResp.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.SaveActivityCompMetaResp)) {
                return super.equals(obj);
            } else {
                PB_Bmw.SaveActivityCompMetaResp other = (PB_Bmw.SaveActivityCompMetaResp)obj;
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp != null) {
                    if (!baseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // Zero when baseResp is null.
            int result = 0 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request carrying a flow meta, a boeFlowMetaId and the shared base request; all three feed equals
     * and hashCode.
     */
    @RpcKeep
    public static final class SaveActivityFlowMetaReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
        /**
         * Tag 2 although declared before flowMeta (tag 1); declaration order does not change the ids.
         */
        @RpcFieldTag(id = 2)
        public String boeFlowMetaId;
        @RpcFieldTag(id = 1)
        public Model_Bmw.ActivityFlowMeta flowMeta;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.SaveActivityFlowMetaReq)) {
                return super.equals(obj);
            } else {
                PB_Bmw.SaveActivityFlowMetaReq other = (PB_Bmw.SaveActivityFlowMetaReq)obj;
                Model_Bmw.ActivityFlowMeta flowMeta = this.flowMeta;
                if (flowMeta != null) {
                    if (!flowMeta.equals(other.flowMeta)) {
                        return false;
                    }
                } else if (other.flowMeta != null) {
                    return false;
                }

                // A null boeFlowMetaId equals only another null, never an empty string.
                String boeFlowMetaId = this.boeFlowMetaId;
                if (boeFlowMetaId != null) {
                    if (!boeFlowMetaId.equals(other.boeFlowMetaId)) {
                        return false;
                    }
                } else if (other.boeFlowMetaId != null) {
                    return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq != null) {
                    if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }
                } else if (otherBaseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Folds flowMeta, then boeFlowMetaId, then baseReq, multiplying by 31 between steps.
            // Example: boeFlowMetaId "a" (97) alone gives 97 * 31 = 3007.
            Model_Bmw.ActivityFlowMeta flowMeta = this.flowMeta;
            int result = (flowMeta != null ? flowMeta.hashCode() : 0) + 0;
            result *= 31;
            String boeFlowMetaId = this.boeFlowMetaId;
            result = (result + (boeFlowMetaId != null ? boeFlowMetaId.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Response returning a flow meta id with the shared base response; both fields feed equals and
     * hashCode.
     */
    @RpcKeep
    public static final class SaveActivityFlowMetaResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public String flowMetaId;

        /**
         * Shallow copy: the clone shares this baseResp object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Bmw.SaveActivityFlowMetaResp)) {
                // Null or another type ends in Object.equals, false here since identity was already
                // ruled out.
                return super.equals(obj);
            } else {
                PB_Bmw.SaveActivityFlowMetaResp other = (PB_Bmw.SaveActivityFlowMetaResp)obj;
                String flowMetaId = this.flowMetaId;
                if (flowMetaId != null) {
                    if (!flowMetaId.equals(other.flowMetaId)) {
                        return false;
                    }
                } else if (other.flowMetaId != null) {
                    return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp != null) {
                    if (!baseResp.equals(otherBaseResp)) {
                        return false;
                    }
                } else if (otherBaseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // Example: flowMetaId "a" (97) with a null baseResp gives 31 * 97 = 3007; int overflow on
            // longer ids simply wraps.
            String flowMetaId = this.flowMetaId;
            int result = (flowMetaId != null ? flowMetaId.hashCode() : 0) + 0;
            result *= 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            int hash = result + (baseResp != null ? baseResp.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Equality and hashing both cover metaKey, jsonStr and baseReq. A new field must be added to both
     * methods, or equal requests may hash apart.
     */
    @RpcKeep
    public static final class SaveBackupMaterialReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public String metaKey;

        @RpcFieldTag(id = 2)
        public String jsonStr;

        public SaveBackupMaterialReq() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveBackupMaterialReq)) {
                // Object.equals is identity, which was already ruled out above, so any other type
                // compares unequal.
                return super.equals(obj);
            }
            PB_Bmw.SaveBackupMaterialReq other = (PB_Bmw.SaveBackupMaterialReq) obj;
            String metaKey = this.metaKey;
            if (metaKey == null ? other.metaKey != null : !metaKey.equals(other.metaKey)) {
                return false;
            }
            String jsonStr = this.jsonStr;
            if (jsonStr == null ? other.jsonStr != null : !jsonStr.equals(other.jsonStr)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String metaKey = this.metaKey;
            // The result is 961*h(metaKey) + 31*h(jsonStr) + h(baseReq), where null counts as 0 and
            // int overflow wraps.
            int hashCode = (0 + (metaKey != null ? metaKey.hashCode() : 0)) * 31;
            String jsonStr = this.jsonStr;
            int combinedHash = (hashCode + (jsonStr != null ? jsonStr.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return combinedHash + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response holding materialCdnUrl. equals and hashCode use the same two fields, so equal objects
     * keep equal hashes.
     */
    @RpcKeep
    public static final class SaveBackupMaterialResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @RpcFieldTag(id = 1)
        public String materialCdnUrl;

        public SaveBackupMaterialResp() {
        }

        /**
         * Shallow copy: the clone shares baseResp with this instance.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveBackupMaterialResp)) {
                // This falls back to Object identity, which has already failed, so any other type is
                // unequal.
                return super.equals(obj);
            }
            PB_Bmw.SaveBackupMaterialResp other = (PB_Bmw.SaveBackupMaterialResp) obj;
            String materialCdnUrl = this.materialCdnUrl;
            if (materialCdnUrl == null ? other.materialCdnUrl != null : !materialCdnUrl.equals(other.materialCdnUrl)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String materialCdnUrl = this.materialCdnUrl;
            // The hash is 31*h(materialCdnUrl) + h(baseResp), with nulls as 0, so both fields null
            // gives 0.
            int hashCode = (0 + (materialCdnUrl != null ? materialCdnUrl.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return hashCode + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * As in the other requests here, the shared baseReq sits at tag id 255 and the payload at id 1.
     */
    @RpcKeep
    public static final class SaveCrowdPackReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.CrowdPack crowdPack;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public SaveCrowdPackReq() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Fields are compared one by one, null-safe, so two requests with both fields null are equal.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveCrowdPackReq)) {
                return super.equals(obj);
            }
            PB_Bmw.SaveCrowdPackReq other = (PB_Bmw.SaveCrowdPackReq) obj;
            Model_Bmw.CrowdPack crowdPack = this.crowdPack;
            if (crowdPack == null ? other.crowdPack != null : !crowdPack.equals(other.crowdPack)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            Model_Bmw.CrowdPack crowdPack = this.crowdPack;
            // The hash is 31*h(crowdPack) + h(baseReq), with nulls as 0. It stays consistent with
            // equals only if crowdPack's own hashCode agrees with its equals.
            int hashCode = (0 + (crowdPack != null ? crowdPack.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return hashCode + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Equality and hashing include the int version, so responses that differ only in version are
     * unequal.
     */
    @RpcKeep
    public static final class SaveCrowdPackResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String id;

        @RpcFieldTag(id = 2)
        public int version;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public SaveCrowdPackResp() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveCrowdPackResp)) {
                return super.equals(obj);
            }
            PB_Bmw.SaveCrowdPackResp other = (PB_Bmw.SaveCrowdPackResp) obj;
            String id = this.id;
            if (id == null ? other.id != null : !id.equals(other.id)) {
                return false;
            }
            // version is primitive and compared directly, so an unset version reads 0 and matches an
            // explicit 0.
            if (this.version != other.version) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String id = this.id;
            // The hash is 961*h(id) + 31*version + h(baseResp). For example, with id and baseResp null
            // and version 2 it gives 62.
            int hashCode = (((0 + (id != null ? id.hashCode() : 0)) * 31) + this.version) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return hashCode + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request wrapping one expressionStrategy. equals and hashCode use the same two fields and must be
     * changed together.
     */
    @RpcKeep
    public static final class SaveExpressionStrategyReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ExpressionStrategy expressionStrategy;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public SaveExpressionStrategyReq() {
        }

        /**
         * Shallow copy: expressionStrategy and baseReq are shared, so mutating them through the clone
         * changes the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveExpressionStrategyReq)) {
                // Other types fall through to Object identity, which is already false at this point.
                return super.equals(obj);
            }
            PB_Bmw.SaveExpressionStrategyReq other = (PB_Bmw.SaveExpressionStrategyReq) obj;
            Model_Bmw.ExpressionStrategy expressionStrategy = this.expressionStrategy;
            if (expressionStrategy == null ? other.expressionStrategy != null : !expressionStrategy.equals(other.expressionStrategy)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            Model_Bmw.ExpressionStrategy expressionStrategy = this.expressionStrategy;
            // The hash is 31*h(expressionStrategy) + h(baseReq), with null counting as 0.
            int hashCode = (0 + (expressionStrategy != null ? expressionStrategy.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return hashCode + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Response returning an id. Two responses are equal when their ids and their baseResp are both
     * equal.
     */
    @RpcKeep
    public static final class SaveExpressionStrategyResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String id;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public SaveExpressionStrategyResp() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveExpressionStrategyResp)) {
                // Object.equals is identity, which was already excluded, so this returns false.
                return super.equals(obj);
            }
            PB_Bmw.SaveExpressionStrategyResp other = (PB_Bmw.SaveExpressionStrategyResp) obj;
            String id = this.id;
            if (id == null ? other.id != null : !id.equals(other.id)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String id = this.id;
            // The hash is 31*h(id) + h(baseResp). With baseResp null it is 31 times the id's String
            // hash.
            int hashCode = (0 + (id != null ? id.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return hashCode + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * configs is a repeated field held as a List. List.equals and List.hashCode are order-sensitive,
     * so the same configs in another order make an unequal request.
     */
    @RpcKeep
    public static final class SaveGlobalConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.GlobalConfig> configs;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public SaveGlobalConfigReq() {
        }

        /**
         * Shallow copy: the clone shares the configs list, so adding to one list shows in both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveGlobalConfigReq)) {
                return super.equals(obj);
            }
            PB_Bmw.SaveGlobalConfigReq other = (PB_Bmw.SaveGlobalConfigReq) obj;
            List<Model_Bmw.GlobalConfig> configs = this.configs;
            if (configs == null ? other.configs != null : !configs.equals(other.configs)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<Model_Bmw.GlobalConfig> configs = this.configs;
            // An empty list hashes to 1 but a null list to 0, and the two are unequal.
            int hashCode = (0 + (configs != null ? configs.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return hashCode + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Only baseResp takes part in equality, so all instances whose baseResp is null are equal to each
     * other.
     */
    @RpcKeep
    public static final class SaveGlobalConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public SaveGlobalConfigResp() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveGlobalConfigResp)) {
                // Other types fall back to Object identity, which is already false here.
                return super.equals(obj);
            }
            PB_Bmw.SaveGlobalConfigResp other = (PB_Bmw.SaveGlobalConfigResp) obj;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // The hash is baseResp's hash alone, 0 when null, matching equals.
            return 0 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * properties is a repeated field kept as a List. Comparison and hashing follow List order, so
     * reordering the same properties changes both.
     */
    @RpcKeep
    public static final class SavePropertiesWithCompareKeysReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.Property> properties;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public SavePropertiesWithCompareKeysReq() {
        }

        /**
         * Shallow copy: the clone and the original share one properties list.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SavePropertiesWithCompareKeysReq)) {
                return super.equals(obj);
            }
            PB_Bmw.SavePropertiesWithCompareKeysReq other = (PB_Bmw.SavePropertiesWithCompareKeysReq) obj;
            List<Model_Bmw.Property> properties = this.properties;
            if (properties == null ? other.properties != null : !properties.equals(other.properties)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<Model_Bmw.Property> properties = this.properties;
            // The hash is 31*h(properties) + h(baseReq). An empty list contributes 1 and a null list
            // 0, so empty and null are unequal.
            int hashCode = (0 + (properties != null ? properties.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return hashCode + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * The response returns properties as a repeated List. Equality is element-wise and
     * order-sensitive, and baseResp is compared as well.
     */
    @RpcKeep
    public static final class SavePropertiesWithCompareKeysResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.Property> properties;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public SavePropertiesWithCompareKeysResp() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SavePropertiesWithCompareKeysResp)) {
                return super.equals(obj);
            }
            PB_Bmw.SavePropertiesWithCompareKeysResp other = (PB_Bmw.SavePropertiesWithCompareKeysResp) obj;
            // A null list equals only another null list; an empty list is a different value.
            List<Model_Bmw.Property> properties = this.properties;
            if (properties == null ? other.properties != null : !properties.equals(other.properties)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<Model_Bmw.Property> properties = this.properties;
            // The hash is 31*h(properties) + h(baseResp). For example, an empty list and null baseResp
            // give 31*1 + 0 = 31.
            int hashCode = (0 + (properties != null ? properties.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return hashCode + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Single-property counterpart of the list-based save request. Equality and hashing cover property
     * and baseReq.
     */
    @RpcKeep
    public static final class SavePropertyReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.Property property;

        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public SavePropertyReq() {
        }

        /**
         * Shallow copy: property and baseReq are shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Other types reach Object identity, which is already false at this point.
            if (!(obj instanceof PB_Bmw.SavePropertyReq)) {
                return super.equals(obj);
            }
            PB_Bmw.SavePropertyReq other = (PB_Bmw.SavePropertyReq) obj;
            Model_Bmw.Property property = this.property;
            if (property == null ? other.property != null : !property.equals(other.property)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            Model_Bmw.Property property = this.property;
            // The hash is 31*h(property) + h(baseReq), with null as 0. Whether two requests match
            // depends on property's own equals and hashCode.
            int hashCode = (0 + (property != null ? property.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return hashCode + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Same shape as the other id-returning responses: id at tag 1 and baseResp at 255, both used in
     * equals and hashCode.
     */
    @RpcKeep
    public static final class SavePropertyResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String id;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public SavePropertyResp() {
        }

        /**
         * Shallow copy sharing baseResp.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SavePropertyResp)) {
                return super.equals(obj);
            }
            PB_Bmw.SavePropertyResp other = (PB_Bmw.SavePropertyResp) obj;
            // String.equals is case-sensitive, so ids that differ only in case are unequal.
            String id = this.id;
            if (id == null ? other.id != null : !id.equals(other.id)) {
                return false;
            }
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = other.baseResp;
            if (baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            String id = this.id;
            // The hash is 31*h(id) + h(baseResp), with nulls counting as 0.
            int hashCode = (0 + (id != null ? id.hashCode() : 0)) * 31;
            PB_Base.BaseResp baseResp = this.baseResp;
            return hashCode + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Request whose fields map to RPC tags 1 to 6 and 255; the tag ids must keep matching the peer's
     * schema.
     */
    @RpcKeep
    public static final class SavePublishingConfigReq implements Serializable, Cloneable {
        /**
         * Changing this value stops previously Java-serialized instances from deserializing.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String ticketId;
        @RpcFieldTag(id = 2)
        public boolean skipValidateTime;
        @RpcFieldTag(id = 3)
        public boolean skipCrowdSelect;
        @RpcFieldTag(id = 4)
        public boolean skipPortrait;
        @RpcFieldTag(id = 5)
        public boolean skipFrequency;
        @RpcFieldTag(id = 6)
        public boolean skipBoolExp;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public SavePublishingConfigReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SavePublishingConfigReq)) {
                // Null or another type ends up here; Object.equals is identity, which already failed,
                // so this returns false.
                return super.equals(other);
            } else {
                PB_Bmw.SavePublishingConfigReq rhs = (PB_Bmw.SavePublishingConfigReq)other;
                if (this.ticketId != null) {
                    if (!this.ticketId.equals(rhs.ticketId)) {
                        return false;
                    }
                } else if (rhs.ticketId != null) {
                    return false;
                }

                if (this.skipValidateTime != rhs.skipValidateTime) {
                    return false;
                } else if (this.skipCrowdSelect != rhs.skipCrowdSelect) {
                    return false;
                } else if (this.skipPortrait != rhs.skipPortrait) {
                    return false;
                } else if (this.skipFrequency != rhs.skipFrequency) {
                    return false;
                } else if (this.skipBoolExp != rhs.skipBoolExp) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(rhs.baseReq)) {
                            return false;
                        }
                    } else if (rhs.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Each boolean adds 1 or 0. With only skipBoolExp true, the steps give 0,0,0,0,0,1, then
            // 31*1+0 = 31.
            int result = 0;
            result = 31 * result + (this.ticketId != null ? this.ticketId.hashCode() : 0);
            result = 31 * result + (this.skipValidateTime ? 1 : 0);
            result = 31 * result + (this.skipCrowdSelect ? 1 : 0);
            result = 31 * result + (this.skipPortrait ? 1 : 0);
            result = 31 * result + (this.skipFrequency ? 1 : 0);
            result = 31 * result + (this.skipBoolExp ? 1 : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response that carries only the common base response, at tag 255.
     */
    @RpcKeep
    public static final class SavePublishingConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public SavePublishingConfigResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SavePublishingConfigResp)) {
                return super.equals(other);
            } else {
                PB_Bmw.SavePublishingConfigResp rhs = (PB_Bmw.SavePublishingConfigResp)other;
                if (this.baseResp != null) {
                    if (!this.baseResp.equals(rhs.baseResp)) {
                        return false;
                    }
                } else if (rhs.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // If baseResp is null the hash is 0, so every such instance hashes alike.
            int result = 0;
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveResourceEditorsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * The raw int value is hashed. Type 2 with every other field null hashes to 2*31^3 = 59582.
         */
        @RpcFieldTag(id = 1)
        public int type;
        @RpcFieldTag(id = 2)
        public String relatedId;
        /**
         * Compared with List.equals, so order matters. A null list never equals an empty one.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> editors;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public SaveResourceEditorsReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SaveResourceEditorsReq)) {
                return super.equals(other);
            } else {
                PB_Bmw.SaveResourceEditorsReq rhs = (PB_Bmw.SaveResourceEditorsReq)other;
                if (this.type != rhs.type) {
                    return false;
                } else if (this.relatedId != null) {
                    if (!this.relatedId.equals(rhs.relatedId)) {
                        return false;
                    }
                } else if (rhs.relatedId != null) {
                    return false;
                }

                if (this.editors != null) {
                    if (!this.editors.equals(rhs.editors)) {
                        return false;
                    }
                } else if (rhs.editors != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(rhs.baseReq)) {
                        return false;
                    }
                } else if (rhs.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + this.type;
            result = 31 * result + (this.relatedId != null ? this.relatedId.hashCode() : 0);
            result = 31 * result + (this.editors != null ? this.editors.hashCode() : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response that holds only the base response, at tag 255.
     */
    @RpcKeep
    public static final class SaveResourceEditorsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public SaveResourceEditorsResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SaveResourceEditorsResp)) {
                // Null or a foreign type gets false here, because identity was already tested.
                return super.equals(other);
            } else {
                PB_Bmw.SaveResourceEditorsResp rhs = (PB_Bmw.SaveResourceEditorsResp)other;
                if (this.baseResp != null) {
                    if (!this.baseResp.equals(rhs.baseResp)) {
                        return false;
                    }
                } else if (rhs.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveResourceMaterialReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Order of materials counts for equality. A null list differs from an empty one in both equals
         * and hash (0 against 1).
         */
        @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Bmw.ResourceMaterial> materialList;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public SaveResourceMaterialReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SaveResourceMaterialReq)) {
                return super.equals(other);
            } else {
                PB_Bmw.SaveResourceMaterialReq rhs = (PB_Bmw.SaveResourceMaterialReq)other;
                if (this.materialList != null) {
                    if (!this.materialList.equals(rhs.materialList)) {
                        return false;
                    }
                } else if (rhs.materialList != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(rhs.baseReq)) {
                        return false;
                    }
                } else if (rhs.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // equals and hashCode cover the same two fields. A field added to one must be added to the
            // other.
            int result = 0;
            result = 31 * result + (this.materialList != null ? this.materialList.hashCode() : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveResourceMaterialResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * The id list is compared element by element, in order. With baseResp null, a null list gives
         * a total of 0 and an empty list gives 31, since an empty list hashes as 1.
         */
        @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<String> ids;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public SaveResourceMaterialResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SaveResourceMaterialResp)) {
                // Reached for null or another type and yields false.
                return super.equals(other);
            } else {
                PB_Bmw.SaveResourceMaterialResp rhs = (PB_Bmw.SaveResourceMaterialResp)other;
                if (this.ids != null) {
                    if (!this.ids.equals(rhs.ids)) {
                        return false;
                    }
                } else if (rhs.ids != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(rhs.baseResp)) {
                        return false;
                    }
                } else if (rhs.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.ids != null ? this.ids.hashCode() : 0);
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request that carries the resource meta (tag 1), the used property ids (tag 2) and the base
     * request (tag 255).
     */
    @RpcKeep
    public static final class SaveResourceMetaReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ResourceMeta resourceMeta;
        /**
         * Order matters under List.equals, and a null list does not equal an empty one.
         */
        @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
        )
        public List<String> usedPropertyIds;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public SaveResourceMetaReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SaveResourceMetaReq)) {
                return super.equals(other);
            } else {
                PB_Bmw.SaveResourceMetaReq rhs = (PB_Bmw.SaveResourceMetaReq)other;
                if (this.resourceMeta != null) {
                    if (!this.resourceMeta.equals(rhs.resourceMeta)) {
                        return false;
                    }
                } else if (rhs.resourceMeta != null) {
                    return false;
                }

                if (this.usedPropertyIds != null) {
                    if (!this.usedPropertyIds.equals(rhs.usedPropertyIds)) {
                        return false;
                    }
                } else if (rhs.usedPropertyIds != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(rhs.baseReq)) {
                        return false;
                    }
                } else if (rhs.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            // The hash is built from public mutable fields. An instance changed while used as a hash
            // key can no longer be found.
            int result = 0;
            result = 31 * result + (this.resourceMeta != null ? this.resourceMeta.hashCode() : 0);
            result = 31 * result + (this.usedPropertyIds != null ? this.usedPropertyIds.hashCode() : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveResourceMetaResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Null equals only null and adds 0 to the hash.
         */
        @RpcFieldTag(id = 1)
        public String id;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public SaveResourceMetaResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SaveResourceMetaResp)) {
                return super.equals(other);
            } else {
                PB_Bmw.SaveResourceMetaResp rhs = (PB_Bmw.SaveResourceMetaResp)other;
                if (this.id != null) {
                    if (!this.id.equals(rhs.id)) {
                        return false;
                    }
                } else if (rhs.id != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(rhs.baseResp)) {
                        return false;
                    }
                } else if (rhs.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The result is 31*h(id) + h(baseResp). With baseResp null it is 31 times the id's hash,
            // wrapping on int overflow.
            result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveResourceMetaTemplateReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Compared and hashed through the nested type's own equals and hashCode, which must agree with
         * each other.
         */
        @RpcFieldTag(id = 1)
        public Model_Bmw.ResourceMetaTemplate template;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public SaveResourceMetaTemplateReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SaveResourceMetaTemplateReq)) {
                // Null or another type arrives here; identity already failed, so the result is false.
                return super.equals(other);
            } else {
                PB_Bmw.SaveResourceMetaTemplateReq rhs = (PB_Bmw.SaveResourceMetaTemplateReq)other;
                if (this.template != null) {
                    if (!this.template.equals(rhs.template)) {
                        return false;
                    }
                } else if (rhs.template != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(rhs.baseReq)) {
                        return false;
                    }
                } else if (rhs.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (this.template != null ? this.template.hashCode() : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response with id at tag 1 and the base response at tag 255.
     */
    @RpcKeep
    public static final class SaveResourceMetaTemplateResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String id;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public SaveResourceMetaTemplateResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SaveResourceMetaTemplateResp)) {
                return super.equals(other);
            } else {
                PB_Bmw.SaveResourceMetaTemplateResp rhs = (PB_Bmw.SaveResourceMetaTemplateResp)other;
                if (this.id != null) {
                    if (!this.id.equals(rhs.id)) {
                        return false;
                    }
                } else if (rhs.id != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(rhs.baseResp)) {
                        return false;
                    }
                } else if (rhs.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Both fields null gives 0, the same hash a default-constructed instance has.
            result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveRewardEntityReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Equality and hash go through the nested type's equals and hashCode.
         */
        @RpcFieldTag(id = 1)
        public Model_Bmw.RewardEntity rewardEntity;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        public SaveRewardEntityReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SaveRewardEntityReq)) {
                return super.equals(other);
            } else {
                PB_Bmw.SaveRewardEntityReq rhs = (PB_Bmw.SaveRewardEntityReq)other;
                if (this.rewardEntity != null) {
                    if (!this.rewardEntity.equals(rhs.rewardEntity)) {
                        return false;
                    }
                } else if (rhs.rewardEntity != null) {
                    return false;
                }

                if (this.baseReq != null) {
                    if (!this.baseReq.equals(rhs.baseReq)) {
                        return false;
                    }
                } else if (rhs.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Both fields null gives 0, matching a freshly constructed instance.
            result = 31 * result + (this.rewardEntity != null ? this.rewardEntity.hashCode() : 0);
            result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SaveRewardEntityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;

        /**
         * Null equals only null and adds 0 to the hash.
         */
        @RpcFieldTag(id = 1)
        public String id;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        public SaveRewardEntityResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof PB_Bmw.SaveRewardEntityResp)) {
                return super.equals(other);
            } else {
                PB_Bmw.SaveRewardEntityResp rhs = (PB_Bmw.SaveRewardEntityResp)other;
                if (this.id != null) {
                    if (!this.id.equals(rhs.id)) {
                        return false;
                    }
                } else if (rhs.id != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(rhs.baseResp)) {
                        return false;
                    }
                } else if (rhs.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The result is 31*h(id) + h(baseResp), wrapping on int overflow.
            result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
            result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request with public mutable fields. equals and hashCode read every field, so changing a field
     * after the object is stored in a hash-based collection leaves it under its old hash.
     */
    @RpcKeep
    final public static class SaveRewardMetaReq implements Serializable, Cloneable {

        private final static long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.RewardMeta rewardMeta;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Shallow copy: the clone shares the same rewardMeta and baseReq objects with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals( Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveRewardMetaReq)) {
                return super.equals(obj);
            }
            PB_Bmw.SaveRewardMetaReq dest = (PB_Bmw.SaveRewardMetaReq) obj;
            boolean equals = true;

            Model_Bmw.RewardMeta rewardMeta;
            Model_Bmw.RewardMeta destrewardMeta;
            rewardMeta = this.rewardMeta;
            destrewardMeta = dest.rewardMeta;
            if (!(rewardMeta != null ? rewardMeta.equals(destrewardMeta) : destrewardMeta == null)) {
                equals = false;
            }

            PB_Base.BaseReq baseReq;
            PB_Base.BaseReq destbaseReq;
            baseReq = this.baseReq;
            destbaseReq = dest.baseReq;
            if (!(baseReq != null ? baseReq.equals(destbaseReq) : destbaseReq == null)) {
                equals = false;
            }
            return equals;
        }

        @Override
        public int hashCode() {
            int result = 0;
            Model_Bmw.RewardMeta rewardMeta = this.rewardMeta;
            // A null field adds 0. For example, rewardMeta null and baseReq hashing to 5 gives
            // (0*31+0)*31+5 = 5.
            result = result * 31 + (rewardMeta != null ? rewardMeta.hashCode() : 0);
            PB_Base.BaseReq baseReq = this.baseReq;
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    final public static class SaveRewardMetaResp implements Serializable, Cloneable {

        /**
         * Changing this value makes instances serialized under the old value fail to deserialize.
         */
        private final static long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String metaId;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals( Object obj) {
            if (obj == this) {
                return true;
            }
            // For null or any other type, Object.equals runs and returns false, because the identity
            // case has already returned.
            if (!(obj instanceof PB_Bmw.SaveRewardMetaResp)) {
                return super.equals(obj);
            }
            PB_Bmw.SaveRewardMetaResp dest = (PB_Bmw.SaveRewardMetaResp) obj;
            boolean equals = true;

            String metaId;
            String destmetaId;
            metaId = this.metaId;
            destmetaId = dest.metaId;
            if (!(metaId != null ? metaId.equals(destmetaId) : destmetaId == null)) {
                equals = false;
            }

            PB_Base.BaseResp baseResp;
            PB_Base.BaseResp destbaseResp;
            baseResp = this.baseResp;
            destbaseResp = dest.baseResp;
            if (!(baseResp != null ? baseResp.equals(destbaseResp) : destbaseResp == null)) {
                equals = false;
            }
            return equals;
        }

        @Override
        public int hashCode() {
            int result = 0;
            String metaId = this.metaId;
            // metaId's hash is multiplied by 31 before baseResp's is added. Swapping these two lines
            // changes every hash value.
            result = result * 31 + (metaId != null ? metaId.hashCode() : 0);
            PB_Base.BaseResp baseResp = this.baseResp;
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request carrying one template info plus the common base request under tag 255. Both fields take
     * part in equality and hashing.
     */
    @RpcKeep
    final public static class SaveShareIdTemplateReq implements Serializable, Cloneable {

        private final static long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ShareIdTemplateInfo shareIdTemplateInfo;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals( Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveShareIdTemplateReq)) {
                return super.equals(obj);
            }
            PB_Bmw.SaveShareIdTemplateReq dest = (PB_Bmw.SaveShareIdTemplateReq) obj;
            boolean equals = true;

            Model_Bmw.ShareIdTemplateInfo shareIdTemplateInfo;
            Model_Bmw.ShareIdTemplateInfo destshareIdTemplateInfo;
            shareIdTemplateInfo = this.shareIdTemplateInfo;
            destshareIdTemplateInfo = dest.shareIdTemplateInfo;
            // Every field is compared without returning early, so one differing field is enough to
            // give false. A null field equals only a null counterpart.
            if (!(shareIdTemplateInfo != null ? shareIdTemplateInfo.equals(destshareIdTemplateInfo) : destshareIdTemplateInfo == null)) {
                equals = false;
            }

            PB_Base.BaseReq baseReq;
            PB_Base.BaseReq destbaseReq;
            baseReq = this.baseReq;
            destbaseReq = dest.baseReq;
            if (!(baseReq != null ? baseReq.equals(destbaseReq) : destbaseReq == null)) {
                equals = false;
            }
            return equals;
        }

        @Override
        public int hashCode() {
            int result = 0;
            Model_Bmw.ShareIdTemplateInfo shareIdTemplateInfo = this.shareIdTemplateInfo;
            // Example: template info hashing to 3 and baseReq null gives (0*31+3)*31+0 = 93.
            result = result * 31 + (shareIdTemplateInfo != null ? shareIdTemplateInfo.hashCode() : 0);
            PB_Base.BaseReq baseReq = this.baseReq;
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Both fields are public and may be null. Every method here handles a null field without throwing.
     */
    @RpcKeep
    final public static class SaveShareIdTemplateResp implements Serializable, Cloneable {

        private final static long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String templateId;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone and the original hold the same baseResp object, so mutating it
         * through either is visible in both.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals( Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveShareIdTemplateResp)) {
                return super.equals(obj);
            }
            PB_Bmw.SaveShareIdTemplateResp dest = (PB_Bmw.SaveShareIdTemplateResp) obj;
            boolean equals = true;

            String templateId;
            String desttemplateId;
            templateId = this.templateId;
            desttemplateId = dest.templateId;
            if (!(templateId != null ? templateId.equals(desttemplateId) : desttemplateId == null)) {
                equals = false;
            }

            PB_Base.BaseResp baseResp;
            PB_Base.BaseResp destbaseResp;
            baseResp = this.baseResp;
            destbaseResp = dest.baseResp;
            if (!(baseResp != null ? baseResp.equals(destbaseResp) : destbaseResp == null)) {
                equals = false;
            }
            return equals;
        }

        @Override
        public int hashCode() {
            int result = 0;
            String templateId = this.templateId;
            // A null templateId contributes 0, so a null templateId with a null baseResp hashes to 0.
            result = result * 31 + (templateId != null ? templateId.hashCode() : 0);
            PB_Base.BaseResp baseResp = this.baseResp;
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * config is compared and hashed through its own equals and hashCode. Equality here is only as deep
     * as Model_Bmw.TimeTravelConfig defines it.
     */
    @RpcKeep
    final public static class SaveTimeTravelConfigReq implements Serializable, Cloneable {

        private final static long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.TimeTravelConfig config;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals( Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveTimeTravelConfigReq)) {
                // Null or another type falls through to Object.equals, which is false here because
                // identity was already checked.
                return super.equals(obj);
            }
            PB_Bmw.SaveTimeTravelConfigReq dest = (PB_Bmw.SaveTimeTravelConfigReq) obj;
            boolean equals = true;

            Model_Bmw.TimeTravelConfig config;
            Model_Bmw.TimeTravelConfig destconfig;
            config = this.config;
            destconfig = dest.config;
            if (!(config != null ? config.equals(destconfig) : destconfig == null)) {
                equals = false;
            }

            PB_Base.BaseReq baseReq;
            PB_Base.BaseReq destbaseReq;
            baseReq = this.baseReq;
            destbaseReq = dest.baseReq;
            if (!(baseReq != null ? baseReq.equals(destbaseReq) : destbaseReq == null)) {
                equals = false;
            }
            return equals;
        }

        @Override
        public int hashCode() {
            int result = 0;
            com.welsato.h.bmw.proto.Model_Bmw.TimeTravelConfig config = this.config;
            // Example: config hashing to 10 and baseReq to 1 gives 10*31+1 = 311. int arithmetic wraps
            // silently on overflow.
            result = result * 31 + (config != null ? config.hashCode() : 0);
            PB_Base.BaseReq baseReq = this.baseReq;
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Carries only the base response, so two instances are equal exactly when their baseResp values
     * are equal or both null.
     */
    @RpcKeep
    final public static class SaveTimeTravelConfigResp implements Serializable, Cloneable {

        private final static long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals( Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveTimeTravelConfigResp)) {
                return super.equals(obj);
            }
            PB_Bmw.SaveTimeTravelConfigResp dest = (PB_Bmw.SaveTimeTravelConfigResp) obj;
            boolean equals = true;

            PB_Base.BaseResp baseResp;
            PB_Base.BaseResp destbaseResp;
            baseResp = this.baseResp;
            destbaseResp = dest.baseResp;
            if (!(baseResp != null ? baseResp.equals(destbaseResp) : destbaseResp == null)) {
                equals = false;
            }
            return equals;
        }

        @Override
        public int hashCode() {
            int result = 0;
            PB_Base.BaseResp baseResp = this.baseResp;
            // With one field, the result equals baseResp's own hash, or 0 when it is null.
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Four payload fields plus the base request. All five take part in equals and hashCode, so
     * mutating any of them changes the hash.
     */
    @RpcKeep
    final public static class SaveWhitelistReq implements Serializable, Cloneable {

        private final static long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String id;

        @RpcFieldTag(id = 2)
        public String name;

        /**
         * Compared through List.equals, so element order and duplicates matter. A null list never
         * equals an empty one.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> idList;

        /**
         * Primitive, so it reads 0 when never set, cannot be null, and is compared by value.
         */
        @RpcFieldTag(id = 4)
        public int whitelistType;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals( Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveWhitelistReq)) {
                return super.equals(obj);
            }
            PB_Bmw.SaveWhitelistReq dest = (PB_Bmw.SaveWhitelistReq) obj;
            boolean equals = true;

            String id;
            String destid;
            id = this.id;
            destid = dest.id;
            if (!(id != null ? id.equals(destid) : destid == null)) {
                equals = false;
            }

            String name;
            String destname;
            name = this.name;
            destname = dest.name;
            if (!(name != null ? name.equals(destname) : destname == null)) {
                equals = false;
            }

            List<String> idList;
            List<String> destidList;
            idList = this.idList;
            destidList = dest.idList;
            if (!(idList != null ? idList.equals(destidList) : destidList == null)) {
                equals = false;
            }

            if (!(this.whitelistType == dest.whitelistType)) {
                equals = false;
            }

            PB_Base.BaseReq baseReq;
            PB_Base.BaseReq destbaseReq;
            baseReq = this.baseReq;
            destbaseReq = dest.baseReq;
            if (!(baseReq != null ? baseReq.equals(destbaseReq) : destbaseReq == null)) {
                equals = false;
            }
            return equals;
        }

        @Override
        public int hashCode() {
            int result = 0;
            String id = this.id;
            result = result * 31 + (id != null ? id.hashCode() : 0);
            String name = this.name;
            result = result * 31 + (name != null ? name.hashCode() : 0);
            List<String> idList = this.idList;
            result = result * 31 + (idList != null ? idList.hashCode() : 0);
            // whitelistType enters the hash as its raw value. With every other field null and
            // whitelistType 2, the result is 2*31 = 62.
            result = result * 31 + whitelistType;
            PB_Base.BaseReq baseReq = this.baseReq;
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response holding one id string and the base response. Either may be null, and a null field
     * equals only null.
     */
    @RpcKeep
    final public static class SaveWhitelistResp implements Serializable, Cloneable {

        private final static long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String id;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy. Sharing id changes nothing because String is immutable, but baseResp is shared
         * by reference.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals( Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SaveWhitelistResp)) {
                return super.equals(obj);
            }
            PB_Bmw.SaveWhitelistResp dest = (PB_Bmw.SaveWhitelistResp) obj;
            boolean equals = true;

            String id;
            String destid;
            id = this.id;
            destid = dest.id;
            if (!(id != null ? id.equals(destid) : destid == null)) {
                equals = false;
            }

            PB_Base.BaseResp baseResp;
            PB_Base.BaseResp destbaseResp;
            baseResp = this.baseResp;
            destbaseResp = dest.baseResp;
            if (!(baseResp != null ? baseResp.equals(destbaseResp) : destbaseResp == null)) {
                equals = false;
            }
            return equals;
        }

        @Override
        public int hashCode() {
            int result = 0;
            String id = this.id;
            // Example: id hashing to 4 and baseResp null gives 4*31+0 = 124.
            result = result * 31 + (id != null ? id.hashCode() : 0);
            PB_Base.BaseResp baseResp = this.baseResp;
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Search request whose only state is the search options and the base request. Both are public and
     * may be null.
     */
    @RpcKeep
    final public static class SearchActivityTraceReq implements Serializable, Cloneable {

        private final static long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ActivityTraceSearchOpt searchOpt;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals( Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SearchActivityTraceReq)) {
                // For null or a different class, Object.equals runs and returns false, since the
                // identity case returned earlier.
                return super.equals(obj);
            }
            PB_Bmw.SearchActivityTraceReq dest = (PB_Bmw.SearchActivityTraceReq) obj;
            boolean equals = true;

            Model_Bmw.ActivityTraceSearchOpt searchOpt;
            Model_Bmw.ActivityTraceSearchOpt destsearchOpt;
            searchOpt = this.searchOpt;
            destsearchOpt = dest.searchOpt;
            if (!(searchOpt != null ? searchOpt.equals(destsearchOpt) : destsearchOpt == null)) {
                equals = false;
            }

            PB_Base.BaseReq baseReq;
            PB_Base.BaseReq destbaseReq;
            baseReq = this.baseReq;
            destbaseReq = dest.baseReq;
            if (!(baseReq != null ? baseReq.equals(destbaseReq) : destbaseReq == null)) {
                equals = false;
            }
            return equals;
        }

        @Override
        public int hashCode() {
            int result = 0;
            Model_Bmw.ActivityTraceSearchOpt searchOpt = this.searchOpt;
            // Example: searchOpt null and baseReq hashing to 9 gives 0*31+9 = 9.
            result = result * 31 + (searchOpt != null ? searchOpt.hashCode() : 0);
            PB_Base.BaseReq baseReq = this.baseReq;
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response with a list of traces, search info and the base response. All three drive equals and
     * hashCode, in that order.
     */
    @RpcKeep
    final public static class SearchActivityTraceResp implements Serializable, Cloneable {

        private final static long serialVersionUID = 0L;

        /**
         * Compared and hashed under the List contract, so it is order-sensitive. A null list differs
         * from an empty one, which hashes to 1 rather than 0.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ActivityTrace> activityTraces;

        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        /**
         * Shallow copy: the clone holds the same list object, so adding to one instance's
         * activityTraces changes the other's.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals( Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SearchActivityTraceResp)) {
                return super.equals(obj);
            }
            PB_Bmw.SearchActivityTraceResp dest = (PB_Bmw.SearchActivityTraceResp) obj;
            boolean equals = true;

            List<Model_Bmw.ActivityTrace> activityTraces;
            List<Model_Bmw.ActivityTrace> destactivityTraces;
            activityTraces = this.activityTraces;
            destactivityTraces = dest.activityTraces;
            if (!(activityTraces != null ? activityTraces.equals(destactivityTraces) : destactivityTraces == null)) {
                equals = false;
            }

            Model_Bmw.SearchInfo searchInfo;
            Model_Bmw.SearchInfo destsearchInfo;
            searchInfo = this.searchInfo;
            destsearchInfo = dest.searchInfo;
            if (!(searchInfo != null ? searchInfo.equals(destsearchInfo) : destsearchInfo == null)) {
                equals = false;
            }

            PB_Base.BaseResp baseResp;
            PB_Base.BaseResp destbaseResp;
            baseResp = this.baseResp;
            destbaseResp = dest.baseResp;
            if (!(baseResp != null ? baseResp.equals(destbaseResp) : destbaseResp == null)) {
                equals = false;
            }
            return equals;
        }

        @Override
        public int hashCode() {
            int result = 0;
            List<Model_Bmw.ActivityTrace> activityTraces = this.activityTraces;
            // activityTraces' hash is multiplied by 31 twice. An empty list with the other two fields
            // null gives 1*31*31 = 961.
            result = result * 31 + (activityTraces != null ? activityTraces.hashCode() : 0);
            Model_Bmw.SearchInfo searchInfo = this.searchInfo;
            result = result * 31 + (searchInfo != null ? searchInfo.hashCode() : 0);
            PB_Base.BaseResp baseResp = this.baseResp;
            result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Same shape as the activity-trace search request, but with a different options type. Instances of
     * the two classes never compare equal to each other.
     */
    @RpcKeep
    final public static class SearchResourceListTraceReq implements Serializable, Cloneable {

        /**
         * Changing this value breaks deserialization of instances written with the old value.
         */
        private final static long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Bmw.ResourceListTraceSearchOpt searchOpt;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals( Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Bmw.SearchResourceListTraceReq)) {
                return super.equals(obj);
            }
            PB_Bmw.SearchResourceListTraceReq dest = (PB_Bmw.SearchResourceListTraceReq) obj;
            boolean equals = true;

            Model_Bmw.ResourceListTraceSearchOpt searchOpt;
            Model_Bmw.ResourceListTraceSearchOpt destsearchOpt;
            searchOpt = this.searchOpt;
            destsearchOpt = dest.searchOpt;
            if (!(searchOpt != null ? searchOpt.equals(destsearchOpt) : destsearchOpt == null)) {
                equals = false;
            }

            PB_Base.BaseReq baseReq;
            PB_Base.BaseReq destbaseReq;
            baseReq = this.baseReq;
            destbaseReq = dest.baseReq;
            if (!(baseReq != null ? baseReq.equals(destbaseReq) : destbaseReq == null)) {
                equals = false;
            }
            return equals;
        }

        @Override
        public int hashCode() {
            int result = 0;
            Model_Bmw.ResourceListTraceSearchOpt searchOpt = this.searchOpt;
            // Example: searchOpt and baseReq each hashing to 2 gives 2*31+2 = 64.
            result = result * 31 + (searchOpt != null ? searchOpt.hashCode() : 0);
            PB_Base.BaseReq baseReq = this.baseReq;
            result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response with traces, search info and the base response. Every field is public and may be null,
     * and equals and hashCode treat null as a value in its own right.
     */
    @RpcKeep
    public static final class SearchResourceListTraceResp implements Serializable, Cloneable {
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ResourceListTrace> traces;

        @RpcFieldTag(id = 2)
        public Model_Bmw.SearchInfo searchInfo;
        /**
         * Set explicitly so that adding or removing fields does not change the serialization id Java
         * would otherwise compute from the class shape.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the traces list and the nested messages are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PB_Bmw.SearchResourceListTraceResp) {
                PB_Bmw.SearchResourceListTraceResp other = (PB_Bmw.SearchResourceListTraceResp) o;
                List<Model_Bmw.ResourceListTrace> traces = this.traces;
                if (traces == null) {
                    if (other.traces != null) {
                        return false;
                    }
                } else if (!this.traces.equals(other.traces)) {
                    return false;
                }

                Model_Bmw.SearchInfo searchInfo = this.searchInfo;
                Model_Bmw.SearchInfo otherSearchInfo = other.searchInfo;
                if (searchInfo == null) {
                    if (otherSearchInfo != null) {
                        return false;
                    }
                } else if (!searchInfo.equals(otherSearchInfo)) {
                    return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp == null) {
                    if (otherBaseResp != null) {
                        return false;
                    }
                } else if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }

                return true;
            } else {
                // Reached only for other types. Object.equals is identity and o is not this, so this
                // returns false.
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            List<Model_Bmw.ResourceListTrace> traces = this.traces;
            // A null list adds 0, but an empty list hashes to 1. This matches equals keeping null and
            // empty apart.
            int result = traces != null ? traces.hashCode() : 0;
            result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request made of id groups. Both the order of the groups and the order of ids inside each group
     * take part in equality.
     */
    @RpcKeep
    public static final class SortResourceMaterialReq implements Serializable, Cloneable {
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<IdGroup> groups;
        /**
         * Fixed so that field changes do not alter the serialization id.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the groups list and its IdGroup elements are shared. An independent copy
            // needs each level copied.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PB_Bmw.SortResourceMaterialReq) {
                PB_Bmw.SortResourceMaterialReq other = (PB_Bmw.SortResourceMaterialReq) o;
                List<IdGroup> groups = this.groups;
                if (groups == null) {
                    if (other.groups != null) {
                        return false;
                    }
                } else if (!this.groups.equals(other.groups)) {
                    return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq != null) {
                        return false;
                    }
                } else if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }

                return true;
            } else {
                // Object identity, so a different type always compares unequal here.
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            List<IdGroup> groups = this.groups;
            int result = groups != null ? groups.hashCode() : 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }

        /**
         * One group of string ids. A null ids list and an empty one are unequal and hash differently
         * (0 vs 1).
         */
        @RpcKeep
        public static final class IdGroup implements Serializable, Cloneable {
            /**
             * 资源id
             */
            @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
            public List<String> ids;
            private static final long serialVersionUID = 0L;

            @Override
            public Object clone() throws CloneNotSupportedException {
                // Shallow copy: the ids list is shared with the original.
                return super.clone();
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else if (o instanceof IdGroup) {
                    IdGroup other = (IdGroup) o;
                    List<String> ids = this.ids;
                    if (ids == null) {
                        if (other.ids != null) {
                            return false;
                        }
                    } else if (!this.ids.equals(other.ids)) {
                        return false;
                    }

                    return true;
                } else {
                    // Object identity, so this is false for any other type.
                    return super.equals(o);
                }
            }

            @Override
            public int hashCode() {
                List<String> ids = this.ids;
                // This is the list's own hash. For example, ["a"] gives 31 * 1 + 97 = 128.
                int result = ids != null ? ids.hashCode() : 0;
                return result;
            }
        }
    }

    /**
     * Response holding only the base response. Two instances are equal exactly when both baseResp
     * values are null or they are equal.
     */
    @RpcKeep
    public static final class SortResourceMaterialResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseResp is shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PB_Bmw.SortResourceMaterialResp) {
                PB_Bmw.SortResourceMaterialResp other = (PB_Bmw.SortResourceMaterialResp) o;
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp == null) {
                    if (otherBaseResp != null) {
                        return false;
                    }
                } else if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }

                return true;
            } else {
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // This is baseResp's own hash, or 0 when it is null.
            int result = baseResp != null ? baseResp.hashCode() : 0;
            return result;
        }
    }

    /**
     * Request with a primitive type, a relatedId and the base request. An unset type reads as 0.
     */
    @RpcKeep
    public static final class StartResourceEditorReviewReq implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public int type;

        @RpcFieldTag(id = 2)
        public String relatedId;
        /**
         * Fixed so that field changes do not alter the serialization id.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: type is copied by value, while baseReq is shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PB_Bmw.StartResourceEditorReviewReq) {
                PB_Bmw.StartResourceEditorReviewReq other = (PB_Bmw.StartResourceEditorReviewReq) o;
                // Compared by value first. A type mismatch returns before any string or message
                // comparison.
                if (this.type != other.type) {
                    return false;
                } else {
                    String relatedId = this.relatedId;
                    if (relatedId == null) {
                        if (other.relatedId != null) {
                            return false;
                        }
                    } else if (!relatedId.equals(other.relatedId)) {
                        return false;
                    }

                    PB_Base.BaseReq baseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = other.baseReq;
                    if (baseReq == null) {
                        if (otherBaseReq != null) {
                            return false;
                        }
                    } else if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }

                    return true;
                }
            } else {
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            // Seeded with type itself. For example, type 2 with null relatedId and null baseReq gives
            // (2 * 31 + 0) * 31 + 0 = 1922. Overflow wraps, which is harmless for hashing.
            int result = this.type;
            result = result * 31 + (this.relatedId != null ? this.relatedId.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response carrying ticketId and the base response. Either may be null.
     */
    @RpcKeep
    public static final class StartResourceEditorReviewResp implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public String ticketId;
        /**
         * Fixed so that field changes do not alter the serialization id.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseResp is shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PB_Bmw.StartResourceEditorReviewResp) {
                PB_Bmw.StartResourceEditorReviewResp other = (PB_Bmw.StartResourceEditorReviewResp) o;
                String ticketId = this.ticketId;
                if (ticketId == null) {
                    if (other.ticketId != null) {
                        return false;
                    }
                } else if (!ticketId.equals(other.ticketId)) {
                    return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp == null) {
                    if (otherBaseResp != null) {
                        return false;
                    }
                } else if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }

                return true;
            } else {
                // Object identity, so a different type compares unequal.
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            String ticketId = this.ticketId;
            int result = ticketId != null ? ticketId.hashCode() : 0;
            // For example, ticketId "a" with a null baseResp gives 97 * 31 = 3007.
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request carrying a properties list and the base request. List order matters for equality.
     */
    @RpcKeep
    public static final class UpdatePropertiesReq implements Serializable, Cloneable {
        /**
         * 属性列表
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.Property> properties;
        /**
         * Fixed so that field changes do not alter the serialization id.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the properties list and its elements are shared with the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PB_Bmw.UpdatePropertiesReq) {
                PB_Bmw.UpdatePropertiesReq other = (PB_Bmw.UpdatePropertiesReq) o;
                List<Model_Bmw.Property> properties = this.properties;
                if (properties == null) {
                    if (other.properties != null) {
                        return false;
                    }
                } else if (!this.properties.equals(other.properties)) {
                    return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq != null) {
                        return false;
                    }
                } else if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }

                return true;
            } else {
                // Object identity, so this is false for other types.
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            List<Model_Bmw.Property> properties = this.properties;
            // A null list adds 0 and an empty list adds 1, matching equals keeping the two apart.
            int result = properties != null ? properties.hashCode() : 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response holding only the base response. Equal exactly when both baseResp values are null or
     * they are equal.
     */
    @RpcKeep
    public static final class UpdatePropertiesResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PB_Bmw.UpdatePropertiesResp) {
                PB_Bmw.UpdatePropertiesResp other = (PB_Bmw.UpdatePropertiesResp) o;
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp == null) {
                    if (otherBaseResp != null) {
                        return false;
                    }
                } else if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }

                return true;
            } else {
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // This is baseResp's own hash, or 0 when it is null.
            int result = baseResp != null ? baseResp.hashCode() : 0;
            return result;
        }
    }

    /**
     * Request with ticketId, the pass flag and the base request. An unset pass reads as false.
     */
    @RpcKeep
    public static final class UpdateResourceEditorReviewReq implements Serializable, Cloneable {
        @RpcFieldTag(id = 1)
        public String ticketId;
        /**
         * 是否通过
         */
        @RpcFieldTag(id = 2)
        public boolean pass;
        /**
         * Fixed so that field changes do not alter the serialization id.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: ticketId and pass are copied, while baseReq is shared.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PB_Bmw.UpdateResourceEditorReviewReq) {
                PB_Bmw.UpdateResourceEditorReviewReq other = (PB_Bmw.UpdateResourceEditorReviewReq) o;
                String ticketId = this.ticketId;
                if (ticketId == null) {
                    if (other.ticketId != null) {
                        return false;
                    }
                } else if (!ticketId.equals(other.ticketId)) {
                    return false;
                }

                // Primitive comparison, so an unset flag equals an explicit false.
                if (this.pass != other.pass) {
                    return false;
                } else {
                    PB_Base.BaseReq baseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = other.baseReq;
                    if (baseReq == null) {
                        if (otherBaseReq != null) {
                            return false;
                        }
                    } else if (!baseReq.equals(otherBaseReq)) {
                        return false;
                    }

                    return true;
                }
            } else {
                // Object identity, so a different type compares unequal.
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            String ticketId = this.ticketId;
            int result = ticketId != null ? ticketId.hashCode() : 0;
            // true adds 1 and false adds 0. For example, a null ticketId with pass true and null
            // baseReq gives (0 * 31 + 1) * 31 = 31.
            result = result * 31 + (this.pass ? 1 : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response holding only the base response. Equal exactly when both baseResp values are null or
     * they are equal.
     */
    @RpcKeep
    public static final class UpdateResourceEditorReviewResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PB_Bmw.UpdateResourceEditorReviewResp) {
                PB_Bmw.UpdateResourceEditorReviewResp other = (PB_Bmw.UpdateResourceEditorReviewResp) o;
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp == null) {
                    if (otherBaseResp != null) {
                        return false;
                    }
                } else if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }

                return true;
            } else {
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            // This is baseResp's own hash, or 0 when it is null.
            int result = baseResp != null ? baseResp.hashCode() : 0;
            return result;
        }
    }

    /**
     * Request listing ids and the base request. Order and duplicates in ids both affect equality and
     * the hash.
     */
    @RpcKeep
    public static final class UpdateResourceMaterialPriorityReq implements Serializable, Cloneable {
        /**
         * 物料 ID 列表
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;
        /**
         * Fixed so that field changes do not alter the serialization id.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PB_Bmw.UpdateResourceMaterialPriorityReq) {
                PB_Bmw.UpdateResourceMaterialPriorityReq other = (PB_Bmw.UpdateResourceMaterialPriorityReq) o;
                List<String> ids = this.ids;
                if (ids == null) {
                    if (other.ids != null) {
                        return false;
                    }
                } else if (!this.ids.equals(other.ids)) {
                    return false;
                }

                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                if (baseReq == null) {
                    if (otherBaseReq != null) {
                        return false;
                    }
                } else if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }

                return true;
            } else {
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            List<String> ids = this.ids;
            int result = ids != null ? ids.hashCode() : 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            // For example, ids ["a"] with a null baseReq gives 128 * 31 = 3968.
            return result;
        }
    }

    /**
     * Response listing failedIDS and the base response. A null list and an empty list are distinct
     * values here.
     */
    @RpcKeep
    public static final class UpdateResourceMaterialPriorityResp implements Serializable, Cloneable {
        /**
         * 更新优先级失败的物料 ID
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> failedIDS;
        /**
         * Fixed so that field changes do not alter the serialization id.
         */
        private static final long serialVersionUID = 0L;
        @NameAlias("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof PB_Bmw.UpdateResourceMaterialPriorityResp) {
                PB_Bmw.UpdateResourceMaterialPriorityResp other = (PB_Bmw.UpdateResourceMaterialPriorityResp) o;
                List<String> failedIDS = this.failedIDS;
                if (failedIDS == null) {
                    if (other.failedIDS != null) {
                        return false;
                    }
                } else if (!this.failedIDS.equals(other.failedIDS)) {
                    return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = other.baseResp;
                if (baseResp == null) {
                    if (otherBaseResp != null) {
                        return false;
                    }
                } else if (!baseResp.equals(otherBaseResp)) {
                    return false;
                }

                return true;
            } else {
                // Object identity, so this is false for other types.
                return super.equals(o);
            }
        }

        @Override
        public int hashCode() {
            List<String> failedIDS = this.failedIDS;
            // An empty failedIDS with a null baseResp gives 1 * 31 = 31, while a null list gives 0.
            int result = failedIDS != null ? failedIDS.hashCode() : 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Request message with public fields that stay null or 0 until set. equals and hashCode read every
     * field, so any new field has to be added to both.
     */
    @RpcKeep
    public static final class UpdateReviewersReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * List.equals compares element by element, so the same reviewers in a different order are
         * unequal. Duplicates are kept and counted.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Bmw.ReviewerInfo> reviewers;
        @RpcFieldTag(id = 2)
        public int appId;
        @RpcFieldTag(id = 3)
        public int ticketType;
        @RpcFieldTag(id = 4)
        public String metaKey;
        @RpcFieldTag(id = 5)
        public String metaName;
        @RpcFieldTag(id = 6)
        public String appName;
        @RpcFieldTag(id = 7)
        public int mode;

        public UpdateReviewersReq() {
        }

        /**
         * Object.clone makes a shallow copy. The clone shares the reviewers list and baseReq with the
         * original, so changing one shows through the other.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.UpdateReviewersReq)) {
                // Any other type, or null, ends here in Object.equals. That returns false because
                // identity was already checked above.
                return super.equals(o);
            }

            PB_Bmw.UpdateReviewersReq obj = (PB_Bmw.UpdateReviewersReq) o;
            if (this.reviewers != null) {
                if (!this.reviewers.equals(obj.reviewers)) {
                    return false;
                }
            } else if (obj.reviewers != null) {
                return false;
            }

            if (this.appId != obj.appId) {
                return false;
            }

            if (this.ticketType != obj.ticketType) {
                return false;
            }

            if (this.metaKey != null) {
                if (!this.metaKey.equals(obj.metaKey)) {
                    return false;
                }
            } else if (obj.metaKey != null) {
                return false;
            }

            if (this.metaName != null) {
                if (!this.metaName.equals(obj.metaName)) {
                    return false;
                }
            } else if (obj.metaName != null) {
                return false;
            }

            if (this.appName != null) {
                if (!this.appName.equals(obj.appName)) {
                    return false;
                }
            } else if (obj.appName != null) {
                return false;
            }

            if (this.mode != obj.mode) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(obj.baseReq)) {
                    return false;
                }
            } else if (obj.baseReq != null) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            // A null list adds 0, while an empty list adds 1 under List.hashCode. equals also tells
            // null and empty apart.
            int hash = 0;
            hash = hash * 31 + (this.reviewers != null ? this.reviewers.hashCode()
                    : 0);
            hash = hash * 31 + this.appId;
            hash = hash * 31 + this.ticketType;
            hash = hash * 31 + (this.metaKey != null ? this.metaKey.hashCode() : 0);
            hash = hash * 31
                    + (this.metaName != null ? this.metaName.hashCode() : 0);
            hash = hash * 31 + (this.appName != null ? this.appName.hashCode() : 0);
            hash = hash * 31 + this.mode;
            hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Response holding only the shared base response. With baseResp null, hashCode is 0 and any two
     * such instances are equal.
     */
    @RpcKeep
    public static final class UpdateReviewersResp
            implements
                Serializable,
                Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UpdateReviewersResp() {
        }

        /**
         * Shallow copy, so the clone and the original point at the same baseResp.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.UpdateReviewersResp)) {
                return super.equals(o);
            }

            PB_Bmw.UpdateReviewersResp obj = (PB_Bmw.UpdateReviewersResp) o;
            if (this.baseResp != null) {
                if (!this.baseResp.equals(obj.baseResp)) {
                    return false;
                }
            } else if (obj.baseResp != null) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Request with a list of ids and one int deliveryStatus. An unset status reads as 0 and cannot be
     * told apart from an explicit 0 in equals or hashCode.
     */
    @RpcKeep
    public static final class UpdateRewardDeliveryStatusReq
            implements
                Serializable,
                Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * Order counts in equals, so ["a","b"] and ["b","a"] are unequal.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> ids;
        @RpcFieldTag(id = 2)
        public int deliveryStatus;

        public UpdateRewardDeliveryStatusReq() {
        }

        /**
         * Shallow copy, so the ids list is shared between the clone and the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.UpdateRewardDeliveryStatusReq)) {
                return super.equals(o);
            }

            PB_Bmw.UpdateRewardDeliveryStatusReq obj = (PB_Bmw.UpdateRewardDeliveryStatusReq) o;
            if (this.ids != null) {
                if (!this.ids.equals(obj.ids)) {
                    return false;
                }
            } else if (obj.ids != null) {
                return false;
            }

            if (this.deliveryStatus != obj.deliveryStatus) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(obj.baseReq)) {
                    return false;
                }
            } else if (obj.baseReq != null) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.ids != null ? this.ids.hashCode() : 0);
            hash = hash * 31 + this.deliveryStatus;
            hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Response whose equality and hash depend only on baseResp. Both defer to baseResp's own equals
     * and hashCode.
     */
    @RpcKeep
    public static final class UpdateRewardDeliveryStatusResp
            implements
                Serializable,
                Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UpdateRewardDeliveryStatusResp() {
        }

        /**
         * Shallow copy, so baseResp is shared.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Objects of other types, and null, fall through to Object.equals and give false.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.UpdateRewardDeliveryStatusResp)) {
                return super.equals(o);
            }

            PB_Bmw.UpdateRewardDeliveryStatusResp obj = (PB_Bmw.UpdateRewardDeliveryStatusResp) o;
            if (this.baseResp != null) {
                if (!this.baseResp.equals(obj.baseResp)) {
                    return false;
                }
            } else if (obj.baseResp != null) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Two fields: imageBase64 under id 1 and baseReq under id 255. Declaration order does not follow
     * the ids.
     */
    @RpcKeep
    public static final class UploadImageReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String imageBase64;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public UploadImageReq() {
        }

        /**
         * Shallow copy. baseReq is shared, and the String needs no copy because it is immutable.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.UploadImageReq)) {
                return super.equals(o);
            }

            PB_Bmw.UploadImageReq obj = (PB_Bmw.UploadImageReq) o;
            if (this.imageBase64 != null) {
                if (!this.imageBase64.equals(obj.imageBase64)) {
                    return false;
                }
            } else if (obj.imageBase64 != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(obj.baseReq)) {
                    return false;
                }
            } else if (obj.baseReq != null) {
                return false;
            }

            return true;
        }

        /**
         * String.hashCode scans the whole imageBase64 once and then caches it, so a large payload
         * costs its length only on the first hash.
         */
        public int hashCode() {
            int hash = 0;
            hash = hash * 31
                    + (this.imageBase64 != null ? this.imageBase64.hashCode() : 0);
            hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Response with a Model_Common.Image under id 1 and baseResp under id 255. Equality defers to
     * Model_Common.Image.equals, so that method decides when two responses match.
     */
    @RpcKeep
    public static final class UploadImageResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public Model_Common.Image image;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UploadImageResp() {
        }

        /**
         * Shallow copy, so image and baseResp are the same objects in the clone and the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.UploadImageResp)) {
                return super.equals(o);
            }

            PB_Bmw.UploadImageResp obj = (PB_Bmw.UploadImageResp) o;
            if (this.image != null) {
                if (!this.image.equals(obj.image)) {
                    return false;
                }
            } else if (obj.image != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(obj.baseResp)) {
                    return false;
                }
            } else if (obj.baseResp != null) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.image != null ? this.image.hashCode() : 0);
            hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Request pairing fileUrl and entityId with baseReq. In equals, a null field matches only another
     * null field.
     */
    @RpcKeep
    public static final class UploadRewardCardFileReq
            implements
                Serializable,
                Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public String fileUrl;
        @RpcFieldTag(id = 2)
        public String entityId;

        public UploadRewardCardFileReq() {
        }

        /**
         * Shallow copy, so baseReq is shared with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.UploadRewardCardFileReq)) {
                return super.equals(o);
            }

            PB_Bmw.UploadRewardCardFileReq obj = (PB_Bmw.UploadRewardCardFileReq) o;
            if (this.fileUrl != null) {
                if (!this.fileUrl.equals(obj.fileUrl)) {
                    return false;
                }
            } else if (obj.fileUrl != null) {
                return false;
            }

            if (this.entityId != null) {
                if (!this.entityId.equals(obj.entityId)) {
                    return false;
                }
            } else if (obj.entityId != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(obj.baseReq)) {
                    return false;
                }
            } else if (obj.baseReq != null) {
                return false;
            }

            return true;
        }

        /**
         * Covers the same three fields as equals, so equal requests hash alike. With all three null
         * the result is 0.
         */
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.fileUrl != null ? this.fileUrl.hashCode() : 0);
            hash = hash * 31
                    + (this.entityId != null ? this.entityId.hashCode() : 0);
            hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Three int counters that default to 0 when unset. Example hash with succeedNum 2, failedNum 1,
     * existedNum 0 and baseResp null: 2, then 63, then 1953, then 60543.
     */
    @RpcKeep
    public static final class UploadRewardCardFileResp
            implements
                Serializable,
                Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public int succeedNum;
        @RpcFieldTag(id = 2)
        public int failedNum;
        @RpcFieldTag(id = 3)
        public int existedNum;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public UploadRewardCardFileResp() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.UploadRewardCardFileResp)) {
                return super.equals(o);
            }

            PB_Bmw.UploadRewardCardFileResp obj = (PB_Bmw.UploadRewardCardFileResp) o;
            if (this.succeedNum != obj.succeedNum) {
                return false;
            }

            if (this.failedNum != obj.failedNum) {
                return false;
            }

            if (this.existedNum != obj.existedNum) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(obj.baseResp)) {
                    return false;
                }
            } else if (obj.baseResp != null) {
                return false;
            }

            return true;
        }

        /**
         * Large counts can overflow int here. The wrap-around is harmless for a hash.
         */
        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + this.succeedNum;
            hash = hash * 31 + this.failedNum;
            hash = hash * 31 + this.existedNum;
            hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return hash;
        }
    }

    /**
     * urls is a REPEATED field with id 1. A null list and an empty list are unequal and hash to 0 and
     * 1.
     */
    @RpcKeep
    public static final class ValidateUrlReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> urls;

        public ValidateUrlReq() {
        }

        /**
         * Shallow copy. The clone and the original share the urls list, so adding a url through one
         * shows in both.
         */
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.ValidateUrlReq)) {
                return super.equals(o);
            }

            PB_Bmw.ValidateUrlReq obj = (PB_Bmw.ValidateUrlReq) o;
            if (this.urls != null) {
                if (!this.urls.equals(obj.urls)) {
                    return false;
                }
            } else if (obj.urls != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(obj.baseReq)) {
                    return false;
                }
            } else if (obj.baseReq != null) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.urls != null ? this.urls.hashCode() : 0);
            hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return hash;
        }
    }

    /**
     * Response with the results list under id 1 and baseResp under id 255. Both take part in equals
     * and hashCode.
     */
    @RpcKeep
    public static final class ValidateUrlResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<ValidateUrlResult> results;

        public ValidateUrlResp() {
        }

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Bmw.ValidateUrlResp)) {
                return super.equals(o);
            }

            PB_Bmw.ValidateUrlResp obj = (PB_Bmw.ValidateUrlResp) o;
            if (this.results != null) {
                if (!this.results.equals(obj.results)) {
                    return false;
                }
            } else if (obj.results != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(obj.baseResp)) {
                    return false;
                }
            } else if (obj.baseResp != null) {
                return false;
            }

            return true;
        }

        public int hashCode() {
            int hash = 0;
            hash = hash * 31 + (this.results != null ? this.results.hashCode() : 0);
            hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return hash;
        }

        /**
         * Maps the numbers 0, 1 and 2 to constants. UNRECOGNIZED carries -1, and findByValue never
         * returns it.
         */
        @RpcKeep
        public enum HintLevel {
            @NameAlias("0")
            HintLevel_Reserved(0),
            @NameAlias("1")
            HintLevel_Warning(1),
            @NameAlias("2")
            HintLevel_Error(2),

            UNRECOGNIZED(-1);

            private final int value;

            HintLevel(int value) {
                this.value = value;
            }

            /**
             * Unknown numbers give null rather than UNRECOGNIZED. For example, findByValue(3) and
             * findByValue(-1) both return null, so callers must check before use.
             */
            public static HintLevel findByValue(int value) {
                switch (value) {
                    case 0 :
                        return HintLevel_Reserved;
                    case 1 :
                        return HintLevel_Warning;
                    case 2 :
                        return HintLevel_Error;
                    default :
                        return null;
                }
            }

            /**
             * Only UNRECOGNIZED throws IllegalArgumentException. Every other constant returns its
             * number, for example HintLevel_Error gives 2.
             */
            public final int getValue() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                } else {
                    return this.value;
                }
            }
        }

        /**
         * One validation result. hintLevel is a raw int, not a HintLevel, so values outside 0 to 2
         * pass through untouched and compare as plain ints.
         */
        @RpcKeep
        public static final class ValidateUrlResult
                implements
                    Serializable,
                    Cloneable {
            private static final long serialVersionUID = 0;

            @RpcFieldTag(id = 1)
            public boolean valid;
            @RpcFieldTag(id = 2)
            public String hint;
            @RpcFieldTag(id = 3)
            public int hintLevel;

            public ValidateUrlResult() {
            }

            /**
             * Shallow copy, but the fields are a boolean, an int and an immutable String, so the clone
             * shares nothing mutable.
             */
            public Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof ValidateUrlResult)) {
                    return super.equals(o);
                }

                ValidateUrlResult obj = (ValidateUrlResult) o;
                if (this.valid != obj.valid) {
                    return false;
                }

                if (this.hint != null) {
                    if (!this.hint.equals(obj.hint)) {
                        return false;
                    }
                } else if (obj.hint != null) {
                    return false;
                }

                if (this.hintLevel != obj.hintLevel) {
                    return false;
                }

                return true;
            }

            public int hashCode() {
                int hash = 0;
                // valid adds 1 or 0. Example: valid true, hint null, hintLevel 2 gives 1, then 31,
                // then 963.
                hash = hash * 31 + (this.valid ? 1 : 0);
                hash = hash * 31 + (this.hint != null ? this.hint.hashCode() : 0);
                hash = hash * 31 + this.hintLevel;
                return hash;
            }
        }
    }
}
