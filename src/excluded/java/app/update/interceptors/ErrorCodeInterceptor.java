/*
 * Reports a download failure through PipelineStats: code 100 for DownloadException and 101 for
 * DownloadMD5Exception. Any other error is not reported here.
 */
package app.update.interceptors;

import androidx.annotation.NonNull;

import com.bytedance.geckox.exception.DownloadException;
import com.bytedance.geckox.exception.DownloadMD5Exception;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;

/**
 * 上报下载失败的错误码
 */
public final class ErrorCodeInterceptor extends InterceptorListener {
    @Override
    public <T> void onError(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        if (e instanceof DownloadException || e instanceof DownloadMD5Exception) {
            int errorCode = e instanceof DownloadException ? 100 : 101;
            PipelineStats.reportFailure(chain, errorCode, e);
        }
    }
}
