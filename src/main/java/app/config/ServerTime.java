/*
 * Only static fields, read and written directly by other classes; the private constructor keeps
 * the class from being instantiated.
 */
package app.config;

/**
 * The one process-wide offset between the server's clock and the local one, in seconds
 * (server minus local). The main response sets it from CurrentTimeUTC, the server's
 * "x-app-action: time/n" command adds n to it, and request headers add it to the local time.
 * time.ServerTime, util.TimeSync, constants.ServerTimeConfig and AppConfig.timeOffset point here.
 */
public final class ServerTime {
    /**
     * Example: a server clock at 1000 and a local clock at 990 give 10, which is then added to
     * local seconds.
     */
    public static long offset;

    /** The main response's "getTime" link: where the server time is asked for (time shift, hourly refresh). */
    public static String timeUrl = "";

    private ServerTime() {
    }
}
