/*
 * Replaces the subcategory list in the same way the category job replaces categories. invoke
 * builds a job with the given continuation and runs invokeSuspend immediately, which reads the
 * view model's CategoryState and sets a copy where only the subcategory list differs. Nothing in
 * invokeSuspend suspends, so the whole update runs within that one call.
 */
package app.live.category;

import com.cyleto.ui.live.category.CategoryViewModel;

import continuation.Continuation;

import coroutine.CoroutineScope;

import flow.StateFlowImpl;

import functions.Function2;

import java.util.List;

import lang.Unit;

import app.model.SubCategory;

import suspend.DebugMetadata;
import suspend.SuspendLambda;

import util.Checks;

@DebugMetadata(c = "com.cyleto.ui.live.category.CategoryViewModel$setSubCategories$1", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetSubCategoriesJob extends SuspendLambda implements Function2 {
    public final CategoryViewModel viewModel;
    public final List<SubCategory> subCategories;

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        SetSubCategoriesJob job = new SetSubCategoriesJob(viewModel, subCategories, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        Checks.throwOnFailure(o);
        StateFlowImpl state = viewModel.mutableState;
        // Mask 1 keeps the current categories and discards the null first argument; e.g. state (A,
        // B) with new list C becomes (A, C).
        state.setValue(CategoryState.copy$default((CategoryState) state.getValue(), null, subCategories, 1));
        return Unit.INSTANCE;
    }

    public SetSubCategoriesJob(CategoryViewModel categoryViewModel, List<SubCategory> list, Continuation<? super SetSubCategoriesJob> continuation) {
        // The 2 is the lambda's arity, matching the scope and continuation parameters that invoke
        // takes.
        super(2, (Continuation) continuation);
        this.viewModel = categoryViewModel;
        this.subCategories = list;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        SetSubCategoriesJob job = new SetSubCategoriesJob(viewModel, subCategories, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) job;
    }
}
