/*
 * Loads music and sound tables from data/globalSnd.txt and plays entries by case-insensitive id,
 * crossfading between music tracks. p_setup must run before any lookup, since both lists start
 * null. playMyMusic arms a fade. Each frame p_update lowers oMusicV to 0, then sets the target
 * dNMusicV to 1, starts the new track and ramps nMusicV up. The summed fade volumes scale the
 * options music volume.
 */
package com.galdatix.als;

class GlobalSnd extends Screen {
SoundList  sounds;

MusicList  musics;
c_TMusicData  newMusicData;
c_TMusicData  oldMusicData;
float  nMusicV;
float  ex;

/**
 * Fade targets: nMusicV moves toward dNMusicV and oMusicV toward dOMusicV by g_delta * 0.05 per
 * update, so with g_delta 1 a full fade takes 20 updates.
 */
float  dNMusicV;
float  oMusicV;
float  dOMusicV;

GlobalSnd ()
{
super ();
sounds = null;
nMusicV = 0.0F;
dNMusicV = 0.0F;
oMusicV = 0.0F;
dOMusicV = 0.0F;
newMusicData = null;
ex = 1.0F;
musics = null;
oldMusicData = null;
}

public final GlobalSnd create ()
{
 
super.m_TEkran_new();

return this;
}

/**
 * Returns the first entry whose id matches the argument ignoring case, or null if none matches.
 */
public final c_TSoundData getSoundData (String id)
{
SoundEnumerator  t_;
c_TSoundData  sd;

t_ = sounds.objectEnumerator ();

while (t_.hasNext ()) { sd = t_.nextObject (); 
if (bb_functions.g_Upper (sd.m_id).compareTo (bb_functions.g_Upper (id)) == 0){return sd;}
}

return null;
}

public final int p_playMySound (String id)
{
c_TSoundData  sd;


sd = getSoundData (id);

if ( sd != null){
sd.p_playMe ();
}
 
return 0;
}

@Override
public final int p_update ()
{
 

if ( nMusicV < dNMusicV){
nMusicV = nMusicV + (GuiHelpers.g_delta * 0.05F);
if ( nMusicV > dNMusicV){nMusicV = dNMusicV;}
}

if ( nMusicV > dNMusicV){
nMusicV = nMusicV - (GuiHelpers.g_delta * 0.05F);
if ( nMusicV < dNMusicV){nMusicV = dNMusicV;}
}

if ( oMusicV > dOMusicV){
oMusicV = oMusicV - (GuiHelpers.g_delta * 0.05F);
if ( oMusicV < dOMusicV){
oMusicV = dOMusicV;
dNMusicV = 1.0F;
}

}

// The new track starts only once. nMusicV is stepped before oMusicV reaches 0 in the same update,
// so this fires while nMusicV is still 0, and on later updates nMusicV has already begun rising.
if ( ( (oMusicV == 0.0F) && (!(newMusicData == null)) ) && ( (nMusicV == 0.0F) && (dNMusicV == 1.0F) )){
if ( newMusicData.fromExpansionFile != 0){
bb_audio.g_PlayMusicFromExpansionFile (newMusicData.url, 1);
}
 else{
bb_audio.g_PlayMusic (newMusicData.url, 1);
}

}

// Music is muted while external music is playing, otherwise scaled by the option volume and by
// the fade: the old track's volume until it has faded out, then the new track's.
if ( GlobalSound.externMusicPlay ()){ex = 0.0F;}
 else{ex = 1;}

bb_audio.g_SetMusicVolume ((GameGlobals.g_options.m_musicVol * ex * (oMusicV + nMusicV)));
return 0;
}

public final int p_setMusicVol (float v)
{

return 0;
}

public final int p_setSoundVol (float v)
{

return 0;
}

public final int click ()
{

return 0;
}

public final c_TMusicData getMusicData (String id)
{
MusicEnumerator  t_;
c_TMusicData  md;

t_ = musics.objectEnumerator ();

while (t_.hasNext ()) { md = t_.nextObject (); 
if (bb_functions.g_Upper (md.id).compareTo (bb_functions.g_Upper (id)) == 0){return md;}
}

return null;
}

public final int playMyMusic (String id)
{
c_TMusicData  md;

md = getMusicData (id);
// Asking for the track that is already current does nothing, so repeated calls do not restart the
// fade; unknown ids are ignored.
if ( ( (!(md == null)) && (!(newMusicData == md)) ) ){
oldMusicData = newMusicData;
newMusicData = md;
nMusicV = 0.0F;
dNMusicV = 0.0F;
oMusicV = 1.0F;
dOMusicV = 0.0F;
}

return 0;
}

public final int hideMusic ()
{

return 0;
}

public final int playLevelSound (int sid)
{


// Level music ids take the form level-<sid>, such as level-3.
playMyMusic (("level-" + String.valueOf (sid)));
return 0;
}

public final int setupExctMusic (int t)
{

return 0;
}

public final int setupMusic ()
{
c_TRCMFile  rcm;
c_TMusicData  m;
int  i;

rcm = bb_basics.g_loadRCMFile ((GameGlobals.g_bDir + "data/globalSnd.txt"));
musics = new MusicList().create ();
// The count comes from globalSnd::musics, and entries are read from keys globalSnd::music1 up to
// that count; each url is prefixed with g_bDir.
for (i = 1;i <= rcm.getFloat ("globalSnd::musics",0, 0);i++) {m = new c_TMusicData().m_TMusicData_new (); m.id = rcm.getString ((("globalSnd::music" + String.valueOf (i)) + "::id"), 0);m.loop = ((int)rcm.getFloat ((("globalSnd::music" + String.valueOf (i)) + "::loop"), 0, 0));m.url = (GameGlobals.g_bDir + rcm.getString ((("globalSnd::music" + String.valueOf (i)) + "::url"), 0));
 // Paths listed as .ogg are loaded as .m4a.
 m.url = bb_std_lang.replace (m.url, ".ogg", ".m4a");
 // A #OBB# marker is removed from the path and sets fromExpansionFile, so p_update plays it from
 // the expansion file; for example, #OBB#a.ogg becomes g_bDir + a.m4a with the flag set.
 if ( ( m.url.indexOf ("#OBB#") != -1) ){
 m.url = bb_std_lang.replace (m.url, "#OBB#", "");
 m.fromExpansionFile = 1;
}
musics.addLast (m);}

return 0;
}

public final int setupSounds ()
{
c_TRCMFile  rcm;
c_TSoundData  m;
int  i;

rcm = bb_basics.g_loadRCMFile ((GameGlobals.g_bDir + "data/globalSnd.txt"));
sounds = new SoundList().create ();
// chnID must parse as an integer after trimming, or Integer.parseInt throws; each sound is loaded
// here, at setup, rather than on first play.
for (i = 1;i <= rcm.getFloat ("globalSnd::sounds",0, 0);i++) {m = new c_TSoundData().m_TSoundData_new (); m.m_id = rcm.getString ((("globalSnd::snd" + String.valueOf (i)) + "::id"), 0);m.m_chnID = Integer.parseInt (rcm.getString ((("globalSnd::snd" + String.valueOf (i)) + "::chnID"), 0).trim ());m.m_url = (GameGlobals.g_bDir + rcm.getString ((("globalSnd::snd" + String.valueOf (i)) + "::url"), 0));m.m_snd = bb_audio.g_LoadSound (m.m_url);sounds.addLast (m);}

return 0;
}

@Override
public final int p_setup ()
{

setupMusic ();
setupSounds ();
return 0;
}

}
