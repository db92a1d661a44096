/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: settings from the same config
 * asset as the placements. */
package com.oo.sdk.config;

import com.oo.sdk.utils.PlacementIdUtil;

public class ConfigParser {
    private static final ConfigParser INSTANCE = new ConfigParser();

    public static ConfigParser getInstance() {
        return INSTANCE;
    }

    /**
     * Milliseconds between two full-screen videos: "video_cool_time" of the config, 0 when it is
     * absent or no config has been read yet.
     */
    public long getVideoCoolTime() {
        return PlacementIdUtil.getConfig(null).optLong("video_cool_time");
    }
}
