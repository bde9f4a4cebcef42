/*
 * Wraps one PresetCommentHint; the getter returns null until the setter runs, so callers must
 * check before reading the hint's prompts.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * Describe：预置置顶主贴评论实体类
 */
public class PresetCommentBean implements Serializable {

    private PresetCommentHint preset_comment_hint;

    public PresetCommentHint getPreset_comment_hint() {
        return preset_comment_hint;
    }

    public void setPreset_comment_hint(PresetCommentHint preset_comment_hint) {
        this.preset_comment_hint = preset_comment_hint;
    }

}
