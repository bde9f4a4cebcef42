package zjol.com.cn.list.listeners;

import com.core.network.api.ApiCall;

/**
 * 刷新请求所有者接口
 */

public interface RefreshCallOwner {

    /**
     * 获取刷新Call
     *
     * @return 刷新的Call
     */
    ApiCall getRefreshCall();

}
