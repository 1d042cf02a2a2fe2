/*
 * Error handler for the session request that only logs the error message; it changes no state,
 * calls no callback and ignores a null error.
 */
package com.nortebex.fincubewallet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nortebex.fincubewallet.data.entity.request.PermissionList;

final class SessionErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null) {
            Engine.logDebug(PermissionList.decode("") + error.getMessage());
        }
    }
}
