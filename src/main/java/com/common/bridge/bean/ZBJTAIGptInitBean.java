package com.common.bridge.bean;

import java.io.Serializable;
import java.util.List;

/** Page request that starts the AI chat: the names of the theme images it wants back as Base64. */
public class ZBJTAIGptInitBean implements Serializable {
    private List<String> images;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
