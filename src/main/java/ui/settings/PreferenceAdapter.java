/*
 * Lists preference categories in a RecyclerView as rows with an icon and a name. Submitted lists
 * are diffed by preferenceDiffCallback; each bind sets the row's icon and text, routes clicks to
 * the argument-free onControlClick, and attaches a FocusFeedbackListener that passes the row's
 * item to onItemClick whenever the row gains focus. Focus thus chooses a preference, while a click
 * on any row triggers the same single action.
 */
package ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.PreferencesItemBinding;

import com.istar.onlinetv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import app.preferences.PreferencesItem;

public final class PreferenceAdapter extends ListAdapter {
    public static final DiffUtil.ItemCallback preferenceDiffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((PreferencesItem) oldItem, (PreferencesItem) newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            PreferencesItem oldPreference = (PreferencesItem) oldItem;
            PreferencesItem newPreference = (PreferencesItem) newItem;
            // Rows are matched by their name field alone, compared with ==, so two items with an
            // equal name are treated as one row by the diff.
            return oldPreference.name == newPreference.name;
        }
    };
    public final Function1<PreferencesItem, Unit> onItemClick;
    public final Function0<Unit> onControlClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreferenceViewHolder holder = (PreferenceViewHolder) viewHolder;
        PreferencesItem currentItem = (PreferencesItem) getItem(position);
        PreferencesItemBinding binding = holder.binding;
        binding.prefIcon.setImageResource(currentItem.icon);
        binding.prefName.setText(holder.context.getText(currentItem.name));
        binding.root.setOnClickListener(v -> onControlClick.invoke());
        // A new listener is made on every bind and replaces the one left by the previous item, so
        // a recycled row always reports its current item; index 0 selects the preference branch.
        binding.root.setOnFocusChangeListener(new FocusFeedbackListener(this, currentItem, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.preferences_item, parent, false);
        // id tracks the view currently being looked up, so a null result throws with that view's
        // name, for example R.id.pref_name when only the name view is absent.
        int id = R.id.pref_arrow;
        // The arrow and the icon container must exist but are not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(itemView, R.id.pref_arrow) != null) {
            id = R.id.pref_icon;
            ImageView prefIcon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.pref_icon);
            if (prefIcon != null) {
                id = R.id.pref_icon_container;
                if ((FrameLayout) ViewBindings.findChildViewById(itemView, R.id.pref_icon_container) != null) {
                    id = R.id.pref_name;
                    TextView prefName = (TextView) ViewBindings.findChildViewById(itemView, R.id.pref_name);
                    if (prefName != null) {
                        // The layout root must be a CardView or this cast throws.
                        CardView root = (CardView) itemView;
                        PreferencesItemBinding binding = new PreferencesItemBinding(root, prefIcon, prefName);
                        return new PreferenceViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public PreferenceAdapter(Function1<? super PreferencesItem, Unit> onItemClick, Function0<Unit> onControlClick) {
        super(preferenceDiffCallback);
        this.onItemClick = (Function1<PreferencesItem, Unit>) onItemClick;
        this.onControlClick = onControlClick;
    }

    public final class PreferenceViewHolder extends RecyclerView.ViewHolder {
        public static final int STATIC_INIT;
        public final PreferencesItemBinding binding;
        public final Context context;

        static {
            STATIC_INIT = 0;
        }

        public PreferenceViewHolder(PreferencesItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // Cached so each bind can resolve the name's string resource.
            context = binding.root.getContext();
        }
    }
}
