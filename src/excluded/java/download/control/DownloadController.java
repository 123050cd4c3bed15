/*
 * Declares the operations a download owner exposes: lifecycle commands that drive the transfer,
 * and accessors for the notifier, request configuration and handler objects.
 */
package download.control;

import org.jetbrains.annotations.NotNull;

import download.core.DownloadCallbackHandler;
import download.core.DownloadNotifier;
import download.core.DownloadRequestConfig;
import download.handler.DownloadTaskHandler;

public interface DownloadController {

	void start();

	void pause();

	void resume();

	DownloadNotifier getNotifier();

	DownloadRequestConfig getRequestConfig();

	DownloadCallbackHandler getCallbackHandler();

	void cancel();

	DownloadTaskHandler getTaskHandler();

	@NotNull
	void name();
}
