/*
 * Application subclass that prepares process-wide services at start-up and keeps the "loginconfig"
 * preferences, which getSp and updateLoginExit expose.
 */
package com.peldevio.slwkt.base;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.peldevio.peldevio_lib.base.BaseApplication;
import com.peldevio.slwkt.utils.DatabaseUtils;
import com.peldevio.slwkt.utils.ICECrashHandler;
import com.oy.addsofile.NdkTest;

public class ElectricApplication extends BaseApplication {

    public static final boolean isDebug = false;

    public static String paltformUrl = "http://service.example/jzWebService_common/AgAppInterface.asmx/GetServiceHelper";

    private SharedPreferences sp;

    @Override
    public void onCreate() {
        super.onCreate();
        sp = getSharedPreferences("loginconfig", Context.MODE_PRIVATE);
        DatabaseUtils.getInstances(this).getDataBase();
        ICECrashHandler crashHandler = ICECrashHandler.getInstance();
        crashHandler.init();
        new NdkTest();
        NdkTest.StartDefaultService();

        //JPush
        JPushInterface.init(this);
    }

    public SharedPreferences getSp() {
        return sp;
    }

    public void updateLoginExit(boolean value) {
        // commit writes synchronously, so the "isExit" flag is stored before this method returns.
        sp.edit().putBoolean("isExit", value).commit();
    }

    /**
     * Single-method callback that passes a boolean result and an int key back to the caller.
     */
    public interface CallBack {
        public void callBack(boolean ret, int operKey);
    }

}
