package app.main.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResponseMode extends Lambda<Unit> implements Function0<Unit> {
	/**
	 * One shared instance. invoke() returns Unit on every call.
	 */
	public static final ResponseMode INSTANCE = new ResponseMode();

	public ResponseMode() {
		super(0);
	}

	@Override
	public final Unit invoke() {
		return Unit.INSTANCE;
	}
}
