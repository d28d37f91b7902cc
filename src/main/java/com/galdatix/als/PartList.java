/*
 * A StoryPart list; objectEnumerator returns a new PartIterator over this list each time it is
 * called.
 */
package com.galdatix.als;

// Monkey's List<StoryPart> and its enumerator.
class PartList extends c_List<StoryPart>{
	public PartList newList(){ return this; }
	public PartIterator objectEnumerator(){ return (PartIterator)(new PartIterator()).m_Enumerator_new(this); }
}
class PartIterator extends c_Enumerator<StoryPart>{}
