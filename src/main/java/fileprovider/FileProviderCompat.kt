package fileprovider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** A content URI for a local file through the FileProvider that serves the given authority. */
object FileProviderCompat {
    fun getUriForFile(context: Context, file: File, authority: String): Uri =
        FileProvider.getUriForFile(context, authority, file)
}
