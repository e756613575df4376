/*
 * Stand-in for Nokia's UI extension, which no registry serves: a Canvas that takes the whole
 * screen through MIDP 2.0 full-screen mode, so that the soft keys reach keyPressed as -6 and -7.
 * Where the host gives a digit no game action, it maps 2, 4, 6 and 8 to the arrows, as the
 * phone's keypad does.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas
{
	protected FullCanvas()
	{
		setFullScreenMode(true);
	}

	public int getGameAction(int keyCode)
	{
		int action = super.getGameAction(keyCode);
		if (action != 0)
		{
			return action;
		}
		switch (keyCode)
		{
			case KEY_NUM2:
				return UP;
			case KEY_NUM4:
				return LEFT;
			case KEY_NUM6:
				return RIGHT;
			case KEY_NUM8:
				return DOWN;
			default:
				return 0;
		}
	}
}
