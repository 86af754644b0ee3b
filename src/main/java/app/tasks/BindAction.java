/*
 * Event that calls bind on the TaskListener passed to accept, giving it the stored target and key.
 */
package app.tasks;

import util.ListenerGroup;

public final class BindAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final Object key;
    public final long timestamp;
    public BindAction(TaskListener.ListenerHandle target, Object key, long timestamp) {
        this.target = target;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final void accept(Object obj) {
        TaskListener.ListenerHandle target = this.target;
        Object key = this.key;
        // The argument must be a TaskListener; any other object fails the cast.
        TaskListener listener = (TaskListener) obj;
        listener.bind(target, key);
    }
}
