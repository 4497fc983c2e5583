/*
 * Holds string keys naming XML nodes and fields, plus the address the XML is fetched from.
 */
package com.cydarel.funnyclip.util;

public class Constant {

	// All static variables
	// XML node keys
	public static final String KEY_SONG = "song"; // parent node
	public static final String KEY_ID = "id";
	public static final String KEY_TITLE = "title";
	public static final String KEY_ARTIST = "artist";
	public static final String KEY_DURATION = "duration";
	public static final String KEY_THUMB_URL = "thumb_url";
	public static final String KEY_RATTING = "ratting";
	/**
	 * Has the same value as CATEGORY, so both names address one key.
	 */
	public static final String KEY_CATEGORY_ID = "category";
	public static final String CATEGORY = "category";
	// URL to get XML
	public static final String URL = "http://api.androidhive.info/music/music.xml";

}
