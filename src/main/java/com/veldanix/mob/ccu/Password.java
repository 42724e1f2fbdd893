package com.veldanix.mob.ccu;

/**
 * Answer to a password request, with either the entered password or a cancellation.
 */
public interface Password {
	/**
	 * The user entered a password
	 * @param password
	 *            the password the user entered
	 */
	void onEntered(String password);

	/**
	 * User aborts the process
	 */
	void onCanceled();
}
