package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.question.proto.PB_QUESTION$Solution;

import java.io.Serializable;

/**
 * Equality covers solution and chunk in tag id order. A null field matches only null.
 */
@RpcKeep
public final class SOLVE_EVENT$EventQueryResult implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 2
   )
   public SOLVE_EVENT$Chunk chunk;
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
      } else if (!(other instanceof SOLVE_EVENT$EventQueryResult)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventQueryResult event = (SOLVE_EVENT$EventQueryResult)other;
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

         return true;
      }
   }

   public int hashCode() {
      PB_QUESTION$Solution solution = this.solution;
      int chunkHash = 0;
      int result;
      if (solution != null) {
         result = solution.hashCode();
      } else {
         result = 0;
      }

      // Solution hash 3 with a null chunk gives 3 * 31 = 93. Overflow wraps silently.
      result = (result + 0) * 31;
      SOLVE_EVENT$Chunk chunk = this.chunk;
      if (chunk != null) {
         chunkHash = chunk.hashCode();
      }

      return result + chunkHash;
   }
}
