/*
 * String constants that name the preference files and keys SPUtil reads and writes, plus a
 * separator string.
 */
package com.android.leji.utils.config;

/**
 * 
 * @Name：Config
 * 
 */
public class Config {

	public static final String SEPARATOR = "#&_@#-";

	public static final String SEARCH = "search";
	public static final String SEARCH_HISTORY = "searchHistory";

	public static final String SHARE_SHOP_SEARCH = "share_search";
	public static final String SHARE_SHOP_SEARCH_HISTORY = "share_searchHistory";

	public static final String RSEARCH = "rsearch";
	
}
