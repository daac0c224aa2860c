package com.ironsource.sdk.mediation;

public final class R {
	private R() {}

	public static final class string {

		public static final int app_name = 0x7f11001e;

		private string() {}
	}
}
