/*
 * Supplies channel rows to a RecyclerView in one of two modes fixed at construction. With
 * useDiffer, the list lives in the differ and rows show only a name and a click handler. Without
 * it, the list is the plain channelList and rows also show a number, a time-shift marker, a
 * favorite icon, selection and focus. Selection and focus changes are staged in the position
 * fields and pending flags, then applied when that row is next bound. Clicks, long clicks and
 * favorite toggles are reported through the Listener.
 */
package channels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.i_2;
import com.istar.onlinetv.R;

import java.util.List;
import java.util.Objects;

import app.model.Channel;
import app.category.search.CategoryClickHandler;
import app.logging.AppLogger;
import app.ui.FocusListener;
import app.ui.binding.ChannelItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelsAdapter extends RecyclerView.e_2 {

  /**
   * Holds the list in differ mode; its f field is read as the current list and its b method
   * receives new lists.
   */
  public final androidx.recyclerview.widget.e_2<Channel> differ;

  /**
   * Set from the parent each time a row view is created; getContext throws until the first row
   * view exists.
   */
  public Context context;

  public int focusPosition = 0;

  /**
   * Index of the highlighted row in plain mode; it starts at 0, so the first row counts as
   * selected before any click.
   */
  public int selectedPosition = 0;

  public List<Channel> channelList;

  public Listener listener;

  /**
   * One-shot flag: the next bind of the selected row requests focus and clears it.
   */
  public boolean pendingFocus;

  /**
   * One-shot flag: the next bind of the row at focusPosition requests focus, clears the flag and
   * logs the position.
   */
  public boolean pendingFocusRequest;

  public final boolean useDiffer;

  public ChannelsAdapter(i_2 glide, boolean useDiffer) {
    this.useDiffer = useDiffer;

    ChannelDiffCallback channelDiffCallback = new ChannelDiffCallback();

    this.differ = new androidx.recyclerview.widget.e_2<Channel>(
            new androidx.recyclerview.widget.b_2(this),
            new androidx.recyclerview.widget.c_2.a_2<Channel>(channelDiffCallback).a()
    );
  }

  public final Context getContext() {
    return Objects.requireNonNull(this.context);
  }

  /**
   * Returns whichever list the mode uses; in plain mode this is null until submitChannels has run.
   */
  public final List<Channel> getCurrentList() {
    List<Channel> currentList;

    if (this.useDiffer) {
      currentList = this.differ.f;
      Intrinsics.checkNotNullExpressionValue(currentList, "differ.currentList");
    } else {
      currentList = this.channelList;
    }

    return currentList;
  }

  /**
   * Size of the active list; in plain mode submitChannels must run first, because channelList
   * starts null.
   */
  @Override
  public final int a() {
    List<Channel> list;

    if (this.useDiffer) {
      list = this.differ.f;
    } else {
      list = this.channelList;
    }

    return list.size();
  }

  /**
   * Each required child is looked up in turn and id always holds the last one tried, so a missing
   * child makes the method throw with that exact resource name.
   */
  @Override
  public final RecyclerView.a0_2 f(ViewGroup parent) {
    this.context = parent.getContext();

    View view = LayoutInflater.from(this.getContext()).inflate(R.layout.channel_item, parent, false);
    int id = R.id.channelIcon;
    ImageView channelIcon = ViewBindings.findChildViewById(view, id);

    if (channelIcon != null) {
      id = R.id.channelIconContainer;
      FrameLayout channelIconContainer = ViewBindings.findChildViewById(view, id);

      if (channelIconContainer != null) {
        id = R.id.channelName;
        TextView channelName = ViewBindings.findChildViewById(view, id);

        if (channelName != null) {
          id = R.id.channelNameContainer;
          ConstraintLayout channelNameContainer = ViewBindings.findChildViewById(view, id);

          if (channelNameContainer != null) {
            id = R.id.channelNumber;
            TextView channelNumber = ViewBindings.findChildViewById(view, id);

            if (channelNumber != null) {
              id = R.id.divider;
              View divider = ViewBindings.findChildViewById(view, id);

              if (divider != null) {
                id = R.id.favorite;
                ImageButton favorite = ViewBindings.findChildViewById(view, id);

                if (favorite != null) {
                  id = R.id.searchListIgnoredItem;
                  Group searchListIgnoredItem = ViewBindings.findChildViewById(view, id);

                  if (searchListIgnoredItem != null) {
                    id = R.id.timeShift;
                    ImageButton timeShift = ViewBindings.findChildViewById(view, id);

                    if (timeShift != null) {
                      var binding = new ChannelItemBinding((ConstraintLayout) view, channelIconContainer, channelName, channelNameContainer, channelNumber, favorite, searchListIgnoredItem, timeShift);
                      var itemView = binding.root;
                      Intrinsics.checkNotNullExpressionValue(itemView, "itemView.root");
                      ViewGroup.LayoutParams itemLayoutParams = itemView.getLayoutParams();
                      Intrinsics.checkNotNullExpressionValue(itemLayoutParams, "itemView.layoutParams");
                      // Each row takes a tenth of the parent's height by integer division, so a
                      // 1080-pixel parent gives 108-pixel rows and a parent of height 0 gives rows
                      // of height 0.
                      itemLayoutParams.height = parent.getHeight() / 10;
                      itemView.setLayoutParams(itemLayoutParams);

                      return new ChannelViewHolder(binding);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }

  public static void bindChannelName(ChannelsAdapter adapter, TextView textView, String channelName) {
    // The raw name goes through the channelNameFormat string resource rather than being shown as
    // it is.
    String text = adapter.getContext().getString(R.string.channelNameFormat, channelName);
    Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.stri\u2026lNameFormat, channelName)");
    textView.setText(text);
  }

  /**
   * Differ mode hides the search-list group, the icon container and the time-shift button (8 is
   * View.GONE) and wires only a click handler. Plain mode also sets selection, focus, number,
   * time-shift and favorite state, and attaches three listeners.
   */
  @Override
  public final void e(RecyclerView.a0_2 holder, int position) {

    if (this.useDiffer) {
      Channel currentItem = this.differ.f.get(position);
      Intrinsics.checkNotNullExpressionValue(currentItem, "currentItem");
      ChannelItemBinding binding = ((ChannelViewHolder) holder).binding;

      TextView channelName = binding.channelName;
      Intrinsics.checkNotNullExpressionValue(channelName, "channelName");
      bindChannelName(this, channelName, currentItem.channelName);

      binding.searchListIgnoredItem.setVisibility(8);
      binding.channelIconContainer.setVisibility(8);

      binding.timeShift.setVisibility(8);

      // The 3 is passed to CategoryClickHandler as it stands.
      binding.channelNameContainer.setOnClickListener(new CategoryClickHandler(this, currentItem, 3));

    } else {
      Channel channel = this.channelList.get(position);
      Intrinsics.checkNotNullParameter(channel, "channel");
      ChannelItemBinding binding = ((ChannelViewHolder) holder).binding;

      // In plain mode, positions come from the holder's f(), not from the position argument.
      boolean selected = this.selectedPosition == ((ChannelViewHolder) holder).f();
      boolean requestFocus = this.focusPosition == ((ChannelViewHolder) holder).f() && this.pendingFocusRequest;

      ConstraintLayout channelNameContainer = binding.channelNameContainer;
      channelNameContainer.setSelected(selected);
      // Focus goes to the selected row only once for each pendingFocus request.
      if (selected && this.pendingFocus) {
        binding.channelNameContainer.requestFocus();
        this.pendingFocus = false;
      }
      if (requestFocus) {
        binding.channelNameContainer.requestFocus();
        this.pendingFocusRequest = false;
        AppLogger.log("Current " + this.focusPosition);
      }
      // Numbers are one-based: the row whose f() is 0 shows 1 through channelNumberFormat.
      binding.channelNumber.setText(this.getContext().getString(R.string.channelNumberFormat, ((ChannelViewHolder) holder).f() + 1));

      TextView channelName = binding.channelName;
      Intrinsics.checkNotNullExpressionValue(channelName, "channelName");
      bindChannelName(this, channelName, channel.channelName);

      View timeShift = binding.timeShift;
      Intrinsics.checkNotNullExpressionValue(timeShift, "timeShift");
      // Shown (0 is View.VISIBLE) only when timeShift is non-null and non-empty.
      timeShift.setVisibility(channel.timeShift != null && !channel.timeShift.isEmpty() ? 0 : 8);

      ImageView favorite = binding.favorite;
      Intrinsics.checkNotNullExpressionValue(favorite, "binding.favorite");
      favorite.setImageResource(channel.favorite ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite_unfilled);

      ImageButton favorite1 = ((ChannelViewHolder) holder).binding.favorite;
      Intrinsics.checkNotNullExpressionValue(favorite1, "binding.favorite");

      // The long-click listener gets the same favorite button this bind just updated, so a toggle
      // can redraw it directly.
      binding.channelNameContainer.setOnLongClickListener(new FavoriteLongClickListener(channel, this, favorite1));

      // The position is captured at bind time, so the click handler uses the row index from this
      // bind.
      binding.channelNameContainer.setOnClickListener(new ChannelClickListener(this, ((ChannelViewHolder) holder).f()));

      binding.channelNameContainer.setOnFocusChangeListener(new FocusListener(this, (ChannelViewHolder) holder, 1));
    }
  }

  /**
   * A row click reports false, but this call reports the channel with channelChanged set to true.
   */
  public final void selectChannel(Channel channel) {
    Intrinsics.checkNotNullParameter(channel, "channel");
    this.listener.onChannelSelected(channel, true);
  }

  /**
   * d runs for both the old and the new position; pendingFocus is only set here, and the bind of
   * the selected row is what clears it.
   */
  public final void setSelectedPosition(int position, boolean pendingFocus) {
    this.d(this.selectedPosition);
    this.selectedPosition = position;

    if (pendingFocus) {
      this.pendingFocus = true;
    }

    this.d(position);
  }

  /**
   * Stages a one-shot focus request for position and calls d for it.
   */
  public final void setFocusPosition(int position) {
    this.pendingFocusRequest = true;
    this.focusPosition = position;
    this.d(position);
  }

  /**
   * In plain mode the reference is replaced and nothing else is called; in differ mode the list
   * goes to the differ's b.
   */
  public final void submitChannels(List<Channel> channelList) {
    Intrinsics.checkNotNullParameter(channelList, "channelList");

    if (!this.useDiffer) {
      this.channelList = channelList;
    } else {
      this.differ.b(channelList);
    }
  }

  /**
   * Callbacks the rows use to report selection, reselection and favorite changes to their owner.
   */
  public interface Listener {

    void onChannelSelected(Channel channel, boolean channelChanged);

    void onChannelReselected(Channel channel);

    void onFavoriteToggled(Channel channel);
  }

  /**
   * a treats two channels as matching only when they are equal as objects; b treats them as
   * matching when their id fields are equal.
   */
  public static final class ChannelDiffCallback extends o_2.e_2 {

    @Override
    public final boolean a(Object oldItem, Object newItem) {
      Channel oldItem2 = (Channel) oldItem;
      Channel newItem2 = (Channel) newItem;
      return Intrinsics.areEqual(oldItem2, newItem2);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
      Channel oldItem2 = (Channel) oldItem;
      Channel newItem2 = (Channel) newItem;
      return oldItem2.id == newItem2.id;
    }
  }

  /**
   * Keeps the inflated binding, so binds reach the child views without looking them up again.
   */
  public final class ChannelViewHolder extends RecyclerView.a0_2 {

    public final ChannelItemBinding binding;

    public ChannelViewHolder(ChannelItemBinding binding) {
      super(binding.root);
      this.binding = binding;
    }

    public static final int ITEM_VIEW_TYPE = 0;
  }
}
