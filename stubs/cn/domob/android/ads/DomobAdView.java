/*
 * Stand-in for the Domob ad SDK's banner view. No ad network can be had here: the view shows no
 * ad, ignores the targeting it is given, and tells its listener onDomobAdFailed once it is
 * attached.
 */
package cn.domob.android.ads;

import android.content.Context;
import android.view.View;

public class DomobAdView extends View {
	private DomobAdEventListener listener;

	public DomobAdView(Context context, String publisherId, String size) {
		super(context);
	}

	public void setKeyword(String keyword) {
	}

	public void setUserGender(String userGender) {
	}

	public void setUserBirthdayStr(String userBirthday) {
	}

	public void setUserPostcode(String userPostcode) {
	}

	public void setAdEventListener(DomobAdEventListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			listener.onDomobAdFailed(this, DomobAdManager.ErrorCode.UNAVAILABLE);
		}
	}
}
