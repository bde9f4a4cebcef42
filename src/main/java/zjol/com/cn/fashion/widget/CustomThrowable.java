package zjol.com.cn.fashion.widget;

/**
 * A request error carried through an Rx chain with the server's error code.
 */
public class CustomThrowable extends Throwable {
    private final int code;

    public CustomThrowable(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
