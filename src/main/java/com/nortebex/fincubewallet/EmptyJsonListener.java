package com.nortebex.fincubewallet;

import com.android.volley.Response;

import org.json.JSONObject;

final class EmptyJsonListener implements Response.Listener<JSONObject> {

    @Override
    public void onResponse(JSONObject response) {
        // Intentionally empty: the response is not used.
    }
}
