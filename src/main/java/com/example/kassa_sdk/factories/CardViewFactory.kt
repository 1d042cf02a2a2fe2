/*
 * Builds one CardView per Flutter platform view request and passes it the shared messenger, the
 * plugin and the view id, with creation arguments decoded by StandardMessageCodec.
 */
package com.example.kassa_sdk.factories

import android.content.Context

import com.example.kassa_sdk.KassaSdkPlugin
import com.example.kassa_sdk.views.CardView

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class CardViewFactory(
    private val messenger: BinaryMessenger,
    private val plugin: KassaSdkPlugin
) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    /**
     * The arguments are cast without inspection to a nullable string-keyed map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(context: Context, viewId: Int, args: Any?): PlatformView = CardView(
        context,
        messenger,
        plugin,
        viewId,
        args as Map<String, Any>?
    )
}
