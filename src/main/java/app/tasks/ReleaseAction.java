/*
 * Event that replays a key release on the TaskListener passed to accept: it calls beginRelease and
 * then finishRelease with the same target and name, and then commit.
 */
package app.tasks;

import util.ListenerGroup;

public final class ReleaseAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final String name;
    public final long start;
    public final long end;
    /**
     * The third argument becomes start and the fourth becomes end.
     */
    public ReleaseAction(TaskListener.ListenerHandle target, String keyName, long effectiveTo, long startTime) {
        this.target = target;
        this.name = keyName;
        this.start = effectiveTo;
        this.end = startTime;
    }
    @Override
    public final void accept(Object obj) {
        TaskListener.ListenerHandle target = this.target;
        String name = this.name;
        // The argument must be a TaskListener; any other object fails the cast.
        TaskListener listener = (TaskListener) obj;
        listener.beginRelease(target, name);
        listener.finishRelease(target, name);
        listener.commit();
    }
}
