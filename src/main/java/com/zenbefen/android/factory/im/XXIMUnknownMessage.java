/*
 * Content of type UNKNOW that carries a raw message string set through setMessage.
 */
package com.zenbefen.android.factory.im;

public class XXIMUnknownMessage extends XXIMMessageContent {
    String message;
    public XXIMUnknownMessage(){
        type = XXIMMessageType.UNKNOW;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
