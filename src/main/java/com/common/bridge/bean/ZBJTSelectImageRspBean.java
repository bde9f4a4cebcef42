/*
 * Holds the result of an image selection in two shapes. One is a list of MediaBean entries, each
 * with an address, base64 data and a media type. The other is two separate string lists, one of
 * base64 data and one of image addresses.
 */
package com.common.bridge.bean;

import java.io.Serializable;
import java.util.List;

public class ZBJTSelectImageRspBean implements Serializable {

    /**
     * Fixed explicitly for the outer class only; MediaBean declares none of its own.
     */
    private static final long serialVersionUID = -6742580407990441696L;
    private List<MediaBean> medias;
    /**
     * base64List and imageList are set independently of medias. Nothing here makes their lengths
     * or index order match.
     */
    private List<String> base64List;
    private List<String> imageList;


    public List<String> getBase64List() {
        return base64List;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public List<MediaBean> getMedias() {
        return medias;
    }

    public void setBase64List(List<String> base64List) {
        this.base64List = base64List;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setMedias(List<MediaBean> medias) {
        this.medias = medias;
    }


    /**
     * A plain holder for one selected item; any of its three strings may be null when unset.
     */
    public static class MediaBean implements Serializable {
        private String address;
        private String base64;
        private String mediaType;

        public String getAddress() {
            return address;
        }

        public String getBase64() {
            return base64;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBase64(String base64) {
            this.base64 = base64;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }
    }
}
