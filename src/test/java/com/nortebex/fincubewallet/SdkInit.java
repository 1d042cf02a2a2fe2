/*
 * Builds the InitParam that initV2 receives from the plugin, runs it, and records every meta the
 * SDK delivers to this InitCallBack in two lists, progress and finished. run() passes itself to
 * FincubeInterface.initV2, then idles the Robolectric main looper so work posted to the main
 * thread has reached the callbacks before run returns. openSession sets Engine's static state
 * directly, letting tests skip a real login.
 */
package com.nortebex.fincubewallet;

import android.os.Looper;

import com.nortebex.fincubewallet.callback.InitCallBack;
import com.nortebex.fincubewallet.data.entity.request.InitParam;
import com.nortebex.fincubewallet.data.entity.response.InitResponse;
import com.nortebex.fincubewallet.data.entity.response.OnProgressResponse;
import com.nortebex.fincubewallet.data.entity.response.base.Meta;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** initV2 as KassaSdkPlugin.initV2 makes it; records what reaches the init callback (Engine keeps it for later calls' progress). */
public class SdkInit implements InitCallBack {
    /**
     * Both lists are kept in arrival order; lastProgress reads the newest progress entry and
     * throws IndexOutOfBoundsException when the list is empty.
     */
    public final List<Meta> progress = new ArrayList<>();
    public final List<Meta> finished = new ArrayList<>();
    public final InitParam param = new InitParam();

    public SdkInit() {
        param.setContext(RuntimeEnvironment.getApplication());
        param.procesRef = "ref-init";
        param.setAppID("app-1");
        param.setFcmID("fcm-1");
        param.setClientRandomNumber("1234");
        param.setEnvironmentInfo("");
        // Empty environment info and the logger off are the defaults; tests change setRunLogger on
        // param before calling run when they need another value.
        param.setRunLogger(false);
    }

    public SdkInit run() {
        FincubeInterface.initV2(param, this);
        // Idling here lets callers read finished right away; without it, callbacks posted to the
        // main looper would not yet have run.
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    /** What a verified session leaves in Engine: the session flag set and an API key. */
    public static void openSession() {
        Engine.initSucceeded = true;
        Engine.setApiKey("api-key");
    }

    public Meta lastProgress() { return progress.get(progress.size() - 1); }

    @Override public void onInitFinished(InitResponse response) { finished.add(response.meta); }

    @Override public void onProgress(OnProgressResponse p) { progress.add(p.meta); }
}
