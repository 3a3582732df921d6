package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Remembers, in SharedPreferences, the day of the last heart beat of each SDK tag and of the
 * global beat. A beat is due when none was recorded on the given time's day (UTC); the check
 * records it. One instance per application context.
 */
public class HeartBeatInfoStorage {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static final String GLOBAL_KEY = "global";
    private static final String SDK_KEY_PREFIX = "sdk:";
    private static final Map<Context, HeartBeatInfoStorage> instances = new WeakHashMap<>();

    private final SharedPreferences preferences;

    private HeartBeatInfoStorage(Context context) {
        preferences = context.getSharedPreferences("HeartBeatInfoStorage", Context.MODE_PRIVATE);
    }

    public static synchronized HeartBeatInfoStorage getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        HeartBeatInfoStorage storage = instances.get(appContext);
        if (storage == null) {
            storage = new HeartBeatInfoStorage(appContext);
            instances.put(appContext, storage);
        }
        return storage;
    }

    public synchronized boolean shouldSendSdkHeartBeat(String heartBeatTag, long currentTimeMillis) {
        return recordIfNewDay(SDK_KEY_PREFIX + heartBeatTag, currentTimeMillis);
    }

    public synchronized boolean shouldSendGlobalHeartBeat(long currentTimeMillis) {
        return recordIfNewDay(GLOBAL_KEY, currentTimeMillis);
    }

    private boolean recordIfNewDay(String key, long currentTimeMillis) {
        long day = currentTimeMillis / DAY_MILLIS;
        if (preferences.contains(key) && preferences.getLong(key, 0) == day) {
            return false;
        }
        preferences.edit().putLong(key, day).apply();
        return true;
    }
}
