/*
 * Builds and uploads a multipart/form-data request body made of PartWriter objects such as
 * FieldPart, FilePart or ZipPart, all sharing one boundary. writeTo wraps the given stream in a
 * BodyStream, gzip or plain. It lets each part write itself, then writes the closing delimiter and
 * finishes the stream. send passes this object itself to the service's report call as the request
 * body.
 */
package app.multipart;

import android.util.Pair;

import com.bytedance.crash.upload.network.RetrofitCrashService;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.l0_2;
import com.bytedance.ttnet.utils.RetrofitUtils;

import app.body.RequestBody;
import httpbody.ResponseBody;
import http.Header;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class MultipartBody implements RequestBody {
    public final boolean gzip;

    public final String url;

    public final LinkedList<PartWriter> parts = new LinkedList<PartWriter>();

    /**
     * Fixed per instance from the clock in the constructor. Parts must be built with this same
     * value so their delimiters match the Content-Type header.
     */
    public final String boundary;

    /**
     * Replaced on every writeTo call, so it only refers to the most recent write.
     */
    public BodyStream writer;

    public final String charset = "UTF-8";

    @Override
    public final String getContentType() {

        return "multipart/form-data; boundary=" + this.boundary;
    }

    @Override
    public final String getContentEncoding() {
        return null;
    }

    @Override
    public final String getContentDisposition() {
        return null;
    }

    public final void addField(String name, String value) {
        this.parts.add(new FieldPart(this.boundary,
                name,
                value,
                this.charset));
    }

    @Override
    public final long length() {
        return -1;
    }

    /**
     * An IOException from a part aborts the whole write. Any other Throwable from a part is
     * dropped and the next part follows. Finishing the gzip stream writes its trailer, while a
     * plain stream is only flushed and never closed. Checked exceptions leave through sneakyThrow,
     * since this signature declares none.
     */
    @Override
    public final void writeTo(OutputStream os) {
        try {
            this.writer = new BodyStream(os, this.gzip);
            Iterator<PartWriter> iter = this.parts.iterator();
            while (iter.hasNext()) {
                PartWriter writer = iter.next();
                try {
                    writer.write(this.writer);
                } catch (IOException e) {
                    throw e;
                } catch (Throwable e) {
                }
            }
            this.writer.write(("\r\n--" + this.boundary + "--\r\n").getBytes());
            BodyStream stream = this.writer;
            if (stream.gzip) {
                stream.gzipStream.finishStream();
            } else {
                stream.plainStream.flush();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Content-Encoding is gzip or an empty string, matching the compression writeTo applies. The
     * reply body is decoded with the platform default charset. On failure the text is null, and
     * the int is 0 unless the exception carries a status code.
     */
    public final Pair<Integer, String> send() {
        String contentType = getContentType();
        String url = this.url;
        String encoding = this.gzip ? "gzip" : "";
        List<Header> headers = Arrays.asList(new Header("Content-Type", contentType),
                new Header("Content-Encoding", encoding),
                new Header("Accept-Encoding", "gzip"));
        com.bytedance.retrofit2.d_2<ResponseBody> call = ((RetrofitCrashService) RetrofitUtils.f(RetrofitCrashService.class, url))
                .report(url, this, headers, false);

        int statusCode = 0;
        byte[] content = null;
        try {
            l0_2 response = call.execute();
            content = CrashReportClient.readAll(((ResponseBody) response.b).in());
            statusCode = response.a.b;
        } catch (Throwable t) {
            try {
                if (t instanceof HttpResponseException) {
                    statusCode = ((HttpResponseException) t).getStatusCode();
                }
                if (t instanceof CronetIOException) {
                    statusCode = ((CronetIOException) t).getStatusCode();
                }
            } catch (Exception e) {
            }
        }
        Pair<Integer, byte[]> result = new Pair<Integer, byte[]>(statusCode, content);
        return new Pair<Integer, String>(result.first, result.second != null ? new String(result.second) : null);
    }

    public MultipartBody(String url, boolean gzip) {
        this.gzip = gzip;
        this.url = url;
        // For example, a clock reading of 12345 gives the boundary AAA12345AAA.
        this.boundary = "AAA" + System.currentTimeMillis() + "AAA";
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
