/*
 * Declares a CCU password change that takes the old password and the new one twice; success
 * reports the CCU id.
 */
package com.veldanix.mob.ccu;

public abstract class ChangePassword extends LoginAndProcess {
	public abstract void change(String ccuId, String oldPassword, String newPassword1, String newPassword2);
	public abstract void addListener(Listener l);
	public abstract void removeListener(Listener l);
	public interface Listener extends CcuServiceListener{
		void onSuccess(final String ccuId);
	}
}
