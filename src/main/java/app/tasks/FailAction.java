/*
 * Event that reports a failed load to the TaskListener passed to accept by calling fail with the
 * target and the IOException.
 */
package app.tasks;

import java.io.IOException;

import loading.Request;
import loading.Response;
import util.ListenerGroup;

public final class FailAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final Request request;
    public final Response response;
    public final IOException error;
    public final boolean retryable;
    /**
     * Along with the error it holds the request, the response and a retry flag; accept passes on
     * only the target and the error.
     */
    public FailAction(TaskListener.ListenerHandle target, Request request, Response response, IOException exception, boolean canRetry) {
        this.target = target;
        this.request = request;
        this.response = response;
        this.error = exception;
        this.retryable = canRetry;
    }

    @Override
    public final void accept(Object obj) {
        TaskListener.ListenerHandle target = this.target;
        IOException error = this.error;
        // The argument must be a TaskListener; any other object fails the cast.
        TaskListener listener = (TaskListener) obj;
        listener.fail(target, error);
    }
}
