/*
 * Wraps a d_2 delegate pointed at the app's native library directory and forwards load calls and
 * toString to it. c() re-reads the directory through a fresh package context. If the directory
 * differs, it builds a new delegate for the new path with the low flag bit set, and adopts that
 * context.
 */
package com.facebook.soloader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.StrictMode;

import java.io.File;

public final class b_2 extends p_2 {
   public Context a;
   public d_2 c;
   public int b;

   // Switches to the current native library directory when it has moved.
   public final boolean c() {
      // The comparison uses File.equals, so paths are matched as written, not canonicalized. A
      // false result means the delegate and context are left unchanged.
      File currentDir = this.c.a;
      Context packageContext;
      try {
         Context context = this.a;
         String packageName = context.getPackageName();
         packageContext = context.createPackageContext(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
         // A missing own package is rethrown as an unchecked exception, because the method
         // declares no checked exceptions.
         throw new RuntimeException(e);
      }

      String nativeLibraryDir = packageContext.getApplicationInfo().nativeLibraryDir;
      File nativeLibDir = new File(nativeLibraryDir);
      if (currentDir.equals(nativeLibDir)) {
         return false;
      }

      currentDir.toString();
      nativeLibDir.toString();
      int flags = this.b;
      this.b = 1 | flags;
      this.c = new d_2(nativeLibDir, this.b);
      this.a = packageContext;
      return true;
   }

   public b_2(Context context, int flags) {
      // Falls back to the passed context when it has no application context, so field a is never
      // left null.
      Context applicationContext = context.getApplicationContext();
      if (applicationContext == null) {
         String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
         applicationContext = context;
      }

      this.a = applicationContext;
      this.b = flags;
      String nativeLibraryDir = this.a.getApplicationInfo().nativeLibraryDir;
      File nativeLibDir = new File(nativeLibraryDir);
      this.c = new d_2(nativeLibDir, flags);
   }

   @Override
   public final int a(String name, int flags, StrictMode.ThreadPolicy threadPolicy) {
      return this.c.a(name, flags, threadPolicy);
   }

   @Override
   public final void b(int flags) {
      this.c.getClass();
   }

   @Override
   public final String toString() {
      return this.c.toString();
   }
}
