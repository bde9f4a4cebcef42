/*
 * Requests the activity list by GET and delivers an ActivityCenterListResponse, optionally
 * starting from a paging offset.
 */
package cn.com.jalvimex.biz.core.network.task;

import cn.com.jalvimex.biz.core.model.ActivityCenterListResponse;
import cn.com.jalvimex.biz.core.network.compatible.APIGetTask;

import com.core.network.callback.ApiCallback;

public class ActivityListTask  extends APIGetTask {

	public ActivityListTask(ApiCallback<ActivityCenterListResponse> callback) {
		super(callback);
	}

	@Override
	public void onSetupParams(Object... args) {
		// The args array itself must not be null. A null first element simply leaves out the start
		// parameter.
		if (args.length > 0 && args[0] != null) {
			put("start", args[0]);
		}
	}

	@Override
	public String getApi() {
		return "/api/activity/list";
	}
}
