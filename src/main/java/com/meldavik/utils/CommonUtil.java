/*
 * Validates an XML configuration string into a CameraFaceConfig and builds the ordered list of
 * liveness-check action IDs, and separately packs a list of face images into a length-prefixed
 * binary block, optionally Base64-encoded. parseParamsXml drives an XmlPullParser and hands each
 * start tag to checkParams, which reads that tag's text, range-checks it and calls the matching
 * setter, stopping at the first bad value with a reason left in sMessage. While actionOrder is
 * read, its fixed action digits and its "*" slots are recorded with their positions in static
 * lists. After parsing, parseParamsXml fills the pool of actions eligible for random slots and
 * checks it against those lists. randomArr then shuffles the pool, fills each slot and maps every
 * action digit to its criteria ID through transformation; because these lists are static and
 * cleared only at the start of parseParamsXml, randomArr relies on a parse having just run.
 */
package com.meldavik.utils;

import android.util.Base64;

import com.meldavik.phoneface.ui.config.CameraFaceConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Static helpers only; every field is static, so one parse's results are shared by every caller
 * until the next parse clears them.
 */
public class CommonUtil {
    /**
     * tag名称
     */
    private static final String TAG = "CommonUtil";
    /**
     * Pool of one-character action codes that may fill the "*" slots of actionOrder;
     * parseParamsXml fills it from actionList minus any code used as a fixed action, and randomArr
     * shuffles it and takes its first entries in order.
     */
    private static ArrayList<String> actionConfigs = new ArrayList();
    /**
     * Fixed actions from actionOrder: one entry per non-"*" character, keyed by its index there,
     * e.g. "1*3" gives (0,"1") and (2,"3").
     */
    private static ArrayList<Express> expresses = new ArrayList();
    /**
     * Random slots from actionOrder: one entry per "*" character, keyed by its index; the value is
     * always "*".
     */
    private static ArrayList<Cipher> ciphers = new ArrayList();
    /**
     * Pairs a position in actionOrder (key) with the one-character action code required there
     * (value).
     */
    private static class Express {
        int key;
        String value;


    }
    /**
     * Marks a position in actionOrder (key) that randomArr fills from the shuffled pool; value
     * holds "*".
     */
    private static class Cipher {
        int key;
        String value;
    }

    /**
     * 提示信息
     */
    public static String sMessage;

    /**
     * 验证配置参数<br/>
     *
     * @return true 参数正确
     */
    private static boolean checkParams(XmlPullParser parser, String eventName,
                                       CameraFaceConfig config) throws IOException,
            XmlPullParserException {
        // Handles the single start tag named eventName: when it matches a known tag, nextText
        // reads the element's text and leaves the parser on its end tag, then the value is
        // range-checked and stored in config. A name that matches nothing consumes nothing, so the
        // caller's loop steps into that element's children. A rejected value sets sMessage and
        // returns false at once.
        String errStrParams_NumberFormat = "参数格式NumberFormatException错误，请检查是否有非法参数或是参数越界";
        String errStrParams = "参数错误，请检查是否有非法参数或是参数越界";
        // Integer.valueOf throws NumberFormatException for empty, non-numeric or out-of-int-range
        // text; the catch at the end turns that into a false result with the format message.
        try {
            // 图片宽度 最小200
            if ("imgWidth".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value < 200) {
                    sMessage = "imgWidth" + errStrParams;
                    return false;
                }
                config.setImgWidth(value);
            }
            // 图片高度 最小200
            if ("imgHeight".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value < 200) {
                    sMessage = "imgHeight" + errStrParams;
                    return false;
                }
                config.setImgHeight(value);
            }
            // 图片压缩率
            if ("imgCompress".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value < 0 || value > 100) {
                    sMessage = "imgCompress" + errStrParams;
                    return false;
                }
                config.setImgCompress(value);
            }
            int pMax = 0;
            int pMin = 0;
            // 瞳距min
            if ("pupilDistMin".equals(eventName)) {
                String text = parser.nextText();
                pMin = Integer.valueOf(text);
                if (pMin <= 0) {
                    sMessage = "pupilDistMin" + errStrParams;
                    return false;
                }
                config.setDistanceEyesMin(pMin);
            }
            // 瞳距max
            if ("pupilDistMax".equals(eventName)) {
                String text = parser.nextText();
                pMax = Integer.valueOf(text);
                if (pMax <= 0) {
                    sMessage = "pupilDistMax" + errStrParams;
                    return false;
                }
                config.setDistanceEyesMax(pMax);
            }
            // 采集模式 0、1、2；0 时关闭活体检测
            if ("isActived".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value != 0 && value != 1 && value != 2) {
                    sMessage = "isActived" + errStrParams;
                    return false;
                }
                // Mode 0 also switches live checking off; modes 1 and 2 leave the live-check flag
                // as config already had it, while the mode itself is stored in every case.
                if (0 == value) {
                    config.setCheckLive(false);
                }
                config.setActived(value);
            }
            // 采集时间 最小5 最大120
            if ("timeOut".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value < 5 || value > 120) {
                    sMessage = "timeOut" + errStrParams;
                    return false;
                }
                config.setTimeoutS(value);
            }
            // 是否开启声音提示 0： 关闭；1：开启
            if ("isAudio".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value != 0 && value != 1) {
                    sMessage = "isAudio" + errStrParams;
                    return false;
                }
                config.setAudio(value == 1);
            }
            // 摄像头选择 0：后置；1：前置
            if ("deviceIdx".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value != 0 && value != 1) {
                    sMessage = "deviceIdx" + errStrParams;
                    return false;
                }
                config.setCameraId(value == 0 ? 0 : 1);
            }
            // 质量水平 0-100
            if ("definitionAsk".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value < 0 || value > 100) {
                    sMessage = "definitionAsk" + errStrParams;
                    return false;
                }
                config.setDefinitionAsk(value);
            }
            // 加密方式
            if ("cryptType".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value != 0 && value != 1) {
                    sMessage = "cryptType" + errStrParams;
                    return false;
                }
                config.setEncrypt(value == 0 ? false : true);
            }
            // 加密密钥
            if ("cryptKey".equals(eventName)) {
                // The key must hold 1 to 20 characters; it is stored exactly as read, without
                // trimming.
                String text = parser.nextText();
                if (text == null) {
                    sMessage = "cryptKey" + errStrParams;
                    return false;
                } else if (text.equals("")) {
                    sMessage = "cryptKey" + errStrParams;
                    return false;
                } else if (text.length() > 20) {
                    sMessage = "cryptKey" + errStrParams;
                    return false;
                }
                config.setEncryptKey(text);
            }
            // 接口类型 0-4
            if ("interfaceType".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value != 0 && value != 1 && value != 2 && value != 3
                        && value != 4) {
                    sMessage = "interfaceType" + errStrParams;
                    return false;
                }
                config.setInterfaceType(value);
            }
            // 左转头检测
            if ("headLeft".equals(eventName)) {
                String text = parser.nextText();
                // Math.abs drops the sign before the range check, so "-20" passes and stores 20;
                // the lower bound only rejects Integer.MIN_VALUE, whose absolute value stays
                // negative. Accepted magnitudes are 0 to 30, and the same rule holds for the head,
                // eye and mouth tags below.
                int value = Math.abs(Integer.valueOf(text));
                if (value < -30 || value > 30) {
                    sMessage = "headLeft" + errStrParams;
                    return false;
                }
                config.setTurnLeftDegree(value);
            }
            // 右转头检测
            if ("headRight".equals(eventName)) {
                String text = parser.nextText();
                int value = Math.abs(Integer.valueOf(text));
                if (value < -30 || value > 30) {
                    sMessage = "headRight" + errStrParams;
                    return false;
                }
                config.setTurnRightDegree(value);
            }
            // 低头检测
            if ("headLow".equals(eventName)) {
                String text = parser.nextText();
                int value = Math.abs(Integer.valueOf(text));
                if (value < -30 || value > 30) {
                    sMessage = "headlow" + errStrParams;
                    return false;
                }
                config.setNodDownDegree(value);
            }
            // 抬头检测
            if ("headHigh".equals(eventName)) {
                String text = parser.nextText();
                int value = Math.abs(Integer.valueOf(text));
                if (value < -30 || value > 30) {
                    sMessage = "headHigh" + errStrParams;
                    return false;
                }
                config.setNodUpDegree(value);
            }
            // 闭眼检测
            if ("eyeDegree".equals(eventName)) {
                String text = parser.nextText();
                int value = Math.abs(Integer.valueOf(text));
                if (value < -30 || value > 30) {
                    sMessage = "" + errStrParams;
                    return false;
                }
                config.setCloseEyeDegree(value);
            }
            // 张嘴检测
            if ("mouthDegree".equals(eventName)) {
                String text = parser.nextText();
                int value = Math.abs(Integer.valueOf(text));
                if (value < -30 || value > 30) {
                    sMessage = "mouth" + errStrParams;
                    return false;
                }
                config.setOpenMouthDegree(value);
            }
            // 判断摇头标准 合法值在0~1000之间即可
            if ("shakeDegree".equals(eventName)) {
                String text = parser.nextText();
                // After Math.abs the accepted range is 0 to 1000; the -100 bound only matters for
                // Integer.MIN_VALUE.
                int value = Math.abs(Integer.valueOf(text));
                if (value < -100 || value > 1000) {
                    sMessage = "shakeDegree" + " 参数错误，请检查是否有非法参数或是参数越界";
                    return false;
                }
                config.setShakeDegree(value);
            }
            // 动作执行方式 0或1
            if ("outType".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value != 0 && value != 1) {
                    sMessage = "outType" + errStrParams;
                    return false;
                }
                // outType 0 selects single mode (setSingle(true)); 1 clears it.
                config.setSingle(value == 0);
            }
            // 低头功能开关 仅校验取值0或1
            if ("supportLow".equals(eventName)) {
                // supportLow is range-checked, but its value is not written to config.
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value != 0 && value != 1) {
                    sMessage = "supportLow" + errStrParams;
                    return false;
                }
            }
            if ("version".equals(eventName)) {
                // version must hold 1 to 10 characters and, like supportLow, is only checked, not
                // stored.
                String text = parser.nextText();
                if (text == null) {
                    sMessage = "version" + errStrParams;
                    return false;
                } else if (text.equals("")) {
                    sMessage = "version" + errStrParams;
                    return false;
                } else if (text.length() > 10) {
                    sMessage = "version" + errStrParams;
                    return false;
                }
            }
            // 严格比对值测试
            if ("confidence".equals(eventName)) {
                String text = parser.nextText();
                // Accepted 0 to 100 after the sign is dropped, and stored scaled by ten, so 85
                // becomes 850.
                int value = Math.abs(Integer.valueOf(text));
                if (value < 0 || value > 100) {
                    sMessage = "confidence" + errStrParams;
                    return false;
                }
                config.setConfidence(value * 10);
            }
            // 普通日志开关
            if ("isLog".equals(eventName)) {
                String temp = parser.nextText();
                // Only exactly 1 turns logging on; 0, 2 or -1 all turn it off.
                if (Integer.valueOf(temp) == 1) {
                    config.setLog(true);
                } else {
                    config.setLog(false);
                }
            }
            // 难度模式信息
            if ("difficultMode".equals(eventName)) {
                String text = parser.nextText();
                int value = Integer.valueOf(text);
                if (value != 0 && value != 1 && value != 2 && value != 3) {
                    sMessage = "difficultMode" + errStrParams;
                    return false;
                }
                config.setDifficulty(value);
            }
            // 攻击检测
            if ("hackDetect".equals(eventName)) {
                String temp = parser.nextText();
                // Opposite rule to isLog: only 0 turns detection off, and any other number turns
                // it on.
                if (Integer.valueOf(temp) == 0) {
                    config.setHackDetect(false);
                } else {
                    config.setHackDetect(true);
                }
            }
            // 攻击阀值
            if ("hackThreshold".equals(eventName)) {
                String temp = parser.nextText();
                int hackThreshold = Integer.valueOf(temp);
                // Values outside 0 to 100 are ignored without an error, leaving config's previous
                // threshold in place.
                if (hackThreshold >= 0 && hackThreshold <= 100) {
                    config.setHackThreshold(hackThreshold);
                }
            }
            // 张嘴幅度限制
            if ("limitMouth".equals(eventName)) {
                String temp = parser.nextText();
                int limitMouth = Integer.valueOf(temp);
                // Non-positive limits are skipped silently rather than rejected; the same rule
                // holds for the eye, yaw, pitch and roll limits below.
                if (limitMouth > 0) {
                    config.setLimitMouth(limitMouth);
                }
            }
            // 闭眼幅度限制
            if ("limitEye".equals(eventName)) {
                String temp = parser.nextText();
                int limitEye = Integer.valueOf(temp);
                if (limitEye > 0) {
                    config.setLimitEye(limitEye);
                }
            }
            // 偏航(yaw)幅度限制
            if ("limitYaw".equals(eventName)) {
                String temp = parser.nextText();
                int limitYaw = Integer.valueOf(temp);
                if (limitYaw > 0) {
                    config.setLimitYaw(limitYaw);
                }
            }
            // 俯仰(pitch)幅度限制
            if ("limitPitch".equals(eventName)) {
                String temp = parser.nextText();
                int limitPitch = Integer.valueOf(temp);
                if (limitPitch > 0) {
                    config.setLimitPitch(limitPitch);
                }
            }
            // 翻滚(roll)幅度限制
            if ("limitRoll".equals(eventName)) {
                String temp = parser.nextText();
                int limitRoll = Integer.valueOf(temp);
                if (limitRoll > 0) {
                    config.setLimitRoll(limitRoll);
                }
            }
            // 随机动作组检测
            if ("actionList".equals(eventName)) {
                // actionList must be 1 to 10 characters, each a digit 1 to 8; repeats such as
                // "112" are allowed.
                String text = parser.nextText();
                if (text == null) {
                    sMessage = "actionList" + "参数错误 actionList == null，请检查是否有非法参数或是参数越界";
                    return false;
                } else if (text.equals("")) {
                    sMessage = "actionList" + "参数错误  actionList == \"\"，请检查是否有非法参数或是参数越界";
                    return false;
                } else if (text.length() > 10) {
                    sMessage = "actionList" + "参数错误 length > 10，请检查是否有非法参数或是参数越界";
                    return false;
                } else {
                    for (int i = 0; i < text.length(); i++) {
                        String s = text.substring(i, i + 1);
                        if (s.equals("1") || s.equals("2") || s.equals("3") ||
                                s.equals("4") || s.equals("5") || s.equals("6")
                                || s.equals("7") || s.equals("8") || s.equals("")) {
                        } else {
                            sMessage = "actionList列表动作标示输入错误，请检查是否有非法参数或是参数越界";
                            return false;
                        }
                    }
                    config.setActionList(text);
                }
            }
            // 动作序列号
            if ("actionOrder".equals(eventName)) {
                // actionOrder allows up to 10 characters of digits 1 to 8 or "*", and may be
                // empty; each character's index is recorded as a fixed action or a random slot for
                // parseParamsXml and randomArr.
                String text = parser.nextText();
                if (text.length() > 10) {
                    sMessage = "actionOrder" + "参数错误 length > 10，请检查是否有非法参数或是参数越界";
                    return false;
                } else {
                    for (int i = 0; i < text.length(); i++) {
                        String s = text.substring(i, i + 1);
                        if (s.equals("1") || s.equals("2") || s.equals("3") ||
                                s.equals("4") || s.equals("5") || s.equals("6")
                                || s.equals("7") || s.equals("8") || s.equals("") || s.equals("*")) {
                        } else {
                            sMessage = "actionOrder列表动作序列输入错误s=" + s +
                                    "，请检查是否有非法参数或是参数越界";
                            return false;
                        }
                         // Each accepted character adds one entry keyed by its index i, so the two
                         // lists together cover every index of actionOrder, which randomArr needs
                         // so that no slot stays empty.
                         Express e = new Express();
                        Cipher c = new Cipher();
                         // "*" 为随机动作占位，其余为固定动作
                         if (s.equals("*")) {
                             c.value = s;
                             c.key = i;
                            ciphers.add(c);
                         } else {
                             e.value = s;
                             e.key = i;
                             expresses.add(e);
                         }
                    }
                    config.setActionOrder(text);
                }
            }
            if (pMin > 0 && pMax > 0) {
                if (pMax < pMin) {
                    sMessage = "pupilDistMax" + "小于pupilDistMin" + "参数错误";
                    return false;
                }
            }
        } catch (NumberFormatException e) {
            sMessage = errStrParams_NumberFormat;
            return false;
        }
        return true;

    }

    /**
     * 将入库的人脸数据编码为Base64 <br/>
     *
     * @param faces 待编码的人脸裁剪图片列表
     * @return Base64格式图片列表
     */
    public static String encodeFaceListToBase64(List<byte[]> faces) {
        int nSize = faces.size();
        // Reserves 8 bytes for the header, though only the 4-byte count is written, plus 5 bytes
        // of ID and length per face; the capacity is only a starting size. Two faces of 100 and 50
        // bytes give 8 + 105 + 55 = 168, while the output is 4 + 105 + 55 = 164 bytes.
        int nBufferSize = 2 + 2 + 4;
        for (int i = 0; i < nSize; ++i) {
            nBufferSize += (1 + 4) + faces.get(i).length;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(nBufferSize);
        String s = "";
        try {
            // Writing an empty array adds no bytes, so the stream starts with the count, whose
            // three leading bytes are zero and whose last byte is nSize & 0xff; 3 faces give 00 00
            // 00 03.
            buffer.write(new byte[]{});
            // 人脸数量 4 字节
            buffer.write(new byte[]{
                    0,
                    0,
                    0,
                    (byte) nSize
            });
            // Each face is written as a one-byte ID counting from 1, then its length as 4
            // big-endian bytes, then its bytes; a 1000-byte face gets length bytes 00 00 03 E8.
            for (int i = 0; i < nSize; ++i) {
                // 人脸ID 1字节
                buffer.write(new byte[]{(byte) ((i + 1) & 0xff)});

                // 单个人脸图像size 4 字节
                int nSingleFaceSize = faces.get(i).length;
                buffer.write(new byte[]{
                        (byte) (nSingleFaceSize >> 24),
                        (byte) (nSingleFaceSize >> 16),
                        (byte) (nSingleFaceSize >> 8),
                        (byte) (nSingleFaceSize)
                });
                // 单个人脸图像数据
                buffer.write(faces.get(i));
            }
            byte[] byteArray = buffer.toByteArray();
            // NO_WRAP keeps the Base64 text on one line; if a write throws IOException, s keeps
            // its initial value and the method returns an empty string.
            s = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Builds the same byte layout as encodeFaceListToBase64 but returns the raw bytes; on
     * IOException the result is null instead.
     */
    public static byte[] encodeFaceListToBin(List<byte[]> faces) {
        int nSize = faces.size();
        int nBufferSize = 2 + 2 + 4;
        for (int i = 0; i < nSize; ++i) {
            nBufferSize += (1 + 4) + faces.get(i).length;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(nBufferSize);
        byte[] byteArray = null;
        try {
            buffer.write(new byte[]{});
            // 人脸数量 4 字节
            buffer.write(new byte[]{
                    0,
                    0,
                    0,
                    (byte) nSize
            });
            for (int i = 0; i < nSize; ++i) {
                // 人脸ID 1字节
                buffer.write(new byte[]{(byte) ((i + 1) & 0xff)});

                // 单个人脸图像size 4 字节
                int nSingleFaceSize = faces.get(i).length;
                buffer.write(new byte[]{
                        (byte) (nSingleFaceSize >> 24),
                        (byte) (nSingleFaceSize >> 16),
                        (byte) (nSingleFaceSize >> 8),
                        (byte) (nSingleFaceSize)
                });
                // 单个人脸图像数据
                buffer.write(faces.get(i));
            }
            byteArray = buffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * 解析初始化参数xml
     *
     * @param xmlStr 配置参数字符串
     * @param config 接收解析结果的配置
     * @return 如果返回false 表示参数设置错误
     */
    public static boolean parseParamsXml(String xmlStr, CameraFaceConfig config) {
        if (config == null) {
            sMessage = "CameraFaceConfig不能为null，请传入正确的值";
            return false;
        }
        // The static lists keep the previous parse's entries until cleared here; randomArr later
        // reads what this call leaves in them.
        actionConfigs.clear();
        expresses.clear();
        ciphers.clear();
        StringReader stringReader = null;
        XmlPullParser parser = null;
        try {
            // StringReader feeds the whole string to the pull parser; a null xmlStr makes this
            // throw NullPointerException, which the generic catch below reports as a parameter
            // error.
            parser = XmlPullParserFactory.newInstance().newPullParser();
            stringReader = new StringReader(xmlStr);
            parser.setInput(stringReader);

            int eventType = parser.getEventType();
            // Each START_TAG goes to checkParams, which may itself advance the parser to the tag's
            // end with nextText; next() then moves past it. The first false result ends parsing
            // with sMessage already set.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String eventName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (!checkParams(parser, eventName, config)) {
                            return false;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            sMessage = "解析异常XmlPullParserException，请检查是否有非法参数或是参数越界";
            Logs.e(TAG, e.getMessage());
            return false;
        } catch (Exception e) {
            sMessage = "参数错误，请检查是否有非法参数或是参数越界";
            Logs.e(TAG, e.getMessage());
            return false;
        }
        // 瞳距对比
        if (config.getDistanceEyesMax() < config.getDistanceEyesMin()) {
            sMessage = "pmax <= 0 || pmin <= 0" + "参数错误，请检查是否有非法参数或是参数越界";
            return  false;
        }
        if (config.getDistanceEyesMax() <= 0 || config.getDistanceEyesMin() <= 0) {
            sMessage = "pmax <= 0 || pmin <= 0" + "参数错误，请检查是否有非法参数或是参数越界";
            return false;
        }
        // 将动作list转换为arrayList数组
        String actionList = config.getActionList();
        String actionOrder = config.getActionOrder();
        int lenList = actionList.length();
        int k;
        // Without an actionOrder tag the default "*" stands, a random action as the tag's own
        // branch records it.
        if (ciphers.isEmpty() && expresses.isEmpty() && "*".equals(actionOrder)) {
            // The new entry keeps key 0, so randomArr fills index 0, the only index of "*".
            Cipher c = new Cipher();
            c.value = actionOrder;
            ciphers.add(c);
        }
        // With random slots present, the pool is built from the codes in actionList that are not
        // used as fixed actions, or from all of actionList when there are none. For example,
        // actionList "1234" with actionOrder "1**" gives the pool [2,3,4] for two slots.
        if (ciphers.size() > 0) {
                if (expresses.size() > 0) {
                    Logs.i(TAG,"actionList:"+actionList);
                    for (k = 0; k < lenList; k++) {
                        String actionConfig = actionList.substring(k, k + 1);
                        int i;
                        boolean hasKey = false;
                        // Any match sets hasKey, so every repeat of a fixed code is left out;
                        // actionList "1123" with fixed code "1" gives the pool [2,3].
                        for ( i = 0; i < expresses.size(); i++) {
                            if (actionConfig.equals(expresses.get(i).value)) {
                                hasKey = true;
                            }
                        }
                        if (!hasKey) {
                            actionConfigs.add(actionConfig);
                            Logs.i(TAG,"actionConfigs.add="+actionConfig);
                        }
                    }
                } else {
                    for (k = 0; k < actionList.length(); k++) {
                        String actionConfig = actionList.substring(k, k+1);
                        actionConfigs.add(actionConfig);
                    }
                }

                // randomArr takes one pool entry per slot, so a pool smaller than the slot count
                // is rejected here; actionList "12" with actionOrder "1**" leaves the pool [2] for
                // two slots and fails.
                if (actionConfigs.size() < ciphers.size()) {
                    sMessage = "actionList.length() < action " + "参数错误，请检查是否有非法参数或是参数越界";
                    return false;
                }
        }else {
            for (k = 0; k < actionOrder.length(); k++){
                String s = actionOrder.substring(k, k+1);
                for (int i = 0; i < lenList; i++) {
                    s.equals(actionList.substring(i, i+1));
                }
            }
        }
        int i;
        ArrayList<String> s1 = new ArrayList<>();
        // Every fixed code in actionOrder must occur somewhere in actionList: actionList "23" with
        // actionOrder "1*" fails, since "1" is missing.
        for (k = 0; k < actionList.length(); k++) {
            s1.add(actionList.substring(k, k+1));
        }
        ArrayList<String> s2 = new ArrayList<>();
        for (i = 0; i < expresses.size(); i++) {
            s2.add(expresses.get(i).value);
        }
        if (!s1.containsAll(s2)) {
            sMessage =  "actionOrder动作标识未在actionList中找到" + "，请检查是否有非法参数或是参数越界";
            return false;
        }
        // 指定动作监测index
        ArrayList<Integer> arr = randomArr(actionOrder.length());
        config.setCheckActionList(arr);

        return true;
    }

    /**
     * Expects the static lists as parseParamsXml leaves them: every index below len is recorded in
     * expresses or ciphers, and the pool has at least as many entries as ciphers. Fixed codes go
     * to their own index, and the shuffled pool's first entries go to the "*" indices in the order
     * those were recorded. With actionOrder "1**" and the pool shuffled to [4,2,3], the slots read
     * "1","4","2" and the result is [1,6,2].
     */
    public static ArrayList<Integer> randomArr(int len) {
        ArrayList<Integer> list = new ArrayList<>();
        // Shuffling the shared pool in place gives each call a fresh random assignment; the pool
        // stays in shuffled order afterwards.
        Collections.shuffle(actionConfigs);
        String[] arr = new String[len];
        int i;
        for ( i = 0; i < expresses.size(); i++) {
            Logs.e(TAG, "&&arr[expresses" + expresses.get(i).key + "]=" + expresses.get(i).value);
            arr[expresses.get(i).key] = expresses.get(i).value;
        }
        for ( i = 0; i < ciphers.size(); i++) {
            Logs.e(TAG, "&&arr[ciphers" + ciphers.get(i).key + "]=" + actionConfigs.get(i));
            arr[ciphers.get(i).key] = ""+actionConfigs.get(i);
        }
        for (i = 0; i < len; i++) {
            Logs.i(TAG, "%%arr["+i+"]=" + arr[i]);
            // Every index must have been filled above, because a switch on a null String throws
            // NullPointerException.
            list.add(transformation(arr[i]));

        }


        return list;
    }

    /**
     * 将动作转换为criteriaID
     * @param s 动作标识
     * @return 对应的criteriaID，未知标识返回1
     */
    private static Integer transformation(String s) {
        // The codes do not map to themselves: 3 to 6 become 5 to 8, while 7 and 8 become 3 and 4.
        switch (s) {
            case "1":
                return 1;
            case "2":
                return 2;
            case "3":
                return 5;
            case "4":
                return 6;
            case "5":
                return 7;
            case "6":
                return 8;
            case "7":
                return 3;
            case "8":
                return 4;
            default:
                break;
        }
        return 1;
    }
}
