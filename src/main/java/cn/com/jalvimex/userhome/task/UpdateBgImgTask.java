/*
 * Uploads the account background image choice to /api/account/update_bg_img as one upload request.
 */
package cn.com.jalvimex.userhome.task;

import cn.com.jalvimex.biz.core.network.compatible.APIUploadTask;
import cn.com.jalvimex.userhome.bean.UpdateBgImgResponse;

import com.core.network.callback.ApiProgressCallback;

/**
 * 更新背景图片
 */
public class UpdateBgImgTask extends APIUploadTask {

    public UpdateBgImgTask(ApiProgressCallback<UpdateBgImgResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        // Arguments are positional: objects[0] is sent as is_default, and objects[1], when present
        // and non-null, is a file path uploaded under the name file; with no arguments, no
        // parameters are sent.
        if (objects != null && objects.length > 0) {
            put("is_default", objects[0]);
            if (objects.length > 1 && objects[1] != null) {
                putFile("file", (String) objects[1]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/account/update_bg_img";
    }

}
