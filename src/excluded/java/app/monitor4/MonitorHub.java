/*
 * Implements DownloadController as a holder of four component objects, each created once per hub,
 * while start, pause, resume, cancel and name have empty bodies. Every getter returns the same
 * field on each call, so all callers share one component of each kind per hub.
 */
package app.monitor4;

import org.jetbrains.annotations.NotNull;

import download.control.DownloadController;

import download.component.DownloadCallbackHandler;
import download.component.DownloadNotifier;
import download.component.DownloadRequestConfig;
import download.component.DownloadTaskHandler;

/**
 * monitor hub implementation
 */
public final class MonitorHub implements DownloadController {
    /**
     * The fields are public and final, so callers can reach them directly as well as through the
     * getters, and the references never change after construction.
     */
    public final DownloadRequestConfig metrics = new DownloadRequestConfig();
    public final DownloadNotifier exceptions = new DownloadNotifier();
    public final DownloadCallbackHandler traces = new DownloadCallbackHandler();
    public final DownloadTaskHandler logs = new DownloadTaskHandler();

    @Override
    public final void start() {
    }

    @Override
    public final DownloadCallbackHandler getCallbackHandler() {
        // The callback handler is kept in the field named traces, so a change to the field names
        // must keep these getter pairings intact.
        return traces;
    }

    @Override
    public final DownloadRequestConfig getRequestConfig() {
        return metrics;
    }

    @Override
    public final DownloadNotifier getNotifier() {
        return exceptions;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final DownloadTaskHandler getTaskHandler() {
        return logs;
    }

    @Override
    public final void resume() {
    }

    @Override
    @NotNull
    public final void name() {

    }
}
