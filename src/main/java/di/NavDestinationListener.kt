/*
 * Forwards each destination change to the activity's navViewModel as the destination id only. The
 * controller and arguments are ignored.
 */
package di

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.cyleto.zinatv.MainActivity

/** Hands every destination the NavController reaches to the activity's navigation view model. */
class NavDestinationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        activity.navViewModel.setDestination(destination.id)
    }
}
