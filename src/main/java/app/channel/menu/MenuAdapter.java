/*
 * Shows channel menu entries as icon-and-caption tiles in a RecyclerView and reports taps to a
 * listener. f inflates each tile and stores the parent's context, onBindViewHolder picks the icon
 * and caption and hands them to loadIcon, and the MenuItemClickListener set on each tile calls
 * back into the adapter to update selectedPosition and call notifyListener. selectedPosition and
 * favoriteMode are read at bind time, so a change shows once the affected positions are passed to
 * d. loadIcon needs context and notifyListener needs listener to be set first.
 */
package app.channel.menu;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lang.Unit;

import keys.CacheKey;

import intrinsics.Intrinsics;

import app.media.ViewLookup;
import app.ui.binding.TitledLayoutBinding;

import requests.ImageOptions;

import signature.StringKey;
import signature.UiModeKey;
import signature.VersionKeys;

public final  class MenuAdapter extends ListAdapter {
    /**
     * Shared by all instances and passed to the ListAdapter constructor.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback();


    /**
     * Set from the parent view in f; loadIcon throws while it is still null.
     */
    public Context context;
    /**
     * When true, the AddToFavorite tile is bound with the unfilled icon and the
     * remove-from-favorites caption instead of its own resources.
     */
    public boolean favoriteMode;
    public OnMenuItemSelectedListener listener;
    public final RequestManager glideRequests;
    /**
     * Position of the selected Search or Type tile, or -1 when none; written by
     * MenuItemClickListener and reset by refreshItems.
     */
    public int selectedPosition;

    /**
     * Builds the icon request from the adapter's RequestManager with a signature that combines the
     * app-version key with the current night-mode bits, hands it iconView, then sets titleRes as
     * the caption.
     */
    public static final void loadIcon(MenuAdapter adapter, ImageView iconView, int drawableRes, TextView
            titleView, int titleRes) {
        RequestManager requestManager = adapter.glideRequests;
        Integer iconRef = drawableRes;
        RequestBuilder builder = requestManager.l();
        RequestBuilder iconRequest = builder.F(iconRef);
        Context requestContext = builder.F;
        ConcurrentHashMap keyCache = VersionKeys.cache;
        String packageName = requestContext.getPackageName();
        // Cache key from the app version, so icons are reloaded after an update
        CacheKey versionKey = (CacheKey) VersionKeys.cache.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        android.support.v4.media.a_2.a("Cannot resolve info for").append(requestContext.getPackageName())
                        .toString(), e);
                packageInfo = null;
            }
            // If the package lookup failed, a random UUID is used as the version; because it is
            // cached below, it stays the same for the rest of the process.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            StringKey newKey = new StringKey(version);
            // putIfAbsent keeps whichever key was stored first for this package if another thread
            // got there before, so all callers end up with one shared key.
            versionKey = (CacheKey) VersionKeys.cache.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // 0x30 keeps only the night-mode bits of uiMode, so switching between light and dark theme
        // builds the signature with a different mode value for the same icon.
        int nightMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
        UiModeKey signatureKey = new UiModeKey(nightMode, versionKey);
        iconRequest.y((ImageOptions) new ImageOptions().withSignature(signatureKey)).D(iconView);
        Context context1 = adapter.context;
        // context is set only in f, so calling loadIcon before any holder was created throws here.
        if (context1 == null) {
            Intrinsics.throwUninitialized("context");
            throw null;
        }
        titleView.setText(context1.getString(titleRes));
    }

    /**
     * a compares whole items and b only their type, so an item whose resources change while its
     * type stays the same matches under b but not under a.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback {
        @Override
        public final boolean a(Object o, Object o1) {
            MenuItem oldItem = (MenuItem) o,newItem = (MenuItem) o1;
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean b(Object o, Object o1) {
            MenuItem oldItem = (MenuItem) o,newItem = (MenuItem) o1;
            return oldItem.type == newItem.type;
        }
    }

    /**
     * Holds the tile binding so onBindViewHolder reaches the icon view (content) and caption view
     * (title) without view lookups.
     */
    public final  class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TitledLayoutBinding binding;


        public MenuViewHolder(TitledLayoutBinding binding) {
            super(binding.getLayout());
            this.binding = binding;
        }
    }

    /**
     * Receives the tapped item's type and whether its tile is selected after the tap.
     */
    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(MenuItemType p0, boolean p1);
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder p, int idx) {
        MenuViewHolder holder = (MenuViewHolder) p;
        app.channel.menu.MenuItem menuItem = (app.channel.menu.MenuItem) getItem(idx);
        Intrinsics.checkValueNotNull(menuItem, "currentItem");
        TitledLayoutBinding titledLayoutBinding = holder.binding;
        MenuAdapter adapter = MenuAdapter.this;
        // The tile is marked selected when its holder's f() value equals selectedPosition; with
        // the initial -1 no tile is marked.
        boolean isSelected = (adapter.selectedPosition == holder.f());
        titledLayoutBinding.getLayout().setSelected(isSelected);
        ImageView iconView;
        int iconRes;
        TextView titleView;
        int titleRes;
        // In favorite mode the AddToFavorite tile offers removal instead; every other item, and
        // AddToFavorite outside favorite mode, uses its own resources.
        if (menuItem.type == app.channel.menu.MenuItemType.AddToFavorite && adapter.favoriteMode) {
            iconView = (ImageView) titledLayoutBinding.content;
            Intrinsics.checkValueNotNull(iconView, "menuItemButton");
            iconRes = R.drawable.ic_favorite_unfilled;
            titleView = titledLayoutBinding.title;
            Intrinsics.checkValueNotNull(titleView, "menuItemUnderText");
            titleRes = R.string.removeFromFavorite;
        } else {
            iconView = (ImageView) titledLayoutBinding.content;
            Intrinsics.checkValueNotNull(iconView, "menuItemButton");
            iconRes = menuItem.iconResource;
            titleView = titledLayoutBinding.title;
            Intrinsics.checkValueNotNull(titleView, "menuItemUnderText");
            titleRes = menuItem.nameResource;
        }
        loadIcon(adapter, iconView, iconRes, titleView, titleRes);
        int position = holder.f();
        // The listener captures the item and this position at bind time, so a tile that moves must
        // be rebound before its taps report the new position.
        MenuItemClickListener clickListener = new MenuItemClickListener(menuItem, adapter, position);
        titledLayoutBinding.getLayout().setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder f(ViewGroup parent) {
        Intrinsics.checkParameterNotNull(parent, "parent");
        Context context1 = parent.getContext();
        Intrinsics.checkValueNotNull(context1, "parent.context");
        this.context = context1;
        View inflate = LayoutInflater.from(context1).inflate(R.layout.channels_menu_item,
                parent, false);

        // missingId tracks the child being looked up, so the exception names the first absent one:
        // if menuItemButton exists but menuItemUnderText does not, the message names
        // menuItemUnderText.
        int missingId = R.id.menuItemButton;
        ImageView imageView = (ImageView) ViewLookup.findChild(inflate, R.id.menuItemButton);
        if (imageView != null) {
            missingId = R.id.menuItemUnderText;
            TextView textView = (TextView) ViewLookup.findChild(inflate, R.id.menuItemUnderText);
            if (textView != null) {
                TitledLayoutBinding binding = new TitledLayoutBinding((ConstraintLayout) inflate, imageView, textView, 0);
                return new MenuViewHolder(binding);
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public MenuAdapter(RequestManager f) {
        super(DIFF_CALLBACK);
        this.glideRequests = f;
        // -1 means no Search or Type tile starts out selected.
        selectedPosition = -1;
    }

    /**
     * Forwards a tap result; listener must be assigned before any tile is tapped, otherwise
     * throwUninitialized is called.
     */
    public final void notifyListener(boolean z, app.channel.menu.MenuItemType MenuItemType) {
        OnMenuItemSelectedListener j1 = listener;
        if (j1 == null) {
            Intrinsics.throwUninitialized("listener");
            throw null;
        }
        j1.onMenuItemSelected(MenuItemType, z);
    }

    /**
     * For each given position, clears selectedPosition and passes the position to d; with no
     * arguments nothing changes.
     */
    public final void refreshItems(int... iArr) {

        ArrayList arrayList = new ArrayList(iArr.length);
        for (int i1 : iArr) {
            selectedPosition = -1;

            d(i1);
            arrayList.add(Unit.INSTANCE);
        }
    }

    public final void setFavoriteMode(boolean i1) {
        // Acts only on a real change, so repeated calls with the same value do not call d(2)
        // again.
        if (i1 != favoriteMode) {
            favoriteMode = i1;
            d(2);
        }
    }

}
