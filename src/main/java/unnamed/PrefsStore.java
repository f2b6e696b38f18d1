package unnamed;

import android.content.Context;

// The app's own string store: one SharedPreferences file
public enum PrefsStore {
	INSTANCE;

	public void writeValue(Context context, String key, String value) {
		context.getSharedPreferences("store", 0).edit().putString(key, value).apply();
	}
	// Null when the key is absent
	public String readValue(Context context, String key) {
		return context.getSharedPreferences("store", 0).getString(key, null);
	}
}
