/*
 * Shrinks image files to byte arrays of at most 500 KB and encodes files as Base64. compressBitmap
 * returns a small file's bytes as they are. A larger file is decoded with a sample size taken from
 * its pixel count, then re-encoded as JPEG at falling quality until it fits. get() creates one
 * shared instance on first use, with double-checked locking on the volatile field.
 */
package cn.com.jalvimex.biz.core.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImgTypeTransform {
    private static volatile ImgTypeTransform instance;

    private ImgTypeTransform() {

    }

    /**
     * 512,000 bytes, used both as the pass-through threshold and as the JPEG size target.
     */
    private final int SIZE_UPPER_LIMIT = 500 * 1024;//图片大小限制

    /**
     * A pixel budget of 3,686,400, used to derive the decode sample size.
     */
    private final int PIXEL_UPPER_LIMIT = 2400 * 1536;//图片像素大小限制

    //关流
    private void close(Closeable... closeables) {
        if (null != closeables && closeables.length > 0) {
            for (Closeable closeable : closeables) {
                if (null != closeable) {
                    try {
                        closeable.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Tries JPEG quality 100, 90 … 10 and returns the first encoding of at most maxSize bytes. It
     * returns null if none fits, if the thread is interrupted, or if encoding throws.
     */
    private byte[] compressQuality(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            int quality = 100;
            while (quality > 0 && !Thread.currentThread().isInterrupted()) {
                // Clears the previous attempt so each size is measured on its own.
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                byte[] temp = baos.toByteArray();
                if (temp.length <= maxSize) {
                    return temp;
                }
                quality -= 10;
            }
        } catch (Exception e) {
        } finally {
            close(baos);
        }

        return null;
    }

    public static ImgTypeTransform get() {
        if (null == instance) {
            synchronized (ImgTypeTransform.class) {
                if (null == instance) {
                    instance = new ImgTypeTransform();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the whole file in 1000-byte chunks. Returns null if the file cannot be opened or read.
     */
    private byte[] getBytes(File file) {
        byte[] buffer = null;
        FileInputStream fis = null;
        ByteArrayOutputStream bos;
        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];

            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
            return buffer;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(fis);
        }
        return null;
    }

    /***************
     *  压缩图片
     */
    public byte[] compressBitmap(String path) {
        File file = new File(path);
        // Files at or under the limit are returned as they are, not re-encoded.
        if (file.length() <= SIZE_UPPER_LIMIT) {
            return getBytes(file);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight. The flag is
        // cleared before the real decode, which would otherwise also produce no bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int pixel = options.outHeight * options.outWidth;
        // Integer division: 4000x3000 is 12,000,000 pixels, which gives scale 3. Images under
        // 7,372,800 pixels give 0 or 1 and decode at full size. BitmapFactory may round the sample
        // size down to a power of two.
        int scale = pixel / PIXEL_UPPER_LIMIT;
        if (scale > 1) {
            options.inSampleSize = scale;
        }
        bitmap = BitmapFactory.decodeFile(path, options);
        return compressQuality(bitmap, SIZE_UPPER_LIMIT);
    }

    /**
     * 将图片转换为Base64字符串
     */
    public String imageToBase64(String imagePath) {
        // Returns null for a null or empty path, and also when the file cannot be read.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        //将图片文件转化为字节数组字符串，并对其进行Base64编码处理
        FileInputStream in = null;
        byte[] data = null;
        //读取图片字节数组
        try {
            in = new FileInputStream(imagePath);
            data = new byte[in.available()];
            in.read(data);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            //关闭输入流
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // NO_WRAP keeps the output on one line, with no inserted newlines.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
