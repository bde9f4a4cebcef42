package com.common.bridge.bean;

import java.io.Serializable;

/** Reply carrying only a result code. */
public class ZBJTAppEventRspBean extends ZBJTReturnBean<Object> {
}
