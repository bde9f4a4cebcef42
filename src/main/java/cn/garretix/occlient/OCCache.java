/*
 * Keeps preloads, start schemas, assets and targets in memory maps keyed by their ids, and mirrors
 * them to one JSON index file in the support directory. The constructor reads the index, and the
 * update methods replace one entry and rewrite the whole file. The shouldUpdate and isStillValid
 * checks decide freshness by comparing an object's modified text with that of the cached entry
 * with the same id. Targets have no section of their own; they are rebuilt from the preloads'
 * targets when the index is loaded.
 */
package cn.garretix.occlient;

import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OCCache {
	private final String TAG = "GarreTix";
	private final String kCacheIndex = "cache_index";
	/**
	 * These three keys are the top-level sections of the index file. saveCacheInfo writes all of
	 * them, and loadCacheInfo needs all of them to load every section.
	 */
	private final String kCacheInfo_OCARPreloads = "OCARPreloads";
	private final String kCacheInfo_OCStartSchemas = "OCStartSchemas";
	private final String kCacheInfo_OCARAssets = "OCARAssets";
	
	private HashMap<String, OCPreload> preloadsBySchemaID;
	private HashMap<String, OCSchema> schemasBySchemaID;
	private HashMap<String, OCARAsset> assetsByContentID;
	/**
	 * Filled only in loadCacheInfo_OCARPreloads, so targets of a preload stored through
	 * updatePreload appear here only after the index is loaded again.
	 */
	private HashMap<String, OCARTarget> targetsByTargetID;
	
	/**
	 * 递归删除所有文件
	 * @param filePath 要删除的文件路径
	 * @return 是否删除成功
	 */
    private boolean deleteDirectory(String filePath) {  
          
        boolean flag = false;  
          
        //如果filePath不以分隔符结尾，自动添加分隔符，文件分隔符根据操作系统不同，采用系统提供的常量值  
        if (!filePath.endsWith(File.separator)) {  
            filePath = filePath + File.separator;  
        }  
          
        File dirFile = new File(filePath);  
          
        //如果dir对应的文件不存在，或者不是一个目录，则退出  
        if (!dirFile.exists() || !dirFile.isDirectory()) {  
            return false;  
        }  
          
        // An empty directory skips the loop with flag still true and is then deleted.
        flag = true;  
          
        //删除文件夹下的所有文件（包括子目录）  
        File[] files = dirFile.listFiles();  
        // Entries that are neither a file nor a directory are skipped. The first failed delete
        // stops the loop, and the directory itself is then kept.
        for (int i = 0; i < files.length; i++) {  
            //删除子文件  
            if (files[i].isFile()) {  
                flag = deleteSingleFile(files[i].getAbsolutePath());  
                  
                if (!flag) {  
                    break;  
                }  
            }   
            else if (files[i].isDirectory()) {  //删除子目录  
                flag = deleteDirectory(files[i].getAbsolutePath());  
                  
                if (!flag) {   
                    break;   
                } 
                
            } 
            
            
        }  
        
        // The directory is removed only after all its children, since File.delete does not remove
        // a directory that still has entries.
        if (!flag) {  
            return false;  
        }  
          
        //删除当前目录  
        if (dirFile.delete()){  
            return true;  
        }  
        else {  
            return false;  
        }  
    }
    
    /**
     * 删除单个文件
     * @param filePath 要删除的文件路径
     * @return 是否删除成功
     */
    private boolean deleteSingleFile(String filePath) {  
        // A missing path or a directory yields false, the same as a failed delete.
        File file = new File(filePath);  
        // 如果文件路径所对应的文件存在,并且是一个文件,则直接删除  
        if (file.exists() && file.isFile()) {  
            if (file.delete()) {  
                return true;  
            }  
            else {  
                return false;  
            }  
        }  
        else {  
            return false;  
        }  
    }
    
	/**
	 * 根据contentID获取asset的modified
	 * @param contentID
	 * @return 
	 */
	private String getAssetLastModifiedFromContentID(String contentID) {
		// The empty string stands for "not cached", so an object with non-empty modified text
		// never matches an unknown id. The three sibling helpers below follow the same rule.
		OCARAsset asset = getAssetByContentID(contentID);
		if (asset != null) {
			return asset.getModified();
		}
		else {
			return "";
		}
	}

	/**
	 * 根据schemaID获取preload的modified
	 * @param schemaID
	 * @return 
	 */
	private String getPreloadLastModifiedFromSchemaID(String schemaID) {
		OCPreload preload = getPreloadBySchemaID(schemaID);
		if (preload != null) {
			return preload.getModified();
		}
		else {
			return "";
		}
	}

	/**
	 * 根据schemaID获取schema的modified
	 * @param schemaID
	 * @return 
	 */
	private String getSchemaLastModifiedFromSchemaID(String schemaID) {
		OCSchema schema = getSchemaBySchemaID(schemaID);
		if (schema != null) {
			return schema.getModified();
		}
		else {
			return "";
		}
	}

	/**
	 * 根据targetID获取target的modified
	 * @param targetID
	 * @return 
	 */
	private String getTargetLastModifiedFromTargetID(String targetID) {
		OCARTarget target = getTargetByTargetID(targetID);
		if (target != null) {
			return target.getModified();
		}
		else {
			return "";
		}
	}

	/**
	 * 从文件中读取缓存信息
	 */
	private void loadCacheInfo() {
		String indexPath = getCacheIndexPath();
		try {
			// When the read gives null, the maps keep the empty instances set by the constructor.
			String theJSONStr = OCUtil.getInstent().readFileContentAsString(indexPath);
			
			if (theJSONStr != null) {
				JSONObject theJSONObj = new JSONObject(theJSONStr);

				// Sections load in the order preloads, schemas, assets. getJSONObject throws for a
				// missing section; the exception is caught below and leaves that section and every
				// later one as the constructor made them.
				JSONObject theCacheInfo_OCARPreloads = theJSONObj.getJSONObject(kCacheInfo_OCARPreloads);
				loadCacheInfo_OCARPreloads(theCacheInfo_OCARPreloads);

				JSONObject theCacheInfo_OCStartSchemas = theJSONObj.getJSONObject(kCacheInfo_OCStartSchemas);
				loadCacheInfo_OCStartSchemas(theCacheInfo_OCStartSchemas);

				JSONObject theCacheInfo_OCARAssets = theJSONObj.getJSONObject(kCacheInfo_OCARAssets);
				loadCacheInfo_OCARAssets(theCacheInfo_OCARAssets);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从JSONObejct中读取OCARAssets相关信息
	 * @param theJSONObject 用于读取信息的JSONObject
	 * @throws JSONException 
	 */
	private void loadCacheInfo_OCARAssets(JSONObject theJSONObject) throws JSONException {
		// Each loader replaces its map rather than merging into it. Entries are keyed by the
		// object's own id, not by the JSON key, so two entries with the same id keep whichever was
		// iterated last.
		assetsByContentID = new HashMap<>();
		OCARAsset ocarAsset;
		for (Iterator<String> it = theJSONObject.keys(); it.hasNext();) {
			String key = it.next();
			ocarAsset = OCARAsset.fromJSONObject(theJSONObject.getJSONObject(key));
			assetsByContentID.put(ocarAsset.getContentId(), ocarAsset);
		}
	}

	/**
	 * 从JSONObejct中读取OCARPreloads相关信息
	 * @param theJSONObject 用于读取信息的JSONObject
	 * @throws JSONException 
	 */
	private void loadCacheInfo_OCARPreloads(JSONObject theJSONObject) throws JSONException {
		preloadsBySchemaID = new HashMap<>();
		// Both maps are rebuilt here, and every target of every preload goes into
		// targetsByTargetID. A target id shared by two preloads keeps the target from the preload
		// read last.
		targetsByTargetID = new HashMap<>();
		
		OCPreload ocarPreload;
		for (Iterator<String> it = theJSONObject.keys(); it.hasNext();) {
			String key = it.next();
			ocarPreload = OCPreload.fromJSONObject(theJSONObject.getJSONObject(key));
			for (OCARTarget target : ocarPreload.getTargets()) {
				targetsByTargetID.put(target.getTargetId(), target);
			}
			preloadsBySchemaID.put(ocarPreload.getStartSchemaId(), ocarPreload);
		}
	}

	/**
	 * 从JSONObejct中读取OCStartSchemas相关信息
	 * @param theJSONObject 用于读取信息的JSONObject
	 * @throws JSONException 
	 */
	private void loadCacheInfo_OCStartSchemas(JSONObject theJSONObject) throws JSONException {
		schemasBySchemaID = new HashMap<>();
		
		OCSchema schema;
		for (Iterator<String> it = theJSONObject.keys(); it.hasNext();) {
			String key = it.next();
			schema = OCSchema.fromJSONObject(theJSONObject.getJSONObject(key));
			schemasBySchemaID.put(schema.getStartSchemaId(), schema);
		}
		
	}

	/**
	 * 保存缓存信息到文件
	 */
	private void saveCacheInfo() {
		try {
			// All three sections are written even when their maps are empty, so the next
			// loadCacheInfo finds every key. An empty map saves as {} and loads back as an empty
			// map.
			JSONObject theJSONObj = new JSONObject();
			
			theJSONObj.put(kCacheInfo_OCARAssets, saveCacheInfo_OCARAssets());
			theJSONObj.put(kCacheInfo_OCARPreloads, saveCacheInfo_OCARPreloads());
			theJSONObj.put(kCacheInfo_OCStartSchemas, saveCacheInfo_OCStartSchemas());
			
			String destFile = getCacheIndexPath();
			// write json to file
			OCUtil.getInstent().saveJSONObjectToFile(theJSONObj, destFile);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 获取OCARAssets为JSONObejct格式
	 * @return {@link JSONObject}
	 * @throws JSONException 
	 */
	private JSONObject saveCacheInfo_OCARAssets() throws JSONException {
		JSONObject theJSONObject = new JSONObject();
		
		OCARAsset asset;
		for (Iterator<OCARAsset> it = assetsByContentID.values().iterator(); it.hasNext();) {
			asset = it.next();
			theJSONObject.put(asset.getContentId(), asset.getJsonObject());
		}
		
		return theJSONObject;
	}

	/**
	 * 获取OCARPreloads为JSONObejct格式
	 * @return {@link JSONObject}
	 * @throws JSONException 
	 */
	private JSONObject saveCacheInfo_OCARPreloads() throws JSONException {
		JSONObject theJSONObject = new JSONObject();
		
		OCPreload preload;
		for (Iterator<OCPreload> it = preloadsBySchemaID.values().iterator(); it.hasNext();) {
			preload = it.next();
			theJSONObject.put(preload.getStartSchemaId(), preload.getJsonObject());
		}
		
		return theJSONObject;
	}

	/**
	 * 获取OCStartSchemas为JSONObejct格式
	 * @return {@link JSONObject}
	 * @throws JSONException 
	 */
	private JSONObject saveCacheInfo_OCStartSchemas() throws JSONException {
		JSONObject theJSONObject = new JSONObject();
		
		OCSchema schema;
		for (Iterator<OCSchema> it = schemasBySchemaID.values().iterator(); it.hasNext();) {
			schema = it.next();
			theJSONObject.put(schema.getStartSchemaId(), schema.getJsonObject());
		}
		
		return theJSONObject;
	}

	/**
	 * 构造函数
	 */
	public OCCache() {
		// The maps are created before loading, so lookups work even when the index is absent or
		// unreadable. Any exception thrown while loading is only logged.
		preloadsBySchemaID = new HashMap<>();
		schemasBySchemaID = new HashMap<>();
		assetsByContentID = new HashMap<>();
		targetsByTargetID = new HashMap<>();

		// 加载	缓存文件中存放的数据信息
		try {
			loadCacheInfo();
		} catch (Exception e) {
			Log.d(TAG, e.getMessage());
		}
	}

	/**
	 * 清除AR资料
	 * @return 删除是否成功
	 */
	public boolean clearARResources() {
		// Removes the whole support directory, including the index file, but leaves the in-memory
		// maps unchanged. Returns false if the directory does not exist or any deletion fails.
		String theFullSuportPath = OCUtil.getInstent().getSupportDirectory();
		return deleteDirectory(theFullSuportPath);
	}

	/**
	 * 清除缓存数据
	 */
	public void clearCache() {
		// The maps are emptied and saved first, then the index file is deleted. After this call no
		// index file remains, so the next OCCache starts empty.
		assetsByContentID.clear();
		targetsByTargetID.clear();
		preloadsBySchemaID.clear();
		schemasBySchemaID.clear();

		saveCacheInfo();

		String indexPath = getCacheIndexPath();
		OCUtil.getInstent().deleteQuietly(indexPath);
	}

	/**
	 * 根据contentID获取asset
	 * @param contentID
	 * @return 根据contentID找到则返回OCARAsset；找不到返回null
	 */
	public OCARAsset getAssetByContentID(String contentID) {
		return assetsByContentID.get(contentID);
	}

	/**
	 * 获取缓存文件绝对路径
	 * @return
	 */
	String getCacheIndexPath() {
		String theFullSuportPath = OCUtil.getInstent().getSupportDirectory();
		// Creates the support directory on every call so the index can be written into it. The
		// returned path is that directory plus "/cache_index".
		OCUtil.getInstent().ensureDirectory(theFullSuportPath);
		return theFullSuportPath + "/" + kCacheIndex;
	}

	/**
	 * 根据schemaID获取preload
	 * @param schemaID
	 * @return 根据schemaID找到则返回OCPreload；找不到返回null
	 */
	public OCPreload getPreloadBySchemaID(String schemaID) {
		return preloadsBySchemaID.get(schemaID);
	}

	/**
	 * 根据schemaID获取schema
	 * @param schemaID
	 * @return 根据schemaID找到则返回OCSchema；找不到返回null
	 */
	public OCSchema getSchemaBySchemaID(String schemaID) {
		return schemasBySchemaID.get(schemaID);
	}

	/**
	 * 根据targetID获取target
	 * @param targetID
	 * @return 根据targetID找到则返回OCARTarget；找不到返回null
	 */
	public OCARTarget getTargetByTargetID(String targetID) {
		return targetsByTargetID.get(targetID);
	}

	/**
	 * 判断asset缓存是否还有效
	 * @param asset
	 * @return 缓存是否有效
	 */
	public boolean isStillValidForAsset(OCARAsset asset) {
		
		Log.d("garretix_debug", "asset.getModified()="+asset.getModified() + "--" + getAssetLastModifiedFromContentID(asset.getContentId()));
		
		
		// True when the cached asset with the same content id has equal modified text. This method
		// and shouldUpdateCacheForAsset always give opposite answers for the same asset and cache
		// state.
		if (asset.getModified().equals(getAssetLastModifiedFromContentID(asset.getContentId()))) {
            return true;
		}
		
		return false;
	}

	/**
	 * 判断asset的多媒体内容是否需要重新下载
	 * @param asset 
	 * @return 是否需要重新下载asset
	 */
	public boolean shouldUpdateCacheForAsset(OCARAsset asset) {
		if (asset.getModified().equals(getAssetLastModifiedFromContentID(asset.getContentId()))) {
			return false;
		}

		return true;
	}

	/**
	 * 判断preload是否需要重新下载
	 * @param preload 
	 * @return 是否需要重新下载preload
	 */
	public boolean shouldUpdateCacheForPreload(OCPreload preload) {
		// An unknown schema id gives "", so a preload counts as needing an update unless its
		// modified text equals the cached one.
		if (preload.getModified().equals(getPreloadLastModifiedFromSchemaID(preload.getStartSchemaId()))) {
			return false;
		}

		return true;
	}

	/**
	 * 判断schema是否需要重新下载
	 * @param schema 
	 * @return 是否需要重新下载schema
	 */
	public boolean shouldUpdateCacheForSchema(OCSchema schema) {
		if (schema.getModified().equals(getSchemaLastModifiedFromSchemaID(schema.getStartSchemaId()))) {
			return false;
		}

		return true;
	}

	/**
	 * 判断target中的Image是否需要重新下载
	 * @param target
	 * @return 是否需要重新下载target
	 */
	public boolean shouldUpdateImageOfTarget(OCARTarget target) {
		// For example, a target with modified 1500 against a cached 1500 gives false, while a
		// cached 1400, or no cached target at all, gives true. OCClient uses the result as the
		// force flag for the image download.
		return !(target.getModified().equals(getTargetLastModifiedFromTargetID(target.getTargetId())));
	}

	/**
	 * 更新缓存中的aesset并保存到磁盘（由缓存自动决定是否需要重新下载asset)
	 * @param asset 被更新的asset 
	 */
	public void updateAsset(OCARAsset asset) {
		// Stores the asset under its content id, replacing any earlier entry, and the index is
		// then rewritten as a whole.
		assetsByContentID.put(asset.getContentId(), asset);

		if (shouldUpdateCacheForAsset(asset)) {
            // 一定要下载cotent
            asset.downloadContentToLocalPath(asset.getLocalAbsolutePath(), true, null);
        }

		// 保存最新数据到磁盘
		saveCacheInfo();
	}

	/**
	 * 更新缓存中的preload并保存到磁盘
	 * @param preload
	 */
	public void updatePreload(OCPreload preload) {
		// Replaces any preload with the same start schema id. The whole index is rewritten on
		// every call, even when nothing changed.
		preloadsBySchemaID.put(preload.getStartSchemaId(), preload);

		// 保存最新数据到磁盘
		saveCacheInfo();
	}

	/**
	 * 更新缓存中的schema并保存到磁盘
	 * @param schema 
	 */
	public void updateSchema(OCSchema schema) {
		// Replaces any schema with the same start schema id, then rewrites the whole index.
		schemasBySchemaID.put(schema.getStartSchemaId(), schema);

		// 保存最新数据到磁盘
		saveCacheInfo();
	}
	
}
