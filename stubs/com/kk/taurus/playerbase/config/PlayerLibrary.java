// Stand-in for playerbase's PlayerLibrary: nothing to set up beyond PlayerConfig.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public class PlayerLibrary {
    public static void init(Context context) {
    }
}
