package com.galdatix.als;

// A key and its value in a c_Map.
class c_MapNode<K,V>{
	K m_key=null;
	V m_value=null;
	/**
	 * Returns this so creation and setup chain in one expression.
	 */
	public final c_MapNode<K,V> m_Node_new(K t_key,V t_value){
		m_key=t_key;
		m_value=t_value;
		return this;
	}
	public final V p_Value(){
		return m_value;
	}
}
