/*
 * Declares the one call that fills a ChannelsFragment's injected fields.
 */
package com.cyleto.ui.live.channels;

public interface ChannelsFragment_GeneratedInjector {
  void injectChannelsFragment(ChannelsFragment channelsFragment);
}
