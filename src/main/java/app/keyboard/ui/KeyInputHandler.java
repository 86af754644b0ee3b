/*
 * Turns a tapped key into view model input: each invoke wraps the KeyboardInput in
 * KeyboardAction.OnInput and passes it to the keyboard's KeyboardViewModel, whose handleAction
 * appends the key's value to the query.
 */
package app.keyboard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

import keyboard.action.KeyboardAction;

import keyboard.model.KeyboardInput;

public final class KeyInputHandler extends Lambda<Unit> implements Function1<KeyboardInput, Unit> {
  public final ZinaKeyboard keyboard;

  public final Unit invoke(KeyboardInput input) {
    Intrinsics.checkNotNullParameter(input, "input");
    // The view model is looked up again on every call instead of being stored in this handler.
    KeyboardViewModel viewModel = ZinaKeyboard.viewModelOf(this.keyboard);
    KeyboardAction.OnInput onInput = new KeyboardAction.OnInput(input);
    viewModel.handleAction((KeyboardAction) onInput);
    return Unit.INSTANCE;
  }

  public KeyInputHandler(ZinaKeyboard keyboard) {
    super(1);
    this.keyboard = keyboard;
  }
}
