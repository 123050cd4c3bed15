package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * solutionID and solutionIDStr are compared independently; equality needs both to match, and a
 * null string differs from an empty one.
 */
@RpcKeep
public final class PB_QUESTION$GetSolutionReq implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long solutionID;
   @RpcFieldTag(
      id = 2
   )
   public String solutionIDStr;
   @RpcFieldTag(
      id = 255
   )
   @NameAlias("BaseReq")
   public PB_Base$BaseReq baseReq;

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof PB_QUESTION$GetSolutionReq)) {
         // Object.equals is identity, already ruled out, so null or another type gives false.
         return super.equals(other);
      } else {
         PB_QUESTION$GetSolutionReq req = (PB_QUESTION$GetSolutionReq)other;
         if (this.solutionID != req.solutionID) {
            return false;
         } else {
            String solutionIDStr = this.solutionIDStr;
            String otherSolutionIDStr = req.solutionIDStr;
            if (solutionIDStr == null) {
               if (otherSolutionIDStr != null) {
                  return false;
               }
            } else if (!solutionIDStr.equals(otherSolutionIDStr)) {
               return false;
            }

            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = req.baseReq;
            if (baseReq == null) {
               if (otherBaseReq != null) {
                  return false;
               }
            } else if (!baseReq.equals(otherBaseReq)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      long solutionID = this.solutionID;
      int idHash = (int)(solutionID ^ solutionID >>> 32) + 0;
      String solutionIDStr = this.solutionIDStr;
      int baseReqHash = 0;
      int result;
      if (solutionIDStr != null) {
         result = solutionIDStr.hashCode();
      } else {
         result = 0;
      }

      // The hash is (idHash * 31 + strHash) * 31 + baseReqHash. For example, solutionID 2,
      // solutionIDStr "a" (hash 97) and a null baseReq give (62 + 97) * 31 = 4929.
      result = (idHash * 31 + result) * 31;
      PB_Base$BaseReq baseReq = this.baseReq;
      if (baseReq != null) {
         baseReqHash = baseReq.hashCode();
      }

      return result + baseReqHash;
   }
}
