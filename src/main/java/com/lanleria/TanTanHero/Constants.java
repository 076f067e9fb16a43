/*
 * Holds open, server and player IDs that the share report reads.
 */
package com.lanleria.TanTanHero;

public class Constants {

	public static class ShowMsgActivity {
	    public static String SOpenID = null;
	    public static int SServerID = 0;
	    public static String SPlayerID = null;
	 }
}
