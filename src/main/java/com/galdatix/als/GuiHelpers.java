/*
 * Static helpers that build GUI objects for the game: each one allocates a Dimensions, c_TRGB,
 * c_TButton, Text or c_TGui, fills its fields from the arguments and returns it. Image button
 * builders load images through bb_graphics and bb_functions, put the image handle at its centre so
 * x,y is the button centre, and size the button from the whole image or from one frame of a strip.
 * Each builder stamps its own m__typ code and the shared buttonClass category. Text files go
 * through g_loadTxtFile, which decodes numeric <n> entities with convertString and caches results
 * in c_TTxtFile.loaded until discardTxtFiles empties it. deltaUpdate and deltaReset copy frame
 * timing from the static deltaTime into g_delta.
 */
package com.galdatix.als;

class GuiHelpers {
	/**
	 * Copied into every button built here at creation time, so changing it later leaves buttons
	 * already made unchanged.
	 */
	static int buttonClass;
	/**
	 * Copied into each Text made by createText at creation time.
	 */
	static int textClass;
	/**
	 * Last delta read from deltaTime by deltaUpdate; it stays 0 until deltaUpdate first runs.
	 */
	static float g_delta;
	/**
	 * Must be assigned before deltaUpdate or deltaReset is called, since both dereference it.
	 */
	static DeltaTime deltaTime;
		
	//creates simple dimensions from a position
	public static Dimensions createSimpleDim(int x, int y) {
		
		// Only the position is set; width and height stay as m_TDim_new leaves them.
		Dimensions dim = new Dimensions().m_TDim_new();
		dim.m_x = x;
		dim.m_y = y;
		return dim;
		
	}
	
	//create color by shorthand
	public static c_TRGB createRgb(int r, int g, int b) {
		
		c_TRGB rgb = new c_TRGB().m_TRGB_new();
		rgb.m_r = r;
		rgb.m_g = g;
		rgb.m_b = b;
		return rgb;
		
	}
	
	//converts numeric <n> entities in text files into characters
	public static String convertString(String s, int printMe){
		c_StringStack sts;
		int n=0;
		int eI=0;
		int sI=0;
		String entity = "";
		int code=0;
		
		// Output is built piece by piece on a string stack and joined at the end; each character
		// outside an entity is pushed as g_Chr of its own code.
		sts=new c_StringStack().m_StringStack_new2();
		for(int i=0; i<=s.length()-1; i=i+1){
			if(s.charAt(i)==(int)'<'){
				// sI is the first character after '<'; the inner scan starts at the '<' itself and
				// stops at the first '>', so the entity text is s[sI, eI).
				sI=i+1;
				// If no '>' follows a '<', the scan ends without pushing anything and the outer
				// loop moves on, so the '<' is dropped: "a<b" becomes "ab".
				for(n=i; n<=s.length()-1; n=n+1){
					if(s.charAt(n)==(int)'>'){
						eI=n;
						entity=bb_std_lang.slice(s, sI, eI);
						// A non-numeric entity such as <b> makes parseInt throw
						// NumberFormatException, so a '<' in these files can only start a numeric
						// entity.
						code=Integer.parseInt(entity.trim());
						// Only the exact text "0" becomes character 0; "< 0>" or "<00>" also parse
						// to 0 but differ from "0", so they are copied back literally as "<",
						// entity, ">".
						if(code==0){
							
							if(entity.compareTo("0")==0){sts.push(bb_functions.g_Chr(0));}else{
								sts.push("<");
								sts.push(entity);
								sts.push(">");
							}
						}else{
							
							// Example: "A<66>C" pushes "A", then g_Chr(66) for the entity, then
							// "C".
							sts.push(bb_functions.g_Chr(Integer.parseInt(entity.trim())));	
						}
						// Moving i onto the '>' lets the outer increment resume just past the
						// entity.
						i=n;
						
						break;
					}
				}
			}
			else{
				sts.push(bb_functions.g_Chr((int)s.charAt(i)));
			}
		}
		return sts.join("");
	}
	
	//loads text file, reusing an already loaded one with the same url
	public static c_TTxtFile g_loadTxtFile(String url){
		c_TTxtFile t;
		c_TTxtFile nf;
		String str="";
		// The cache key is the URL after "#LANG#" is replaced by GameGlobals.g__lang, so each
		// language's version of a file is cached separately.
		String s = bb_std_lang.replace(url, "#LANG#", GameGlobals.g__lang);
  		
		// Returns the cached file when one with the same resolved URL is already loaded, so
		// repeated calls share one c_TTxtFile.
		for(c_Enumerator<c_TTxtFile> it=c_TTxtFile.loaded.objectEnumerator(); it.hasNext();){ t=it.nextObject();
			if((t.url.compareTo(s)==0)){
				nf=t;
				return nf;
			}
		}
		// On a cache miss the raw text is read, decoded, split into lines on "\n" and appended to
		// loaded under the resolved URL, so the next call with that URL returns this same object.
		str=bb_app.g_LoadString(s);
		int printMe = 0;
		if(bb_functions.g_StripAll(s).compareTo("storyTexts")==0){printMe=1;}
		str = convertString(str, printMe);
		nf = new c_TTxtFile().m_TTxtFile_new();
		nf.str = str;
		nf.m_texts = bb_std_lang.split(nf.str, "\n");
		nf.url = s;
		c_TTxtFile.loaded.addLast(nf);
		return nf;
		
		
	}

	//reads text file
	public static String g_readTxtData(c_TTxtFile file, int n){
		return file.p_getLine(n);
	}
	
	/**
	 * Single-image button of type 0, with its handle at the image's middle; the stored id is
	 * upper-cased, and m_w and m_h are written from the image size after countDims runs.
	 */
	public static c_TButton button(String id, String img, int x, int y, int v, int a) {
		
		c_TButton but = new c_TButton().init();
  		but.id = bb_functions.g_Upper(id);
  		but.m_dim = createSimpleDim(x,y);
  		but.visible = v;
  		but.active = a;
  		but.m__typ = 0;
  		but.category = buttonClass;

  		but.image = bb_graphics.g_LoadImage(img, 1, c_Image.m_DefaultFlags);
  		bb_functions.g_MidHandleImage(but.image);
  		
  		but.countDims();
  		but.m_dim.m_h = bb_functions.g_ImageHeight(but.image);
  		but.m_dim.m_w = bb_functions.g_ImageWidth(but.image);
  		return but;
		
	}
	
	/**
	 * Four-state button of type 3, built from one strip of four equal frames: dir 0 means frames
	 * side by side, and any other value means stacked.
	 */
	public static c_TButton fStepButton(String id, String img, int x, int y, int dir, int v, int a){
		
		c_TButton but = new c_TButton().init();
		int w, h;
		c_Image image = null;
		
		
  		but.id=bb_functions.g_Upper(id);
  		but.visible = v;
  		but.active = a;
  		but.m_dim = createSimpleDim(x,y);
  		
  		// The image is loaded once only to measure the strip, then loaded again as a 4-frame
  		// animation with the per-frame size.
  		image = bb_graphics.g_LoadImage(img,1,c_Image.m_DefaultFlags);
  		w=(int) bb_functions.g_ImageWidth(image);
  		h=(int) bb_functions.g_ImageHeight(image);
  		//4 frames laid out horizontally (dir 0) or vertically
  		if(dir==0){
  			// Integer division: a 402-pixel-wide strip gives 100-pixel frames, and the last 2
  			// columns are not used.
  			w=w/4;
  	  		but.image=bb_functions.g_LoadAnimImage(img,w,h,0,4);
  		}
  		
  		else{
  			h=h/4;	
  	  		but.image=bb_functions.g_LoadAnimImage(img,w,h,0,4);
  		}
  		// With the handle at the frame centre, the bounds run half a frame each way: x=200 with
  		// 100-wide frames gives m_x1=150 and m_x2=250. With an odd frame size w/2 rounds down, so
  		// m_x2-m_x1 is one less than m_w.
  		bb_functions.g_SetImageHandle(but.image, w/2, h/2);
  		but.m_dim.m_x1 = but.m_dim.m_x-w/2;
  		but.m_dim.m_y1 = but.m_dim.m_y-h/2;
  		but.m_dim.m_x2 = but.m_dim.m_x+w/2;
  		but.m_dim.m_y2 = but.m_dim.m_y+h/2;
  		but.m_dim.m_w = w;
  		but.m_dim.m_h = h;
  		
  		
  		but.category=buttonClass;
  		but.m__typ = 3;
  		but.m__buttonAlpha = 0.0f;

		return but;
		
	}

	/**
	 * Same four-frame strip layout and bounds as fStepButton, but of type 6, with the blend fields
	 * initialised: old and new alpha at 1, old and new step at 0, current alpha at 0.
	 */
	public static c_TButton fStepBlendButton(String id, String img, int x, int y, int dir, int v, int a){
		
		c_TButton but = new c_TButton().init();
		int w, h;
		c_Image image = null;
		
		
  		but.id=bb_functions.g_Upper(id);
  		but.visible = v;
  		but.active = a;
  		but.m_dim = createSimpleDim(x,y);
  		
  		image = bb_graphics.g_LoadImage(img,1,c_Image.m_DefaultFlags);
  		w=(int) bb_functions.g_ImageWidth(image);
  		h=(int) bb_functions.g_ImageHeight(image);
  		//4 frames laid out horizontally (dir 0) or vertically
  		if(dir==0){
  			w=w/4;
  	  		but.image=bb_functions.g_LoadAnimImage(img,w,h,0,4);
  		}
  		
  		else{
  			h=h/4;	
  	  		but.image=bb_functions.g_LoadAnimImage(img,w,h,0,4);
  		}
  		bb_functions.g_SetImageHandle(but.image, w/2, h/2);
  		but.m_dim.m_x1 = but.m_dim.m_x-w/2;
  		but.m_dim.m_y1 = but.m_dim.m_y-h/2;
  		but.m_dim.m_x2 = but.m_dim.m_x+w/2;
  		but.m_dim.m_y2 = but.m_dim.m_y+h/2;
  		but.m_dim.m_w = w;
  		but.m_dim.m_h = h;
  		
  		
  		but.category=buttonClass;
  		but.m__typ = 6;
  		but.m__buttonAlpha = 0.0f;
  		but.m__oldAlpha = 1.0f;
  		but.m__newAlpha = 1.0f;
  		but.m__old4StepB = 0;
  		but.m__new4StepB = 0.0f;

		return but;
		
	}

	//creates text button
	public static c_TButton g_textButton(String id, String txt, TAngelFont font, 
			int x, int y, c_TRGB rgb, c_TRGB outRgb, int v, int a, int dodX, int dodY, int dodX2, int dodY2, int adDimX, int adDimY) {
	
		// Text-only button of type 4: no image is loaded and m_w and m_h are not set here. A null
		// rgb defaults to white, while a null outRgb is stored as it is.
		c_TButton but = new c_TButton().init();
		
		if(rgb==null) {
			rgb = createRgb(255, 255, 255);
		}
		
  		//settings of button
  		but.m_rgb = rgb;
  		but.m_outLine = outRgb;
  		but.id = bb_functions.g_Upper(id);
  		but.m_dim = createSimpleDim(x, y);
  		
  		but.visible = v;
  		but.active = a;
  		but.m__typ = 4;
  		
  		but.category = buttonClass;
  		
  		
  		
  		//changeable text in button
  		but.m__font = font;
  		but.m__txt = txt;
  		but.m__adOverX=adDimX;
  		but.m__adOverY=adDimY;
  		but.dodatkowyX=dodX;
  		but.dodatkowyY=dodY;
  		but.dodatkowyX2=dodX2;
  		but.dodatkowyY2=dodY2;
  		
  		but.m__adOverX = dodX;
  		but.m__adOverY = dodY;
  		
  		
  		but.countDims();
  		
		return but;
		
	}
		
	/**
	 * Two-frame button of type 2, laid out like fStepButton but with a strip of 2 frames; for
	 * example a 300x80 strip with dir 0 gives 150x80 frames and bounds 75 pixels each side of x.
	 */
	public static c_TButton blendButton(String id, String img, int x,
			int y, int dir, int v, int a) {

		c_TButton but = new c_TButton().init();
		int w, h;
		c_Image image = null;
		
  		but.id=bb_functions.g_Upper(id);
  		but.visible = v;
  		but.active = a;
  		but.m_dim = createSimpleDim(x,y);
  		
  		image = bb_graphics.g_LoadImage(img,1,c_Image.m_DefaultFlags);
  		w=(int) bb_functions.g_ImageWidth(image);
  		h=(int) bb_functions.g_ImageHeight(image);
  		//2 frames laid out horizontally (dir 0) or vertically
  		if(dir==0){
  			
  			w=w/2;
  	  		but.image=bb_functions.g_LoadAnimImage(img,w,h,0,2);
  		}
  		
  		else{
  			h=h/2;	
  	  		but.image=bb_functions.g_LoadAnimImage(img,w,h,0,2);
  	  		

  		}
  		bb_functions.g_SetImageHandle(but.image,w/2,h/2);
  		but.m_dim.m_x1 = but.m_dim.m_x-w/2;
  		but.m_dim.m_y1 = but.m_dim.m_y-h/2;
  		but.m_dim.m_x2 = but.m_dim.m_x+w/2;
  		but.m_dim.m_y2 = but.m_dim.m_y+h/2;
  		but.m_dim.m_w = w;
  		but.m_dim.m_h = h;
  		
  		
  		
  		but.category=buttonClass;
  		but.m__typ = 2;
  		but.m__buttonAlpha = 0.0f;


		return but;
		
	}
	
	/* typ 8 - text button with background image */
	public static c_TButton specTextButton2 (String id, String img, String txt, TAngelFont font, 
		int x, int y, c_TRGB rgb, c_TRGB outRgb, int v, int a, float adX, float adY, int dodX, int dodY, int dodX2, int dodY2) {
	
		// Type 8 text button over a mid-handled background image whose size becomes the button
		// size; the starting x,y are also kept in pomRememberX and pomRememberY. Unlike
		// g_textButton, a null rgb is stored as null.
		c_TButton but = new c_TButton().init();
		
		
		//settings of button
  		
  		but.id = bb_functions.g_Upper(id);
  		but.m_dim = createSimpleDim(x,y);
  		
  		but.visible = v;
  		but.active = a;
  		but.pomRememberX = x;
  		but.pomRememberY = y;
  		but.m__typ = 8;
  		
  		but.category = buttonClass;
  		but.m_rgb = rgb;
  		but.m_outLine = outRgb;
  		
  		
  		/*background of the button */
  		but.image=bb_graphics.g_LoadImage(img,1,c_Image.m_DefaultFlags);
  		bb_functions.g_MidHandleImage(but.image);
  		
  		but.countDims();
  		but.m_dim.m_h = bb_functions.g_ImageHeight(but.image);
  		but.m_dim.m_w = bb_functions.g_ImageWidth(but.image);
  		
  		
  		//changeable text in button
  		but.m__font = font;
  		but.m__txt = txt;
  		but.m_dimAdX = adX;
  		but.m_dimAdY = adY;
  		
  		//dodatkowe wymiary
  		but.dodatkowyX = dodX;
  		but.dodatkowyY = dodY;
  		
  		but.dodatkowyX2 = dodX2;
  		but.dodatkowyY2 = dodY2;
  		
  		
		return but;
		
	}
	
	/* typ 9 - text button with background image */
	public static c_TButton specTextButton3 (String id, String img, String txt, TAngelFont font, 
			int x, int y, c_TRGB rgb, c_TRGB outRgb, int v, int a, float adX, float adY, int dodX, int dodY, int dodX2, int dodY2) {


		// Built exactly like specTextButton2; the type code 9 is the only field that differs.
		c_TButton but = new c_TButton().init();
		
		
		//settings of button
  		
  		but.id = bb_functions.g_Upper(id);
  		but.m_dim = createSimpleDim(x,y);
  		
  		but.visible = v;
  		but.active = a;
  		but.pomRememberX = x;
  		but.pomRememberY = y;
  		but.m__typ = 9;
  		
  		but.category = buttonClass;
  		but.m_rgb = rgb;
  		but.m_outLine = outRgb;
  		
  		
  		/*background of the button */
  		but.image=bb_graphics.g_LoadImage(img,1,c_Image.m_DefaultFlags);
  		bb_functions.g_MidHandleImage(but.image);
  		
  		but.countDims();
  		but.m_dim.m_h = bb_functions.g_ImageHeight(but.image);
  		but.m_dim.m_w = bb_functions.g_ImageWidth(but.image);
  		
  		
  		//changeable text in button
  		but.m__font = font;
  		but.m__txt = txt;
  		but.m_dimAdX = adX;
  		but.m_dimAdY = adY;
  		
  		//dodatkowe wymiary
  		but.dodatkowyX = dodX;
  		but.dodatkowyY = dodY;
  		
  		but.dodatkowyX2 = dodX2;
  		but.dodatkowyY2 = dodY2;
  		
  		
		return but;
		
	}
	
	/* typ 14 - text button with background from a packed texture pattern */
	public static c_TButton specTextButton3tex(String id, String tex1, String tex2, String txt, String pattern, TAngelFont font,
			int x, int y, c_TRGB rgb, c_TRGB outRgb, int v, int a, float adX, float adY, int dodX, int dodY, int dodX2, int dodY2) {

		// Type 14: the background is a named pattern found in the packed texture loaded from tex1
		// and tex2, and the button takes that pattern's width and height instead of an image's.
		c_TButton but = new c_TButton().init();
		TPackedTexture tex = TPackedTexture.load(tex1, tex2);
		
		//settings of button
  		
  		but.id = bb_functions.g_Upper(id);
  		but.m_dim = createSimpleDim(x,y);
  		
  		but.visible = v;
  		but.active = a;
  		but.pomRememberX = x;
  		but.pomRememberY = y;
  		but.m__typ = 14;
  		
  		but.category = buttonClass;
  		but.m_rgb = rgb;
  		but.m_outLine = outRgb;
  		
  		
  		/*background of the button */
  		but.m__pattern=tex.p_FindPattern(pattern);
  		
  		but.countDims();
  		but.m_dim.m_h = but.m__pattern.height;
  		but.m_dim.m_w = but.m__pattern.width;
  		
  		
  		//changeable text in button
  		but.m__font = font;
  		but.m__txt = txt;
  		but.m_dimAdX = adX;
  		but.m_dimAdY = adY;
  		
  		//dodatkowe wymiary
  		but.dodatkowyX = dodX;
  		but.dodatkowyY = dodY;
  		
  		but.dodatkowyX2 = dodX2;
  		but.dodatkowyY2 = dodY2;
  		
		return but;
		
	}
	
	public static c_TButton specTextButton4 (String id, String img, String txt, TAngelFont font, 
			int x, int y, c_TRGB rgb, c_TRGB outRgb, int v, int a, float adX, float adY, int dodX, int dodY, int dodX2, int dodY2) {

		// Built exactly like specTextButton2 except that the type code is 10.
		c_TButton but = new c_TButton().init();
		
		
		//settings of button
  		
  		but.id = bb_functions.g_Upper(id);
  		but.m_dim = createSimpleDim(x,y);
  		
  		but.visible = v;
  		but.active = a;
  		but.pomRememberX = x;
  		but.pomRememberY = y;
  		but.m__typ = 10;
  		
  		but.category = buttonClass;
  		but.m_rgb = rgb;
  		but.m_outLine = outRgb;
  		
  		
  		/*background of the button */
  		but.image=bb_graphics.g_LoadImage(img,1,c_Image.m_DefaultFlags);
  		bb_functions.g_MidHandleImage(but.image);
  		
  		but.countDims();
  		but.m_dim.m_h = bb_functions.g_ImageHeight(but.image);
  		but.m_dim.m_w = bb_functions.g_ImageWidth(but.image);
  		
  		
  		//changeable text in button
  		but.m__font = font;
  		but.m__txt = txt;
  		but.m_dimAdX = adX;
  		but.m_dimAdY = adY;
  		
  		//dodatkowe wymiary
  		but.dodatkowyX = dodX;
  		but.dodatkowyY = dodY;
  		
  		but.dodatkowyX2 = dodX2;
  		but.dodatkowyY2 = dodY2;
  		
  		
		return but;
		
	}
	
	public static c_TButton specTextButton5 (String id, String img, String txt, TAngelFont font, 
			int x, int y, c_TRGB rgb, c_TRGB outRgb, int v, int a, float adX, float adY, int dodX, int dodY, int dodX2, int dodY2) {

		// Built exactly like specTextButton2 except that the type code is 11.
		c_TButton but = new c_TButton().init();
		
		
		//settings of button
  		
  		but.id = bb_functions.g_Upper(id);
  		but.m_dim = createSimpleDim(x,y);
  		
  		but.visible = v;
  		but.active = a;
  		but.pomRememberX = x;
  		but.pomRememberY = y;
  		but.m__typ = 11;
  		
  		but.category = buttonClass;
  		but.m_rgb = rgb;
  		but.m_outLine = outRgb;
  		
  		
  		/*background of the button */
  		but.image=bb_graphics.g_LoadImage(img,1,c_Image.m_DefaultFlags);
  		bb_functions.g_MidHandleImage(but.image);
  		
  		but.countDims();
  		but.m_dim.m_h = bb_functions.g_ImageHeight(but.image);
  		but.m_dim.m_w = bb_functions.g_ImageWidth(but.image);
  		
  		
  		//changeable text in button
  		but.m__font = font;
  		but.m__txt = txt;
  		but.m_dimAdX = adX;
  		but.m_dimAdY = adY;
  		
  		//dodatkowe wymiary
  		but.dodatkowyX = dodX;
  		but.dodatkowyY = dodY;
  		
  		but.dodatkowyX2 = dodX2;
  		but.dodatkowyY2 = dodY2;
  		
  		
		return but;
		
	}
	
	
	public static c_TButton specTextButton6 (String id, String img, String addImg, String txt, TAngelFont font, 
			int x, int y, c_TRGB rgb, c_TRGB outRgb, int v, int a, float adX, float adY, int dodX, int dodY, int dodX2, int dodY2) {

		// Type 13: like specTextButton2, but it also loads a second mid-handled image into
		// m__addImg; the size still comes from the background image alone.
		c_TButton but = new c_TButton().init();
		
		
		//settings of button
  		
  		but.id = bb_functions.g_Upper(id);
  		but.m_dim = createSimpleDim(x,y);
  		
  		but.visible = v;
  		but.active = a;
  		but.pomRememberX = x;
  		but.pomRememberY = y;
  		but.m__typ = 13;
  		
  		but.category = buttonClass;
  		but.m_rgb = rgb;
  		but.m_outLine = outRgb;
  		
  		//additional image
  		but.m__addImg=bb_graphics.g_LoadImage(addImg,1,c_Image.m_DefaultFlags);
  		bb_functions.g_MidHandleImage(but.m__addImg);
  		
  		/*background of the button */
  		but.image=bb_graphics.g_LoadImage(img,1,c_Image.m_DefaultFlags);
  		bb_functions.g_MidHandleImage(but.image);
  		
  		
  		
  		
  		but.countDims();
  		but.m_dim.m_h = bb_functions.g_ImageHeight(but.image);
  		but.m_dim.m_w = bb_functions.g_ImageWidth(but.image);
  		
  		
  		//changeable text in button
  		but.m__font = font;
  		but.m__txt = txt;
  		but.m_dimAdX = adX;
  		but.m_dimAdY = adY;
  		
  		//dodatkowe wymiary
  		but.dodatkowyX = dodX;
  		but.dodatkowyY = dodY;
  		
  		but.dodatkowyX2 = dodX2;
  		but.dodatkowyY2 = dodY2;
  		
  		
		return but;
		
	}
	
	public static Text createText(String id, String t, float px, float py, float w, TAngelFont font, String set, int v, int a) {
		// px and py are truncated to int for the position, while w is kept as given; colour starts
		// as white through p_setRGB.
		Text text = new Text().m_Text_new();
		text.m_dim = createSimpleDim((int) px, (int) py);
		text.m_dim.m_w = w;
		text.active = a;
		text.visible = v;
  		text.id = bb_functions.g_Upper(id);
  		text.m__adh=0;
  		text.m__adW=0;
  		text.m__txt=t;
  		
  		// set is trimmed and upper-cased, so " center " maps to 2; LEFT and any unrecognised value
  		// give 1, RIGHT gives 0 and JUSTIFY gives 3.
  		String key = bb_functions.g_Upper(bb_functions.g_Trim(set));
  		if(key.compareTo("LEFT")==0){text.align=1;}
  		else if(key.compareTo("RIGHT")==0){text.align=0;}
  		else if(key.compareTo("CENTER")==0){text.align=2;}
  		else if(key.compareTo("JUSTIFY")==0){text.align=3;}
  		else{text.align=1;}
  		text.m__font = font;
  		
  		text.category = textClass;
  		text.p_setRGB(255, 255, 255);
  		
  		return text;
		
	}
	
	/* GUI */
	
	//loads gui data from file
	public static c_TGui g_loadGui(String url, int print){
		// print is passed straight to c_TGui.load.
		c_TGui gui = new c_TGui().init();
		
		gui.load(url, print);
		return gui;
	}
	
	/**
	 * Refreshes the shared delta value that other code reads from GuiHelpers.g_delta. It always
	 * returns 0.
	 */
	public static int deltaUpdate() {
		
		// The timer is updated first so that p_CurrDelta reflects this call.
		deltaTime.p_Update();
    	g_delta = deltaTime.p_CurrDelta();
    	
		return 0;
		
	}
	
	public static int deltaReset() {
		
		// Ten back-to-back updates (i from 0 to 9) leave g_delta holding the delta from the last
		// one.
		for(int i = 0; i <= 9; i ++) {
			
			deltaUpdate();
			
		}
		return 0;
		
	}
	
	//discards all loaded text files
	public static int discardTxtFiles() {
		
		// Empties c_TTxtFile.loaded, so the next g_loadTxtFile for any URL reads and decodes the
		// file again; objects already returned keep their text.
		for(c_Enumerator<c_TTxtFile> it=c_TTxtFile.loaded.objectEnumerator(); it.hasNext();){ final c_TTxtFile _item=it.nextObject();
			c_TTxtFile.loaded.remove(_item);
		}
		
		return 0;
		
	}
	
	//loads gui data from file
	public static c_TGui g_loadgui2(String url){
		// Same as g_loadGui with print fixed at 0.
		c_TGui gui = new c_TGui().init();
		gui.load(url, 0);
		
		return gui;
	}
	
	
	public static Dimensions createDim(int x, int y, int w, int h) {
		
		Dimensions dim = new Dimensions().m_TDim_new();
		dim.m_x = x;
		dim.m_y = y;
		dim.m_w = w;
		dim.m_h = h;
		// Unlike createSimpleDim, this also sets width and height and calls p_update once all four
		// values are in place.
		dim.p_update();
		return dim;
		
	}
	
}
