package com.galdatix.als;

/**
 * mojo.audio Sound: a loaded sample that PlaySound plays on a channel.
 */
class c_Sound extends Object{
	gxtkSample m_sample=null;
	/**
	 * Keeps the given sample by reference and returns this for chaining.
	 */
	public final c_Sound m_Sound_new(gxtkSample t_sample){
		this.m_sample=t_sample;
		return this;
	}
}
