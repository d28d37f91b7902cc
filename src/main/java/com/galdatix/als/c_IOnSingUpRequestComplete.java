package com.galdatix.als;

// Result codes: 1 signed up, 2 invalid e-mail address, 3 any other answer or a failure, 4 already subscribed.
interface c_IOnSingUpRequestComplete {
	/**
	 * t_result is one of the four codes listed above.
	 */
	public void p_OnSingUpRequestComplete(int t_result);
}
