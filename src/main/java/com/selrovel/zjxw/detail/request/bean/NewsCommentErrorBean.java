package com.selrovel.zjxw.detail.request.bean;

import java.io.Serializable;

/** Row shown when the comments failed to load. */
public class NewsCommentErrorBean implements Serializable {
}
