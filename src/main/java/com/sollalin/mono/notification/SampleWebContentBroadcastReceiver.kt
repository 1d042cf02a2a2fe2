/*
 * Receives Netmera web content show and close broadcasts and takes no action on either.
 */
package com.sollalin.mono.notification

import android.content.Context
import android.os.Bundle
import com.netmera.NetmeraWebContentBroadcastReceiver

class SampleWebContentBroadcastReceiver : NetmeraWebContentBroadcastReceiver() {
    override fun onShow(context: Context?, bundle: Bundle?) {
        // NO OP
    }

    override fun onClose(context: Context?, bundle: Bundle?) {
        // NO OP
    }
}
