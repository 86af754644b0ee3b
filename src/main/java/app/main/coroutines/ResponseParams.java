package app.main.coroutines;

import uf.j_2;

public final class ResponseParams extends j_2 implements tf.a_2 {
	/**
	 * One shared instance. d() returns jf.j_2.a on every call.
	 */
	public static final ResponseParams INSTANCE = new ResponseParams();

	public ResponseParams() {
		super(0);
	}

	@Override
	public final Object d() {
		return jf.j_2.a;
	}
}
