// Stand-in for the Netmera push SDK (not served by any registry): called members only.
// The activity a push brings forward.
package com.netmera;

import android.app.Activity;

public class NetmeraActivityPush extends Activity {
}
