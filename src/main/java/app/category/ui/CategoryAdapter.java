/*
 * Drives a RecyclerView list of Category rows. f inflates one row layout, checks that each
 * required child exists, and wraps them in a binding held by a new CategoryViewHolder. e then
 * fills a holder with the name, two formatted counts, an icon request and a click handler for the
 * item at its position. f stores the parent's Context, which e later reads through getContext, so
 * rows must be created before any are bound. Focus is shared through selectedPosition: the focus
 * listener each holder installs writes it, and e asks the matching row to take focus again when
 * that row is rebound.
 */
package app.category.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;
import androidx.recyclerview.widget.v_2;

import app.category.search.CategoryClickHandler;

import app.model.Category;

import app.ui.binding.ZeekoCategoryItemBinding;

import b3.y;

import com.bumptech.glide.h_2;
import com.istar.onlinetv.R;

import jf.j_2;

import tf.l_2;

import u2.m_2;

import uf.i_2;

public final class CategoryAdapter extends v_2 {
   public final com.bumptech.glide.i_2 glide;
   public final l_2<Category, j_2> onItemClick;
   public Context context;
   /**
    * Holds the last position whose row gained focus. It starts at 0, so the row bound at position
    * 0 requests focus first, and losing focus never resets it.
    */
   public int selectedPosition;
   /**
    * Static and stateless, so one callback instance serves every adapter.
    */
   public static final CategoryAdapter.CategoryDiffCallback DIFF_CALLBACK = new CategoryAdapter.CategoryDiffCallback();

   public CategoryAdapter(com.bumptech.glide.i_2 glide, l_2<? super Category, j_2> onItemClick) {
      super(DIFF_CALLBACK);
      this.glide = glide;
      this.onItemClick = (l_2<Category, j_2>)onItemClick;
   }

   /**
    * Called before f has stored a context, this ends in a NullPointerException: if i_2.k returns,
    * "throw null" itself throws one.
    */
   public final Context getContext() {
      Context current = this.context;
      if (current != null) {
         return current;
      } else {
         i_2.k("context");
         throw null;
      }
   }

   @Override
   public final void e(RecyclerView.a0_2 holder, int position) {
      CategoryAdapter.CategoryViewHolder viewHolder = (CategoryAdapter.CategoryViewHolder)holder;
      Category currentItem = (Category)this.h(position);
      i_2.e(currentItem, "currentItem");
      ZeekoCategoryItemBinding binding = viewHolder.binding;
      // Restores focus when the focused row is rebound, for example after a list update, as long
      // as its position still equals selectedPosition.
      if (this.selectedPosition == viewHolder.e()) {
         binding.root.requestFocus();
      }

      binding.categoryName.setText((CharSequence)currentItem.name);
      binding.channelsCount.setText(this.getContext().getString(R.string.chPlaceHolder, Integer.valueOf(currentItem.countStreamOn)));
      binding.timeShiftCount.setText(this.getContext().getString(R.string.timeShiftPlaceHolder, Integer.valueOf(currentItem.countTimeShiftOn)));
      ((h_2)((h_2)this.glide.n(currentItem.icon2).e(m_2.a)).v(new b3.i_2(), new y(8))).D(binding.categoryFlag);
      // A new handler is set on every bind and captures this bind's item, so a recycled row never
      // reports the category it showed before.
      binding.root.setOnClickListener(new CategoryClickHandler(this, currentItem, 1));
   }

   @Override
   public final RecyclerView.a0_2 f(ViewGroup parent) {
      i_2.f(parent, "parent");
      Context parentContext = parent.getContext();
      i_2.e(parentContext, "parent.context");
      // Saved for getContext; bind reuses it to format the count strings.
      this.context = parentContext;
      View view = LayoutInflater.from(this.getContext()).inflate(R.layout.zeeko_category_item, parent, false);
      // missingId always names the child checked next, so the exception below reports the first
      // missing view. For example, if categoryName is absent, the message names categoryName and
      // the later ids are never checked.
      int missingId = R.id.categoryFlag;
      ImageView categoryFlag = (ImageView)e.a_2.f(view, R.id.categoryFlag);
      if (categoryFlag != null) {
         missingId = R.id.categoryName;
         TextView categoryName = (TextView)e.a_2.f(view, R.id.categoryName);
         if (categoryName != null) {
            missingId = R.id.channelsCount;
            TextView channelsCount = (TextView)e.a_2.f(view, R.id.channelsCount);
            if (channelsCount != null) {
               missingId = R.id.timeShiftCount;
               TextView timeShiftCount = (TextView)e.a_2.f(view, R.id.timeShiftCount);
               if (timeShiftCount != null) {
                  // The inflated view itself is the root; a layout whose root is not a
                  // ConstraintLayout fails here with ClassCastException.
                  ConstraintLayout root = (ConstraintLayout)view;
                  ZeekoCategoryItemBinding binding = new ZeekoCategoryItemBinding(root, categoryFlag, categoryName, channelsCount, timeShiftCount);
                  return new CategoryAdapter.CategoryViewHolder(binding);
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * a compares whole Category objects through i_2.a, while b compares only id. Two items with id
    * 7 but different names pass b and may still differ under a.
    */
   private static final class CategoryDiffCallback extends o_2.e_2 {
      @Override
      public final boolean a(Object oldItem, Object newItem) {
         return i_2.a((Category)oldItem, (Category)newItem);
      }

      @Override
      public final boolean b(Object oldItem, Object newItem) {
         Category oldCategory = (Category)oldItem;
         Category newCategory = (Category)newItem;
         return oldCategory.id == newCategory.id;
      }
   }

   public final class CategoryViewHolder extends RecyclerView.a0_2 {
      public final ZeekoCategoryItemBinding binding;

      public CategoryViewHolder(ZeekoCategoryItemBinding binding) {
         super(binding.root);
         this.binding = binding;
         // Attached once per holder at creation, not per bind, so the listener keeps working as
         // the holder is recycled across positions.
         binding.root.setOnFocusChangeListener(new CategoryFocusListener(CategoryAdapter.this, this));
      }
   }
}
