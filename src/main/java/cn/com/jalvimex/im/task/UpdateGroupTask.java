/*
 * Posts an update to group information as a form that callers build step by step. The set methods
 * and putParams add fields to a private map, execute hands the map to exe, and onSetupParams
 * copies each entry into the request. Several setters can be chained on one task, since each
 * writes group_id together with its own field.
 */
package cn.com.jalvimex.im.task;

import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

import com.core.network.callback.ApiCallback;

import java.util.HashMap;
import java.util.Map;

public class UpdateGroupTask extends APIPostFormTask {

    /**
     * Collects fields until execute; a repeated key keeps only its last value, so chained setters
     * given different group ids send the last one.
     */
    private final Map<String, Object> params = new HashMap<>();

    /**
     * Static factory that matches the constructor and allows chaining from the start.
     */
    public static UpdateGroupTask create(ApiCallback<Void> callback) {
        return new UpdateGroupTask(callback);
    }

    public UpdateGroupTask(ApiCallback<Void> callback) {
        super(callback);
    }

    public void execute() {
        exe(params);
    }

    public UpdateGroupTask setGroupName(
            String groupId,
            String groupName) {
        params.put("group_id", groupId);
        params.put("group_name", groupName);
        return this;
    }

    public UpdateGroupTask setGroupDesc(
            String groupId,
            String desc) {
        params.put("group_id", groupId);
        params.put("desc", desc);
        return this;
    }

    public UpdateGroupTask setJoinOption(
            String groupId,
            String joinOption) {
        params.put("group_id", groupId);
        params.put("join_option", joinOption);
        return this;
    }

    public UpdateGroupTask putParams(
            Map<String, Object> params) {
        this.params.putAll(params);
        return this;
    }

    @Override
    public void onSetupParams(Object... objects) {
        // Ignores the positional arguments and sends exactly the fields gathered in the map.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public String getApi() {
        return "/api/social_group/update_group_info";
    }
}
