/*
 * Loads one group of game assets per screen id. p_setup maps m_id 15 through 24 to one setup
 * method each, ending with sounds then music, and every setup method hands the work to a loader
 * defined elsewhere.
 */
package com.galdatix.als;

class Loader extends Screen{
	public Loader(){
	}
	public final Loader init(){
		// Base screen setup must run before p_setup reads m_id.
		super.m_TEkran_new();
		return this;
	}
	public final int setupBackGrounds(){
		bb_T_Background.g_loadBackGrounds();
		return 0;
	}
	public final int setupCards(){
		CardManager.loadCards();
		return 0;
	}
	public final int setupSwords(){
		bb_T_Sword.g_loadSwords();
		return 0;
	}
	public final int setupResources(){
		bb_T_Resource.g_setupResources();
		return 0;
	}
	public final int setupCaptions(){
		bb_T_Captions.g_setupCaptions();
		return 0;
	}
	public final int setupCyfry(){
		bb_cyfryObiekt.g_setupCyfry();
		return 0;
	}
	public final int setupParticles(){
		Particles.setupParticles();
		return 0;
	}
	public final int setupAwards(){
		bb_T_Awards.g_loadAwards();
		return 0;
	}
	public final int setupSounds(){
		GameGlobals.g_globalSnd.p_setup();
		return 0;
	}
	public final int setupMusic(){
		// Argument 1 selects which music track is set up.
		GameGlobals.g_globalSnd.setupExctMusic(1);
		return 0;
	}
	/**
	 * Runs exactly one load step per call; an id outside 15 to 24 matches no case, loads nothing
	 * and still returns 0.
	 */
	@Override public final int p_setup(){
		switch(m_id){
		case 15:
			setupBackGrounds();
			break;
		case 16:
			setupCards();
			break;
		case 17:
			setupSwords();
			break;
		case 18:
			setupResources();
			break;
		case 19:
			setupCaptions();
			break;
		case 20:
			setupCyfry();
			break;
		case 21:
			setupParticles();
			break;
		case 22:
			setupAwards();
			break;
		case 23:
			setupSounds();
			break;
		case 24:
			setupMusic();
		}
		return 0;
	}
}
