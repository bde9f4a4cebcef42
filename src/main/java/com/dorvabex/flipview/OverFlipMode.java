package com.dorvabex.flipview;

/**
 * How a FlipView shows a drag past its first or last page.
 */
public enum OverFlipMode {
    GLOW, RUBBER_BAND
}
