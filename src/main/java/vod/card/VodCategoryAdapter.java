/*
 * Outer adapter for a catalog shown as rows of rows: each item is a titled category rendered as a
 * title text plus a horizontal grid of cards. Binding a row builds a VodCardAdapter that shares
 * this adapter's view model, Glide manager and click and focus callbacks, restores the saved card
 * selection when the view model's state points at this row, fills in the cards, and sets the grid
 * height from DisplayDimens.
 */
package vod.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.istar.onlinetv.R;

import app.adapter.ItemListAdapter;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.TitledLayoutBinding;
import vod.SeriesCategory;
import vod.VodItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import uistate.MoviesUiState;
import categories.CategoryViewModel2;

public final class VodCategoryAdapter extends ItemListAdapter<SeriesCategory<VodItem>, RecyclerView.ViewHolder> {

    public final CategoryViewModel2 viewModel;
    public final RequestManager glide;
    public final Function1<VodItem, Unit> onItemClick;
    public final Function2<VodItem, Integer, Unit> onItemFocused;

    public VodCategoryAdapter(CategoryViewModel2 viewModel, RequestManager glide, Function1<? super VodItem, Unit> onItemClick, Function2<? super VodItem, ? super Integer, Unit> onItemFocused) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onItemFocused, "onItemFocused");
        this.viewModel = viewModel;
        this.glide = glide;
        this.onItemClick = (Function1<VodItem, Unit>) onItemClick;
        this.onItemFocused = (Function2<VodItem, Integer, Unit>) onItemFocused;
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the title view and the grid without further
     * lookups.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final TitledLayoutBinding binding;

        public CategoryViewHolder(TitledLayoutBinding titledLayoutBinding) {
            super(titledLayoutBinding.getLayout());
            this.binding = titledLayoutBinding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list, parent, false);

        // id tracks which lookup is in progress, so the exception below names the exact child that
        // was missing.
        int id = R.id.categoryName;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, id);
        if(textView != null) {
            id = R.id.horizontalGrid;
            HorizontalGridView horizontalGridView = (HorizontalGridView) ViewBindings.findChildViewById(inflate, id);
            if(horizontalGridView != null) {
                return new CategoryViewHolder(new TitledLayoutBinding((ConstraintLayout) inflate, textView, horizontalGridView));
            }
        }

        // Reached when either the title or the grid is absent from the inflated layout; if
        // categoryName is missing, its resource name is the one reported.
        throw new NullPointerException(("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id))));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe cast only because onCreateViewHolder creates nothing but CategoryViewHolder.
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        SeriesCategory vodPackage = (SeriesCategory) this.items.get(position);
        Intrinsics.checkNotNullParameter(vodPackage, "vodPackage");
        // Every bind builds a new card adapter, replacing the previous one and its cards
        // (and the grid's selection, so the selection below comes after it).
        // FocusLambda lets the cards re-select a column within this row.
        VodCardAdapter vodCardAdapter = new VodCardAdapter(this.viewModel, viewHolder.getBindingAdapterPosition(), this.glide, this.onItemClick, this.onItemFocused, new FocusLambda(viewHolder));
        ((HorizontalGridView) viewHolder.binding.content).setAdapter(vodCardAdapter);
        // Selection is restored only in the row whose adapter position equals the saved sectionId;
        // for example, sectionId 2 and position 5 make row 2 select its sixth card and take focus.
        if (((MoviesUiState) this.viewModel.state.getValue()).cardPosition.sectionId == viewHolder.getBindingAdapterPosition()) {
            ((HorizontalGridView) viewHolder.binding.content).setSelectedPosition(((MoviesUiState) this.viewModel.state.getValue()).cardPosition.position);
            ((HorizontalGridView) viewHolder.binding.content).requestFocus();
        }
        viewHolder.binding.title.setText(vodPackage.getTitle());
        vodCardAdapter.items.addAll(0, vodPackage.getItems());
        // Items were added straight into the list, bypassing adapter notifications, so a full
        // refresh is needed for the grid to show them.
        vodCardAdapter.notifyDataSetChanged();

        ViewGroup.LayoutParams layoutParams = ((HorizontalGridView) viewHolder.binding.content).getLayoutParams();
        // The match is exact and case-sensitive, so only a title of exactly "Continue watching"
        // gets the taller grid.
        boolean isContinueWatching = Intrinsics.areEqual(vodPackage.getTitle(), "Continue watching");
        // Pads the 30% base: with base 324, a continue-watching row gets 364 px and any other row
        // 354 px.
        layoutParams.height = (int) (isContinueWatching ? DisplayDimens.continueWatchingBase + 40 : DisplayDimens.regularBase + 30);
    }
}
