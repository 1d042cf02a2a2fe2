package com.nortebex.fincubewallet;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener that ignores every error.
 */
final class IgnoreErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        // Intentional no-op - errors from this listener are silently ignored.
    }
}
