/*
 * Carries the result of submitting an answer: the outcome flags, the prize name and image, and the
 * parameters needed to open a red packet. Values are stored and returned exactly as given, with no
 * validation. The red packet part is a separate RedPacketParamBean object, matching the nested
 * object in the sample, and it stays null when none was set.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

public class AnswerQuestionBean implements Serializable{

    /**
     * answer : xxxxxxxxxxxxxx
     * award_img : xxxxxxxxxxxxxx
     * award_name : xxxxxxxxxxxxxx
     * question_id : 123
     * qy_activity_id : 888888888
     * red_packet_param : {"app_id":"xxxxxxxxxxxxxx","open_voucher":"xxxxxxxxxxxxxx","pid":"xxxxxxxxxxxxxx"}
     * right_status : 1
     * success_status : 1
     * type : 1
     * winners_id : 100
     */

    private String answer;
    private String award_img;
    private String award_name;
    /**
     * qy_activity_id is kept as a String even though the sample value is numeric, so it must be
     * compared with equals, not with ==.
     */
    private int question_id;
    private String qy_activity_id;
    /**
     * Uses the same RedPacketParamBean type as OpenLuckyBagBean, so a change to that type affects
     * both results.
     */
    private RedPacketParamBean red_packet_param;
    /**
     * right_status and success_status are separate ints. An unset success_status reads as 0, which
     * is the same value as the failure code noted beside it.
     */
    private int right_status;
    private int success_status;// 1.答题参与成功且为幸运用户，2.答题参与成功但未中奖，0.答题参与失败
    private int type;
    private int winners_id;

    public String getAnswer() {
        return answer;
    }

    public String getAward_img() {
        return award_img;
    }

    public String getAward_name() {
        return award_name;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getQy_activity_id() {
        return qy_activity_id;
    }

    public RedPacketParamBean getRed_packet_param() {
        return red_packet_param;
    }

    public int getRight_status() {
        return right_status;
    }

    public int getSuccess_status() {
        return success_status;
    }

    public int getType() {
        return type;
    }

    public int getWinners_id() {
        return winners_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAward_img(String award_img) {
        this.award_img = award_img;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setQy_activity_id(String qy_activity_id) {
        this.qy_activity_id = qy_activity_id;
    }

    public void setRed_packet_param(RedPacketParamBean red_packet_param) {
        this.red_packet_param = red_packet_param;
    }

    public void setRight_status(int right_status) {
        this.right_status = right_status;
    }

    public void setSuccess_status(int success_status) {
        this.success_status = success_status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWinners_id(int winners_id) {
        this.winners_id = winners_id;
    }


}
