/*
 * Static helpers for a game: splitting and trimming strings, handling paths, formatting times and
 * numbers, measuring distance, testing box collisions, and drawing text and images through a
 * current font. Drawing relies on shared static state. The rotation and scale set by g_SetRotation
 * and g_SetScale feed g__DrawImage and g__DrawImage2. The font chosen by g_SetImageFont is what
 * g_GetAngelFont hands to every width, height and draw helper. CollideImage keeps its reference
 * box in g_col1 between calls until resetCollisions clears it. The wrapping text routines switch
 * to the font they are passed, if any, then measure and place text line by line.
 */
package com.galdatix.als;

class bb_functions {
    /**
     * Rotation and scale used by both image draw helpers; as Java statics they hold 0 until
     * g_SetRotation and g_SetScale assign them.
     */
    static float g__pamROT;
    /**
     * g_col1 holds the reference box for CollideImage; while it is null, the next call records a
     * new box instead of testing.
     */
    static c_TColImg g_col1;
    static c_TColImg g_col2;
    static float g__pamSX;
    static float g__pamSY;
    /**
     * g__actFont is the font all text helpers use; g_GetAngelFont replaces a null value with
     * g__standardFont.
     */
    static TAngelFont g__actFont;
    static TAngelFont g__standardFont;
    static c_Image g_collidePoint;
    static String g__dirPath;

    /**
     * The cast keeps only the low 16 bits of b, so both 65 and 65601 give A.
     */
    public static String g_Chr(int b) {
        return String.valueOf((char) b);
    }

    public static String g_Trim(String t) {
        return t.trim();
    }

    /**
     * Copies every character except the double quote into a stack and joins them, so the text
     * "ab"c, quotes included, yields abc.
     */
    public static String g_usunCytat(String st) {
        String s;
        c_StringStack sg = new c_StringStack().m_StringStack_new2();
        for (int i = 0; i <= st.length() - 1; i++) {
            if (g_Chr(st.charAt(i)).compareTo("\"") != 0) {
                sg.p_Push4(g_Chr(st.charAt(i)));
            }
        }
        s = sg.p_Join("");
        return s;
    }

    /**
     * Splits st on each occurrence of splitter, except inside a bracketOpen and bracketClose pair,
     * and drops the bracket characters. For example, a,(b,c),d with splitter comma and round
     * brackets gives a, then b,c, then d. Brackets are compared one character at a time, so they
     * only match as single-character strings. An empty string for either bracket turns grouping
     * off. Adjacent splitters yield an empty piece, but a trailing splitter yields none, because
     * the final piece is added only when the stack is non-empty.
     */
    public static String[] g_rozbijTekst(String st, String splitter, String bracketOpen, String bracketClose) {
        boolean read;
        int j;
        c_StringList s = new c_StringList().m_StringList_new2();
        int len = splitter.length() - 1;
        c_StringStack sg = new c_StringStack().m_StringStack_new2();
        boolean inOpen = false;
        for (int i = 0; i <= st.length() - 1; i++) {
            // Positions where the splitter cannot fit are copied as plain characters; the j + i
            // bound below still guards the case where i + len equals the length.
            if (i + len <= st.length()) {
                // While inside brackets, splitter matching is skipped unless either bracket string
                // is empty.
                if (!inOpen || bracketOpen.compareTo("") == 0 || bracketClose.compareTo("") == 0) {
                    read = true;
                    j = 0;
                    while (true) {
                        if (j <= len) {
                            if (j + i >= st.length() || st.charAt(j + i) != splitter.charAt(j)) {
                                read = false;
                                break;
                            }
                            j++;
                        } else {
                            break;
                        }
                    }
                } else {
                    read = false;
                }
                if (read) {
                    s.p_AddLast5(sg.p_Join(""));
                    sg.p_Clear();
                    // Jumps over the rest of a multi-character splitter; the loop's i++ then steps
                    // past its last character.
                    i += len;
                } else if (bracketOpen.compareTo("") != 0) {
                    // An opening bracket met inside an open group is kept as text, while any
                    // closing bracket ends the group, even if none was opened.
                    if (g_Chr(st.charAt(i)).compareTo(bracketOpen) == 0 && !inOpen) {
                        inOpen = true;
                    } else if (g_Chr(st.charAt(i)).compareTo(bracketClose) == 0) {
                        inOpen = false;
                    } else {
                        sg.p_Push4(g_Chr(st.charAt(i)));
                    }
                } else {
                    sg.p_Push4(g_Chr(st.charAt(i)));
                }
            } else {
                sg.p_Push4(g_Chr(st.charAt(i)));
            }
        }
        if (!sg.p_IsEmpty()) {
            s.p_AddLast5(sg.p_Join(""));
        }
        int n = 0;
        String[] t = bb_std_lang.stringArray(s.p_Count());
        c_Enumerator<String> it = s.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            t[n] = it.p_NextObject();
            n++;
        }
        return t;
    }

    public static String g_Upper(String text) {
        return text.toUpperCase();
    }

    public static int g_MidHandleImage(c_Image img) {
        // The handle goes to the centre, truncated, so a 33x17 image gets the handle (16, 8).
        img.p_SetHandle((int) (img.p_Width() * 0.5f), (int) (img.p_Height() * 0.5f));
        return 0;
    }

    public static int g_Rand(float mini, float maxi) {
        // The cast truncates toward zero, so a value of 4.9 from g_Rnd2 becomes 4.
        return (int) bb_random.g_Rnd2(mini, maxi);
    }

    public static int g_MilliSecs() {
        return bb_app.g_Millisecs();
    }

    public static float g_calcRange(float x1, float y1, float x2, float y2) {
        // Both differences are cut to whole numbers before squaring, so (0,0) to (1.5,2.5) gives
        // sqrt(1 + 4), about 2.24.
        int dx = (int) bb_math.g_Abs2(x2 - x1);
        int dy = (int) bb_math.g_Abs2(y2 - y1);
        return (float) Math.sqrt((float) ((dx * dx) + (dy * dy)));
    }

    public static float calcRange2(Dimensions edim, Dimensions hedim) {
        return g_calcRange(edim.m_x, edim.m_y, hedim.m_x, hedim.m_y);
    }

    public static int resetCollisions() {
        // Clearing g_col1 makes the next CollideImage call record a fresh reference box.
        g_col1 = null;
        g_col2 = null;
        return 0;
    }

    public static int g_SetScale(float scx, float scy) {
        g__pamSX = scx;
        g__pamSY = scy;
        return 0;
    }

    public static int g_SetRotation(float r) {
        g__pamROT = r;
        return 0;
    }

    public static float g_ImageWidth(c_Image img) {
        return (float) img.p_Width();
    }

    public static float g_ImageHeight(c_Image img) {
        return (float) img.p_Height();
    }

    // The first call stores the reference box; later calls test against it.
    public static int CollideImage(c_Image img1, float pamX, float pamY, int dummy1, int dummy2, int dummy3) {
        // Each box runs from the position minus the image handle to that corner plus the image
        // width and height. For example, a 32x16 image with handle (16, 8) placed at (100, 50)
        // spans (84, 42) to (116, 58). A null image returns 0 and leaves the stored box as it is.
        boolean ret = false;
        if (img1 != null) {
            if (g_col1 == null) {
                g_col1 = new c_TColImg().m_TColImg_new();
                g_col1.m_x1 = pamX - img1.p_HandleX();
                g_col1.m_y1 = pamY - img1.p_HandleY();
                g_col1.m_x2 = g_col1.m_x1 + g_ImageWidth(img1);
                g_col1.m_y2 = g_col1.m_y1 + g_ImageHeight(img1);
            } else {
                float imgX1 = pamX - img1.p_HandleX();
                float imgY1 = pamY - img1.p_HandleY();
                float imgX2 = imgX1 + g_ImageWidth(img1);
                float imgY2 = imgY1 + g_ImageHeight(img1);
                // A hit needs one of the four corners of the tested box to lie inside the stored
                // box, edges included, so boxes that only share an edge count as colliding.
                if (imgX1 >= g_col1.m_x1 && imgX1 <= g_col1.m_x2 && imgY1 >= g_col1.m_y1 && imgY1 <= g_col1.m_y2) {
                    ret = true;
                } else if (imgX2 >= g_col1.m_x1 && imgX2 <= g_col1.m_x2 && imgY2 >= g_col1.m_y1 && imgY2 <= g_col1.m_y2) {
                    ret = true;
                } else if (imgX1 >= g_col1.m_x1 && imgX1 <= g_col1.m_x2 && imgY2 >= g_col1.m_y1 && imgY2 <= g_col1.m_y2) {
                    ret = true;
                } else if (imgX2 >= g_col1.m_x1 && imgX2 <= g_col1.m_x2 && imgY1 >= g_col1.m_y1 && imgY1 <= g_col1.m_y2) {
                    ret = true;
                }
            }
        }
        // The first call, which only records the box, returns 0.
        return ret ? 1 : 0;
    }

    public static int g_FlushMouse() {
        return 0;
    }

    /**
     * Pads minutes and seconds to two digits: 125 gives 02:05, while 6000 gives 100:00 because
     * minutes are not capped.
     */
    public static String g_getTimeString(int sec) {
        int min = sec / 60;
        int secRest = sec % 60;
        String minText = String.valueOf(min);
        String secText = String.valueOf(secRest);
        if (min < 10) {
            minText = "0" + minText;
        }
        if (secRest < 10) {
            secText = "0" + secText;
        }
        return minText + ":" + secText;
    }

    public static String g_StripExt(String path) {
        String str;
        // A dot followed by a later slash belongs to a directory name, so dir.v2/file comes back
        // unchanged, while a/b.png becomes a/b.
        int i = path.lastIndexOf(".");
        if (i == -1 || path.indexOf("/", i + 1) != -1) {
            str = path;
        } else {
            str = bb_std_lang.slice(path, 0, i);
        }
        return str;
    }

    public static String g_StripDir(String path) {
        String str;
        // Only forward slashes count here, unlike g_ExtractDir, which also accepts backslashes;
        // a/b.png gives b.png.
        int i = path.lastIndexOf("/");
        if (i != -1) {
            str = bb_std_lang.slice(path, i + 1);
        } else {
            str = path;
        }
        return str;
    }

    public static String g_StripAll(String path) {
        // The extension is removed first, so a dot in a directory name never counts as one;
        // a/b.png gives b.
        return g_StripDir(g_StripExt(path));
    }

    public static int g_SetImageFont(TAngelFont font) {
        // Null is ignored, so this method cannot clear the active font.
        if (font != null) {
            g__actFont = font;
        }
        return 0;
    }

    public static String g_ExtractDir(String p) {
        // Scans back from the last character to the nearest slash or backslash and returns the
        // text before it, so a/b/c.txt gives a/b. With no separator the scan stops at index 0 and
        // the result is empty. An empty p throws, because the first charAt reads index -1.
        String str = String.valueOf(p.charAt(p.length() - 1));
        int i = p.length() - 1;
        while (i > 0 && str.compareTo("/") != 0 && str.compareTo("\\") != 0) {
            i--;
            str = String.valueOf(p.charAt(i));
        }
        return bb_std_lang.slice(p, 0, i);
    }

    public static String g_giveLangDir(String p) {
        // Inserts GameGlobals.g__lang as a directory before the part after the last slash: with
        // en, gfx/title.png becomes gfx/en/title.png. A path without a slash returns an empty
        // string.
        for (int i = p.length() - 1; i >= 0; i--) {
            if (g_Chr(p.charAt(i)).compareTo("/") == 0) {
                return bb_std_lang.slice(p, 0, i) + "/" + GameGlobals.g__lang + "/" + bb_std_lang.slice(p, i + 1, p.length());
            }
        }
        return "";
    }

    public static TAngelFont g_GetAngelFont() {
        // Any text call made before a font is chosen falls back to g__standardFont and keeps it as
        // the active font.
        if (g__actFont == null) {
            g__actFont = g__standardFont;
        }
        return g__actFont;
    }

    public static float g_TextWidth(String text) {
        return g_GetAngelFont().textWidth(text);
    }

    public static float g__TextWidth(String text) {
        return g_TextWidth(text);
    }

    public static float textHeight(String text) {
        return g_GetAngelFont().textHeight(text);
    }

    public static float g__TextHeight(String text) {
        return textHeight(text);
    }

    public static c_Image g_LoadAnimImage(String url, float frameW, float frameH, int frames, int flags) {
        // Frame sizes are truncated to int before loading, so 31.9 becomes 31.
        return bb_graphics.g_LoadImage2(url, (int) frameW, (int) frameH, frames, flags);
    }

    public static int g_SetImageHandle(c_Image img, float x, float y) {
        img.p_SetHandle((int) x, (int) y);
        return 0;
    }

    public static TAngelFont g_LoadImageFont(String file, int size) {
        return FontManager.g_myLoadImageFont(file, size, 0, 0);
    }

    public static int g__DrawText(String txt, float x, float y) {
        TAngelFont f = g_GetAngelFont();
        f.drawText(txt, x, y);
        return 0;
    }

    /**
     * Measures the height g_drawSpecText would use, without drawing anything. It makes the same
     * wrap decisions as that method's space-split path and returns (wraps + 1) times the line
     * step. The step is the height of ACH in the active font plus diff, so a height of 20, diff 4
     * and two wraps give 3 * 24 = 72. A non-null nFont becomes the active font and stays so after
     * the call.
     */
    public static int countSpecText(String stx, int x, int y, float w, String just, float lHeight, TAngelFont nFont, int diff) {
        int absStartword = 0;
        int totalLines = 0;
        float ffSize = 1.0f;
        String remainder = stx + " ";
        int justMode = 1;
        String actString = "";
        String[] wordarray = bb_std_lang.split(remainder, " ");
        int wCount = 0;
        String lastline = "";
        if (g_Trim(just).compareTo("") != 0) {
            String just2 = g_Upper(g_Trim(just));
            if (just2.compareTo("LEFT") == 0) {
                justMode = 1;
            } else if (just2.compareTo("RIGHT") == 0) {
                justMode = 0;
            } else if (just2.compareTo("CENTER") == 0) {
                justMode = 2;
            } else if (just2.compareTo("JUSTIFY") == 0) {
                justMode = 3;
            }
        }
        if (nFont != null) {
            g_SetImageFont(nFont);
        }
        int yadd = (int) (g__TextHeight("ACH") + diff);
        for (int i = 0; i <= bb_std_lang.length(wordarray) - 1; i++) {
            // The width test always includes a leading space, even while actString is still empty.
            if (g_TextWidth(actString + " " + wordarray[i]) > w * ffSize) {
                actString = g_Trim(actString);
                int endWord = i - 1;
                if (justMode == 3) {
                    if (endWord != absStartword) {
                        float extra = (w - g_TextWidth(lastline)) / ((float) (endWord - absStartword));
                    }
                    String xchr = "";
                    for (int ks = absStartword - i; ks <= endWord - i; ks++) {
                        xchr = xchr + wordarray[i + ks];
                    }
                }
                actString = wordarray[i];
                totalLines++;
                absStartword = i + 1;
                wCount = 0;
                lastline = "";
            } else {
                if (actString.compareTo("") == 0) {
                    actString = actString + wordarray[i];
                    lastline = lastline + wordarray[i];
                } else {
                    actString = actString + " " + wordarray[i];
                    lastline = lastline + wordarray[i];
                }
                wCount++;
            }
        }
        return (totalLines + 1) * yadd;
    }

    public static int g__DrawImage(c_Image im, float x, float y) {
        // Rotation and scale come from the shared statics, so each draw reuses the last values
        // given to g_SetRotation and g_SetScale; frame 0 is drawn.
        bb_graphics.g_DrawImage2(im, x, y, g__pamROT, g__pamSX, g__pamSY, 0);
        bb_basics.g_lastTex = null;
        return 0;
    }

    public static int g__DrawImage2(c_Image im, float x, float y, int frameX) {
        // Same as g__DrawImage, but draws the frame index frameX.
        bb_graphics.g_DrawImage2(im, x, y, g__pamROT, g__pamSX, g__pamSY, frameX);
        bb_basics.g_lastTex = null;
        return 0;
    }

    // Wraps character by character instead of word by word.
    public static int g_drawSpecTextJP(String stx, int x, int y, float w, String just, float lHeight, TAngelFont nFont, int diff) {
        int absStartword = 0;
        int totalLines = 0;
        float ffSize = 1.0f;
        // yadd first holds diff; yadd2 then adds the ACH height to it to form the line step.
        int yadd = diff;
        String remainder = stx + " ";
        int justMode = 1;
        String actString = "";
        String[] wordarray = bb_std_lang.split(remainder, "");
        int wCount = 0;
        String lastline = "";
        String just2 = g_Upper(g_Trim(just));
        if (g_Trim(just2).compareTo("") != 0) {
            if (just2.compareTo("LEFT") == 0) {
                justMode = 1;
            } else if (just2.compareTo("RIGHT") == 0) {
                justMode = 0;
            } else if (just2.compareTo("CENTER") == 0) {
                justMode = 2;
            } else if (just2.compareTo("JUSTIFY") == 0) {
                justMode = 3;
            }
        }
        if (nFont != null) {
            g_SetImageFont(nFont);
        }
        int yadd2 = (int) (g__TextHeight("ACH") + yadd);
        for (int i = 0; i <= bb_std_lang.length(wordarray) - 1; i++) {
            // Neither the width test nor actString adds a separator, because pieces are joined
            // directly.
            if (g_TextWidth(actString + wordarray[i]) > w * ffSize) {
                actString = g_Trim(actString);
                int endWord = i - 1;
                if (justMode == 1) {
                    g__DrawText(actString, (float) x, (float) ((yadd2 * totalLines) + y));
                }
                if (justMode == 0) {
                    g__DrawText(actString, ((float) x) + (w - g_TextWidth(actString)), (float) ((yadd2 * totalLines) + y));
                }
                if (justMode == 2) {
                    g__DrawText(actString, (float) ((int) (((float) x) + (w / 2.0f) + ((-g_TextWidth(actString)) / 2.0f))), (float) ((yadd2 * totalLines) + y));
                }
                if (justMode == 3) {
                    float xs = 8.0f;
                    if (endWord != absStartword) {
                        xs = (w - g_TextWidth(lastline)) / ((float) (endWord - absStartword));
                    }
                    String xchr = "";
                    int ks = absStartword - i;
                    while (ks <= endWord - i) {
                        g__DrawText(wordarray[i + ks], ((((float) x) + (((float) (i + ks)) - ((float) absStartword)) * xs) + g_TextWidth(xchr)) - 0.0f, (float) ((yadd2 * totalLines) + y));
                        xchr = xchr + wordarray[i + ks];
                        ks++;
                    }
                }
                actString = wordarray[i];
                totalLines++;
                // The piece that overflowed opens the next line, so absStartword and lastline
                // restart from it.
                absStartword = i;
                wCount = 0;
                lastline = wordarray[i];
            } else {
                if (actString.compareTo("") == 0) {
                    actString = actString + wordarray[i];
                    lastline = lastline + wordarray[i];
                } else {
                    actString = actString + wordarray[i];
                    lastline = lastline + wordarray[i];
                }
                wCount++;
            }
        }
        if (justMode == 1) {
            g__DrawText(actString, (float) x, (float) ((yadd2 * totalLines) + y));
        }
        if (justMode == 0) {
            g__DrawText(actString, ((float) x) + (w - g_TextWidth(actString)), (float) ((yadd2 * totalLines) + y));
        }
        if (justMode == 2) {
            g__DrawText(actString, (float) ((int) (((float) x) + (w / 2.0f) + ((-g_TextWidth(actString)) / 2.0f))), (float) ((yadd2 * totalLines) + y));
        }
        if (justMode == 3) {
            g__DrawText(actString, (float) x, (float) ((yadd2 * totalLines) + y));
        }
        // The height covers every flushed line plus the final one.
        return (totalLines + 1) * yadd2;
    }

    /**
     * Wraps stx into lines at most w wide and draws each one at y plus its line index times the
     * step. LEFT, RIGHT, CENTER and JUSTIFY choose the alignment in any letter case; an empty or
     * unknown value leaves left alignment.
     */
    public static int g_drawSpecText(String stx, int x, int y, float w, String just, float lHeight, TAngelFont nFont, int diff) {
        // For the jp language this hands off to the routine that joins pieces without spaces.
        if (GameGlobals.g__lang.compareTo("jp") == 0) {
            return g_drawSpecTextJP(stx, x, y, w, just, lHeight, nFont, diff);
        }
        int absStartword = 0;
        int totalLines = 0;
        float ffSize = 1.0f;
        String remainder = stx + " ";
        int justMode = 1;
        String actString = "";
        String[] wordarray = bb_std_lang.split(remainder, " ");
        int wCount = 0;
        String lastline = "";
        String just2 = g_Upper(g_Trim(just));
        if (g_Trim(just2).compareTo("") != 0) {
            // Mode codes: 0 is right, 1 is left, 2 is centre and 3 is justify.
            if (just2.compareTo("LEFT") == 0) {
                justMode = 1;
            } else if (just2.compareTo("RIGHT") == 0) {
                justMode = 0;
            } else if (just2.compareTo("CENTER") == 0) {
                justMode = 2;
            } else if (just2.compareTo("JUSTIFY") == 0) {
                justMode = 3;
            }
        }
        if (nFont != null) {
            g_SetImageFont(nFont);
        }
        int yadd = (int) (g__TextHeight("ACH") + diff);
        for (int i = 0; i <= bb_std_lang.length(wordarray) - 1; i++) {
            // A word that would overflow flushes the current line, so a word wider than w still
            // ends up on a line of its own.
            if (g_TextWidth(actString + " " + wordarray[i]) > w * ffSize) {
                actString = g_Trim(actString);
                int endWord = i - 1;
                if (justMode == 1) {
                    g__DrawText(actString, (float) x, (float) ((yadd * totalLines) + y));
                }
                if (justMode == 0) {
                    // Right alignment puts the line's right edge at x + w.
                    g__DrawText(actString, ((float) x) + (w - g_TextWidth(actString)), (float) ((yadd * totalLines) + y));
                }
                if (justMode == 2) {
                    // Centring uses x + (w - width) / 2, truncated, so x 10, w 200 and width 50
                    // give 85.
                    g__DrawText(actString, (float) ((int) (((float) x) + (w / 2.0f) + ((-g_TextWidth(actString)) / 2.0f))), (float) ((yadd * totalLines) + y));
                }
                if (justMode == 3) {
                    // Justify spreads the gaps: xs is the free width divided by the number of
                    // gaps, with lastline holding the line's words without spaces. With w 100,
                    // words ab, cd and ef, and a lastline width of 60, xs is 20. The words then
                    // start at x, x + 20 + width(ab) and x + 40 + width(abcd). A one-word line is
                    // drawn at x, so the fallback of 8 has no effect.
                    float xs = 8.0f;
                    if (endWord != absStartword) {
                        xs = (w - g_TextWidth(lastline)) / ((float) (endWord - absStartword));
                    }
                    String xchr = "";
                    int ks = absStartword - i;
                    while (ks <= endWord - i) {
                        g__DrawText(wordarray[i + ks], ((((float) x) + (((float) (i + ks)) - ((float) absStartword)) * xs) + g_TextWidth(xchr)) - 0.0f, (float) ((yadd * totalLines) + y));
                        xchr = xchr + wordarray[i + ks];
                        ks++;
                    }
                }
                actString = wordarray[i];
                totalLines++;
                // The overflowing word opens the next line, so absStartword and lastline restart
                // from it.
                absStartword = i;
                wCount = 0;
                lastline = wordarray[i];
            } else {
                if (actString.compareTo("") == 0) {
                    actString = actString + wordarray[i];
                    lastline = lastline + wordarray[i];
                } else {
                    actString = actString + " " + wordarray[i];
                    lastline = lastline + wordarray[i];
                }
                wCount++;
            }
        }
        // The last line is flushed after the loop; in justify mode it is drawn left-aligned.
        if (justMode == 1) {
            g__DrawText(actString, (float) x, (float) ((yadd * totalLines) + y));
        }
        if (justMode == 0) {
            g__DrawText(actString, ((float) x) + (w - g_TextWidth(actString)), (float) ((yadd * totalLines) + y));
        }
        if (justMode == 2) {
            g__DrawText(actString, (float) ((int) (((float) x) + (w / 2.0f) + ((-g_TextWidth(actString)) / 2.0f))), (float) ((yadd * totalLines) + y));
        }
        if (justMode == 3) {
            g__DrawText(actString, (float) x, (float) ((yadd * totalLines) + y));
        }
        // The returned height is the line step times the number of lines, including the final one.
        return (totalLines + 1) * yadd;
    }

    public static String g_cutFloat(float ffl) {
        // Truncates to one decimal instead of rounding: 3.47 gives 3.4, since 34.7 % 10 is 4.7 and
        // the cast drops the fraction.
        float tenths = ffl * 10.0f;
        int whole = (int) (tenths / 10.0f);
        int tenth = (int) (tenths % 10.0f);
        return String.valueOf(whole) + "." + String.valueOf(tenth);
    }

    public static float g_GetScaleX() {
        return g__pamSX;
    }

    public static float g_GetScaleY() {
        return g__pamSY;
    }

    public static String left(String s, int len) {
        // len is clamped to the string length, so asking for 5 characters of abc gives abc.
        int i = len;
        if (i > s.length()) {
            i = s.length();
        }
        return bb_std_lang.slice(s, 0, i);
    }

    public static String replace(String ainput, String find, String replace) {
        return bb_std_lang.replace(ainput, find, replace);
    }

    public static int g__DrawChar(int schar, float x, float y) {
        // Draws with the active font, falling back to g__standardFont like the other text helpers.
        TAngelFont f = g_GetAngelFont();
        f.drawChar(schar, x, y);
        return 0;
    }

    public static int g_CharWidth(int schar) {
        TAngelFont f = g_GetAngelFont();
        return f.charWidth(schar);
    }
}
