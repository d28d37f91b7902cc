/**
 * Plain stand-in for Monkey's native gxtkAudio, not the real engine: the audio device behind
 * bb_audio. It keeps what plays where and at which volume, silently: the sample on each of the 32
 * channels with its volume and flags, and the music track with its flags, state and volume. Music
 * from the APK expansion file is played through the game's OpenMediaFromExpansionFile.
 */
package com.galdatix.als;

import android.media.MediaPlayer;

class gxtkAudio {
	static final int CHANNELS = 32;
	final gxtkSample[] _channelSample = new gxtkSample[CHANNELS];
	final int[] _channelFlags = new int[CHANNELS];
	final float[] _channelVolume = new float[CHANNELS];
	String _music;
	int _musicFlags;
	int _musicState;
	float _musicVolume = 1.0f;
	MediaPlayer _musicPlayer;

	gxtkAudio() {
		java.util.Arrays.fill(_channelVolume, 1.0f);
	}

	/** The sample, or null when the data folder has no such file. */
	gxtkSample LoadSample(String path) {
		return ((BBAndroidGame) BBGame.Game()).AssetExists(path) ? new gxtkSample(path) : null;
	}

	int PlaySample(gxtkSample sample, int channel, int flags) {
		_channelSample[channel] = sample;
		_channelFlags[channel] = flags;
		return 0;
	}

	int SetVolume(int channel, float volume) {
		_channelVolume[channel] = volume;
		return 0;
	}

	/** Starts the track (flags 1 loops it) in place of the one playing; -1 when the file is missing. */
	int PlayMusic(String path, int flags) {
		StopMusic();
		if (!((BBAndroidGame) BBGame.Game()).AssetExists(path)) return -1;
		_music = path;
		_musicFlags = flags;
		_musicState = 1;
		return 0;
	}

	/** Starts a track of the expansion file; -1 when the expansion file doesn't give it. */
	int PlayMusicFromExpansionFile(String path, int flags) {
		StopMusic();
		MediaPlayer player = ((BBAndroidGame) BBGame.Game()).OpenMediaFromExpansionFile(path);
		if (player == null) return -1;
		player.setLooping((flags & 1) != 0);
		player.setVolume(_musicVolume, _musicVolume);
		player.start();
		_musicPlayer = player;
		_music = path;
		_musicFlags = flags;
		_musicState = 1;
		return 0;
	}

	int SetMusicVolume(float volume) {
		_musicVolume = volume;
		if (_musicPlayer != null) _musicPlayer.setVolume(volume, volume);
		return 0;
	}

	int StopMusic() {
		if (_musicPlayer != null) {
			_musicPlayer.release();
			_musicPlayer = null;
		}
		_music = null;
		_musicState = 0;
		return 0;
	}
}
