package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * All fields are public and mutable. Changing a field after the instance is used as a hash key
 * moves its hashCode, so the old entry can no longer be found.
 */
@RpcKeep
public final class MODEL_IM$ConversationApplyInfo implements Serializable, Cloneable {
   /**
    * Held at 0, so adding or removing fields does not change the version that Java serialization
    * checks.
    */
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   @NameAlias("user_id")
   public long userId;
   @RpcFieldTag(
      id = 2
   )
   @NameAlias("conv_short_id")
   public long convShortId;
   @RpcFieldTag(
      id = 3
   )
   @NameAlias("conversation_type")
   public int conversationType;
   @RpcFieldTag(
      id = 4
   )
   @NameAlias("apply_status")
   public int applyStatus;
   @RpcFieldTag(
      id = 5
   )
   @NameAlias("apply_id")
   public long applyId;
   @RpcFieldTag(
      id = 6
   )
   @NameAlias("create_time")
   public long createTime;
   @RpcFieldTag(
      id = 7
   )
   @NameAlias("modify_time")
   public long modifyTime;
   @RpcFieldTag(
      id = 8
   )
   @NameAlias("modify_user")
   public long modifyUser;
   @RpcFieldTag(
      id = 9
   )
   @NameAlias("sec_uid")
   public String secUid;

   /**
    * Object.clone makes a shallow field copy. The class implements Cloneable, so the declared
    * exception is never thrown here.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else if (!(object instanceof MODEL_IM$ConversationApplyInfo)) {
         // Reached for null and for other types. Object.equals is identity and object is not this,
         // so the result is false.
         return super.equals(object);
      } else {
         MODEL_IM$ConversationApplyInfo other = (MODEL_IM$ConversationApplyInfo)object;
         if (this.userId != other.userId) {
            return false;
         } else if (this.convShortId != other.convShortId) {
            return false;
         } else if (this.conversationType != other.conversationType) {
            return false;
         } else if (this.applyStatus != other.applyStatus) {
            return false;
         } else if (this.applyId != other.applyId) {
            return false;
         } else if (this.createTime != other.createTime) {
            return false;
         } else if (this.modifyTime != other.modifyTime) {
            return false;
         } else if (this.modifyUser != other.modifyUser) {
            return false;
         } else {
            String secUid = this.secUid;
            String otherSecUid = other.secUid;
            if (secUid != null) {
               if (!secUid.equals(otherSecUid)) {
                  return false;
               }
            } else if (otherSecUid != null) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      long value = this.userId;
      // A long folds as (int)(v ^ v >>> 32), the same as Long.hashCode, so v = 0x100000002 gives 2
      // ^ 1 = 3. The running result starts from 0.
      int result = ((int)(value ^ value >>> 32) + 0) * 31;
      value = this.convShortId;
      result = ((result + (int)(value ^ value >>> 32)) * 31 + this.conversationType) * 31 + this.applyStatus;
      value = this.applyId;
      result = result * 31 + (int)(value ^ value >>> 32);
      value = this.createTime;
      result = result * 31 + (int)(value ^ value >>> 32);
      value = this.modifyTime;
      result = result * 31 + (int)(value ^ value >>> 32);
      value = this.modifyUser;
      result = result * 31 + (int)(value ^ value >>> 32);
      String secUid = this.secUid;
      int secUidHash;
      // A null secUid hashes to 0, and two nulls compare equal in equals, so the two methods stay
      // consistent.
      if (secUid != null) {
         secUidHash = secUid.hashCode();
      } else {
         secUidHash = 0;
      }

      return result * 31 + secUidHash;
   }
}
