package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.pb_page.proto.PB_PAGE$Page;

import java.io.Serializable;

/**
 * Wraps a single page, so equality and hash come entirely from that page.
 */
@RpcKeep
public final class SOLVE_EVENT$EventFullPage implements Serializable, Cloneable {
   private static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_PAGE$Page page;

   /**
    * Shallow copy, so the clone shares the same page object.
    */
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof SOLVE_EVENT$EventFullPage)) {
         return super.equals(other);
      } else {
         SOLVE_EVENT$EventFullPage fullPage = (SOLVE_EVENT$EventFullPage)other;
         PB_PAGE$Page page = this.page;
         PB_PAGE$Page otherPage = fullPage.page;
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

   /**
    * The hash is the page's own hash, or 0 when page is null, so an event with no page hashes to
    * 0.
    */
   public int hashCode() {
      PB_PAGE$Page page = this.page;
      int pageHash;
      if (page != null) {
         pageHash = page.hashCode();
      } else {
         pageHash = 0;
      }

      return pageHash + 0;
   }
}
