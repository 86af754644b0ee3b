/*
 * Keeps a row's selected state in step with its focus. It also records, in the adapter's
 * selectedPosition, the position of the row that last gained focus, which the adapter's bind uses
 * to hand focus back.
 */
package app.category.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uf.i_2;

public final class CategoryFocusListener implements View.OnFocusChangeListener {
   public final CategoryAdapter adapter;
   public final CategoryAdapter.CategoryViewHolder holder;

   public CategoryFocusListener(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      CategoryAdapter owner = this.adapter;
      RecyclerView.a0_2 viewHolder = this.holder;
      i_2.f(owner, "this$0");
      i_2.f(viewHolder, "this$1");
      view.setSelected(hasFocus);
      // Only gaining focus writes the position; losing it leaves the last value in place.
      if (hasFocus) {
         owner.selectedPosition = viewHolder.e();
      }

   }
}
