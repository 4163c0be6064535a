package com.RenvoFen.CMY2Caigemeiwan;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
