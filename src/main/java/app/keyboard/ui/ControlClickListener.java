/*
 * Sends a click to one of two keyboard handlers, chosen by the action code fixed at construction:
 * 0 calls onClearClick and any other value calls onLanguageSwitchClick.
 */
package app.keyboard.ui;

import android.view.View;

import com.cyleto.zina.keyboard.ui.ZinaKeyboard;

public final class ControlClickListener implements View.OnClickListener {
  public final int action;
  public final ZinaKeyboard keyboard;

  public ControlClickListener(ZinaKeyboard keyboard, int action) {
    this.action = action;
    this.keyboard = keyboard;
  }

  public void onClick(View view) {
    switch (this.action) {
      case 0:
        ZinaKeyboard.onClearClick(this.keyboard);
        break;
      default:
        ZinaKeyboard.onLanguageSwitchClick(this.keyboard);
    }
  }
}
