/*
 * Event that tells the TaskListener passed to accept that a load has completed; complete takes no
 * arguments, so the target, request and response this event carries are not passed to it.
 */
package app.tasks;

import loading.Request;
import loading.Response;
import util.ListenerGroup;

public final class CompleteAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final Request request;
    public final Response response;
    public CompleteAction(TaskListener.ListenerHandle target, Request request, Response response) {
        this.target = target;
        this.request = request;
        this.response = response;
    }

    @Override
    public final void accept(Object obj) {
        TaskListener listener = (TaskListener) obj;
        listener.complete();
    }
}
