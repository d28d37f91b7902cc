package com.galdatix.als;

// A node of Monkey's List<T>. p_Remove unlinks the node but keeps its own links, so an enumerator
// standing on it still finds the next node.
class c_Node<T>{
	c_Node<T> m__succ=null;
	c_Node<T> m__pred=null;
	T m__data=null;
	/**
	 * Splices the node between pred and succ. Both must already be linked nodes, such as a list's
	 * head.
	 */
	public final c_Node<T> m_Node_new(c_Node<T> t_succ,c_Node<T> t_pred,T t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	// The head node of a list: linked to itself, no data.
	public final c_Node<T> m_Node_new2(){
		m__succ=this;
		m__pred=this;
		return this;
	}
	public final int p_Remove(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
