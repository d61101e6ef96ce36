package com.fendedex.sdk.r;

/**
 * This holds the package's integer resources, type byte 0x09.
 */
public final class R$integer {
	/**
	 * Google Play services reads this value by resource name to check the installed version. It
	 * must equal the value that the matching library jar was built against.
	 */
	public static final int google_play_services_version = 0x7f090000;
}
