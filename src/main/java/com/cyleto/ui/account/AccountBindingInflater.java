/*
 * Inflates the account layout and binds its required child views into FragmentAccountBinding. It
 * is exposed as a three-argument function so the fragment base class can call it like a static
 * inflate method reference. Each child is looked up in a fixed order. The first one that is
 * missing stops the process with an exception naming that view's resource.
 */
package com.cyleto.ui.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.istar.onlinetv.R;

import databinding.FragmentAccountBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

/**
 * A stateless function object. INSTANCE is the copy the fragment uses.
 */
public final class AccountBindingInflater implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentAccountBinding> {
    public static final AccountBindingInflater INSTANCE = new AccountBindingInflater();

    /** FragmentAccountBinding::inflate as a function value. */
    public AccountBindingInflater() {
    }

    @Override // kotlin.jvm.functions.Function3
    public final FragmentAccountBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // The third argument is attachToParent. It is unboxed first, so a null Boolean fails here.
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Always inflates without attaching and adds the view to the parent by hand afterwards.
        // The parent may be null only when attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.fragment_account, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the id of the view being looked up. When a lookup returns null, control
        // falls through to the throw, which reports i.
        int i = R.id.activeCode;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.activeCode);
        if (textView != null) {
            i = R.id.expireDate;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.expireDate);
            if (textView2 != null) {
                i = R.id.macAddress;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.macAddress);
                if (textView3 != null) {
                    i = R.id.progress;
                    // The progress bar must exist for binding to succeed, even though it is not
                    // passed to the binding constructor.
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress);
                    if (progressBar != null) {
                        i = R.id.qrCodeBox;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.qrCodeBox);
                        if (imageView != null) {
                            i = R.id.redeem_button;
                            ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(inflate, R.id.redeem_button);
                            if (extendedFloatingActionButton != null) {
                                i = R.id.startDate;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.startDate);
                                if (textView4 != null) {
                                    i = R.id.status;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.status);
                                    if (textView5 != null) {
                                        i = R.id.updateAccountText;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.updateAccountText);
                                        if (textView6 != null) {
                                            i = R.id.userIdText;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.userIdText);
                                            if (textView7 != null) {
                                                // The root is cast to MotionLayout, so the layout's
                                                // root element must be that type.
                                                return new FragmentAccountBinding((MotionLayout) inflate, textView, textView2, textView3, imageView, extendedFloatingActionButton,textView4, textView5, textView6);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. For example, if expireDate is missing, i is
        // R.id.expireDate and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
