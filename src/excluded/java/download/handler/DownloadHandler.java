package download.handler;

import com.ss.android.socialbase.downloader.exception.BaseException;

import download.task.DownloadTaskContext;

/**
 * One stage of a download. A null result from bindTaskParams keeps the handler out of
 * DownloadHandlerChain entirely, since addTaskHandler skips it.
 */
public interface DownloadHandler {

    /**
     * 绑定下载参数
     * @param di 下载的参数上下文
     * @return 如果绑定成功, 则返回DownloadHandler接口; 如果无需绑定, 则需要直接返回null
     */
    DownloadHandler bindTaskParams(DownloadTaskContext di);

    /**
     * 具体执行本环节任务的逻辑
     */
    void runNext(DownloadChain chain) throws BaseException;

    /**
     * 本环节取消时的处理情况
     */
    void cancel();

    /**
     * 本环节暂停时的处理情况
     */
    void pause();

    /**
     * 网络状态变化时的处理逻辑
     * @param networkAvailable 是否可用
     */
    void setNetworkAvailable(boolean networkAvailable);

    /**
     * 进度通知
     */
    void onProgressUpdate(long downloadBytes, int totalBytes);

}
