/*
 * Checks an app key for the card-scan engine and optionally reports usage, with initIDCardScan as
 * the entry point. It records the package name, an MD5 of the first signing certificate and a
 * persisted device id, then picks a path by where the last '-' sits in the key. The newer path
 * lets the native engine judge the key, then may report usage and check a cached or server-fetched
 * licence. The older path verifies a cached server reply, or asks the server, and starts the
 * engine with the returned secret. Replies are JSON with error, secret and deadLine fields, cached
 * in the "VLScanSDK" SharedPreferences, and parsing one also sets the instance's secret.
 */
package com.pelrofen.vlcardscansdk.bigkey;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.pelrofen.nativelib.VLCardScan;
import com.pelrofen.vlcardscansdk.CommonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class AppkeySDK {
	public static final int AUTH_SUCCESS = 0;
	public static final int ERROR_PACKAGENAME = 101;
	public static final int ERROR_APP_KEY = 102;
	public static final int ERROR_EXPIRED = 103; // 过期
	public static final int ERROR_DEVICE_NUM_LIMITED = 104;
	public static final int ERROR_APP = 205;
	public static final int ERROR_SIGNATURE = 201;
	public static final int ERROR_INNER = 202;
	public static final int SERVER_ERROR = 203;
	public static final int INTERNET_ERROR = 204;
	public static final String VERSION = "1.0.10.20170505";
	/**
	 * Default vendor tag sent by sendUpdateQuery; initIDCardScan replaces it with getVenodrId's
	 * result when that is non-null, and being static it is shared by every instance.
	 */
	private static String vendorId = "Acme";
	/** The licence server: a setting (system property pelrofen.auth.host) that runs and tests point at this machine. */
	private static String authHost() {
		return System.getProperty("pelrofen.auth.host", "https://bcrs.acme.example");
	}

	/**
	 * Key passed to AESEncryptor when the device id is stored and read back, so changing it makes
	 * previously stored ids fail to decrypt.
	 */
	private String encryptKey = "ENCRYPT_KEY_PLACEHOLDER";
	/**
	 * Set only by initIDCardScan; getDeviceId and the request methods dereference it, so they must
	 * not run before initIDCardScan.
	 */
	private SharedPreferences preferences;
	private String packageName;
	private String signature;
	private String authCode;
	private String deviceId;
	private int reportType = 0; // 0: 只授权不报告， 1：单次报告，2：多次报告
	/**
	 * Last secret parsed from a server reply by verifyAuthResult or handleAuthResponse; the older
	 * path in initIDCardScan hands it to initEngine.
	 */
	private String secret = "";

	/**
	 * Maps the native result to this class's codes: -1 becomes 102, -2 becomes 205, -3 becomes
	 * 103. Any other value, including 0 for success, passes through unchanged.
	 */
	private static int initEngine(Context context, String authCode) {
		int code = VLCardScan.InitEngine(context, authCode);
		if (code == -1) {
			code = ERROR_APP_KEY;
		} else if(code == -2){
			code = ERROR_APP;
		} else if(code == -3){
			code = ERROR_EXPIRED;
		}
		return code;
	}

	/*
	 * @return error
	 */
	private int verifyAuthResult(String str, String sigString) {
		// Parses a server reply, returning its own nonzero error first, then ERROR_SIGNATURE when
		// a non-empty secret differs from the signature, then ERROR_EXPIRED when deadLine
		// (seconds) has passed. A missing deadLine reads as 0, so such a reply counts as expired;
		// malformed JSON gives ERROR_INNER.
		int error;
		String secret;
		long deadLine;
		try {
			JSONObject jo = new JSONObject(str);
			error = jo.optInt("error");
			secret = jo.optString("secret");
			deadLine = jo.optLong("deadLine");
			// Stored before any check, so even a rejected reply leaves its secret on the instance.
			this.secret = secret;

			long now = System.currentTimeMillis() / 1000;
			if (error != 0) {
				return error;
			}

			if (!TextUtils.isEmpty(secret)) {
				// The secret may carry colons and lower case, e.g. "ab:cd:…", which becomes
				// "ABCD…" to match md5Hex's uppercase hex.
				if (!TextUtils.equals(sigString, secret.replace(":", "").toUpperCase())) { // not
																							// equal
					return ERROR_SIGNATURE;
				}
			} 

			if (now > deadLine) {

				return ERROR_EXPIRED;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR_INNER;
		}
		return AUTH_SUCCESS;
	}

	private int handleAuthResponse(String result, String sigString,Context context,String packageName,String authCode,boolean isLocal) {

		try {
			JSONObject jo = new JSONObject(result);
			int error = jo.optInt("error");
			String secret = jo.optString("secret");
			long deadLine = jo.optLong("deadLine");
			this.secret = secret;
			Log.d("Test-Local--content--detail:" , "error:"+error+",secret："+secret+",deadLine"+deadLine); 
			// True when called from requestAuth with a fresh reply: the reply's error and the
			// signature are checked but deadLine is not. False is the cached-reply case from
			// initIDCardScan.
			if (isLocal == true) {
				if (error != 0) {
					return error;
				}
				Log.d("secret:" , "secret:"+secret+",signature："+sigString);
				if (!TextUtils.isEmpty(secret)) {
					if (!TextUtils.equals(sigString, secret.replace(":", "")
							.toUpperCase())) { // not
												// equal
						Log.d("secret:" , "secret:"+secret+",signature："+sigString);
						return ERROR_SIGNATURE;
					}
				}
				} else {
					// A cached error of 103 triggers a blocking new request, whose result is
					// returned. Any other cached reply returns 0, and a passed deadLine only
					// starts a background refresh.
					if (error == ERROR_EXPIRED) {
					//重新授权
						error = requestAuth(context,packageName,authCode,sigString,preferences);
					} else {
						long now = System.currentTimeMillis() / 1000;
						Log.d("Test-Time:deadLine date:" , AppkeySDK.stampToDate((deadLine*1000)+"")); 
						Log.d("Test-Time:" , "currentTime:"+now+",deadLine："+deadLine); 
						if (now > deadLine) {
						startAuthThread(context,packageName,authCode,sigString,preferences);
						}
						error =0;
					}
				}

				return error;		
		} catch (Exception e) {
			e.printStackTrace();
			return ERROR_INNER;
		}
	}
	/*
	 * request bcr web auth
	 */
	private int requestOpenAuth(Context context, String pkg_name,
			String auth_code, String sigString,
			SharedPreferences preferences) {
		// appId, deviceId, appKey

		InputStream is = null;
		HttpURLConnection conn = null;

		// Stays INTERNET_ERROR when an exception is thrown, including an unknown host.
		int errorCode = INTERNET_ERROR;
		try {
			// Body is three "name:value" lines; the key and package also travel in the query
			// string.
			String postData = "app_id:" + pkg_name + "\ndevice_id:"
					+ getDeviceId(context) + "\napp_key:" + auth_code;

			String urlStr = authHost() + "/bcr/BCRSDK_Update_Usage_2?app_key="
					+ auth_code + "&app_id=" + pkg_name;

			CommonUtil.webLoginfo = CommonUtil.webLoginfo + postData + "\n"
					+ urlStr;

			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.getOutputStream().write(postData.getBytes());
			int code = conn.getResponseCode();
			CommonUtil.webLoginfo = CommonUtil.webLoginfo + "\n" + code + "\n";

			if (code == 200) {
				is = conn.getInputStream();
				String result = readStream(is);
				
				CommonUtil.webLoginfo = CommonUtil.webLoginfo + result + "\n";
				Log.d("Test---HTTP--saveAuthInfo--OPNE" , result+""); 
				// The raw reply is cached before it is verified, so a rejected reply is still what
				// the next start finds under AUTHINFOOPEN.
				preferences.edit().putString("AUTHINFOOPEN", result).commit();

				return errorCode = verifyAuthResult(result, sigString);
			} else {
				// Any non-200 status becomes SERVER_ERROR here, unlike requestAuth, which returns
				// the raw status.
				errorCode = SERVER_ERROR;
			}

		} catch (UnknownHostException e) {
			CommonUtil.webLoginfo = CommonUtil.webLoginfo + e.getMessage()
					+ "\n";
		} catch (Exception e) {
			CommonUtil.webLoginfo = CommonUtil.webLoginfo + e.getMessage()
					+ "\n";
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return errorCode;
	}	
	

	/*
	 * @return responseCode
	 */
	private int requestAuth(Context context, String pkg_name, String auth_code,
			String sigString, SharedPreferences preferences) {
		// appId, deviceId, appKey

		InputStream is = null;
		HttpURLConnection conn = null;

		try {
			String postData = "app_id:" + pkg_name + "\ndevice_id:"
					+ getDeviceId(context) + "\napp_key:" + auth_code;

			String urlStr = authHost() + "/bcr/BCRSDK_Update_Usage_2?app_key="
					+ auth_code + "&app_id=" + pkg_name;

			CommonUtil.webLoginfo = CommonUtil.webLoginfo + postData + "\n"
					+ urlStr;
			Log.d("Test---HTTP--urlStr" , urlStr+""); 
            Log.d("Test---HTTP--postData" , postData+""); 
			URL url = new URL(urlStr);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.getOutputStream().write(postData.getBytes());
			int code = conn.getResponseCode();
			CommonUtil.webLoginfo = CommonUtil.webLoginfo + "\n" + code + "\n";
			Log.d("Test---HTTP--CODE" , code+""); 
			if (code == 200) {
				is = conn.getInputStream();
				String result = readStream(is);

				CommonUtil.webLoginfo = CommonUtil.webLoginfo + result + "\n";
				Log.d("Test---HTTP--saveAuthInfo" , result+""); 
				preferences.edit().putString("AUTHINFO", result).commit();
				return handleAuthResponse(result,sigString,context,pkg_name,auth_code,true);			} else {
				return code;
			}

		} catch (UnknownHostException e) {
			CommonUtil.webLoginfo = CommonUtil.webLoginfo + e.getMessage()
					+ "\n";
		} catch (Exception e) {
			CommonUtil.webLoginfo = CommonUtil.webLoginfo + e.getMessage()
					+ "\n";
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		
		return INTERNET_ERROR;
		
	}
	/**
	 * Returns false only when the device has both a permanent menu key and a back key; every other
	 * combination counts as having a navigation bar.
	 */
	public static boolean checkDeviceHasNavigationBar(Context context) {

		boolean hasMenuKey = ViewConfiguration.get(context)
				.hasPermanentMenuKey();
		boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

		if (hasMenuKey && hasBackKey) {
			return false;
		}
		return true;

	}
	/**
	 * Takes the text after the last '-' and shifts each ASCII letter 13 places within its case,
	 * wrapping, so "x-Nop" gives "Abc". Other characters are kept. It returns null when there is
	 * no '-' or the '-' is the first character.
	 */
	public static String getVenodrId(String s) {

		int index = s.lastIndexOf('-');
		if (index > 0) {
			try {
				s = s.substring(index + 1);

				char[] result = new char[s.length()];
				for (int i = 0; i < result.length; ++i) {
					char c = s.charAt(i);
					if (c >= 'a' && c <= 'z') {
						c += 13;
						if (c > 'z')
							c = (char) ('a' + (c - 'z') - 1);
					} else if (c >= 'A' && c <= 'Z') {
						c += 13;
						if (c > 'Z')
							c = (char) ('A' + (c - 'Z') - 1);
					}
					result[i] = c;
				}
				return new String(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Reads one digit: the character just before the last '-', or the last character when there is
	 * none, so "...2-xyz" gives 2. A non-digit there gives -1.
	 */
	public static int getReportType(String s) {
		int value = -1;
		try {
			int index = s.lastIndexOf('-');
			if (index > 0) {

				value = Integer.parseInt(s.substring(index - 1, index));
			} else {
				value = Integer.parseInt(s.substring(s.length() - 1,
						s.length()));

			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return value;
	}

	/**
	 * Takes five hex digits ending one character before the last '-', or at offsets 20–24 with no
	 * '-'. It parses them and adds 20000000, so "29A09" is 170505 and yields "20170505".
	 */
	public static String getExpireDate(String s) {

		int index = s.lastIndexOf('-');
		String dateStr = "error";
		int date = 0;

		try {
			if (index > 0) {
				dateStr = s.substring(index - 6, index - 1);
				date = Integer.parseInt(dateStr, 16);

				date += 20000000;
			} else {
				dateStr = s.substring(20, 25);
				date = Integer.parseInt(dateStr, 16);

				date += 20000000;
			}
			// Values below 20150000 give null, while a hex parse failure gives "error".
			if (date < 2015_00_00)
				return null;

			return date + "";
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return "error";
	}

	/**
	 * Returns the uppercase MD5 hex of the first signing certificate, or null when there is none
	 * or the lookup throws.
	 */
	private String getPackageSignature(Context context, String pkg_name) {
		try {

			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(pkg_name,
					PackageManager.GET_SIGNATURES);
			Signature[] signatures = info.signatures;
			if (signatures.length == 0) {
				return null;
			}
			return md5Hex(signatures[0].toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Produces 32 uppercase hex characters, high nibble first, or null if MD5 is unavailable.
	 */
	private String md5Hex(byte[] source) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(source);

			byte[] digestBytes = md.digest();
			char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
					'9', 'A', 'B', 'C', 'D', 'E', 'F' };

			StringBuilder sb = new StringBuilder();
			for (byte b : digestBytes) {
				sb.append(hexDigits[(b >> 4) & 0x0f]); // 高4为
				sb.append(hexDigits[b & 0x0f]);
			}
			return sb.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Appends a newline after every line, including the last, and decodes with the platform
	 * default charset.
	 */
	private static String readStream(InputStream is) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(is));
		StringBuffer buffer = new StringBuffer();
		String line = "";
		while ((line = in.readLine()) != null) {
			buffer.append(line + "\n");
		}
		return buffer.toString();
	}

	private static String urlEncode(String s) {
		try {
			// Falls back to the unencoded input if the charset name is rejected.
			return URLEncoder.encode(s, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Sends a GET carrying device id, OS release, SDK version, vendor tag, model and locale. It
	 * reads only the status code, which is logged, and always returns null.
	 */
	final String sendUpdateQuery() {

		try {

			String vender = vendorId;
			String platform = "Android" + android.os.Build.VERSION.RELEASE;
			String deviceModel = android.os.Build.MODEL;

			Locale currentLocale = Locale.getDefault();
			String lang = currentLocale.toString().toLowerCase();
			// Keeps at most five characters of the lowercased locale, e.g. "zh_cn_#hans" becomes
			// "zh_cn".
			lang = lang.substring(0, lang.length() > 5 ? 5 : lang.length());
			final String h = "https://download.acme.example/app/query_updates2?"
					+ "ID=" + urlEncode(deviceId) + "&PL=" + urlEncode(platform)
					+ "&PV=" + VERSION + "&P=IDCardSDK" + "&VE=" + vender
					+ "&M=" + urlEncode(deviceModel) + "&L="
					+ currentLocale.getCountry() + "&LANG=" + lang;
			
			URL url = new URL(h);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Three-second connect and read limits bound how long the background reporting thread
			// can hang.
			conn.setConnectTimeout(3 * 1000);
			conn.setReadTimeout(3 * 1000);
			int code = conn.getResponseCode();
			conn.disconnect();
			Log.d("report info: " ,  h+""); 
			Log.d("report code" ,  code+""); 

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Formats a millisecond timestamp string in the default time zone; a non-numeric string throws
	 * NumberFormatException.
	 */
	public static String stampToDate(String s) {
	    String res;
	    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    long lt = new Long(s);
	    Date date = new Date(lt);
	    res = simpleDateFormat.format(date);
	    return res;
	}
	
	/**
	 * Fire-and-forget: the report runs on a new thread and nothing waits for it.
	 */
	private void startUsageReport() {
		new Thread(new Runnable() {
			public void run() {
				sendUpdateQuery();
			}
		}).start();
	}

	/**
	 * Runs requestAuth on a new thread and discards its code; its effect is the refreshed AUTHINFO
	 * cache that the next start reads.
	 */
	private void startAuthThread(final Context context,final String pkg_name, final String authCode,final String sigString, 
			final SharedPreferences preferences) {
		new Thread(new Runnable() {
			public void run() {
				requestAuth(context,pkg_name,authCode,sigString,preferences);
			}
		}).start();
	}


	/**
	 * A cached DEVICEID is decrypted and returned, or returned as stored if decryption fails.
	 */
	public String getDeviceId(Context context) {
		SharedPreferences p = preferences;

		String str = p.getString("DEVICEID", null);
		if (str != null) {
			try {
				return AESEncryptor.decrypt(encryptKey, str);
			} catch (Exception e) {
				Log.d("AESEncryptor" ,  "AESEncryptor error"); 
			}
			return str;
		}

		String deviceId = null;
		try {
			TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = manager.getDeviceId();
		} catch (Exception e) {
			Log.d("TelephonyManager" ,  "TelephonyManager error"); 
		}
		boolean tooManyZeros = false;
		if (!TextUtils.isEmpty(deviceId)) {
			int zeroCount = 0;
			for (char ch : deviceId.toCharArray()) {
				if (ch == '0')
					zeroCount++;
			}

			// More than ten '0' characters marks the telephony id as unusable, e.g.
			// "000000000000000".
			if (zeroCount > 10) {
				tooManyZeros = true;
			}
		}

		// 设备号为空或多为0时改用序列号，读取失败则保留原值
		if (TextUtils.isEmpty(deviceId) || tooManyZeros) {
			try {
				@SuppressWarnings("rawtypes")
				Class c = Class.forName("android.os.SystemProperties");
				@SuppressWarnings("unchecked")
				Method get = c.getMethod("get", String.class);
				deviceId = (String) get.invoke(c, "ro.serialno");
			} catch (Exception e) {
				Log.d("ro.serialno" ,  "ro.serialno error"); 
			}
		}

		// Falls back further to ANDROID_ID, then to the current time in milliseconds, so some
		// non-empty id is always stored.
		if (TextUtils.isEmpty(deviceId)) {
			ContentResolver cr = context.getContentResolver();
			deviceId = Settings.Secure.getString(cr,
					Settings.Secure.ANDROID_ID);
		}

		if (TextUtils.isEmpty(deviceId)) {
			deviceId = System.currentTimeMillis() + "";
		}

		try {
			deviceId = AESEncryptor.encrypt(encryptKey, deviceId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Persisted after encryption so later calls return the same id from the cache branch.
		p.edit().putString("DEVICEID", deviceId).commit();

		return deviceId;
	}

	public String getSDKVersion() {
		return "Acme_Android_IDCardPreviewReco_SDK_pro_v4.12.0.20170712";
	}

	/*
	 * 返回0代表可用;否则代表不可用
	 */
	public int initIDCardScan(final Context context, final String code) {
		authCode = code;

		if (authCode == null) {
			return ERROR_APP_KEY;
		}
		preferences = context.getSharedPreferences("VLScanSDK", 0);
        
		packageName = context.getPackageName();
		signature = getPackageSignature(context, packageName);

		Log.d("SDK", " pkg " + packageName + " " + signature);


		 deviceId = getDeviceId(context);
		 int index = authCode.lastIndexOf("-");
		 Log.d("Test--linenum", index+"");
		int code1 = 0;
		// Newer keys have their last '-' at index 26 or later, or at index 0 with at least 26
		// characters; any other key, including one with no '-', takes the older path.
		if (index == 0 && authCode.length() >= 26 || index >= 26) {//新的授权码
			
			code1 = initEngine(context, authCode);

			Log.d("Test--Auth-code",code1+""); 
			
			if (code1 == 0) {
				
				// A digit that fails to parse gives -1, which is nonzero and so still enables the
				// licence check below.
				reportType = getReportType(authCode);
				Log.d("Test---type_of_report" , reportType+""); 
				String vender = getVenodrId(authCode);
		 
				if (vender != null) {
					vendorId = vender;
				}
				
				switch (reportType) {
				case 1:
					startUsageReport();
					break;
				case 2:
				{
					long date1 = preferences.getLong("PELROFEN-SDK-INSTALL-TIME",
							-1);
					if (date1 == -1) {
						date1 = System.currentTimeMillis();
						preferences.edit()
								.putLong("PELROFEN-SDK-INSTALL-TIME", date1)
								.commit();
					}

					// Type 2 reports only once the current time is more than 1471228928 ms (about
					// 17 days) past the install time first stored here.
					if (System.currentTimeMillis() > date1 + 1471228928L) {
						startUsageReport();
					}
				}
				// Case 2 falls through to here, which only breaks.
				default:
					break;
				}
				if (reportType != 0) {
					String md5str = signature;
					String str = preferences.getString("AUTHINFO", null);
					
					if (!TextUtils.isEmpty(str)) {
						Log.d("Test--Local-content" ,""+str); 
						// A cached reply decides the result now; with no cache, code1 keeps the
						// engine's 0 and the first licence request runs in the background.
						code1 = handleAuthResponse(str,md5str,context,packageName,authCode,false);

					} else {//第一次授权
						Log.d("Test-Local-No-content",""); 
						startAuthThread(context,packageName,authCode,md5str,preferences);
					}

				}
			}
		} else {//旧版本授权方式
			final String auth_code = authCode;
			final SharedPreferences preferences = context.getSharedPreferences(
					"VLScanSDK", 0);
			final String pkg_name = context.getPackageName();
			final String sigString = getPackageSignature(context, pkg_name);
			Log.d("SDK", " pkg " + pkg_name + " " + sigString);

			String str = preferences.getString("AUTHINFOOPEN", null);
			// With no cached reply, error starts as ERROR_EXPIRED, so the server must be asked
			// before the engine can start.
			int error = ERROR_EXPIRED;
			if(!TextUtils.isEmpty(str)) {
				error = verifyAuthResult(str,sigString);
			}
			
			// A failed or missing cached check blocks on the server and uses its code. A passing
			// check leaves code1 at 0 and refreshes the cache in the background.
			if(error!=AUTH_SUCCESS) {
				code1 = requestOpenAuth(context,pkg_name,auth_code,sigString,preferences);
			} else {
				new Thread(new Runnable() {
					public void run() {
						requestOpenAuth(context,pkg_name,auth_code,sigString,preferences);
					}
				}).start();
			}
			
			if(code1 == 0) {//授权初始化设置。
				
				// Uses the secret left by the last parsed reply, which is the cached one when the
				// refresh runs in the background.
				initEngine(context, this.secret);
			}
			
		}
		
		Log.d("Test--Auth-Finish---code",code1+""); 
		CommonUtil.code= code1;
		String logString = CommonUtil.getPkgSigKeyLog(context, code);

		Log.d("acmelog:" ,  logString); 
		return code1;

	}
}
