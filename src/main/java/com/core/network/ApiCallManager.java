/*
 * Keeps a process-wide registry of in-flight ApiCall objects, grouped by an arbitrary tag object,
 * so that every call started for one tag can be cancelled together. A call is registered with
 * addCall when it starts and dropped with removeCall when it finishes. cancelByTag cancels and
 * forgets the whole group. Each group is a synchronized set, so adds and removes for one tag can
 * come from different threads.
 */
package com.core.network;

import androidx.annotation.Nullable;

import com.core.network.api.ApiCall;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 管理网络请求调用 关联业务
 *
 */
public class ApiCallManager {
    /**
     * Volatile, so the double-checked lazy creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile ApiCallManager instance;
    /**
     * Tags are matched by equals/hashCode, and null is accepted as a key.
     */
    private Map<Object, Set<ApiCall>> callsByTag = new HashMap<>();

    private ApiCallManager() {

    }

    public static ApiCallManager getInstance() {
        if (instance == null) {
            synchronized (ApiCallManager.class) {
                if (instance == null) {
                    instance = new ApiCallManager();
                }
            }
        }
        return instance;
    }

    public void addCall(@Nullable Object tag, ApiCall call) {
        Set<ApiCall> calls = callsByTag.get(tag);
        if (calls == null) {
            // The second lookup under the class lock stops two threads that both saw no set from
            // each creating one, where one would overwrite the other's calls.
            synchronized (ApiCallManager.class) {
                calls = callsByTag.get(tag);
                if (calls == null) {
                    calls = Collections.synchronizedSet(new HashSet<ApiCall>());
                    callsByTag.put(tag, calls);
                }
            }
        }
        calls.add(call);
    }

    /**
     * 根据Tag取消正在进行中的请求
     */
    public void cancelByTag(@Nullable Object tag) {
        Set<ApiCall> calls = callsByTag.get(tag);
        if (calls != null && !calls.isEmpty()) {
            // Iterating a synchronized set must hold the set's own lock; otherwise a concurrent
            // add or remove could throw ConcurrentModificationException.
            synchronized (calls) {
                for (ApiCall call : calls) {
                    if (call != null) {
                        call.cancel();
                    }
                }
            }
            calls.clear();
        }
        callsByTag.remove(tag);
    }

    /**
     * 移除某次请求
     *
     * @return true删除成功，否则是失败
     */
    public boolean removeCall(@Nullable Object tag, ApiCall call) {
        Set<ApiCall> calls = callsByTag.get(tag);
        if (calls != null) {
            boolean remove = calls.remove(call);
            /*绑定关系为空，清除*/
            if (calls.isEmpty()) {
                // The empty set of a null tag stays mapped; only non-null tags are unmapped once
                // their group is empty.
                if (tag != null) {
                    callsByTag.remove(tag);
                }
            }
            return remove;
        }
        return false;
    }

}
