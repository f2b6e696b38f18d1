package unnamed;

import android.content.Context;

// The app's own string store: one SharedPreferences file
public enum PrefsStore {
	INSTANCE;

	public void writeValue(Context context, String key, String value) {
		context.getSharedPreferences("store", Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
	// Null when the key is absent
	public String readValue(Context context, String key) {
		return context.getSharedPreferences("store", Context.MODE_PRIVATE).getString(key, null);
	}
}
