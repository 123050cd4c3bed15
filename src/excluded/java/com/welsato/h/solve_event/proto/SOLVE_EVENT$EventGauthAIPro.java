package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.question.proto.PB_QUESTION$Solution;

import java.io.Serializable;

/**
 * This class has the same three fields and tag ids as SOLVE_EVENT$EventProQueryResult. Instances
 * of the two classes still never compare equal, because the instanceof check fails.
 */
@RpcKeep
public final class SOLVE_EVENT$EventGauthAIPro implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 2
   )
   public SOLVE_EVENT$Chunk chunk;
   @RpcFieldTag(
      id = 3
   )
   public String questionID;
   @RpcFieldTag(
      id = 1
   )
   public PB_QUESTION$Solution solution;

   /**
    * The copy is shallow and shares the solution and chunk objects.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$EventGauthAIPro)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventGauthAIPro event = (SOLVE_EVENT$EventGauthAIPro)other;
         PB_QUESTION$Solution solution = this.solution;
         if (solution != null) {
            if (!solution.equals(event.solution)) {
               return false;
            }
         } else if (event.solution != null) {
            return false;
         }

         SOLVE_EVENT$Chunk chunk = this.chunk;
         SOLVE_EVENT$Chunk otherChunk = event.chunk;
         if (chunk != null) {
            if (!chunk.equals(otherChunk)) {
               return false;
            }
         } else if (otherChunk != null) {
            return false;
         }

         String questionID = this.questionID;
         String otherQuestionID = event.questionID;
         if (questionID != null) {
            if (!questionID.equals(otherQuestionID)) {
               return false;
            }
         } else if (otherQuestionID != null) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      PB_QUESTION$Solution solution = this.solution;
      int questionHash = 0;
      int result;
      if (solution != null) {
         result = solution.hashCode();
      } else {
         result = 0;
      }

      result = (result + 0) * 31;
      SOLVE_EVENT$Chunk chunk = this.chunk;
      int chunkHash;
      if (chunk != null) {
         chunkHash = chunk.hashCode();
      } else {
         chunkHash = 0;
      }

      // The result is (solution*31 + chunk)*31 + questionID. Solution hash 1 and chunk hash 1 give
      // (31 + 1) * 31 = 992, plus the questionID hash.
      result = (result + chunkHash) * 31;
      String questionID = this.questionID;
      if (questionID != null) {
         questionHash = questionID.hashCode();
      }

      return result + questionHash;
   }
}
