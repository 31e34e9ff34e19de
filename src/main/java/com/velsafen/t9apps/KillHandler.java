/*
 * Handles message code 1 by reading the per-package counters from shared preferences and, for each
 * package with a nonzero count that is still enabled, running "pm disable" through a root shell
 * unless it owns the top running task; any other code goes only to the base Handler.
 */
package com.velsafen.t9apps;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.root.shell.RootShell;

import java.util.List;

class KillHandler extends Handler{
	final KillService service;
	
	KillHandler(KillService srv, Looper loop){
		super(loop);
		this.service = srv;
	}
	
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            	// Disable every tracked package that is not currently in the foreground (needs root)
            	service.prefs = service.getSharedPreferences(
            			"pkgtable_109", Context.MODE_PRIVATE);
        		for (String pkg : service.prefs.getAll().keySet()) {
        			int  cnt = service.prefs.getInt(pkg, 0);
        			// A zero count, which is also the default for a missing key, leaves the
        			// package alone.
        			if (cnt == 0) continue;
        			
        			try {
        				// An unknown package name throws here, and the catch below lets the loop
        				// go on to the next entry.
        				int enab =service.context.getPackageManager().getApplicationEnabledSetting(pkg);
        				if(enab != PackageManager.COMPONENT_ENABLED_STATE_DISABLED){
        					if (RootShell.isRooted()){
        						ActivityManager activityManager = (ActivityManager) service.context.getSystemService(Context.ACTIVITY_SERVICE);
        						List< ActivityManager.RunningTaskInfo > taskInfo = activityManager.getRunningTasks(100);
        						if(!taskInfo.isEmpty()){
        							// Index 0 is the most recently active task, so its top
        							// activity's package counts as the foreground app.
        							ComponentName componentInfo = taskInfo.get(0).topActivity;
        							if (!componentInfo.getPackageName().equals(pkg)){
        								String cmd = "pm disable "+pkg;
        								RootShell.runCommand(cmd);
        								Log.d("yan","Disable "+pkg);
        							}else{Log.d("yan",pkg+" is topActivity");}
        						}
        					}
        				}
        			} catch (Exception e) {
        				e.printStackTrace();
        			}
        		}
                break;
        }
        
        super.handleMessage(msg);
    }

}
