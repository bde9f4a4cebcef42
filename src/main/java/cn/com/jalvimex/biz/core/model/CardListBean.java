/*
 * Describes one card by type, category, flag, text content, image URL and a scale held as text.
 * Getters and setters simply store and return the values, with no checks.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * ai图片能力相关
 */
public class CardListBean implements Serializable {

    /**
     * A primitive int, so it is 0 until set.
     */
    private int ai_flag;
    private int category;
    private String content;
    private String image_url;
    /**
     * Kept as a String, so a caller must parse it, for example "2.4" into 2.4. A null or
     * non-numeric value fails at the caller's parse.
     */
    private String scale;//"2.4"
    private int type;

    public int getAi_flag() {
        return ai_flag;
    }

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getScale() {
        return scale;
    }

    public int getType() {
        return type;
    }

    public void setAi_flag(int ai_flag) {
        this.ai_flag = ai_flag;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setType(int type) {
        this.type = type;
    }
}
