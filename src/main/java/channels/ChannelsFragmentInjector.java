/*
 * Declares one method that takes a ChannelsFragment to act on.
 */
package channels;

import com.cyleto.ui.live.channels.ChannelsFragment;

public interface ChannelsFragmentInjector {
  void injectInto(ChannelsFragment fragment);
}
