// Stand-in for the Getui base SDK (com.getui.gtc, served only from the vendor's own repository),
// which the in-tree GInsight code (com.getui.gis.sdk) calls.
// Keeps, per server key, the built-in list of base URLs and which of them is in use.
package com.getui.gtc.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServerManager {
    private static final Map<String, List<String>> SERVERS = new HashMap<>();
    private static final Map<String, Integer> CURRENT = new HashMap<>();

    private ServerManager() {
    }

    public static synchronized void addBuildInServerMap(Map<String, List<String>> map) {
        for (Map.Entry<String, List<String>> e : map.entrySet()) {
            SERVERS.put(e.getKey(), new ArrayList<>(e.getValue()));
            CURRENT.put(e.getKey(), 0);
        }
    }

    /** The base URL in use for key, or null when none is known. */
    public static synchronized String getServer(String key) {
        List<String> list = SERVERS.get(key);
        return list == null || list.isEmpty() ? null : list.get(CURRENT.get(key));
    }

    /** Moves key on from failed to the next server; false when there is none left. */
    public static synchronized boolean switchServer(String key, String failed) {
        List<String> list = SERVERS.get(key);
        if (list == null) {
            return false;
        }
        int i = CURRENT.get(key);
        if (!list.get(i).equals(failed)) {
            return true;
        }
        if (i + 1 >= list.size()) {
            return false;
        }
        CURRENT.put(key, i + 1);
        return true;
    }
}
