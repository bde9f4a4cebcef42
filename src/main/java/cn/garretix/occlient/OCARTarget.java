/*
 * Holds one AR target parsed from a server JSON object, and fetches or loads its image.
 * fromJSONObject builds it through the private constructor. The constructor keeps the source JSON
 * for toString and copies each known key into a field. The image arrives either as a URL or as
 * Base64 bytes, chosen by the caller's flag. downloadContentToLocalPath hands imageUrl and a file
 * path to Downloader, and loadLocalImageFile later reads the file at the target-id-based path back
 * into the image field.
 */
package cn.garretix.occlient;

import android.util.Base64;
import android.util.Log;

import cn.garretix.occlient.net.AsyncCallback;
import cn.garretix.occlient.net.Downloader;

import org.json.JSONObject;

/**
 * 字段：
 name - (string)名字
 created - 创建时间
 grade - 等级
 imageURL - 图片URL
 image - 目标图片
 targetId: 目标id
 meta: 自定义信息
 active - 是否被启用(==true,被启用)
 modified - 最后修改时间
 type - type
 size - (string)文件大小
 */
public class OCARTarget {

    private static final String TAG = "OCARTarget";

    /**
     * Kept exactly as received so toString returns the server JSON. Later changes to fields, such
     * as image being replaced by loadLocalImageFile, do not show up in it.
     */
    private JSONObject jsonObject = null;

	private String name; // 图片名
	private long created; // 创建时间
	private int grade; // 等级
	private String imageUrl; // 图片URL
    /**
     * Set either from Base64 text in parseJSONObject or from the local file. It stays null when
     * the image key was read as a URL.
     */
    private byte[] image; // 图片Image
    private String targetId; // 目标id
	/**
	 * Stays 0 when the key is missing or unparseable, so getModified then returns "0".
	 */
	private long modified; // 修改时间
	private String meta; // 自定义参数
	private boolean active; // 是否被启用
	private String type; // 类型
	private String size; // 文件大小

    /**
     * 由响应的json解析对象
     *
     * @param jso json对象
     */
    private OCARTarget(JSONObject jso, boolean isImageByURL) {
        jsonObject = jso;
        parseJSONObject(jso, isImageByURL);
    }

    /**
     * Returns null when isValid reports false, otherwise the parsed object.
     */
    public static OCARTarget fromJSONObject(JSONObject jso, boolean isImageByURL) {

        OCARTarget artarget = new OCARTarget(jso, isImageByURL);
        if (artarget.isValid() == true) {
            return artarget;
        }
        else {
            return null;
        }
    }


	/**
	 *
	 * @return 图片是否在线
	 */
	private boolean imageIsUrl() {
		return imageUrl == null ? false : true;
	}

    /**
     * 解析服务器返回的json
     */
    private void parseJSONObject(JSONObject jso, boolean isImageByURL){

        // Each key is read in its own try block. A missing or badly typed value only logs and
        // leaves that field at its default (null, 0 or false), while the remaining keys are still
        // parsed.
        if (jso.has("name")){
            try {
                this.name = jso.getString("name");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARTarget:", "name 字段解析错误-完整json:" + jso.toString());
            }
        }
        else {
            Log.d(TAG, "json没有 name 字段");
        }

        if (jso.has("created")){
            try {
                this.created = jso.getLong("created");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARTarget:", "created 字段解析错误-完整json:" + jso.toString());
            }
        }
        else {
            Log.d(TAG, "json没有 created 字段");
        }

        if (jso.has("grade")) {
            try {
                this.grade = jso.getInt("grade");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARTarget:", "grade 字段解析错误-完整json:" + jso.toString());
            }
        }
        else {
            Log.d(TAG, "json没有 grade 字段");
        }
        
        // The single "image" key fills exactly one of imageUrl or image, and the other stays null.
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException, which
        // is caught below and leaves image null.
        if (jso.has("image")) {
            try {
                // 根据isImageByURL值，决定是直接读取image字段值，还是读取image字段的url值
                if (isImageByURL == true){
                    this.imageUrl = jso.getString("image");
                }
                else {
                    byte[] imageByte = Base64.decode(jso.getString("image"), Base64.DEFAULT);
                    this.image = imageByte;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARTarget:", "imageUrl 字段解析错误-完整json:" + jso.toString());
            }
        }
        else {
            Log.d(TAG, "json没有 imageUrl 字段");
        }
        

        if (jso.has("targetId")) {
            try {
                this.targetId = jso.getString("targetId");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARTarget:", "targetId 字段解析错误-完整json:" + jso.toString());
            }
        }
        else {
            Log.d(TAG, "json没有 targetId 字段");
        }

        if (jso.has("modified")) {
            try {
                this.modified = jso.getLong("modified");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARTarget:", "modified 字段解析错误-完整json:" + jso.toString());
            }
        }
        else {
            Log.d(TAG, "json没有 modified 字段");
        }

        if (jso.has("meta")) {
            try {
                this.meta = jso.getString("meta");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARTarget:", "meta 字段解析错误-完整json:" + jso.toString());
            }
        }
        else {
            Log.d(TAG, "json没有 meta 字段");
        }

        if (jso.has("active")) {
            try {
                // The value is read as a string and converted through OCUtil. The org.json
                // getString also returns text for a JSON boolean, for example "true".
                this.active = OCUtil.getInstent().convertToBooleanFromString(jso.getString("active"));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARTarget:", "active 字段解析错误-完整json:" + jso.toString());
            }
        }
        else {
            Log.d(TAG, "json没有 active 字段");
        }

        if (jso.has("type")) {
            try {
                this.type = jso.getString("type");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARTarget:", "type 字段解析错误-完整json:" + jso.toString());
            }
        }
        else {
            Log.d(TAG, "json没有 type 字段");
        }

        if (jso.has("size")) {
            try {
                this.size = jso.getString("size");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OCARTarget:", "size 字段解析错误-完整json:" + jso.toString());
            }
        }
        else {
            Log.d(TAG, "json没有 size 字段");
        }

	}

    /**
	 * 下载图片等目标内容到本地
     * @param theARTargetLocalFullPath 本地文件全路径
     * @param downloadFlag 是否强制重新下载
	 * @param asyncCallback 异步回调
	 */
    public void downloadContentToLocalPath(String theARTargetLocalFullPath, boolean downloadFlag, final AsyncCallback<String> asyncCallback) {

        final String theLocalFinalPath = theARTargetLocalFullPath;

        // Relies on imageUrl, which is set only when the object was parsed with isImageByURL true.
        // downloadFlag goes straight to Downloader, and the success, failure and progress events
        // are relayed unchanged to the caller's callback.
        Downloader.download(this.getImageUrl(), theLocalFinalPath, downloadFlag,
                new AsyncCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        asyncCallback.onSuccess(result);
                    }

                    @Override
                    public void onFail(Throwable t) {
                        asyncCallback.onFail(t);
                    }

                    @Override
                    public void onProgress(String contentId, float percent) {
                        asyncCallback.onProgress(contentId, percent);
                    }
                });

    }

    /**
     * Returns the timestamp as decimal text, for example 1500 becomes "1500", and a missing field
     * gives "0".
     */
    public String getCreated() {
        return created + "";
    }

    public int getGrade() {
        return grade;
    }

    public byte[] getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The path depends only on targetId through Downloader. OCClient downloads to this path and
     * loadLocalImageFile reads from it, so both refer to the same file.
     */
    public String getLocalAbsolutePath() {
        String localAbsolutePath = null;
        localAbsolutePath = Downloader.fullPathForTargetFile(this.getTargetId());

        return localAbsolutePath;
    }

    public String getMeta() {
        return meta;
    }

    /**
     * OCCache compares this text with the cached target's value. Since it is never empty, it never
     * matches the empty string OCCache returns for an unknown target id.
     */
    public String getModified() {
        return modified + "";
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }


    /**
     * 读取本地内容文件到image成员变量
     */
    public void loadLocalImageFile(){
        // Replaces any Base64-decoded bytes with the file contents. Call it only after the
        // download has finished, as OCClient does in its success callback.
        String theLocalPath = this.getLocalAbsolutePath();

        byte[] imageBytes = OCUtil.getInstent().readFileContentAsBytes(theLocalPath);
        this.image = imageBytes;
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }

    private boolean isValid() {

        boolean isValid = true;

        return isValid;
    }
}
