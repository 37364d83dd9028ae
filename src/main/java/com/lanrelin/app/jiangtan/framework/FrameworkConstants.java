/*
 * Four int constants assigned in a static block, so they are not compile-time constants and
 * callers read them at runtime.
 */
package com.lanrelin.app.jiangtan.framework;

public class FrameworkConstants {
	public static final int CODE_FIVE;
	public static final int CODE_SIX;
	public static final int CODE_EIGHT;
	public static final int CODE_NINE;

	static {
		CODE_FIVE = 5;
		CODE_SIX = 6;
		CODE_EIGHT = 8;
		CODE_NINE = 9;
	}
}
