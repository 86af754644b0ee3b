/*
 * Holds a coroutine scope for background work that runs on the IO dispatcher under its own parent
 * job.
 */
package main.repository;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class MainRepository {

    public Job job;
    public final CoroutineScope scope;

    public MainRepository() {
        // A job with no parent, so cancelling it cancels the coroutines launched in this scope and
        // leaves other scopes alone.
        CompletableJob parentJob = JobKt.Job(null);
        // Scope built from the job combined with the dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(parentJob.plus(Dispatchers.getIO()));
    }
}
