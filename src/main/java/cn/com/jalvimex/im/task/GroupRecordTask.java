/*
 * Posts a group record action as a form that callers build step by step. setRecordTarget and
 * putParams fill a private map, and execute hands that map to exe. onSetupParams later copies each
 * entry into the request. Because the map only grows, every setter must run before execute.
 */
package cn.com.jalvimex.im.task;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

import java.util.HashMap;
import java.util.Map;

public class GroupRecordTask extends APIPostFormTask {

    /**
     * Values meant for the action argument of setRecordTarget.
     */
    public static final String ACTION_AGREE = "AGREE";
    public static final String ACTION_UPDATE = "UPDATE";
    public static final String ACTION_DELETE = "DELETE";
    public static final String ACTION_PENDING = "PENDING";
    public static final String ACTION_REFUSE = "REFUSE";

    /**
     * Gathers request fields between the builder calls and execute; a later put with the same key
     * overwrites the earlier value.
     */
    private final Map<String, Object> params = new HashMap<>();

    /**
     * Builds a task whose callback ignores the successful response, for callers that do not need
     * the result.
     */
    public static GroupRecordTask create() {
        return new GroupRecordTask(new APIExpandCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
            }
        });
    }

    public GroupRecordTask(ApiCallback<Void> callback) {
        super(callback);
    }

    public void execute() {
        exe(params);
    }

    public GroupRecordTask setRecordTarget(
            String groupId,
            String targetIds,
            String action) {
        params.put("group_id", groupId);
        params.put("targetIds", targetIds);
        params.put("action", action);
        return this;
    }

    public GroupRecordTask putParams(
            Map<String, Object> params) {
        this.params.putAll(params);
        return this;
    }

    @Override
    public void onSetupParams(Object... objects) {
        // Copies every gathered field into the outgoing form and ignores the positional arguments.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public String getApi() {
        return "/api/social_group/add_record";
    }
}
