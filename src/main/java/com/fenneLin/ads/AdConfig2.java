/*
 * Holds process-wide static settings for ad loading, filled once by `init`. `init` restores the
 * cached user agent, city and app ids from SpHelper and resolves the reward id. It then reads the
 * package version and label and starts background work: a delayed main-thread user-agent probe, an
 * ad task thread, a cache-folder cleanup thread and an ad-library probe thread. Because those run
 * later, `userAgent`, `cacheDir` and `adSdkNames` can still be empty or null right after `init`
 * returns.
 */
package com.fenneLin.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenneLin.prefs.SpHelper;
import com.fenneLin.codec.StrCodec;
import com.fenneLin.utils.AdTaskUtil;
import com.fenneLin.utils.DebugUtil;
import com.fenneLin.utils.StringUtil;

import java.io.File;

public class AdConfig2 {
	public static String packageName = "";
	public static String appId;
	public static String rewardAppId;
	public static String appVersion;
	public static boolean appCheckPassed;
	public static String userAgent;
	public static String localCity;
	public static String adSdkNames = "";
	public static String appLabel = "";
	private static boolean initialized;
	private static String cacheDir;
	private static Context appContext;
	public static boolean adsEnabled=false;
	public static void init(Context context, String _appId,String rewardAppId, boolean checkCaller)
	{
		// Only the first call does anything; later calls are ignored even with different ids.
		if (!initialized)
		{
			appContext = context.getApplicationContext();
			appCheckPassed = checkCaller ? isCalledFromApp():true;
			userAgent = SpHelper.getString("user_agent", "");
			localCity = SpHelper.getString("local_city", "");
			// An empty id falls back to the last stored one, which may be null. A non-empty id is
			// stored for the next start.
			if(StringUtil.isEmpty(_appId))
				_appId = SpHelper.getString("last_appid", null);
			else
				SpHelper.putString("last_appid", _appId);
			appId = _appId;
			// The reward id is taken from the argument, then the stored value, then the fixed
			// literal. Any change, ignoring case and including the first run when nothing is
			// stored, runs SpHelper.remove and commit before the new id is written.
			String lastRewardAppId = SpHelper.getString("last_reward_appid", null);
			if(StringUtil.isEmpty(rewardAppId)){
				rewardAppId=lastRewardAppId;
			}
			if(StringUtil.isEmpty(rewardAppId)){
				rewardAppId="YOUR_REWARD_APP_ID";
			}
			if (!rewardAppId.equalsIgnoreCase(lastRewardAppId))
			{
				SpHelper.remove();
				SpHelper.commit();
				SpHelper.putString("last_reward_appid", rewardAppId);
			}
			AdConfig2.rewardAppId = rewardAppId;
			// The version is read only while empty. If the package lookup throws, it becomes "4.3"
			// and appLabel stays "".
			if (StringUtil.isEmpty(appVersion))
			{
				try
				{
					packageName = appContext.getPackageName();
					PackageInfo pack = appContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
					appVersion = pack.versionName;
					// A labelRes of 0 means the label is not a resource, so it is not read.
					if (pack.applicationInfo.labelRes > 0)
						appLabel = appContext.getResources().getString(pack.applicationInfo.labelRes);
				}
				catch (Exception e)
				{
					appVersion = "4.3";
				}
			}
			setupUserAgent();
			startAdTaskAsync();
			initCacheDir();
			detectAdSdks();
			// A stored 0 means no install time yet, so the first run's time is kept from then on.
			if(SpHelper.getLong("app_install_time", 0)==0)
				SpHelper.putLong("app_install_time", System.currentTimeMillis());
			SpHelper.apply();
			initialized = true;
			Log.i("xxxxxxxxxxxxxxx", "Ym sdk current version is 4.0-1.9; release time = 2020-08-20 15:00:00; debug = "
					+ DebugUtil.isDebug());

		}
	}
	private static void deleteStaleFiles(File f)
	{
		try
		{
			if (f.exists())
			{
				File ls[] = f.listFiles();
				if (ls != null)
				{
					for (File ff : ls)
					{
						if (ff.isDirectory())
							deleteStaleFiles(ff);
						else
						{
							// The `l` makes this long arithmetic, 2,592,000,000 ms (30 days). As
							// int it would overflow past 2^31-1. Only files are deleted; folders
							// are walked but kept.
							if (System.currentTimeMillis() - ff.lastModified() > 1000l * 3600 * 24 * 30)
								ff.delete();
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public static String cachePathFor(String url)
	{
		// This relies on the cache thread having set cacheDir, which ends in "/" so the encoded
		// url becomes a file name inside it.
		return cacheDir + StrCodec.encode(url);
	}
	private static void detectAdSdks() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Each probe has its own try, so a missing class only skips its own tag. The
				// trailing comma is cut, and adSdkNames stays "" when none is found.
				StringBuilder sb = new StringBuilder();
				try {
					Object cls = Class.forName("com.sigmob.windad.WindAds");
					if (cls != null) {
						sb.append("sigmobsdk,");
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
				try {
					Object cls = Class.forName("com.qq.e.ads.rewardvideo.RewardVideoAD");
					if (cls != null) {
						sb.append("gdtsdk,");
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
				try {
					Object cls = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
					if (cls != null) {
						sb.append("snssdk,");
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
					adSdkNames = sb.toString();
				}
			}
		}).start();
	}
	private static void initCacheDir() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try
				{
					cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ibkcache/";
					// The dummy child "a" exists only so getParentFile yields the hidden cache
					// folder for mkdirs and the 30-day cleanup.
					File testStorage = new File(cacheDir + "a");
					testStorage.getParentFile().mkdirs();
					deleteStaleFiles(testStorage.getParentFile());
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();
	}
	public static Context getContext()
	{
		return appContext;
	}
	public static SharedPreferences getPrefs()
	{
		// Returns null until init has stored a context.
		if (appContext == null)
			return null;
		return appContext.getSharedPreferences("ibkad_config", Activity.MODE_PRIVATE);
	}
	private static void setupUserAgent()
	{
		if (StringUtil.isEmpty(userAgent) && getContext()!= null)
		{
			// The WebView is built on the main looper, which it requires, 2000 ms later. The
			// emptiness check is repeated there because the value may have been set meanwhile. Any
			// failure is swallowed and leaves userAgent empty.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new Runnable()
			{
				public void run()
				{
					try
					{
						if (StringUtil.isEmpty(userAgent) && getContext()!= null)
						{
							WebView web = new WebView(getContext());
							WebSettings settings = web.getSettings();
							String newUserAgent = settings.getUserAgentString();
							if (StringUtil.isValid(newUserAgent))
							{
								SpHelper.putString("user_agent", newUserAgent);
								AdConfig2.userAgent = newUserAgent;
							}
						}
					}
					catch (Throwable e)
					{
					}
				}
			}, 2000);
		}
	}
	private static boolean isCalledFromApp() {
		try {
			StackTraceElement[] ste = Thread.currentThread().getStackTrace();
			// Finds the first init, initNovel or initAds frame of the config class and continues
			// just past it. If there is none, it continues after the first utils-package frame,
			// and returns false if neither exists.
			int adsAppInitLvl = 0;
			for (; adsAppInitLvl < ste.length;) {
				String classname = ste[adsAppInitLvl].getClassName();
				String methodName = ste[adsAppInitLvl].getMethodName();
				adsAppInitLvl++;
				if (classname.equalsIgnoreCase("com.fenneLin.views.YmConfig")) {
					if (methodName.equalsIgnoreCase("init") || methodName.equalsIgnoreCase("initNovel")
							|| methodName.equalsIgnoreCase("initAds")) {
						break;
					}
				}
			}
			// no frame after a YmConfig init call: continue after the first utils frame instead
			if (adsAppInitLvl == ste.length) {
				for (int i = 0; i < ste.length; i++) {
					if (ste[i].getClassName().contains("com.fenneLin.utils")) {
						adsAppInitLvl = i + 1;
						break;
					}
				}
			}
			if (adsAppInitLvl >= ste.length)
				return false;
			// Each later frame's outer class (text after `$` dropped) passes if it extends
			// Application or Thread, or its name contains "application" or "Application". Classes
			// that fail to load are skipped.
			for (; adsAppInitLvl < ste.length; adsAppInitLvl++) {
				String classname = ste[adsAppInitLvl].getClassName();
				int dp = classname.indexOf('$');
				if (dp != -1)
					classname = classname.substring(0, dp);
				try {
					Class<?> cls = Class.forName(classname);
					if (Application.class.isAssignableFrom(cls) || Thread.class.isAssignableFrom(cls)
							|| classname.contains("application")) {
						return true;
					}
					if (classname.contains("Application")) {
						return true;
					}
				} catch (Throwable eek) {
				}
			}

			return false;
		} catch (Exception e) {
			// Any unexpected error in the check counts as passing.
			Log.i("xxxxxxxxxxxxxxx", "app check fail", e);
		}
		return true;
	}
	private static void startAdTaskAsync() {
		// AdTaskUtil.start runs on its own thread so init does not wait for it.
		new Thread(new Runnable() {
			public void run() {
				AdTaskUtil.start();
			}
		}).start();
	}
}
