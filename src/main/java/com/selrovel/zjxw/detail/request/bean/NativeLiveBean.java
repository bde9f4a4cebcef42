/*
 * One page of live timeline entries whose server fields have no setters and keep the response's
 * snake_case names. has_more says whether another page can be asked for, and each entry's
 * sort_number is what NativeLiveTask sends as start when loading more. Only first and expand can
 * be changed by code; both begin false on a new entry.
 */
package com.selrovel.zjxw.detail.request.bean;

import java.io.Serializable;
import java.util.List;

/** One page of a native live's timeline (/api/native_live/realtime_list). */
public class NativeLiveBean implements Serializable {
    private List<ListBean> list;
    private boolean has_more;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A boolean field defaults to false, so a response that omits has_more reads as the last page
     * and paging stops.
     */
    public boolean isHas_more() {
        return has_more;
    }

    /** One timeline entry: text, pictures, a video or an audio clip. */
    public static class ListBean implements Serializable {
        private String content;
        private long created_at;
        private String created_at_general;
        private List<String> pics;
        private String video_url;
        private String video_cover;
        private int video_duration;
        private String audio_url;
        /**
         * Paging cursor: the value from the last entry shown is passed to NativeLiveTask as its
         * fifth setup argument, which becomes start.
         */
        private long sort_number;
        private boolean stick_top;
        /** Set on the newest entry of the list. */
        private boolean first;
        /** UI state: the entry's text is shown in full. */
        private boolean expand;

        public String getContent() {
            return content;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getCreated_at_general() {
            return created_at_general;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public int getVideo_duration() {
            return video_duration;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public long getSort_number() {
            return sort_number;
        }

        public boolean isStick_top() {
            return stick_top;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

        /**
         * Kept on the entry itself, so whoever rebinds the row reads the same expanded state, not
         * a fresh one.
         */
        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
