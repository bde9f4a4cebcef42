/*
 * Carries one public url field naming the image to save, null until assigned.
 */
package com.common.bridge.bean;

import java.io.Serializable;

/**
 * @description: 保存图片 payload
 */

public class ZBJTSaveImageBean implements Serializable {
    public String url;
}
