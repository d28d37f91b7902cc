/*
 * A clickable GUI button whose look and behaviour are chosen by the integer m__typ: image frames,
 * text with outline or shadow, or a pattern with text. m_CreateFromList turns key/value entries
 * into settings and passes them to a GuiHelpers factory chosen by the TYP string; init() gives a
 * plain white, unit-scale button. Each frame p_updateMe reads the inherited hover, click and hold
 * flags, lowers or snaps the scale and alpha targets, then calls p_updateScaleAndAlpha to ease the
 * current values toward them. p_draw6 reads that state with m_dim, colours, font and image, while
 * countDims rebuilds m_dim's corners. Alpha, scale, colour, font and blend are global graphics
 * state, so each drawing branch sets what it needs before it draws.
 */
package com.galdatix.als;

class c_TButton extends c_TGuiObject
{
    /**
     * Extra scale multiplied with m__scale when drawing; p_updateScaleAndAlpha moves it toward
     * m__dButtonScale, and a click snaps it back to 1 at once.
     */
    float m__buttonScale;
    /**
     * Target for m__buttonScale. The update code here only ever resets it to 1 when the pointer is
     * not over the button.
     */
    float m__dButtonScale;
    /**
     * Extra alpha multiplied with m__alpha. Type 2 uses it as the opacity of frame 1 drawn over
     * frame 0, and type 2 also eases it at m_wzr speed inside p_updateMe.
     */
    float m__buttonAlpha;
    float m__dButtonAlpha;
    /**
     * Selects the layout and drawing branch. countDims sizes 4 and 12 from their text, 14 from the
     * pattern and every other value from the image. p_draw6 has branches for 0, 2, 3, 4, 6, 8, 9,
     * 10, 11, 12, 13 and 14.
     */
    int m__typ;
    c_Image image;
    TAngelFont m__font;
    /**
     * Padding in pixels around the content. countDims adds it twice to each axis and starts the
     * box m__adOverX to the left, but it never moves the top edge up for pattern and image
     * buttons, so the vertical padding all goes below.
     */
    float m__adOverX;
    float m__adOverY;
    TPattern m__pattern;
    /**
     * These four fields drive the cross-fade for type 6. The two *4StepB values are frame indices
     * stored as floats and cast to int when drawn; m__oldAlpha is the opacity of the outgoing
     * frame and m__newAlpha that of the incoming one.
     */
    float m__oldAlpha;
    float m__newAlpha;
    float m__old4StepB;
    float m__new4StepB;
    /**
     * Colour of the outline, which is drawn as four copies of the text shifted one pixel
     * diagonally; null skips it.
     */
    c_TRGB m_outLine;
    /**
     * When this is non-zero, types 4 and 12 first draw a black copy of the text at half alpha,
     * shifted one pixel right and down.
     */
    int m_shadowed;
    float pomRememberX;
    float pomRememberY;
    /**
     * Pixel offsets added to the text position in types 8, 9, 11, 12, 13 and 14; types 4 and 10
     * ignore them.
     */
    float m_dimAdX;
    float m_dimAdY;
    /**
     * Second image, drawn by type 13 in place of the main one while the button is inactive.
     */
    c_Image m__addImg;
    /**
     * Every scale and alpha starts at zero and m_dim starts null, so until init() runs, countDims
     * and p_draw6 skip all work and the button has nothing to show.
     */
    public c_TButton() {
        this.m__buttonScale = 0.0f;
        this.m__dButtonScale = 0.0f;
        this.m__buttonAlpha = 0.0f;
        this.m__dButtonAlpha = 0.0f;
        this.m__typ = 0;
        this.image = null;
        this.m__font = null;
        this.m__adOverX = 0.0f;
        this.m__adOverY = 0.0f;
        this.m__pattern = null;
        this.m__oldAlpha = 0.0f;
        this.m__newAlpha = 0.0f;
        this.m__old4StepB = 0.0f;
        this.m__new4StepB = 0.0f;
        this.m_outLine = null;
        this.m_shadowed = 0;
        this.pomRememberX = 0.0f;
        this.pomRememberY = 0.0f;
        this.m_dimAdX = 0.0f;
        this.m_dimAdY = 0.0f;
        this.m__addImg = null;
    }
    /**
     * Runs the parent setup first, then creates the dimension and colour objects that countDims
     * and p_draw6 depend on. It sets each scale and alpha pair, current and target, to 1 so the
     * easing in p_updateScaleAndAlpha starts at rest. It returns this so calls can be chained.
     */
    public final c_TButton init() {
        super.m_TGuiObject_new();
        this.m_dim = new Dimensions().m_TDim_new();
        this.m_rgb = new c_TRGB().m_TRGB_new();
        this.m_rgb.m_r = 255;
        this.m_rgb.m_g = 255;
        this.m_rgb.m_b = 255;
        this.m__scale = 1.0f;
        this.m__dScale = 1.0f;
        this.m__buttonScale = 1.0f;
        this.m__dButtonScale = 1.0f;
        this.m__buttonAlpha = 1.0f;
        this.m__dButtonAlpha = 1.0f;
        this.m__dAlpha = 1.0f;
        this.m__alpha = 1.0f;
        return this;
    }

    /**
     * Recomputes the corner fields of m_dim from the centre (m_x, m_y) and the content size, and
     * does nothing while m_dim is null. It always returns 0.
     */
    @Override
    public final int countDims() {
        if (this.m_dim != null) {
            if (this.m__typ == 4 || this.m__typ == 12) {
                // The font is set and the scale reset to 1 before measuring, so the size comes
                // from this button's font at unit scale and not from whatever the last draw left.
                bb_functions.g_SetImageFont(this.m__font);
                bb_functions.g_SetScale(1.0f, 1.0f);
                // Example: text 80x20 with padding 5 and 3 gives w = 80+10+10 = 100 and h =
                // 20+6+10 = 36, so x1 = m_x-50, x2 = m_x+50, y1 = m_y-18 and y2 = m_y+18. Only
                // this branch writes m_w and m_h, which the outline drawn in p_draw6 reads.
                this.m_dim.m_w = bb_functions.g__TextWidth(this.m__txt) + (this.m__adOverX * 2.0f) + 10.0f;
                this.m_dim.m_h = bb_functions.g__TextHeight(this.m__txt) + (this.m__adOverY * 2.0f) + 10.0f;
                this.m_dim.m_x1 = this.m_dim.m_x - (this.m_dim.m_w / 2.0f);
                this.m_dim.m_y1 = this.m_dim.m_y - (this.m_dim.m_h / 2.0f);
                this.m_dim.m_x2 = this.m_dim.m_x + (this.m_dim.m_w / 2.0f);
                this.m_dim.m_y2 = this.m_dim.m_y + (this.m_dim.m_h / 2.0f);
            } else if (this.m__typ == 14) {
                // pattern.width/2 is integer division, so with a width of 101 and padding 4, x1 =
                // m_x-50-4 and x2 = x1+101+8.
                this.m_dim.m_x1 = (this.m_dim.m_x - (this.m__pattern.width / 2)) - this.m__adOverX;
                this.m_dim.m_y1 = this.m_dim.m_y - (this.m__pattern.height / 2);
                this.m_dim.m_x2 = this.m_dim.m_x1 + ((float) this.m__pattern.width) + (this.m__adOverX * 2.0f);
                this.m_dim.m_y2 = this.m_dim.m_y1 + ((float) this.m__pattern.height) + (this.m__adOverY * 2.0f);
            } else {
                // The image handle is used in place of half the size, so the box lines up with
                // where the image is drawn around its handle point.
                this.m_dim.m_x1 = (this.m_dim.m_x - this.image.p_HandleX()) - this.m__adOverX;
                this.m_dim.m_y1 = this.m_dim.m_y - this.image.p_HandleY();
                this.m_dim.m_x2 = this.m_dim.m_x1 + (bb_functions.g_ImageWidth(this.image) + (this.m__adOverX * 2.0f));
                this.m_dim.m_y2 = this.m_dim.m_y1 + (bb_functions.g_ImageHeight(this.image) + (this.m__adOverY * 2.0f));
            }
        }
        return 0;
    }
    /**
     * Builds a button from a list of entries. Keys are matched in upper case and unknown keys are
     * ignored; if a key repeats, the last entry wins. Most values are unquoted with g_usunCytat
     * and split on single spaces. Numbers go through Integer.parseInt, so too few fields throws
     * ArrayIndexOutOfBoundsException and non-numeric text throws NumberFormatException. The id is
     * upper-cased before it reaches the factory.
     */
    public static c_TButton m_CreateFromList(String id, c_List29 iL, c_TGui gmanager) {
        int posx = 0;
        int posy = 0;
        // Visible and active flags as 1/0; both default to 1 when no entry is given.
        int v = 1;
        int a = 1;
        String typ = "SIMPLE_BUTTON";
        String id2 = bb_functions.g_Upper(id);
        int dir = 0;
        String img = "";
        String pattern = "";
        String tex1 = "";
        String tex2 = "";
        // The main colour defaults to white; an RGB entry can replace it or set it to null.
        c_TRGB rgbMain = GuiHelpers.createRgb(255, 255, 255);
        c_TRGB outLine = new c_TRGB().m_TRGB_new();
        String txt = "";
        TAngelFont font2 = null;
        float overAdX = 0.0f;
        float overAdY = 0.0f;
        float addGfxX1 = 0.0f;
        float addGfxX2 = 0.0f;
        String addGfx = "";
        int shadowed = 0;
        // Four spacing values filled only from a DODATKOWE entry; they default to 0.
        int d = 0;
        int l = 0;
        int u = 0;
        int r = 0;
        String[] tab = null;
        c_Enumerator22 iLenum2 = iL.p_ObjectEnumerator();
        while (iLenum2.p_HasNext()) {
            c_TSimpleEntry element = iLenum2.p_NextObject();
            String entrTyp = bb_functions.g_Upper(element.m__typ);
            if (entrTyp.compareTo("DODATKOWE") == 0) {
                // DODATKOWE is read in the order l u r d, so "4 2 6 3" gives l=4, u=2, r=6, d=3.
                tab = bb_std_lang.split(bb_functions.g_usunCytat(element.m__value), " ");
                l = Integer.parseInt(tab[0].trim());
                u = Integer.parseInt(tab[1].trim());
                r = Integer.parseInt(tab[2].trim());
                d = Integer.parseInt(tab[3].trim());
            } else if (entrTyp.compareTo("SHADOW") == 0) {
                // SHADOW is parsed directly from the raw value, without unquoting and without
                // splitting.
                shadowed = Integer.parseInt(element.m__value.trim());
            } else if (entrTyp.compareTo("POSITION") == 0) {
                tab = bb_std_lang.split(bb_functions.g_usunCytat(element.m__value), " ");
                posx = Integer.parseInt(tab[0].trim());
                posy = Integer.parseInt(tab[1].trim());
            } else if (entrTyp.compareTo("ADDDIM") == 0) {
                tab = bb_std_lang.split(bb_functions.g_usunCytat(element.m__value), " ");
                // ADDDIM values are parsed as integers and stored as floats for the spec-button
                // factories.
                addGfxX1 = (float) Integer.parseInt(tab[0].trim());
                addGfxX2 = (float) Integer.parseInt(tab[1].trim());
            } else if (entrTyp.compareTo("OVERAD") == 0) {
                tab = bb_std_lang.split(bb_functions.g_usunCytat(element.m__value), " ");
                overAdX = (float) Integer.parseInt(tab[0].trim());
                overAdY = (float) Integer.parseInt(tab[1].trim());
            } else if (entrTyp.compareTo("RGB") == 0) {
                tab = bb_std_lang.split(bb_functions.g_usunCytat(element.m__value), " ");
                rgbMain.m_r = Integer.parseInt(tab[0].trim());
                rgbMain.m_g = Integer.parseInt(tab[1].trim());
                rgbMain.m_b = Integer.parseInt(tab[2].trim());
                // a red value of -1 means "no colour"
                if (rgbMain.m_r == -1) {
                    rgbMain = null;
                }
            } else if (entrTyp.compareTo("OUTLINE") == 0) {
                tab = bb_std_lang.split(bb_functions.g_usunCytat(element.m__value), " ");
                // The first field is compared untrimmed; if it is not exactly NONE, three numbers
                // are expected.
                if (tab[0].compareTo("NONE") == 0) {
                    outLine = null;
                } else {
                    outLine.m_r = Integer.parseInt(tab[0].trim());
                    outLine.m_g = Integer.parseInt(tab[1].trim());
                    outLine.m_b = Integer.parseInt(tab[2].trim());
                }
            } else if (entrTyp.compareTo("TXT") == 0) {
                txt = bb_functions.g_usunCytat(element.m__value);
                // text in square brackets is a key into the text table
                if (txt.length() > 1 && bb_functions.g_Chr(txt.charAt(0)).compareTo("[") == 0 && bb_functions.g_Chr(txt.charAt(txt.length() - 1)).compareTo("]") == 0) {
                    txt = Text.m_odczytajTekst(txt);
                }
            } else if (entrTyp.compareTo("FONT") == 0) {
                // If the FONT id is not found, the font keeps its earlier value, which is null
                // when no other FONT entry matched.
                c_TRGMFont rgmF = c_TRGMFont.m_getByID(element.m__value, gmanager);
                if (rgmF != null) {
                    font2 = rgmF.m__font;
                }
            } else if (entrTyp.compareTo("SCHEMAT") == 0) {
                bb_functions.g_usunCytat(element.m__value);
            } else if (entrTyp.compareTo("VISIBLE") == 0) {
                // Any value other than TRUE (in any case) turns visibility off; ACTIVE below
                // follows the same rule.
                if (bb_functions.g_Upper(element.m__value).compareTo("TRUE") == 0) {
                    v = 1;
                } else {
                    v = 0;
                }
            } else if (entrTyp.compareTo("ACTIVE") == 0) {
                if (bb_functions.g_Upper(element.m__value).compareTo("TRUE") == 0) {
                    a = 1;
                } else {
                    a = 0;
                }
            } else if (entrTyp.compareTo("GFX") == 0) {
                img = bb_functions.g_usunCytat(element.m__value);
            } else if (entrTyp.compareTo("ADDGFX") == 0) {
                addGfx = bb_functions.g_usunCytat(element.m__value);
            } else if (entrTyp.compareTo("TEX1") == 0) {
                tex1 = bb_functions.g_usunCytat(element.m__value);
            } else if (entrTyp.compareTo("TEX2") == 0) {
                tex2 = bb_functions.g_usunCytat(element.m__value);
            } else if (entrTyp.compareTo("PATTERN") == 0) {
                pattern = bb_functions.g_usunCytat(element.m__value);
            } else if (entrTyp.compareTo("DIR") == 0) {
                // DIR is compared case-sensitively: only "H" gives 0, and anything else gives 1.
                // Only blendButton reads it.
                if (element.m__value.compareTo("H") == 0) {
                    dir = 0;
                } else {
                    dir = 1;
                }
            } else if (entrTyp.compareTo("TYP") == 0) {
                // TYP is taken raw, neither upper-cased nor unquoted, so it must match the strings
                // below exactly, including the lowercase "tex" suffix.
                typ = element.m__value;
            }
        }
        c_TButton but = null;
        if (typ.compareTo("SIMPLE_BUTTON") == 0) {
            but = GuiHelpers.button(id2, img, posx, posy, v, a);
        } else if (typ.compareTo("FSTEP_BUTTON") == 0) {
            but = GuiHelpers.fStepButton(id2, img, posx, posy, 0, v, a);
        } else if (typ.compareTo("FSTEP_BLEND_BUTTON") == 0) {
            but = GuiHelpers.fStepBlendButton(id2, img, posx, posy, 0, v, a);
        } else if (typ.compareTo("TEXT_BUTTON") == 0) {
            // The padding floats are truncated to int here. m_shadowed is set after the factory
            // returns, because only the drawing code reads it.
            but = GuiHelpers.g_textButton(id2, txt, font2, posx, posy, rgbMain, outLine, v, a, (int) overAdX, (int) overAdY, r, d, (int) overAdX, (int) overAdY);
            but.m_shadowed = shadowed;
        } else if (typ.compareTo("BLEND_BUTTON") == 0) {
            but = GuiHelpers.blendButton(id2, img, posx, posy, dir, v, a);
        } else if (typ.compareTo("TEXT_SPEC_BUTTON2") == 0) {
            but = GuiHelpers.specTextButton2(id2, img, txt, font2, posx, posy, rgbMain, outLine, v, a, addGfxX1, addGfxX2, l, u, r, d);
        } else if (typ.compareTo("TEXT_SPEC_BUTTON3") == 0) {
            but = GuiHelpers.specTextButton3(id2, img, txt, font2, posx, posy, rgbMain, outLine, v, a, addGfxX1, addGfxX2, l, u, r, d);
        } else if (typ.compareTo("TEXT_SPEC_BUTTON3tex") == 0) {
            but = GuiHelpers.specTextButton3tex(id2, tex1, tex2, txt, pattern, font2, posx, posy, rgbMain, outLine, v, a, addGfxX1, addGfxX2, l, u, r, d);
        } else if (typ.compareTo("TEXT_SPEC_BUTTON4") == 0) {
            but = GuiHelpers.specTextButton4(id2, img, txt, font2, posx, posy, rgbMain, outLine, v, a, addGfxX1, addGfxX2, l, u, r, d);
        } else if (typ.compareTo("TEXT_SPEC_BUTTON5") == 0) {
            but = GuiHelpers.specTextButton5(id2, img, txt, font2, posx, posy, rgbMain, outLine, v, a, addGfxX1, addGfxX2, l, u, r, d);
            // TEXT_SPEC_BUTTON5 overwrites the padding after construction, so the float values
            // from OVERAD are kept whole.
            but.m__adOverX = overAdX;
            but.m__adOverY = overAdY;
        } else if (typ.compareTo("TEXT_SPEC_BUTTON6") == 0) {
            // Built like a text button, then switched to type 12. That changes how it is drawn and
            // updated, while countDims still sizes it from its text as for type 4; countDims is
            // not called again here.
            but = GuiHelpers.g_textButton(id2, txt, font2, posx, posy, rgbMain, outLine, v, a, l, u, r, d, 0, 0);
            but.m_shadowed = shadowed;
            but.m__typ = 12;
        } else if (typ.compareTo("TEXT_SPEC_BUTTON7") == 0) {
            but = GuiHelpers.specTextButton6(id2, img, addGfx, txt, font2, posx, posy, rgbMain, outLine, v, a, addGfxX1, addGfxX2, l, u, r, d);
        }
        // Returns null when TYP matches none of the known strings, so callers must check before
        // using the result.
        return but;
    }
    /**
     * Moves scale and alpha toward their targets by 0.05*g_delta each call and clamps on
     * overshoot, so a value never passes its target. Example: scale 1.2, target 1, delta 1 gives
     * 1.15, 1.10, 1.05, 1.0 over four calls; with delta 3 the first step reaches 1.05 and the
     * second would give 0.9, which is clamped to 1. After a downward step clamps, the upward test
     * fails, so each value moves in only one direction per call.
     */
    public final int p_updateScaleAndAlpha() {
        if (this.m__buttonScale > this.m__dButtonScale) {
            this.m__buttonScale -= GuiHelpers.g_delta * 0.05f;
            if (this.m__buttonScale < this.m__dButtonScale) {
                this.m__buttonScale = this.m__dButtonScale;
            }
        }
        if (this.m__buttonScale < this.m__dButtonScale) {
            this.m__buttonScale += GuiHelpers.g_delta * 0.05f;
            if (this.m__buttonScale > this.m__dButtonScale) {
                this.m__buttonScale = this.m__dButtonScale;
            }
        }
        if (this.m__buttonAlpha > this.m__dButtonAlpha) {
            this.m__buttonAlpha -= GuiHelpers.g_delta * 0.05f;
            if (this.m__buttonAlpha < this.m__dButtonAlpha) {
                this.m__buttonAlpha = this.m__dButtonAlpha;
            }
        }
        if (this.m__buttonAlpha < this.m__dButtonAlpha) {
            this.m__buttonAlpha += GuiHelpers.g_delta * 0.05f;
            if (this.m__buttonAlpha > this.m__dButtonAlpha) {
                this.m__buttonAlpha = this.m__dButtonAlpha;
            }
        }
        return 0;
    }

    /**
     * Per-frame state update. For most types, leaving the button resets the target scale to 1 and
     * a click (or hold, for types 4, 10, 11, 12 and 13) snaps the current scale to 1. Nothing here
     * raises a target above 1. The adX/adY offsets are not read. p_updateScaleAndAlpha runs last
     * for every type, including 3, which has no branch of its own.
     */
    @Override
    public final int p_updateMe(float adX, float adY) {
        if (this.m__typ == 0) {
            if (this.m__over == 0) {
                this.m__dButtonScale = 1.0f;
            }
            if (this.m__clicked != 0) {
                this.m__buttonScale = 1.0f;
            }
        } else {
            if (this.m__typ == 8) {
                if (this.m__over == 0) {
                    this.m__dButtonScale = 1.0f;
                }
                if (this.m__clicked != 0) {
                    this.m__buttonScale = 1.0f;
                }
            } else {
                if (this.m__typ == 9) {
                    if (this.m__over == 0) {
                        this.m__dButtonScale = 1.0f;
                    }
                    if (this.m__clicked != 0) {
                        this.m__buttonScale = 1.0f;
                    }
                } else if (this.m__typ == 14) {
                    if (this.m__over == 0) {
                        this.m__dButtonScale = 1.0f;
                    }
                    if (this.m__clicked != 0) {
                        this.m__buttonScale = 1.0f;
                    }
                } else if (this.m__typ == 2) {
                    if (this.m__over == 0) {
                        // Type 2 fades its hover frame out when the pointer leaves.
                        this.m__dButtonAlpha = 0.0f;
                    }
                    if (this.m__buttonAlpha > this.m__dButtonAlpha) {
                        // This step uses m_wzr, and p_updateScaleAndAlpha then moves alpha again
                        // by 0.05*g_delta. Example: m_wzr 0.1 and delta 1 take alpha from 1 to 0.9
                        // here and to 0.85 after the shared update.
                        this.m__buttonAlpha -= this.m_wzr * GuiHelpers.g_delta;
                        if (this.m__buttonAlpha < this.m__dButtonAlpha) {
                            this.m__buttonAlpha = this.m__dButtonAlpha;
                        }
                    }
                    if (this.m__buttonAlpha < this.m__dButtonAlpha) {
                        this.m__buttonAlpha += this.m_wzr * GuiHelpers.g_delta;
                        if (this.m__buttonAlpha > this.m__dButtonAlpha) {
                            this.m__buttonAlpha = this.m__dButtonAlpha;
                        }
                    }
                } else if (this.m__typ == 10) {
                    if (this.m__over == 0) {
                        this.m__dButtonScale = 1.0f;
                    }
                    if (this.m__clicked != 0 || this.m__holded != 0) {
                        this.m__buttonScale = 1.0f;
                    }
                } else if (this.m__typ == 13) {
                    if (this.m__over == 0) {
                        this.m__dButtonScale = 1.0f;
                    }
                    if (this.m__clicked != 0 || this.m__holded != 0) {
                        this.m__buttonScale = 1.0f;
                    }
                } else if (this.m__typ == 11) {
                    if (this.m__over == 0) {
                        this.m__dButtonScale = 1.0f;
                    }
                    if (this.m__clicked != 0 || this.m__holded != 0) {
                        this.m__buttonScale = 1.0f;
                    }
                } else if (this.m__typ == 12) {
                    if (this.m__over == 0) {
                        this.m__dButtonScale = 1.0f;
                    }
                    if (this.m__clicked != 0 || this.m__holded != 0) {
                        this.m__buttonScale = 1.0f;
                    }
                } else if (this.m__typ == 4) {
                    if (this.m__over == 0) {
                        this.m__dButtonScale = 1.0f;
                    }
                    if (this.m__clicked != 0 || this.m__holded != 0) {
                        this.m__buttonScale = 1.0f;
                    }
                } else if (this.m__typ == 6) {
                    // pick the frame (0 idle, 1 over, 2 pressed, 3 inactive) and restart the fade-in when it changes
                    if (this.m__over != 0) {
                        if (this.m__clicked != 0 || this.m__holded != 0) {
                            // The fade restarts only when the chosen frame differs from the
                            // current one, so staying in one state does not reset it every frame.
                            if (this.m__new4StepB != 2.0f) {
                                this.m__old4StepB = this.m__new4StepB;
                                this.m__newAlpha = 0.0f;
                            }
                            this.m__new4StepB = 2.0f;
                        } else {
                            if (this.m__new4StepB != 1.0f) {
                                this.m__old4StepB = this.m__new4StepB;
                                this.m__newAlpha = 0.0f;
                            }
                            this.m__new4StepB = 1.0f;
                        }
                    } else if (this.active != 0) {
                        if (this.m__new4StepB != 0.0f) {
                            this.m__old4StepB = this.m__new4StepB;
                            this.m__newAlpha = 0.0f;
                        }
                        this.m__new4StepB = 0.0f;
                    } else {
                        if (this.m__new4StepB != 3.0f) {
                            this.m__old4StepB = this.m__new4StepB;
                            this.m__newAlpha = 0.0f;
                        }
                        this.m__new4StepB = 3.0f;
                    }
                    // The incoming frame fades in by 0.05*g_delta per call and is capped at 1; at
                    // delta 1 that takes 20 calls.
                    if (this.m__newAlpha < 1.0f) {
                        this.m__newAlpha += GuiHelpers.g_delta * 0.05f;
                        if (this.m__newAlpha > 1.0f) {
                            this.m__newAlpha = 1.0f;
                        }
                    }
                }
            }
        }
        p_updateScaleAndAlpha();
        return 0;
    }

    /**
     * Draws the button with (adX, adY) added to its position, and skips everything while m_dim is
     * null. Text branches centre text by subtracting half its scaled size from the centre.
     * Example: width 60, m__scale 1 and m__buttonScale 1.2 give iX = m_x - 36 + adX. Positions are
     * truncated to int before drawing. Always returns 0.
     */
    @Override
    public final int p_draw6(float adX, float adY) {
        if (this.m_dim != null) {
            // Base alpha, scale and colour from the full button state; the outline below uses
            // them, and each branch then resets what it needs.
            bb_graphics.g_SetAlpha(this.m__alpha * this.m__buttonAlpha);
            bb_functions.g_SetScale(this.m__scale * this.m__buttonScale, this.m__scale * this.m__buttonScale);
            if (this.m_rgb != null) bb_graphics.g_SetColor((float) this.m_rgb.m_r, (float) this.m_rgb.m_g, (float) this.m_rgb.m_b);

            // debug: outline the button bounds while key 32 is held
            if (bb_input.g_KeyDown(32) != 0) {
                // The outline is built from m_w and m_h, which countDims computes only for text
                // buttons (types 4 and 12).
                bb_graphics.g_DrawLine(this.m_dim.m_x - (this.m_dim.m_w / 2.0f), this.m_dim.m_y - (this.m_dim.m_h / 2.0f), this.m_dim.m_x + (this.m_dim.m_w / 2.0f), this.m_dim.m_y - (this.m_dim.m_h / 2.0f));
                bb_graphics.g_DrawLine(this.m_dim.m_x - (this.m_dim.m_w / 2.0f), this.m_dim.m_y + (this.m_dim.m_h / 2.0f), this.m_dim.m_x + (this.m_dim.m_w / 2.0f), this.m_dim.m_y + (this.m_dim.m_h / 2.0f));
                bb_graphics.g_DrawLine(this.m_dim.m_x - (this.m_dim.m_w / 2.0f), this.m_dim.m_y - (this.m_dim.m_h / 2.0f), this.m_dim.m_x - (this.m_dim.m_w / 2.0f), this.m_dim.m_y + (this.m_dim.m_h / 2.0f));
                bb_graphics.g_DrawLine(this.m_dim.m_x + (this.m_dim.m_w / 2.0f), this.m_dim.m_y - (this.m_dim.m_h / 2.0f), this.m_dim.m_x + (this.m_dim.m_w / 2.0f), this.m_dim.m_y + (this.m_dim.m_h / 2.0f));
            }
            if (this.m__typ == 0) {
                // Type 0 ignores m__buttonAlpha, but its image grows with m__buttonScale around
                // the image handle.
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale * this.m__buttonScale, this.m__scale * this.m__buttonScale);
                bb_functions.g__DrawImage(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY);
            } else if (this.m__typ == 8) {
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale * this.m__buttonScale, this.m__scale * this.m__buttonScale);
                bb_functions.g_SetImageFont(this.m__font);
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                bb_functions.g__DrawImage(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY);
                // Text is centred using its size times both scales, so it grows in step with the
                // image.
                int iX = (int) (this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) * this.m__buttonScale * this.m__scale / 2.0f + adX + this.m_dimAdX);
                int iY = (int) (this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) * this.m__buttonScale * this.m__scale / 2.0f + adY + this.m_dimAdY);
                if (this.m_outLine != null) {
                    bb_graphics.g_SetColor((float) this.m_outLine.m_r, (float) this.m_outLine.m_g, (float) this.m_outLine.m_b);
                    // The four outline copies come before the main text so the main colour lands
                    // on top.
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY + 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY + 1);
                }
                if (this.m_rgb != null) {
                    bb_graphics.g_SetColor((float) this.m_rgb.m_r, (float) this.m_rgb.m_g, (float) this.m_rgb.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX, iY);
                }
            } else if (this.m__typ == 9) {
                bb_graphics.g_SetAlpha(this.m__alpha);
                // Type 9 works like type 8 but leaves out m__buttonScale, so the button keeps a
                // fixed size when hovered.
                bb_functions.g_SetScale(this.m__scale, this.m__scale);
                bb_functions.g_SetImageFont(this.m__font);
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                bb_functions.g__DrawImage(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY);
                bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
                bb_graphics.g_SetAlpha(this.m__alpha);
                int iX = (int) (this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) * this.m__scale / 2.0f + adX + this.m_dimAdX);
                int iY = (int) (this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) * this.m__scale / 2.0f + adY + this.m_dimAdY);
                if (this.m_outLine != null) {
                    bb_graphics.g_SetColor((float) this.m_outLine.m_r, (float) this.m_outLine.m_g, (float) this.m_outLine.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY + 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY + 1);
                }
                if (this.m_rgb != null) {
                    bb_graphics.g_SetColor((float) this.m_rgb.m_r, (float) this.m_rgb.m_g, (float) this.m_rgb.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX, iY);
                }
            } else if (this.m__typ == 14) {
                float sc = this.m__scale;
                // Spanish texts are laid out slightly smaller
                if (GameGlobals.g__lang.compareTo("es") == 0) {
                    // Example: with m__scale 1 and a text width of 100, sc becomes 0.9 and the
                    // text starts 45 pixels left of the centre in place of 50.
                    sc *= 0.9f;
                }
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale, this.m__scale);
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                // The pattern is drawn at the unreduced scale, the text at sc.
                this.m__pattern.p_Draw((int) (this.m_dim.m_x + adX), (int) (this.m_dim.m_y + adY));
                bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
                bb_functions.g_SetImageFont(this.m__font);
                bb_functions.g_SetScale(sc, sc);
                int iX = (int) (this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) * sc / 2.0f + adX + this.m_dimAdX);
                int iY = (int) (this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) * sc / 2.0f + adY + this.m_dimAdY);
                if (this.m_outLine != null) {
                    bb_graphics.g_SetColor((float) this.m_outLine.m_r, (float) this.m_outLine.m_g, (float) this.m_outLine.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY + 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY + 1);
                }
                if (this.m_rgb != null) {
                    bb_graphics.g_SetColor((float) this.m_rgb.m_r, (float) this.m_rgb.m_g, (float) this.m_rgb.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX, iY);
                }
                // Scale is restored to m__scale so later drawing does not inherit the reduced text
                // scale.
                bb_functions.g_SetScale(this.m__scale, this.m__scale);
            } else if (this.m__typ == 11) {
                // Type 11 has no image, only text.
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale, this.m__scale);
                bb_functions.g_SetImageFont(this.m__font);
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
                bb_graphics.g_SetAlpha(this.m__alpha);
                int iX = (int) (this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) * this.m__scale / 2.0f + adX + this.m_dimAdX);
                int iY = (int) (this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) * this.m__scale / 2.0f + adY + this.m_dimAdY);
                if (this.m_outLine != null) {
                    bb_graphics.g_SetColor((float) this.m_outLine.m_r, (float) this.m_outLine.m_g, (float) this.m_outLine.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY + 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY + 1);
                }
                if (this.m_rgb != null) {
                    bb_graphics.g_SetAlpha(this.m__alpha);
                    bb_graphics.g_SetColor((float) this.m_rgb.m_r, (float) this.m_rgb.m_g, (float) this.m_rgb.m_b);
                }
                // The text is finally drawn in white at unit scale and zero rotation, at the
                // position computed above with m__scale.
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetRotation(0.0f);
                bb_functions.g_SetScale(1.0f, 1.0f);
                bb_functions.g__DrawText(this.m__txt, iX, iY);
            } else if (this.m__typ == 12) {
                // The shadow is centred with m__scale only and leaves out the m_dimAdX/m_dimAdY
                // offsets.
                if (this.m_shadowed != 0) {
                    bb_graphics.g_SetAlpha(this.m__alpha * 0.5f);
                    bb_functions.g_SetScale(this.m__scale, this.m__scale);
                    bb_functions.g_SetImageFont(this.m__font);
                    bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
                    int iX = (int) (this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) / 2.0f * this.m__scale + adX);
                    int iY = (int) (this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) / 2.0f * this.m__scale + adY);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY + 1);
                }
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale, this.m__scale);
                bb_functions.g_SetImageFont(this.m__font);
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
                bb_graphics.g_SetAlpha(this.m__alpha);
                int iX = (int) (this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) * this.m__scale / 2.0f + adX + this.m_dimAdX);
                int iY = (int) (this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) * this.m__scale / 2.0f + adY + this.m_dimAdY);
                if (this.m_outLine != null) {
                    bb_graphics.g_SetColor((float) this.m_outLine.m_r, (float) this.m_outLine.m_g, (float) this.m_outLine.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY + 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY + 1);
                }
                if (this.m_rgb != null) {
                    bb_graphics.g_SetColor((float) this.m_rgb.m_r, (float) this.m_rgb.m_g, (float) this.m_rgb.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX, iY);
                    // yellow highlight that grows with the button scale
                    bb_graphics.g_SetColor(255.0f, 255.0f, 0.0f);
                    // Example: m__buttonScale 1.2 with m__alpha 1 gives the overlay an alpha of
                    // 0.2; at 1.0 the overlay does not show.
                    bb_graphics.g_SetAlpha((this.m__buttonScale - 1.0f) * this.m__alpha);
                    bb_functions.g__DrawText(this.m__txt, iX, iY);
                }
            } else if (this.m__typ == 2) {
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale, this.m__scale);
                // Frame 0 is drawn at full button alpha, then frame 1 over it at m__buttonAlpha,
                // so easing that alpha in p_updateMe cross-fades the hover look.
                bb_functions.g__DrawImage2(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY, 0);
                bb_graphics.g_SetAlpha(this.m__alpha * this.m__buttonAlpha);
                bb_functions.g_SetScale(this.m__scale, this.m__scale);
                bb_functions.g__DrawImage2(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY, 1);
            } else if (this.m__typ == 3) {
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale, this.m__scale);
                // Type 3 picks its frame directly from the current state without fading: 2 while
                // pressed over the button, 1 when hovered, 0 when idle and active, 3 when
                // inactive.
                if (this.m__over != 0) {
                    if (this.m__clicked != 0 || this.m__holded != 0) {
                        bb_functions.g__DrawImage2(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY, 2);
                    } else {
                        bb_functions.g__DrawImage2(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY, 1);
                    }
                } else if (this.active != 0) {
                    bb_functions.g__DrawImage2(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY, 0);
                } else {
                    bb_functions.g__DrawImage2(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY, 3);
                }
            } else if (this.m__typ == 6) {
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale, this.m__scale);
                // The outgoing frame is drawn first and the incoming one on top at its rising
                // alpha; both indices come from the type 6 branch of p_updateMe.
                bb_graphics.g_SetAlpha(this.m__alpha * this.m__oldAlpha);
                bb_functions.g__DrawImage2(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY, (int) this.m__old4StepB);
                bb_graphics.g_SetAlpha(this.m__alpha * this.m__newAlpha);
                bb_functions.g__DrawImage2(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY, (int) this.m__new4StepB);
            } else if (this.m__typ == 4) {
                if (this.m_shadowed != 0) {
                    bb_graphics.g_SetAlpha(this.m__alpha * 0.5f);
                    bb_functions.g_SetScale(this.m__scale * this.m__buttonScale, this.m__scale * this.m__buttonScale);
                    bb_functions.g_SetImageFont(this.m__font);
                    bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
                    int iX = (int) (this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) / 2.0f * this.m__buttonScale * this.m__scale + adX);
                    // The vertical offset uses the full text height, not half, so with height 20
                    // at scale 1 the text starts 20 pixels above m_y, while the box from countDims
                    // is centred on m_y.
                    int iY = (int) (this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) * this.m__buttonScale * this.m__scale + adY);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY + 1);
                }
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale * this.m__buttonScale, this.m__scale * this.m__buttonScale);
                bb_functions.g_SetImageFont(this.m__font);
                int iX = (int) (this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) / 2.0f * this.m__buttonScale * this.m__scale + adX);
                int iY = (int) (this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) * this.m__buttonScale * this.m__scale + adY);
                if (this.m_outLine != null) {
                    bb_graphics.g_SetColor((float) this.m_outLine.m_r, (float) this.m_outLine.m_g, (float) this.m_outLine.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY + 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY + 1);
                }
                // When m_rgb is null, the text is drawn in whatever colour is current: the outline
                // colour if one was set, otherwise the colour from earlier in this method.
                if (this.m_rgb != null) {
                    bb_graphics.g_SetColor((float) this.m_rgb.m_r, (float) this.m_rgb.m_g, (float) this.m_rgb.m_b);
                }
                bb_functions.g_SetImageFont(this.m__font);
                bb_functions.g__DrawText(this.m__txt, iX, iY);
            } else if (this.m__typ == 10) {
                // Type 10 is text only, centred on both axes, and grows with m__buttonScale; it
                // ignores the m_dimAdX/m_dimAdY offsets.
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale * this.m__buttonScale, this.m__scale * this.m__buttonScale);
                bb_functions.g_SetImageFont(this.m__font);
                int iX = (int) (this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) / 2.0f * this.m__buttonScale * this.m__scale + adX);
                int iY = (int) (this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) / 2.0f * this.m__buttonScale * this.m__scale + adY);
                if (this.m_outLine != null) {
                    bb_graphics.g_SetColor((float) this.m_outLine.m_r, (float) this.m_outLine.m_g, (float) this.m_outLine.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY - 1);
                    bb_functions.g__DrawText(this.m__txt, iX - 1, iY + 1);
                    bb_functions.g__DrawText(this.m__txt, iX + 1, iY + 1);
                }
                if (this.m_rgb != null) {
                    bb_graphics.g_SetColor((float) this.m_rgb.m_r, (float) this.m_rgb.m_g, (float) this.m_rgb.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX, iY);
                }
            } else if (this.m__typ == 13) {
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale, this.m__scale);
                bb_functions.g_SetImageFont(this.m__font);
                bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
                // inactive buttons show the additional image instead of the main one
                if (this.active == 0) {
                    // The image stays at m__scale while the text below also grows with
                    // m__buttonScale.
                    bb_functions.g__DrawImage(this.m__addImg, this.m_dim.m_x + adX, this.m_dim.m_y + adY);
                } else {
                    bb_functions.g__DrawImage(this.image, this.m_dim.m_x + adX, this.m_dim.m_y + adY);
                }
                bb_graphics.g_SetAlpha(this.m__alpha);
                bb_functions.g_SetScale(this.m__scale * this.m__buttonScale, this.m__scale * this.m__buttonScale);
                bb_functions.g_SetImageFont(this.m__font);
                int iX = (int) (this.m_dim.m_x - bb_functions.g__TextWidth(this.m__txt) / 2.0f * this.m__buttonScale * this.m__scale + adX + this.m_dimAdX);
                int iY = (int) (this.m_dim.m_y - bb_functions.g__TextHeight(this.m__txt) / 2.0f * this.m__buttonScale * this.m__scale + adY + this.m_dimAdY);
                if (this.m_outLine != null) {
                    // Only the colour is set here and no offset copies are drawn; when m_rgb is
                    // present, the main colour replaces it before the text is drawn.
                    bb_graphics.g_SetColor((float) this.m_outLine.m_r, (float) this.m_outLine.m_g, (float) this.m_outLine.m_b);
                }
                if (this.m_rgb != null) {
                    bb_graphics.g_SetColor((float) this.m_rgb.m_r, (float) this.m_rgb.m_g, (float) this.m_rgb.m_b);
                    bb_functions.g__DrawText(this.m__txt, iX, iY);
                }
            }
        }
        return 0;
    }
}
