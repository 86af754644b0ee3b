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

import util.CryptoKeys;

import app.ui.binding.SwitchableBinding;

import base.Unit;

import vod.VodItem;

import imaging.GlideHelper;

import functions.Function1;

import jvm.Intrinsics;

import views.SearchBinding;

import app.category.search.CategoryClickHandler;

public final class VodAdapter extends ListAdapter {
    /**
     * Items are the same when ids match, and unchanged only when the whole item compares equal, so
     * any field change rebinds the row.
     */
    public static final DiffUtil.ItemCallback<VodItem> DIFF_CALLDBACK_PLACEHOLDER = new DiffUtil.ItemCallback<VodItem>() {
        @Override
        public final boolean areItemsTheSame(VodItem oldItem, VodItem newItem) {
            return Intrinsics.areEqual(oldItem.id, newItem.id);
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
        // The cast narrows the wildcard type so the callback can be stored as a plain VodItem
        // handler.
        this.onItemClick = (Function1<VodItem, Unit>) onItemClick;
    }

    @Override
    public final RecyclerView.ViewHolder f(ViewGroup parent) {
        // attachToRoot is false so the RecyclerView can attach the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_vod_item, parent, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        return new VodViewHolder(new SwitchableBinding(constraintLayout, 1));
    }

    public final class VodViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final SwitchableBinding binding;
        public final SearchBinding itemBinding;

        // Looks up the item's views and fails with the missing view's name if the layout lacks one.
        public VodViewHolder(SwitchableBinding switchableBinding) {
            super((ConstraintLayout) switchableBinding.view);
            this.binding = switchableBinding;
            ConstraintLayout view = (ConstraintLayout) switchableBinding.view;
            // missingId is advanced before each lookup so the message names the first view not
            // found.
            int missingId = R.id.backgroundContainer;
            if (CryptoKeys.findChildViewById(view, R.id.backgroundContainer) != null) {
                missingId = R.id.moreIcon;
                if (CryptoKeys.findChildViewById(view, R.id.moreIcon) != null) {
                    missingId = R.id.vod_item_container;
                    if (CryptoKeys.findChildViewById(view, R.id.vod_item_container) != null) {
                        missingId = R.id.vodName;
                        TextView textView = (TextView) CryptoKeys.findChildViewById(view, R.id.vodName);
                        if (textView != null) {
                            missingId = R.id.vodPoster;
                            ImageView imageView = (ImageView) CryptoKeys.findChildViewById(view, R.id.vodPoster);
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
        VodItem vodItem = (VodItem) getItem(position);
        ((ConstraintLayout) vodViewHolder.binding.view).setOnClickListener(new CategoryClickHandler(this, vodItem, 4));
        SearchBinding searchBinding = vodViewHolder.itemBinding;
        RequestBuilder<Drawable> request = this.glide.load(vodItem.poster);
        // The two actions are handed to the poster request: one clears the name text, the other
        // sets it to this item's name.
        GlideHelper.withListeners(request, new ClearSearchAction(searchBinding), new SetSearchTextAction(searchBinding, vodItem)).into(searchBinding.vodPoster);
    }
}
