/*
 * Event that passes a target, a boolean flag and an int level to update on the TaskListener passed
 * to accept.
 */
package app.tasks;

import util.ListenerGroup;

public final class UpdateAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final boolean flag;
    public final int level;

    /**
     * The second argument becomes flag and the third becomes level.
     */
    public UpdateAction(TaskListener.ListenerHandle target, boolean ensureMapped, int ref) {
        this.target = target;
        this.flag = ensureMapped;
        this.level = ref;
    }

    @Override
    public final void accept(Object obj) {
        TaskListener.ListenerHandle target = this.target;
        boolean flag = this.flag;
        int level = this.level;
        // The argument must be a TaskListener; any other object fails the cast.
        TaskListener listener = (TaskListener) obj;
        listener.update(target, flag, level);
    }
}
