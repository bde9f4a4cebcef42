/*
 * Uploads sounds, videos and images to Qiniu storage with resumable, block-based uploads, and
 * reports progress and the final CDN URL through a QiNiuUploadListener. The upload methods choose
 * or generate an object key and call putFile. putFile asks XXApiUtil for an upload token, reads
 * its "token" field and hands off to doResumableUpload. That method resumes from blocks saved by a
 * BlockRecord, records each finished block, and deletes the record once the whole file succeeds.
 * One manager instance is shared through get and keeps the application context.
 */
package com.zenbefen.android.factory.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zenbefen.android.factory.interfaces.ResultCallback;
import com.zenbefen.android.factory.listeners.QiNiuUploadListener;
import com.zenbefen.android.factory.variable.Variable;
import com.zenbefen.android.factory.xxutil.XXApiUtil;
import com.zenbefen.xxqiniusdklibrary.auth.Authorizer;
import com.zenbefen.xxqiniusdklibrary.resumableio.ResumableIO;
import com.zenbefen.xxqiniusdklibrary.resumableio.SliceUploadTask;
import com.zenbefen.xxqiniusdklibrary.resumableio.SliceUploadTask.Block;
import com.zenbefen.xxqiniusdklibrary.rs.CallBack;
import com.zenbefen.xxqiniusdklibrary.rs.CallRet;
import com.zenbefen.xxqiniusdklibrary.rs.PutExtra;
import com.zenbefen.xxqiniusdklibrary.rs.UploadCallRet;
import com.zenbefen.xxqiniusdklibrary.rs.UploadTaskExecutor;
import com.zenbefen.xxqiniusdklibrary.utils.Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuManager {
	public static final String BUCKET_WALLPIC = "starshow";
	public static final String BUCKET_SOUND = "starshow";
	public static final String BUCKET_SHOW = "starshow";
	public static final String BUCKET_LIVE = "starshow";
	/**
	 * Base URL that is prefixed to the object key to form the URL handed to listener.onFinish.
	 */
	public static final String DOMAIN_SHOW = "http://cdn.example/";
	
	/**
	 * Type codes that select the prefix and suffix in getFileName. uploadImg passes its type
	 * straight through, so any of them, including TYPE_SOUND or TYPE_VIDEO, can name an image
	 * upload.
	 */
	public static final int TYPE_SOUND = 1;
	public static final int TYPE_WALLIMG = 2;
	public static final int TYPE_TOPIC_COVER = 3;
	public static final int TYPE_AVATAR = 4;
	public static final int TYPE_INSTANT_CHAT = 5;
	public static final int TYPE_VIDEO = 6;
	public static final int TYPE_LIVE_COVER = 7;
	
	private static final String SUFFIX_IMG = ".jpg";
	private static final String SUFFIX_SOUND = ".mp3";
	private static final String SUFFIX_VIDEO = ".mp4";

	private static final String PREFIX_AVATAR = "_avatar_";// 头像前缀
	private static final String PREFIX_WALLIMG = "_wallpaper_";// 壁纸前缀
	private static final String PREFIX_TOPIC_COVER = "topic_cover_";// 话题封面
	private static final String PREFIX_INSTANT_CHAT = "_instant_chat_";// 即刻聊天前缀
	private static final String PREFIX_LIVE_COVER = "live_cover_";// 直播封面

	Context mContext;
	//QiNiuManager 单例
	static QiniuManager mQiniuManager;
	//七牛-put file执行器
	Map<String, UploadTaskExecutor> executors;
	private QiniuManager(Context context) {
		mContext = context;
		executors = new HashMap<String, UploadTaskExecutor>();
		
	}

	/**
	 * Wraps the application context rather than the caller's, so the shared instance does not keep
	 * an Activity alive. Later calls return the first instance and ignore their argument.
	 */
	public static QiniuManager get(Context context) {
		if (mQiniuManager == null) {
			mQiniuManager = new QiniuManager(context.getApplicationContext());
		}
		return mQiniuManager;
	}

	/**
	 * 可续传上传
	 * @param token
	 * @param id -key
	 * @param uri
	 * @param extra
	 * @param listener
	 */
	public void doResumableUpload(String token, final String id, Uri uri,
			PutExtra extra, final QiNiuUploadListener listener) {
		// The record is keyed by the object key, so a retry with the same name finds the blocks
		// saved by an earlier attempt. load may return null when nothing is saved.
		final BlockRecord record = new MyFileBlockRecord(mContext,id);
		List<SliceUploadTask.Block> blks = record.load();
		Authorizer auth = new Authorizer();
		auth.setUploadToken(token);

		// putFile returns the executor at once, and the callbacks below arrive as the upload
		// proceeds.
		UploadTaskExecutor executor = ResumableIO.putFile(mContext,auth, id, uri, extra, blks, new CallBack() {
			@Override
			public void onSuccess(UploadCallRet ret) {
				// The file is complete, so the resume record is dropped before the URL is
				// reported. For example, key "live_cover_...jpg" gives DOMAIN_SHOW followed by
				// that key.
				record.remove();
				String url = DOMAIN_SHOW + id;
				listener.onFinish(url);
			}
			
			@Override
			public void onProcess(long current, long total) {
				listener.onProgress(current, total);
			}
			
			@Override
			public void onBlockSuccess(SliceUploadTask.Block blk) {
				// Each finished block is persisted immediately so an interrupted upload can resume
				// from it next time.
				record.serialize(blk);
			}
			
			@Override
			public void onFailure(CallRet ret) {
				// Failures use code -1 with the CallRet text, and the block record is kept for a
				// later resume.
				listener.onError(-1, ret.toString());
			}
		});
		// Hands the listener the executor and the key once the upload has been started.
		listener.onStart(executor, id);
	}

	/**
	 * 上传录音
	 * @param context
	 * @param uri
	 * @param listener
	 * @return
	 */
	public String uploadSound(Context context, Uri uri,
			QiNiuUploadListener listener) {
		// A generated key makes each call a fresh upload; passing the same name through the other
		// overload lets an interrupted upload resume.
		String name = getFileName(TYPE_SOUND);
		putFile(context, BUCKET_SOUND, name, uri, listener);
		return name;
	}
	public String uploadSound(Context context, String name, Uri uri,
			QiNiuUploadListener listener) {
		// An empty or null name falls back to a generated key, and the key actually used is
		// returned so the caller can store it.
		if (TextUtils.isEmpty(name)) {
			name = getFileName(TYPE_SOUND);
		}
		putFile(context, BUCKET_SOUND, name, uri, listener);
		return name;
	}

	/**
	 * 上传视频
	 * @param context
	 * @param uri
	 * @param listener
	 * @return
	 */
	public String uploadVideo(Context context, Uri uri,
			QiNiuUploadListener listener) {
		String name = getFileName(TYPE_VIDEO);
		putFile(context, BUCKET_SHOW, name, uri, listener);
		return name;
	}
	public String uploadVideo(Context context, String name, Uri uri,
			QiNiuUploadListener listener) {
		if (TextUtils.isEmpty(name)) {
			name = getFileName(TYPE_VIDEO);
		}
		putFile(context, BUCKET_SHOW, name, uri, listener);
		return name;
	}

	/**
	 * 上传图片
	 * */
	public String uploadImg(Context context,int type, Uri uri,QiNiuUploadListener listener) {
		// A null name makes the overload below generate one from type.
		return uploadImg(context, type, uri, null, listener);
	}
	public String uploadImg(Context context,int type, Uri uri,String name,
			QiNiuUploadListener listener) {
		if (TextUtils.isEmpty(name)) {
			name = getFileName(type);
		}
		putFile(context, BUCKET_SHOW, name, uri, listener);
		return name;
	}

	/**
	 * 临时文件名(非uuid)
	 * @param type
	 * @return
	 */
	private String getFileName(int type) {
		// Unknown type codes leave prefix and suffix empty, giving a bare "<millis>.<random>" key.
		String suffix = "";
		String prefix = "";
		switch (type) {
		case TYPE_SOUND:
			suffix = SUFFIX_SOUND;
			prefix = Variable.MOD_XX_USER_ID + "_";
			break;
		case TYPE_WALLIMG:
			prefix = Variable.MOD_XX_USER_ID + PREFIX_WALLIMG;
			suffix = SUFFIX_IMG;
			break;
		case TYPE_TOPIC_COVER:
			prefix = PREFIX_TOPIC_COVER;
			suffix = SUFFIX_IMG;
			break;
		case TYPE_AVATAR:
			prefix = Variable.MOD_XX_USER_ID + PREFIX_AVATAR;
			suffix = SUFFIX_IMG;
			break;
		case TYPE_INSTANT_CHAT:
			prefix = Variable.MOD_XX_USER_ID + PREFIX_INSTANT_CHAT;
			suffix = SUFFIX_IMG;
			break;
		case TYPE_VIDEO:
			prefix = Variable.MOD_XX_USER_ID + "_";
			suffix = SUFFIX_VIDEO;
			break;
		case TYPE_LIVE_COVER:
			prefix = PREFIX_LIVE_COVER;
			suffix = SUFFIX_IMG;
			break;
		}
		StringBuffer sb = new StringBuffer();
		// The key is the prefix, the current millis, a dot, a random number from 0 to 10000, then
		// the suffix. For example, Math.random() of 0.12345 gives 1234.5, rounded to 1235, so a
		// topic cover becomes topic_cover_<millis>.1235.jpg.
		sb.append(prefix).
		append(System.currentTimeMillis()).
		append(".").append(Math.round(Math.random() * 10000)).append(suffix);
		return sb.toString();
	}

	/**
	 * 开始上传
	 * @param context
	 * @param bucket
	 * @param name
	 * @param uri
	 * @param listener
	 */
	public void putFile(Context context,String bucket,final String name, final Uri uri, 
			final QiNiuUploadListener listener) {
		// The bucket only selects which token is requested; the key and URI are captured for the
		// callback.
		XXApiUtil.getInstance(context).getUploadToken(
				bucket,
				new ResultCallback<String>(){
					public void onSuccess(String t) {
						try {
							JSONObject jobj = new JSONObject(t);
							// Only the token field is read. A missing field or malformed JSON
							// reaches the catch and is reported as error -1.
							String token = jobj.getString("token");
							PutExtra extra = new PutExtra();
							doResumableUpload(token, name, uri, extra, listener);
						} catch (JSONException e) {
							e.printStackTrace();
							listener.onError(-1, e.toString());
						}
					};
					public void onError(String errorMsg) {
						listener.onError(-1, errorMsg);
					};
				});
	}

	/**
	 * Keeps the saved blocks of one upload as lines in a file under the cache directory, so they
	 * survive process restarts.
	 */
	static class MyFileBlockRecord extends BlockRecord {
		private static String split = ",";
		private File file;

		public MyFileBlockRecord(Context context,String id) {
			super(context,id);
			initDir(context);
		}

		private void initDir(Context context) {
			File cdir = context.getCacheDir();
			// All records share the _qiniu_ directory. file is then replaced by the per-key file
			// inside it, named with the encoded id from BlockRecord.
			file = new File(cdir, "_qiniu_");
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(file, id);
		}

		/**
		 * The file is created lazily on the first serialize, so load reports no record until a
		 * block has finished.
		 */
		private void initFile() {
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public List<Block> load() {
			try {
				if (!file.exists()) {
					// No file means no earlier attempt, and that is returned as null rather than
					// an empty list.
					return null;
				}
				BufferedReader reader = null;
				FileReader fileReader = null;
				try {
					List<Block> blks = new ArrayList<Block>();
					fileReader = new FileReader(file);
					reader = new BufferedReader(fileReader);
					String csv = null;
					while ((csv = reader.readLine()) != null) {
						// Lines that do not parse are skipped, including the empty first line left
						// by serialize.
						Block blk = fromCsv(csv);
						if (blk != null) {
							blks.add(blk);
						}
					}
					return blks;
				} catch (Exception ex) {
					ex.printStackTrace();
					return null;
				} finally {
					try {
						if (reader != null) {
							reader.close();
						}
					} catch (Exception e) {
					}
					try {
						if (fileReader != null) {
							fileReader.close();
						}
					} catch (Exception e) {
					}
				}
			} finally {
			}
		}

		@Override
		public void serialize(Block blk) {
			try {
				initFile();
				String csv = toCsv(blk);
				BufferedWriter writer = null;
				try {
					// Append mode keeps earlier blocks. A newline is written before each entry, so
					// the file starts with an empty line and each block occupies its own line.
					writer = new BufferedWriter(new FileWriter(file, true));
					writer.newLine();
					writer.write(csv);
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						if (writer != null) {
							writer.close();
						}
					} catch (Exception e) {
					}
				}
			} finally {
			}
		}

		@Override
		public void remove() {
			// The isFile check makes remove a no-op when no block was ever written.
			if (file != null && file.isFile()) {
				file.delete();
			}
		}

		private Block fromCsv(String csv) {
			String[] s = csv.split(split);
			Block block = null;
			// Fewer than four fields yields null; for example, the empty line splits into one
			// field. A number that fails to parse is caught and also yields null.
			if (s.length >= 4) {
				try {
					int idx = Integer.parseInt(s[0]);
					String ctx = s[1];
					long length = Long.parseLong(s[2]);
					String host = s[3];
					block = new Block(idx, ctx, length, host);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return block;
		}

		/**
		 * The fields are index, context, length and host joined by commas, the same order fromCsv
		 * reads back.
		 */
		private String toCsv(Block b) {
			return b.getIdx() + split + b.getCtx() + split + b.getLength()
					+ split + b.getHost();
		}
	}

	/**
	 * In-memory record: the static map shares block lists between instances with the same id for
	 * the life of the process, but nothing is kept across restarts.
	 */
	static class MyBlockRecord extends BlockRecord {
		private static HashMap<String, List<Block>> records = new HashMap<String, List<Block>>();
		private List<Block> lastUploadBlocks;

		public MyBlockRecord(Context context,String id) {
			super(context,id);
		}

		@Override
		public List<Block> load() {
			// The list stored in the map is returned itself, so blocks added by serialize are
			// visible to later loads for the same id.
			if (lastUploadBlocks == null) {
				List<Block> blks = records.get(id);
				if (blks == null) {
					blks = new ArrayList<Block>();
					records.put(id, blks);
				}
				lastUploadBlocks = blks;
			}
			return lastUploadBlocks;
		}

		@Override
		public void serialize(Block blk) {
			if (lastUploadBlocks != null) {
				lastUploadBlocks.add(blk);
			}
		}

		@Override
		public void remove() {
			// Only the map entry goes; this instance's cached list stays referenced.
			records.remove(id);
		}
	}

	/**
	 * Common contract for resume records: load previously finished blocks, serialize one more, and
	 * remove after success.
	 */
	static abstract class BlockRecord {
		protected final String id;

		public BlockRecord(Context context,String id) {
			// The stored id is the key passed through Util.urlsafeBase64. Subclasses use it as a
			// file name or map key.
			this.id = Util.urlsafeBase64(id);
		}

		public String getId() {
			return id;
		}

		public abstract List<Block> load();

		public abstract void serialize(Block blk);

		public abstract void remove();
	}
	
}
