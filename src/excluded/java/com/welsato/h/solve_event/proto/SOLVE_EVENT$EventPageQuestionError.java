package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class SOLVE_EVENT$EventPageQuestionError implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @NameAlias("BaseResp")
   @RpcFieldTag(
      id = 1
   )
   public PB_Base$BaseResp baseResp;
   /**
    * Both IDs are longs here. An unset ID reads 0 and equals an explicit 0.
    */
   @RpcFieldTag(
      id = 3
   )
   public long questionID;
   @RpcFieldTag(
      id = 2
   )
   public int retryType;
   @RpcFieldTag(
      id = 4
   )
   public long solutionID;

   /**
    * The copy is shallow and shares the baseResp object.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$EventPageQuestionError)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventPageQuestionError event = (SOLVE_EVENT$EventPageQuestionError)other;
         PB_Base$BaseResp baseResp = this.baseResp;
         if (baseResp != null) {
            if (!baseResp.equals(event.baseResp)) {
               return false;
            }
         } else if (event.baseResp != null) {
            return false;
         }

         // Once baseResp matches, comparison stops at the first differing primitive: retryType,
         // then questionID, then solutionID.
         boolean same;
         if (this.retryType == event.retryType) {
            same = true;
         } else {
            same = false;
         }

         if (same) {
            long own = this.questionID;
            long theirs = event.questionID;
            if (own == theirs) {
               same = true;
            } else {
               same = false;
            }

            if (same) {
               own = this.solutionID;
               theirs = event.solutionID;
               if (own == theirs) {
                  return true;
               }
            }

            return false;
         } else {
            return same;
         }
      }
   }

   public int hashCode() {
      PB_Base$BaseResp baseResp = this.baseResp;
      int result;
      if (baseResp != null) {
         result = baseResp.hashCode();
      } else {
         result = 0;
      }

      result = (0 + result) * 31;
      int retryType = this.retryType;
      long questionID = this.questionID;
      result = (result + retryType) * 31;
      long solutionID = this.solutionID;
      // Each long is folded by XOR-ing its high half into its low half. With baseResp null,
      // retryType 1, questionID 2 and solutionID 0, this gives (1 * 31 + 2) * 31 = 1023.
      return (result + (int)(questionID ^ questionID >>> 32)) * 31 + (int)(solutionID ^ solutionID >>> 32);
   }
}
