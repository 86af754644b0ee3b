/*
 * Event that sets a target's enabled flag on the TaskListener passed to accept.
 */
package app.tasks;

import util.ListenerGroup;

public final class EnableAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final boolean enabled;
    /**
     * The second argument is stored as enabled and later passed unchanged to setEnabled.
     */
    public EnableAction(TaskListener.ListenerHandle target, boolean visible) {
        this.target = target;
        this.enabled = visible;
    }
    @Override
    public final void accept(Object obj) {
        TaskListener.ListenerHandle target = this.target;
        boolean enabled = this.enabled;
        TaskListener listener = (TaskListener) obj;
        listener.setEnabled(target, enabled);
    }

}
