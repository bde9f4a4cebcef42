/*
 * Static helpers for UI code: BigDecimal arithmetic on Double values, display formatting, dp
 * conversion, TextView styling, toasts, and file helpers that serialize objects, copy assets or
 * append log lines on external storage. They keep no state beyond one shared DecimalFormat, and
 * only the pay-amount formatter calls another helper, replaceDote. The file helpers print
 * exceptions instead of throwing, so callers see failure only as a null result or missing or
 * partial output.
 */
package com.meldavik.phoneface.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.widget.TextView;
import android.widget.Toast;

import com.meldavik.utils.Logs;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Tools {

    /**
     * US symbols make the decimal separator a '.', which replaceDote strips.
     */
    private static DecimalFormat formater = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    public static Double add(Double v1, Double v2) {
        // Either operand negative returns 0.0 instead of a sum. Going through toString keeps the
        // decimal text, so 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004; a null argument
        // throws on unboxing.
        if ((v1 >= 0) && (v2 >= 0)) {
            BigDecimal b1 = new BigDecimal(v1.toString());
            BigDecimal b2 = new BigDecimal(v2.toString());
            return b1.add(b2).doubleValue();
        } else {
            return 0.0;
        }

    }

    public static int dipToPx(Context context, int dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates: 10dp at density 1.5 gives 15, while 3dp at 1.75 gives 5 from 5.25.
        return (int) (dip * scale);
    }

    /**
     * 快钱支付金额格式化：保留两位小数后去掉小数点
     *
     * @param payMoney
     * @return String
     */
    public static String formatKuaiQianPayMoney(String payMoney) {
        // " 12.5 " is trimmed, formatted as "12.50" and returned as "1250", the amount in
        // hundredths; non-numeric text throws NumberFormatException.
        return replaceDote(formater.format(Double.parseDouble(payMoney.trim())));
    }

    /**
     * 对北京上海重庆天津省份显示进行处理
     *
     * @param province
     * @return String
     */
    public static String hideBeijing(String province) {
        // The four municipalities give an empty string; anything else gets 省 appended, so null
        // becomes "null省".
        if ("北京".equals(province) || "上海".equals(province) || "天津".equals(province) || "重庆".equals(province)) {
            return "";
        } else {
            return province + "省";
        }
    }

    public static boolean isNull(String value) {
        // The literal text "null" counts as empty too.
        return null == value || "".equals(value) || "null".equals(value);
    }

    public static boolean isNull_is0(String value) {
        // Same as isNull, but "0" also counts as empty.
        return null == value || "".equals(value) || "null".equals(value) || "0".equals(value);
    }

    public static Double mul(Double v1, Double v2) {
        // Unlike add and sub, there is no sign check; negative values multiply normally.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 从SdCard上的文件读取序列化对象
     *
     * @param filePath
     * @return Object
     */
    public static Object readObjectFromSdCard(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            // Null is returned both for a missing file and for any read or class error.
            return null;
        }
        ObjectInputStream is = null;
        FileInputStream fis = null;
        Object object = null;
        try {
            fis = new FileInputStream(file);
            is = new ObjectInputStream(fis);
            object = is.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the ObjectInputStream also closes the file stream, so fis is closed directly
            // only when the object stream was never created.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }

    /**
     * 将assets中的地区文件复制到指定路径
     *
     * @param context
     * @param fromPath
     * @param toaPath
     */
    public static void readZoneTypeToSdcard(Context context, String fromPath, String toaPath) {
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            in = context.getAssets().open(fromPath);
            File destaFile = new File(toaPath);
            // A path without a parent directory throws here, and that is caught like any other
            // failure.
            if (!destaFile.getParentFile().exists()) {
                destaFile.getParentFile().mkdirs();
            }
            if (!destaFile.exists()) {
                destaFile.createNewFile();
            }
            fos = new FileOutputStream(destaFile);
            byte[] buf = new byte[1024];
            int len;
            while (true) {
                len = in.read(buf);
                if (len == -1) {
                    break;
                }
                fos.write(buf, 0, len);
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes the destination only once it was opened for writing, removing a partial
            // copy; earlier failures leave any existing file as it was.
            if (fos != null) {
                new File(toaPath).delete();
            }

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String replace(String str) {
        // Only spaces are encoded, for example "a b.png" becomes "a%20b.png"; null input throws.
        if (str.contains(" ")) {
            return str.replaceAll(" ", "%20");
        } else {
            return str;
        }
    }

    private static String replaceDote(String str) {
        // Null is returned unchanged.
        if (null != str && str.contains(".")) {
            str = str.replace(".", "");
            return str;
        } else {
            return str;
        }
    }

    public static void setBlodText(TextView textView) {
        // Also forces black text; setNormalText only removes the bold and leaves the colour.
        textView.setTextColor(Color.BLACK);
        textView.getPaint().setFakeBoldText(true);
    }

    /**
     * 取消TextView的粗体
     *
     * @param textView
     */
    public static void setNormalText(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
    }

    public static void showInfo(Context ctx, String str) {
        Toast.makeText(ctx, str, Toast.LENGTH_SHORT).show();
    }

    public static Double sub(Double v1, Double v2) {
        if ((v1 >= 0) && (v2 >= 0)) {
            BigDecimal b1 = new BigDecimal(v1.toString());
            BigDecimal b2 = new BigDecimal(v2.toString());
            return b1.subtract(b2).doubleValue();
        } else {
            return 0.0;
        }
    }

    public static void writeLog(String fileName, String logInfo) {
        // Nothing is written when external storage is not mounted. Otherwise each call appends
        // logInfo plus a newline in append mode, and closing the PrintWriter flushes the buffered
        // stream.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory() + "/Examplecorp/" + fileName);
            Logs.d("info", "flie path:" + Environment.getExternalStorageDirectory() + "/Examplecorp/" + fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            BufferedReader bufReader = null;
            PrintWriter printWriter = null;
            try {
                bufReader = new BufferedReader(new StringReader(logInfo + "\n"));
                printWriter = new PrintWriter(new BufferedOutputStream(
                        new FileOutputStream(file, true)), true);
                char[] buf = new char[1024];
                int len;
                while ((len = bufReader.read(buf)) != -1) {
                    printWriter.write(buf, 0, len);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            } finally {
                if (bufReader != null)
                    try {
                        bufReader.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                if (printWriter != null) {
                    try {
                        printWriter.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 向SdCard上写序列化对象
     *
     * @param filePath
     * @param object
     */
    public static void writeObjectToSdCard(String filePath, Object object) {
        File file = new File(filePath);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        ObjectOutputStream os = null;
        FileOutputStream fos = null;

        try {
            // An existing file is overwritten; a non-serializable object fails after the stream
            // header is written, leaving a truncated file.
            fos = new FileOutputStream(file);
            os = new ObjectOutputStream(fos);
            os.writeObject(object);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the object stream closes fos as well, so fos is closed on its own only if
            // the object stream was never built.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
