/*
 * Turns a server-sent action name and optional argument into an ActionHeaderEvent and publishes it
 * on a process-wide shared flow. The OkHttp interceptor calls sendActionByName for each response,
 * and screens collect actionEvent. Unknown names, a null name, or a "time" action without an
 * integer argument publish nothing.
 */
package com.cyleto.data.remote.network.event.header;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class HeaderEventService {
    public static final HeaderEventService INSTANCE = new HeaderEventService();
    /**
     * Keeps no replay and has one extra buffer slot. A collector that subscribes after an emit
     * never sees that event.
     */
    private static final MutableSharedFlow<ActionHeaderEvent> _actionEvent = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    /**
     * A read-only view of _actionEvent, so only this class can emit.
     */
    public static final SharedFlow<ActionHeaderEvent> actionEvent = FlowKt.asSharedFlow(_actionEvent);

    private HeaderEventService() {
    }

    /**
     * The first argument is the action name and the second its parameter. Only "time" reads the
     * parameter.
     */
    public final void sendActionByName$remote_release(String str, String str2) {
        ActionHeaderEvent actionHeaderEvent;
        if (str == null) {
            return;
        }
        // Each case checks the exact name with equals after the hash match. A different string
        // with the same hash returns without emitting.
        switch (str.hashCode()) {
            case 3540994:
                if (str.equals("stop")) {
                    actionHeaderEvent = ActionHeaderEvent.ContentStop.INSTANCE;
                    break;
                } else {
                    return;
                }
            case 3560141:
                if (str.equals("time")) {
                    Integer num = null;
                    if (str2 != null) {
                        num = StringsKt.toIntOrNull(str2, 10);
                    }
                    // For "time" with a parameter such as "30", num is 30 and ChangeTime(30) is
                    // sent. For "abc" or a missing parameter, num is null and the action is
                    // dropped.
                    if (num == null) {
                        return;
                    } else {
                        actionHeaderEvent = new ActionHeaderEvent.ChangeTime(Integer.parseInt(str2));
                        break;
                    }
                } else {
                    return;
                }
            case -934641255:
                if (str.equals("reload")) {
                    actionHeaderEvent = ActionHeaderEvent.ContentReload.INSTANCE;
                    break;
                } else {
                    return;
                }
            case 1085444827:
                if (str.equals("refresh")) {
                    actionHeaderEvent = ActionHeaderEvent.RefreshLogin.INSTANCE;
                    break;
                } else {
                    return;
                }
            case 3127582:
                if (!str.equals("exit")) {
                    return;
                }
                actionHeaderEvent = ActionHeaderEvent.ExitApp.INSTANCE;
                break;
            default:
                return;
        }
        // The boolean from sendEvent is discarded.
        sendEvent(actionHeaderEvent);
    }

    /**
     * tryEmit does not suspend. It returns false and drops the event if collectors have not yet
     * taken the single buffered event.
     */
    private final boolean sendEvent(ActionHeaderEvent actionHeaderEvent) {
        return _actionEvent.tryEmit(actionHeaderEvent);
    }

    public final SharedFlow<ActionHeaderEvent> getActionEvent() {
        return actionEvent;
    }
}
