/*
 * Shows SubCategory items in a RecyclerView, one row per item with its name and a flag image
 * loaded through Glide. Lists submitted to the ListAdapter are diffed with DIFF_CALLBACK, which
 * matches rows by id and rebinds a row only when its item no longer equals the old one. Each bound
 * row gets a SubCategoryClickListener with selector 0, and that listener passes the row's item to
 * the callback given to the constructor.
 */
package app.subcategory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.model.SubCategory;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.RequestManager;
import com.istar.onlinetv.R;

import com.cyleto.ui.live.databinding.SubCategoryItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SubCategoryAdapter extends ListAdapter<SubCategory, SubCategoryAdapter.SubCategoryViewHolder> {

    public final RequestManager glide;
    public final Function1<SubCategory, Unit> onItemClicked;
    /**
     * Set from the parent on every onCreateViewHolder call and used for inflation.
     */
    public Context context;

    public SubCategoryAdapter(RequestManager glide, Function1<? super SubCategory, Unit> onSubCategoryItemClicked) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onSubCategoryItemClicked, "onSubCategoryItemClicked");
        this.glide = glide;
        // Narrowed from the wildcard type so that it can be invoked with a SubCategory.
        this.onItemClicked = (Function1<SubCategory, Unit>) onSubCategoryItemClicked;
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        Context context2 = this.context;
        if (context2 != null) {
            View inflate = LayoutInflater.from(context2).inflate(R.layout.sub_category_item, parent, false);
            // i tracks the ID being checked, so the exception below names the first view missing
            // from the inflated layout. The checks run in order: divider, then flag, then name.
            int i = R.id.divider;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
            if (divider != null) {
                i = R.id.subCategoryFlag;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                if (imageView != null) {
                    i = R.id.subCategoryName;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        return new SubCategoryViewHolder(SubCategoryItemBinding.bind(inflate));
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, int position) {
        SubCategory currentItem = (SubCategory) getItem(position);
        Intrinsics.checkNotNullExpressionValue(currentItem, "currentItem");
        SubCategoryItemBinding binding = holder.binding;
        SubCategoryAdapter adapter = this;
        binding.subCategoryName.setText(currentItem.languageName);
        // The flag is center-cropped first and then rounded with a radius of 8 pixels. Glide
        // applies the transforms in this order, so the corners are cut from the cropped bitmap.
        adapter.glide.load(currentItem.flag).transform(new CenterCrop(), new RoundedCorners(8)).into(binding.subCategoryFlag);
        // A new listener is made on each bind, so a recycled row sends clicks for the item it now
        // shows, not the one it held before.
        binding.getRoot().setOnClickListener(new SubCategoryClickListener(adapter, currentItem, 0));
    }

    public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public final SubCategoryItemBinding binding;

        public SubCategoryViewHolder(SubCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final DiffUtil.ItemCallback<SubCategory> DIFF_CALLBACK = new DiffUtil.ItemCallback<SubCategory>() {
        @Override
        public final boolean areContentsTheSame(SubCategory oldItem, SubCategory newItem) {
            SubCategory subCategory = (SubCategory) oldItem;
            SubCategory subCategory2 = (SubCategory) newItem;
            return Intrinsics.areEqual(subCategory, subCategory2);
        }

        @Override
        public final boolean areItemsTheSame(SubCategory oldItem, SubCategory newItem) {
            SubCategory subCategory = (SubCategory) oldItem;
            SubCategory subCategory2 = (SubCategory) newItem;
            return subCategory.id == subCategory2.id;
        }
    };
}
