/*
 * Routes a row click to the callback of one of two adapters, chosen by the selector passed at
 * construction.
 */
package app.subcategory;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.keyboard.ui.KeyboardAdapter;
import app.model.SubCategory;

import keyboard.model.KeyboardInput;

import kotlin.jvm.internal.Intrinsics;

public final class SubCategoryClickListener implements View.OnClickListener {
    /**
     * Selector: 0 means a SubCategoryAdapter with a SubCategory item, and any other value means a
     * KeyboardAdapter with a KeyboardInput. The adapter and item passed in must match the
     * selector, or the casts in onClick throw ClassCastException.
     */
    public final int classId;
    public final ListAdapter adapter;
    public final Object item;

    public SubCategoryClickListener(ListAdapter subCategoryAdapter, Object subCategory, int i) {
        this.classId = i;
        this.adapter = subCategoryAdapter;
        this.item = subCategory;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                SubCategoryAdapter subCategoryAdapter = (SubCategoryAdapter) this.adapter;
                SubCategory subCategory = (SubCategory) this.item;
                Intrinsics.checkNotNullParameter(subCategoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(subCategory, "$subCategory");
                // Hands the bound item to the callback given to SubCategoryAdapter's constructor.
                subCategoryAdapter.onItemClicked.invoke(subCategory);
                return;
            default:
                KeyboardAdapter keyboardAdapter = (KeyboardAdapter) this.adapter;
                KeyboardInput input = (KeyboardInput) this.item;
                int i = KeyboardAdapter.KeyViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(keyboardAdapter, "this$0");
                Intrinsics.checkNotNullParameter(input, "$input");
                // Passes the key's input to the keyboard adapter's onKeyClick callback.
                keyboardAdapter.onKeyClick.invoke(input);
                return;
        }
    }
}
