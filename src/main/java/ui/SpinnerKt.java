/*
 * Binds a Spinner's selection to a callback: the selected position indexes spinnerList, and that
 * item is passed to onSelected.
 */
package ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.Unit;

import keyboard.model.LanguageKeyboardFilter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SpinnerKt {

    public static final void bindSpinnerSelection(
            @NonNull Spinner $this$bindSpinnerSelection,
            List<LanguageKeyboardFilter> spinnerList,
            Function1<? super LanguageKeyboardFilter, Unit> onSelected
    ) {
        Intrinsics.checkNotNullParameter(spinnerList, "spinnerList");
        // Sets the spinner's only item-selected listener, replacing any earlier one.
        $this$bindSpinnerSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes spinnerList directly, so the list must match the adapter's
                // order and length; a position past its end throws IndexOutOfBoundsException.
                LanguageKeyboardFilter selectedItem = spinnerList.get(position);
                onSelected.invoke(selectedItem);
            }
        });
    }
}
