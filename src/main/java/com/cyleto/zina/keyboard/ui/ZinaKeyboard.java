/*
 * Custom ConstraintLayout that builds an on-screen search keyboard: it inflates its layout, checks
 * that each needed child view exists, binds the views, fills the keys grid and routes button
 * clicks to a KeyboardViewModel found lazily through ViewModelStoreLookup. Two XML attributes
 * decide whether the filter spinners and the sort button are shown. While the view is attached, a
 * main-thread coroutine scope runs the mode, suggestion and input observers, and detaching cancels
 * that scope. Callers attach a results list with setupList, initRecycler or the older
 * setKeyboardTextWatcher, setupListRecyclerView and setFilterLists, which between them store the
 * watcher and end-of-list callbacks and send the language and genre filters to the view model.
 */
package com.cyleto.zina.keyboard.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.istar.onlinetv.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import com.cyleto.zina.keyboard.databinding.ZinaKeyboardBinding;

import app.keyboard.ui.ControlClickListener;
import app.keyboard.ui.DismissAction;
import app.keyboard.ui.EmptyAction;
import app.keyboard.ui.IgnoreInputAction;
import app.keyboard.ui.KeyInputHandler;
import app.keyboard.ui.KeyboardAdapter;
import app.keyboard.ui.KeyboardInputObserver;
import app.keyboard.ui.KeyboardModeObserver;
import app.keyboard.ui.KeyboardSuggestionsObserver;
import app.keyboard.ui.KeyboardViewModel;
import app.keyboard.ui.ToggleClickListener;
import app.keyboard.ui.ViewModelStoreLookup;
import app.ui.keyboard.KeyboardLayouts;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import keyboard.action.KeyboardAction;
import keyboard.FiltersState;
import keyboard.KeysState;
import keyboard.KeyboardState;
import keyboard.model.LanguageKeyboardFilter;
import ui.SpinnerKt;
import ui.ScrollEndListener;

public final class ZinaKeyboard extends ConstraintLayout {

    public static final int DEFAULT_FLAG = 0;


    /**
     * Cancelled by the observer that addTextWatcherToSearchBox registers once the lifecycle
     * reaches ON_DESTROY; while it is null, that observer does nothing.
     */
    public Job job;
    public ZinaKeyboardBinding binding;
    /**
     * Resolved through ViewModelStoreLookup on the first getViewModel call and reused afterwards;
     * nothing in the constructor body reads its value.
     */
    public final Lazy viewModelLazy;
    /**
     * Adapter of the keys grid, created in the constructor and first filled with
     * KeyboardLayouts.latinLowerKeys.
     */
    public KeyboardAdapter keyAdapter;
    /**
     * Start as IgnoreInputAction and EmptyAction and are replaced by setupList, initRecycler or
     * setKeyboardTextWatcher.
     */
    public Function1<? super FiltersState, Unit> watcher;
    public Function0<Unit> onLastItemReached;
    /**
     * Fixed at construction; spinnersVisible also decides whether the setup methods fill the
     * spinners, and languageSwitchVisible controls the sort button's visibility, not the language
     * switch's.
     */
    public boolean spinnersVisible;
    public boolean languageSwitchVisible;
    /**
     * Non-null only between onAttachedToWindow and onDetachedFromWindow.
     */
    public CoroutineScope scope;

    public ZinaKeyboard(Context context, AttributeSet attrs) {
        // defStyleAttr 0 applies no default style attribute.
        super(context, attrs, 0);

        // Inflated with attachToRoot false and then added with addView, so the layout's root
        // becomes this view's single added child.
        View root = LayoutInflater.from(context).inflate(R.layout.zina_keyboard, this, false);
        addView(root);
        // i always holds the ID of the view being checked, so when a lookup returns null and
        // control falls out of the nested ifs, the error below names that view; if the divider is
        // missing, i is R.id.divider.
        int i = R.id.capsLock;

        TextView capsLock = (TextView) ViewBindings.findChildViewById(root, R.id.capsLock);
        if (capsLock != null) {
            i = R.id.caps_lock_container;
            CardView capsLockContainer = (CardView) ViewBindings.findChildViewById(root, R.id.caps_lock_container);
            if (capsLockContainer != null) {
                i = R.id.clear;
                ImageButton clear = (ImageButton) ViewBindings.findChildViewById(root, R.id.clear);
                if (clear != null) {
                    i = R.id.clear_container;
                    CardView clearContainer = (CardView) ViewBindings.findChildViewById(root, R.id.clear_container);
                    if (clearContainer != null) {
                        i = R.id.delete;
                        ImageButton delete = (ImageButton) ViewBindings.findChildViewById(root, R.id.delete);
                        if (delete != null) {
                            i = R.id.delete_container;
                            CardView deleteContainer = (CardView) ViewBindings.findChildViewById(root, R.id.delete_container);
                            if (deleteContainer != null) {
                                i = R.id.divider;

                                View divider = (View) ViewBindings.findChildViewById(root, R.id.divider);
                                if (divider != null) {
                                    i = R.id.filterableList;

                                    RecyclerView filterableList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.filterableList);
                                    if (filterableList != null) {
                                        i = R.id.genreSpinner;
                                        Spinner genreSpinner = (Spinner) ViewBindings.findChildViewById(root, R.id.genreSpinner);
                                        if (genreSpinner != null) {
                                            i = R.id.genreSpinnerArrow;
                                            ImageView genreSpinnerArrow = (ImageView) ViewBindings.findChildViewById(root, R.id.genreSpinnerArrow);
                                            if (genreSpinnerArrow != null) {
                                                i = R.id.genreSpinnerOverText;
                                                TextView genreSpinnerOverText = (TextView) ViewBindings.findChildViewById(root, R.id.genreSpinnerOverText);
                                                if (genreSpinnerOverText != null) {
                                                    i = R.id.keysRecyclerView;
                                                    RecyclerView keysRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.keysRecyclerView);
                                                    if (keysRecyclerView != null) {
                                                        i = R.id.languageSpinner;
                                                        Spinner languageSpinner = (Spinner) ViewBindings.findChildViewById(root, R.id.languageSpinner);
                                                        if (languageSpinner != null) {
                                                            i = R.id.languageSpinnerArrow;
                                                            ImageView languageSpinnerArrow = (ImageView) ViewBindings.findChildViewById(root, R.id.languageSpinnerArrow);
                                                            if (languageSpinnerArrow != null) {
                                                                i = R.id.languageSpinnerOverText;
                                                                TextView languageSpinnerOverText = (TextView) ViewBindings.findChildViewById(root, R.id.languageSpinnerOverText);
                                                                if (languageSpinnerOverText != null) {
                                                                    i = R.id.languageSwitch;
                                                                    TextView languageSwitch = (TextView) ViewBindings.findChildViewById(root, R.id.languageSwitch);
                                                                    if (languageSwitch != null) {
                                                                        i = R.id.language_switch_container;
                                                                        CardView languageSwitchContainer = (CardView) ViewBindings.findChildViewById(root, R.id.language_switch_container);
                                                                        if (languageSwitchContainer != null) {
                                                                            i = R.id.numberAndSymbols;
                                                                            TextView numberAndSymbols = (TextView) ViewBindings.findChildViewById(root, R.id.numberAndSymbols);
                                                                            if (numberAndSymbols != null) {
                                                                                i = R.id.number_and_symbols_container;
                                                                                CardView numberAndSymbolsContainer = (CardView) ViewBindings.findChildViewById(root, R.id.number_and_symbols_container);
                                                                                if (numberAndSymbolsContainer != null) {
                                                                                    i = R.id.searchBox;
                                                                                    EditText searchBox = (EditText) ViewBindings.findChildViewById(root, R.id.searchBox);
                                                                                    if (searchBox != null) {
                                                                                        i = R.id.sort;
                                                                                        ImageButton sort = (ImageButton) ViewBindings.findChildViewById(root, R.id.sort);
                                                                                        if (sort != null) {
                                                                                            i = R.id.sort_container;
                                                                                            CardView sortContainer = (CardView) ViewBindings.findChildViewById(root, R.id.sort_container);
                                                                                            if (sortContainer != null) {
                                                                                                i = R.id.spinnersGroup;

                                                                                                Group spinnersGroup = (Group) ViewBindings.findChildViewById(root, R.id.spinnersGroup);
                                                                                                if (spinnersGroup != null) {

                                                                                                    // Reached only when every lookup above has found its
                                                                                                    // view.
                                                                                                    this.binding = ZinaKeyboardBinding.bind(root);

                                                                                                    this.viewModelLazy = LazyKt.lazy(new ViewModelStoreLookup(this));


                                                                                                    KeyInputHandler handler = new KeyInputHandler(this);
                                                                                                    KeyboardAdapter keyAdapter = new KeyboardAdapter(handler);
                                                                                                    keyAdapter.submitList(KeyboardLayouts.latinLowerKeys);

                                                                                                    this.keyAdapter = keyAdapter;


                                                                                                    this.watcher = IgnoreInputAction.INSTANCE;
                                                                                                    this.onLastItemReached = EmptyAction.INSTANCE;



                                                                                                    // Both flags default to false when the attribute is
                                                                                                    // absent.
                                                                                                    TypedArray ta = (TypedArray) context.getTheme().obtainStyledAttributes(attrs, R.styleable.ZinaKeyboard, 0, 0);

                                                                                                    // finally recycles the TypedArray even if reading an
                                                                                                    // attribute throws; the array must not be used after
                                                                                                    // recycle.
                                                                                                    try {

                                                                                                        this.spinnersVisible = ta.getBoolean(R.styleable.ZinaKeyboard_spinnersVisible, false);
                                                                                                        this.languageSwitchVisible = ta.getBoolean(R.styleable.ZinaKeyboard_languageSwitchVisible, false);

                                                                                                    } finally {
                                                                                                        ta.recycle();
                                                                                                    }

                                                                                                    // INVISIBLE keeps the sort button's space in the
                                                                                                    // layout, while the spinners group below uses GONE
                                                                                                    // and gives up its space.
                                                                                                    if (this.languageSwitchVisible) {
                                                                                                        this.binding.sortContainer.setVisibility(VISIBLE);
                                                                                                    } else {
                                                                                                        this.binding.sortContainer.setVisibility(INVISIBLE);
                                                                                                    }


                                                                                                    // Setting a Group's visibility applies it to every
                                                                                                    // view the group references.
                                                                                                    Group spinnersGroup2 = (Group) this.binding.spinnersGroup;
                                                                                                    int i2 = this.spinnersVisible ? VISIBLE : GONE;
                                                                                                    spinnersGroup2.setVisibility(i2);


                                                                                                    ZinaKeyboardBinding views = this.binding;

                                                                                                    // Sort and number/symbols call this class's
                                                                                                    // handlers; delete and caps lock share
                                                                                                    // ToggleClickListener, and clear and language switch
                                                                                                    // share ControlClickListener, each told apart by the
                                                                                                    // int passed along with this keyboard.
                                                                                                    views.sortContainer.setOnClickListener(view -> onSortClick(this));
                                                                                                    views.deleteContainer.setOnClickListener(new ToggleClickListener(this, 0));
                                                                                                    views.numberAndSymbolsContainer.setOnClickListener(view -> onNumberSymbolsClick(this));
                                                                                                    views.clearContainer.setOnClickListener(new ControlClickListener(this, 0));
                                                                                                    views.capsLockContainer.setOnClickListener(new ToggleClickListener(this, 1));
                                                                                                    views.languageSwitchContainer.setOnClickListener(new ControlClickListener(this, 1));

                                                                                                    // keysRecyclerView shows the keys; filterableList
                                                                                                    // holds the results set up later, and
                                                                                                    // setHasFixedSize(false) lets its size change with
                                                                                                    // its content.
                                                                                                    this.binding.keysRecyclerView.setAdapter(this.keyAdapter);
                                                                                                    this.binding.filterableList.setHasFixedSize(false);

                                                                                                    RecyclerView list = this.binding.filterableList;

                                                                                                    // A DismissAction bound to this keyboard goes into
                                                                                                    // the ScrollEndListener added to the results list.
                                                                                                    DismissAction onEndReached = new DismissAction(this);
                                                                                                    list.addOnScrollListener(new ScrollEndListener(onEndReached));


                                                                                                    // The only normal exit; a missing view falls through
                                                                                                    // to the exception below.
                                                                                                    return;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID held in i into its full resource name for the error
        // message.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Reads the key state at click time. CapsLock switches back to the default input list; any
     * other state sends SetToCapsLock.
     */
    public static void onCapsLockClick(ZinaKeyboard this$0) {
        KeyboardState value = (KeyboardState) this$0.getViewModel().uiState.getValue();
        KeysState c = value.keysState;
        boolean condition = c instanceof KeysState.CapsLock;


        // Exactly one action is built and sent per click: two clicks starting from CapsLock send
        // SetToDefaultInputList and then SetToCapsLock.
        KeyboardAction best = null;
        if (condition) {
            best = new KeyboardAction.SetToDefaultInputList(null, 1, null);
        } else {
            best = new KeyboardAction.SetToCapsLock(null, 1, null);
        }

        this$0.getViewModel().handleAction(best);
    }

    /**
     * Numerics switches back to the default input list; any other state sends SetToNumerics.
     */
    public static void onNumberSymbolsClick(ZinaKeyboard this$0) {
        KeyboardState value = (KeyboardState) this$0.getViewModel().uiState.getValue();
        KeysState c = value.keysState;
        boolean condition = c instanceof KeysState.Numerics;

        // Two clicks starting from the default list send SetToNumerics and then
        // SetToDefaultInputList.
        KeyboardAction best = null;
        if (condition) {
            best = new KeyboardAction.SetToDefaultInputList(null, 1, null);
        } else {
            best = new KeyboardAction.SetToNumerics(null, 1, null);
        }

        this$0.getViewModel().handleAction(best);
    }

    /**
     * Arabic switches back to the default input list; any other state sends SetToArabic.
     */
    public static void onLanguageSwitchClick(ZinaKeyboard this$0) {
        KeyboardState value = (KeyboardState) this$0.getViewModel().uiState.getValue();
        KeysState c = value.keysState;
        boolean condition = c instanceof KeysState.Arabic;

        // Only Arabic counts for the check, so a click while in Numerics sends SetToArabic.
        KeyboardAction best = null;
        if (condition) {
            best = new KeyboardAction.SetToDefaultInputList(null, 1, null);
        } else {
            best = new KeyboardAction.SetToArabic(null, 1, null);
        }

        this$0.getViewModel().handleAction(best);
    }

    /**
     * Sends the Sort singleton without reading any state; the view model decides what it changes.
     */
    public static void onSortClick(ZinaKeyboard this$0) {
        this$0.getViewModel().handleAction(KeyboardAction.Sort.INSTANCE);
    }

    /**
     * Like onClearClick, reads no state and sends a singleton action.
     */
    public static void onDeleteClick(ZinaKeyboard this$0) {
        this$0.getViewModel().handleAction(KeyboardAction.Delete.INSTANCE);
    }

    public static void onClearClick(ZinaKeyboard this$0) {
        this$0.getViewModel().handleAction(KeyboardAction.Clear.INSTANCE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A fresh parent Job is created on each attach, because detaching cancels the previous one
        // and a scope with a cancelled Job cannot run new coroutines.
        CompletableJob parentJob = JobKt.Job(null);
        // Dispatchers.Main keeps the observers on the main thread, where views may be touched.
        MainCoroutineDispatcher main = Dispatchers.getMain();
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(parentJob.plus(main));

        this.scope = coroutineScope;

        // The three observers run concurrently as children of parentJob, so a single cancel on
        // detach stops all of them; the input observer also receives the scope itself.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new KeyboardModeObserver(this).observe(continuation));

        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new KeyboardSuggestionsObserver(this).observe(continuation));

        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new KeyboardInputObserver(this).observe(coroutineScope, continuation));

    }


    @Override
    public final void onDetachedFromWindow() {

        super.onDetachedFromWindow();

        CoroutineScope cs = this.scope;
        if (cs != null) {

            // Looks up parentJob from the scope built on attach; a scope with no Job cannot be
            // cancelled and throws IllegalStateException instead.
            Job coroutine = cs.getCoroutineContext().get(Job.Key);
            if (coroutine == null) {
                throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + cs).toString());
            }

            // Cancelling the parent cancels all three observer coroutines.
            coroutine.cancel(null);

        }


        // Clearing the field makes a second detach skip the cancel, and the next attach builds a
        // new scope.
        this.scope = null;

    }

    /**
     * Every call returns the same instance held by viewModelLazy.
     */
    private KeyboardViewModel getViewModel() {
        return (KeyboardViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Static access to the view model, used by the spinner selection callbacks below.
     */
    public static final KeyboardViewModel viewModelOf(ZinaKeyboard keyboard) {
        return keyboard.getViewModel();
    }

    public final void populateSpinner(Spinner spinner, List<LanguageKeyboardFilter> filters) {
        Context context = this.getContext();
        // One name per filter, kept in the filters' order, so spinner position i shows
        // filters.get(i).name; an empty list gives a spinner with no entries.
        ArrayList arrayList = new ArrayList(filters.size());
        Iterator iterator = filters.iterator();
        while (iterator.hasNext()) {
            LanguageKeyboardFilter element = (LanguageKeyboardFilter) iterator.next();
            String temp = element.name;
            arrayList.add(temp);
        }

        Object stringArray = arrayList;
        // filter_spinner_item draws the closed spinner and filter_drop_down_item draws each row of
        // the open list.
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.filter_spinner_item, (java.util.List) stringArray);
        arrayAdapter.setDropDownViewResource(R.layout.filter_drop_down_item);
        spinner.setAdapter(arrayAdapter);
    }

    public final void setupFilterSpinners(List<LanguageKeyboardFilter> languageFilters, List<LanguageKeyboardFilter> genreFilters) {
        // Each spinner is filled and bound with the same list, so the shown names and the filters
        // given to bindSpinnerSelection keep one order.
        Spinner languageSpinner = this.binding.languageSpinner;
        this.populateSpinner(languageSpinner, languageFilters);
        Spinner languageSpinner2 = this.binding.languageSpinner;
        SpinnerKt.bindSpinnerSelection(
                languageSpinner2, languageFilters, language -> {
                    // The chosen language filter is sent as SetSelectedLanguageFilter; the genre
                    // spinner below does the same with SetSelectedGenreFilter.
                    viewModelOf(this).handleAction(new KeyboardAction.SetSelectedLanguageFilter(language));
                    return Unit.INSTANCE;
                }
        );
        Spinner genreSpinner = this.binding.genreSpinner;
        this.populateSpinner(genreSpinner, genreFilters);
        Spinner genreSpinner2 = this.binding.genreSpinner;
        SpinnerKt.bindSpinnerSelection(genreSpinner2, genreFilters, genre -> {
            viewModelOf(this).handleAction(new KeyboardAction.SetSelectedGenreFilter(genre));
            return Unit.INSTANCE;
        });
    }

    /**
     * The list is wired first, then the callbacks are stored, then SetFilters is sent, so the new
     * watcher is in place before the view model receives the filters.
     */
    public final <T> void setupList(ListAdapter<T, ?> adapter, RecyclerView.LayoutManager layoutManager, boolean animationEnabled, List<LanguageKeyboardFilter> languageList, List<LanguageKeyboardFilter> genreList, Function0<Unit> onLastItemReached, Function1<? super FiltersState, Unit> watcher) {

        RecyclerView recyclerView = this.binding.filterableList;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // A null ItemAnimator turns off change animations; with animationEnabled true the current
        // animator is kept, and one removed by an earlier call is not restored.
        if (!animationEnabled) {
            recyclerView.setItemAnimator(null);
        }

        this.watcher = watcher;
        this.onLastItemReached = onLastItemReached;
        this.getViewModel().handleAction(new KeyboardAction.SetFilters(languageList, genreList));
        // Without spinnersVisible the spinners stay empty, but the view model still receives the
        // filters.
        if (this.spinnersVisible) {
            this.setupFilterSpinners(languageList, genreList);
        }
    }

    // Sets up the list with empty filters and the default end-of-list action.
    public static void initRecycler(ZinaKeyboard keyboard, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, Function1 callback) {


        // Unlike setupList, the filters are always empty, the item animator is left as it is, and
        // onLastItemReached is reset to the no-op EmptyAction. With spinnersVisible, both spinners
        // end up empty.
        List nums = CollectionsKt.emptyList();
        EmptyAction defaultAction = EmptyAction.INSTANCE;

        RecyclerView keysRecycler = keyboard.binding.filterableList;
        keysRecycler.setAdapter(adapter);
        keysRecycler.setLayoutManager(layoutManager);

        keyboard.watcher = callback;
        keyboard.onLastItemReached = defaultAction;

        keyboard.getViewModel().handleAction(new KeyboardAction.SetFilters(nums, nums));


        if (keyboard.spinnersVisible) {
            keyboard.setupFilterSpinners(nums, nums);
        }
    }

    /**
     * Returns the results list's RecyclerView scroll state: SCROLL_STATE_IDLE,
     * SCROLL_STATE_DRAGGING or SCROLL_STATE_SETTLING.
     */
    public final int getListViewScrollState() {
        return this.binding.filterableList.getScrollState();
    }

    /**
     * The older search API (channel search, VOD search base): a watcher that gets the query, the
     * sort flag and the names of the selected language and genre ("" while none is selected).
     */
    public interface KeyboardWatcher {
        void onTextChange(String query, boolean isSorted, String language, String genre);

        /**
         * Empty by default, so implementers only need to supply onTextChange.
         */
        default void onEndOfListReached() {
        }
    }

    /**
     * Older form of the watcher: the same debounced FiltersState, handed on as its parts.
     */
    public final void setKeyboardTextWatcher(KeyboardWatcher keyboardWatcher) {
        // Replaces both callbacks together, so a watcher or end-of-list action set earlier by
        // setupList no longer runs.
        this.watcher = filters -> {
            // Reads the name of each selected filter, so the FiltersState must hold both a
            // language and a genre filter here.
            keyboardWatcher.onTextChange(filters.query, filters.isSorted, filters.selectedKeyboardFilterLanguage.name, filters.selectedKeyboardFilterGenre.name);
            return Unit.INSTANCE;
        };
        this.onLastItemReached = () -> {
            keyboardWatcher.onEndOfListReached();
            return Unit.INSTANCE;
        };
    }

    /**
     * Older form of setupList: only the result list's adapter and layout manager.
     */
    public final void setupListRecyclerView(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        // Only the adapter and layout manager change; the watcher, onLastItemReached, the filters
        // and the item animator keep what they held.
        RecyclerView recyclerView = this.binding.filterableList;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Older form of the spinner lists: plain names, each standing for itself.
     */
    public final void setFilterLists(List<String> languages, List<String> genres) {
        // Each name fills both fields of its filter: ["en", "fr"] becomes filters built as ("en",
        // "en") and ("fr", "fr"), and duplicates and order are kept.
        List<LanguageKeyboardFilter> languageList = new ArrayList<>(languages.size());
        for (String language : languages) {
            languageList.add(new LanguageKeyboardFilter(language, language));
        }
        List<LanguageKeyboardFilter> genreList = new ArrayList<>(genres.size());
        for (String genre : genres) {
            genreList.add(new LanguageKeyboardFilter(genre, genre));
        }
        // From here it matches the end of setupList: SetFilters is always sent, and the spinners
        // are filled only with spinnersVisible.
        this.getViewModel().handleAction(new KeyboardAction.SetFilters(languageList, genreList));
        if (this.spinnersVisible) {
            this.setupFilterSpinners(languageList, genreList);
        }
    }

    /**
     * The query reaches the watcher while the view is attached (KeyboardInputObserver); a call still
     * pending when the screen's lifecycle is destroyed is dropped.
     */
    public final void addTextWatcherToSearchBox(Lifecycle lifecycle) {
        // Each call registers one more observer; events other than ON_DESTROY are ignored.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            // job is read when the event arrives, so a job assigned after this call is still
            // cancelled.
            if (event == Lifecycle.Event.ON_DESTROY && this.job != null) {
                this.job.cancel(null);
            }
        });
    }

    /**
     * Sends the same Clear action as onClearClick, for callers outside the keyboard.
     */
    public final void clearCurrentQueryText() {
        this.getViewModel().handleAction(KeyboardAction.Clear.INSTANCE);
    }
}
