/*
 * Stand-in for Nokia's UI extension, which no registry serves: the members of DirectGraphics
 * that the game calls. DirectUtils hands out an implementation that draws through MIDP 2.0.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics
{
	int FLIP_HORIZONTAL = 0x2000;
	int ROTATE_180 = 180;

	void drawImage(Image img, int x, int y, int anchor, int manipulation);

	void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);
}
