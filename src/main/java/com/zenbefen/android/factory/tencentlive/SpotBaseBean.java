package com.zenbefen.android.factory.tencentlive;

import com.zenbefen.android.factory.util.json.JsonUtil;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Serializable base for beans. It gives subclasses JSON output and a field dump for logging.
 */
public class SpotBaseBean implements Serializable {
	
	
	public String toJson() {
		if(this!=null){  
			return JsonUtil.getJsonFromObject(this); 
		}  
		return null;
    }
	
	@Override
	public String toString() {
        StringBuilder toStringSB = new StringBuilder();
        toStringSB.append("=================").append(getClass().getSimpleName()).append("  toString  start=================\n").append("\n");
        // getFields returns public fields, inherited ones included. getField searches the same
        // public fields, so inherited values are printed too. If a lookup still fails, the exception
        // is printed, and the line keeps only the name and colon.
        Field[] fields = getClass().getFields();
        for (Field field : fields) {
            toStringSB.append(field.getName()).append(":");

            try {
                toStringSB.append(getClass().getField(field.getName())
                        .get(this));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            toStringSB.append("\n");
        }
        toStringSB.append("=================").append(getClass().getSimpleName()).append("  toString  end=================\n").append("\n");
        return toStringSB.toString();
    }
	
}
