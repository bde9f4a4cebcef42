package cn.torvavel.news.analytics;

/**
 * Object types of an analytics event; the code is what is sent.
 */
public enum ObjectType {
    C01, C11, C21;

    public String getCode() {
        return name();
    }
}
