package com.galdatix.als;

//Class RcmEntry
class RcmEntry
{
	String m__id="";
	int m__type=0;
	/**
	 * Holds one or more values, written comma-separated by p_toTxt in the order of their index.
	 */
	String[] m__value=bb_std_lang.emptyStringArray;
	public final RcmEntry m_TRCMEntry_new(){
		m__id="";
		return this;
	}
	public final String p_toTxt(){
		c_StringStack st=new c_StringStack().m_StringStack_new2();
		st.p_Push4(m__id);
		st.p_Push4(" = ");
		String v=m__value[0];
		if(m__type==bb_basics.g__RCM_string){
			st.p_Push4("\"");
			st.p_Push4(m__value[0]);
			st.p_Push4("\"");
		}
		// An empty first value of a number entry is stored back as "0", so it can be parsed.
		if(m__type==bb_basics.g__RCM_number && m__value[0].compareTo("")==0){
			m__value[0]="0";
			v="0";
		}
		int intValue=0;
		if(m__type==bb_basics.g__RCM_number){
			// Whole numbers are written without a fraction: "3.0" is written as 3, while 2.5 stays
			// "2.5".
			intValue=(int)Float.parseFloat(v.trim());
			if(intValue==Float.parseFloat(v.trim())){
				v=String.valueOf(intValue);
			}
			st.p_Push4(v);
		}
		if(bb_std_lang.length(m__value)>1){
			int i=0;
			for(i=1;i<=bb_std_lang.length(m__value)-1;i=i+1){
				v=m__value[i];
				if(m__type==bb_basics.g__RCM_string){
					st.p_Push4(", ");
					st.p_Push4("\"");
					st.p_Push4(v);
					st.p_Push4("\"");
				}
				if(m__type==bb_basics.g__RCM_number){
					if(v.compareTo("")==0){
						v="0";
					}
					intValue=(int)Float.parseFloat(v.trim());
					if(intValue==Float.parseFloat(v.trim())){
						v=String.valueOf(intValue);
					}
					st.p_Push4(", ");
					st.p_Push4(v);
				}
			}
		}
		return st.p_Join("");
	}
	public final int p_setValue(String value,int pos){
		// Grows the array to fit pos, copying existing values. Any slots skipped in between stay
		// empty strings.
		if(bb_std_lang.length(m__value)<pos+1){
			String[] v2=bb_std_lang.stringArray(pos+1);
			int i=0;
			for(i=0;i<=bb_std_lang.length(m__value)-1;i=i+1){
				v2[i]=m__value[i];
			}
			v2[pos]=value;
			m__value=v2;
		}else{
			m__value[pos]=value;
		}
		return 0;
	}
}
