/*
 * A one-argument callback that takes a FiltersState and drops it. It still rejects null through
 * checkNotNullParameter, which throws before Unit is returned, and INSTANCE is the one shared
 * object.
 */
package app.keyboard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import keyboard.FiltersState;

public final class IgnoreInputAction extends Lambda<Unit> implements Function1<FiltersState, Unit> {
  public static final IgnoreInputAction INSTANCE = new IgnoreInputAction();

  public IgnoreInputAction() {
    super(1);
  }

  public final Unit invoke(FiltersState it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return Unit.INSTANCE;
  }
}
