/*
 * Event that calls flush on the TaskListener passed to accept; flush takes no arguments, so the
 * stored target and timestamp are not given to it.
 */
package app.tasks;

import util.ListenerGroup;

public final class FlushAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final long timestamp;
    public FlushAction(TaskListener.ListenerHandle target, long timestamp) {
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object obj) {
        TaskListener listener = (TaskListener) obj;
        listener.flush();
    }
}
