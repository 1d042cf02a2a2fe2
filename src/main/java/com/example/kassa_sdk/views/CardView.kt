/*
 * Hosts a virtual card view inside Flutter so Dart can fill it with card details. Each instance
 * listens on its own method channel; "initCard" hands the token, the plugin's activity and this
 * view to FincubeInterface.showCardInfo, whose status becomes the call's result.
 */
package com.example.kassa_sdk.views

import android.content.Context
import android.view.View

import com.nortebex.fincubewallet.FincubeInterface
import com.nortebex.fincubewallet.data.entity.request.GetWalletCardInfoInputParams
import com.nortebex.fincubewallet.view.FincubeVirtualCardView
import com.example.kassa_sdk.KassaSdkPlugin
import com.example.kassa_sdk.extensions.toMap

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView

class CardView(
    context: Context,
    messenger: BinaryMessenger,
    private val plugin: KassaSdkPlugin,
    id: Int,
    creationParams: Map<String, Any>?
) : PlatformView, MethodChannel.MethodCallHandler {
    private val virtualCardView = FincubeVirtualCardView(context)
    private val creationParams = creationParams
    /**
     * Suffixing the view id gives each instance its own channel, so view 3 answers only calls sent
     * to plugins.qnbwallet/card_view_3.
     */
    private val methodChannel = MethodChannel(messenger, "plugins.qnbwallet/card_view_${id}")

    init {
        methodChannel.setMethodCallHandler(this)
    }

    override fun getView(): View = virtualCardView

    /**
     * Detaching the handler stops calls on this channel from reaching a disposed view.
     */
    override fun dispose() {
        methodChannel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initCard" -> initCard(call, result)
            else -> result.notImplemented()
        }
    }

    private fun initCard(call: MethodCall, result: MethodChannel.Result) {
        // The non-null assertion throws if Dart omits cardToken or sends null; a null plugin
        // activity below throws the same way.
        val cardToken = call.argument<String>("cardToken")!!
        val cardParams = GetWalletCardInfoInputParams().apply {
            activity = plugin.activity!!
            this.cardToken = cardToken
            fincubeVirtualCardView = virtualCardView
        }
        // The callback completes the pending Dart call, and a null status reaches Dart as null.
        FincubeInterface.showCardInfo(cardParams) { status ->
            result.success(status?.toMap())
        }
    }
}
