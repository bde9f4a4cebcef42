/*
 * Uploads one file to a URL given by the caller. The file is put under the field name from the
 * constructor, and extra form fields can come from an optional map.
 */
package cn.com.jalvimex.biz.core.web;

import cn.com.jalvimex.biz.core.network.IgnoreParseResult;
import cn.com.jalvimex.biz.core.network.compatible.APIUploadTask;

import com.core.network.callback.ApiProgressCallback;

import java.util.HashMap;
import java.util.Set;

public class UploadFileTask extends APIUploadTask implements IgnoreParseResult {

    private String fileName;
    private String mUrl;

    public UploadFileTask(ApiProgressCallback<String> callback, String fileName,String url) {
        super(callback);
        this.fileName = fileName;
        this.mUrl = url;
    }

    @Override
    public void onSetupParams(Object... param) {
        // param[0] must be the file path as a String. An optional HashMap at param[1] adds each
        // entry as a form field, and its keys must be Strings or the cast throws.
        putFile(fileName,(String) param[0]);
        if(param.length > 1 && param[1]!=null && param[1] instanceof HashMap){
            HashMap map = (HashMap) param[1];
            Set set = map.keySet();
            for(Object k : set){
                put((String)k, map.get(k));
            }
        }
    }

    @Override
    public String getApi() {
        // Returns the full upload URL passed to the constructor, so the task can post to any
        // address.
        return mUrl;
    }
}
