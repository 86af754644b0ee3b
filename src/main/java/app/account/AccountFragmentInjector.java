package app.account;

import com.cyleto.ui.account.AccountFragment;

/**
 * Injects the members of an {@link AccountFragment}.
 */
public interface AccountFragmentInjector {

    /**
     * Called at most once per fragment instance, guarded by the injected flag in
     * HiltViewBindingFragment.
     */
    void inject(AccountFragment fragment);
}
