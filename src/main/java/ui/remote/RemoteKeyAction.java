/*
 * Fixed set of six named constants with no fields or behavior of their own.
 */
package ui.remote;

public enum RemoteKeyAction {
    OPEN_SEARCH,
    OPEN_TYPE,
    OPEN_NUMBER,
    OPEN_LIST,
    TIME_SHIFT,
    CLEAR
}
