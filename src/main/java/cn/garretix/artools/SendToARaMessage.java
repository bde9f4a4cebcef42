/*
 * Builds Dictionary messages for a MessagePeer: each method fills string keys (and, for targets,
 * an image buffer), wraps them in a Message tagged with a SendMessageID, and posts it. A single
 * shared instance is handed out by getInstent. The methods keep no state of their own, so each
 * call posts exactly one message.
 */
package cn.garretix.artools;

import cn.garretix.occlient.OCARTarget;
import cn.garretix.player.Buffer;
import cn.garretix.player.BufferVariant;
import cn.garretix.player.Dictionary;
import cn.garretix.player.Message;
import cn.garretix.player.MessagePeer;

public class SendToARaMessage {
    private static SendToARaMessage messageConnection;

    /**
     * Lazily creates the shared instance; locking on the class object stops two threads that call
     * at once from each building their own instance.
     */
    public static SendToARaMessage getInstent() {
        synchronized (SendToARaMessage.class) {
            if (messageConnection == null) {
                messageConnection = new SendToARaMessage();
            }
            return messageConnection;
        }
    }

    public void loadTarget(OCARTarget value, MessagePeer msgPeer) {
        Dictionary dictionary = new Dictionary();
        dictionary.setString("name", value.getName());
        dictionary.setString("size", value.getSize());
        dictionary.setString("targetId", value.getTargetId());
        dictionary.setString("meta", value.getMeta());
        Buffer buffer = Buffer.wrapByteArray(value.getImage());
        int variantType = 1;
        BufferVariant bufferVariant = new BufferVariant(buffer, variantType);
        dictionary.setBufferVariant("image", bufferVariant);
        msgPeer.post(new Message(SendMessageID.LoadTarget.getId(), dictionary));
    }

    /**
     * The type argument is sent under the targetId key, not under a key named type.
     */
    public void loadEZPFail(String type, MessagePeer msgPeer) {
        Dictionary dictionary = new Dictionary();
        dictionary.setString("targetId", type);
       
        msgPeer.post(new Message(SendMessageID.LoadEzpFail.getId(), dictionary));
    }

    /**
     * As in loadEZPFail, type becomes targetId, and status is sent under packagePath.
     */
    public void loadEZPSuccess(String type, String status, MessagePeer msgPeer) {
        Dictionary dictionary = new Dictionary();
        dictionary.setString("targetId", type);

        dictionary.setString("packagePath", status);
       
        msgPeer.post(new Message(SendMessageID.LoadEzpSuccess.getId(), dictionary));
    }

    /**
     * The three keys go out as CRS_ADDRESS, CRS_KEY and CRS_SECRET in that order, so callers must
     * pass them in that order.
     */
    public void sendCRSKey(String key0, String key1, String key2, MessagePeer msgPeer) {
        Dictionary dictionary = new Dictionary();
        dictionary.setString("CRS_ADDRESS", key0);
        dictionary.setString("CRS_KEY", key1);
        dictionary.setString("CRS_SECRET", key2);
        msgPeer.post(new Message(SendMessageID.CrsConfig.getId(), dictionary));
    }
}
