package com.galdatix.als;

class c_TTxtFile {
  String url = "";
  String str = "";
  String[] m_texts = bb_std_lang.emptyStringArray;
  static c_List26 loaded;
  public final c_TTxtFile m_TTxtFile_new() {
    return this;
  }
  /**
   * Line numbers are 1-based. An index past the end returns a marker string instead of throwing; 0
   * or negative is not guarded.
   */
  public final String p_getLine(int t_n) {
    int t_nEnd = bb_std_lang.length(m_texts);
    if (t_n > t_nEnd) {
      return "(INDEX OUT OF ARRAY LENGHT!)";
    }
    return m_texts[t_n - 1];
  }
  public final int p_lines() {
    return bb_std_lang.length(m_texts);
  }
}
