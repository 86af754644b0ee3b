package app.subcategory;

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

import app.model.SubCategory;

import b3.y;

import com.bumptech.glide.RequestManager;
import com.istar.onlinetv.R;

import databinding.SubCategoryItemBinding;

import jf.j_2;

import tf.l_2;

import uf.i_2;

/**
 * List adapter for sub-category rows: name text, a flag image loaded through Glide, and a click
 * callback.
 */
public final class SubCategoryAdapter extends v_2<SubCategory, SubCategoryAdapter.SubCategoryViewHolder> {

    public final RequestManager glide;
    public final l_2<SubCategory, j_2> onItemClicked;
    public Context context;

    public SubCategoryAdapter(RequestManager glide, l_2<? super SubCategory, j_2> onSubCategoryItemClicked) {
        // Only changed rows are rebound, as decided by DIFF_CALLBACK.
        super(DIFF_CALLBACK);
        i_2.f(onSubCategoryItemClicked, "onSubCategoryItemClicked");
        this.glide = glide;
        this.onItemClicked = (l_2<SubCategory, j_2>) onSubCategoryItemClicked;
    }

    @Override
    public SubCategoryViewHolder f(ViewGroup parent) {
        i_2.f(parent, "parent");
        Context context = parent.getContext();
        i_2.e(context, "parent.context");
        // The parent's context is cached on every view-holder creation, so it always refers to the
        // latest parent.
        this.context = context;
        Context context2 = this.context;
        if (context2 != null) {
            View inflate = LayoutInflater.from(context2).inflate(R.layout.sub_category_item, parent, false);
            int i = R.id.divider;
            // Each required child view is looked up in turn; i keeps the id of the first missing
            // one for the error message.
            View divider = e.a_2.f(inflate, i);
            if (divider != null) {
                i = R.id.subCategoryFlag;
                ImageView imageView = (ImageView) e.a_2.f(inflate, i);
                if (imageView != null) {
                    i = R.id.subCategoryName;
                    TextView textView = (TextView) e.a_2.f(inflate, i);
                    if (textView != null) {
                        return new SubCategoryViewHolder(new SubCategoryItemBinding((ConstraintLayout) inflate, divider, imageView, textView));
                    }
                }
            }
            // A layout without one of the three views fails fast and names the missing resource.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        i_2.k("context");
        throw null;
    }

    @Override
    public void e(SubCategoryViewHolder holder, int position) {
        SubCategory currentItem = (SubCategory) h(position);
        i_2.e(currentItem, "currentItem");
        SubCategoryItemBinding binding = holder.binding;
        SubCategoryAdapter adapter = this;
        binding.subCategoryName.setText(currentItem.languageName);
        // Loads the flag with two transformations, the second built with a parameter of 8, then
        // puts it into the row's image view.
        adapter.glide.n(currentItem.flag).v(new b3.i_2(), new y(8)).D(binding.subCategoryFlag);
        // The listener is recreated on each bind so it always captures the item currently at this
        // position.
        binding.a().setOnClickListener(new SubCategoryClickListener(adapter, currentItem, 0));
    }

    public final class SubCategoryViewHolder extends androidx.recyclerview.widget.RecyclerView.a0_2 {
        public final SubCategoryItemBinding binding;

        public SubCategoryViewHolder(SubCategoryItemBinding binding) {
            super(binding.a());
            this.binding = binding;
        }
    }

    public static final o_2.e_2 DIFF_CALLBACK = new o_2.e_2() {
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            SubCategory subCategory = (SubCategory) oldItem;
            SubCategory subCategory2 = (SubCategory) newItem;
            return i_2.a(subCategory, subCategory2);
        }

        @Override
        public final boolean b(Object oldItem, Object newItem) {
            SubCategory subCategory = (SubCategory) oldItem;
            SubCategory subCategory2 = (SubCategory) newItem;
            return subCategory.id == subCategory2.id;
        }
    };
}
