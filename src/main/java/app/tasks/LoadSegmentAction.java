/*
 * Event that first prepares the TaskListener passed to accept and then asks it to load a segment
 * for the target, using the two intents and the segment id.
 */
package app.tasks;

import player.PlayerIntentFactory;
import util.ListenerGroup;

public final class LoadSegmentAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final PlayerIntentFactory.Intent loader;
    public final PlayerIntentFactory.Intent callback;
    public final int segmentId;
    /**
     * The constructor takes the segment id second, while loadSegment takes it last.
     */
    public LoadSegmentAction(TaskListener.ListenerHandle target, int segmentId, PlayerIntentFactory.Intent loader, PlayerIntentFactory.Intent callback) {
        this.target = target;
        this.segmentId = segmentId;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        TaskListener listener = (TaskListener) obj;
        // prepare always runs before loadSegment on the same listener.
        listener.prepare();
        listener.loadSegment(target, loader, callback, segmentId);
    }
}
