// Stand-in for the Netmera Flutter SDK (not served by any registry): called members only.
package com.netmera.netmera_flutter_sdk;

import android.content.Context;

import com.netmera.callbacks.NMPushActionCallbacks;

public class FNetmeraConfiguration {
    private final Builder builder;
    private final Context context;

    private FNetmeraConfiguration(Builder builder, Context context) {
        this.builder = builder;
        this.context = context;
    }

    public Context getContext() { return context; }

    public String getApiKey() { return builder.apiKey; }

    public NMPushActionCallbacks getNmPushActionCallbacks() { return builder.nmPushActionCallbacks; }

    public static class Builder {
        private String firebaseSenderId;
        private String huaweiSenderId;
        private String apiKey;
        private boolean logging;
        private NMPushActionCallbacks nmPushActionCallbacks;

        public Builder firebaseSenderId(String firebaseSenderId) {
            this.firebaseSenderId = firebaseSenderId;
            return this;
        }

        public Builder huaweiSenderId(String huaweiSenderId) {
            this.huaweiSenderId = huaweiSenderId;
            return this;
        }

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder logging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public Builder nmPushActionCallbacks(NMPushActionCallbacks callbacks) {
            this.nmPushActionCallbacks = callbacks;
            return this;
        }

        public FNetmeraConfiguration build(Context context) {
            return new FNetmeraConfiguration(this, context);
        }
    }
}
