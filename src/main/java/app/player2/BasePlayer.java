/*
 * Keeps the state of one playback request (url, mode, start value and a repeat counter) plus one
 * scheduled job in jobHolder for concrete players to build on. play cancels any held job, updates
 * the state and, only in mode 1, launches a coroutine on jobHolder.scope with a scaled delay and
 * an action that calls softResume. softResume and hardResume replay through playWithDefaults with
 * the stored values, so each mode-1 replay schedules the next. Subclasses supply position, source,
 * prepare, seek and stop.
 */
package app.player2;

import logging.AppLogger;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;

import main.repository.MainRepository;
import main.repository.ScheduleReplayCoroutine;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BasePlayer<PlayerType> {
    public long startTime;
    public PlayerType player;
    public final MainRepository jobHolder = new MainRepository();
    public String url = "";
    public int mode;
    /**
     * Counts back-to-back play calls for the same url: 1 for a new url or after reset, then 2, 3
     * and so on.
     */
    public int loadCount = 1;

    public abstract long getCurrentPosition();

    public abstract void setSource(String mediaUrl, String mediaMimeType);

    public abstract void prepareSource();

    public abstract void seekTo(long position);

    public void play(String url, int mode, long preBufferDuration, boolean softResume) {
        cancelJobs();
        // The stored url is compared before it is overwritten below; Intrinsics.areEqual also
        // accepts null on either side.
        if (Intrinsics.areEqual(this.url, url)) {
            loadCount++;
        } else {
            loadCount = 1;
        }
        this.url = url;
        this.mode = mode;
        this.startTime = preBufferDuration;
        // Scaled by 1000 for the coroutine, e.g. 5 becomes 5000, while startTime keeps the
        // unscaled 5 for later replays.
        long delayMillis = preBufferDuration * 1000;
        final class SoftResumeAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                BasePlayer.this.softResume();
                return kotlin.Unit.INSTANCE;
            }

            public SoftResumeAction() {
                super(0);
            }
        }
        SoftResumeAction action = new SoftResumeAction();
        // The held job is cancelled and cleared before a new one may be stored, so only the latest
        // play's job is kept.
        MainRepository holder = jobHolder;
        Job job = holder.job;
        if (job != null) {
            job.cancel(null);
        }
        holder.job = null;
        // In mode 1 the source is played again once the delay has passed.
        if (mode == 1) {
            holder.job = BuildersKt.launch(holder.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ScheduleReplayCoroutine(delayMillis, action).run(continuation));
        }
    }

    /**
     * Setting mode to 0 means a later softResume schedules nothing until play is called again with
     * mode 1.
     */
    public final void reset() {
        url = "";
        mode = 0;
        loadCount = 1;
        MainRepository holder = jobHolder;
        Job job = holder.job;
        if (job != null) {
            job.cancel(null);
        }
        holder.job = null;
        stop();
    }

    public void cancelJobs() {
        MainRepository holder = jobHolder;
        Job job = holder.job;
        if (job != null) {
            job.cancel(null);
        }
        holder.job = null;
    }

    /**
     * Bit 2 of mask forces mode 0 and bit 4 forces preBufferDuration 0; softResume is always
     * passed as false and the last argument is ignored. Callers here pass 8, which sets neither
     * bit.
     */
    public static void playWithDefaults(BasePlayer player, String url, int mode, long preBufferDuration, boolean softResume, int mask, Object unused) {
        player.play(url, (mask & 2) != 0 ? 0 : mode, (mask & 4) != 0 ? 0L : preBufferDuration, false);
    }

    public final void hardResume() {
        AppLogger.log("play: hardResume: Called");
        // Stops and drops the current player before prepareSource, then replays with the stored
        // url, mode and startTime.
        stop();
        player = null;
        prepareSource();
        playWithDefaults(this, url, mode, startTime, false, 8, null);
    }

    public abstract void stop();

    public final void softResume() {
        AppLogger.log("play: softResume: Called");
        playWithDefaults(this, url, mode, startTime, false, 8, null);
    }
}
