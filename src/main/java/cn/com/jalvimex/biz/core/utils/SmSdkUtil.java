/*
 * Starts the anti-fraud device SDK and blocks the caller for up to three seconds while waiting for
 * the device ID it reports back. init returns a cached non-empty ID at once. Otherwise it
 * registers a callback, creates the SDK and waits on a latch that the callback releases on either
 * success or error. The returned value can be null when the SDK reports an error or the wait times
 * out.
 */
package cn.com.jalvimex.biz.core.utils;

import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.selrovel.core.utils.UIUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SmSdkUtil {

	private static final Lock lock = new ReentrantLock();
	/**
	 * Replaced on each full init call, so that a latch released earlier cannot end the new wait.
	 */
	private static CountDownLatch latch = new CountDownLatch(1);

	/**
	 * Written from the SDK callback; once it is non-empty, init returns it without starting the
	 * SDK again.
	 */
	private static String boxId;

	/**
	 * 初始化数美设备指纹SDK，最多等待3秒获取boxId。
	 * boxId可能为null，业务上应当允许这种情况。
	 * @return boxId
	 */
	public static synchronized String init() {
		//该工具方法保持幂等
		if(!TextUtils.isEmpty(boxId)){
		 return boxId;
		}
		lock.lock();
		latch = new CountDownLatch(1);

		// 数美设备指纹
		final SmAntiFraud.SmOption options = new SmAntiFraud.SmOption();
		options.setOrganization("YOUR_ORGANIZATION");
		options.setAppId("default");
		options.setPublicKey("MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjUwNjExMDgwMDA3WhcNNDUwNjA2MDgwMDA3WjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCZhY/BU4d9FKCC5o8cfAPqW3CwDaUDJO5lJgU573D6QHuwGna054wrJADyTXrMfd+T9Tujv6StA6b8BwQcf/OcPSjE3iByQSJ/CivDKOPqIV6stWbl9N+RM3c1T0dgjsaB1q+KEMi24sj7mUg0qPtvPKn0GSxUadWdfj5KdtsXJeqRe8vKry2v2rJk8srFqal153zCYJIwvBE9TgX/f51QzTB2TPg7TDvAYUrb5zGLckx5m45NRisyybrFdWakw0IjhbblcgFd+NwUXgD2FsKzzcI30LgtofvuC0xLH67+YhdFwAS+LMQgnZzXW8WesgxZ0DGQ7qWRbYWofBvVGzlbAgMBAAGjUDBOMB0GA1UdDgQWBBQMDKkaplTGQxNRPtXFhBXGsUQV4jAfBgNVHSMEGDAWgBQMDKkaplTGQxNRPtXFhBXGsUQV4jAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQAUl4Dcbo6b0+rbXXRduTCAqItRWY0gwBLALCgmaXvkt1rYrUhab4dHzlhBGHgUahYnztwfV+WOYOLsUPGsm17RKudqDbr4z07o8aZvsGczQ8LlPVKhtsCM6yZD0GB3aXYEPzNI6MXYE5aFfTLvu/8tsuwStOaKWClXFUp1AGmkC2Cd5ZDvi7IniCXjmtiib5Q/C9dS4pTPZW/SlyYjFAccCilHfuQKk5ZoAiaVHufXqSMqLU13Wfr3nRiw+ZuHiqhAtsJ/CYSGK2ICIB6Fkb1O57YR/XB47fByQKtcRXu2JGJz0SUIOBjx6M9pwPr6f0XYbjC1y4/15h+asVL/60va");

		SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
			@Override
			public void onSuccess(String deviceToken) {
				boxId = deviceToken;
				// Releases init's wait as soon as an ID arrives.
				latch.countDown();
			}

			@Override
			public void onError(int code) {
				// An error also releases the wait and leaves boxId as it was.
				latch.countDown();
			}
		});

		SmAntiFraud.create(UIUtils.getApplication(), options);

		try{
			// The wait ends after 3 seconds even if no callback has come; its boolean result is
			// ignored, and whatever boxId holds at that point is returned.
			latch.await(3, TimeUnit.SECONDS);
		}catch (InterruptedException e){
			e.printStackTrace();
		}

		lock.unlock();
		return boxId;
	}
}
