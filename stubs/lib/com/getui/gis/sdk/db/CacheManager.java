// Stand-in for part of the Getui GInsight SDK (com.getui.gis.sdk) that the tree does not hold; the
// vendor SDK is not served. The insight servers are the vendor's, so reports stay off and server calls
// fail as an unreachable server would.
package com.getui.gis.sdk.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.getui.gis.sdk.startup.AppInfo;

/** Timestamps and pending report data of the SDK, kept in the app's preferences. */
public final class CacheManager {

    public final KeyValueTable keyValueTable = new KeyValueTable();

    public static final class Holder {

        private static final CacheManager INSTANCE = new CacheManager();

        public static CacheManager getInstance() {
            return INSTANCE;
        }
    }

    public static final class KeyValueTable {

        private SharedPreferences prefs() {
            return AppInfo.appContext.getSharedPreferences("gi_cache", Context.MODE_PRIVATE);
        }

        public long getSlot1() {
            return prefs().getLong("slot1", 0);
        }

        public void setSlot1(long value) {
            prefs().edit().putLong("slot1", value).apply();
        }

        public long getSlot2() {
            return prefs().getLong("slot2", 0);
        }

        public void setSlot2(long value) {
            prefs().edit().putLong("slot2", value).apply();
        }

        public String getSlot3() {
            return prefs().getString("slot3", "");
        }

        public void setSlot3(String value) {
            prefs().edit().putString("slot3", value).apply();
        }

        /** Adds a record to slot 3, one record per line. */
        public synchronized void appendSlot3(String record) {
            String data = getSlot3();
            setSlot3(data.isEmpty() ? record : data + "\n" + record);
        }

        public long getSlot4() {
            return prefs().getLong("slot4", 0);
        }

        public void setSlot4(long value) {
            prefs().edit().putLong("slot4", value).apply();
        }
    }
}
