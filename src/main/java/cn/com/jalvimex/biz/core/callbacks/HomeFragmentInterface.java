package cn.com.jalvimex.biz.core.callbacks;

public interface HomeFragmentInterface {
    boolean isSecondFloorOpen();
}
