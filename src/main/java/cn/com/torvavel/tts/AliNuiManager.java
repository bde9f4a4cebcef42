package cn.com.torvavel.tts;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.NativeNui;
import com.selrovel.core.utils.AppUtils;

/**
 * Starts the speech-recognition engine with the token from /api/voice/token.
 */
public class AliNuiManager {
    private static final AliNuiManager INSTANCE = new AliNuiManager();
    private static final int LOG_LEVEL_ERROR = 6;

    private AliNuiManager() {
    }

    public static AliNuiManager getInstance() {
        return INSTANCE;
    }

    /**
     * @return true when the engine accepted the parameters and is ready for dialogs
     */
    public boolean init(Context context, NativeNui nui, String token, String debugPath, INativeNuiCallback callback) {
        if (nui == null) {
            return false;
        }
        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("device_id", AppUtils.getUniqueDeviceId());
        params.put("debug_path", debugPath);
        return nui.initialize(callback, params.toString(), LOG_LEVEL_ERROR, false) == 0;
    }
}
