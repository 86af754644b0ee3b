package app.main.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResponseParams extends Lambda<Unit> implements Function0<Unit> {
	/**
	 * One shared instance. invoke() returns Unit on every call.
	 */
	public static final ResponseParams INSTANCE = new ResponseParams();

	public ResponseParams() {
		super(0);
	}

	@Override
	public final Unit invoke() {
		return Unit.INSTANCE;
	}
}
