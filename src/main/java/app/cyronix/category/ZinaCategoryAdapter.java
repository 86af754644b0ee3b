/*
 * List adapter for categories that diffs rows by id and by full equality. onCreateViewHolder
 * inflates the item layout, binds its four child views by hand and records the parent's context.
 * bind later uses that context to format the count strings. Each holder scales on focus, loads the
 * category icon through the injected Glide request manager with corner rounding, and reports
 * clicks to onItemClick with the category bound to it.
 */
package app.cyronix.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Category;
import app.ui.binding.ZinaCategoryItemBinding;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.istar.onlinetv.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;

/**
 * List adapter that shows each category's flag, name, channel count and time-shift count.
 */
public final class ZinaCategoryAdapter extends ListAdapter<Category, ZinaCategoryAdapter.ZinaCategoryViewHolder> {
    /**
     * Overwritten on each onCreateViewHolder; read through getContext, which throws while this is
     * still unset.
     */
    public Context context;

    public ZinaCategoryAdapter(RequestManager requestManager,
                               Function1<? super Category, Unit> onItemClick) {
        super(DIFF_CALLBACK);

        this.requestManager = requestManager;
        this.onItemClick = (Function1<Category, Unit>) onItemClick;
    }

    public static final DiffUtil.ItemCallback<Category> DIFF_CALLBACK = new DiffUtil.ItemCallback<Category>() {
        @Override
        public boolean areContentsTheSame(Category oldItem, Category newItem) {
            // Rows with the same id but unequal contents are redrawn in place instead of being
            // removed and inserted again.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Category oldItem, Category newItem) {
            return oldItem.id == newItem.id;
        }
    };

    public final RequestManager requestManager;
    public final Function1<Category, Unit> onItemClick;

    @Override
    public ZinaCategoryAdapter.ZinaCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.zina_category_item,
                parent, false);
        // Tracks the id being looked up so the exception names the first missing view; for
        // example, if categoryName is absent, the message names categoryName, not categoryFlag.
        int missingId = R.id.categoryFlag;
        ImageView categoryFlag = (ImageView) ViewBindings.findChildViewById(view, R.id.categoryFlag);
        if (categoryFlag != null) {
            missingId = R.id.categoryName;
            TextView categoryName = (TextView) ViewBindings.findChildViewById(view, R.id.categoryName);
            if (categoryName != null) {
                missingId = R.id.channelsCount;
                TextView channelsCount = (TextView) ViewBindings.findChildViewById(view, R.id.channelsCount);
                if (channelsCount != null) {
                    missingId = R.id.timeShiftCount;
                    TextView timeShiftCount = (TextView) ViewBindings.findChildViewById(view, R.id.timeShiftCount);
                    if (timeShiftCount != null) {
                        // The layout's root must be a CardView, or this cast throws.
                        CardView root = (CardView) view;
                        return new ZinaCategoryViewHolder(new ZinaCategoryItemBinding(
                                root, categoryFlag, categoryName, channelsCount, timeShiftCount));
                    }
                }
            }
        }
        // Reached only when one of the four required child views is missing from the inflated
        // layout.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ZinaCategoryAdapter.ZinaCategoryViewHolder holder,
                                 int position) {
        Category currentItem = getItem(position);
        Intrinsics.checkNotNullExpressionValue(currentItem, "currentItem");
        holder.bind(currentItem);
    }

    public final class ZinaCategoryViewHolder extends RecyclerView.ViewHolder {
        public final ZinaCategoryItemBinding binding;

        public ZinaCategoryViewHolder(ZinaCategoryItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // Set once per holder in the constructor rather than on every bind, because the focus
            // listener does not depend on the item.
            binding.root.setOnFocusChangeListener(
                    FocusScaleListener.INSTANCE);
        }

        /**
         * Fills in the name, both counts and the icon; the icon is loaded with every disk-cache
         * strategy, center-cropped, and given 12-pixel rounded corners.
         */
        public void bind(Category currentItem) {
            ZinaCategoryItemBinding binding = this.binding;
            ZinaCategoryAdapter adapter = ZinaCategoryAdapter.this;

            binding.categoryName.setText(currentItem.name);
            binding.channelsCount.setText(adapter.getContext().getString(R.string.chPlaceHolder,
                    currentItem.countStreamOn));
            // The time-shift count goes through String.valueOf before formatting, while the
            // channel count is passed to the format call as it is.
            binding.timeShiftCount.setText(adapter.getContext().getString(R.string.timeShiftPlaceHolder,
                    String.valueOf(currentItem.countTimeShiftOn)));

            ((RequestBuilder)((RequestBuilder)adapter.requestManager
                    .load(currentItem.icon2)
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .transform(new CenterCrop(), new RoundedCorners(12)))
                    .into(binding.categoryFlag);

            // The lambda captures this item, so each rebind replaces the listener and a click
            // always reports the item last bound to this holder.
            binding.root.setOnClickListener(v -> adapter.onItemClick.invoke(currentItem));
        }
    }

    /**
     * Throws an uninitialized-property exception when no holder has been created yet; the
     * following throw null is never reached because that call always throws.
     */
    public Context getContext() {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        } else {
            return context;
        }
    }


}
