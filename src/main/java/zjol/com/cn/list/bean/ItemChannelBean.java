/*
 * Serializable description of one feed channel: id, name and code strings, two carousel settings
 * and a video jump mode. Accessors only store and return values.
 */
package zjol.com.cn.list.bean;

import java.io.Serializable;

public class ItemChannelBean implements Serializable {
    private String id;
    private String name;
    private String code;
    private boolean focus_carousel;
    /**
     * An int with no range check, stored independently of focus_carousel; it reads 0 until set.
     */
    private int focus_pic_mode;
    /**
     * Only 1 and 2 are described; nothing here rejects other values, and an unset field reads 0,
     * which matches neither.
     */
    private int video_jump_mode;//在推荐列表中的视频要跳转类型 1.聚合播放页，2.独立小视频

    public int getVideo_jump_mode() {
        return video_jump_mode;
    }

    public void setVideo_jump_mode(int video_jump_mode) {
        this.video_jump_mode = video_jump_mode;
    }

    public int getFocus_pic_mode() {
        return focus_pic_mode;
    }

    public void setFocus_pic_mode(int focus_pic_mode) {
        this.focus_pic_mode = focus_pic_mode;
    }

    public boolean isFocus_carousel() {
        return focus_carousel;
    }

    public void setFocus_carousel(boolean focus_carousel) {
        this.focus_carousel = focus_carousel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
