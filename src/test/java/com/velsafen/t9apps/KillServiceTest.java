package com.velsafen.t9apps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KillServiceTest{
	@Test
	public void disablesTrackedAppsNotOnTop(){
		var ctl = Robolectric.buildService(KillService.class).create();
		var srv = ctl.get();
		var loop = shadowOf(srv.handler.getLooper());
		var pkg = srv.getPackageName();
		srv.getSharedPreferences("pkgtable_109", 0).edit().putInt(pkg, 1).commit();
		var task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName("other", "A");
		shadowOf(srv.getSystemService(ActivityManager.class)).setTasks(List.of(task));
		ctl.startCommand(0, 1);
		loop.idle();
		task.topActivity = new ComponentName(pkg, "A");
		ctl.startCommand(0, 2);
		loop.idle();
		assertEquals(List.of("Disable " + pkg, pkg + " is topActivity"),
				ShadowLog.getLogsForTag("yan").stream().map(l -> l.msg).toList());
	}
}
