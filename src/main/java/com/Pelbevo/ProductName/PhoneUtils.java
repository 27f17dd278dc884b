/*
 * Gathers device and app details for callers: static methods read Build fields and PackageManager
 * data, and instance methods use a shared instance that keeps the first Context and its
 * TelephonyManager. Memory, CPU and process details are parsed from /proc text files. Most
 * failures are caught, printed or ignored, and turned into a default return value such as -1, "",
 * 0 or null, so callers must handle these defaults rather than exceptions.
 */
package com.Pelbevo.ProductName;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class PhoneUtils {
	/**
	 * Can be null when the service is absent; several getters return a fallback value in that
	 * case.
	 */
	private TelephonyManager tm;
	private Context act;
	private static PhoneUtils instance;

	private PhoneUtils(Context c) {
		act = c;
		tm = (TelephonyManager) c
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Only the first Context passed is kept; later arguments are ignored.
	 */
	public static PhoneUtils getInstance(Context c) {
		if (instance == null) {
			synchronized (PhoneUtils.class) {
				if (instance == null) {
					instance = new PhoneUtils(c);
				}
			}
		}
		return instance;
	}
	
	
	/**
     * 获取当前程序的版本号，也就是AndroidManifest.xml下的android:versionCode，
     * 获取失败时返回-1。
     * @param context
     * @return
     */
   public static int getLocalVersionCode(Context context){
       PackageManager pm = context.getPackageManager();
       PackageInfo info;
		// Stays -1 when the package lookup fails.
		int versionCode = -1;
		try {
			info = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
       return versionCode;
   }
   
   /*
	 * 频道
	 * @param context
	 * 获取manifest渠道
	 */
	public String getChannel(Context context) {
		// Reads the "GUOKE_CHANNEL" meta-data for the stored Context's package, not the argument's
		// package; returns "" when the lookup fails.
		String channel = "";
		try {
			channel = context.getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("GUOKE_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channel;
	}

	/**
	 * 手机号码
	 * @return
	 */
	public String getPhoneNumber(){
		// Returns the text "null" rather than a null reference when no TelephonyManager is
		// present, unlike getIMSI.
		return (tm == null) ? "null" : tm.getLine1Number();
	}

	/**
	 * 网络状况
	 * @return
	 */
	public int getNetWorkType(){
		return (tm == null) ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getNetworkType();
	}
	
	/**
	 * 国际码
	 * @return
	 */
	public String getIMSI() {
		return (tm == null) ? null : tm.getSubscriberId();
	}

	/**
	 * IMEI手机唯一号
	 * @return
	 */
	public String getIMEI() {
		return (tm == null) ? null : tm.getDeviceId();
	}
	
	/**
	 * 手机模型
	 * @return
	 */
	public static String getModel(){
		return Build.MODEL;
	}
	
	/**
	 * 运营商
	 * @return
	 */
	public String getMoblieOperator(){
		String str = tm.getSubscriberId();
		 // Maps known subscriber id prefixes to an operator display name. An unmatched prefix
		 // returns the raw subscriber id, and a null id returns "null".
		 if ((str != null) && (str != "")) 
         {
			 
             if ((str.startsWith("46000")) || (str.startsWith("46002"))) 
             {
            	 str = "中国移动";
             }
             else
             {
                 if (str.startsWith("46001")) 
                 {
                     str = "中国联通";
                 }
                 else
                 {
                     if (str.startsWith("46003")) 
                     {
                    	 str = "中国电信";
                     }
                 }
             }
         }
         else
         {
        	 str = "null";
         }
		 return str;
	}
	
	/**
	 * 运营商id
	 * @return
	 */
	public int getMoblieType(){
		// Uses the same prefixes as getMoblieOperator but returns numbers: "46000" and "46002"
		// both give 46002, and an unmatched or null id gives 0.
		String str = tm.getSubscriberId();
		int operatorId = 0;
		 if ((str != null) && (str != "")) 
         {
			 
             if ((str.startsWith("46000")) || (str.startsWith("46002"))) 
             {
            	 operatorId = 46002;
             }
             else
             {
                 if (str.startsWith("46001")) 
                 {
                	 operatorId = 46001;
                 }
                 else
                 {
                     if (str.startsWith("46003")) 
                     {
                    	 operatorId = 46003;
                     }
                 }
             }
         }
         else
         {
        	 operatorId = 0;
         }
		 return operatorId;
	}
	
	/**
     * 获取当前程序的版本名，也就是AndroidManifest.xml下的：android:versionName="1.0"中的
     * 1.0，获取失败时返回空字符串。
     * @param context
     * @return
     */
   public static String getLocalVersionName(Context context){
       PackageManager pm = context.getPackageManager();
       PackageInfo info;
		// Stays "" on lookup failure, but versionName itself may also be null.
		String versionName = "";
		try {
			info = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
       return versionName;
   }
   
   /**
    * 品牌
    * @return
    */
   public static String getBrand(){
	   return Build.BRAND;
   }
   
   /**
    * 版本号
    * @return
    */
   public static String getVersion(){
	   return Build.VERSION.RELEASE;
   }
   
   /**
    * 总共内存
    * @return
    */
   public String getTotalMemory() {
		// For a first line such as "MemTotal: 2048000 kB", tokens[1] is 2048000, and multiplying
		// by 1024 gives 2097152000 bytes.
		String memInfoPath = "/proc/meminfo";// 系统内存信息文件
		String firstLine ="";
		String[] tokens;
		long totalMemory = 0;

		try {
			FileReader fileReader = new FileReader(memInfoPath);
			BufferedReader bufferedReader = new BufferedReader(
					fileReader, 8192);
			firstLine = bufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
			tokens = firstLine.split("\\s+");
			totalMemory = Long.parseLong(tokens[1]) * 1024;// 获得系统总内存，单位是KB，乘以1024转换为Byte
			bufferedReader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// When reading fails, totalMemory is still 0, so the formatted zero size is returned.
		return Formatter.formatFileSize(act, totalMemory);// Byte转换为KB或者MB，内存大小规格化
	}
   
   /**
    * 屏幕宽
    * @param context
    * @return
    */
   public int getScreenWidth(Activity context) {
       @SuppressWarnings("deprecation")
	int screenWidth = context.getWindowManager().getDefaultDisplay()
               .getWidth();
       return screenWidth;
   }
   
   /**
    * 屏幕长
    * @param context
    * @return
    */
   public int getScreenHeight(Activity context) {
       @SuppressWarnings("deprecation")
	int screenHeight = context.getWindowManager().getDefaultDisplay()
               .getHeight();
       return screenHeight;
   }
   
   /**
    * 包名
    * @return
    */
   public String getPackageName(){
	   // Package of the Context stored by the first getInstance call.
	   return act.getPackageName();
   }
   
   /**
    * mac地址
    * @return
    */
   public String getMacAddress(){
	    WifiManager wifi = (WifiManager) act.getSystemService(Context.WIFI_SERVICE);
	    WifiInfo info = wifi.getConnectionInfo();
	    return info.getMacAddress();
   }
   
   /**
    * cpu信息
    * @return
    */
   public String[] getCpuInfo() 
   { 
       // For a first line "key : a b", tokens from index 2 give "a b " with a trailing space in
       // cpuInfo[0], and the second line's third token goes into cpuInfo[1]. On IOException, any
       // parts not yet filled stay "".
       String cpuInfoPath = "/proc/cpuinfo"; 
       String line = ""; 
       String[] cpuInfo = {"", ""}; 
       String[] tokens; 
       try { 
           FileReader fr = new FileReader(cpuInfoPath); 
           BufferedReader bufferedReader = new BufferedReader(fr, 8192); 
           line = bufferedReader.readLine(); 
           tokens = line.split("\\s+"); 
           for (int i = 2; i < tokens.length; i++) { 
               cpuInfo[0] = cpuInfo[0] + tokens[i] + " "; 
           } 
           line = bufferedReader.readLine(); 
           tokens = line.split("\\s+"); 
           cpuInfo[1] += tokens[2]; 
           bufferedReader.close(); 
       } catch (IOException e) { 
           e.printStackTrace();
       } 
       return cpuInfo; 
   }
   
   /**
    * 根据名称获取容器中信息
    * @param name
    * @return
    */
   public String getMetaData(String name){
   	// Catches every exception, including a null metaData bundle, and then returns ""; a key that
   	// is not present returns null from getString.
   	String value = "";
		try {
			ApplicationInfo appInfo = act.getPackageManager()
	                .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			value = appInfo.metaData.getString(name);
		} catch (Exception e) {
			e.printStackTrace();
		} 	 
		return value;
   }
   
   	/**
   	 * True only when the file at the path parses as a package archive; any exception gives false.
   	 */
   	public static boolean getUninatllApkInfo(Context context, String filePath) {
		boolean result = false;   
		 try { 
			 PackageInfo info = context.getPackageManager().getPackageArchiveInfo(filePath,  
		             PackageManager.GET_ACTIVITIES);   
		     if (info != null) {   
		         result = true;  
		     }   
		 } catch (Exception e) {   
		 }   
		return result;   
	}
	
	/**
	 * 获取进程名称
	 * @return
	 */
	   public static String getProcessName() {
		   	String processName = null;
	        try {
	            // cmdline holds the process name; trim also removes trailing NUL characters, since
	            // they are below the space character.
	            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
	            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
	            processName = mBufferedReader.readLine().trim();
	            mBufferedReader.close();
	        } catch (Exception e) {
	            e.printStackTrace();
	            processName = null;
	        }
	        return processName;
	    }
	   
		public boolean isInstallApp(String packageName) {
			// Requires a launch intent, so an installed package without a launcher activity also
			// counts as not installed.
			return !TextUtils.isEmpty(packageName) && act.getPackageManager().getLaunchIntentForPackage(packageName) != null;
		}
}
