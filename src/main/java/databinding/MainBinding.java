/*
 * Binds the main activity layout. inflate inflates without attaching and attaches on request; bind
 * checks the three required children in order before building the binding. Two pairs of fields
 * alias each other: motionLayout with rootView, and navList with navigationList. Either name
 * therefore reaches the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.istar.onlinetv.R;

/**
 * View binding of layout/main (MainActivity), in the generated style. The navigation helper's
 * NavigationBinding is this class: navList is the same view as navigationList.
 */
public final class MainBinding implements ViewBinding {
    public final MotionLayout rootView;
    public final MotionLayout motionLayout;
    public final View container;
    public final FragmentContainerView navHostFragment;
    public final RecyclerView navigationList;
    public final RecyclerView navList;

    private MainBinding(MotionLayout rootView, View container, FragmentContainerView navHostFragment,
            RecyclerView navigationList) {
        this.rootView = rootView;
        this.motionLayout = rootView;
        this.container = container;
        this.navHostFragment = navHostFragment;
        this.navigationList = navigationList;
        this.navList = navigationList;
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Gives an unattached binding with no parent.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main, parent, false);
        // A null parent is fine only when attachToParent is false; otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so after a failed lookup it names the missing view. For
     * example, a missing navHostFragment leaves id at R.id.navHostFragment, and the message
     * reports that resource.
     */
    public static MainBinding bind(View rootView) {
        int id = R.id.container;
        View container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.navHostFragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment != null) {
                id = R.id.navigationList;
                RecyclerView navigationList = ViewBindings.findChildViewById(rootView, id);
                if (navigationList != null) {
                    // The root is cast to MotionLayout, so bind throws ClassCastException for any
                    // other root type.
                    return new MainBinding((MotionLayout) rootView, container, navHostFragment, navigationList);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
