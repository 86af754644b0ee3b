/*
 * Account screen that shows the user's status, ids, dates, and a QR code from AppConfig. It lets
 * the user submit an activation code through a dialog. The MainViewModel is scoped to the hosting
 * activity. The fragment also handles server action events: it shifts the clock offset used for
 * auth tokens, closes the activity, or resets the view model.
 */
package com.cyleto.ui.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.text.TextHolder;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.istar.onlinetv.R;
import com.cyleto.data.remote.network.event.header.ActionHeaderEvent;
import com.cyleto.ui.viewmodels.main.MainViewModel;

import config.AppConfig;

import databinding.FragmentAccountBinding;

import request.Action;

import app.account.HiltViewBindingFragment;
import app.account.SendCodeCoroutineKt;
import app.config.ServerTime;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import actions.ActionEventListener;

import qrcode.QrCodeBitmap;

import ui.dialog.ActivateAccountDialogFragment;


/**
 * Registers itself as the ActionEventListener in onCreate, so events arrive through onActionEvent.
 */
public final class AccountFragment extends HiltViewBindingFragment<FragmentAccountBinding, MainViewModel> implements ActionEventListener {
    public static final int initialTab = 0;
    public TextHolder textHolder;

    /**
     * Store, extras, and factory all come from the activity, so this fragment shares its
     * MainViewModel instance with other fragments of the same activity.
     */
    public final ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreLookup(this), new ActivityViewModelStoreLookup(this), new ViewModelFactoryLookup(this));
    /**
     * Created once per fragment instance. Its callback sends the entered code.
     */
    public final ActivateAccountDialogFragment activeCodeHandler = new ActivateAccountDialogFragment(new ActiveCodeHandler());

    /**
     * Reads AppConfig each time it runs, so the screen shows the values present at that moment.
     */
    @Override
    public final void setupView() {
        Bitmap bitmap = new QrCodeBitmap().bitmap;
        final FragmentAccountBinding binding = getBinding();

        // Only the inactive branch sets a text colour. The normal status keeps the layout's
        // colour.
        if ((AppConfig.inactive)) {
            binding.status.setText(requireContext().getString(R.string.account_status, "Inactive"));
            binding.status.setTextColor(ContextCompat.getColor(requireContext(), R.color.account_status_inactive));
        }
        else {
            binding.status.setText(requireContext().getString(R.string.account_status, "Normal"));
        }

        binding.updateAccountText.setText(AppConfig.updateMessage);
        // The bitmap is built from QrCodeBitmap when setupView runs.
        binding.qrCodeBox.setImageBitmap(bitmap);
        binding.macAddress.setText(requireContext().getString(R.string.mac_address, AppConfig.userId));
        binding.activeCode.setText(requireContext().getString(R.string.active_code, AppConfig.activeCode));
        binding.startDate.setText(requireContext().getString(R.string.start_date, AppConfig.startDate));
        binding.expireDate.setText(requireContext().getString(R.string.expire_date, AppConfig.expireDate));
        final ExtendedFloatingActionButton redeemButton = binding.redeemButton;
        // Gives the redeem button initial focus so key or remote navigation starts there.
        redeemButton.requestFocus();

        // requireActivity throws if the fragment is not attached to an activity.
        redeemButton.setOnClickListener(v -> activeCodeHandler.showSafely(requireActivity().getSupportFragmentManager()));
    }

    /**
     * Receives the code entered in the activation dialog and sends it in a coroutine.
     */
    private final class ActiveCodeHandler extends Lambda<Unit> implements Function1<String, Unit> {
        public ActiveCodeHandler() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Unit invoke(String activeCode) {
            Intrinsics.checkNotNullParameter(activeCode, "activeCode");
            final AccountFragment fragment = AccountFragment.this;
            // Runs on the fragment's lifecycle scope, so the send is cancelled when the fragment
            // is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SendCodeCoroutineKt.sendCode(fragment, activeCode, continuation));
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate, before setupView, so events can arrive while the view is not yet
        // built.
        setActionEventListener(this);
    }

    /**
     * The first call creates or fetches the activity-scoped MainViewModel.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }

    @Override // actions.ActionEventListener
    public final void onActionEvent(ActionHeaderEvent actionHeaderEvent) {
        Intrinsics.checkNotNullParameter(actionHeaderEvent, "event");
        // Only ChangeTime, ExitApp, and RefreshLogin have effects here. ContentReload and
        // ContentStop are ignored.
        if (actionHeaderEvent instanceof ActionHeaderEvent.ChangeTime) {
            // Offsets add up. Starting at 0, ChangeTime(30) then ChangeTime(-10) leaves 20
            // seconds, which GlobalInterceptor adds to the next token's timestamp.
            ServerTime.offset += ((ActionHeaderEvent.ChangeTime) actionHeaderEvent).getTime();
        } else if (Intrinsics.areEqual(actionHeaderEvent, ActionHeaderEvent.ContentReload.INSTANCE)) {
            // reload is not handled on this screen
        } else if (!Intrinsics.areEqual(actionHeaderEvent, ActionHeaderEvent.ContentStop.INSTANCE)) {
            if (Intrinsics.areEqual(actionHeaderEvent, ActionHeaderEvent.ExitApp.INSTANCE)) {
                // Closes the hosting activity. This throws if the fragment is not attached.
                requireActivity().finish();
            } else if (Intrinsics.areEqual(actionHeaderEvent, ActionHeaderEvent.RefreshLogin.INSTANCE)) {
                // Sends Reset to the shared view model.
                getViewModel().onEvent(Action.Reset.instance);
            }
        }
    }

    /**
     * Returns the shared inflater, so the fragment builds no new function object per view
     * creation.
     */
    @Override // app.base.BaseFragment
    public final Function3<LayoutInflater, ViewGroup, Boolean, FragmentAccountBinding> getBindingInflater() {
        return AccountBindingInflater.INSTANCE;
    }
}
