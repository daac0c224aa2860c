package com.dorlebex.sdk.api.app;

public final class R {
	private R() {}
}
