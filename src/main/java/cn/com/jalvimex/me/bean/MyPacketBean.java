/*
 * One response with the red-packet account and the list of packets. The list setter lets a screen
 * replace the parsed list locally; the account only carries its URL.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One's red packets and red-packet account (/api/red_packet/my_packet_list).
 */
public class MyPacketBean implements Serializable {
    private PacketAccount packet_account;
    private ArrayList<PacketListBean> red_packet_list;

    public PacketAccount getPacket_account() {
        return packet_account;
    }

    public ArrayList<PacketListBean> getRed_packet_list() {
        return red_packet_list;
    }

    /**
     * Replaces the list in place, so later getters return whatever was set here.
     */
    public void setRed_packet_list(ArrayList<PacketListBean> red_packet_list) {
        this.red_packet_list = red_packet_list;
    }

    /**
     * Nested holder for the account part of the response; ypt_packet_url is its only field.
     */
    public static class PacketAccount implements Serializable {
        private String ypt_packet_url;

        public String getYpt_packet_url() {
            return ypt_packet_url;
        }
    }
}
