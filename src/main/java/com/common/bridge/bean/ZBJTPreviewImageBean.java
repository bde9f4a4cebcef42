package com.common.bridge.bean;

import java.io.Serializable;

/** Page request to preview images, starting at index target. */
public class ZBJTPreviewImageBean implements Serializable {

    public java.util.List<String> imageList;
    public int target;
}
