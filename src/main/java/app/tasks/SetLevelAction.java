/*
 * Event that passes a target and a level to a TaskListener and picks the call by mode: mode 0
 * calls setLevel, and any other mode calls applyLevel.
 */
package app.tasks;

import util.ListenerGroup;

public final class SetLevelAction implements ListenerGroup.Event {
    public final int mode;
    public final TaskListener.ListenerHandle target;
    public final int level;

    /**
     * The arguments come in the order target, level, mode, while the fields are assigned mode
     * first; the assignment order has no effect.
     */
    public SetLevelAction(TaskListener.ListenerHandle target, int level, int mode) {
        this.mode = mode;
        this.target = target;
        this.level = level;
    }

    @Override
    public final void accept(Object obj) {
        // Example: mode 0 with level 3 calls setLevel(target, 3); mode 2 with level 3 calls
        // applyLevel(target, 3).
        switch(mode) {
            case 0:{
                TaskListener.ListenerHandle target = this.target;
                int level = this.level;
                TaskListener listener = (TaskListener) obj;
                listener.setLevel(target, level);
                return;
            }
            default: {
                TaskListener.ListenerHandle target = this.target;
                int level = this.level;
                TaskListener listener = (TaskListener) obj;
                listener.applyLevel(target, level);
            }
        }
    }
}
