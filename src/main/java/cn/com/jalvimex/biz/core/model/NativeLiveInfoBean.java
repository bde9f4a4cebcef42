/*
 * Describes one live broadcast as the live-switch config returns it: titles, covers, URLs and
 * status for the broadcast as a whole, plus a list of per-stream entries. The top-level
 * stream_url, stream_status, playback_url and live_duration sit beside same-named fields in each
 * StreamInfoBean, and nothing in either class keeps the two levels consistent. Each setter stores
 * its argument as given, with no range or null checks, and lists are kept by reference. Only
 * StreamInfoBean adds a field, isSelected, for the display to mark which stream is playing.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * Describe：直播openapi直播开关的配置接口实体类
 */
public class NativeLiveInfoBean implements Serializable {

    private String cover;//直播封面url地址
    /**
     * Read through isHas_realtime, the boolean getter naming form; it defaults to false when never
     * set.
     */
    private boolean has_realtime;
    private String image_live_id;//图片直播ID
    private String intro;//直播间介绍
    private int live_duration;//直播时长
    private String live_id;//直播ID
    private String live_image_cover;//图片直播封面URL地址
    private String live_video_cover;//视频直播封面URL地址
    /**
     * Any value other than 1 is treated here as no marker at all; the int is stored as received,
     * so 0 and unexpected values look alike to callers that compare against 1.
     */
    private int multi_stream;//多流标记：1=多流
    private String playback_url;//回放地址
    private String prepare_hot_video_url;//预热视频地址
    private String reporter;//直播发布者
    /**
     * Null until setStream_infos runs, so callers iterating it must check for null as well as for
     * an empty list.
     */
    private List<StreamInfoBean> stream_infos;//流列表
    /**
     * Only 0 to 3 have meanings listed; the setter does not reject other values, so switch
     * statements over this field need a default branch.
     */
    private int stream_status;//流状态,0=未开始,1=直播中,2=已结束,3=开始直播
    private String stream_url;//流地址
    private String title;//直播标题

    public String getCover() {
        return cover;
    }

    public String getImage_live_id() {
        return image_live_id;
    }

    public String getIntro() {
        return intro;
    }

    public int getLive_duration() {
        return live_duration;
    }

    public String getLive_id() {
        return live_id;
    }

    public String getLive_image_cover() {
        return live_image_cover;
    }

    public String getLive_video_cover() {
        return live_video_cover;
    }

    public int getMulti_stream() {
        return multi_stream;
    }

    public String getPlayback_url() {
        return playback_url;
    }

    public String getPrepare_hot_video_url() {
        return prepare_hot_video_url;
    }

    public String getReporter() {
        return reporter;
    }

    /**
     * Returns the stored list itself, not a copy, so adding, removing or reordering entries
     * changes this bean.
     */
    public List<StreamInfoBean> getStream_infos() {
        return stream_infos;
    }

    public int getStream_status() {
        return stream_status;
    }

    public String getStream_url() {
        return stream_url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHas_realtime() {
        return has_realtime;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHas_realtime(boolean has_realtime) {
        this.has_realtime = has_realtime;
    }

    public void setImage_live_id(String image_live_id) {
        this.image_live_id = image_live_id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLive_duration(int live_duration) {
        this.live_duration = live_duration;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public void setLive_image_cover(String live_image_cover) {
        this.live_image_cover = live_image_cover;
    }

    public void setLive_video_cover(String live_video_cover) {
        this.live_video_cover = live_video_cover;
    }

    public void setMulti_stream(int multi_stream) {
        this.multi_stream = multi_stream;
    }

    public void setPlayback_url(String playback_url) {
        this.playback_url = playback_url;
    }

    public void setPrepare_hot_video_url(String prepare_hot_video_url) {
        this.prepare_hot_video_url = prepare_hot_video_url;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list, including setSelected
     * calls on its elements, show up through getStream_infos.
     */
    public void setStream_infos(List<StreamInfoBean> stream_infos) {
        this.stream_infos = stream_infos;
    }

    public void setStream_status(int stream_status) {
        this.stream_status = stream_status;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so instances can be built without an outer NativeLiveInfoBean; it is
     * Serializable on its own, which the outer bean needs to serialize a non-null stream list.
     */
    public static class StreamInfoBean implements Serializable {
        private String frame_img;
        private int live_duration;
        private String name;
        private String playback_url;
        private String replay_cover;
        /**
         * Same coded values as the outer stream_status, but tracked per stream, so one entry can
         * be live while another has ended.
         */
        private int stream_status;
        private String stream_url;

        /**
         * Not marked transient, so this display flag is written out with the rest of the entry
         * when the bean is serialized; it starts false for every newly built entry.
         */
        private boolean isSelected;//记录当前播放的流，用于界面展示

        public String getFrame_img() {
            return frame_img;
        }

        public int getLive_duration() {
            return live_duration;
        }

        public String getName() {
            return name;
        }

        public String getPlayback_url() {
            return playback_url;
        }

        public String getReplay_cover() {
            return replay_cover;
        }

        public int getStream_status() {
            return stream_status;
        }

        public String getStream_url() {
            return stream_url;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setFrame_img(String frame_img) {
            this.frame_img = frame_img;
        }

        public void setLive_duration(int live_duration) {
            this.live_duration = live_duration;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayback_url(String playback_url) {
            this.playback_url = playback_url;
        }

        public void setReplay_cover(String replay_cover) {
            this.replay_cover = replay_cover;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this prefix.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setStream_status(int stream_status) {
            this.stream_status = stream_status;
        }

        public void setStream_url(String stream_url) {
            this.stream_url = stream_url;
        }
    }
}
