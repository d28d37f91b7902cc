package com.galdatix.als;

class Sword {
SwordData sd = null;
float s = 1.000f,ds = 1.000f,dRot = 0.000f,rot = 180.000f,overP = 0.000f,dodOdl = 0.000f;
static float startRot = 0.000f,startOX = 0.000f,startOY = 0.000f;
static float addRot = 0.000f,odlW = 0.000f,odlH = 0.000f;
Dimensions dim = null;
int over = 0;
float dOverP = 0.000f,a = 1.000f,da = 1.000f;
Sword () {}

public final int updatePosition() {
	// The sword sits on an ellipse around the shared centre, pushed outward by up to 120 when
	// hovered and 130 when clicked.
	float xx = startOX+(float)Math.cos(rot*StdLang.D2R)*(odlW+overP*120.000f+dodOdl);
	float yy = startOY+(float)Math.sin(rot*StdLang.D2R)*(odlH+overP*120.000f+dodOdl);
	dim = GuiClass.createSimpleDim((int)xx,(int)yy);
	return 0;
	}

public final int updateAdy() {
	if (this==GameGlobals.mainGame.clickSW) {over = 1;dOverP = 1.000f;}else {dOverP = 0.000f;}
	if (overP<dOverP) {overP+=GuiClass.delta*0.05f;if (overP>dOverP) {overP=dOverP;}}
	if (overP>dOverP) {overP-=GuiClass.delta*0.05f;if (overP<dOverP) {overP=dOverP;}}
	return 0;}

public final int updateRot() {
	// Both angles are wrapped into 0..360 before moving rot by 2 degrees per delta, so the turn
	// never crosses the wrap point.
	if (rot<0.000f) {rot+=360.000f;}
	if (rot>360.000f) {rot-=360.000f;}
	if (dRot<0.000f) {dRot+=360.000f;}
	if (dRot>360.000f) {dRot-=360.000f;}
	if (rot<dRot) {rot=rot+GuiClass.delta*2.000f;if (rot>dRot) {rot=dRot;}}
	if (rot>dRot) {rot=rot-GuiClass.delta*2.000f;if (rot<dRot) {rot=dRot;}}
	return 0;
	}

public final int updateAlphaSelf() {
	dodOdl+=10.000f*GuiClass.delta;
	if (dodOdl>130.000f) {dodOdl=130.000f;}
	return 0;
	}

public final int updateAlpha() {
	if (GameGlobals.mainGame.clickedSword==this) {return updateAlphaSelf();}
	else {
		dodOdl-=10.000f*GuiClass.delta;
		if (dodOdl<0.000f) {dodOdl=0.000f;}
		if (a<da) {a+=GuiClass.delta*0.050f;if (a>da) {a=da;}}
		if (a>da) {a-=GuiClass.delta*0.050f;if (a<da) {a=da;}}
		}
	return 0;
	}

public final int update() {
	updateAdy();
	updateRot();updatePosition();
	updateAlpha();
	return 0;}

public final int draw() {
	Functions.setScale(s,s);
	Graphics.setColor(255.000f,255.000f,255.000f);
	Functions.setRotation(-rot+270.000f);
	Graphics.setAlpha(a*GameGlobals.mainGame.allAlpha);
	Graphics.setBlend(Basics.ALPHABLEND);
	sd.cd.tex.drawPattern(sd.cd.pattern,(int)dim.x,(int)dim.y,-rot+270.000f,s,s);
	Graphics.setBlend(Basics.LIGHTBLEND);
	Graphics.setAlpha(a*overP);
	return 0;}

public final int updateOver() {
	over = 0;
	Functions.resetCollisions();
	Functions.setScale(1.000f,1.000f);
	Functions.setRotation(rot+90.000f);
	// A fixed 80x120 box around the sword position, so the hit area ignores rotation and scale.
	return ((GameGlobals.mouse.tx>=dim.x-40.000f&&GameGlobals.mouse.tx<=dim.x+40.000f)&&GameGlobals.mouse.ty>=dim.y-60.000f&&GameGlobals.mouse.ty<=dim.y+60.000f)?1:0;
	}

public final Sword newSword() {
	return this;
	}

} // end Sword
