/*
 * Emits particles at a point on a timer. A caller sets position, type, timing and the owning list,
 * then calls update each frame. Once g_MilliSecs reaches startTime, update calls generate at most
 * once per inter, and after endTime destroy removes the emitter from list. generate picks a fixed
 * particle recipe by type and jitters each spawn point by a few units. A type 1 emitter with
 * nonzero driveN also adjusts the level's drive multiplier on destroy and spawns two bow emitter
 * sets toward the point from p_getComboDim.
 */
package com.galdatix.als;

class Emitter {
/**
 * Emission centre; each particle is offset from it by a random jitter of up to 5, 2 or 1 units per
 * axis, depending on the recipe.
 */
float  x , y;
/**
 * Selects the recipe in generate; values with no case, such as 8 or 9, emit nothing, and only type
 * 1 triggers the multiplier work in destroy.
 */
int  type ;
/**
 * Clock values in g_MilliSecs units: emission starts once the clock reaches startTime, repeats
 * every inter, and ends on the first update after endTime.
 */
int  startTime , endTime , inter;
c_TRGB  rgb;
/**
 * Owning list the emitter removes itself from in destroy; it is null after construction, so it
 * must be assigned before the emitter can reach endTime.
 */
c_List45  list;
/**
 * Drive score fed into updateDriveMultiplier, where 5 is neutral; zero skips that work.
 */
int  driveN;
/**
 * Earliest clock time for the next generate; it starts at 0, so the first update at or past
 * startTime emits at once.
 */
int  waitTime;
/**
 * Scale passed to the particle factories: 4 * pom for the main particle and 2 * pom for the
 * companion type 5 particle.
 */
float  pom;

Emitter ()
{
x = 0.0F;
y = 0.0F;
type = 0;
startTime = 0;
inter = 0;
endTime = 0;
rgb = null;
list = null;
driveN = 0;
waitTime = 0;
pom = 0.0F;
}

public final Emitter create ()
{
 

return this;
}

/**
 * Spawns one burst for the current type and returns 0. Drive particles get int-truncated
 * coordinates, while type 7 passes floats and adds a stay particle at the exact centre. Types 10,
 * 11, 18 and 19 repeat the bursts of 5, 6, 13 and 16, and each single-pass loop runs its body
 * once.
 */
public final int generate ()
{
int  i;

switch (type) {
case 1:
for (i = 1;i <= 1;i++) {Particles.createDriveParticle1 ((int)(x + bb_functions.g_Rand (-5.0F,5.0F)), (int)(y + bb_functions.g_Rand (-5.0F,5.0F)), 0);}
Particles.createDriveParticle2 ((int)(x + bb_functions.g_Rand (-5.0F,5.0F)), (int)(y + bb_functions.g_Rand (-5.0F,5.0F)), 0);
break;
case 2:
for (i = 1;i <= 1;i++) {Particles.createDriveParticle3 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, 4 * pom);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 3:
for (i = 1;i <= 1;i++) {Particles.createDriveParticle4 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, 4 * pom);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 4:
for (i = 1;i <= 1;i++) {Particles.createDriveParticle6 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, 4 * pom);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 5:
for (i = 1;i <= 1;i++) {Particles.createDriveParticle7 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, 4 * pom);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 6:
for (i = 1;i <= 1;i++) {Particles.createDriveParticle8 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, 4 * pom);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 7:
Particles.createFireWorkParticle1 ((x + bb_functions.g_Rand (-5.0F,5.0F)), (y + bb_functions.g_Rand (-5.0F,5.0F)), 0);
Particles.createFireWorkParticle1 (x, y, 0);
Particles.createStayParticle (x, y);
break;
case 10:
for (i = 1;i <= 1;i++) {Particles.createDriveParticle7 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, 4 * pom);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 11:
for (i = 1;i <= 1;i++) {Particles.createDriveParticle8 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, 4 * pom);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 12:
for (i = 1;i <= 1;i++) {Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, 4 * pom);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 13:
// Types 13 to 19 draw one brightness toti from g_Rand(200, 255) and place it in fixed channels, so
// type 13 gives a tone such as (0, 230, 230) and type 14 uses red only.
for (i = 1;i <= 1;i++) {int  toti = bb_functions.g_Rand (200, 255); Particles.createDriveParticle10 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, GuiHelpers.createRgb (0, toti, toti), 1.0F);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 14:
for (i = 1;i <= 1;i++) {int  toti = bb_functions.g_Rand (200, 255); Particles.createDriveParticle10 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, GuiHelpers.createRgb (toti, 0, 0), 1.0F);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 15:
for (i = 1;i <= 1;i++) {int  toti = bb_functions.g_Rand (200, 255); Particles.createDriveParticle10 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, GuiHelpers.createRgb (0, 0, toti), 1.0F);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 16:
for (i = 1;i <= 1;i++) {int  toti = bb_functions.g_Rand (200, 255); Particles.createDriveParticle10 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, GuiHelpers.createRgb (toti, toti, 0), 1.0F);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 17:
for (i = 1;i <= 1;i++) {int  toti = bb_functions.g_Rand (200, 255); Particles.createDriveParticle10 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, GuiHelpers.createRgb (0, toti, 0), 1.0F);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 18:
for (i = 1;i <= 1;i++) {int  toti = bb_functions.g_Rand (200, 255); Particles.createDriveParticle10 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, GuiHelpers.createRgb (0, toti, toti), 1.0F);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
case 19:
for (i = 1;i <= 1;i++) {int  toti = bb_functions.g_Rand (200, 255); Particles.createDriveParticle10 ((int)(x + bb_functions.g_Rand (-2.0F,2.0F)), (int)(y + bb_functions.g_Rand (-2.0F,2.0F)), 0, GuiHelpers.createRgb (toti, toti, 0), 1.0F);}
Particles.createDriveParticle5 ((int)(x + bb_functions.g_Rand (-1.0F,1.0F)), (int)(y + bb_functions.g_Rand (-1.0F,1.0F)), 0, 2 * pom);
break;
}

return 0;
}

/**
 * Shifts the level's driveMN by (driveN - 5) / 10, so driveN 8 adds 0.3 and driveN 2 subtracts
 * 0.3; returns 0.
 */
public final int updateDriveMultiplier ()
{
float  lDrM;

lDrM = GameGlobals.g_mainGame.level.driveMN;
GameGlobals.g_mainGame.level.driveMN = GameGlobals.g_mainGame.level.driveMN + (driveN - 5) / 10.0F;
if ( GameGlobals.g_mainGame.level.driveMN > 3.0F){GameGlobals.g_mainGame.level.driveMN = GameGlobals.g_profileManager.m_profile.getMaxDriveMultiplier ();}
if ( GameGlobals.g_mainGame.level.driveMN > GameGlobals.g_profileManager.m_profile.multiplier){GameGlobals.g_profileManager.m_profile.multiplier = GameGlobals.g_mainGame.level.driveMN;}
// A caption shows only when the value rose and its integer part equals the maximum's. With a
// maximum of 5, the 3.1 case jumps to 5 and shows image caption 11; a maximum of 7 shows 12, and
// other maxima show none.
if ( (lDrM < GameGlobals.g_mainGame.level.driveMN) && ((int)(GameGlobals.g_mainGame.level.driveMN) == (int)( GameGlobals.g_profileManager.m_profile.getMaxDriveMultiplier ()) )){
GameGlobals.g_mainGame.p_waitForCaption1 ();
if ((int)( GameGlobals.g_profileManager.m_profile.getMaxDriveMultiplier ()) == 5){bb_T_Captions.createSpecImageCaption (11, 512, 384, 4000, null);}
 else if ((int)( GameGlobals.g_profileManager.m_profile.getMaxDriveMultiplier ()) == 7){
bb_T_Captions.createSpecImageCaption (12, 512, 384, 4000, null);
}

}

return 0;
}

public final int destroy ()
{
Dimensions  dm;

// Only a type 1 emitter with nonzero driveN updates the multiplier and draws two bow emitter sets
// from c_TRotPart's centre to the combo position, and it does so before removal.
if ( ( (type == 1) && (driveN != 0) )){
updateDriveMultiplier ();
dm = GameGlobals.g_mainGame.p_getComboDim ();
EmitterManager.createEmittersBow2 (c_TRotPart.m_xc, c_TRotPart.m_yc, dm.m_x, dm.m_y);
EmitterManager.createEmittersBow3 (c_TRotPart.m_xc, c_TRotPart.m_yc, dm.m_x, dm.m_y);
}

list.remove (this);
return 0;
}

/**
 * Called once per frame by the owner; does nothing before startTime and returns 0.
 */
public final int update ()
{

if ( bb_functions.g_MilliSecs () >= startTime){
if ( bb_functions.g_MilliSecs () > waitTime){
// The next time is counted from now rather than from the old waitTime, so a late frame delays
// later bursts instead of emitting several at once to catch up.
waitTime = bb_functions.g_MilliSecs () + inter;
generate ();
}

// This check comes after generate, so the last update can still emit once before destroy removes
// the emitter.
if ( bb_functions.g_MilliSecs () > endTime){
destroy ();
}

}

return 0;
}

}
