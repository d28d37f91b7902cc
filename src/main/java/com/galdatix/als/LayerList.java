/*
 * A StoryLayer list; objectEnumerator hands out a new LayerIterator over this list on every call.
 */
package com.galdatix.als;

// Monkey's List<StoryLayer> and its enumerator.
class LayerList extends c_List<StoryLayer>{
	public LayerList newList(){ return this; }
	public LayerIterator objectEnumerator(){ return (LayerIterator)(new LayerIterator()).m_Enumerator_new(this); }
}
class LayerIterator extends c_Enumerator<StoryLayer>{}
