/*
 * Carries state for MainViewModel's saveLatestResponseCredentials step between calls: z stores the
 * value it receives, marks resumeState, and passes this object back into
 * MainViewModel.activateAndSave.
 */
package app.main.coroutines;

import com.cyleto.ui.viewmodels.main.MainViewModel;

@nf.e_2(c = "com.cyleto.ui.viewmodels.main.MainViewModel", f = "MainViewModel.kt", l = {224}, m = "saveLatestResponseCredentials")
public final class SaveCredentialsContinuation extends nf.c_2 {
	public final MainViewModel viewModel;

	public SaveCredentialsContinuation(MainViewModel mainViewModel, lf.d_2<? super SaveCredentialsContinuation> continuation) {
		super((lf.d_2) continuation);
		this.viewModel = mainViewModel;
	}

	public String credentialKey;
	public MainViewModel savedModel;
	public Object result;
	public int resumeState;

	@Override
	public final Object z(Object obj) {
		this.result = obj;
		// OR with Integer.MIN_VALUE sets only bit 31, so the lower bits of resumeState are kept.
		this.resumeState |= Integer.MIN_VALUE;
		return MainViewModel.activateAndSave(this.viewModel, null, this);
	}
}
