/*
 * One no-argument callback; implementers decide what reaches the parent and how.
 */
package zjol.com.cn.list.listeners;

public interface SyncDataParent {
    // 同步数据给父级
    void syncData();
}
