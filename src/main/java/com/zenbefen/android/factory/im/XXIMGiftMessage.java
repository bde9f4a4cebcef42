/*
 * Carries the gift's id, value, name and image, an optional text message, and combo data. The
 * constructor tags the content as GIFT, so receivers can tell it from text and notify content.
 */
package com.zenbefen.android.factory.im;

/** A gift sent in a live room; a combo gift carries how many were sent in a row. */
public class XXIMGiftMessage extends XXIMMessageContent {
    private int giftId;
    private int giftValue;
    private String gift_name;
    private String gift_image;
    private String message;
    private boolean comb;
    /**
     * Starts at 1, so a gift sent without a count set still counts as one; nothing here ties this
     * value to comb.
     */
    private int combNum = 1;

    public XXIMGiftMessage() {
        type = XXIMMessageType.GIFT;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_image() {
        return gift_image;
    }

    public void setGift_image(String gift_image) {
        this.gift_image = gift_image;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isComb() {
        return comb;
    }

    public void setComb(boolean comb) {
        this.comb = comb;
    }

    public int getCombNum() {
        return combNum;
    }

    public void setCombNum(int combNum) {
        this.combNum = combNum;
    }
}
