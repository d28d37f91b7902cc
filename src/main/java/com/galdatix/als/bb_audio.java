package com.galdatix.als;

/**
 * mojo.audio: sounds on numbered channels, one music track, and their volumes (0 to 1).
 */
class bb_audio{
	static gxtkAudio g_device;
	public static c_Sound g_LoadSound(String t_path){
		// A missing or unreadable file gives null, and g_PlaySound then plays nothing.
		gxtkSample t_sample=bb_audio.g_device.LoadSample(t_path);
		if(t_sample!=null){
			return (new c_Sound()).m_Sound_new(t_sample);
		}
		return null;
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		// Null sounds are skipped silently, so callers need not check what g_LoadSound gave.
		if(t_sound!=null && t_sound.m_sample!=null){
			bb_audio.g_device.PlaySample(t_sound.m_sample,t_channel,t_flags);
		}
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		bb_audio.g_device.SetVolume(t_channel,t_volume);
		return 0;
	}
	/**
	 * Flags 1 loops the track. Gives -1 when the file can't be played.
	 */
	public static int g_PlayMusic(String t_path,int t_flags){
		return bb_audio.g_device.PlayMusic(t_path,t_flags);
	}
	/**
	 * Plays a track stored in the APK expansion file, opened through the game's
	 * OpenMediaFromExpansionFile. Gives -1 when the expansion file does not hold it.
	 */
	public static int g_PlayMusicFromExpansionFile(String t_path,int t_flags){
		return bb_audio.g_device.PlayMusicFromExpansionFile(t_path,t_flags);
	}
	public static int g_SetMusicVolume(float t_volume){
		bb_audio.g_device.SetMusicVolume(t_volume);
		return 0;
	}
}
