/*
 * Fetches a DataService for an area by GET with the no_cache policy, trimming the area name before
 * it is sent.
 */
package cn.torvavel.news.service.task;

import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;
import cn.torvavel.news.service.model.DataService;

import com.core.network.callback.ApiCallback;

public class ServiceCategoryTask extends APIGetTask {

    public ServiceCategoryTask(ApiCallback<DataService> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... objects) {
        cachePolicy("no_cache");
        if (objects.length > 0) {
            String area = objects[0].toString();
            // Only one trailing 市 or 省 is cut, so 杭州市 is sent as 杭州. With no arguments the area
            // parameter is omitted, and a null first argument throws.
            if (area.endsWith("市") || area.endsWith("省")) {
                area = area.substring(0, area.length() - 1);
            }
            put("area", area);
        }
    }

    @Override
    public String getApi() {
        return "/api/web_link/services_query";
    }
}
