package app.keyboard.ui;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

import keyboard.action.KeyboardAction;

import keyboard.model.KeyboardInput;

public final class KeyInputHandler extends uf.j_2 implements tf.l_2 {
  public final ZinaKeyboard keyboard;

  public final Object b(Object item) {
    KeyboardInput input = (KeyboardInput) item;
    uf.i_2.f(input, "input");
    // Each key press becomes an OnInput action on the view model looked up for this keyboard.
    KeyboardViewModel viewModel = ZinaKeyboard.viewModelOf(this.keyboard);
    KeyboardAction.OnInput onInput = new KeyboardAction.OnInput(input);
    viewModel.handleAction((KeyboardAction) onInput);
    return jf.j_2.a;
  }

  public KeyInputHandler(ZinaKeyboard keyboard) {
    super(1);
    this.keyboard = keyboard;
  }
}
