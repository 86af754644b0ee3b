package main.repository;

import dg.c0_2;
import dg.f1_2;
import dg.k1;
import dg.o0_2;
import dg.r_2;

import ig.e_2;

import lf.f_2;

import ui.animation.ViewAnimations;

/**
 * Holds one coroutine scope for the repository's lifetime; job is assigned outside the constructor
 * and may be null.
 */
public final class MainRepository {

    public f1_2 job;
    public final e_2 result;

    public MainRepository() {
        // Each repository gets its own parent job, so cancelling it stops only this scope's work.
        r_2 parentJob = ViewAnimations.createJob();
        kg.b_2 dispatcher = o0_2.c;
        // Scope built from the job combined with the dispatcher.
        this.result = (e_2) c0_2.a(f_2.a_2.a_3.c((k1) parentJob, dispatcher));
    }
}
