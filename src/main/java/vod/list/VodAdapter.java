/*
 * Shows VOD items in a RecyclerView list, each as a poster with a name. The list's diff callback
 * matches items by id and redraws only when they are no longer equal. Each bind attaches a click
 * handler for the current item and loads the poster through Glide. It then hands two name-text
 * callbacks to GlideHelper.withReadyListener, so the name text is written only through those
 * callbacks.
 */
package vod.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.istar.onlinetv.R;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;

import vod.VodItem;

import app.ui.GlideHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import views.SearchBinding;

public final class VodAdapter extends ListAdapter<VodItem, RecyclerView.ViewHolder> {
    /**
     * Items are the same when their ids match, and unchanged only when they are fully equal, so an
     * edited item with the same id is rebound in place rather than removed and added again.
     */
    public static final DiffUtil.ItemCallback<VodItem> DIFF_CALLDBACK_PLACEHOLDER = new DiffUtil.ItemCallback<VodItem>() {
        @Override
        public final boolean areItemsTheSame(VodItem oldItem, VodItem newItem) {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public final boolean areContentsTheSame(VodItem oldItem, VodItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    public final RequestManager glide;
    public final Function1<VodItem, Unit> onItemClick;

    @SuppressWarnings("unchecked")
    public VodAdapter(RequestManager glide, Function1<? super VodItem, Unit> onItemClick) {
        super(DIFF_CALLDBACK_PLACEHOLDER);
        this.glide = glide;
        // The function is only ever invoked with a VodItem, so the narrower declared type matches
        // how it is called.
        this.onItemClick = (Function1<VodItem, Unit>) onItemClick;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_vod_item, parent, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        return new VodViewHolder(constraintLayout);
    }

    public final class VodViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ConstraintLayout binding;
        public final SearchBinding itemBinding;

        // Looks up the item's views and fails with the missing view's name if the layout lacks one.
        public VodViewHolder(ConstraintLayout root) {
            super(root);
            this.binding = root;
            ConstraintLayout view = root;
            // missingId always holds the ID about to be checked, so the exception names the first
            // absent view; if moreIcon is absent, the message names moreIcon.
            int missingId = R.id.backgroundContainer;
            // The container views and moreIcon are only checked for presence; only the name and
            // poster views are kept.
            if (ViewBindings.findChildViewById(view, R.id.backgroundContainer) != null) {
                missingId = R.id.moreIcon;
                if (ViewBindings.findChildViewById(view, R.id.moreIcon) != null) {
                    missingId = R.id.vod_item_container;
                    if (ViewBindings.findChildViewById(view, R.id.vod_item_container) != null) {
                        missingId = R.id.vodName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.vodName);
                        if (textView != null) {
                            missingId = R.id.vodPoster;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.vodPoster);
                            if (imageView != null) {
                                this.itemBinding = new SearchBinding(view, textView, imageView);
                                return;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VodViewHolder vodViewHolder = (VodViewHolder) holder;
        VodItem vodItem = getItem(position);
        // The listener is replaced on every bind, so a recycled holder reports the item now at its
        // position, not the one it first showed.
        vodViewHolder.binding.setOnClickListener(view -> onItemClick.invoke(vodItem));
        SearchBinding searchBinding = vodViewHolder.itemBinding;
        // A fresh request is made on every bind, keyed on the poster of the item now at this
        // position.
        RequestBuilder<Drawable> request = this.glide.load(vodItem.getPoster());
        GlideHelper.withReadyListener(request, new ClearSearchAction(searchBinding), new SetSearchTextAction(searchBinding, vodItem)).into(searchBinding.vodPoster);
    }
}
