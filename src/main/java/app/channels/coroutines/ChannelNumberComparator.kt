/*
 * Compares channels by their order field, so sorting yields ascending order.
 */
package app.channels.coroutines

import app.model.Channel

class ChannelNumberComparator : Comparator<Channel> {
    override fun compare(o: Channel, o1: Channel): Int {
        return compareValues(o.order, o1.order)
    }
}
