/*
 * Accumulates per-account reading and watching durations for three content kinds (news detail,
 * short news, video) in local tables, and reports the account's total to the server once it
 * reaches UPLOAD_INTERVAL. Each add method skips users who must not be recorded and skips empty
 * IDs. It then merges the new duration into the row for that account and article, saves the row,
 * and asks the matching DAO helper for the account's total. When the threshold is met,
 * doServerTask sends that total with a type code, and the success callback settles only the table
 * of that type.
 */
package cn.com.jalvimex.biz.core.utils;

import android.text.TextUtils;

import cn.com.jalvimex.biz.core.network.compatible.APIExpandCallBack;
import cn.com.jalvimex.biz.core.network.task.UGCAnalyticsDurationTask;

import com.core.network.api.ApiCall;
import com.selrovel.core.utils.TimeUtils;
import com.selrovel.daily.db.bean.NewsDetailArticleDurationBean;
import com.selrovel.daily.db.bean.ShortNewsDurationBean;
import com.selrovel.daily.db.bean.VideoArticleDurationBean;
import com.selrovel.daily.db.dao.NewsDetailArticleDurationDaoHelper;
import com.selrovel.daily.db.dao.ShortNewsDurationDaoHelper;
import com.selrovel.daily.db.dao.VideoArticleDurationDaoHelper;

public class ScoreAnalyticsManager {

	/**
	 * These codes are sent with the upload and also choose which table the success callback clears
	 * or settles.
	 */
	public static final int TYPE_NEWS_DETAIL_DURATION = 1; // 图文文章详情，上传视频观看时长的类型
	public static final int TYPE_VIDEO_DURATION = 2; // 视频，上传视频观看时长的类型
	public static final int TYPE_SHORT_NEWS_DETAIL_DURATION = 3;//微头条详情页


	/**
	 * 2 * 60 * 1000 = 120000; totals summed from the tables are compared against it directly, so
	 * stored durations share its unit.
	 */
	private static final long UPLOAD_INTERVAL = 2 * 60 * 1000; // 上传时间段设置为2分钟（单位是毫秒）

	private static ScoreAnalyticsManager sManager;

	/**
	 * Holds the latest upload request, so a newer upload can cancel one that is still pending.
	 */
	private ApiCall mApiCall;

	/**
	 * Lazily creates the single instance; the class lock is taken only while it is still null, and
	 * the inner check stops two threads from both constructing it.
	 */
	public static ScoreAnalyticsManager getInstance() {
		if (sManager == null) {
			synchronized (ScoreAnalyticsManager.class) {
				if (sManager == null) {
					sManager = new ScoreAnalyticsManager();
				}
			}
		}
		return sManager;
	}

	/**
	 * 私有化构造器
	 */
	private ScoreAnalyticsManager() {
		try {
			// 按当天日期清理视频时长表
			String date = TimeUtils.formatTime(System.currentTimeMillis(),
					"yyyy-MM-dd");
			// Runs once, when the singleton is first built, passing today's date as yyyy-MM-dd;
			// any exception is printed and ignored so construction still completes.
			VideoArticleDurationDaoHelper.getInstance().deleteByDate(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 添加文章的详情阅读时长
	 *
	 * @param articleId
	 *            文章的ID
	 * @param duration
	 *            阅读的时长
	 */
	public void addNewsDetailDuration(String articleId, long duration) {

		// checkUserValid returns true when durations must not be recorded, so true means leave
		// here without touching the table.
		if (checkUserValid()) {
			return;
		}

		// 如果articleId为空,不进行存储计算了
		if (TextUtils.isEmpty(articleId)) {
			return;
		}
		String accountId = UserBiz.get().getAccountID();
		// 判断这篇文章有没有
		NewsDetailArticleDurationBean bean = NewsDetailArticleDurationDaoHelper.getInstance().queryDuration(accountId, articleId);
		if (bean == null) {
			// 不存在就进行创建
			bean = new NewsDetailArticleDurationBean();
			bean.setAccountId(accountId);
			bean.setArticleId(articleId);
			// A new row starts at zero, so the addition below stores exactly the passed duration.
			bean.setDuration(0l);
		}

		// 将把阅读的时长加上对象的时长
		bean.setDuration(bean.getDuration() + duration);
		// 保存数据库
		NewsDetailArticleDurationDaoHelper.getInstance().save(bean);

		// 判断是否超过上传的范围（达到120秒就进行触发上传）
		long timeNum = NewsDetailArticleDurationDaoHelper.getInstance().getTotalDuration(accountId);
		// Example: saved rows summing to 90000 plus a new 40000 give 130000, which reaches 120000,
		// so 130000 is uploaded as one total.
		if (timeNum >= UPLOAD_INTERVAL) {
			// 进行上传操作
			doServerTask(timeNum, TYPE_NEWS_DETAIL_DURATION);
		}
	}

	/**
	 * 添加微头条详情阅读时长
	 *
	 * @param articleId
	 *            微头条的ID
	 * @param duration
	 *            阅读的时长
	 */
	public void addShortNewsDetailDuration(String articleId, long duration) {

		if (checkUserValid()) {
			return;
		}

		// 如果articleId为空,不进行存储计算了
		if (TextUtils.isEmpty(articleId)) {
			return;
		}
		String accountId = UserBiz.get().getAccountID();
		// 判断这篇文章有没有
		ShortNewsDurationBean bean = ShortNewsDurationDaoHelper.getInstance().queryDuration(accountId, articleId);
		if (bean == null) {
			// 不存在就进行创建
			bean = new ShortNewsDurationBean();
			bean.setAccountId(accountId);
			bean.setArticleId(articleId);
			bean.setDuration(0l);
		}

		// 将把阅读的时长加上对象的时长
		bean.setDuration(bean.getDuration() + duration);
		// 保存数据库
		ShortNewsDurationDaoHelper.getInstance().save(bean);

		// 判断是否超过上传的范围（达到120秒就进行触发上传）
		long timeNum = ShortNewsDurationDaoHelper.getInstance().getTotalDuration(accountId);
		// The comparison is inclusive, as in the news path, so a total of exactly 120000 already
		// triggers an upload.
		if (timeNum >= UPLOAD_INTERVAL) {

			// 进行上传操作
			doServerTask(timeNum, TYPE_SHORT_NEWS_DETAIL_DURATION);
		}
	}

	/**
	 * 添加视频的观看的时长
	 *
	 * @param articleId
	 *            视频所在文章的ID
	 * @param articleDuration
	 *            视频所在文章的时长
	 * @param watchDuration
	 *            视频观看的时长
	 */
	public void addVideoDuration(String articleId, long articleDuration, //
								 long watchDuration) {

		if (checkUserValid()) {
			return;
		}

		// 如果articleId为空,不进行存储计算了
		if (TextUtils.isEmpty(articleId)) {
			return;
		}
		String accountId = UserBiz.get().getAccountID();
		// 判断这篇文章有没有
		VideoArticleDurationBean bean = VideoArticleDurationDaoHelper.getInstance().queryDuration(accountId, articleId);
		if (bean == null) {
			// 不存在就进行创建
			bean = new VideoArticleDurationBean();

			bean.setArticleId(articleId);
			bean.setAccountId(accountId);
			// The date is stamped only when the row is first created, in the same format the
			// constructor passes to deleteByDate.
			bean.setDate(TimeUtils.formatTime(System.currentTimeMillis(),
					"yyyy-MM-dd"));

			// 保存传入的视频时长
			bean.setArticleDuration(articleDuration);

			// 初始观看时长为0
			bean.setLatelyWatchDuration(0l);

		}
		// 需要最多就是文章时长的对应缓存时长（最新的时长）
		long calculateDuration = Math
				.min(bean.getLatelyWatchDuration() + watchDuration,
						// 用总时长-已上传的时长，就可以得到未上传的时长，这个就是存储的最大值
						articleDuration
								- (bean.getAlreadyUploadDuration() == null ? 0 : bean.getAlreadyUploadDuration()));
		// The watched time is capped by what is still not uploaded. Example: stored 30000 plus new
		// 50000 is 80000, but articleDuration 60000 minus 10000 already uploaded allows only
		// 50000, so 50000 is stored. A null uploaded value counts as 0, and the cap uses the
		// articleDuration passed now rather than the one stored on the row.
		bean.setLatelyWatchDuration(calculateDuration);

		// 保存数据库
		VideoArticleDurationDaoHelper.getInstance().save(bean);

		// 判断是否超过上传的范围（超过120秒就进行触发上传）
		long timeNum = VideoArticleDurationDaoHelper.getInstance().getTotalDuration(accountId);
		// Unlike the two text paths, this comparison is strict, so a total of exactly 120000 does
		// not upload yet.
		if (timeNum > UPLOAD_INTERVAL) {
			// 进行上传操作
			doServerTask(timeNum, TYPE_VIDEO_DURATION);
		}
	}

	/**
	 * 保存所有视频的观看时长
	 */
	private void saveAllVideoDuration() {
		// Called from the upload success callback for the video type, in place of the row deletion
		// done for the other two types.
		VideoArticleDurationDaoHelper.getInstance().saveAllDuration();
	}

	/**
	 * 进行上传任务到服务器
	 *
	 * @param duration 要上传的时长
	 * @param type     上传时长的类型
	 */
	private void doServerTask(final long duration, final int type) {
		// A zero total sends nothing and leaves any pending request alone.
		if (duration == 0) {
			return;
		}
		try {
			// Cancels a request still in flight, so only the newest upload's callback can run;
			// errors while cancelling are printed and ignored.
			if (mApiCall != null && !mApiCall.isCanceled()) {
				mApiCall.cancel();
				mApiCall = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		mApiCall = new UGCAnalyticsDurationTask(
				new APIExpandCallBack<Void>() {
					@Override
					public void onSuccess(Void response) {
						// Only the table that matches the type is touched, and only on success;
						// after a failed upload the rows stay in place and are counted again on
						// the next add.
						if (type == TYPE_NEWS_DETAIL_DURATION) {
							NewsDetailArticleDurationDaoHelper.getInstance().deleteAllRows();
						}else if (type == TYPE_SHORT_NEWS_DETAIL_DURATION){
							ShortNewsDurationDaoHelper.getInstance().deleteAllRows();
						}
						else if (type == TYPE_VIDEO_DURATION) {
							saveAllVideoDuration();
						}
					}
				}).exe(duration, type);
	}

	/**
	 * 未登录,或者登录了并且cert_type为2,就不添加时长数据
	 *
	 * @return true表示不记录时长
	 */
	private boolean checkUserValid() {

		// Logged-out users are excluded first; a logged-in user is excluded only when the account
		// exists and its cert_type is 2, so a null account still records durations.
		if (!UserBiz.get().isLoginUser()) {
			return true;
		}
		return UserBiz.get().getAccount() != null //
				&& UserBiz.get().getAccount().getCert_type() == 2;
	}

}
