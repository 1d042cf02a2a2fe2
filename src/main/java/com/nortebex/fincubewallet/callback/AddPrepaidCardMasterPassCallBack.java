/*
 * Receiver called with AddPrepaidCardMasterPassOutputParams when that prepaid card operation
 * finishes.
 */
package com.nortebex.fincubewallet.callback;

import com.nortebex.fincubewallet.data.entity.response.AddPrepaidCardMasterPassOutputParams;

public interface AddPrepaidCardMasterPassCallBack {
    void onAddPrepaidCardMasterPassFinished(AddPrepaidCardMasterPassOutputParams response);
}
