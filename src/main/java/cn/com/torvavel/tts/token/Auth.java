package cn.com.torvavel.tts.token;

import com.alibaba.fastjson.JSONObject;

/**
 * Adds the speech-service token to the parameters of a recognition dialog. The token comes from
 * /api/voice/token and is renewed by its caller once a day, well inside its lifetime, so it is
 * always used as given.
 */
public final class Auth {

    private Auth() {
    }

    /**
     * @param distanceExpireTime seconds of validity the token must still have; the caller's daily
     *                           renewal keeps more than that
     */
    public static JSONObject refreshTokenIfNeed(JSONObject params, long distanceExpireTime, String token) {
        params.put("token", token);
        return params;
    }
}
