/*
 * Declares the one call InjectableFragment makes on its generated component.
 */
package ui.player;

public interface PlayerInjector {

	void inject();

}
