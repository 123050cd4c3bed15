package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.all_things.proto.PB_ALL_THINGS$AllThings;

import java.io.Serializable;

/**
 * Equality covers allThings and chunk in tag id order. A null field matches only null.
 */
@RpcKeep
public final class SOLVE_EVENT$EventQueryAllThings implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_ALL_THINGS$AllThings allThings;
   @RpcFieldTag(
      id = 2
   )
   public SOLVE_EVENT$Chunk chunk;

   /**
    * The copy is shallow and shares the allThings and chunk objects.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$EventQueryAllThings)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventQueryAllThings event = (SOLVE_EVENT$EventQueryAllThings)other;
         PB_ALL_THINGS$AllThings allThings = this.allThings;
         if (allThings != null) {
            if (!allThings.equals(event.allThings)) {
               return false;
            }
         } else if (event.allThings != null) {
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
      PB_ALL_THINGS$AllThings allThings = this.allThings;
      int chunkHash = 0;
      int result;
      if (allThings != null) {
         result = allThings.hashCode();
      } else {
         result = 0;
      }

      // Field order matters here. allThings hash 2 with chunk hash 1 gives 63, while the swapped
      // values give 33.
      result = (result + 0) * 31;
      SOLVE_EVENT$Chunk chunk = this.chunk;
      if (chunk != null) {
         chunkHash = chunk.hashCode();
      }

      return result + chunkHash;
   }
}
