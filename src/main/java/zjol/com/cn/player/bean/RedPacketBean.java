/*
 * Holds a red packet's amount and its display text, both stored as Strings.
 */
package zjol.com.cn.player.bean;

import java.io.Serializable;

public class RedPacketBean implements Serializable{

    /**
     * amount : xxxxxxxxxxxxxx
     * copy_writing : xxxxxxxxxxxxxx
     */

    private String amount;
    private String copy_writing;

    /**
     * amount is a String, so summing or comparing amounts needs parsing, for example with new
     * BigDecimal(amount), which throws NumberFormatException for an empty string.
     */
    public String getAmount() {
        return amount;
    }

    public String getCopy_writing() {
        return copy_writing;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCopy_writing(String copy_writing) {
        this.copy_writing = copy_writing;
    }
}
