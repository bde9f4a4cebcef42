/*
 * Provides one shared helper, reached through getInstent, that copies streams into files under
 * external storage, reads and writes small files, checks connectivity and builds query strings.
 * The constructor builds userDirectoryPath and supportDirectory once, from the external storage
 * root plus garretixRootDir. loaderEZP and loaderFile copy a stream into userDirectoryPath and
 * report the outcome to a LoaderEZPLisener, while Downloader builds its asset and target folders
 * from supportDirectory. saveJSONObjectToFile writes a length-prefixed modified UTF-8 string, and
 * readFileContentAsString reads back exactly that format.
 */
package cn.garretix.occlient;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helper for file and network tasks. Storage paths are built from the external storage root
 * plus garretixRootDir.
 */
public class OCUtil {


    public String TAG = "OCUtil";

    private static Object lock = new Object();  //同步锁
    private static OCUtil ocUtil;
    public String EZP_NAME = "environment.ezp";
    public String EZP_SLAM = "environment_slam.ezp";
    public String EZP_DIR_NAME = "/garretix_oc/";
    public String MP4_NAME = "Harden.mp4";
    public String garretixRootDir = "garretix3d";

    public String userDirectoryPath ;
    public String supportDirectory ;


    /**
     * Creates the shared instance on the first call, and every later call returns that same
     * object. Both the method's monitor and lock guard the null check, so two threads cannot each
     * build an instance.
     */
    public static synchronized OCUtil getInstent() {
        synchronized(lock) {
            if (ocUtil == null) {
                ocUtil = new OCUtil();
            }

            return ocUtil;
        }

    }

    /**
     * Both paths are plain strings computed here, so changing garretixRootDir after construction
     * does not change them.
     */
    public OCUtil(){
        userDirectoryPath = Environment.getExternalStorageDirectory().getPath() + File.separator + garretixRootDir;

        // Ends with a separator, so Downloader appends a bare name, e.g. "<root>/garretix3d/" +
        // "assets" gives "<root>/garretix3d/assets".
        supportDirectory = Environment.getExternalStorageDirectory().getPath() + File.separator + garretixRootDir + File.separator ;
    }

    public String getUserDirectoryPath() {return userDirectoryPath;}

    public void setUserDirectoryPath(String userDirectoryPath) {this.userDirectoryPath = userDirectoryPath;}

    private boolean pathExists(String fullFilename) {
        File file = new File(fullFilename);
        return file.exists();
    }

    /**
     * Creates missing parent folders and then an empty file, but only when the path does not exist
     * yet, so an existing file keeps its content. saveJSONObjectToFile calls this first so that
     * opening its output stream does not fail on a missing folder.
     */
    public void touchFile(String fileFullPath) throws IOException {

        File file = new File(fileFullPath);
        if (!file.exists()) {
            File parentFile = file.getParentFile();
            parentFile.mkdirs();
            file.createNewFile();
        }
    }

    /**
     * Copies the whole stream into filename in 4096-byte chunks and overwrites any existing file.
     * It also closes the caller's stream, so that stream cannot be used afterwards. Returns false
     * when opening, reading or writing throws. An error while closing is only printed and does not
     * change the result.
     */
    private boolean assetsDataToSD(String filename, InputStream inputStream) {

        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            myOutput = new FileOutputStream(filename);
            myInput = inputStream;
            byte[] buffer = new byte[4096];
            int length;
            while ((length = myInput.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (myOutput != null) {
                    myOutput.flush();
                    myOutput.close();
                }
                if (myInput != null) {
                    myInput.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return true;
    }

    public boolean copyZipToSDCard(File file, InputStream inputStream) {
        return assetsDataToSD(file.getAbsolutePath(), inputStream);
    }


    /**
     * Deletes only a path that exists and ignores the result, so a failed delete is not reported.
     */
    public void deleteQuietly(String fileFullPath) {
        File file = new File(fileFullPath);
        if (file.exists()) {
            file.delete();
        }

    }

    /**
     * mkdirs also creates missing parents, and its ignored result means an existing folder and an
     * uncreatable one both pass silently.
     */
    public void ensureDirectory(String dir) {

        File file = new File(dir);

        file.mkdirs();
    }


    public String addQueryParamToUrl(Map<String, String> params, String url) {

        String query = new String();

        for (String key : params.keySet()) {
            query = query + key + "=" + params.get(key) + "&";
        }

        url = url + "?" + query;

        return url;
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise returns
     * whether the active network is available.
     */
    public boolean isNetworkConnected(Context context) {    //判断网络服务是否连接
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {

                return mNetworkInfo.isAvailable();

            }
        }
        return false;

    }


    /**
     * File.length is 0 for a missing file as well as an empty one, so both return null. A size
     * above Integer.MAX_VALUE raises an IOException that is caught here while bytes is still null,
     * so that case also returns null.
     */
    public byte[] readFileContentAsBytes(String fileFullPath) {
        byte[] bytes = null;
        Log.e("ocdebug","fileFullPath-----" + fileFullPath);
        try {
            File file = new File(fileFullPath);
            long fileSize = new File(fileFullPath).length();
            if (fileSize > Integer.MAX_VALUE) {
                throw new IOException("File " + fileFullPath + " too large, was " + fileSize + " bytes.");
            }
            if (fileSize > 0) {
                bytes = new byte[(int) fileSize];
                FileInputStream fis = new FileInputStream(file);
                try {
                    fis.read(bytes);
                } finally {
                    fis.close();
                }

                Log.d(TAG, "readFileContentAsBytes Successfully to read out bytes from file " + fileFullPath);
            } else {
                Log.d(TAG, "readFileContentAsBytes " + fileFullPath + " exist! But its length is ZERO!");
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Reads a single modified UTF-8 string with a two-byte length prefix, the format
     * saveJSONObjectToFile writes. Returns null for a missing or empty file and when reading
     * fails.
     */
    public String readFileContentAsString(String fileFullPath) {

        if (!pathExists(fileFullPath)) {
            return null;
        }
        String contentString = null;
        try {
            DataInputStream dis = new DataInputStream(new FileInputStream(fileFullPath));
            String readString = null;
            try {
                long fileSize = new File(fileFullPath).length();
                if (fileSize > Integer.MAX_VALUE) {
                    throw new IOException("File " + fileFullPath + " too large, was " + fileSize + " bytes.");
                }
                if (fileSize > 0) {
                    readString = dis.readUTF();

                    Log.d(TAG, "readFileContentAsString Successfully to read out string from file " + fileFullPath);
                } else {
                    Log.d(TAG, "readFileContentAsString " + fileFullPath + " exist! But its length is ZERO!");
                }
            } finally {
                dis.close();
            }
            contentString = readString;
        } catch (IOException e) {
            e.printStackTrace();

            Log.d(TAG, "readFileContentAsString Fail to read out string from file " + fileFullPath);
        }
        return contentString;
    }

    /**
     * writeUTF throws when the encoded string exceeds 65535 bytes. That case, like any other
     * failure, is caught and only logged, so the caller gets no signal.
     */
    public void saveJSONObjectToFile(JSONObject saveDict, String fileFullPath) {
        try {
            touchFile(fileFullPath);
            DataOutputStream dos = new DataOutputStream(new FileOutputStream(fileFullPath));
            try {
                dos.writeUTF(saveDict.toString());
                Log.d(TAG, "saveJSONObjectToFile Successfully to write out string to file " + fileFullPath);
            } finally {
                dos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "saveJSONObjectToFile Fail to write out string to file " + fileFullPath);
        }

    }


    public JSONArray jsonArrayOfStringFromString(String data) throws JSONException {

        JSONArray value = new JSONArray(data);

        return value;

    }

    /**
     * Only "1" gives true; "0", null and any other text give false.
     */
    public boolean convertToBooleanFromString(String data) {
        if ("1".equals(data)) return true;
        if ("0".equals(data)) return false;


        return false;
    }

    /**
     * If userDirectoryPath has been set to an empty string, it is first reset to the default root.
     * The folder is then created if it is missing, the stream is copied into fileName inside it,
     * and the listener receives either onSucess with the file's absolute path or fail.
     */
    public void loaderEZP(String fileName, InputStream inputStream, LoaderEZPLisener loaderEZPLisener) {
        if(userDirectoryPath.isEmpty()){
            userDirectoryPath = Environment.getExternalStorageDirectory().getPath() + File.separator + garretixRootDir;

            File userDirectory = new File(userDirectoryPath);
            if (!userDirectory.exists()) {
                userDirectory.mkdirs();
            }

        }
        File ezpFile = new File(userDirectoryPath, fileName);

        File dirDir = new File(userDirectoryPath);
        if (!dirDir.exists()) {
            dirDir.mkdirs();
        }

        boolean success = copyZipToSDCard(ezpFile, inputStream);
        if (success) {

            loaderEZPLisener.onSucess(ezpFile.getAbsolutePath());

        } else {
            loaderEZPLisener.fail();
        }
    }

    /**
     * Performs the same copy and callback as loaderEZP, but does not restore an empty
     * userDirectoryPath.
     */
    public void loaderFile(String fileName, InputStream inputStream, LoaderEZPLisener loaderEZPLisener) {

        File userDirectory = new File(userDirectoryPath);
        if (!userDirectory.exists()) {
            userDirectory.mkdirs();
        }

        File ezpFile = new File(userDirectoryPath, fileName);

        boolean success = copyZipToSDCard(ezpFile, inputStream);
        if (success) {

            loaderEZPLisener.onSucess(ezpFile.getAbsolutePath());

        } else {
            loaderEZPLisener.fail();
        }
    }


    /**
     * Downloader reads this value from the shared instance on every path lookup, so changing it
     * redirects later downloads. Keep the trailing separator, because names are appended to it
     * directly.
     */
    public void setSupportDirectory(String supportDirectory) {this.supportDirectory = supportDirectory;}

    public String getSupportDirectory() {return supportDirectory;}
}
