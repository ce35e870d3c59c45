package com.misarel.everisk.update;

import com.misarel.andJni.JniLib1512723589;
import com.misarel.everisk.loader.Plugin;

public class CustomPluginUpdater extends PluginUpdater {
    public static boolean isSupported() {
        return JniLib1512723589.cZ(new Object[] { Integer.valueOf(45) });
    }

    @Override
    public boolean updatePlugin(Plugin plugin) {
        return JniLib1512723589.cZ(new Object[] { this, plugin, Integer.valueOf(44) });
    }
}
