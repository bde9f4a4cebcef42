// Stand-in for Walle's channel reader (com.meituan.android.walle; JCenter only, not served here).
// Reads the channel written into the installed APK's signing block (APK Signature Scheme v2 block,
// entry 0x71777777, a JSON object with "channel"); null when the APK carries none.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return null;
        }
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            String payload = readBlock(f);
            return payload == null ? null : new JSONObject(payload).optString("channel", null);
        } catch (IOException | org.json.JSONException | RuntimeException e) {
            return null;
        }
    }

    private static String readBlock(RandomAccessFile f) throws IOException {
        long len = f.length();
        // End of central directory: signature 0x06054b50, searched backwards over the comment.
        int tail = (int) Math.min(len, 22 + 0xffff);
        ByteBuffer end = read(f, len - tail, tail);
        int eocd = -1;
        for (int i = tail - 22; i >= 0; i--) {
            if (end.getInt(i) == 0x06054b50) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long cdOffset = end.getInt(eocd + 16) & 0xffffffffL;
        if (cdOffset < 32) {
            return null;
        }
        ByteBuffer footer = read(f, cdOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            return null;
        }
        long blockSize = footer.getLong(0);
        long start = cdOffset - blockSize - 8;
        if (start < 0 || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        // Pairs of (uint64 length, uint32 id, value) between the leading size and the footer.
        ByteBuffer pairs = read(f, start + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLen = pairs.getLong();
            int id = pairs.getInt();
            int valueLen = (int) (pairLen - 4);
            if (valueLen < 0 || valueLen > pairs.remaining()) {
                return null;
            }
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[valueLen];
                pairs.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pairs.position(pairs.position() + valueLen);
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile f, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        f.seek(offset);
        f.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
