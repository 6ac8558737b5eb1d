/*
 * Process-wide state lives in static fields here: the login id and API token, user info, cached
 * screen size, a device id and the outward IP. Setters write the new value through to
 * SharedPreferencesUtil, and getters reload it when the in-memory value is the empty marker (0,
 * empty or null). onCreate stores this instance in mainApp and calls initAll. That setup runs only
 * in the process named "com.alviria.study", where it initializes RequestManager and starts a
 * background fetch of the outward IP. Other helpers read version and channel data from the
 * PackageManager, report the network type and ringer state, and pass key/value properties to
 * AppConfig.
 */
package com.alviria.study;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alviria.study.base.AppConfig;
import com.alviria.study.bean.UserInfo;
import com.alviria.study.common.SharedPreferencesUtil;
import com.alviria.study.http.RequestManager;
import com.alviria.study.utils.Logger;
import com.alviria.study.utils.StringUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

/**
 * Application 全局
 */
public class AppContext extends Application
{

	/**
	 * Codes returned by getNetworkType; 0 there means no active network or a type that is not
	 * recognized.
	 */
	public static final int NETTYPE_WIFI = 0x01;
	public static final int NETTYPE_CMWAP = 0x02;
	public static final int NETTYPE_CMNET = 0x03;

	public static final int PAGE_SIZE = 10;// 默认分页大小



	public boolean isEntryByLogin = false;

	public static boolean isDebug = true;

	private boolean isInited = false;
	private static UserInfo mUserInfo;
	private static AppContext mainApp;
	/**
	 * 0 is the logged-out value, and getUnid rereads preferences whenever the field holds 0.
	 */
	private static int mUnid;
	private static String mApiToken = "";
	/**
	 * Screen sizes are cached for the life of the process, and 0 means not yet measured.
	 */
	private static int Windowwidth;
	private static int Windowheight;
	/**
	 * Stays "0" until initImeiAndIp sets it to empty, after which getImei returns its fixed
	 * fallback.
	 */
	private static String imei = "0";
	/**
	 * Stays "0" until the IP task delivers a non-null result.
	 */
	private static String ip = "0";
	private static String tag = "AppContext";
	public String firstShow;
	private Boolean back_poll_status = false;

	/**
	 * Login state depends only on a nonzero id; the token is not checked.
	 */
	public static boolean isLogined()
	{
		if (getUnid() == 0)
		{
			return false;
		}
		return true;
	}



	public void setFirstShow(String firstShow)
	{
		this.firstShow = firstShow;
		SharedPreferencesUtil.getInstance().saveInfo("study_first_show", firstShow);
	}

	/**
	 * Loads lazily from preferences and returns null when neither memory nor preferences holds a
	 * value.
	 */
	public String getFirstShow()
	{
		if (firstShow == null)
		{
			firstShow = SharedPreferencesUtil.getInstance().getInfo("study_first_show");

		}
		if (firstShow != null)
		{
			return firstShow;

		}
		return null;
	}

	public static void setUserInfo(UserInfo user)
	{
		mUserInfo = user;
		SharedPreferencesUtil.getInstance().saveInfo("com_alviria_study_user_info", mUserInfo);
	}

	/**
	 * If neither memory nor preferences has a user, each call returns a new default UserInfo(0,
	 * "") without storing it, so the next call tries preferences again.
	 */
	public static UserInfo getUserInfo()
	{
		if (mUserInfo == null)
		{
			mUserInfo = (UserInfo)SharedPreferencesUtil.getInstance().getInfo("com_alviria_study_user_info", UserInfo.class);
		}
		if (mUserInfo != null)
		{
			return mUserInfo;
		}
		else
		{
			return setDefaultUserInfo();
		}
	}

	private static UserInfo setDefaultUserInfo()
	{
		return new UserInfo(0, "");
	}

	/**
	 * Clears the credentials first, then falls back to the top tracked activity when none is
	 * given. It finishes the other tracked activities, starts MainActivity with the conflict flag
	 * and finishes itself. A SecurityException from startActivity is swallowed so finish still
	 * runs. With no activity at all, only the credentials are cleared.
	 */
	public static void reLogin(BaseActivity activity, boolean is_conflict)
	{
		if (activity == null)
		{
			activity = BaseActivity.GetTopActivity();
		}
		logoutUserInfo();
		if (activity != null)
		{
			activity.finishAboveActivitys();
			Intent i = new Intent(activity, MainActivity.class);
			i.putExtra("study_is_conflict", is_conflict);
			try
			{
				activity.startActivity(i);
			} catch (SecurityException e)
			{
			}
			activity.finish();
		}
		System.gc();
	}

	/**
	 * Both values are persisted, but mUserInfo stays as it is.
	 */
	public static void logoutUserInfo()
	{
		setUnid(0);
		setApiToken("");
	}

	public static void setApiToken(String mApiToken)
	{
		AppContext.mApiToken = mApiToken;
		SharedPreferencesUtil.getInstance().saveInfo("com_alviria_study_user_api_token", mApiToken);
	}

	public static void setUnid(int mUnid)
	{
		AppContext.mUnid = mUnid;
		SharedPreferencesUtil.getInstance().saveInfo("com_alviria_study_user_unid", mUnid);
	}

	public static int getUnid()
	{
		if (mUnid == 0)
		{
			mUnid = SharedPreferencesUtil.getInstance().getInfoInt("com_alviria_study_user_unid");
		}
		return mUnid;
	}

	public static String getApiToken()
	{
		if (TextUtils.isEmpty(mApiToken))
		{
			mApiToken = SharedPreferencesUtil.getInstance().getInfo("com_alviria_study_user_api_token");
		}
		return mApiToken;
	}

	/**
	 * Reads with the runtime package name and returns 0 on any exception. getVersionCode below
	 * uses the fixed package name and logs the failure instead.
	 */
	public int GetVersionCode()
	{
		Log.i(tag, this.getPackageName());
		int versionCode = 0;
		try
		{
			versionCode = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
		} catch (Exception e)
		{
		}
		return versionCode;
	}

	/**
	 * Returns "0" before initAll has run; after it, the blanked value is replaced by the fixed
	 * fallback.
	 */
	public static String getImei()
	{
		if (TextUtils.isEmpty(imei))
		{
			imei = "860000000000000";
		}
		return imei;
	}

	public String GetVersion()
	{
		String versionName = null;
		try
		{
			versionName = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
		} catch (Exception e)
		{
		}
		return versionName;
	}

	/**
	 * If the lookup throws, including the RuntimeException when metaData is null, the default
	 * string is returned. If the key is simply absent, Bundle.getString returns null.
	 */
	public static String getApplicationChannel(Context base)
	{
		String channel = "com_alviria_study_channel";
		try
		{
			final PackageManager pm = base.getPackageManager();
			final ApplicationInfo appInfo = pm.getApplicationInfo(base.getPackageName(), PackageManager.GET_META_DATA);
			channel = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e)
		{
		} catch (RuntimeException e)
		{
		}
		return channel;
	}


	public static String getIp()
	{
		return ip;
	}

	/**
	 * 获取应用程序的宽度
	 */
	public static int getWindowWidth(Activity mActivity)
	{
		// The double-checked lock lets only the first caller measure. Later calls return the
		// cached pixels and ignore the argument; for example, a 1080-pixel-wide display stays
		// 1080. A null argument falls back to the top tracked activity.
		Activity activity = null;
		if (Windowwidth == 0)
		{
			synchronized (AppContext.class)
			{
				if (Windowwidth == 0)
				{
					if (mActivity != null)
					{
						activity = mActivity;
					}
					else
					{
						activity = BaseActivity.GetTopActivity();
					}
					DisplayMetrics dm = new DisplayMetrics();
					activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
					int screenWidth = dm.widthPixels;
					Windowwidth = screenWidth;
				}
			}
		}
		return Windowwidth;
	}

	/**
	 * 获取应用程序的高度
	 */
	public static int getWindowHeight(Activity mActivity)
	{
		// Same caching as getWindowWidth, but for heightPixels.
		Activity activity = null;
		if (Windowheight == 0)
		{
			synchronized (AppContext.class)
			{
				if (Windowheight == 0)
				{
					if (mActivity != null)
					{
						activity = mActivity;
					}
					else
					{
						activity = BaseActivity.GetTopActivity();
					}
					DisplayMetrics dm = new DisplayMetrics();
					activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
					int screenHeight = dm.heightPixels;
					Windowheight = screenHeight;
				}
			}
		}
		return Windowheight;
	}

	/**
	 * Runs its work once, and only in the process named exactly "com.alviria.study". Any other
	 * process of the app gets false and no RequestManager setup.
	 */
	private synchronized boolean initAll()
	{
		if (isInited)
		{
			return isInited;
		}
		// The name is compared case-insensitively.
		String currentProcName = getAppName(android.os.Process.myPid());
		if (currentProcName == null || !currentProcName.equalsIgnoreCase("com.alviria.study"))
		{
			Log.d(tag, "com.alviria.study");
			return false;
		}
		// Once isInited is set, later calls return true at once. If the process check fails, the
		// flag stays false, so a later call checks again.
		RequestManager.init(this);
		initImeiAndIp();
		isInited = true;
		Logger.d(tag, " success " + isInited);
		return isInited;
	}

	private void initImeiAndIp()
	{
		// Blanking imei makes getImei return its fallback from now on.
		imei = "";
		getOuterIPTask getip = new getOuterIPTask();
		getip.execute("");
	}

	/**
	 * doInBackground runs on a worker thread, and onPostExecute writes the static ip on the main
	 * thread. A null result keeps the previous value.
	 */
	public class getOuterIPTask extends AsyncTask<String, String, String>
	{

		@Override
		protected String doInBackground(String... params)
		{
			return StringUtils.GetHostNetIp();
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			if (result != null)
				ip = result;
		}
	}

	/**
	 * Finds the running process whose pid matches. getApplicationInfo is called with the process
	 * name as a package name, and its result is discarded. If that call throws, the error is
	 * logged and the scan goes on, so the method can return null and initAll then does nothing.
	 */
	private String getAppName(int pID)
	{
		String processName = null;
		ActivityManager am = (ActivityManager)this.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		PackageManager pm = this.getPackageManager();
		while (i.hasNext())
		{
			ActivityManager.RunningAppProcessInfo info = (i.next());
			try
			{
				if (info.pid == pID)
				{
					pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
					processName = info.processName;
					return processName;
				}
			} catch (Exception e)
			{
				Log.d(tag, "Error>> :" + e.toString());
			}
		}
		return processName;
	}

	/**
	 * Returns the instance stored by onCreate. Before onCreate runs, it creates one with new,
	 * which the framework has not attached to a context.
	 */
	public static AppContext getInstance()
	{
		if (mainApp == null)
		{
			mainApp = new AppContext();
		}
		return mainApp;
	}

	public int getVersionCode()
	{
		int versionCode = 0;
		try
		{
			versionCode = getPackageManager().getPackageInfo("com.alviria.study", PackageManager.GET_CONFIGURATIONS).versionCode;
		} catch (Exception e)
		{
			Log.e(tag, e.getMessage());
		}
		return versionCode;
	}

	public String getVersion()
	{
		String versionName = null;
		try
		{
			versionName = getPackageManager().getPackageInfo("com.alviria.study", PackageManager.GET_CONFIGURATIONS).versionName;
		} catch (Exception e)
		{
			Log.e(tag, e.getMessage());
		}
		return versionName;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		mainApp = this;
		initAll();
	}

	public boolean isAudioNormal()
	{
		AudioManager mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
		return mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}

	/**
	 * Sound is on only when the ringer mode is normal and the perf_voice preference allows it.
	 */
	public boolean isAppSound()
	{
		return isAudioNormal() && isVoice();
	}

	public boolean isNetworkConnected()
	{
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}

	/**
	 * 获取当前网络类型
	 * 
	 * @return 0：没有网络 1：WIFI网络 2：WAP网络 3：NET网络
	 */
	public int getNetworkType()
	{
		// Example: a mobile network whose extra info is "CMNET" (any case) gives 3, other
		// non-empty extra info gives 2, and empty extra info gives 0. Wi-Fi gives 1, and any other
		// type gives 0.
		int netType = 0;
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(
			Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null)
		{
			return netType;
		}
		int nType = networkInfo.getType();
		String netStr = "cmnet";
		if (nType == ConnectivityManager.TYPE_MOBILE)
		{
			String extraInfo = networkInfo.getExtraInfo();
			if (!StringUtils.isEmpty(extraInfo))
			{
				if (extraInfo.equalsIgnoreCase(netStr))
				{
					netType = NETTYPE_CMNET;
				}
				else
				{
					netType = NETTYPE_CMWAP;
				}
			}
		}
		else if (nType == ConnectivityManager.TYPE_WIFI)
		{
			netType = NETTYPE_WIFI;
		}
		return netType;
	}

	/**
	 * 判断当前版本是否兼容目标版本的方法
	 * 
	 * @param VersionCode
	 * @return
	 */
	public static boolean isMethodsCompat(int VersionCode)
	{
		// For example, a device on SDK 28 asked about 23 returns true.
		int currentVersion = Build.VERSION.SDK_INT;
		return currentVersion >= VersionCode;
	}

	/**
	 * @return
	 * @Title: 获取版本号
	 */
	public PackageInfo getPackageInfo()
	{
		// Never returns null; on failure it returns an empty PackageInfo.
		PackageInfo info = null;
		try
		{
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace(System.err);
		}
		if (info == null)
			info = new PackageInfo();
		return info;
	}

	/**
	 * 获取App唯一标识
	 * 
	 * @return
	 */
	public String getAppId()
	{
		// A random UUID is created once and saved as a property, so later calls return the same
		// id.
		String uniqueID = getProperty("APP_UNIQUEID");
		if (StringUtils.isEmpty(uniqueID))
		{
			uniqueID = UUID.randomUUID().toString();
			setProperty("APP_UNIQUEID", uniqueID);
		}
		return uniqueID;
	}

	/**
	 * 用户是否发出通知声音
	 * 
	 * @return
	 */
	public boolean isVoice()
	{
		// A missing value means sound is on; otherwise StringUtils.toBool decides.
		String perf_voice = getProperty("perf_voice");
		// 默认是开启声音
		if (StringUtils.isEmpty(perf_voice))
			return true;
		else
			return StringUtils.toBool(perf_voice);
	}

	public void setBackPollStatus(Boolean status)
	{
		back_poll_status = status;
	}

	public Boolean getBackPollStatus()
	{
		return back_poll_status;
	}

	/**
	 * Each property method gets the AppConfig for this context and passes the call on to it.
	 */
	public void setProperties(Properties ps)
	{
		AppConfig.getAppConfig(this).set(ps);
	}

	public Properties getProperties()
	{
		return AppConfig.getAppConfig(this).get();
	}

	public void setProperty(String key, String value)
	{
		AppConfig.getAppConfig(this).set(key, value);
	}

	public String getProperty(String key)
	{
		return AppConfig.getAppConfig(this).get(key);
	}

	public void removeProperty(String... key)
	{
		AppConfig.getAppConfig(this).remove(key);
	}
}
