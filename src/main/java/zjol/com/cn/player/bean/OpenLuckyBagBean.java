/*
 * Holds the outcome of opening a lucky bag: the prize name and image, a type code, a winner id
 * and, when present, the red packet parameters.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

public class OpenLuckyBagBean implements Serializable {

    /**
     * award_img :
     * award_name :
     * red_packet_param : {"app_id":"XXXXXX","open_voucher":"XXXXXX","pid":"XXXXXX"}
     * type : 1
     * winners_id : 1
     */

    private String award_img;
    private String award_name;
    /**
     * The same RedPacketParamBean type as in AnswerQuestionBean, so code that opens a red packet
     * can take the value from either result.
     */
    private RedPacketParamBean red_packet_param;
    /**
     * type and winners_id are ints that read 0 when never set, while the sample shows 1 for both.
     */
    private int type;
    private int winners_id;

    public String getAward_img() {
        return award_img;
    }

    public String getAward_name() {
        return award_name;
    }

    public RedPacketParamBean getRed_packet_param() {
        return red_packet_param;
    }

    public int getType() {
        return type;
    }

    public int getWinners_id() {
        return winners_id;
    }

    public void setAward_img(String award_img) {
        this.award_img = award_img;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public void setRed_packet_param(RedPacketParamBean red_packet_param) {
        this.red_packet_param = red_packet_param;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWinners_id(int winners_id) {
        this.winners_id = winners_id;
    }
}
