package com.common.bridge.bean;

import java.io.Serializable;

/** Request and reply of getValueFromLocal: data names the value and receives it. */
public class ZBJTGetValueFromLocalRspBean extends ZBJTReturnBean<ZBJTGetValueFromLocalBean> {
}
