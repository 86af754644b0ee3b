/*
 * Shows preference actions as RecyclerView rows with an icon, a name, an optional description and
 * an optional switch. Submitted lists are diffed through actionDiffCallback, onCreateViewHolder
 * inflates and checks the row layout, and onBindViewHolder copies one item into the row's views. A
 * row click hands its item to the callback given to the constructor and then rebinds all rows.
 * Focus scaling comes from the shared ScaleFocusListener, set once per view holder.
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


import binding.ActionItemBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.istar.onlinetv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.preferences.PreferenceActionItem;
import app.preferences.ActionState;

public final class ActionAdapter extends ListAdapter {
    public static final DiffUtil.ItemCallback actionDiffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            PreferenceActionItem oldAction = (PreferenceActionItem) oldItem;
            PreferenceActionItem newAction = (PreferenceActionItem) newItem;
            // Rows are matched by id alone; Intrinsics.areEqual is null-safe, so two null ids
            // count as the same row.
            return Intrinsics.areEqual(oldAction.id, newAction.id);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Contents are compared through the items' own equals, and a difference makes the diff
            // rebind that row.
            return Intrinsics.areEqual((PreferenceActionItem) oldItem, (PreferenceActionItem) newItem);
        }
    };
    public final Function1<PreferenceActionItem, Unit> onItemClick;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ActionViewHolder holder = (ActionViewHolder) viewHolder;
        PreferenceActionItem currentItem = (PreferenceActionItem) getItem(position);
        ActionItemBinding binding = holder.binding;
        // disable the cardView if the item is disabled
        binding.root.setEnabled(currentItem.enabled);
        // A disabled item can take neither focus nor clicks; all three flags are set on every bind
        // so a recycled row never keeps an earlier item's state.
        binding.root.setFocusable(currentItem.enabled);
        binding.root.setClickable(currentItem.enabled);
        binding.icon.setImageResource(currentItem.icon);
        binding.name.setText(holder.context.getText(currentItem.name));
        if (currentItem.description != null) {
            binding.details.setVisibility(View.VISIBLE);
            // description is an optional resource id; null uses GONE, which frees the space rather
            // than leaving a blank gap.
            binding.details.setText(holder.context.getText(currentItem.description.intValue()));
        } else {
            binding.details.setVisibility(View.GONE);
        }
        ActionState state = currentItem.type;
        // Only Toggle shows the switch, and other states hide it, so a recycled row
        // that once held a Toggle does not keep its switch visible.
        if (!(state instanceof ActionState.Plain) && state instanceof ActionState.WithSwitch) {
            binding.actionSwitch.setVisibility(View.VISIBLE);
            binding.actionSwitch.setChecked(((ActionState.WithSwitch) currentItem.type).checked);
        } else {
            binding.actionSwitch.setVisibility(View.GONE);
        }
        binding.root.setOnClickListener(v -> {
            // The callback runs first, then notifyDataSetChanged rebinds every row from the
            // current items instead of diffing a newly submitted list.
            onItemClick.invoke(currentItem);
            notifyDataSetChanged();
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_item, parent, false);
        // id always holds the view being looked up, so a null lookup throws naming exactly that
        // view; a layout lacking the details view fails with R.id.details.
        int id = R.id.action_switch;
        SwitchMaterial actionSwitch = (SwitchMaterial) ViewBindings.findChildViewById(itemView, R.id.action_switch);
        if (actionSwitch != null) {
            id = R.id.details;
            TextView details = (TextView) ViewBindings.findChildViewById(itemView, R.id.details);
            if (details != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.icon);
                if (icon != null) {
                    id = R.id.icon_container;
                    // The icon container must be present but is not kept in the binding.
                    if ((FrameLayout) ViewBindings.findChildViewById(itemView, R.id.icon_container) != null) {
                        id = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(itemView, R.id.name);
                        if (name != null) {
                            // The layout's root must be a CardView or this cast throws.
                            CardView root = (CardView) itemView;
                            ActionItemBinding binding = new ActionItemBinding(root, actionSwitch, details, icon, name);
                            return new ActionViewHolder(binding);
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public ActionAdapter(Function1<? super PreferenceActionItem, Unit> onItemClick) {
        super(actionDiffCallback);
        // The unchecked cast holds: a function accepting PreferenceActionItem or a supertype can
        // always be invoked with a PreferenceActionItem.
        this.onItemClick = (Function1<PreferenceActionItem, Unit>) onItemClick;
    }

    public final class ActionViewHolder extends RecyclerView.ViewHolder {
        public static final int STATIC_INIT;
        public final ActionItemBinding binding;
        public final Context context;

        static {
            STATIC_INIT = 0;
        }

        public ActionViewHolder(ActionItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // Set once here, not per bind, since the scaling does not depend on the bound item.
            binding.root.setOnFocusChangeListener(ScaleFocusListener.INSTANCE);
            context = binding.root.getContext();
        }
    }
}
