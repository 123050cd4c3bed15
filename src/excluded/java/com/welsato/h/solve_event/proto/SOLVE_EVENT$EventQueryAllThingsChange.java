package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.all_things.proto.PB_ALL_THINGS$AllThings;

import java.io.Serializable;

/**
 * Wraps a single allThings value. The event hashes to exactly that value's hash, or to 0 when it
 * is null.
 */
@RpcKeep
public final class SOLVE_EVENT$EventQueryAllThingsChange implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_ALL_THINGS$AllThings allThings;

   /**
    * The copy is shallow and shares the allThings object.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$EventQueryAllThingsChange)) {
         // Identity is already ruled out here, so this returns false for null and for other types.
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventQueryAllThingsChange event = (SOLVE_EVENT$EventQueryAllThingsChange)other;
         PB_ALL_THINGS$AllThings allThings = this.allThings;
         PB_ALL_THINGS$AllThings otherAllThings = event.allThings;
         if (allThings != null) {
            if (!allThings.equals(otherAllThings)) {
               return false;
            }
         } else if (otherAllThings != null) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      PB_ALL_THINGS$AllThings allThings = this.allThings;
      int allThingsHash;
      if (allThings != null) {
         allThingsHash = allThings.hashCode();
      } else {
         allThingsHash = 0;
      }

      return 0 + allThingsHash;
   }
}
