/*
 * Shows a list of keyboard keys in a RecyclerView and reports taps through the onKeyClick callback
 * given at construction. Lists handed to the ListAdapter base are diffed with DIFF_CALLBACK.
 * onCreateViewHolder inflates and binds each key cell, and onBindViewHolder sets the cell's label
 * and click handler.
 */
package app.keyboard.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.TitledLayoutBinding;

import com.istar.onlinetv.R;

import keyboard.model.KeyboardInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardAdapter extends ListAdapter<KeyboardInput, KeyboardAdapter.KeyViewHolder> {
  public final Function1<KeyboardInput, Unit> onKeyClick;
  
  /**
   * Two keys count as the same row when their value matches, and the row is rebound when equals
   * reports any other difference; for example, a key whose value stays "a" but whose other fields
   * change keeps its row and is only redrawn.
   */
  public static final DiffUtil.ItemCallback<KeyboardInput> DIFF_CALLBACK = new DiffUtil.ItemCallback<KeyboardInput>() {
    public boolean areItemsTheSame(KeyboardInput oldInput, KeyboardInput newInput) {
      return Intrinsics.areEqual(oldInput.value, newInput.value);
    }

    public boolean areContentsTheSame(KeyboardInput oldItem, KeyboardInput newItem) {
      return Intrinsics.areEqual(oldItem, newItem);
    }
  };

  @SuppressWarnings("unchecked")
  public KeyboardAdapter(Function1<? super KeyboardInput, Unit> onKeyClick) {
    super(DIFF_CALLBACK);
    this.onKeyClick = (Function1<KeyboardInput, Unit>) onKeyClick;
  }

  public void onBindViewHolder(KeyboardAdapter.KeyViewHolder keyHolder, int position) {

    KeyboardInput currentInput = this.getItem(position);
    Intrinsics.checkNotNullExpressionValue(currentInput, "currentInput");
    TitledLayoutBinding binding = keyHolder.binding;
    
    // The click listener captures this position's item, so a tap reports the key that was shown
    // when the row was last bound.
    binding.title.setText(currentInput.label);
    ((CardView) binding.content).setOnClickListener(view -> this.onKeyClick.invoke(currentInput));
  }

  public KeyboardAdapter.KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.keyboard_item, parent, false);
    // missingId follows which lookup is under way, so the exception names the first required child
    // view that was not found.
    int missingId = R.id.focus_holder;
    CardView focusHolder = (CardView) ViewBindings.findChildViewById(itemView, R.id.focus_holder);
    if (focusHolder != null) {
      missingId = R.id.keyboardItem;
      TextView keyboardItemView = (TextView) ViewBindings.findChildViewById(itemView, R.id.keyboardItem);
      if (keyboardItemView != null) {
        TitledLayoutBinding binding = new TitledLayoutBinding((ConstraintLayout) itemView, focusHolder, keyboardItemView, 2);
        return new KeyboardAdapter.KeyViewHolder(binding);
      }
    }

    String resourceName = itemView.getResources().getResourceName(missingId);
    // Reached only when focus_holder or keyboardItem is absent from the inflated keyboard_item
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  
  public final class KeyViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    
    public final TitledLayoutBinding binding;

    public KeyViewHolder(TitledLayoutBinding binding) {
      super(binding.getLayout());
      this.binding = binding;
    }
  }
}
