/*
 * Wraps the inflated preferences layout and its two required child views. inflate creates the view
 * tree and hands it to bind, which looks up both children by id and fails at once if either is
 * absent. Callers therefore never receive a binding with a null field.
 */
package rd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.istar.onlinetv.R;

/** View binding of layout/fragment_preferences, in the generated style. */
public final class FragmentPreferencesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FragmentContainerView preferencesFragmentContainer;
    public final VerticalGridView preferencesList;

    private FragmentPreferencesBinding(ConstraintLayout rootView, FragmentContainerView preferencesFragmentContainer,
            VerticalGridView preferencesList) {
        this.rootView = rootView;
        this.preferencesFragmentContainer = preferencesFragmentContainer;
        this.preferencesList = preferencesList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPreferencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's root rather than the
        // parent, then attaches it by hand when asked. With attachToParent true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPreferencesBinding bind(View rootView) {
        // id is reused so that on failure it holds the id of the first view not found. If the
        // container is missing, the list is never looked up.
        int id = R.id.preferencesFragmentContainer;
        FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.preferencesList;
            VerticalGridView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                return new FragmentPreferencesBinding((ConstraintLayout) rootView, container, list);
            }
        }
        // getResourceName gives the full package, type and entry name of that id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
