/*
 * Builds a preload record from a JSON object. The factory passes the object to the private
 * constructor, which keeps it and copies each known key into a typed field. Each key is read on
 * its own, so a missing or malformed key only logs and leaves that field at its default (null, 0
 * or false) while the rest still parse. Two string-list keys hold JSON array text that is parsed a
 * second time, and the targets key becomes OCARTarget objects. Getters return the parsed fields
 * and toString returns the source JSON.
 */
package cn.garretix.occlient;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OCPreload {

    private static final String TAG = "OCPreload";
    /**
     * The source object is stored by reference, not copied, so getJsonObject and toString hand
     * back the same instance the caller passed in.
     */
    private JSONObject jsonObject = null;

    private String startSchemaId;
    private String name;
    private long created;
    private long modified;
    private boolean active;
    private String loadTargets;
    private String loadARBindings;
    private ArrayList<String> crsIdToStart;
    private ArrayList<String> arbindingArray;
    private ArrayList<OCARTarget> targets;


    public static OCPreload fromJSONObject(JSONObject jso) {
        return new OCPreload(jso);
    }


    private OCPreload(JSONObject jso) {
        jsonObject = jso;
        // Parsing happens once, here, and no setters exist, so the fields are fixed after
        // construction.
        parseJSONObject(jso);
    }

    /**
     * 解析json对象
     * @param jso json对象
     */
    private void parseJSONObject(JSONObject jso){
        //startSchemaId 字段
        if(jso.has("startSchemaId")){
            try {
                startSchemaId = jso.getString("startSchemaId");
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCPreload:","startSchemaId 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json没有 startSchemaId 字段");
        }
        //name 字段
        if(jso.has("name")){
            try {
                name = jso.getString("name");
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCPreload:","name 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json没有 name 字段");
        }
        //created 字段
        if(jso.has("created")){
            try {
                created = jso.getLong("created");
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCPreload:","created 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json没有 created 字段");
        }
        //modified 字段
        if(jso.has("modified")){
            try {
                modified = jso.getLong("modified");
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCPreload:","modified 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json没有 modified 字段");
        }
        //active 字段
        if(jso.has("active")){
            try {
                // The raw text of active is handed to the shared utility for conversion rather
                // than read as a JSON boolean; if anything throws, active stays false.
                active = OCUtil.getInstent().convertToBooleanFromString(jso.getString("active"));
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCPreload:","active 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json没有 active 字段");
        }
        //loadTargets 字段
        if(jso.has("loadTargets")){
            try {
                loadTargets = jso.getString("loadTargets");
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCPreload:","loadTargets 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json没有 loadTargets 字段");
        }
        //loadARBindings 字段
        if(jso.has("loadARBindings")){
            try {
                loadARBindings = jso.getString("loadARBindings");
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCPreload:","loadARBindings 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json没有 loadARBindings 字段");
        }
        //crsIdToStart 字段
        if(jso.has("crsIdToStart")){
            try {
                // The value is read as text and parsed again as its own JSON array, so text like
                // ["a","b"] becomes the list [a, b]; if the key is absent or unparsable, the field
                // stays null, not empty.
                crsIdToStart = parseStringOfArrayListFromJSONArrayString(String.valueOf(jso.getString("crsIdToStart")));
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCPreload:","crsIdToStart 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json没有 crsIdToStart 字段");
        }
        //arbindingArray 字段
        if(jso.has("arbindingArray")){
            try {
                arbindingArray = parseStringOfArrayListFromJSONArrayString(jso.getString("arbindingArray"));
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCPreload:","arbindingArray 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json没有 arbindingArray 字段");
        }
        //targets 字段
        if(jso.has("targets")){
            try {
                // Here the value must be a real JSON array, not array text, and true is passed so
                // every target is built with the image-URL flag set.
                targets = parseOCARTargetOfArrayListFromJSONArray(jso.getJSONArray("targets"), true);
            }catch (Exception e){
                e.printStackTrace();
                Log.e("OCPreload:","targets 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json没有 targets 字段");
        }
    }
    /**
     * // 把一个 OCARTarget JSONArray 对象解析成 OCARTarget 类型的集合
     */
    private ArrayList<OCARTarget> parseOCARTargetOfArrayListFromJSONArray(JSONArray jso, boolean isImageURL) throws JSONException {
        // A non-object element makes getJSONObject throw, which escapes to the caller, so targets
        // stays null instead of holding a partial list.
        ArrayList<OCARTarget> ocarTargets = new ArrayList<>();
        int len = jso.length();
        for (int i=0; i<len; i++){
            OCARTarget ocarTarget = OCARTarget.fromJSONObject(jso.getJSONObject(i), isImageURL);
            ocarTargets.add(ocarTarget);
        }
        return ocarTargets;
    }

    /**
     * // 把一个 String类型的JSONArray 对象解析成 String类型的集合
     */
    private ArrayList<String> parseStringOfArrayListFromJSONArrayString(String jso) throws JSONException {
        // The constructor throws JSONException when the text is not a JSON array; an empty array
        // "[]" yields an empty list.
        JSONArray jsonArray = new JSONArray(jso);
        ArrayList<String> stringList = new ArrayList<>();
        int len = jsonArray.length();
        for (int i=0; i<len; i++){
            stringList.add(jsonArray.getString(i));
        }
        return stringList;
    }

    public ArrayList<String> getArbindingArray() {
        return arbindingArray;
    }

    /**
     * Returns the number as decimal text, so a missing or malformed created gives "0".
     */
    public String getCreated() {
        return created+"";
    }

    /**
     * Returns the crsIdToStart list itself, which is null when the key was missing or failed to
     * parse; changes a caller makes to it show up in this object.
     */
    public ArrayList<String> getCrsKeyToStart() {
        return crsIdToStart;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getModified() {
        return modified+"";
    }

    public String getName() {
        return name;
    }

    public String getStartSchemaId() {
        return startSchemaId;
    }


    public ArrayList<OCARTarget> getTargets() {
        return targets;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Despite the "is" prefix, this returns the raw string value, or null when absent.
     */
    public String isLoadARBindings() {
        return loadARBindings;
    }

    public String isLoadTargets() {
        return loadTargets;
    }

    @Override
    public String toString() {
        // Returns the source JSON, not the parsed fields, so values that failed to parse still
        // appear.
        return jsonObject.toString();
    }
}
