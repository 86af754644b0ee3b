/*
 * Activity base holding two process-wide statics: an assignable KeyEventDispatcher reference and
 * one shared Sentinel instance.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;

import com.cyleto.ui.base.utils.key_event.KeyEventDispatcher;

public class SharedBase extends AppCompatActivity {

    public static KeyEventDispatcher sharedConfig;
    public static final Sentinel sentinel = new Sentinel();

    public static final class Sentinel {
    }
}
