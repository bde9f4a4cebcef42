/*
 * Serializable emoji with a name and an int code point.
 */
package cn.com.jalvimex.comment.model;

import java.io.Serializable;

public class Emoji implements Serializable {

    private String name;
    private int unicode;

    public String getName() {
        return name;
    }

    public String getUnicode() {
        // Converts the code point to text; for example, 0x1F600 gives a two-char surrogate pair,
        // and invalid code points throw.
        return String.valueOf(Character.toChars(unicode));
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setUnicode(int unicode) {
        this.unicode = unicode;
    }

}
