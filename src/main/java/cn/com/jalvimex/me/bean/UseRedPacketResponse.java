package cn.com.jalvimex.me.bean;

import java.io.Serializable;

/**
 * The red packet won or opened: its id and the page that shows it.
 */
public class UseRedPacketResponse implements Serializable {
    private RedPacket red_packet;

    public RedPacket getRed_packet() {
        return red_packet;
    }

    public static class RedPacket implements Serializable {
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
