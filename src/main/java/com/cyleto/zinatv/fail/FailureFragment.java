/*
 * Builds the failure screen by inflating its layout and checking each required child view in turn,
 * throwing if any is absent. Once all are found, it wraps them in a FailureBinding, shows the MAC
 * address from AppConfig and focuses the retry button. It then wires three buttons: retry reruns
 * setup through FailureSetupCoroutine, exit finishes the activity, and clear data opens the app
 * info page.
 */
package com.cyleto.zinatv.fail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.istar.onlinetv.R;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import databinding.FailureBinding;

import app.fail.FailureSetupCoroutine;
import app.info.AppInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import config.AppConfig;

public final class FailureFragment extends Fragment {
  /**
   * Assigned in onCreateView only after every required view was found; holds the root, both action
   * buttons, the MAC text and retry.
   */
  public FailureBinding binding;


  @Override
  public final View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    // Inflated without a parent, so the root's layout parameters from a container are not applied
    // here; the fragment framework attaches the returned root.
    View view = inflater.inflate(R.layout.fragment_failure, null, false);
    // Tracks the view being looked up so a missing one can be reported.
    int id = R.id.clear_data;
    ExtendedFloatingActionButton clearData =
        (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.clear_data);
    if (clearData != null) {
      id = R.id.exit;
      ExtendedFloatingActionButton exit =
          (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.exit);
      if (exit != null) {
        id = R.id.fail_icon;
        // The icon and the text are only checked for presence; neither is passed into the binding.
        if (
            (ImageView) ViewBindings.findChildViewById(view, R.id.fail_icon) != null) {
          id = R.id.fail_text;
          if ((TextView) ViewBindings.findChildViewById(view, R.id.fail_text) != null) {
            id = R.id.mac_address;
            TextView mac = (TextView) ViewBindings.findChildViewById(view, R.id.mac_address);
            if (mac != null) {
              id = R.id.retry;
              ExtendedFloatingActionButton retry =
                  (ExtendedFloatingActionButton) ViewBindings.findChildViewById(view, R.id.retry);
              if (retry != null) {
                    this.binding =
                        new FailureBinding((ConstraintLayout) view, clearData, exit,
                            mac, retry);
                    // Retry takes focus first, so it is the selected button when the screen opens.
                    retry.requestFocus();
                    mac.setText(AppConfig.macAddress);
                    // Retry runs FailureSetupCoroutine in the view's lifecycle scope, so the job is
                    // cancelled once the view is destroyed.
                    retry.setOnClickListener(v -> BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new FailureSetupCoroutine(this, null)));
                    // Exit ends the hosting activity rather than just popping this fragment.
                    exit.setOnClickListener(v -> requireActivity().finish());
                    // Clear data opens the system app-info page, where the user can clear the data.
                    clearData.setOnClickListener(v -> AppInfo.show(requireContext()));
                    FailureBinding binding = this.binding;
                    if (binding != null) {
                      ConstraintLayout bi = binding.root;
                      return bi;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

              }
            }
          }
        }
      }
    }
    // Reached when any lookup fails; id still holds the missing view's ID. Example: clear_data is
    // found but exit is not, so id is R.id.exit and the message names exit.
    String resName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }
}
