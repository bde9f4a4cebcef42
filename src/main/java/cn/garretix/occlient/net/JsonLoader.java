/*
 * Fetches a URL on a background AsyncTask, joins the response lines and parses them as a
 * JSONObject, then passes the object or the error to an AsyncCallback on the main thread. The
 * static field keeps the latest task so that cancelFetchJSONTask can clear its callback and cancel
 * it. Timeouts are static and read when the task runs.
 */
package cn.garretix.occlient.net;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class JsonLoader {

    private static FetchJSONTask mFetchJSONTask;


    private static int sConnectTimeout = 7000;
    private static int sReadTimeout = 7000;


    public static void loadFromURL(String URL, AsyncCallback<JSONObject> cb) {
        Log.d("garretix_debug", "loadFromURL -----------" + URL);
        mFetchJSONTask = new FetchJSONTask(URL, cb);
        mFetchJSONTask.execute();
    }

    private static class FetchJSONTask extends AsyncTask<Void, Double, JSONObject> {
        private String mURL;
        private AsyncCallback<JSONObject> mCb;
        private Throwable mThrowable;
        private final String TAG = "garretix_debug";


        public FetchJSONTask(String URL, AsyncCallback<JSONObject> cb) {
            mURL = URL;
            mCb = cb;
            mThrowable = null;
            Log.d(TAG, "FetchJSONTask: " + mURL);


        }

        @Override
        protected JSONObject doInBackground(Void... param) {
            HttpURLConnection urlConnection = null;
            BufferedReader reader = null;
            try {
                StringBuilder result = new StringBuilder();
                Log.d(TAG, "doInBackground url: " + mURL);
                URL url = new URL(mURL);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(sConnectTimeout);
                urlConnection.setReadTimeout(sReadTimeout);

                // getInputStream throws for a status of 400 or above, so such responses go to the
                // catch block and then to onFail.
                InputStream in = new BufferedInputStream(urlConnection.getInputStream());

                reader = new BufferedReader(new InputStreamReader(in));
                String line;
                // readLine strips line terminators, and JSON needs no whitespace between tokens,
                // so the joined text still parses.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }

                return new JSONObject(result.toString());


            } catch (Exception e) {
                // Any failure, including a JSON parse error, is kept for onPostExecute. The log
                // text says timeout whatever the cause was.
                mThrowable = e;
                Log.d(TAG, "timeout" + mURL);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
            return null;
        }

        /**
         * Runs on the main thread. A recorded error or a null result goes to onFail, and a parsed
         * object goes to onSuccess.
         */
        @Override
        protected void onPostExecute(JSONObject jso) {
            if (mThrowable != null) {
                if (mCb != null)
                    mCb.onFail(mThrowable);
            } else if (jso == null) {
                if (mCb != null)
                    mCb.onFail(mThrowable);
            } else {
                if (mCb != null)
                    mCb.onSuccess(jso);
            }
        }
    }


    /**
     * Clears the callback before cancelling, so a task that has already finished its work reports
     * nothing.
     */
    public static void cancelFetchJSONTask() {
        if (mFetchJSONTask != null) {
            mFetchJSONTask.mCb = null;
            mFetchJSONTask.cancel(true);
            Log.d("garretix_debug", "取消的下载-----");
        }
    }

}
