/*
 * A sword sprite placed on an ellipse around a shared static centre, startOX and startOY, at angle
 * rot. update runs in order: hover easing, rotation toward dRot, position, then extra radius and
 * alpha. draw and the hit test updateOver both read the m_dim set by updatePosition, so update
 * must run before either.
 */
package com.galdatix.als;

class Sword {
SwordData swordData = null;
float s = 1.000f,ds = 1.000f,dRot = 0.000f,rot = 180.000f,overP = 0.000f,dodOdl = 0.000f;
static float startRot = 0.000f,startOX = 0.000f,startOY = 0.000f;
static float addRot = 0.000f,odlW = 0.000f,odlH = 0.000f;
Dimensions m_dim = null;
int over = 0;
float dOverP = 0.000f,a = 1.000f,m_da = 1.000f;
Sword () {}

public final int updatePosition() {
	// Hover adds up to 120 to the radius and being clicked adds up to 130. For example, rot 180
	// and odlW 200 with neither puts x at startOX-200.
	float xx = startOX+(float)Math.cos(rot*bb_std_lang.D2R)*(odlW+overP*120.000f+dodOdl);
	float yy = startOY+(float)Math.sin(rot*bb_std_lang.D2R)*(odlH+overP*120.000f+dodOdl);
	m_dim = GuiHelpers.createSimpleDim((int)xx,(int)yy);
	return 0;
	}

public final int updateAdy() {
	// over is raised here for the sword in clickSW and cleared by updateOver.
	if (this==GameGlobals.g_mainGame.clickSW) {over = 1;dOverP = 1.000f;}else {dOverP = 0.000f;}
	if (overP<dOverP) {overP+=GuiHelpers.g_delta*0.05f;if (overP>dOverP) {overP=dOverP;}}
	if (overP>dOverP) {overP-=GuiHelpers.g_delta*0.05f;if (overP<dOverP) {overP=dOverP;}}
	return 0;}

public final int updateRot() {
	// Both angles are wrapped into 0 to 360, then rot steps numerically at 2 degrees per delta. So
	// rot 350 heading for dRot 10 travels down through 180 rather than across 0.
	if (rot<0.000f) {rot+=360.000f;}
	if (rot>360.000f) {rot-=360.000f;}
	if (dRot<0.000f) {dRot+=360.000f;}
	if (dRot>360.000f) {dRot-=360.000f;}
	if (rot<dRot) {rot=rot+GuiHelpers.g_delta*2.000f;if (rot>dRot) {rot=dRot;}}
	if (rot>dRot) {rot=rot-GuiHelpers.g_delta*2.000f;if (rot<dRot) {rot=dRot;}}
	return 0;
	}

public final int updateAlphaSelf() {
	dodOdl+=10.000f*GuiHelpers.g_delta;
	if (dodOdl>130.000f) {dodOdl=130.000f;}
	return 0;
	}

public final int updateAlpha() {
	// The clicked sword slides outward and keeps its alpha; every other sword slides back in and
	// eases a toward m_da.
	if (GameGlobals.g_mainGame.clickedSword==this) {return updateAlphaSelf();}
	else {
		dodOdl-=10.000f*GuiHelpers.g_delta;
		if (dodOdl<0.000f) {dodOdl=0.000f;}
		if (a<m_da) {a+=GuiHelpers.g_delta*0.050f;if (a>m_da) {a=m_da;}}
		if (a>m_da) {a-=GuiHelpers.g_delta*0.050f;if (a<m_da) {a=m_da;}}
		}
	return 0;
	}

public final int update() {
	updateAdy();
	updateRot();updatePosition();
	updateAlpha();
	return 0;}

public final int draw() {
	bb_functions.g_SetScale(s,s);
	bb_graphics.g_SetColor(255.000f,255.000f,255.000f);
	bb_functions.g_SetRotation(-rot+270.000f);
	bb_graphics.g_SetAlpha(a*GameGlobals.g_mainGame.allAlpha);
	bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
	swordData.cardData.m_tex.p_DrawPattern(swordData.cardData.m_pattern,(int)m_dim.m_x,(int)m_dim.m_y,-rot+270.000f,s,s);
	bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
	bb_graphics.g_SetAlpha(a*overP);
	return 0;}

public final int updateOver() {
	over = 0;
	bb_functions.resetCollisions();
	bb_functions.g_SetScale(1.000f,1.000f);
	bb_functions.g_SetRotation(rot+90.000f);
	// The hit box is axis-aligned, 80 wide and 120 tall around m_dim, and ignores the rotation
	// just set.
	return ((GameGlobals.g_mouse.m_tx>=m_dim.m_x-40.000f&&GameGlobals.g_mouse.m_tx<=m_dim.m_x+40.000f)&&GameGlobals.g_mouse.m_ty>=m_dim.m_y-60.000f&&GameGlobals.g_mouse.m_ty<=m_dim.m_y+60.000f)?1:0;
	}

public final Sword newSword() {
	return this;
	}

} // end Sword
