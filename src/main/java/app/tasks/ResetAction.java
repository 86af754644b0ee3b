/*
 * Event that calls reset on the TaskListener passed to accept; reset takes no arguments, so the
 * stored target, force flag and flags are not passed to it.
 */
package app.tasks;

import util.ListenerGroup;

public final class ResetAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final boolean force;
    public final int flags;
    /**
     * The second argument is stored as force and the third as flags.
     */
    public ResetAction(TaskListener.ListenerHandle target, boolean clear, int ref) {
        this.target = target;
        this.force = clear;
        this.flags = ref;
    }

    @Override
    public final void accept(Object obj) {
        TaskListener listener = (TaskListener) obj;
        listener.reset();
    }
}
