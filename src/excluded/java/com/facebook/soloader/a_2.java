/*
 * Builds a byte fingerprint for a file-backed source from the app's Context, and returns an inner
 * helper bound to the native library directory. h() marshals a Parcel holding a tagged entry for
 * the file field, the app version code and a tagged slot for the library directory. The
 * constructor sets j to 1, so the directory slot is filled whenever that directory resolves and
 * exists.
 */
package com.facebook.soloader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;

import java.io.File;
import java.io.IOException;

public final class a_2 extends j_2 {
   public final int j;

   // Identity of this source: its file, the app version and, when flag 1 is set, the native library directory.
   @Override
   public byte[] h() throws IOException {
      File canonicalFile = this.h.getCanonicalFile();
      Parcel parcel = Parcel.obtain();

      byte[] identity;
      try {
         // Each file entry is written as tag 2 followed by path and modification time. The
         // directory slot writes only tag 0 when the flag bit is clear, and only tag 1 when the
         // directory is null or missing, so each case produces distinct bytes.
         parcel.writeByte((byte)2);
         parcel.writeString(canonicalFile.getPath());
         parcel.writeLong(canonicalFile.lastModified());
         Context context = this.d;
         PackageManager packageManager = context.getPackageManager();
         // The version code stays 0 if the package manager is null or the lookup throws
         // NameNotFoundException or any RuntimeException, so a failed lookup still produces a
         // fingerprint instead of an error.
         int versionCode = 0;
         int writtenVersionCode = versionCode;
         if (packageManager != null) {
            String packageName = context.getPackageName();

            versionLookup: {
               PackageInfo packageInfo;
               try {
                  packageInfo = packageManager.getPackageInfo(packageName, 0);
               } catch (PackageManager.NameNotFoundException e) {
                  break versionLookup;
               } catch (RuntimeException e) {
                  break versionLookup;
               }

               versionCode = packageInfo.versionCode;
            }

            writtenVersionCode = versionCode;
         }

         parcel.writeInt(writtenVersionCode);
         // With the constructor's value of 1 this branch is skipped. It runs only when the low bit
         // of j is clear.
         if ((this.j & 1) == 0) {
            parcel.writeByte((byte)0);
            identity = parcel.marshall();
            return identity;
         }

         String nativeLibraryDir = this.d.getApplicationInfo().nativeLibraryDir;
         if (nativeLibraryDir == null) {
            parcel.writeByte((byte)1);
            identity = parcel.marshall();
            return identity;
         }

         // Canonicalizing resolves symbolic links, so the same directory reached through different
         // paths gives the same string.
         canonicalFile = (new File(nativeLibraryDir)).getCanonicalFile();
         if (!canonicalFile.exists()) {
            parcel.writeByte((byte)1);
            identity = parcel.marshall();
            return identity;
         }

         parcel.writeByte((byte)2);
         parcel.writeString(canonicalFile.getPath());
         parcel.writeLong(canonicalFile.lastModified());
         identity = parcel.marshall();
      } finally {
         // recycle sits in finally, so the parcel goes back to the pool even when getCanonicalFile
         // throws IOException.
         parcel.recycle();
      }

      return identity;
   }

   public a_2(Context context, File file, String s) {
      super(context, s, file);
      this.j = 1;
   }

   @Override
   public r_2.f_2 l() throws IOException {
      return new a_2.a_3(this);
   }

   /**
    * Both fields are final and are read once at construction, so the helper keeps the directory
    * and flags as they were when l() created it.
    */
   public final class a_3 extends j_2.b_2 {
      public final File e = new File(a_2.this.d.getApplicationInfo().nativeLibraryDir);
      public final int f = a_2.this.j;

      public a_3(j_2 source) throws IOException {
         super(source);
      }
   }
}
