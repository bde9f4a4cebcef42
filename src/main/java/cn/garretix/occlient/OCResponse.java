/*
 * Wraps a reply JSON object by copying msg, result, error, timestamp, path and statusCode into
 * fields, and isStatusCodeOK treats code 0 as success. Each key is parsed on its own, so a bad or
 * missing key logs and keeps its default while the others are still read.
 */
package cn.garretix.occlient;

import android.util.Log;

import org.json.JSONObject;

/**
 错误码 0 是成功；
 其他状态码为有问题
*/
public class OCResponse {
    /**
     * This is an instance field, not a static constant, so toString prints it along with the data.
     */
    private String TAG="OCResponse";
    private JSONObject jsonObject = null;
    private String msg;
    private JSONObject result;
    private String error;
    private long timestamp;
    private String path;
    private int statusCode;

    private OCResponse(JSONObject jso) {
        jsonObject = jso;
        // Any failure that escapes the per-key handlers is swallowed here, so the factory always
        // returns an object.
        try {
            parseJSONObject(jso);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static OCResponse fromJSONObject(JSONObject jso) {
        return new OCResponse(jso);
    }

    /**
     * 解析json对象
     * @param jso json对象
     */
    private void parseJSONObject(JSONObject jso){
        // A null input returns here, leaving every field at its default, including statusCode 0.
        if(jso==null){
            return;
        }

        //msg 字段
        if(jso.has("msg")){
            try {
                msg = jso.getString("msg");
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCResponse:","msg 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json msg 字段没有");
        }


        //result 字段
        if(jso.has("result")){
            try {
                result = jso.getJSONObject("result");
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCResponse:","result 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json result 字段没有");
        }


        //error 字段
        if(jso.has("error")){
            try {
                // optString with a null fallback returns null instead of throwing when no text can
                // be read; path is read the same way.
                error = jso.optString("error",null);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCResponse:","error 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json error 字段没有");
        }


        //timestamp 字段
        if(jso.has("timestamp")){
            try {
                timestamp = jso.getLong("timestamp");
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCResponse:","timestamp 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json timestamp 字段没有");
        }

        //path 字段
        if(jso.has("path")){
            try {
                path = jso.optString("path",null);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCResponse:","path 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json path 字段没有");
        }

        //statusCode 字段
        if(jso.has("statusCode")){
            try {
                statusCode = jso.getInt("statusCode");
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCResponse:","statusCode 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json statusCode 字段没有");
        }

    }


    /**
     * Returns the timestamp as decimal text, "0" when it was absent.
     */
    public String getDate() {
        return timestamp+"";
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getPath() {
        return path;
    }

    public JSONObject getResult() {
        return result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isStatusCodeOK(){
        // Because statusCode defaults to 0, a reply with no statusCode key, an unreadable one, or
        // a null source also counts as success.
        return getStatusCode()==0;
    }

    @Override
    public String toString() {
        // Prints the timestamp under the label date, matching getDate; a null source prints as
        // null.
        return "OCResponse{" +
                "TAG='" + TAG + '\'' +
                ", jsonObject=" + jsonObject +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                ", error='" + error + '\'' +
                ", date='" + timestamp + '\'' +
                ", path='" + path + '\'' +
                ", statusCode=" + statusCode +
                '}';
    }
}
