package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_QUESTION$GetSolutionResp implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_QUESTION$Solution solution;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseResp")
   public PB_Base$BaseResp baseResp;

   /**
    * This is a shallow copy, so the clone shares the original's solution and baseResp objects.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_QUESTION$GetSolutionResp)) {
         // Identity already failed, so Object.equals returns false for null or another type.
         return super.equals(other);
      } else {
         PB_QUESTION$GetSolutionResp resp = (PB_QUESTION$GetSolutionResp)other;
         PB_QUESTION$Solution solution = this.solution;
         PB_QUESTION$Solution otherSolution = resp.solution;
         // Null matches only null; otherwise PB_QUESTION$Solution's own equals decides.
         if (solution == null) {
            if (otherSolution != null) {
               return false;
            }
         } else if (!solution.equals(otherSolution)) {
            return false;
         }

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

   @Override
   public int hashCode() {
      PB_QUESTION$Solution solution = this.solution;
      int baseRespHash = 0;
      int result;
      if (solution != null) {
         result = solution.hashCode();
      } else {
         result = 0;
      }

      // Null fields count as 0. A solution hash of 10 and a baseResp hash of 3 give 10 * 31 + 3 =
      // 313.
      result = (result + 0) * 31;
      PB_Base$BaseResp baseResp = this.baseResp;
      if (baseResp != null) {
         baseRespHash = baseResp.hashCode();
      }

      return result + baseRespHash;
   }
}
