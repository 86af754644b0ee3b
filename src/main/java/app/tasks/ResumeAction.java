/*
 * Event that runs a three-step resume on the TaskListener passed to accept: pause, then resume
 * with the target and media source, then finishResume.
 */
package app.tasks;

import media.MediaSink;
import player.MediaSource;
import util.ListenerGroup;

public final class ResumeAction implements ListenerGroup.Event {
    public final TaskListener.ListenerHandle target;
    public final MediaSource source;
    public final MediaSink sink;
    /**
     * The sink is stored alongside the source, but only the source is handed to the listener.
     */
    public ResumeAction(TaskListener.ListenerHandle target, MediaSource source, MediaSink sink) {
        this.target = target;
        this.source = source;
        this.sink = sink;
    }
    @Override
    public final void accept(Object obj) {
        TaskListener.ListenerHandle target = this.target;
        MediaSource source = this.source;
        TaskListener listener = (TaskListener) obj;
        listener.pause();
        listener.resume(target, source);
        listener.finishResume();
    }
}
