/*
 * Keeps the on-screen keyboard's state in four StateFlows: which key set is shown, the search
 * filters with the typed query, the list of keys on screen, and the available filter lists. Views
 * collect the read-only uiState, inputState, characters and filters, and changes come in through
 * handleAction. handleAction picks a branch by the action's type and replaces the matching flow's
 * value with a new object. The key-set actions also call emitEvent so that uiState reports the new
 * key set, and actions of any other type change nothing.
 */
package app.keyboard.ui;

import androidx.lifecycle.ViewModel;

import app.ui.keyboard.KeyboardLayouts;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

import keyboard.FiltersState;
import keyboard.KeyboardFiltersListState;
import keyboard.KeyboardState;
import keyboard.KeysState;

import keyboard.action.KeyboardAction;

import keyboard.model.KeyboardInput;
import keyboard.model.LanguageKeyboardFilter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardViewModel extends ViewModel {
   
   /**
    * Backing flow for uiState, updated by emitEvent.
    */
   public final MutableStateFlow<KeyboardState> mutableUiState;
   public final StateFlow<KeyboardState> uiState;
   
   /**
    * Holds isSorted, the query and the selected language and genre filters; handleAction rewrites
    * it through FiltersState.copy$default so that fields it does not touch carry over.
    */
   public final MutableStateFlow<FiltersState> mutableInputState;
   public final StateFlow<FiltersState> inputState;
   
   /**
    * The keys currently displayed, replaced as a whole by the SetTo actions.
    */
   public final MutableStateFlow<List<KeyboardInput>> mutableCharacters;
   public final StateFlow<List<KeyboardInput>> characters;
   
   public final MutableStateFlow<KeyboardFiltersListState> mutableFilters;
   public final StateFlow<KeyboardFiltersListState> filters;

   public KeyboardViewModel() {
      super();

      // Mask 1 leaves the KeysState argument at its default value.
      MutableStateFlow<KeyboardState> mutableUIState = StateFlowKt.MutableStateFlow(new KeyboardState((KeysState)null, 1, (DefaultConstructorMarker)null));
      this.mutableUiState = mutableUIState;
      this.uiState = FlowKt.asStateFlow(mutableUIState);

      // Mask 15 sets all four bits, so every FiltersState field takes its default value.
      MutableStateFlow<FiltersState> mutableInputState = StateFlowKt.MutableStateFlow(new FiltersState(false, (String)null, (LanguageKeyboardFilter)null, (LanguageKeyboardFilter)null, 15, (DefaultConstructorMarker)null));
      this.mutableInputState = mutableInputState;
      this.inputState = FlowKt.asStateFlow(mutableInputState);

      // The keyboard starts on latinLowerKeys until a SetTo action replaces the list.
      MutableStateFlow<List<KeyboardInput>> mutableCharacters = StateFlowKt.MutableStateFlow(KeyboardLayouts.latinLowerKeys);
      this.mutableCharacters = mutableCharacters;
      this.characters = FlowKt.asStateFlow(mutableCharacters);

      // Mask 3 leaves both filter lists at their default values.
      MutableStateFlow<KeyboardFiltersListState> mutableFilters = StateFlowKt.MutableStateFlow(new KeyboardFiltersListState((List)null, (List)null, 3, (DefaultConstructorMarker)null));
      this.mutableFilters = mutableFilters;
      this.filters = FlowKt.asStateFlow(mutableFilters);
   }

   /**
    * Each branch reads the current value and sets a new one; in the FiltersState copy mask there
    * is one bit per parameter, in the order isSorted, query, languageFilter, genreFilter, and a
    * set bit keeps that field's current value.
    */
   public final void handleAction(KeyboardAction action) {
      LanguageKeyboardFilter genreFilter;
      LanguageKeyboardFilter languageFilter;
      List genreList;
      List languageList;
      String query;
      if (action instanceof KeyboardAction.Sort) {
         // Sort flips isSorted only; mask 14 keeps query and both filters.
         boolean isSorted = ((FiltersState)this.mutableInputState.getValue()).isSorted;
         this.mutableInputState.setValue(FiltersState.copy$default((FiltersState)this.mutableInputState.getValue(), !isSorted, (String)null, (LanguageKeyboardFilter)null, (LanguageKeyboardFilter)null, 14));
      } else if (action instanceof KeyboardAction.Delete) {
         // Removes the last character of the query.
         query = ((FiltersState)this.mutableInputState.getValue()).query;
         // An empty query is left unchanged and no new state is set.
         if (query.length() != 0) {
            // For a non-empty query endIndex is the length minus one, so "abc" gives 2 and
            // substring(0, 2) yields "ab".
            int endIndex = query.length() - 1;
            endIndex = endIndex < 0 ? 0 : endIndex;
           
            if (endIndex < 0) {
               String message = "Requested character count " + endIndex + " is less than zero.";
               throw new IllegalArgumentException(message.toString());
            }

            int startIndex = 0;

            int length = query.length();
            if (endIndex > length) endIndex = length;

            query = query.substring(startIndex, endIndex);
            Intrinsics.checkNotNullExpressionValue(query, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            // Mask 13 keeps isSorted and both filters, so only the query changes and the false
            // passed for isSorted has no effect.
            this.mutableInputState.setValue(FiltersState.copy$default((FiltersState)this.mutableInputState.getValue(), false, query, (LanguageKeyboardFilter)null, (LanguageKeyboardFilter)null, 13));
         } 

      } else if (action instanceof KeyboardAction.Clear) {
         // Clear clears the query to the empty string, keeping the filters.
         this.mutableInputState.setValue(FiltersState.copy$default((FiltersState)this.mutableInputState.getValue(), false, "", (LanguageKeyboardFilter)null, (LanguageKeyboardFilter)null, 13));
      } else if (action instanceof KeyboardAction.OnInput) {
         KeyboardInput input = ((KeyboardAction.OnInput)action).input;
         // Appends the key's value to the current query; for example, "ab" plus a key whose value
         // is "c" gives "abc".
         query = ((FiltersState)this.mutableInputState.getValue()).query + input.value;
         // Mask 13 again, so the sort flag and both filters carry over.
         this.mutableInputState.setValue(FiltersState.copy$default((FiltersState)this.mutableInputState.getValue(), false, query, (LanguageKeyboardFilter)null, (LanguageKeyboardFilter)null, 13));
      } else if (action instanceof KeyboardAction.SetToNumerics) {
         List numerics = ((KeyboardAction.SetToNumerics)action).numerics;
         // characters is set before emitEvent, so by the time uiState changes the new key list is
         // already current.
         this.mutableCharacters.setValue(numerics);
         this.emitEvent((KeysState)KeysState.Numerics.INSTANCE);
      } else if (action instanceof KeyboardAction.SetToArabic) {
         List arabicInputs = ((KeyboardAction.SetToArabic)action).arabicInputs;
         this.mutableCharacters.setValue(arabicInputs);
         this.emitEvent((KeysState)KeysState.Arabic.INSTANCE);
      } else if (action instanceof KeyboardAction.SetToCapsLock) {
         List capsInputs = ((KeyboardAction.SetToCapsLock)action).capsInputs;
         this.mutableCharacters.setValue(capsInputs);
         this.emitEvent((KeysState)KeysState.CapsLock.INSTANCE);
      } else if (action instanceof KeyboardAction.SetToDefaultInputList) {
         List defaultInputs = ((KeyboardAction.SetToDefaultInputList)action).defaultInputs;
         this.mutableCharacters.setValue(defaultInputs);
         this.emitEvent((KeysState)KeysState.Default.INSTANCE);
      } else if (action instanceof KeyboardAction.SetFilters) {
         KeyboardAction.SetFilters setFilters = (KeyboardAction.SetFilters)action;
         languageList = setFilters.languageFilters;
         genreList = setFilters.genreFilters;
         MutableStateFlow<KeyboardFiltersListState> filtersFlow = this.mutableFilters;
         ((KeyboardFiltersListState)filtersFlow.getValue()).getClass();
         Intrinsics.checkNotNullParameter(languageList, "languageList");
         Intrinsics.checkNotNullParameter(genreList, "genreList");
         // Both lists are replaced together, and the filters already selected in inputState are
         // left as they are.
         filtersFlow.setValue(new KeyboardFiltersListState(languageList, genreList));
      } else if (action instanceof KeyboardAction.SetSelectedLanguageFilter) {
         languageFilter = ((KeyboardAction.SetSelectedLanguageFilter)action).languageFilter;
         // Mask 11 keeps isSorted, the query and the genre filter, and replaces only the language
         // filter.
         this.mutableInputState.setValue(FiltersState.copy$default((FiltersState)this.mutableInputState.getValue(), false, (String)null, languageFilter, (LanguageKeyboardFilter)null, 11));
      } else if (action instanceof KeyboardAction.SetSelectedGenreFilter) {
         genreFilter = ((KeyboardAction.SetSelectedGenreFilter)action).genreFilter;
         // Mask 7 keeps isSorted, the query and the language filter, and replaces only the genre
         // filter.
         this.mutableInputState.setValue(FiltersState.copy$default((FiltersState)this.mutableInputState.getValue(), false, (String)null, (LanguageKeyboardFilter)null, genreFilter, 7));
      }

   }

   /**
    * Builds a fresh KeyboardState from the given KeysState instead of copying the current one.
    */
   public final void emitEvent(KeysState state) {
      MutableStateFlow<KeyboardState> uiStateFlow = this.mutableUiState;
      ((KeyboardState)uiStateFlow.getValue()).getClass();
      uiStateFlow.setValue(new KeyboardState(state));
   }
}
