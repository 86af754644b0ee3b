/*
 * Event that clears a TaskListener: mode 0 clears it entirely, and any other mode clears only the
 * stored target.
 */
package app.tasks;

import util.ListenerGroup;

public final class ClearAction implements ListenerGroup.Event {
    public final int mode;
    public final TaskListener.ListenerHandle target;
    public ClearAction(TaskListener.ListenerHandle target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        TaskListener listener = (TaskListener) obj;
        // Example: mode 0 calls clear(); mode 1 or -1 calls clearTarget(target).
        switch (mode) {
            case 0:
                listener.clear();
                return;
            default:
                listener.clearTarget(target);
        }
    }
}
