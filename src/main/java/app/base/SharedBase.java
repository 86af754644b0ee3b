package app.base;

import f.h_2;

public class SharedBase extends h_2 {

    /**
     * Static and mutable; it is null until assigned.
     */
    public static config.SharedConfig sharedConfig;
    public static final Sentinel sentinel = new Sentinel();

    public static final class Sentinel {
    }
}
