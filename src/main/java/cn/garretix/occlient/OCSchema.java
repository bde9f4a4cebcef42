/*
 * Builds a schema record from a JSON object the same way the preload record is built: the object
 * is kept, and each known key is copied into a typed field, with failures logged per key and left
 * at their defaults. The three list fields follow a different pattern. Each list is filled in a
 * local array first and assigned only once the whole key has been read, so a missing key gives an
 * empty list while a failure partway through leaves the field null. The start list comes from the
 * key crsKeyToStart, and arBindings entries become OCARBinding objects.
 */
package cn.garretix.occlient;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OCSchema {
    private static final String TAG = "OCSchema";
    /**
     * The source JSON is stored by reference for getJsonObject and toString.
     */
    private JSONObject jsonObject = null;

    private String startSchemaId;
    private ArrayList<String> crsIdToStart;
    private long modified;
    private boolean active;
    private ArrayList<OCARBinding> arBindings;
    private String name;
    private String loadTargets;
    private String loadARBindings;
    private ArrayList<String> arbindingArray;
    private long created;

    public static OCSchema fromJSONObject(JSONObject jso) {
        return new OCSchema(jso);
    }

    private OCSchema(JSONObject jso) {
        jsonObject = jso;
        parseJSONObject(jso);
    }

    private void parseJSONObject(JSONObject jso){

        //startSchemaId 字段
        if(jso.has("startSchemaId")){
            try {
                startSchemaId = jso.getString("startSchemaId");
            }catch (Exception e){
                e.printStackTrace();
                Log.e(TAG,"startSchemaId 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json startSchemaId 字段没有");
        }

        //name 字段
        if(jso.has("name")){
            try {
                name = jso.getString("name");
            }catch (Exception e){
                e.printStackTrace();
                Log.e(TAG,"name 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json name 字段没有");
        }

        //crsIdToStart 字段
        try {
            // 先添加一个空数据
            ArrayList<String> tempArray = new ArrayList<>();
            // 有数据就添加数前数据
            if(jso.has("crsKeyToStart")){
                // The value is read as text and turned into a JSON array by the shared utility;
                // when that returns null, the list is left empty rather than null.
                JSONArray jsonArray = OCUtil.getInstent().jsonArrayOfStringFromString(jso.getString("crsKeyToStart"));
                if(jsonArray!=null){
                    for (int i=0,len=jsonArray.length(); i<len; i++){
                        tempArray.add(jsonArray.getString(i));
                    }
                }
            }else{
                Log.d(TAG , "json crsKeyToStart 字段没有");
            }

            // Reached only after every element is read, so an exception from getString or the
            // utility skips this assignment and crsIdToStart stays null instead of partial.
            crsIdToStart = tempArray;

        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG,"crsKeyToStart 字段解析出错"+jso.toString());
        }


        //created 字段
        if(jso.has("created")){
            try {
                // If created is absent or not numeric, the field stays 0, and getCreated then
                // returns "0".
                created = jso.getLong("created");
            }catch (Exception e){
                e.printStackTrace();
                Log.e(TAG,"created 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json created 字段没有");
        }

        //modified 字段
        if(jso.has("modified")){
            try {
                modified = jso.getLong("modified");
            }catch (Exception e){
                e.printStackTrace();
                Log.e(TAG,"modified 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json modified 字段没有");
        }


        //active 字段
        if(jso.has("active")){
            try {
                // The raw text is converted by the shared utility, as in the preload record; on
                // failure active stays false.
                active = OCUtil.getInstent().convertToBooleanFromString(jso.getString("active"));
            }catch (Exception e){
                e.printStackTrace();
                Log.e(TAG,"active 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json active 字段没有");
        }

        //loadTargets 字段
        if(jso.has("loadTargets")){
            try {
                loadTargets = jso.getString("loadTargets");
            }catch (Exception e){
                e.printStackTrace();
                Log.e(TAG,"loadTargets 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json loadTargets 字段没有");
        }

        //loadARBindings 字段
        if(jso.has("loadARBindings")){
            try {
                loadARBindings = jso.getString("loadARBindings");
            }catch (Exception e){
                e.printStackTrace();
                Log.e(TAG,"loadARBindings 字段解析出错"+jso.toString());
            }
        }else{
            Log.d(TAG, "json loadARBindings 字段没有");
        }

        //arBindings 字段
        try {
            // 先添加一个空数据
            ArrayList<OCARBinding> tempArray = new ArrayList<>();
            // 有数据就添加数前数据
            if(jso.has("arBindings")){
                // This must be a real JSON array whose elements are objects; any element that
                // fails aborts the whole key, so arBindings stays null.
                JSONArray jsonArray = jso.getJSONArray("arBindings");
                if(jsonArray!=null){
                    for (int i=0,len=jsonArray.length(); i<len; i++){
                        tempArray.add(OCARBinding.fromJSONObject(jsonArray.getJSONObject(i)));
                    }
                }
            }else{
                Log.d(TAG , "json arBindings 字段没有");
            }
            // A missing key reaches this line with an empty list, so arBindings is null only after
            // an exception.
            arBindings = tempArray;
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG,"arBindings 字段解析出错"+jso.toString());
        }

        //arbindingArray 字段
        try {
            // 先添加一个空数据
            ArrayList<String> tempArray = new ArrayList<>();
            // 有数据就添加数前数据
            if(jso.has("arbindingArray")){
                // This follows the same text-to-array route as the start list, with the same
                // outcomes: empty when absent or when the utility returns null, null on an
                // exception.
                JSONArray jsonArray = OCUtil.getInstent().jsonArrayOfStringFromString(jso.getString("arbindingArray"));
                if(jsonArray!=null){
                    for (int i=0,len=jsonArray.length(); i<len; i++){
                        tempArray.add(jsonArray.getString(i));
                    }

                }
            }else{
                Log.d(TAG , "json arbindingArray 字段没有");
            }
            arbindingArray = tempArray;
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG,"arbindingArray 字段解析出错"+jso.toString());
        }

    }

    public ArrayList<OCARBinding> getArBindings() {
        return arBindings;
    }

    public ArrayList<String> getArbindingArray() {
        return arbindingArray;
    }

    public String getCreated() {
        return created+"";
    }

    /**
     * The getter is named after the JSON key crsKeyToStart, but the field is crsIdToStart; it
     * returns an empty list when the key is absent.
     */
    public ArrayList<String> getCrsKeyToStart() {
        return crsIdToStart;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getLoadARBindings() {
        return loadARBindings;
    }

    public String getLoadTargets() {
        return loadTargets;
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


    public boolean isActive() {
        return active;
    }

    @Override
    public String toString() {
        // Returns the source JSON text, so keys this class ignores and values that failed to parse
        // still appear.
        return jsonObject.toString();
    }
}
