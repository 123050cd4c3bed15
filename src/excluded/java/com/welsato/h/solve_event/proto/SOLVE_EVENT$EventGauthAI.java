package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.question.proto.PB_QUESTION$Solution;

import java.io.Serializable;

/**
 * Equality covers all five fields, and they are compared in tag id order from solution through
 * questionID. hashCode folds the same fields in the same order.
 */
@RpcKeep
public final class SOLVE_EVENT$EventGauthAI implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 2
   )
   public SOLVE_EVENT$Chunk chunk;
   @RpcFieldTag(
      id = 3
   )
   public Model_Common$Image markedImage;
   /**
    * This is a plain int, so an unset status reads 0 and equals an explicit 0.
    */
   @RpcFieldTag(
      id = 4
   )
   public int nextReSolveStatus;
   @RpcFieldTag(
      id = 5
   )
   public String questionID;
   @RpcFieldTag(
      id = 1
   )
   public PB_QUESTION$Solution solution;

   /**
    * The copy is shallow. It shares the solution, chunk and image objects.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$EventGauthAI)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventGauthAI event = (SOLVE_EVENT$EventGauthAI)other;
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

         Model_Common$Image markedImage = this.markedImage;
         Model_Common$Image otherMarkedImage = event.markedImage;
         if (markedImage != null) {
            if (!markedImage.equals(otherMarkedImage)) {
               return false;
            }
         } else if (otherMarkedImage != null) {
            return false;
         }

         // The object fields have already matched at this point. A status mismatch returns false
         // before the questionID strings are compared.
         boolean sameStatus;
         if (this.nextReSolveStatus == event.nextReSolveStatus) {
            sameStatus = true;
         } else {
            sameStatus = false;
         }

         if (sameStatus) {
            String questionID = this.questionID;
            String otherQuestionID = event.questionID;
            if (questionID != null) {
               if (questionID.equals(otherQuestionID)) {
                  return true;
               }
            } else if (otherQuestionID == null) {
               return true;
            }

            return false;
         } else {
            return sameStatus;
         }
      }
   }

   public int hashCode() {
      PB_QUESTION$Solution solution = this.solution;
      int hash = 0;
      int result;
      if (solution != null) {
         result = solution.hashCode();
      } else {
         result = 0;
      }

      // This builds ((((solution*31 + chunk)*31 + image)*31 + status)*31 + questionID), with null
      // fields counting as 0. All fields null with status 2 gives 2 * 31 = 62.
      result = (result + 0) * 31;
      SOLVE_EVENT$Chunk chunk = this.chunk;
      int combined;
      if (chunk != null) {
         combined = chunk.hashCode();
      } else {
         combined = 0;
      }

      combined = (combined + result) * 31;
      Model_Common$Image markedImage = this.markedImage;
      if (markedImage != null) {
         hash = markedImage.hashCode();
      }

      combined = (hash + combined) * 31;
      hash = this.nextReSolveStatus;
      String questionID = this.questionID;
      result = 0;
      if (questionID != null) {
         result = questionID.hashCode();
      }

      return (combined + hash) * 31 + result;
   }
}
