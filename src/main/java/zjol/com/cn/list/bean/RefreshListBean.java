package zjol.com.cn.list.bean;

import java.io.Serializable;

/**
 * 刷新rv
 */
public class RefreshListBean implements Serializable {

}
