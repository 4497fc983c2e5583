package com.cydarel.funnyclip.util;

/**
 * Static container class for holding the developer key.
 */
public class DeveloperKey {

	/**
	 * This is a compile-time constant, so callers inline it; recompile them after changing it.
	 */
	public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";
}
