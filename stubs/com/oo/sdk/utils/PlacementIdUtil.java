/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: reads the placements config
 * asset once and gives one channel's map of placement ids. */
package com.oo.sdk.utils;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PlacementIdUtil {
    private static final String CONFIG_ASSET = "sdk_config.json";
    private static JSONObject config;
    private static final Map<String, Map<String, String>> placements = new HashMap<>();

    /**
     * The whole config, read from the asset on first use; empty until a context has been given.
     */
    public static synchronized JSONObject getConfig(Context context) {
        if (config == null && context != null) {
            try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                config = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                LogUtil.e("placements config unreadable: " + e);
                return new JSONObject();
            }
        }
        return config == null ? new JSONObject() : config;
    }

    /**
     * The channel's placement ids by key; an empty map for a channel the config does not name.
     */
    public static synchronized Map<String, String> getPlacements(Context context, String channel) {
        Map<String, String> map = placements.get(channel);
        if (map == null) {
            map = new HashMap<>();
            JSONObject channelConfig = getConfig(context).optJSONObject("placements");
            channelConfig = channelConfig == null ? null : channelConfig.optJSONObject(channel);
            if (channelConfig != null) {
                for (Iterator<String> keys = channelConfig.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, channelConfig.optString(key));
                }
            }
            placements.put(channel, map);
        }
        return map;
    }
}
