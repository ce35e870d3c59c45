// Stand-in for Tencent MTA's StatService: there is no statistics service; events are only logged.
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class StatService {
    public static void trackCustomEvent(Context context, String eventId, String... args) {
        Log.d("StatService", eventId + " " + Arrays.toString(args));
    }
}
