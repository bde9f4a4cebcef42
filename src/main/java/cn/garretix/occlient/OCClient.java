/*
 * Fetches start schemas, preloads and AR assets from a server through signed JSON requests, and
 * keeps the results in an OCCache. Each load method builds a sorted parameter map, signs it with
 * the stored key and secret, and appends it to baseUrl plus a path. It then calls JsonLoader
 * asynchronously. A response with an OK status updates the cache when its modified value changed;
 * a non-OK status falls back to the cached entry for the requested id. Call setServerAddress and
 * setServerAccessKey before any load, since the URL and signature read those fields at call time.
 */
package cn.garretix.occlient;

import android.util.Log;

import cn.garretix.occlient.net.AsyncCallback;
import cn.garretix.occlient.net.Downloader;
import cn.garretix.occlient.net.JsonLoader;

import java.util.TreeMap;

import org.json.JSONObject;

public class OCClient {

	private String TAG = "OCClient";
	
    
    /**
     * Joined to each path with no separator, so it must end with "/". For example, "api/" and
     * schema id 42 give "api/startschema/42".
     */
    private String baseUrl = "";
    private String key = "";
    private String secret = "";
    
    /**
     * Created on first use by getCache, which reads the index file at that point; the methods here
     * reach it only through getCache.
     */
    private OCCache cache = null;
    
    /**
     * 清除客户端相关数据
     */
    public void clearCache()
    {
    	
    	// Empties the cache index first, then removes the downloaded asset and target directories.
    	getCache().clearCache();
    	
    	OCUtil.getInstent().deleteQuietly(Downloader.assetsFullPath()); 
    	OCUtil.getInstent().deleteQuietly(Downloader.targetsFullPath());
    }
    
    /**
     * 下载target的图片，并加载到target中
     */
    public void downloadImageForARTarget(final OCARTarget target, final AsyncCallback<OCARTarget> asyncCallback) {

    	// True when the target's modified text differs from the cached target with the same id, or
    	// when no such target is cached. In either case a fresh download is forced.
    	boolean downloadForce = getCache().shouldUpdateImageOfTarget(target);

    	// 异步下载.
		target.downloadContentToLocalPath(target.getLocalAbsolutePath() , downloadForce, new AsyncCallback<String>() {
			
			@Override
			public void onSuccess(String path) {
				
				// 更新target对象里的图片二进制内容
				target.loadLocalImageFile();
				
				// The caller gets back the same target object, now holding the file bytes in its
				// image field.
				asyncCallback.onSuccess(target);
			}
			
			@Override
			public void onProgress(String targetId, float percent) {
				asyncCallback.onProgress(targetId, percent);
			}
			
			@Override
			public void onFail(Throwable e) {

				asyncCallback.onFail(e);
			}
		});

    }
    
    public OCCache getCache() {
		if (cache == null) {
			cache = new OCCache();
		}
		
		return cache;
	}
    
    /**
     * 获取AR内容（模型/视频/图片等）的文件
     * @param contentId AR内容的id 
     * @param asyncCallback 异步回调,成功时回传一个OCARAsset对象
     */
	public void loadARAsset(String contentId, AsyncCallback<OCARAsset> asyncCallback) {
		// Uses the key and secret stored at call time; the private overload performs the request.
		loadARAsset(contentId, key, secret, asyncCallback);
	}
    
    /** 
     * 根据schemeId获取对应的AR启动schema映射对象 
     * @param schemaID - 指定starterSchema的类型
     * @param asyncCallback - 异步回调,成功时回传一个OCSchema对象
     */
    public void loadStartSchema(final String schemaID, final AsyncCallback<OCSchema> asyncCallback) {
        
        // A TreeMap keeps the query parameters ordered by name for signing and URL building.
        TreeMap<String,String> theParams = new TreeMap<String,String>();
        
        theParams.put("loadARBindings", "true");
        theParams.put("withDetails", "true");
        
        String theURLStr = baseUrl + "startschema/" + schemaID;
        
        OCAuth auth = new OCAuth(this.key, this.secret);
        auth.signParam(theParams);
        
        final OCCache theCache = getCache();
        
        theURLStr = OCUtil.getInstent().addQueryParamToUrl(theParams, theURLStr);
        Log.d(TAG, "url -----------" + theURLStr);
        
        // 异步回调处理请求
        JsonLoader.loadFromURL(theURLStr, new AsyncCallback<JSONObject>(){

			@Override
			public void onSuccess(JSONObject jsonResult) {
				OCResponse respObj = OCResponse.fromJSONObject(jsonResult);

                if (respObj.isStatusCodeOK()) {
                    // 返回数据有效
					OCSchema theSchemaObj = OCSchema.fromJSONObject(respObj.getResult());
					// The server object is returned in both cases. The cache is rewritten only
					// when its modified text differs from the cached schema's.
					if (theCache.shouldUpdateCacheForSchema(theSchemaObj)) {
						// 需要更新本地缓存
						Log.d(TAG, "loadStartSchema cache is modified, so update cache!");
						theCache.updateSchema(theSchemaObj);
					}
					
					asyncCallback.onSuccess(theSchemaObj);
                }
                else {
                    // 返回数据无效
					// 调用失败，看看缓存里有没有数据，如果有就yield这些数据，没有就返回失败
                    // error
                    OCSchema cacheObj = theCache.getSchemaBySchemaID(schemaID);
                    // The cache is consulted only for a non-OK status. A transport failure goes to
                    // onFail below without consulting it.
                    if (cacheObj != null) {
                    	
                    	Log.d(TAG, "loadStartSchema failed, use cache instead, error: " + respObj.toString());
                    	
                    	asyncCallback.onSuccess(cacheObj);
                    }
                    else {
                    	asyncCallback.onFail(new Throwable( "error: " + respObj.getError() + " msg: " + respObj.getMsg() ));
                    }
                }
			}

			@Override
			public void onFail(Throwable t) {
				asyncCallback.onFail(t);
			}
			
			@Override
			public void onProgress(String targetId, float percent) {
				asyncCallback.onProgress(targetId, percent);
			}
			
		});
        
    }
    
    /**
     *  设置服务器地址
     *  @param baseUrl 服务器地址
     */
    public void setServerAddress(String baseUrl) {
        this.baseUrl = baseUrl;

    }

    /**
     *  设置服务器key与secret
     *  @param key
     *  @param secret
     */
    public void setServerAccessKey(String key, String secret) {
        this.key = key;
        this.secret = secret;
    }
    
    /** 
     * 获取AR内容（模型/视频/图片等）的文件
     * @param contentId AR内容的id
     * @param key 密钥
     * @param secret 密钥
     * @param asyncCallback 异步回调,成功时回传一个OCARAsset对象
     */
	private void loadARAsset(final String contentId, String key, String secret, final AsyncCallback<OCARAsset> asyncCallback) {

		TreeMap<String, String> theParams = new TreeMap<String, String>();

		// The query string holds only what signParam puts into the empty map.
		OCAuth auth = new OCAuth(key, secret);
		auth.signParam(theParams);

		final OCCache theCache = getCache();

		String theURLStr = baseUrl + "assetslibrary/" + contentId;
		theURLStr = OCUtil.getInstent().addQueryParamToUrl(theParams, theURLStr);
		
        // 异步回调处理请求
        JsonLoader.loadFromURL(theURLStr, new AsyncCallback<JSONObject>(){

			@Override
			public void onSuccess(JSONObject jsonResult) {
				OCResponse respObj = OCResponse.fromJSONObject(jsonResult);
				
                if (respObj.isStatusCodeOK()) {
                    // 成功处理数据
                	final OCARAsset theARAsset = OCARAsset.fromJSONObject(respObj.getResult());
                	
                	// When the modified text matches the cache, the new server object is returned
                	// without a download and the cache is left unchanged.
                	if (theCache.isStillValidForAsset(theARAsset)) {
                		Log.d(TAG, "loadARAsset cache is still valid, use cache instead!");
                		
                		asyncCallback.onSuccess(theARAsset);
                	}
                	else {
						
                		// 一定要下载cotent
                		theARAsset.downloadContentToLocalPath(theARAsset.getLocalAbsolutePath(), true, new AsyncCallback<String>() {
							
							// The cache is updated only after the forced download succeeds. A
							// failed download keeps the old modified text, so the next call
							// downloads again.
							@Override
							public void onSuccess(String result) {
								// 缓存服务器返回的最新数据
                        		theCache.updateAsset(theARAsset) ;
                        		asyncCallback.onSuccess(theARAsset);
                        		
                        		
							}
							
							@Override
							public void onProgress(String filePath, float percent) {
								asyncCallback.onProgress(filePath, percent);
								
							}
							
							@Override
							public void onFail(Throwable t) {
								asyncCallback.onFail(t);
							}
						});

                	}
                }
                else {
                    // 获取AR缓存
					// 根据contentId获取OCARAsset
					OCARAsset cacheObj = theCache.getAssetByContentID(contentId);

					// The lookup uses the requested contentId, while updateAsset stores entries
					// under the server's contentId.
					if (cacheObj != null) {
						Log.d(TAG, "loadARAsset failed, use cache instead, error: " + respObj.toString());
						
						asyncCallback.onSuccess(cacheObj);
					}
					else {
                    	asyncCallback.onFail(new Throwable( "error: " + respObj.getError() + " msg: " + respObj.getMsg() ));
                    }
                }
			}

			@Override
			public void onFail(Throwable t) {
				asyncCallback.onFail(t);
			}
			
			@Override
			public void onProgress(String targetId, float percent) {
				asyncCallback.onProgress(targetId, percent);
			
			}
			
		});
	}
	
    /** 
     *  根据schemeId获取对应的AR预加载对象
     *  @param schemaID - 指定starterSchema的类型
     *  @param asyncCallback - 异步回调,成功时回传一个OCPreload对象
     */
    public void preloadForStartSchema(final String schemaID, final AsyncCallback<OCPreload> asyncCallback) {
        
        TreeMap<String,String> theParams = new TreeMap<String,String>();
        theParams.put("activeOnly", "true");
        
        // With baseUrl "api/" and schema id 42, this gives "api/preload/targets/schema/42".
        String theURLStr = baseUrl + "preload/targets/" + "schema" + "/" + schemaID;
        
        OCAuth auth = new OCAuth(this.key, this.secret);
        auth.signParam(theParams);

        theURLStr = OCUtil.getInstent().addQueryParamToUrl(theParams, theURLStr);
        
        final OCCache theCache = getCache();
        
        // 异步回调处理请求
        JsonLoader.loadFromURL(theURLStr, new AsyncCallback<JSONObject>(){

			@Override
			public void onSuccess(JSONObject jsonResult) {
				
				
				// An exception thrown while handling the response is printed and passed to the
				// caller through onFail.
				try {
					OCResponse respObj = OCResponse.fromJSONObject(jsonResult);

					if (respObj.isStatusCodeOK()) {
						// 返回数据有效
						OCPreload theSchemaObj = OCPreload.fromJSONObject(respObj.getResult());
						// A changed preload is written to the cache, but its targets reach the
						// target map only on the next index load.
						if (theCache.shouldUpdateCacheForPreload(theSchemaObj)) {
							// 需要更新本地缓存
							Log.d(TAG, "preloadForStartSchema cache is modified, so update cache!");
							theCache.updatePreload(theSchemaObj);
						}
						
						asyncCallback.onSuccess(theSchemaObj);
						
						
					}
					else {
						// 返回数据无效
						// 调用失败，看看缓存里有没有数据，如果有就yield这些数据，没有就返回失败
						// error
						OCPreload cacheObj = theCache.getPreloadBySchemaID(schemaID);
						// As with schemas, the cache is consulted only for a non-OK status;
						// transport failures go straight to onFail.
						if (cacheObj != null) {
							Log.d(TAG, "preloadForStartSchema failed, use cache instead, error: " + respObj.toString());
							
							asyncCallback.onSuccess(cacheObj);
							
						}
						else {
							asyncCallback.onFail(new Throwable( "error: " + respObj.getError() + " msg: " + respObj.getMsg() ));
							
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					asyncCallback.onFail(e);
				}
			}

			@Override
			public void onFail(Throwable t) {
				asyncCallback.onFail(t);
			}
			
			@Override
			public void onProgress(String targetId, float percent) {
				asyncCallback.onProgress(targetId, percent);
			
			}
			
		});

	}

}
