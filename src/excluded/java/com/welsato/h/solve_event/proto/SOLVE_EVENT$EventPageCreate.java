package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.pb_page.proto.PB_PAGE$Page;

import java.io.Serializable;

/**
 * Wraps a single page. The event hashes to exactly its page's hash, or to 0 when page is null.
 */
@RpcKeep
public final class SOLVE_EVENT$EventPageCreate implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_PAGE$Page page;

   /**
    * The copy is shallow and shares the page object.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$EventPageCreate)) {
         // Object.equals is identity, which is already ruled out here, so this returns false.
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventPageCreate event = (SOLVE_EVENT$EventPageCreate)other;
         PB_PAGE$Page page = this.page;
         PB_PAGE$Page otherPage = event.page;
         if (page != null) {
            if (!page.equals(otherPage)) {
               return false;
            }
         } else if (otherPage != null) {
            return false;
         }

         return true;
      }
   }

   public int hashCode() {
      PB_PAGE$Page page = this.page;
      int pageHash;
      if (page != null) {
         pageHash = page.hashCode();
      } else {
         pageHash = 0;
      }

      return 0 + pageHash;
   }
}
