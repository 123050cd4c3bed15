package com.welsato.h.ei_interactive_card.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request keyed by three string ids. baseReq sits at tag 255, apart from the low ids, and is
 * compared through its own equals and hashCode.
 */
@RpcKeep
public final class PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String questionId;
   @RpcFieldTag(
      id = 2
   )
   public String solutionId;
   @RpcFieldTag(
      id = 3
   )
   public String answerId;
   /**
    * Tags, not field names or declaration order, mark each value. Changing id 255 changes what
    * this field is matched to.
    */
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   /**
    * Shallow copy. The clone shares the same baseReq object with the original.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq)) {
         return super.equals(o);
      } else {
         PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq req = (PB_EI_INTERACTIVE_CARD$MatchInteractiveCardReq)o;
         if (this.questionId == null) {
            if (req.questionId != null) {
               return false;
            }
         } else if (!this.questionId.equals(req.questionId)) {
            return false;
         }

         if (this.solutionId == null) {
            if (req.solutionId != null) {
               return false;
            }
         } else if (!this.solutionId.equals(req.solutionId)) {
            return false;
         }

         if (this.answerId == null) {
            if (req.answerId != null) {
               return false;
            }
         } else if (!this.answerId.equals(req.answerId)) {
            return false;
         }

         if (this.baseReq == null) {
            if (req.baseReq != null) {
               return false;
            }
         } else if (!this.baseReq.equals(req.baseReq)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public int hashCode() {
      // Each null field adds 0, so a request with only questionId set hashes to
      // questionId.hashCode() * 29791, which is 31^3.
      int result = 0 * 31 + (this.questionId == null ? 0 : this.questionId.hashCode());
      result = result * 31 + (this.solutionId == null ? 0 : this.solutionId.hashCode());
      result = result * 31 + (this.answerId == null ? 0 : this.answerId.hashCode());
      return result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
   }
}
