/*
 * Data holder for one hot word, whose text is exposed both as a public field and through a getter.
 */
package com.selrovel.daily.search.home.model;

import java.io.Serializable;

/**
 * One recommended hot word.
 */
public class HotWordListBean implements Serializable {
    public String content;

    public String getContent() {
        return content;
    }
}
