/*
 * Keeps three separate search-history strings in private SharedPreferences, each in its own file:
 * "search", "share_search" and "rsearch". Each history has save, get and clear methods, and each
 * method opens its file anew on every call. A shared instance comes from getInstance.
 */
package com.android.leji.utils.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *	用来存商圈的一些配置
 * @Name：SPUtil
 * 
 */
public class SPUtil {

	private static SPUtil mInstance;

	private Context mContext;


	public SPUtil(Context context) {
		// Holds the application context, so the long-lived instance does not keep a caller's
		// activity alive.
		mContext = context.getApplicationContext();
	}

	/**
	 * Double-checked locking builds the instance once; later calls ignore their context argument.
	 */
	public static SPUtil getInstance(Context context) {
		if (mInstance == null) {
			synchronized (SPUtil.class) {
				if (mInstance == null) {
					mInstance = new SPUtil(context);
				}
			}
		}
		return mInstance;
	}

	public void saveBussinesSearchPro(String history) {
		SharedPreferences preferences = mContext.getSharedPreferences(
				Config.SEARCH, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(Config.SEARCH_HISTORY, history);
		// commit writes synchronously on the calling thread before returning.
		editor.commit();
	}
	
	public String getBussinesSearchPro() {
		SharedPreferences preferences = mContext.getSharedPreferences(
				Config.SEARCH, Context.MODE_PRIVATE);
		// Returns "" when nothing has been saved, which looks the same as a cleared history.
		String history = preferences.getString(Config.SEARCH_HISTORY, "");
		return history;
	}
	
	public void clearBussinessSearchPro(){
		SharedPreferences preferences = mContext.getSharedPreferences(
				Config.SEARCH, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Clearing stores "" rather than removing the key, so a later get returns the same "" as
		// on a fresh install.
		editor.putString(Config.SEARCH_HISTORY, "");
		editor.commit();
	}
	
	
	public void saveShareShopSearchPro(String history) {
		SharedPreferences preferences = mContext.getSharedPreferences(
				Config.SHARE_SHOP_SEARCH, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(Config.SHARE_SHOP_SEARCH_HISTORY, history);
		editor.commit();
	}
	
	public String getShareShopSearchPro() {
		SharedPreferences preferences = mContext.getSharedPreferences(
				Config.SHARE_SHOP_SEARCH, Context.MODE_PRIVATE);
		String history = preferences.getString(Config.SHARE_SHOP_SEARCH_HISTORY, "");
		return history;
	}
	
	public void clearShareShopSearchPro(){
		SharedPreferences preferences = mContext.getSharedPreferences(
				Config.SHARE_SHOP_SEARCH, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(Config.SHARE_SHOP_SEARCH_HISTORY, "");
		editor.commit();
	}
	
	

	public void saveReGoodsSearchPro(String history) {
		SharedPreferences preferences = mContext.getSharedPreferences(
				Config.RSEARCH, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Reuses the plain search's "searchHistory" key, but in the "rsearch" file, so the two
		// histories stay apart.
		editor.putString(Config.SEARCH_HISTORY, history);
		editor.commit();
	}
	
	public void clearReGoodsSearchPro(){
		SharedPreferences preferences = mContext.getSharedPreferences(
				Config.RSEARCH, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(Config.SEARCH_HISTORY, "");
		editor.commit();
	}
	
	public String getReGoodsSearchPro() {
		SharedPreferences preferences = mContext.getSharedPreferences(
				Config.RSEARCH, Context.MODE_PRIVATE);
		String history = preferences.getString(Config.SEARCH_HISTORY, "");
		return history;
	}



}
