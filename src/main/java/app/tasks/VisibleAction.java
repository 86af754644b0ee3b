/*
 * Event that sets a target's visibility on the TaskListener passed to accept.
 */
package app.tasks;

import util.ListenerGroup;

public final class VisibleAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final boolean visible;
    public VisibleAction(TaskListener.ListenerHandle target, boolean visible) {
        this.target = target;
        this.visible = visible;
    }
    @Override
    public final void accept(Object obj) {
        TaskListener.ListenerHandle target = this.target;
        boolean visible = this.visible;
        // The received object must be a TaskListener; any other type fails the cast with
        // ClassCastException.
        TaskListener listener = (TaskListener) obj;
        listener.setVisible(target, visible);
    }
}
