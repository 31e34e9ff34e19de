package com.velsafen.t9apps;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.HandlerThread;
import android.os.IBinder;

public class KillService extends Service{
	SharedPreferences prefs;
	Context context = this;
	KillHandler handler;

	@Override
	public void onCreate(){
		HandlerThread thread = new HandlerThread("kill");
		thread.start();
		handler = new KillHandler(this, thread.getLooper());
	}

	@Override
	public void onStart(Intent intent, int startId){
		handler.sendEmptyMessage(1);
	}

	@Override
	public IBinder onBind(Intent intent){
		return null;
	}
}
