/*
 * Pipeline step that writes the input DataBuffer through p_2.a into a new buffer backed by
 * res.zst.tmp, next to the input file. It then checks the new buffer with h_2.a against the
 * package's decompress MD5 and forwards a new Pair through chain.proceed. b must run before c,
 * because b sets the geckoxClient used to create the output buffer. Once p_2.a has run, the input
 * file is deleted whether or not it succeeded. The output file is deleted when either step fails.
 */
package app.gecko.pipeline;

import android.util.Pair;

import app.gecko.buffer.BufferInputStream;
import app.gecko.buffer.DataBuffer;
import app.gecko.cache.ConfigCache;

import com.bytedance.geckox.e_2;
import com.bytedance.geckox.exception.ActiveMD5Exception;
import com.bytedance.geckox.exception.DecompressZstdException;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.utils.h_2;
import com.bytedance.geckox.utils.p_2;
import com.bytedance.pipeline.d_2;

import java.io.File;
import java.util.List;

public final class ZstdDecompressInterceptor extends d_2 {

    public e_2 geckoxClient;

    @Override
    public final Object c(com.bytedance.pipeline.b_2 chain, Object data) {

        Pair<DataBuffer, UpdatePackage> pair = (Pair<DataBuffer, UpdatePackage>) data;
        pair.second.getChannel();
        List<Object> entries = ConfigCache.entries;
        DataBuffer origin = pair.first;
        // Rewind so the whole input is read, whatever position an earlier step left it at.
        origin.position(0);
        DataBuffer outBuffer;
        UpdatePackage updatePackage = pair.second;

        File file = origin.getFile();
        File outputFile = new File(file.getParentFile(), "res.zst.tmp");
        com.bytedance.geckox.utils.d_2.c(outputFile);

        outBuffer = com.bytedance.geckox.buffer.impl.a_2.a(geckoxClient, outputFile, outputFile.length(), null);

        outBuffer.getClass().toString();
        try {
            p_2.a(origin, outBuffer);
        } catch (Exception e) {
            outBuffer.getFile().delete();
            throw new DecompressZstdException(e.getMessage(), e);
        } finally {
            origin.getFile().delete();
        }
        // Rewind after writing so the MD5 check reads the output from its start.
        outBuffer.position(0);
        try {
            h_2.a(new BufferInputStream(outBuffer), updatePackage.getPackage().getDecompressMd5());
        } catch (Throwable e) {
            outBuffer.getFile().delete();
            throw new ActiveMD5Exception(e.getMessage(), e);
        }
        try {
            return chain.proceed(new Pair<>(outBuffer, pair.second));
        } finally {
            // The output buffer is released after the downstream steps return or throw.
            outBuffer.release();
        }
    }


    @Override
    public final void b(Object... args) {
        geckoxClient = (e_2) args[0];
    }
}
