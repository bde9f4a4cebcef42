/*
 * Carries the three String values used to open a red packet, and serves as red_packet_param in
 * both AnswerQuestionBean and OpenLuckyBagBean.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

public class RedPacketParamBean implements Serializable{

    /**
     * app_id : xxxxxxxxxxxxxx
     * open_voucher : xxxxxxxxxxxxxx
     * pid : xxxxxxxxxxxxxx
     */

    private String app_id;
    /**
     * None of the three values is checked, so any one that was never set stays null when read.
     */
    private String open_voucher;
    private String pid;

    public String getApp_id() {
        return app_id;
    }

    public String getOpen_voucher() {
        return open_voucher;
    }

    public String getPid() {
        return pid;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setOpen_voucher(String open_voucher) {
        this.open_voucher = open_voucher;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
