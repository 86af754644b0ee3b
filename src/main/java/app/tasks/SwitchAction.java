/*
 * Event that changes a TaskListener's attachment according to mode: 0 detaches, 1 attaches the
 * stored target, and any other value replaces with that target.
 */
package app.tasks;

import util.ListenerGroup;

public final class SwitchAction implements ListenerGroup.Event {
    public final int mode;
    public final TaskListener.ListenerHandle target;
    public SwitchAction(TaskListener.ListenerHandle target, int mode) {
        this.mode = mode;
        this.target = target;
    }
    @Override
    public final void accept(Object obj) {
        TaskListener listener = (TaskListener) obj;
        // Example: mode 2 or -1 falls through to the default branch and calls replace(target).
        switch (mode) {
            case 0:
                listener.detach();
                return;
            case 1:
                listener.attach(target);
                return;
            default:
                listener.replace(target);
        }
    }
}
