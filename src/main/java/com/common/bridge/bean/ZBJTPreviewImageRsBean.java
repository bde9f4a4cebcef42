package com.common.bridge.bean;

import java.io.Serializable;

/** Reply of previewImage: which images were viewed and saved, by index. */
public class ZBJTPreviewImageRsBean implements Serializable {

    public String code;
    public DataBean data;

    public static class DataBean implements Serializable {

        public java.util.HashMap<Integer, String> hasPreviewed;
        public java.util.HashMap<Integer, String> hasSaved;
    }
}
