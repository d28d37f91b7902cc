/*
 * A StoryTxt list; objectEnumerator returns a new TxtIterator over this list each call.
 */
package com.galdatix.als;

// Monkey's List<StoryTxt> and its enumerator.
class TxtList extends c_List<StoryTxt>{
	public TxtList newList(){ return this; }
	public TxtIterator objectEnumerator(){ return (TxtIterator)(new TxtIterator()).m_Enumerator_new(this); }
}
class TxtIterator extends c_Enumerator<StoryTxt>{}
