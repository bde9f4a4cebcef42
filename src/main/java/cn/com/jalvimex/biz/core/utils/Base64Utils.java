/*
 * Converts between Base64 text, strings, byte arrays, files and bitmaps using Android's Base64 in
 * NO_WRAP mode, so output has no line breaks. String inputs are turned into UTF-8 bytes. Empty
 * input, missing files and caught failures give null.
 */
package cn.com.jalvimex.biz.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class Base64Utils{

    /**
     * Null or empty text gives null, not an empty string.
     */
    public static String encodeToString(String text) {
        if (!TextUtils.isEmpty(text)) {
            return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        return null;
    }

    public static String decodeToString(String text) {
        if (!TextUtils.isEmpty(text)) {
            // The decoded bytes become a String using the platform default charset.
            return new String(Base64.decode(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        return null;
    }


    public static String encode(byte[] info) {
        byte[] encoded = Base64.encode(info,
                Base64.NO_WRAP);
        return new String(encoded);
    }

    public static byte[] decode(String data) {
        // Unlike decodeToString, a null input throws here, and malformed Base64 throws
        // IllegalArgumentException.
        return Base64.decode(data.getBytes(), Base64.NO_WRAP);
    }

    /**
     * 获取文件Base64编码数据，isAddMine为true时带上data:image前缀
     */
    public static String getFileBase64(String absoluteFilePath, boolean isAddMine) {
        // Returns null for an empty path, a missing file or an IOException. The file is read into
        // one buffer sized by file.length(). The image subtype is the text after the last dot, so
        // "/sdcard/a.png" gives "data:image/png;base64,..."; a path without a dot uses the whole
        // path.
        if (TextUtils.isEmpty(absoluteFilePath)) {
            return null;
        }
        File file = new File(absoluteFilePath);
        if (!file.exists()) {
            return null;
        }
        FileInputStream inputFile = null;
        try {
            inputFile = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            if (isAddMine) {
                String type = absoluteFilePath.substring(absoluteFilePath.lastIndexOf(".") + 1);
                return "data:image/" + type + ";base64," + Base64.encodeToString(buffer, Base64.NO_WRAP);
            } else {
                return Base64.encodeToString(buffer, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (inputFile != null) {
                try {
                    inputFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Compresses the bitmap as WEBP at quality 70 and Base64-encodes the bytes; a null bitmap
     * gives null.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new java.io.ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.WEBP, 70, baos);
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    public static Bitmap base64ToBitmap(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        // Strips a data-URI prefix by keeping the text after the first comma; with no comma,
        // indexOf is -1 and the whole string is decoded. Malformed Base64 is caught and gives
        // null, and bytes that BitmapFactory cannot decode also give null.
        String base64Str = data.substring(data.indexOf(",") + 1);
        try {
            byte[] bytes = Base64.decode(base64Str, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
