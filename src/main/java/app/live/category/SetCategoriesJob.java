/*
 * Replaces the category list in a view model's state as a coroutine body. invoke builds a fresh
 * job bound to the given continuation and runs invokeSuspend at once. invokeSuspend reads the
 * current CategoryState from the view model's state flow and writes back a copy with only the
 * categories changed.
 */
package app.live.category;

import com.cyleto.ui.live.category.CategoryViewModel;

import continuation.Continuation;

import coroutine.CoroutineScope;

import flow.StateFlowImpl;

import functions.Function2;

import java.util.List;

import lang.Unit;

import app.model.Category;

import suspend.DebugMetadata;
import suspend.SuspendLambda;

import util.Checks;

@DebugMetadata(c = "com.cyleto.ui.live.category.CategoryViewModel$setCategories$1", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetCategoriesJob extends SuspendLambda implements Function2 {
    public final CategoryViewModel viewModel;
    public final List<Category> categories;

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        SetCategoriesJob job = new SetCategoriesJob(viewModel, categories, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the resumed value carries a failure, before any state is touched.
        Checks.throwOnFailure(o);
        StateFlowImpl state = viewModel.mutableState;
        // Mask 2 keeps the current subCategories, so the null second argument is never used.
        state.setValue(CategoryState.copy$default((CategoryState) state.getValue(), categories, null, 2));
        return Unit.INSTANCE;
    }

    public SetCategoriesJob(CategoryViewModel categoryViewModel, List<Category> list, Continuation<? super SetCategoriesJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = categoryViewModel;
        this.categories = list;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // Returns a new job sharing the same view model and list, so each start gets its own
        // instance.
        SetCategoriesJob job = new SetCategoriesJob(viewModel, categories, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) job;
    }


}
