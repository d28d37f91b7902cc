/*
 * Pairs a sound with an id, a channel and a url. p_playMe plays the sound on its channel when one
 * is loaded, then sets that channel to the options' sound volume; both branches of the id test do
 * the same.
 */
package com.galdatix.als;

class c_TSoundData {
    String m_id;
    c_Sound m_snd;
    int m_chnID;
    String m_url;

    public final int p_playMe() {
        if (bb_functions.g_Upper(this.m_id).compareTo("ROCKS-UNCOVER") == 0) {
            if (this.m_snd != null) {
                bb_audio.g_PlaySound(this.m_snd, this.m_chnID, 0);
            }
            // Volume is applied even when no sound is loaded.
            bb_audio.g_SetChannelVolume(this.m_chnID, GameGlobals.g_options.m_soundVol);
        } else {
            if (this.m_snd != null) {
                bb_audio.g_PlaySound(this.m_snd, this.m_chnID, 0);
            }
            bb_audio.g_SetChannelVolume(this.m_chnID, GameGlobals.g_options.m_soundVol);
        }
        return 0;
    }

    public c_TSoundData() {
        this.m_id = "";
        this.m_snd = null;
        this.m_chnID = 0;
        this.m_url = "";
    }

    public final c_TSoundData m_TSoundData_new() {
        return this;
    }
}
