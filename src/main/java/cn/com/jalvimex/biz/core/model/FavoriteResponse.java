/*
 * Serializable wrapper for a single boolean, collected.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;

/**
 * Result of /api/favorite/collect.
 */
public class FavoriteResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * false until set, so a missing value reads as not collected.
     */
    private boolean collected;

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
