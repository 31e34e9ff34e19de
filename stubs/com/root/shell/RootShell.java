// Stand-in for a root-shell library that no registry serves: runs su -c.
package com.root.shell;

public class RootShell{
	public static boolean isRooted(){
		return runCommand("true") == 0;
	}

	public static int runCommand(String cmd){
		try {
			return new ProcessBuilder("su", "-c", cmd).start().waitFor();
		} catch (Exception e) {
			return -1;
		}
	}
}
