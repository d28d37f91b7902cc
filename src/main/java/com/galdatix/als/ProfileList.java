/*
 * A Profile list; p_ObjectEnumerator hands out a fresh ProfileEnumerator over it, and m_List_new
 * returns the list itself.
 */
package com.galdatix.als;

// Monkey's List<Profile> and its enumerator.
class ProfileList extends c_List<Profile>{
	public ProfileList m_List_new(){ return this; }
	public ProfileEnumerator p_ObjectEnumerator(){ return (ProfileEnumerator)(new ProfileEnumerator()).m_Enumerator_new(this); }
}
class ProfileEnumerator extends c_Enumerator<Profile>{}
