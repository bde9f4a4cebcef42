package com.selrovel.zjxw.detail.request.bean;

import java.io.Serializable;

/** Row shown when an article has no comments. */
public class NewsCommentEmptyBean implements Serializable {
}
