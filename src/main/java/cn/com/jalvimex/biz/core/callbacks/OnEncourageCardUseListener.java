/*
 * Single callback that receives, as a long, the id of the card being used.
 */
package cn.com.jalvimex.biz.core.callbacks;

public interface OnEncourageCardUseListener {
    void onUse(long cardId);
}
