/*
 * Long-press handler for one channel row: it flips the channel's favorite flag, redraws the row's
 * icon and tells the adapter's listener.
 */
package channels;

import android.view.View;
import android.widget.ImageView;

import com.istar.onlinetv.R;

import app.model.Channel;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteLongClickListener implements View.OnLongClickListener {

  public final Channel channel;

  public final ChannelsAdapter adapter;

  public final ImageView favoriteImage;

  public FavoriteLongClickListener(Channel channel, ChannelsAdapter adapter, ImageView favoriteImage) {

    this.channel = channel;
    this.adapter = adapter;
    this.favoriteImage = favoriteImage;
  }

  @Override
  public final boolean onLongClick(View v) {
    var channel = this.channel;
    var adapter = this.adapter;
    var favoriteImage = this.favoriteImage;
    Intrinsics.checkNotNullParameter(channel, "$channel");
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(favoriteImage, "$favoriteImage");
    // The flag changes on the shared Channel object itself, so later binds of this row show the
    // new state.
    channel.favorite = !channel.favorite;
    favoriteImage.setImageResource(channel.favorite ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_unfilled);
    adapter.listener.onFavoriteToggled(channel);
    // Returning true consumes the long press, so no ordinary click follows it.
    return true;
  }
}
