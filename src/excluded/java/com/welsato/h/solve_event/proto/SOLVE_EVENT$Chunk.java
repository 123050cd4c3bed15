package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One piece of streamed text. isDone is compared and hashed like the other fields, so two chunks
 * that differ only there are unequal.
 */
@RpcKeep
public final class SOLVE_EVENT$Chunk implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String content;
   @RpcFieldTag(
      id = 2
   )
   public boolean isDone;
   @RpcFieldTag(
      id = 3
   )
   public String solutionID;
   @RpcFieldTag(
      id = 4
   )
   public String solverName;

   /**
    * Shallow copy. All fields are strings or a boolean, so the copy shares no mutable state.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$Chunk)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$Chunk chunk = (SOLVE_EVENT$Chunk)other;
         String value = this.content;
         if (value != null) {
            if (!value.equals(chunk.content)) {
               return false;
            }
         } else if (chunk.content != null) {
            return false;
         }

         if (this.isDone != chunk.isDone) {
            return false;
         } else {
            value = this.solutionID;
            if (value != null) {
               if (!value.equals(chunk.solutionID)) {
                  return false;
               }
            } else if (chunk.solutionID != null) {
               return false;
            }

            value = this.solverName;
            String otherSolverName = chunk.solverName;
            if (value != null) {
               if (!value.equals(otherSolverName)) {
                  return false;
               }
            } else if (otherSolverName != null) {
               return false;
            }

            return true;
         }
      }
   }

   /**
    * Each field is folded with multiplier 31, null counting as 0 and true as 1. Example: only
    * isDone true, with all strings null, yields 961.
    */
   public int hashCode() {
      String value = this.content;
      int nullHash = 0;
      int result;
      if (value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      result += 0 * 31;
      int fieldHash;
      if (this.isDone) {
         fieldHash = 1;
      } else {
         fieldHash = 0;
      }

      // A field hashed here must also be compared in equals, otherwise equal chunks could get
      // different hashes.
      result = (result * 31 + fieldHash) * 31;
      value = this.solutionID;
      if (value != null) {
         fieldHash = value.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      value = this.solverName;
      fieldHash = nullHash;
      if (value != null) {
         fieldHash = value.hashCode();
      }

      return result + fieldHash;
   }
}
