/*
 * Static helpers for the app's local settings plus a few small utilities. Most methods are
 * save/get pairs over Android SharedPreferences: each opens a private preferences file by name and
 * reads or writes one key, and every write goes through commit, so the value is on disk before the
 * method returns. The getters return a fixed default when nothing was saved, and the clear methods
 * write that same default back, so a cleared value reads the same as one never saved. The
 * remaining methods stand alone: they validate input, read the app version, capture and save a
 * screenshot, and find the largest value in a list.
 */
package com.example.tools;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 全局方法
 */
public class SharedPreferenceUtil {

    /**
     * The username lives in its own file named USERNAME under the same key, and getUserName and
     * clearUserName must use that same file and key to reach it.
     */
    public static void saveUserName(Context mContext, String userName) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME", Context.MODE_PRIVATE);
       SharedPreferences.Editor ed = sp.edit();
        ed.putString("USERNAME", userName);
        ed.commit();
    }

    public static String getUserName(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME", Context.MODE_PRIVATE);
        // When no username was saved, the fixed placeholder string is returned rather than null,
        // so a missing name can't be told apart from a stored value equal to that string.
        String username = sp.getString("USERNAME", "\u8bf7\u767b\u9646");
        return username;
    }
    public static void clearUserName(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME", Context.MODE_PRIVATE);
       SharedPreferences.Editor ed = sp.edit();
        // Clearing writes the placeholder back instead of removing the key, so getUserName returns
        // the same value after a clear as on a fresh install.
        ed.putString("USERNAME", "\u8bf7\u767b\u9646");
        ed.commit();
    }
    /**
     * The password is kept in the file and key USERNAME1; each numbered USERNAME file holds one
     * separate value despite the shared prefix.
     */
    public static void savePassword(Context mContext, String password) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME1", Context.MODE_PRIVATE);
       SharedPreferences.Editor ed = sp.edit();
        ed.putString("USERNAME1", password);
        ed.commit();
    }

    public static String getPassword(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME1", Context.MODE_PRIVATE);
        // Returns a fixed default string when no password has been stored, and clearPassword
        // writes that same string, so both cases read alike.
        return sp.getString("USERNAME1", "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
    }
    public static void clearPassword(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME1", Context.MODE_PRIVATE);
       SharedPreferences.Editor ed = sp.edit();
        ed.putString("USERNAME1", "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        ed.commit();
    }
    public static void saveLastUpdateTime2(Context mContext, String mLastUpdateTime) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME2", Context.MODE_PRIVATE);
       SharedPreferences.Editor ed = sp.edit();
        ed.putString("USERNAME2", mLastUpdateTime);
        ed.commit();
    }

    public static String getLastUpdateTime2(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME2", Context.MODE_PRIVATE);
        // The default here is the same fixed string getPassword uses, so an unset update time
        // reads the same as an unset password.
        String username = sp.getString("USERNAME2", "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        return username;
    }
    public static void saveAlipayName(Context mContext, String alipayName) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME3", Context.MODE_PRIVATE);
       SharedPreferences.Editor ed = sp.edit();
        ed.putString("USERNAME3", alipayName);
        ed.commit();
    }

    public static String getAlipayName(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME3", Context.MODE_PRIVATE);
        // Defaults to the empty string, unlike the username and password getters, so a missing
        // value shows up as isEmpty.
        return sp.getString("USERNAME3", "");
    }
    public static void saveAlipayAccount(Context mContext, String alipayAccount) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME4", Context.MODE_PRIVATE);
       SharedPreferences.Editor ed = sp.edit();
        ed.putString("USERNAME4", alipayAccount);
        ed.commit();
    }

    public static String getAlipayAccount(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("USERNAME4", Context.MODE_PRIVATE);
        return sp.getString("USERNAME4", "");
    }
    public static void saveLoginStates(Context mContext, boolean islogin) {
        SharedPreferences sp = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
    	SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("login", islogin);
        ed.commit();
    }

    public static boolean getLoginStates(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install reads as logged out until saveLoginStates(true)
        // has been committed.
        return sp.getBoolean("login", false);
    }
    public static void saveJpushStates(Context mContext, boolean jpushstates) {
        SharedPreferences sp = mContext.getSharedPreferences("jpushstates", Context.MODE_PRIVATE);
    	SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("jpushstates", jpushstates);
        ed.commit();
    }

    public static boolean getJpushStates(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("jpushstates", Context.MODE_PRIVATE);
        // Push notifications count as enabled when this setting was never saved.
        boolean jpushstates = sp.getBoolean("jpushstates", true);
        return jpushstates;
    }
    public static void saveJpushSoundStates(Context mContext, boolean jpushstates) {
        SharedPreferences sp = mContext.getSharedPreferences("jpushsoundstates", Context.MODE_PRIVATE);
    	SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("jpushsoundstates", jpushstates);
        ed.commit();
    }

    public static boolean getJpushSoundStates(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("jpushsoundstates", Context.MODE_PRIVATE);
        // Sound also defaults to enabled, and it is stored in a separate file, so turning pushes
        // off leaves this flag as it was.
        boolean jpushstates = sp.getBoolean("jpushsoundstates", true);
        return jpushstates;
    }
    public static void saveSexinfo(Context mContext, String str) {
        // The profile fields from here down all share the myinfo file and differ only by key.
        SharedPreferences sp = mContext.getSharedPreferences("myinfo", Context.MODE_PRIVATE);
    	SharedPreferences.Editor ed = sp.edit();
        ed.putString("myinfosex", str);
        ed.commit();
    }

    public static String getSexinfo(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("myinfo", Context.MODE_PRIVATE);
        String str = sp.getString("myinfosex", "");
        return str;
    }
    public static void saveOccupationinfo(Context mContext, String str) {
        SharedPreferences sp = mContext.getSharedPreferences("myinfo", Context.MODE_PRIVATE);
    	SharedPreferences.Editor ed = sp.edit();
        ed.putString("myinfooccupation", str);
        ed.commit();
    }

    public static String getOccupationinfo(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("myinfo", Context.MODE_PRIVATE);
        String str = sp.getString("myinfooccupation", "");
        return str;
    }
    public static void saveHobbysinfo(Context mContext, Set<String> str) {
        SharedPreferences sp = mContext.getSharedPreferences("myinfo", Context.MODE_PRIVATE);
    	SharedPreferences.Editor ed = sp.edit();
        ed.putStringSet("myinfohobbys", str);
        ed.commit();
    }

    public static Set<String> getHobbysinfo(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("myinfo", Context.MODE_PRIVATE);
        // Returns null, not an empty set, when no hobbies were saved, so callers must check for
        // null before iterating.
        Set<String> str = sp.getStringSet("myinfohobbys", null);
        return str;
    }
    
    public static void saveAddressinfo(Context mContext, Set<String> str) {
        SharedPreferences sp = mContext.getSharedPreferences("myinfo", Context.MODE_PRIVATE);
    	SharedPreferences.Editor ed = sp.edit();
        ed.putStringSet("myinfoaddress", str);
        ed.commit();
    }

    public static Set<String> getAddressinfo(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("myinfo", Context.MODE_PRIVATE);
        // Like the hobbies getter, this yields null when nothing was stored.
        Set<String> str = sp.getStringSet("myinfoaddress", null);
        return str;
    }
    /**
     * 验证手机号
     * 
     * @param mobiles 手机号
     * @return boolean
     */
    public static boolean isMobileNum(String mobiles) {
        // As written the pattern accepts exactly 11 digits whose first two are 13, 15, 17 or 18;
        // for example 13812345678 matches, while 12812345678 or the 10-digit 1381234567 does not.
        Pattern p = Pattern.compile("^((13[0-9])|(15[[0-9]])|(18[0-9])|(17[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        System.out.println(m.matches() + "---");
        return m.matches();
    }
    
    /**
     * 验证两次输入的密码非空且一致
     * 
     * @param PWD 密码
     * @param PWDConfirme 确认密码
     * @return boolean
     */
    public static boolean PWDisSome(String PWD,String PWDConfirme){
    	// Fails when either string is empty or the two differ; for example (abc, abc) gives true,
    	// while (abc, abd) and (empty, empty) both give false.
    	if(("".equals(PWD))||("".equals(PWDConfirme))||(!PWD.equals(PWDConfirme))){
    		return false;
    	}else{
    		return true;
    	}
    }
    /**
     * 获取版本名
     */
    public static String getVisoncode(Context context) {

        PackageInfo info = null;
        PackageManager manager = context.getPackageManager();
        try {
            // Flags of 0 request only the basic package info, which already includes versionName.
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns the display version string (versionName), not the integer versionCode.
        String visonca = info.versionName;
       return visonca;
    }
    private DisplayMetrics mDisplayMetrics;
    private WindowManager mWindowManager;
    private Display mDisplay;
    private Matrix mDisplayMatrix;
    private Bitmap mScreenBitmap;
    public static Bitmap takeScreenShot(Activity activity){
        //获取window中的DecorView
        View view = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache returns a bitmap of
        // the whole window content.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        //获取状态栏高度
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame equals the height of the status bar above the app
        // content.
        int statusBarHeight = frame.top;
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The crop starts at y = statusBarHeight and keeps height minus that amount; with a
        // 1080x1920 display and a 72-pixel bar the result is 1080x1848.
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        //去除状态栏
         Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight, width,
                height-statusBarHeight);
        // The cache is released only after the cropped bitmap has been created from it.
        view.destroyDrawingCache();
        return b;
    }
    /**
     * 以PNG格式保存到文件
     * @param b
     * @param strFileName 文件路径
     */
    public static void savePic(Bitmap b,String strFileName){
        // fos is declared outside the try so the finally block can close it even when compress or
        // flush throws.
        FileOutputStream fos=null;
        try {

            fos=new FileOutputStream(strFileName);
            if(null!=fos){
                // PNG is lossless, so the quality argument 90 has no effect on the output.
                b.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
            }
        } catch (FileNotFoundException e) {
            // Failures to open or write the file are only printed, and the caller gets no signal
            // that nothing was saved.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public static double ArrayListMax( List<Double>  sampleList){
    	  // An empty list returns 0.0 instead of throwing.
    	  double maxDevation = 0.0;
    	    int totalCount = sampleList.size();
    	    if (totalCount < 1) {
    	        return maxDevation;
    	    }
    	    // The running max starts from the first element, not from 0.0, so an all-negative list
    	    // such as [-3.0, -1.0] returns -1.0, and [3.0, 7.5, 2.0] returns 7.5.
    	    double max = Double.parseDouble(sampleList.get(0).toString());
    	    for (int i = 0; i < totalCount; i++) {
    	        double temp = Double.parseDouble(sampleList.get(i).toString());
    	        if (temp > max){
    	        	max = temp;
    	        }
    	    }
    	    return max;
    }
}
