/*
 * Event that calls stop on the TaskListener passed to accept; stop takes no arguments, so the
 * stored target, timestamp and reason are not passed to it.
 */
package app.tasks;

import util.ListenerGroup;

public final class StopAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final long timestamp;
    public final int reason;
    public StopAction(TaskListener.ListenerHandle target, long timestamp, int reason) {
        this.target = target;
        this.timestamp = timestamp;
        this.reason = reason;
    }

    @Override
    public final void accept(Object obj) {
        TaskListener listener = (TaskListener) obj;
        listener.stop();
    }
}
