package com.galdatix.als;

// Monkey's list enumerator; also Java's iterator of a c_List. It steps over nodes removed while
// it runs, so the current element may be removed from the list.
class c_Enumerator<T> implements java.util.Iterator<T>{
	c_List<T> m__list=null;
	c_Node<T> m__curr=null;
	public final c_Enumerator<T> m_Enumerator_new(c_List<T> t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// A node whose successor no longer points back to it counts as removed, and the loop moves
		// past it.
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		// Reaching the head again means every element has been returned.
		return m__curr!=m__list.m__head;
	}
	public final T p_NextObject(){
		// Call only after HasNext has returned true; otherwise removed nodes are not skipped.
		T t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
	public final boolean hasNext(){
		return p_HasNext();
	}
	public final T nextObject(){
		return p_NextObject();
	}
	public final T next(){
		return p_NextObject();
	}
}
