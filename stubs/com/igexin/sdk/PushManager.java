// Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry): written from the app's calls; it contacts no network.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Push registration. No push arrives here; the client id is made once per install (a UUID kept in
 * the app's SharedPreferences) and stays the same afterwards.
 */
public class PushManager {
	private static final String PREFS = "igexin_push";
	private static final String KEY_CLIENT_ID = "clientid";
	private static PushManager instance;

	private PushManager() {
	}

	public static synchronized PushManager getInstance() {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	/** This install's client id: 32 hex digits. */
	public synchronized String getClientid(Context context) {
		Context app = context.getApplicationContext();
		SharedPreferences sp = (app != null ? app : context).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = sp.getString(KEY_CLIENT_ID, null);
		if (id == null || id.length() == 0) {
			id = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString(KEY_CLIENT_ID, id).commit();
		}
		return id;
	}
}
