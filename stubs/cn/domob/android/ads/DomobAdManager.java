/*
 * Stand-in for the Domob ad SDK's manager: only the error code that a failed banner reports.
 */
package cn.domob.android.ads;

public class DomobAdManager {
	public enum ErrorCode {
		/** No ad network can be reached. */
		UNAVAILABLE
	}
}
