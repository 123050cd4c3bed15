package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with a task type code and the base response; equals and hashCode must both cover any
 * field added here.
 */
@RpcKeep
public final class PB_QUESTION$GetQuestionIncentiveTaskResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int taskType;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_QUESTION$GetQuestionIncentiveTaskResp)) {
         // Object.equals is identity, which is already ruled out, so null or another type gives
         // false.
         return super.equals(other);
      } else {
         PB_QUESTION$GetQuestionIncentiveTaskResp resp = (PB_QUESTION$GetQuestionIncentiveTaskResp)other;
         if (this.taskType != resp.taskType) {
            return false;
         } else {
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = resp.baseResp;
            if (baseResp == null) {
               if (otherBaseResp != null) {
                  return false;
               }
            } else if (!baseResp.equals(otherBaseResp)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // The int is used directly, so taskType 3 with a null baseResp hashes to 3 * 31 = 93.
      int result = this.taskType + 0;
      PB_Base$BaseResp baseResp = this.baseResp;
      int baseRespHash;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      } else {
         baseRespHash = 0;
      }

      return result * 31 + baseRespHash;
   }
}
