package com.galdatix.als;

// Walks the nodes of a c_Map in key order.
class c_NodeEnumerator<K,V>{
	java.util.Iterator<c_MapNode<K,V>> m__nodes=null;
	public final c_NodeEnumerator<K,V> m_NodeEnumerator_new(java.util.Iterator<c_MapNode<K,V>> t_nodes){
		m__nodes=t_nodes;
		return this;
	}
	public final boolean p_HasNext(){
		return m__nodes.hasNext();
	}
	public final c_MapNode<K,V> p_NextObject(){
		// Past the end this throws NoSuchElementException; check p_HasNext first.
		return m__nodes.next();
	}
}
