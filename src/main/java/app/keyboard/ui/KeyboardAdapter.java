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

import app.subcategory.SubCategoryClickListener;
import app.ui.binding.TitledLayoutBinding;

import com.istar.onlinetv.R;

import keyboard.model.KeyboardInput;

public final class KeyboardAdapter extends ListAdapter {
  public final tf.l_2<KeyboardInput, jf.j_2> onKeyClick;
  
  /**
   * Items count as the same key when their values match and as unchanged only when fully equal.
   */
  public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
    public boolean b(Object oldItem, Object newItem) {
      KeyboardInput oldInput = (KeyboardInput) oldItem;
      KeyboardInput newInput = (KeyboardInput) newItem;
      return uf.i_2.a(oldInput.value, newInput.value);
    }

    public boolean a(Object oldItem, Object newItem) {
      return uf.i_2.a((KeyboardInput) oldItem, (KeyboardInput) newItem);
    }
  };

  @SuppressWarnings("unchecked")
  public KeyboardAdapter(tf.l_2<? super KeyboardInput, jf.j_2> onKeyClick) {
    super(DIFF_CALLBACK);
    // The unchecked cast only narrows the generic parameter; calls pass KeyboardInput items.
    this.onKeyClick = (tf.l_2<KeyboardInput, jf.j_2>) onKeyClick;
  }

  public void e(RecyclerView.ViewHolder holder, int position) {
    KeyboardAdapter.KeyViewHolder keyHolder = (KeyboardAdapter.KeyViewHolder) holder;

    // The item is read at bind time, so the click listener holds the input shown at that position.
    KeyboardInput currentInput = (KeyboardInput) this.h(position);
    uf.i_2.e(currentInput, "currentInput");
    TitledLayoutBinding binding = keyHolder.binding;
    
    binding.title.setText(currentInput.label);
    ((CardView) binding.content).setOnClickListener(new SubCategoryClickListener(this, currentInput, 1));
  }

  public RecyclerView.ViewHolder f(ViewGroup parent) {
    uf.i_2.f(parent, "parent");
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.keyboard_item, parent, false);
    // missingId tracks which lookup failed, so the exception names the first missing view.
    int missingId = R.id.focus_holder;
    CardView focusHolder = (CardView) e.a_2.f(itemView, R.id.focus_holder);
    if (focusHolder != null) {
      // Reached only when the focus holder exists; now the text view is the one that may be
      // missing.
      missingId = R.id.keyboardItem;
      TextView keyboardItemView = (TextView) e.a_2.f(itemView, R.id.keyboardItem);
      if (keyboardItemView != null) {
        TitledLayoutBinding binding = new TitledLayoutBinding((ConstraintLayout) itemView, focusHolder, keyboardItemView, 2);
        return new KeyboardAdapter.KeyViewHolder(binding);
      }
    }

    // Inflation without both views is a layout error and stops with the resource name of the
    // absent view.
    String resourceName = itemView.getResources().getResourceName(missingId);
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
