/*
 * Builds the about screen: inflates the fragment_about layout, looks up three TextViews, wraps
 * them in a BadgedItemBinding, starts a fade-in on the root, then fills one text with the app
 * version and another with the configured contact info. The contact text is hidden when that info
 * has no characters. If any of the three views is missing from the layout, it throws an exception
 * naming the missing id.
 */
package app.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import config.AppConfig;
import app.info.AppInfo;
import app.ui.binding.BadgedItemBinding;

import com.istar.onlinetv.R;

import views.ViewAnimations;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends Fragment {
    public BadgedItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating with no parent and without attaching leaves the view free to be returned as
        // the fragment's root.
        View inflate = inflater.inflate(R.layout.fragment_about, (ViewGroup) null, false);
        // i always holds the id being looked up, so when a lookup returns null the throw below
        // names that exact view.
        int i = R.id.applicationVersion;
        TextView appName = (TextView) ViewBindings.findChildViewById(inflate, R.id.applicationVersion);
        if (appName != null) {
            i = R.id.contactInfo;
            TextView appVer = (TextView) ViewBindings.findChildViewById(inflate, R.id.contactInfo);
            if (appVer != null) {
                i = R.id.title;
                TextView appCopyright = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                if (appCopyright != null) {
                    this.binding = new BadgedItemBinding((ConstraintLayout) inflate, appName, appVer, appCopyright);
                    ConstraintLayout root = this.binding.getLayout();
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    ViewAnimations.fadeIn(root, 1.0f, 750L);
                    String versionName = AppInfo.getVersionName(requireContext());
                    AppConfig config = AppConfig.INSTANCE;
                    String contactInfo = AppConfig.contactInfo;
                    // Visibility 8 is View.GONE, so the contact line takes no space; its text is
                    // still set just after.
                    if (contactInfo.length() == 0) {
                        appVer.setVisibility(8);
                    }
                    appName.setText(requireContext().getString(R.string.version, new Object[]{versionName}));
                    appVer.setText(requireContext().getString(R.string.contact_info, new Object[]{contactInfo}));
                    ConstraintLayout root2 = this.binding.getLayout();
                    Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                    return root2;
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
