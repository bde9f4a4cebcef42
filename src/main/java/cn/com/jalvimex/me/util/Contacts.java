package cn.com.jalvimex.me.util;

import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.compatible.APIManager;
import cn.com.jalvimex.biz.core.network.compatible.APIPostFormTask;

/**
 * The phone's contacts, for finding friends: they are read (READ_CONTACTS must be granted) and
 * uploaded, so that the server can match them with its users.
 */
public class Contacts {

    /**
     * Reads the contacts and uploads them as the form field "contacts" (a JSON array of
     * {name, phone_number}); onUploaded runs once the server has them.
     */
    public static void uploadContactsWithCallback(FragmentActivity activity, final Runnable onUploaded) {
        if (activity == null) {
            return;
        }
        JSONArray contacts = new JSONArray();
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String phone = cursor.getString(1);
                if (phone != null) {
                    contacts.put(new JSONObject().put("name", cursor.getString(0)).put("phone_number", phone.replaceAll("[^0-9+]", "")));
                }
            }
        } catch (Exception e) {
            return;
        }
        new APIPostFormTask(new APIExpandCallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (onUploaded != null) {
                    onUploaded.run();
                }
            }
        }) {
            @Override
            public void onSetupParams(Object... params) {
                put("contacts", params[0]);
            }

            @Override
            public String getApi() {
                return APIManager.endpoint.UPLOAD_CONTACTS;
            }
        }.setTag(activity).exe(contacts.toString());
    }
}
