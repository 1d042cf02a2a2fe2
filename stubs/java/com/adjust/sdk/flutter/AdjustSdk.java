// Stand-in for the Adjust Flutter plugin class (not served by any registry): called members only,
// handing on to the served Adjust SDK.
package com.adjust.sdk.flutter;

import android.content.Context;
import android.net.Uri;

import com.adjust.sdk.Adjust;

public class AdjustSdk {
    public static void appWillOpenUrl(Uri uri, Context context) {
        Adjust.appWillOpenUrl(uri, context);
    }
}
