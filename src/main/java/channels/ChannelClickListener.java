/*
 * Click handler bound to one adapter row: a click on a different row moves the selection there,
 * while a click on the row already selected reports a reselection.
 */
package channels;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelClickListener implements View.OnClickListener {

  public final ChannelsAdapter adapter;
  public final int position;

  public ChannelClickListener(ChannelsAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    ChannelsAdapter adapter = this.adapter;
    var position = this.position;
    // True when the clicked row differs from the current selection.
    var isSelected = adapter.selectedPosition != position;
    var channel = adapter.channelList.get(position);
    if (isSelected) {
      Intrinsics.checkNotNullExpressionValue(view, "view");
      // Calls d on the old selected position before the new row is marked, then records the new
      // position, so the adapter's index and the views agree.
      adapter.d(adapter.selectedPosition);
      view.setSelected(true);
      adapter.selectedPosition = position;
      adapter.listener.onChannelSelected(channel, false);
    } else {
      adapter.listener.onChannelReselected(channel);
    }
  }
}
