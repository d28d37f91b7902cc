/*
 * Creates the one TNewsletterHelper on first call and returns that same shared instance on every
 * later call.
 */
package com.galdatix.als;

class bb_newsletterHelper {
	public static TNewsletterHelper g_NewsletterHelper() {
		if (TNewsletterHelper.m_instance == null) {
			TNewsletterHelper.m_instance = new TNewsletterHelper().m_TNewsletterHelper_new();
		}
		return TNewsletterHelper.m_instance;
	}
}
