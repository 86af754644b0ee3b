/*
 * Shows categories in a RecyclerView list. Each row is inflated from the search category layout
 * into a badged-item binding. Binding a row sets the name text, loads icon2 through Glide with
 * center-crop and rounded corners, and sends clicks to the onItemClick callback. List diffs treat
 * two categories as the same row when their ids match, and as unchanged when the objects are
 * equal.
 */
package app.category.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import app.model.Category;
import app.ui.binding.BadgedItemBinding;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.RequestBuilder;
import com.istar.onlinetv.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends ListAdapter<Category, RecyclerView.ViewHolder> {
    public final com.bumptech.glide.RequestManager requestManager;
    public final Function1<Category, Unit> onItemClick;

    public CategoryAdapter(com.bumptech.glide.RequestManager requestManager, Function1<? super Category, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        this.requestManager = requestManager;
        this.onItemClick = (Function1<Category, Unit>) onItemClick;
    }

    @Override
    public final CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_category_item, parent, false);
        // missingId always holds the view about to be looked up, so the exception names the first
        // child that is absent; for example, a missing flag image reports searchCategoryFlag.
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            missingId = R.id.searchCategoryFlag;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.searchCategoryFlag);
            if (imageView != null) {
                missingId = R.id.searchCategoryName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.searchCategoryName);
                if (textView != null) {
                    // The row layout's root is expected to be a ConstraintLayout, since the
                    // binding is built around it.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    BadgedItemBinding badgedItemBinding = new BadgedItemBinding(constraintLayout, divider, imageView, textView);
                    return new CategoryViewHolder(badgedItemBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryAdapter categoryAdapter = this;
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // getItem reads from the list most recently submitted to the ListAdapter, so position must
        // fall within that list.
        Category category = (Category) categoryAdapter.getItem(position);
        Intrinsics.checkNotNullExpressionValue(category, "currentItem");
        BadgedItemBinding badgedItemBinding = categoryViewHolder.binding;
        // Glide applies CenterCrop first and then rounds the cropped bitmap's corners with an
        // 8-pixel radius.
        badgedItemBinding.title.setText(category.name);
        ((RequestBuilder) categoryAdapter.requestManager.load(category.icon2)
                .transform(new CenterCrop(), new RoundedCorners(8))).into((ImageView) badgedItemBinding.image);
        // The listener is set again on every bind because holders are recycled, so each click
        // sends the category now shown in that row.
        badgedItemBinding.getLayout().setOnClickListener(v -> categoryAdapter.onItemClick.invoke(category));
    }

    public static final DiffUtil.ItemCallback<Category> DIFF_CALLBACK = new DiffUtil.ItemCallback<Category>() {
        @Override
        public boolean areContentsTheSame(Category old, Category new2) {
            // Contents are compared with Category.equals, null-safe through areEqual, which
            // decides whether a row with the same id is redrawn.
            return Intrinsics.areEqual((Category) old, (Category) new2);
        }

        @Override
        public boolean areItemsTheSame(Category old, Category new2) {
            Category oldItem = (Category) old;
            Category newItem = (Category) new2;
            // Rows are matched by id alone, so a category whose name changes keeps its row and is
            // only rebound.
            return oldItem.id == newItem.id;
        }
    };

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final BadgedItemBinding binding;

        public CategoryViewHolder(BadgedItemBinding badgedItemBinding) {
            super(badgedItemBinding.getLayout());
            this.binding = badgedItemBinding;
        }
    }
}
