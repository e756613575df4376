/*
 * A side-scrolling game MIDlet in which the player moves along a wire above three enemy tanks,
 * drops grenades into open turrets, and avoids tank bullets and a travelling zap. A Timer runs
 * FieldMover every 80 ms, and FieldMover calls scroll() on the Intro, GameCanvas or Gameover
 * canvas chosen by the shared screen code. Each scroll requests a repaint, and GameCanvas.paint
 * advances the world by calling activity() and then level() before it draws. All state lives in
 * the MIDlet's fields, which the three canvases read and write through their outer reference. Key
 * handlers only set flags that the next tick consumes, and the best score is kept as a one-byte
 * record in an RMS store.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Every game, menu and sound value lives in a field here, so the nested canvases and the timer
 * task share one instance; startApp loads the sprites and sets the starting values before it shows
 * the first canvas.
 */
public class Grenadier extends MIDlet
{
	Display     display;
	Intro       intro;
	GameCanvas  gameCanvas;
	Gameover    gameover;
	FieldMover mover;
    Timer timer;
    private Random mRandom;
    public int scrollLimit;
    /**
     * Enemy bullet cooldown: 0 lets a tank fire; activity() sets it to 1 on a shot, counts it up
     * each tick and returns it to 0 once it passes 15.
     */
    public int bt;
    /**
     * Counts game paints up to a ceiling of 2. GameCanvas.scroll() pauses the game only when the
     * canvas is hidden after this has reached 2, and leaving for the menu or the game over screen
     * sets it back to 0.
     */
    public int gamePaint;
    /**
     * Left x of the first of two background tiles drawn 128 px apart; bg2x is recomputed from it
     * every tick, so only bg1x needs wrapping.
     */
    public int bg1x;
    public int bg2x;
    public int bgy;
    /**
     * Player sprite frame: 0 and 1 alternate while walking on the wire, 2 is hanging, 3 and 4 are
     * jump steps and 5 is where a jump ends. Collision rules and the keys that are accepted both
     * switch on this value.
     */
    public int mfr;
    /**
     * Tick counter cycling 0 to 3 that paces the walk animation, the jump steps and the tank tread
     * sprite.
     */
    public int ct;
    /**
     * Tank x positions, which the wrap rules in activity() keep 84 px apart; paint draws each tank
     * body centred on this x.
     */
    public int t1x;
    public int t2x;
    public int t3x;
    /**
     * Turret counters: 0 means closed; once a turret opens, its counter climbs each tick while the
     * tank is intact and the turret closes again when the counter reaches 100.
     */
    public int t1o;
    public int t2o;
    public int t3o;
    /**
     * Budget of leftward ticks: each right tick adds one up to 44, each left tick spends one, and
     * left scrolling stops at 0.
     */
    public int back;
    /**
     * Cycles 0 to 60; the turrets of tanks 1, 2 and 3 may open only when it reads 5, 25 and 45,
     * which staggers them.
     */
    public int oc;
    /**
     * 1 while the tank's commander is up (turret counter 30 to 70 and tank intact); only then may
     * that tank fire.
     */
    public int t1m;
    public int t2m;
    public int t3m;
    /**
     * Destruction state: 0 intact, 1 to 8 the shaking animation after a grenade hit, and 9 a wreck
     * until the tank is recycled at a screen edge.
     */
    public int t1d;
    public int t2d;
    public int t3d;
    /**
     * Zap frame that toggles between 0 and 1 each tick from level 2; paint draws the zap upright
     * on 0 and rotated 180 degrees on 1.
     */
    public int zfr;
    /**
     * Zap x, moved 3 px right per tick from level 2 on; it starts off screen at -200.
     */
    public int zx;
    public int g1;
    public int g2;
    public int g3;
    /**
     * Bullet positions, one bullet per tank. A y of -30 marks the slot as free, and activity()
     * lets a tank fire only when its slot is free.
     */
    public int g3x;
    public int g3y;
    public int g1x;
    public int g2x;
    public int g1y;
    public int g2y;
    /**
     * Bullet direction: 0 straight up and drifting with the scroll, 1 up-left, 2 up-right, 3 left,
     * 4 right, 5 idle.
     */
    public int g1d;
    public int g2d;
    public int g3d;
    /**
     * Hit flash counter: set to 1 when the player is hit, counted up to 8 and then reset to 0;
     * paint hides the player on odd values.
     */
    public int hitc;
    /**
     * Next-level countdown: level() sets it to 1, each GameCanvas paint advances it, and it is
     * cleared after 25, which also lifts the pause.
     */
    public int levelch;
    /**
     * Set to 1 once the current zap pass has hit the player, so one pass costs a single life.
     * Bullet hits, finishing a jump and each new zap pass clear it, and paint shows the "Zapped"
     * text while it is 1.
     */
    public int zh;
	public int tr;
	/**
	 * While true, GameCanvas.paint skips the simulation and draws only a banner, and the movement,
	 * jump and grenade keys are ignored.
	 */
	public boolean paused;
    public Image s1;
    public Image s2;
    public Image s3;
    public Image s4;
    public Image s5;
    public Image s6;
    public Image tankanim;
    public Image tanki;
    public Image tankdi;
    public Image b1;
    public Image b2;
    public Image b3;
    public Image b4;
    public Image b5;
    public Image b6;
    public Image zig;
    public Image topen1;
    public Image topen2;
    public Image tm1;
    public Image tm2; 
    public Image tm3;
    public Image bomb;
    /**
     * rt and lf are 1 while right or left is held. A key press sets them only from frames 0 and 1,
     * and releasing the key clears them.
     */
    public byte rt;
    public byte lf;
    /**
     * 1 keeps the player in the hanging frame every tick; 2, set by the up key while hanging,
     * returns the player to frame 0 once and is then cleared.
     */
    public byte hang;
    /**
     * Jump phase: 1 climbs the frames towards 5, 2 marks a finished jump at frame 5, and 3 steps
     * back down to frame 1 and then returns to 0.
     */
    public byte jp;
    /**
     * Grenade timer: 0 means no grenade; 1 to 5 is the fall, 6 is the only step at which it can
     * hit a turret, and 7 to 12 are the explosion frames, after which it returns to 0.
     */
    public byte bombTimer;
	/**
	 * Scroll offset of the game over text, advanced 3 px per frame.
	 */
	public int textOffset = 0;

	byte[] soundBuffer = new byte[200];      //for sound small ringtones

    /**
     * Field initializers run in declaration order, so soundBuffer already exists for these calls,
     * and each call copies its bytes out before the next one reuses the buffer. A sound whose
     * resource fails to load is null.
     */
    Sound intros= loadSound(this,"/intro.ott",soundBuffer);    // intro sound
	Sound ring   = loadSound(this, "/ring.ott", soundBuffer); //zap ring
	Sound over   = loadSound(this, "/over.ott", soundBuffer); //sound loss
	Sound blast   = loadSound(this, "/blast.ott", soundBuffer); //bomb blast
	Sound gshot   = loadSound(this, "/gunshot.ott", soundBuffer); //gun shot

    public Image menuIcon;
	public Image imgmenu;
	public Image loading;
	public Image m2w;
	public Image imggameover;
	public Image imgintro;
	public Image imgbg;
    /**
     * screen picks what is shown: 0 splash, 1 intro picture, 2 menu, 3 and 4 help, 5 top score, 6
     * about, 7 exit, 10 start play and 15 game over. fire is a one-shot flag set by keys and
     * cleared by Intro.scroll(), sound 0 means on, game is 1 once a game frame has run, and
     * gameend is 1 after a game over.
     */
    int screen, count, introStep, selectx,selecty,selectno,up,down,right,left,fire,sound=0,width,height,introcnt,game,menuRow,helpPage,gameend,score,life,level;
    /**
     * Name of the record store that holds the best score as a single one-byte record.
     */
    static final String DBNAME="Test";
    /**
     * Stays true until the game over screen saves a new best score, so the save happens at most
     * once per game over.
     */
    public boolean highscorecheck = true;
    public boolean highscoretext = false;

	/**
	 * Only Intro and GameCanvas are built here, and the GameCanvas constructor also records the
	 * canvas size into width and height, which every screen uses for layout. End() builds a new
	 * Gameover for each game over.
	 */
	public Grenadier()
	{
		intro = new Intro(this);
		gameCanvas = new GameCanvas(this);
		display = Display.getDisplay(this);
	}
   
    /**
     * Resets the round without reloading sprites. Clearing imggameover makes the next Gameover
     * load its picture again. Intro.paint calls this when play starts after a game over.
     */
    public void PlayAgain()
	{
		imggameover=null;
		count =0; up=0;down=0;fire=0;selectx=0;selecty=30;selectno=1;menuRow=1;bg1x=-128;t1x =0;t2x=84;t3x=168; back=44; g1y=-30; g2y=-30; g3y=-30; score=0;life=3;zx=-200;level=1;levelch=0;zh=0;bt=0;
		mfr = 0;rt=0;lf=0;t1o=0;t2o=0;t3o=0;t1d=0;t2d=0;t3d=0;t1m=0;t2m=0;t3m=0;bombTimer=0;jp=0;hitc=0;tr=0;textOffset=0;paused =false;highscorecheck=true;
	}
	/**
	 * The new Gameover's constructor sets screen to 15, so from the next timer tick on the game
	 * over canvas is scrolled instead of the game.
	 */
	public void End()
	{
		gameover=new Gameover(this);
		display.setCurrent(gameover);
	}

	//////////////////////////////////////////
	//////HEX STRING TO BYTES
	/////////////////////////////////////////
	
	public static byte[] hexToBytes(String hex)
	{
		// Upper-casing first lets one branch handle a to f. Each pair of characters becomes one
		// byte with the high digit first, and a trailing odd character is ignored. For "0aFf" the
		// result is 0x0A and 0xFF, stored as 10 and -1. Characters outside 0 to 9 and A to F are
		// not rejected and give out-of-range digit values.
		hex = hex.toUpperCase();
		byte[] bytes=new byte[hex.length() / 2];
		int byteCount = 0;
		for (int i = 0; i < (hex.length() / 2); i++)
		{
			int newByte = 0x00;
			if(hex.charAt(byteCount) >= '0' && hex.charAt(byteCount) <= '9')
				newByte = (hex.charAt(byteCount) - '0') * 16;
			else
				newByte = (hex.charAt(byteCount) - 'A' + 10) * 16;
			if(hex.charAt(byteCount + 1) >= '0' && hex.charAt(byteCount + 1) <= '9')
				newByte += hex.charAt(byteCount+1) - '0';
			else
				newByte += hex.charAt(byteCount+1) - 'A' + 10;
			// The cast keeps only the low 8 bits, so values from 128 to 255 become negative bytes.
			bytes[i] = (byte)newByte;
			byteCount += 2;
		}
		return bytes;
	}
	
	/////////////////////////////////////////
	//////TO LOAD SMALL RINGTONES
	/////////////////////////////////////////
	
	public static Sound loadSound(MIDlet inst, String name, byte[] buffer)
	{
		try {
			// A missing resource gives a null stream; the read below then throws, and the catch
			// turns that into a null Sound.
			DataInputStream dis = new DataInputStream(inst.getClass().getResourceAsStream(name));
			// One read call fills at most the 200-byte buffer, and the array is sized to the count
			// that read returns. An empty resource makes read return -1, the negative array size
			// throws, and the method returns null.
			byte[] soundData = new byte[dis.read(buffer)];
			System.arraycopy(buffer, 0, soundData, 0, soundData.length);
			// FORMAT_TONE tells the Nokia Sound class that the bytes are a tone sequence, the
			// format of the .ott resources passed in here.
			Sound sound = new Sound(soundData, Sound.FORMAT_TONE);
			dis.close();
			return sound;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public boolean HighScore(int tanks)
        {
        // Stores tanks as the only record in the store and always returns true; any
        // RecordStoreException is swallowed.
        RecordStore rs = null;
		byte[] record=new byte[1];
		
        try
		{
		    rs = RecordStore.openRecordStore(DBNAME, true);
		    try
			{
	            // A store that was just created has no record 1, and that case ends in the catch.
	            record = rs.getRecord(1);
		    }
			catch (InvalidRecordIDException e)
		    {
	            record[0]=0;
		    }

			rs.closeRecordStore();
		    rs=null;
		    // The store is closed first because an open store cannot be deleted. Deleting and
		    // recreating it makes the next addRecord receive ID 1 again, the ID that
		    // HighScoreDisplayDB reads.
		    RecordStore.deleteRecordStore(DBNAME);
		    rs = RecordStore.openRecordStore(DBNAME, true);
		    record =new byte[1];
		    // Only the low 8 bits are kept, so counts up to 127 read back unchanged.
		    record[0]=(byte)tanks;
		    rs.addRecord(record, 0, record.length);
            rs.closeRecordStore();
        }
        catch (RecordStoreException ex)
	    {
	    }
        return true;
        }
	
		public byte HighScoreDisplayDB()
		{

		// Returns the stored tank count, or 0 when there is no record 1 or the store cannot be
		// opened; callers multiply it by 10 to get points.
		RecordStore rs = null;
	    byte[] record=new byte[1];
        try {
             rs = RecordStore.openRecordStore(DBNAME, true);
             try {
                 record = rs.getRecord(1);
                 rs.closeRecordStore();
                 rs = null;
                 return record[0];
             } catch (InvalidRecordIDException e) {
                 record[0]=0;
				 rs.closeRecordStore();
                 rs = null;
                 return record[0];
             }   
       } catch (RecordStoreException ex) {
             return 0;
	   }
	}

	public void level()
	{
		// End() does not return from this method, so the level checks below still run in the same
		// call.
		if(life<=0) //if no life left
		{
			End();
		}

		// Level changes are checked only outside a countdown, and only while some tank has
		// finished exploding (state 9) with its x between 11 and 79.
		if(levelch<=0) //check level
		{
			if(((t1d==9&&t1x>10&&t1x<80))||((t2d==9&&t2x>10&&t2x<80))||((t3d==9&&t3x>10&&t3x<80))) //here 9=tank exploded
			{
				// Each threshold must match exactly. The score rises by 10 per tank, so 100, 300,
				// 500 and 800 points mean 10, 30, 50 and 80 tanks. Advancing a level restores 3
				// lives, frees every bullet slot, stops movement and starts the 25-frame
				// countdown.
				if(level==1 && score==100) //level 1 ends after 10 tanks destroyed
				{
					rt=0;
					lf=0;
					level=2;
					life=3;
					g1y = -30;
					g2y = -30;
					g3y = -30;
					levelch=1;
					paused =true;
				}
				// These blocks run one after another, but a level that was just raised cannot also
				// pass its own threshold, because the score that got it there is lower; after the
				// countdown that score still does not match.
				if(level==2&& score==300)
				{
					rt=0;
					lf=0;
					level=3;
					life=3;
					g1y = -30;
                    g2y = -30;
                    g3y = -30;
					levelch=1;
					paused =true;
				}
				if(level==3 && score==500)
				{
					rt=0;
					lf=0;
					level=4;
					life=3;
					g1y = -30;
                    g2y = -30;
                    g3y = -30;
					levelch=1;
					paused =true;
				}
				// At level 4 the last threshold ends the game instead of starting a countdown.
				if(level==4 && score==800)
				{
					End();
				}
			}
		}
	}

	public void activity()
	{
		if(bt>=1)                              //to time between bullets
		{
			bt=bt+1;
			// Counting from 1 past 15 means the cooldown lasts 15 ticks.
			if(bt>15)
			{
				bt=0;
			}
		}

		if(hitc>=1)                            //hit count
		{
			hitc=hitc+1;
			// The flash lasts 8 ticks: the player is hidden on the odd values and drawn on 2, 4, 6
			// and 8.
			if(hitc>8)
			{ 
				hitc=0;
			}
		}
		
		if(sound==0)
		{
			// This test runs before the grenade timer is advanced further down, so the blast
			// sounds one tick after a grenade reached 6 without hitting a turret; a hit resets the
			// timer to 0 and plays its own blast. Every play first stops all five sounds, so only
			// one sound plays at a time.
			if(bombTimer==6)
			{
				intros.stop();
				ring.stop();
				over.stop();					
				gshot.stop();
				blast.stop();
				blast.play(1);
			}
		}

		// A new Random is built on each call. nextInt() can be negative, so the remainder lies
		// between -9 and 9.
		mRandom =  new Random();                //random int
    	int rando = mRandom.nextInt() % 10;    //to decide probability of enemy hitting you
    
		// The tanks fire on different remainders (9, 1 and -7), so at most one tank can shoot per
		// tick, and the shared bt cooldown then blocks all three for 15 ticks.
		if(t1m==1&&g1y==-30&&rando==9&&bt==0)
		{
			if(sound==0)
			{
				gshot.setGain(100);
				intros.stop();
				ring.stop();
				over.stop();					
				gshot.stop();
				blast.stop();
				gshot.play(1);
			}
			// The direction tests run in order and later ones overwrite earlier ones. From x 90 up
			// the shot aims up-left, at 30 and below up-right, and in between straight up; x 30
			// and x 90 themselves end as straight up. At player frame 5 a horizontal shot at y 73
			// replaces them, aimed left above x 30 and right at 30 or below. Example: t1x 100 with
			// mfr 5 gives direction 3, x 90, y 73.
			if(t1x>=90)
			{
				g1d=1;
				g1y=65;
				g1x=t1x+10;
				bt=1;
			}
			if(t1x<=30)
			{
				g1d=2;
				g1y=65;
				g1x=t1x+14;
				bt=1;
			}
			if(t1x>=30&&t1x<=90)
			{
				g1d=0;
				g1y=65;
				g1x=t1x+14;
				bt=1;
			}
			if(t1x>=30&&mfr==5)
			{
				g1d=3;
				g1y=73;
				g1x=t1x-10;
				bt=1;
			}
			if(t1x<=30&&mfr==5)
			{
				g1d=4;
				g1y=73;
				g1x=t1x+10;
				bt=1;
			}
		}
		// Tank 2 follows the same rules, except that its left-aimed horizontal shot starts at the
		// tank's own x.
		if(t2m==1&&g2y==-30&&rando==1&&bt==0)
		{
			if(sound==0)
			{
				gshot.setGain(100);
				intros.stop();
				ring.stop();
				over.stop();					
				gshot.stop();
				blast.stop();
				gshot.play(1);
			}
			if(t2x>=90)
			{
				g2d=1;
				g2y=65;
				g2x=t2x+10;
				bt=1;
			}
			if(t2x<=30)
			{
				g2d=2;
				g2y=65;
				g2x=t2x+14;
				bt=1;
			}
			if(t2x>=30&&t2x<=90)
			{
				g2d=0;
				g2y=65;
				g2x=t2x+14;
				bt=1;
			}
			if(t2x>=30&&mfr==5)
			{
				g2d=3;
				g2y=73;
				g2x=t2x;
				bt=1;
			}
			if(t2x<=30&&mfr==5)
			{
				g2d=4;
				g2y=73;
				g2x=t2x+10;
				bt=1;
			}
		}
		// Tank 3 follows tank 1's pattern, except for the x offsets of its horizontal shots.
		if(t3m==1&&g3y==-30&&rando==-7&&bt==0)
		{
			if(sound==0)
			{
				gshot.setGain(100);
				intros.stop();
				ring.stop();
				over.stop();					
				gshot.stop();
				blast.stop();
				gshot.play(1);
			}
			if(t3x>=90)
			{
				g3d=1;
				g3y=65;
				g3x=t3x+10;
				bt=1;
			}
			if(t3x<=30)
			{
				g3d=2;
				g3y=65;
				g3x=t3x+14;
				bt=1;
			}
			if(t3x>=30&&t3x<=90)
			{
				g3d=0;
				g3y=65;
				g3x=t3x+14;
				bt=1;
			}
			if(t3x>=30&&mfr==5)
			{
				g3d=3;
				g3y=73;
				g3x=t3x;
				bt=1;
			}
			if(t3x<=30&&mfr==5)
			{
				g3d=4;
				g3y=73;
				g3x=t3x-10;
				bt=1;
			}
		}

		// Each bullet moves 5 px per tick while it stays inside the bounds; direction 1 checks y ≤
		// 128 where the others check x ≤ 148. A bullet outside the bounds, or an idle one at y
		// -30, falls to the else branch and is parked as idle, which lets its tank fire again.
		if(g1y>=-20&&g1x>=-20&&g1y<=128&&g1d==1)
		{
			g1y=g1y-5;
			g1x=g1x-5;
		}
		else if(g1y>=-20&&g1x>=-20&&g1x<=148&&g1d==2)
		{
			g1y=g1y-5;
			g1x=g1x+5;
		}
		else if(g1y>=-20&&g1x>=-20&&g1x<=148&&g1d==3)
		{
			g1x=g1x-5;
		}
		else if(g1y>=-20&&g1x>=-20&&g1x<=148&&g1d==4)
		{
			g1x=g1x+5;
		}
		else if(g1y>=-20&&g1x>=-20&&g1x<=148&&g1d==0)
		{
			g1y=g1y-5;
			// A straight-up bullet shifts 2 px per tick the same way as the tanks and background
			// while the player moves, so it travels with the scene.
			if(rt==1)
			{
				g1x=g1x-2;
			}
			if(lf==1)
				g1x=g1x+2;
		}
		else
		{
			g1y=-30;
			g1x=-30;
			g1 = 0;
			g1d=5;
		}

		if(g2y>=-20&&g2x>=-20&&g2y<=128&&g2d==1)
		{
			g2y=g2y-5;
			g2x=g2x-5;
		}
		else if(g2y>=-20&&g2x>=-20&&g2x<=148&&g2d==2)
		{
			g2y=g2y-5;
			g2x=g2x+5;
		}
		else if(g2y>=-20&&g2x>=-20&&g2x<=148&&g2d==3)
		{
			g2x=g2x-5;
		}
		else if(g2y>=-20&&g2x>=-20&&g2x<=148&&g2d==4)
		{
			g2x=g2x+5;
		}
		else if(g2y>=-20&&g2x>=-20&&g2x<=148&&g2d==0)
		{
			g2y=g2y-5;
			if(rt==1)
			{
				g2x=g2x-2;
			}
			if(lf==1)
			g2x=g2x+2;
		}
		else
		{
			g2y=-30;
			g2x=-30;
			g2 = 0;
			g2d=5;
		}

		if(g3y>=-20&&g3x>=-20&&g3y<=128&&g3d==1)
		{
			g3y=g3y-5;
			g3x=g3x-5;
		}
		else if(g3y>=-20&&g3x>=-20&&g3x<=148&&g3d==2)
		{
			g3y=g3y-5;
			g3x=g3x+5;
		}
		else if(g3y>=-20&&g3x>=-20&&g3x<=148&&g3d==3)
		{
			g3x=g3x-5;
		}
		else if(g3y>=-20&&g3x>=-20&&g3x<=148&&g3d==4)
		{
			g3x=g3x+5;
		}
		else if(g3y>=-20&&g3x>=-20&&g3x<=148&&g3d==0)
		{
			g3y=g3y-5;
			if(rt==1)
			{
				g3x=g3x-2;
			}
			if(lf==1)
			g3x=g3x+2;
		}
		else
		{
			g3y=-30;
			g3x=-30;
			g3d=5;
			g3=0;
		}
		// While the player is on the wire (frames 0 to 2), a bullet hits inside x width/2-13 to
		// width/2+15 and y 10 to 20; on a 128 px wide screen that is x 51 to 79. A hit frees the
		// bullet, costs a life, starts the flash and drops the player into the hanging frame.
		if(mfr<=2&&(g1d<=2||g2d<=2||g3d<=2)) //mfr means different frames from animation depending on whether you have been hit etc.
		{
			if(g1x<=width/2+15&&g1x>=width/2-13&&g1y>=10&&g1y<=20)
			{
				g1y=-30;
				life=life-1;
				zh=0;
				hitc=1;
				mfr=2;
			}
			if(g2x<=width/2+15&&g2x>=width/2-13&&g2y>=10&&g2y<=20)
			{
				g2y=-30;
				life=life-1;
				zh=0;
				hitc=1;
				mfr=2;
			}
			if(g3x<=width/2+15&&g3x>=width/2-13&&g3y>=10&&g3y<=20)
			{
				g3y=-30;
				life=life-1;
				zh=0;
				hitc=1;
				mfr=2;
			}
		}
		// At frame 5 the check runs when any bullet has direction 3 or more, the idle 5 included,
		// and it compares only x: any bullet within 5 px of the screen centre costs a life.
		if(mfr==5&&(g1d>2||g2d>2||g3d>2))
		{
			if(g1x<=width/2+5&&g1x>=width/2-5)
			{
				g1y=-30;
				life=life-1;
				zh=0;
				hitc=1;
			}
			if(g2x<=width/2+5&&g2x>=width/2-5)
			{
				g2y=-30;
				life=life-1;
				zh=0;
				hitc=1;
			}
			if(g3x<=width/2+5&&g3x>=width/2-5)
			{
				g3y=-30;
				life=life-1;
				zh=0;
				hitc=1;
			}
		}

		if(level>=2)
		{
			
    		mRandom =  new Random();
    		// The remainder lies between -20 and 20, so rand is 0 on about one tick in 41. Levels
    		// 2 and 3 wait for that chance once the zap is far to the right, while level 4
    		// restarts the zap as soon as it passes 200.
    		int rand = mRandom.nextInt() % 21;
			zfr=zfr+1;
			if(zfr>1)
			{
				zfr=0;
			}
			// At 3 px per tick, a level 2 pass from -200 to beyond 400 takes more than 200 ticks.
			zx=zx+3;
			if(zx>400&&rand==0&&level==2)
			{
				zx=-200;
				zh=0;
				if(sound==0)
				{
					intros.stop();
					ring.stop();
					over.stop();					
					gshot.stop();
					blast.stop();
					ring.play(1);
				}
			}
			if(zx>300&&rand==0&&level==3)
			{
				zx=-100;
				zh=0;
				if(sound==0)
				{
					intros.stop();
					ring.stop();
					over.stop();					
					gshot.stop();
					blast.stop();
					ring.play(1);
				}
			}
			if(zx>200&&level==4)
			{
				zx=-100;
				zh=0;
				if(sound==0)
				{
					intros.stop();
					ring.stop();
					over.stop();					
					gshot.stop();
					blast.stop();
					ring.play(1);
				}
			}
			// The zap hits only on the wire (frames 0 to 2) within 30 px of the centre, so a jump
			// avoids it, and zh blocks a second hit from the same pass.
			if(mfr<=2)
			{
				if(zx>=(width/2)-30&&zx<=(width/2)+30&&zh==0)
				{
					life=life-1;
					zh=1;
					hitc=1;
					mfr=2;
				}
			}
		}
		oc=oc+1;
		if(oc>60)
		{
			oc=0;
		}
		// A closed turret on a tank between x 0 and 140 opens on that tank's oc slot. Its counter
		// then runs to 100, and the commander is up from 30 to 70.
		if(t1x<=140&&t1x>=0&&oc==5&&t1o==0)
    	{
        	t1o=1;
    	}
    	if(t2x<=140&&t2x>=0&&oc==25&&t2o==0)
    	{
        	t2o=1;
    	}
		if(t3x<=140&&t3x>=0&&oc==45&&t3o==0)
    	{
        	t3o=1;
    	}
    
		// The counter stops while the tank is being destroyed or lies wrecked.
		if(t1o>=1&&t1d==0)
		{
			t1o=t1o+1;
			if(t1o==100)
			{
				t1o=0;
			}
		}
		if(t2o>=1&&t2d==0)
		{
			t2o=t2o+1;
			if(t2o==100)
			{
				t2o=0;
			}
		}
		if(t3o>=1&&t3d==0)
		{
			t3o=t3o+1;
    		if(t3o==100)
    		{
        		t3o=0;
    		}

		}
    	if(t1o>=30&&t1o<=70&&t1d==0)
    	{
        	t1m=1;
    	}
    	else
    	{
        	t1m=0;
    	}
    	if(t2o>=30&&t2o<=70&&t2d==0)
    	{
        	t2m=1;
    	}
    	else
    	{
        	t2m=0;
    	}
		if(t3o>=30&&t3o<=70&&t3d==0)
    	{
        	t3m=1;
    	}
		else
		{
			t3m=0;
		}
    	// grenade drop timer
		if(bombTimer>=1)
		{
			// The timer counts from 1 to 12; the 5 key starts it at 1.
			bombTimer++;
			if(bombTimer>12)
			{
				bombTimer=0;
			}
		}
    
		// A grenade hits at timer 6 when the turret is open and the tank's x+10 lies between
		// width/2-6 and width/2+10, which is t1x 48 to 64 on a 128 px screen. Resetting the timer
		// to 0 stops the same grenade from hitting a second tank and skips the explosion frames.
		if(t1d==0&&bombTimer==6&&t1o!=0&&(t1x+10)>=(width/2)-6&&(t1x+10)<=(width/2)+10)
		{
			bombTimer=0;
			t1d=1;
			// Each tank is worth 10 points, a step that level() and the saved high score both rely
			// on.
			score=score+10;
			if(sound==0)
			{
				intros.stop();
				ring.stop();
				over.stop();					
				gshot.stop();
				blast.stop();
				blast.play(1);
			}
		}
		if(t2d==0&&bombTimer==6&&t2o!=0&&(t2x+10)>=(width/2)-6&&(t2x+10)<=(width/2)+10)
		{
			bombTimer=0;
			t2d=1;
			score=score+10;
			if(sound==0)
			{
				intros.stop();
				ring.stop();
				over.stop();					
				gshot.stop();
				blast.stop();
				blast.play(1);
			}
		}
		if(t3d==0&&bombTimer==6&&t3o!=0&&(t3x+10)>=(width/2)-6&&(t3x+10)<=(width/2)+10)
		{
			bombTimer=0;
			t3d=1;
			score=score+10;
			if(sound==0)
			{
				intros.stop();
				ring.stop();
				over.stop();					
				gshot.stop();
				blast.stop();
				blast.play(1);
			}
		}

		ct=ct+1;
		if(ct>3)
		{
			ct=0;
		}
		// Destruction lasts 8 ticks, from 1 to 9, and then stays at 9; only recycling at a screen
		// edge sets it back to 0.
		if(t1d>=1&&t1d<=8)
		{
			t1d=t1d+1;
		}
		else if (t1d>=1)
		{
			t1d=9;
		}
		if(t2d>=1&&t2d<=8)
		{
			t2d=t2d+1;
		}
		else if (t2d>=1)
		{
			t2d=9;
		}
		if(t3d>=1&&t3d<=8)
		{
			t3d=t3d+1;
		}
		else if(t3d>=1)
		{
			t3d=9;
		}
    
		if(level>=3)                  //tanks advance on their own
		{
			t1x=t1x-1;
			t2x=t2x-1;
			t3x=t3x-1;
			// A tank that drives past -74 reappears 84 px after another one: t1 after t3, t2 after
			// t1 and t3 after t2, which keeps the three spaced in a loop.
			if(t1x<=-74)
			{
				t1x=t3x+84;
				t1d=0;
			}
			if(t2x<=-74)
			{
				t2x=t1x+84;
				t2d=0;
			}
			if(t3x<=-74)
			{
				t3x=t2x+84;
				t3d=0;
			}
		}
		if(rt==1)  //right
		{
			back=back+1;
			if(back>=44)
			{
				back=44;
			}
			bg1x=bg1x-2;
			t1x=t1x-2;
			t2x=t2x-2;
			t3x=t3x-2;
			// The background wraps by one tile width of 128 px: starting at -128, one step gives
			// -130, which wraps to -2.
			if(bg1x<=-128)
			{
				bg1x=bg1x+128;
			}
        
			// tr counts whole tanks recycled while the player walks right, and the game-over text
			// reads fewer than 20 as a won battle. The wrap in the level 3 block above is not
			// counted.
			if(t1x<=-74)
			{
				t1x=t3x+84;
				if(t1d==0)
				{
					tr=tr+1;
				}
				t1d=0;
			}
			if(t2x<=-74)
			{
				t2x=t1x+84;
				if(t2d==0)
				{
					tr=tr+1;	
				}
				t2d=0;
			}
			if(t3x<=-74)
			{
				t3x=t2x+84;
				if(t3d==0)
				{
					tr=tr+1;
				}
				t3d=0;
			}
        
		}
		if(lf==1)  //left
		{
			back=back-1;
			if(back<=0)
			{
				back=0;
			}
			// Left scrolling happens only while budget remains, so the player cannot walk back
			// more than 44 steps.
			if(back>=1)
			{
			bg1x=bg1x+2;
			t1x=t1x+2;
			t2x=t2x+2;
			t3x=t3x+2;
			// Going left, the tile wraps the other way: -10 plus 2 gives -8, which wraps to -136.
			if(bg1x>=-8)
			{
				bg1x=bg1x-128;
			}
        
			// A tank that passes x 180 reappears 84 px before another tank, the reverse of the
			// loop used when moving right.
			if(t1x>=180)
			{
				t1x=t2x-84;
			}
			if(t2x>=180)
			{
				t2x=t3x-84;
			}
			if(t3x>=180)
			{
				t3x=t1x-84;
			}
			}
		}
		bg2x=bg1x+128;

		// Hanging is applied again every tick, so frame 2 holds until the up key sets hang to 2.
		if(hang==1)
		{
			mfr=2;
		}
		if(hang==2)
		{
			mfr=0;
			hang=0;
		}
		// While the player moves on the wire, the walk frame flips between 0 and 1 every fourth
		// tick, when ct is 3.
		if((rt==1||lf==1)&&ct==3&&mfr<=1)
		{
			mfr=mfr+1;
			if (mfr>1)
			{
				mfr=0;
			}
		}
		// Jump steps happen only on ticks where ct is 0 or 2, so each frame lasts two ticks. The
		// way back goes 5, 4, 3 and then to frame 1, where jp is cleared.
		if(jp==3)                                //change frames due to jump
		{
			if(ct==0||ct==2)
			{
				switch(mfr)
				{
					case 3:mfr=1;
					jp = 0;
					break;
					case 4:mfr=3;
					break;
					case 5:mfr=4;
					break;
				}
			}
		}
		// The jump goes from frame 0 or 1 through 3 and 4 to 5, where jp becomes 2 and the zap
		// mark is cleared; the 0 key then sets jp to 3 for the way back.
		if(jp==1)
        {
            if(ct==0||ct==2)
            {
                switch(mfr)
                {
                    case 0:
                    mfr=3;
                    break;
                    case 1:
                    mfr=3;
                    break;
                    case 3:
                    mfr=4;
                    break;
                    case 4:
                    mfr=5;
                    break;
                    case 5:
                    mfr=5;
                    jp=2;
                    zh=0;
                    break;
                }
            }
        }

	}

	public void startApp()
	{
		// A host resumes a paused MIDlet through startApp; the game then goes on as it was.
		if(timer!=null)
		{
			return;
		}
		// A failed image load is swallowed, and the field it would fill stays null.
		try
		{
			m2w = Image.createImage("/mobil2win.png");
			menuIcon = Image.createImage("/menuicon.png");
			imgmenu = Image.createImage("/menuname.png");
			s1 = Image.createImage("/s1.png");
			s2 = Image.createImage("/s2.png");
			s3 = Image.createImage("/s3.png");
			s4 = Image.createImage("/s4.png");
			s5 = Image.createImage("/s5.png");
			s6 = Image.createImage("/s6.png");
			tanki =Image.createImage("/tank.png");
			tankanim =Image.createImage("/tankanim.png");
			tankdi=Image.createImage("/tank1.png");
			b1 = Image.createImage("/b1.png");
			b2 = Image.createImage("/b2.png");
			b3 = Image.createImage("/b3.png");
			b4 = Image.createImage("/b4.png");
			b5 = Image.createImage("/b5.png");
			b6 = Image.createImage("/b6.png");
			zig = Image.createImage("/zigzag.png");
			topen1 = Image.createImage("/tankopen1.png");
			topen2 = Image.createImage("/tankopen2.png");
			tm1 = Image.createImage("/tankman1.png");
			tm2 = Image.createImage("/tankman2.png");
			tm3 = Image.createImage("/tankman3.png");
			bomb = Image.createImage("/bom.png");
		}
		catch(Exception ex){}
		// Starting values. Bullets start at y -20, which the bounds test in activity() moves once
		// and then parks at -30.
		screen = 0; count =0; up=0;down=0;fire=0;sound=0;selectx=0;selecty=30;selectno=1;menuRow=1;bg1x=-128;t1x =0;t2x=84;t3x=168; back=44; g1y=-20; g2y=-20; g3y=-20; score=0;life=3;zx=-200;level=1;levelch=0;scrollLimit=130;zh=0;tr=0;textOffset=0;paused =false;highscorecheck=true;bt=0;
		mover = new FieldMover(this);
		timer=new Timer();
		// From here on the FieldMover runs every 80 ms. The intro only advances when that task
		// calls its scroll(), so the timer starts before the intro is shown.
		timer.schedule(mover, 0, 80);
		display.setCurrent(intro);
	}

	public void pauseApp() {}

	public void destroyApp(boolean unconditional)
	{
		// Stops the FieldMover ticks; the exit screen calls this before notifyDestroyed.
		timer.cancel();
	}

	/**
	 * Runs the game itself: each repaint advances the simulation by one step and then draws the
	 * field, so the game speed follows the repaints that FieldMover requests.
	 */
	public static class GameCanvas extends FullCanvas
	{
		private final Grenadier outer;

		public GameCanvas(Grenadier parent)
		{
			outer = parent;
			try
    		{
				outer.imgbg = Image.createImage("/bg.png");
			}
			catch (Exception ex){}
    		outer.highscorecheck=true;
			outer.highscoretext=false;
    		// The full-screen canvas size becomes the width and height that every screen uses.
    		outer.width=getWidth();
			outer.height=getHeight();
    
		}
   
		public void paint(Graphics g)
		{
			// Counts 25 frames after a level change and then lifts the pause; meanwhile the banner
			// below reads "Next Level".
			if(outer.levelch>=1)
			{
				outer.levelch=outer.levelch+1;
				if(outer.levelch>25)
				{
					outer.levelch=0;
					outer.paused =false;
					}
				}
				if((outer.paused ==false)&&(outer.levelch==0))
				{
					// game 1 makes the menu offer "Continue2play".
					outer.game=1;
					DirectGraphics directg = DirectUtils.getDirectGraphics(g);
					// The world is advanced before anything is drawn, so each frame shows the
					// state after its step. level() can call End() and switch displays, and the
					// rest of this frame is still drawn.
					outer.activity();
					outer.level();
					g.drawImage(outer.imgbg,outer.bg1x,0,Graphics.TOP|Graphics.LEFT);
					g.drawImage(outer.imgbg,outer.bg2x,0,Graphics.TOP|Graphics.LEFT);
					g.drawLine(0,14,outer.width, 14);
					g.setColor(0x000000);
					// Idle bullets sit at -30, so they are drawn off screen.
					g.fillArc(outer.g1x,outer.g1y,3,3,0,360);
					g.fillArc(outer.g2x,outer.g2y,3,3,0,360);
					g.fillArc(outer.g3x,outer.g3y,3,3,0,360);
            
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		// The zap text shows only on frames where the zap is drawn upright, so it blinks with the
		// zap; the bullet text shows on even flash values.
		if(outer.zh==1&&outer.hitc!=0&&outer.zfr==0)
		{
			g.drawString("Zapped.....", 10, 2,Graphics.TOP|Graphics.LEFT);
		}
		if(outer.hitc!=0&&outer.zh==0&&outer.hitc%2==0)
		{
			g.drawString("Arghh......", 10, 2,Graphics.TOP|Graphics.LEFT);
		}
		// Odd flash values skip the player sprite, which makes it blink after a hit; each frame
		// has its own y placement.
		if(outer.hitc%2==0)
		{
			switch(outer.mfr)
			{
				case 0:g.drawImage(outer.s1,(outer.width)/2,10,Graphics.TOP|Graphics.HCENTER);break;
				case 1:g.drawImage(outer.s2,(outer.width)/2,10,Graphics.TOP|Graphics.HCENTER);break;
				case 2:g.drawImage(outer.s3,(outer.width)/2,9,Graphics.TOP|Graphics.HCENTER);break;
				case 3:g.drawImage(outer.s4,(outer.width)/2,25,Graphics.TOP|Graphics.HCENTER);break;
				case 4:g.drawImage(outer.s5,((outer.width)/2)-5,58,Graphics.TOP|Graphics.HCENTER);break;
				case 5:g.drawImage(outer.s6,((outer.width)/2),55,Graphics.TOP|Graphics.HCENTER);break;
			}
		}
            
            //tank paint - start
            if(outer.t1d>=1)
            {
                // While exploding, the tank is drawn 2 px to the right on odd states, so it
                // shakes; at state 9 a wreck sprite is drawn lower down.
                if(outer.t1d<9)
                {	
					if (outer.t1d%2==0)
					{	
						g.drawImage(outer.tanki,outer.t1x,75,Graphics.TOP|Graphics.HCENTER);
						g.drawImage(outer.topen2,outer.t1x+18,62,Graphics.TOP|Graphics.HCENTER);
					}
					else
					{
						g.drawImage(outer.tanki,outer.t1x+2,75,Graphics.TOP|Graphics.HCENTER);
						g.drawImage(outer.topen2,outer.t1x+18+2,62,Graphics.TOP|Graphics.HCENTER);
					}
                }
                else
                {	
                    g.drawImage(outer.tankdi,outer.t1x+7,92,Graphics.TOP|Graphics.HCENTER );
                }
            }
            else
            {	
                g.drawImage(outer.tanki,outer.t1x,75,Graphics.TOP|Graphics.HCENTER);
		// Treads animate only from level 3, where the tanks drive, on ticks where ct is 1 or 3.
		if(outer.level>=3)
		{
			if(outer.ct==3||outer.ct==1)
			{
				g.drawImage(outer.tankanim,outer.t1x+14,99,Graphics.TOP|Graphics.HCENTER);
			}	
		}
                if(outer.t1o==0)
                {
                    g.drawImage(outer.topen1,outer.t1x+13,63,Graphics.TOP|Graphics.HCENTER);
                }
                else
                {
                    g.drawImage(outer.topen2,outer.t1x+18,63,Graphics.TOP|Graphics.HCENTER );
                    // Up to x 30 the commander sprite is mirrored, from 31 to 89 the raised tm3 is
                    // used, and from 90 on tm1. At player frame 5, tm2 replaces these, mirrored up
                    // to x 60, which goes with the horizontal shots fired then.
                    if(outer.t1m==1)
                    {
                    	if(outer.t1x<=30)
                    	{
                        	if(outer.mfr==5)
							{
								directg.drawImage(outer.tm2,outer.t1x+11,62,Graphics.TOP|Graphics.HCENTER,DirectGraphics.FLIP_HORIZONTAL);
							}
							else
							{
								directg.drawImage(outer.tm1,outer.t1x+11,62,Graphics.TOP|Graphics.HCENTER,DirectGraphics.FLIP_HORIZONTAL);
							}
                    	}
                    	else if(outer.t1x>30&&outer.t1x<=60)
                    	{
                        	if(outer.mfr==5)
							{
								directg.drawImage(outer.tm2,outer.t1x+11,62,Graphics.TOP|Graphics.HCENTER,DirectGraphics.FLIP_HORIZONTAL);
							}
							else
							{
                            	g.drawImage(outer.tm3,outer.t1x+14,55,Graphics.TOP|Graphics.HCENTER);
							}
                    	}
                    	else if(outer.t1x>60&&outer.t1x<90)
                    	{
                        	if(outer.mfr==5)
							{
								g.drawImage(outer.tm2,outer.t1x+11,62,Graphics.TOP|Graphics.HCENTER);
							}
							else
							{
                            	g.drawImage(outer.tm3,outer.t1x+14,55,Graphics.TOP|Graphics.HCENTER);
							}
                    	}
                    	else
                    	{
							if(outer.mfr==5)
							{
								g.drawImage(outer.tm2,outer.t1x+14,62,Graphics.TOP|Graphics.HCENTER);
							}
							else
							{
                            	g.drawImage(outer.tm1,outer.t1x+14,62,Graphics.TOP|Graphics.HCENTER);
							}
                    	}
                    }    
                }
            }
           
            //tank 2 paint - start
           
            if(outer.t2d>=1)
            {
                // Tank 2 is drawn the same way as tank 1, except that its commander uses an 11 px
                // offset from x 90 on.
                if(outer.t2d<9)
                {
					if (outer.t2d%2==0)
					{
						g.drawImage(outer.tanki,outer.t2x,75,Graphics.TOP|Graphics.HCENTER);
						g.drawImage(outer.topen2,outer.t2x+18,62,Graphics.TOP|Graphics.HCENTER);
					}
					else
					{
						g.drawImage(outer.tanki,outer.t2x+2,75,Graphics.TOP|Graphics.HCENTER);
						g.drawImage(outer.topen2,outer.t2x+18+2,62,Graphics.TOP|Graphics.HCENTER);
					}
                }
                else
                {
                    g.drawImage(outer.tankdi,outer.t2x+7,92,Graphics.TOP|Graphics.HCENTER );
                }
            }
            else
            {
				g.drawImage(outer.tanki,outer.t2x,75,Graphics.TOP|Graphics.HCENTER);
				if(outer.level>=3)
				{
					if(outer.ct==3 || outer.ct == 1)
					g.drawImage(outer.tankanim,outer.t2x+14,99,Graphics.TOP|Graphics.HCENTER);
				}
				if(outer.t2o==0)
				{
					g.drawImage(outer.topen1,outer.t2x+13,63,Graphics.TOP|Graphics.HCENTER);
				}
				else
				{
					g.drawImage(outer.topen2,outer.t2x+18,63,Graphics.TOP|Graphics.HCENTER );
					if(outer.t2m==1)
					{
						if(outer.t2x<=30)
						{
							if(outer.mfr==5)
							{
								directg.drawImage(outer.tm2,outer.t2x+11,62,Graphics.TOP|Graphics.HCENTER,DirectGraphics.FLIP_HORIZONTAL);
							}
							else
							{
								directg.drawImage(outer.tm1,outer.t2x+11,62,Graphics.TOP|Graphics.HCENTER,DirectGraphics.FLIP_HORIZONTAL);
							}
						}
						else if(outer.t2x>30&&outer.t2x<=60)
						{
							if(outer.mfr==5)
							{
								directg.drawImage(outer.tm2,outer.t2x+11,62,Graphics.TOP|Graphics.HCENTER,DirectGraphics.FLIP_HORIZONTAL);
							}
							else
							{
								g.drawImage(outer.tm3,outer.t2x+14,55,Graphics.TOP|Graphics.HCENTER);
							}
						}
						else if(outer.t2x>60&&outer.t2x<90)
						{
							if(outer.mfr==5)
							{
								g.drawImage(outer.tm2,outer.t2x+11,62,Graphics.TOP|Graphics.HCENTER);
							}
							else
							{
								g.drawImage(outer.tm3,outer.t2x+14,55,Graphics.TOP|Graphics.HCENTER);
							}
						}
						else
						{
							if(outer.mfr==5)
							{
								g.drawImage(outer.tm2,outer.t2x+11,62,Graphics.TOP|Graphics.HCENTER);
							}
							else
							{
								g.drawImage(outer.tm1,outer.t2x+11,62,Graphics.TOP|Graphics.HCENTER);
							}
						}
					}
				}
			}
            
            //tank 3 paint
            
            if(outer.t3d>=1)
            {
                // Tank 3 is drawn like tank 1, apart from small offsets of the commander sprite.
                if(outer.t3d<9)
                {
					if (outer.t3d%2==0)
					{
						g.drawImage(outer.tanki,outer.t3x,75,Graphics.TOP|Graphics.HCENTER);
						g.drawImage(outer.topen2,outer.t3x+18,62,Graphics.TOP|Graphics.HCENTER);
					}
					else
					{
						g.drawImage(outer.tanki,outer.t3x+2,75,Graphics.TOP|Graphics.HCENTER);
						g.drawImage(outer.topen2,outer.t3x+18+2,62,Graphics.TOP|Graphics.HCENTER);
					}
                }
                else
                {
                    g.drawImage(outer.tankdi,outer.t3x+7,92,Graphics.TOP|Graphics.HCENTER );
                }
            }
            else
            {
				g.drawImage(outer.tanki,outer.t3x,75,Graphics.TOP|Graphics.HCENTER);
				if(outer.level>=3)
				{
					if(outer.ct==3 || outer.ct == 1)
					g.drawImage(outer.tankanim,outer.t3x+14,99,Graphics.TOP|Graphics.HCENTER);
				}
				if(outer.t3o==0)
				g.drawImage(outer.topen1,outer.t3x+13,63,Graphics.TOP|Graphics.HCENTER);
				else
				{
					g.drawImage(outer.topen2,outer.t3x+18,63,Graphics.TOP|Graphics.HCENTER );
					if(outer.t3m==1)
					{
						if(outer.t3x<=30)
						{
							if(outer.mfr==5)
							{
								directg.drawImage(outer.tm2,outer.t3x+14,62,Graphics.TOP|Graphics.HCENTER,DirectGraphics.FLIP_HORIZONTAL);
							}
							else
							{
								directg.drawImage(outer.tm1,outer.t3x+14,62,Graphics.TOP|Graphics.HCENTER,DirectGraphics.FLIP_HORIZONTAL);
							}
						}
						else if(outer.t3x>30&&outer.t3x<=60)
						{
							if(outer.mfr==5)
							{
								directg.drawImage(outer.tm2,outer.t3x+11,62,Graphics.TOP|Graphics.HCENTER,DirectGraphics.FLIP_HORIZONTAL);
							}
							else
							{
								g.drawImage(outer.tm3,outer.t3x+14,55,Graphics.TOP|Graphics.HCENTER);
							}
						}
						else if(outer.t3x>60&&outer.t3x<90)
						{
							if(outer.mfr==5)
							{
								g.drawImage(outer.tm2,outer.t3x+11,62,Graphics.TOP|Graphics.HCENTER);
							}
							else
							{
								g.drawImage(outer.tm3,outer.t3x+14,55,Graphics.TOP|Graphics.HCENTER);
							}
						}
						else
						{
							if(outer.mfr==5)
							{
								g.drawImage(outer.tm2,outer.t3x+14,62,Graphics.TOP|Graphics.HCENTER);
							}
							else
							{
								g.drawImage(outer.tm1,outer.t3x+14,62,Graphics.TOP|Graphics.HCENTER);
							}
						}
					}
				}
			}
            
            // bomb paint
            if(outer.bombTimer>0)
            {
                // Steps 1 to 5 draw the falling grenade 7 px lower each time, from y 47 to 75;
                // step 6 draws nothing, and steps 7 to 12 show the six explosion frames.
                if(outer.bombTimer<6)
                {
                    g.drawImage(outer.bomb,(outer.width/2)+6,40+outer.bombTimer*7,Graphics.TOP|Graphics.HCENTER);
                }
                if(outer.bombTimer>6)
                {
                    switch(outer.bombTimer)
                    {
                        case 7:
                            g.drawImage(outer.b1,(outer.width/2)+5,50,Graphics.TOP|Graphics.HCENTER);
                            break;
                        case 8:
                            g.drawImage(outer.b2,(outer.width/2)+5,50,Graphics.TOP|Graphics.HCENTER);
                            break;
                        case 9:
                            g.drawImage(outer.b3,(outer.width/2)+5,50,Graphics.TOP|Graphics.HCENTER);
                            break;
                        case 10:
                            g.drawImage(outer.b4,(outer.width/2)+5,50,Graphics.TOP|Graphics.HCENTER);
                            break;
                        case 11:
                            g.drawImage(outer.b5,(outer.width/2)+5,50,Graphics.TOP|Graphics.HCENTER);
                            break;
                        case 12:
                            g.drawImage(outer.b6,(outer.width/2)+5,50,Graphics.TOP|Graphics.HCENTER);
                            break;
                    }
                }
            }
            
            // zap paint
            if(outer.zfr==0)
            {
                g.drawImage(outer.zig,outer.zx, 7,Graphics.TOP|Graphics.HCENTER);
            }
            else
            {
                directg.drawImage(outer.zig,outer.zx, 7,Graphics.TOP|Graphics.HCENTER,DirectGraphics.ROTATE_180);
            }
            
            
            //score paint-start
            g.setColor(240,180,70);
            // The status bar is drawn last, so it covers anything drawn below y 117.
            g.fillRect(0,117,outer.width,128);
            g.setColor(0x000000);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));;
            g.drawString("Score "+outer.score, 2, 118,Graphics.TOP|Graphics.LEFT);
            g.drawString("Level "+outer.level, 55, 118,Graphics.TOP|Graphics.LEFT);
            g.drawString("Life "+outer.life, 95, 118,Graphics.TOP|Graphics.LEFT);
            
            // Held at 2, so the value only tells whether the canvas has painted at least twice
            // since it was last reset.
            outer.gamePaint++;
            if(outer.gamePaint>=2)
            {
            	outer.gamePaint=2;
			}
                    

		}
                    
		else
		{	
			// While paused or counting down, the simulation is frozen and only a centred banner is
			// drawn.
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.setColor(0,0,0);
			g.fillRect(0,outer.height/2-10,outer.width,20);
            g.setColor(255,255,255);
            if (outer.levelch>=1)
			{
				g.drawString("Next Level",outer.width/2, outer.height/2-5, Graphics.TOP|Graphics.HCENTER);
			}
            else
            {
				g.drawString("PAUSED",outer.width/2, outer.height/2-5, Graphics.TOP|Graphics.HCENTER);
            }
		}
	}

	public void keyPressed(int keyCode)
	{
		// Movement is accepted only on the wire in frames 0 and 1, and left also needs budget left
		// in back. Keys whose game action is none of the four directions fall through to default,
		// where they are matched by raw code.
		switch(getGameAction(keyCode))
		{
			case Canvas.RIGHT:
				if(outer.paused ==false)
				{
				if(outer.mfr<=1)
				{
					outer.rt=1;
				}
				}
				break;
			case Canvas.LEFT:
				if(outer.paused ==false)
				{
					if(outer.mfr<=1 && outer.back>=1)
					{
					outer.lf=1;
				}
				}
				break;
			case Canvas.UP:
				if(outer.paused ==false)
				{
					// Up brings the player back up onto the wire, and only from the hanging frame.
					if(outer.mfr==2)
					{
					outer.hang=2;
				}
				}
				break;
			case Canvas.DOWN:
				if(outer.paused ==false)
				{
					if(outer.mfr<=1)
					{
					outer.hang=1;
				}
				}
				break;
			default:
    		// This code leaves for the menu and keeps the game state. Setting gamePaint to 0 stops
    		// scroll() from pausing the hidden game.
    		if(keyCode==-6)
    		{
				if(outer.paused ==false)
				{
			    		outer.gamePaint=0;
			    		outer.screen=2;
			    		outer.scrollLimit=130;
			    		outer.display.setCurrent(outer.intro);
				}
				}
				// This code toggles the pause in any state, paused or not.
				if(keyCode==-7)
				{
		    		outer.paused =!outer.paused ;
            	repaint();
				}
			// The 0 key starts a jump from the wire or, once on the tank (jp 2), the jump back.
			if(keyCode==Canvas.KEY_NUM0&&outer.paused ==false)
			{
				if(outer.jp==0&&outer.mfr<=1)
				{
					outer.jp=1;
				}
				if(outer.jp==2)
				{
					outer.jp=3;
				}
			}
			// With the 5 key a grenade drops only while hanging (frame 2) and when none is already
			// falling.
			if(keyCode==Canvas.KEY_NUM5&&outer.paused ==false)
			{
				if(outer.mfr==2&&outer.bombTimer==0)
				{
					outer.bombTimer=1;
				}
	    	}
	    	if(keyCode==Canvas.KEY_NUM1&&outer.paused ==false)
	    	{
			}
		}
	}

	public void keyReleased(int keyCode)
	{
		// Releasing a direction always clears that movement, even during a pause, so a key let go
		// while paused does not keep scrolling afterwards.
		switch(getGameAction(keyCode))
		{
			case Canvas.RIGHT:
				outer.rt=0;
				break;
			case Canvas.LEFT:
				outer.lf=0;
				break;
			case Canvas.UP:
				if(outer.paused ==false)
				{
				}
				break;
			}
		}

		public void scroll()
		{
			// pause once the game canvas is hidden after it has been painted
			if (!(outer.gameCanvas.isShown()) && outer.gamePaint==2)
			{
				outer.paused =true;
			}
			else
			{
				// Otherwise every tick requests a repaint, which runs one simulation step; once
				// the game has been paused this way, no repaint is requested while the canvas
				// stays hidden.
				repaint();
			}
		}
	}

	/**
	 * Game over screen: scrolls a result line below a picture and saves a new best score.
	 */
	public static class Gameover extends FullCanvas
	{
		private final Grenadier outer;

		public Gameover(Grenadier parent)
		{
			outer=parent;
			try
        	{
            	if(outer.imggameover==null)
				{
					outer.imggameover=Image.createImage("/gameover.png");
				}
        	}
        	catch (Exception ex)
			{
			}
        	// screen 15 sends timer ticks to this canvas, gameend 1 makes the next start call
        	// PlayAgain, and game 0 makes the menu offer "Play Again".
        	outer.screen=15;
        	outer.gamePaint=0;
			outer.gameend=1;
			outer.game=0;
		}

		public void paint(Graphics g)
		{
        	// The stored value counts tanks, so it is multiplied by 10 to compare with points. The
        	// flag is cleared only when a new best is saved; otherwise the store is read again on
        	// every repaint.
        	if(outer.highscorecheck == true && outer.score>(outer.HighScoreDisplayDB()*10))
        	{
            	outer.highscoretext = outer.HighScore(outer.score/10);
            	outer.highscorecheck = false;
        	}
	    	g.drawImage(outer.imggameover,0,0,Graphics.TOP|Graphics.LEFT);
	    	g.setColor(0,0,0);
	    	g.fillRect(0,116,outer.width,24);
	    	g.setColor(255,255,255);
	    	g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));;
	    	// The battle counts as won with at least 800 points and fewer than 20 tanks counted in
	    	// tr.
	    	if(outer.score>=800&&outer.tr<20)
	    { 
			g.drawString("No. of tanks destroyed :"+(outer.score/10)+"  Battle was won: Less than 20 tanks entered the  city.", 80-outer.textOffset, 118, Graphics.TOP|Graphics.LEFT);
			// The line moves left 3 px per frame from x 80, and after offset 550 it starts again
			// at x 150.
			outer.textOffset=outer.textOffset+3;
    	if (outer.textOffset>=550)
		{
			outer.textOffset=-70;
		}
	}

	else
	{
    	g.drawString("No. of tanks destroyed :"+(outer.score/10)+"  Battle was lost: More than 20 tanks entered the  city.", 80-outer.textOffset, 118, Graphics.TOP|Graphics.LEFT);
   		outer.textOffset=outer.textOffset+3;
    	if (outer.textOffset>=550)
		{
			outer.textOffset=-70;
		}
}
}

		public void scroll()
		{
			// FieldMover calls this every tick while screen is 15.
			repaint();
		}

		public void keyPressed(int keyCode){
        // Fire or the code checked below returns to the menu, and because screen is now 2 the
        // intro canvas receives the ticks.
        switch(getGameAction(keyCode)){
			case Canvas.FIRE:
			outer.screen=2;
			outer.display.setCurrent(outer.intro);
			break;
			default:
			if(keyCode==-6){
				outer.screen=2;
			outer.display.setCurrent(outer.intro);
			}
			break;
		}
	}
}

/**
* FieldMover TimerTask
* Drives the current screen on each timer tick
*/

	static class FieldMover extends TimerTask
{
	private final Grenadier outer;
	FieldMover(Grenadier parent)
	{
		outer=parent;
	}

	/**
	* scroll the current screen
	*/

	public void run()
	{
		// Screens other than 10 and 15 all belong to Intro. The menu sets screen 10 before the
		// game canvas is shown, so ticks already go to GameCanvas.scroll() during the switch.
		if(outer.screen==10)
		{
			outer.gameCanvas.scroll();

		}
		else if(outer.screen==15)
		{
			outer.gameover.scroll();
		}
		else
		{
			outer.intro.scroll();
		}
	}
}
/**
 * Draws the splash, intro picture, menu, help, top score and about screens according to the screen
 * code; scroll() advances between them, and keyPressed moves the menu selection.
 */
public static class Intro extends FullCanvas
{
	private final Grenadier outer;

	public Intro(Grenadier parent)
	{
		outer=parent;
		try
		{
			outer.imgintro = Image.createImage("/intro.png");
		}
        catch (Exception ex)
		{
		}
	}
	
	public void paint(Graphics g)
	{
		DirectGraphics directg = DirectUtils.getDirectGraphics(g);
		// count drives the splash progress bar.
		outer.count ++;
		if(outer.screen==0)
		{
			g.setColor(255,0,0);
			g.fillRect(0,0,outer.width,outer.height);
			g.setColor(0,0,0);
			// The bar grows 5 px per frame and reaches 105 px, the width of its outline, on frame
			// 21, when the splash ends.
			g.fillRect(12,118,outer.count*5,5);
			g.setColor(255,180,0);
			g.drawRect(12,118,105,5);
			g.setColor(0xffffff);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("Brought"+" "+"to"+" "+"you"+" "+"by",outer.width/2,30,Graphics.TOP|Graphics.HCENTER);
			g.drawString("Pixelforge",outer.width/2,45,Graphics.TOP|Graphics.HCENTER);
			if(outer.count>20)
			{
				outer.screen=1;
				outer.count=0;
				outer.introStep=0;
				// The intro tune starts as the splash gives way to the intro picture.
				outer.intros.play(1); //////THIS IS WHERE THE INTRO SOUND PLAYS
			}
		}
		else if(outer.screen==1)
		{
			outer.introcnt++;
			g.drawImage(outer.imgintro,0,0,Graphics.TOP|Graphics.LEFT); 
			g.setColor(0,0,0);
            g.fillRect(39,162,117-12,8);
			g.setColor(255,255,255);
			// The arrow blinks: it is hidden when introcnt is a multiple of 5, and the counter
			// wraps after 10.
			if(outer.introcnt%5!=0)
			{
				directg.fillTriangle(10,125,5,115,15,115,0xffff0000);
			}
			if (outer.introcnt>10)
			{
				outer.introcnt=0;
			}
			// introStep 5 tells scroll() that fire may now leave the intro for the menu.
			outer.introStep =5;
		}
        
	else if (outer.screen==2)
	{
		outer.helpPage=0;
		// The intro picture is dropped once the menu is reached and is not loaded again.
		outer.imgintro=null;
		// 121 fills of shrinking height, each a step more yellow, layer into a gradient over the
		// top 128 px, from yellow at the top to orange at the bottom.
		for(int s=0;s<=120;s++)
              	{
	  		g.setColor(255,100+s,0);
		  	g.fillRect(0,0,outer.width,128-s);
		}
	  	g.drawImage(outer.imgmenu,4,0,Graphics.TOP|Graphics.LEFT);
		g.drawImage(outer.m2w,outer.width/2,outer.height-12,Graphics.TOP|Graphics.HCENTER);
		g.drawImage(outer.menuIcon,10,outer.selecty,Graphics.TOP|Graphics.LEFT);
		g.setColor(0);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
		// The selected row is drawn in black and the others in red. The first row reads
		// Continue2play while a game is running, Play Again after a game over, and Start2play
		// before any game has been played.
		if(outer.gameend==1)
		{
			if(outer.game==1)
			{
				if(outer.menuRow==1)
				{
					g.setColor(0,0,0);
				}
				else
				{
					g.setColor(255,0,0);
				}
				g.drawString("Continue2play",30,35,Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				if(outer.menuRow==1)
				{
					g.setColor(0,0,0);
				}
				else
				{
					g.setColor(255,0,0);
				}
				g.drawString("Play Again",30,35,Graphics.TOP|Graphics.LEFT);
			}
		}
	
		if(outer.gameend!=1)
		{
			if(outer.game==1)
			{
				if(outer.menuRow==1)
				{
					g.setColor(0,0,0);
				}
                else
				{
					g.setColor(255,0,0);
				}
				g.drawString("Continue2play",30,35,Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				if(outer.menuRow==1)
				{
					g.setColor(0,0,0);
				}
				else
				{
					g.setColor(255,0,0);
				}
				g.drawString("Start2play",30,35,Graphics.TOP|Graphics.LEFT);
			}
		}
		if(outer.menuRow==2)
		{
			 g.setColor(0,0,0);
             g.drawString("Game2play",30,47,Graphics.TOP|Graphics.LEFT);
             
		}
		else
		{
			 g.setColor(255,0,0);
             g.drawString("Game2play",30,47,Graphics.TOP|Graphics.LEFT);
		}
		
		if(outer.menuRow==3)
		{ 
			g.setColor(0,0,0);
            g.drawString("How2play",30,59,Graphics.TOP|Graphics.LEFT);
		}
		else
		{
            g.setColor(255,0,0);
            g.drawString("How2play",30,59,Graphics.TOP|Graphics.LEFT);
		}

		if(outer.menuRow==4)
		{
			g.setColor(0,0,0);
            if(outer.sound==0)
            {
                 g.drawString("Sound(on)",30,71,Graphics.TOP|Graphics.LEFT);
            }
            else
            {
                 g.drawString("Sound(off)",30,71,Graphics.TOP|Graphics.LEFT);
            }
		}
		else
		{
            g.setColor(255,0,0);
            if(outer.sound==0)
            {
                 g.drawString("Sound(on)",30,71,Graphics.TOP|Graphics.LEFT);
            }
            else
            {
                 g.drawString("Sound(off)",30,71,Graphics.TOP|Graphics.LEFT);
            }
		}
		if(outer.menuRow==5)
       	{
            g.setColor(0,0,0);
            g.drawString("Top Score",30,83,Graphics.TOP|Graphics.LEFT);
		}
		else
		{
            g.setColor(255,0,0);
            g.drawString("Top Score",30,83,Graphics.TOP|Graphics.LEFT);
        }
        if(outer.menuRow==6)
        {
        	g.setColor(0,0,0);
            g.drawString("About",30,95,Graphics.TOP|Graphics.LEFT);
		}
       	else
		{
        	g.setColor(255,0,0);
            g.drawString("About",30,95,Graphics.TOP|Graphics.LEFT);
		}
		if(outer.menuRow==7)
		{
			g.setColor(0,0,0);
            g.drawString("Exit",30,107,Graphics.TOP|Graphics.LEFT);
		}
		else
		{
			g.setColor(255,0,0);
			g.drawString("Exit",30,107,Graphics.TOP|Graphics.LEFT);
		}
	}
	else if(outer.screen==3)
	{
		for(int s=0;s<=120;s++)
		{
			g.setColor(255,100+s,0);
			g.fillRect(0,0,outer.width,128-s);
		}
			g.drawImage(outer.imgmenu,4,0,Graphics.TOP|Graphics.LEFT);
			g.drawImage(outer.m2w,outer.width/2,outer.height-12,Graphics.TOP|Graphics.HCENTER);
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    
		// Each help screen has two pages, and each page shows an arrow towards the other one.
		if(outer.helpPage==0)
		{
        g.drawString("Game2play ", getWidth()/2, 35,Graphics.TOP|Graphics.HCENTER);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));;
		g.drawString("Move down the high-wire ", 5, 50,Graphics.TOP|Graphics.LEFT);
		g.drawString("blasting enemy tanks.", 5, 60,Graphics.TOP|Graphics.LEFT);
		g.drawString("Destroy as many as you", 5,70,Graphics.TOP|Graphics.LEFT);
		g.drawString("can before they move", 5,80,Graphics.TOP|Graphics.LEFT);
		g.drawString("into the city. Drop a", 5,90,Graphics.TOP|Graphics.LEFT);
		g.drawString("grenade when a turret,",5,100,Graphics.TOP|Graphics.LEFT);
		directg.fillTriangle(outer.width/2, 115, (outer.width/2)-4, 110, (outer.width/2)+4, 110,0xffff0000);
		}
		else if(outer.helpPage==1)
		{
			directg.fillTriangle(outer.width/2, 32, (outer.width/2)-4, 37, (outer.width/2)+4, 37,0xffff0000);
			g.drawString("opens but beware of ", 5, 40,Graphics.TOP|Graphics.LEFT);
			g.drawString("bullets being fired at", 5, 50,Graphics.TOP|Graphics.LEFT);
			g.drawString("you. Jump off the wire", 5, 60,Graphics.TOP|Graphics.LEFT);
			g.drawString("when you see a zap", 5, 70,Graphics.TOP|Graphics.LEFT);
			g.drawString("moving towards you or", 5, 80,Graphics.TOP|Graphics.LEFT);
			g.drawString("you’ll get fried.",5,90,Graphics.TOP|Graphics.LEFT);
		}
		}
		else if(outer.screen==4)
		{
			for(int s=0;s<=120;s++)
			{
				g.setColor(255,100+s,0);
				g.fillRect(0,0,outer.width,128-s);
			}
			g.drawImage(outer.imgmenu,4,0,Graphics.TOP|Graphics.LEFT);
			g.drawImage(outer.m2w,outer.width/2,outer.height-12,Graphics.TOP|Graphics.HCENTER);
			g.setColor(0,0,0);
			if(outer.helpPage==0)
			{
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.drawString("How2play", getWidth()/2, 35,Graphics.TOP|Graphics.HCENTER);
				g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));;
				g.drawString("Right or 6"+":"+" "+"Move Ahead",5,50,Graphics.TOP|Graphics.LEFT);
				g.drawString("Left or 4"+":"+" "+"Move Back", 5,60,Graphics.TOP|Graphics.LEFT);
				g.drawString("Down or 8"+":"+" "+"Hang by your",5,70,Graphics.TOP|Graphics.LEFT);
				g.drawString("feet", 5,80,Graphics.TOP|Graphics.LEFT);
				g.drawString("5"+":"+" "+"Drop Grenade", 5,90,Graphics.TOP|Graphics.LEFT);
				g.drawString("Up or 2"+":"+" "+"Grab the wire ", 5,100,Graphics.TOP|Graphics.LEFT);
				directg.fillTriangle(outer.width/2, 115, (outer.width/2)-4, 110, (outer.width/2)+4, 110,0xffff0000);
			}
			else if(outer.helpPage==1)
			{
        		directg.fillTriangle(outer.width/2, 32, (outer.width/2)-4, 37, (outer.width/2)+4, 37,0xffff0000);
        		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
			g.drawString("again ",5,40,Graphics.TOP|Graphics.LEFT);
			g.drawString("0"+":"+" "+"Jump on the tank or ", 5,50,Graphics.TOP|Graphics.LEFT);
			g.drawString("back on the wire",5,60,Graphics.TOP|Graphics.LEFT);
			g.drawString("TIP"+":"+" "+"Drop your grenade", 5,70,Graphics.TOP|Graphics.LEFT);
			g.drawString("into the turret just ", 5,80,Graphics.TOP|Graphics.LEFT);
			g.drawString("before or right after", 5,90,Graphics.TOP|Graphics.LEFT);
			g.drawString("the commander shows ",5,100,Graphics.TOP|Graphics.LEFT);
			g.drawString("his head.",5,110,Graphics.TOP|Graphics.LEFT);
			}
		}
		else if(outer.screen==5)
		{
    		for(int s=0;s<=120;s++)
            {
                g.setColor(255,100+s,0);
                g.fillRect(0,0,outer.width,128-s);
            }
            g.drawImage(outer.imgmenu,4,0,Graphics.TOP|Graphics.LEFT);
            g.drawImage(outer.m2w,outer.width/2,outer.height-12,Graphics.TOP|Graphics.HCENTER);
            g.setColor(0,0,0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
           	g.drawString("Top Score:",getWidth()/2, 50, Graphics.TOP|Graphics.HCENTER);
            // The stored tank count times 10 gives the points shown.
            g.drawString((outer.HighScoreDisplayDB()*10)+" "+"Points", getWidth()/2, 65,Graphics.TOP|Graphics.HCENTER);
		}
        else if(outer.screen==6)
		{
			g.setColor(0,0,0);
			g.fillRect(0,0,outer.width,outer.height);
			for(int s=0;s<=120;s++)
			{
				g.setColor(255,100+s,0);
				g.fillRect(0,0,outer.width,128-s);
			}
			g.drawImage(outer.imgmenu,4,0,Graphics.TOP|Graphics.LEFT);
			g.drawImage(outer.m2w,outer.width/2,outer.height-12,Graphics.TOP|Graphics.HCENTER);
			g.setColor(0,0,0);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString("About",outer.width/2,35,Graphics.TOP|Graphics.HCENTER);
			g.drawString("Copyright"+" "+"© Pixelforge ", 3, 47,Graphics.TOP|Graphics.LEFT);
			g.drawString("Ltd. For any enquiries, ", 3, 57,Graphics.TOP|Graphics.LEFT);
			g.drawString("send an email to ", 3,67,Graphics.TOP|Graphics.LEFT);
			g.drawString("support@pixelforge.example", 3,77,Graphics.TOP|Graphics.LEFT);
			g.drawString("Visit us at", 3,87,Graphics.TOP|Graphics.LEFT);
			g.drawString("www.pixelforge.example", 3,97,Graphics.TOP|Graphics.LEFT);
		}
		else if(outer.screen==7)
		{
			// Exit: stop the timer and end the MIDlet.
			outer.destroyApp(false);
			outer.notifyDestroyed();
		}
		else if(outer.screen==10) //THIS IS THE 'START PLAY' SCREEN
		{
			outer.gamePaint=0;
			// A start after a game over resets the round; otherwise the game carries on from where
			// it was left.
			if(outer.gameend==1)
			{
				outer.PlayAgain();
				outer.gameend=0;
			}
			outer.display.setCurrent(outer.gameCanvas);
		}
	}

public void scroll()
{
	// The tests run in order and the first match clears fire, so one press makes one move. Fire on
	// a menu row opens its screen, and fire there, with the same row still selected, returns to
	// the menu; the sound row toggles in place.
	if((outer.fire==1)&&(outer.introStep==5))
	{
		outer.screen=2;
		outer.introStep=0;
		outer.fire=0;
	}
	else if(outer.fire==1&&outer.screen==2&&outer.menuRow==1)
	{
		outer.screen=10;
		outer.fire=0;
	}
	else if(outer.fire==1&&outer.screen==2&&outer.menuRow==2)
	{
		outer.screen=3;
		outer.fire=0;
	}
	else if(outer.fire==1&&outer.screen==3&&outer.menuRow==2)
	{
		outer.screen=2;
		outer.fire=0;
	}
	else if(outer.fire==1&&outer.screen==2&&outer.menuRow==3)
	{
		outer.screen=4;
		outer.fire=0;
	}
	else if(outer.fire==1&&outer.screen==4&&outer.menuRow==3)
	{
		outer.screen=2;
		outer.fire=0;
	}

	else if(outer.fire==1&&outer.screen==2&&outer.menuRow==4 && outer.sound==0)
	{
		outer.sound=1;
		outer.fire=0;
	}
	else if(outer.fire==1&&outer.screen==2&&outer.menuRow==4 && outer.sound==1)
	{
		outer.sound=0;
		outer.fire=0;
	}
	else if(outer.fire==1&&outer.screen==2&&outer.menuRow==5)
	{
		outer.screen=5;
		outer.fire=0;
	}
	else if(outer.fire==1&&outer.screen==5&&outer.menuRow==5)
	{
		outer.screen=2;
		outer.fire=0;
	}
	else if(outer.fire==1&&outer.screen==2&&outer.menuRow==6)
	{
		outer.screen=6;
		outer.fire=0;
	}

	else if(outer.fire==1&&outer.screen==6&&outer.menuRow==6)
	{
		outer.screen=2;
		outer.fire=0;
	}
	else if(outer.fire==1&&outer.screen==2&&outer.menuRow==7)
	{
		outer.screen=7;
	}
	// Repaints on every tick, which also keeps the splash and intro animations running.
	repaint();
	}
	
public void keyPressed(int keyCode){
      switch(getGameAction(keyCode)){
          case Canvas.FIRE:
              // Fire is latched until scroll() consumes it on the next tick.
              if(outer.fire==0)
              {
                  outer.fire=1;
              }
              break;
          case Canvas.UP:
			// Rows are 12 px apart, so the icon moves between y 30 for row 1 and y 102 for row 7;
			// moving up from row 1 wraps to row 7.
			if(outer.screen==2)
			{
				if(outer.selectno>1)
				{
					outer.selectno--;
					outer.selecty =outer.selecty-12;
			}
					if(outer.selectno<=1)
					{
						outer.selectno=1;
					}
					outer.menuRow --;
					if(outer.menuRow<1)
					{
						outer.fire=0;
						outer.selecty=102;
						outer.selectno=7;
						outer.menuRow=7;
	}
			}
			if(outer.screen==3||outer.screen==4)
			{
				// The help page is either 0 or 1.
				outer.helpPage--;
				if(outer.helpPage<=0)
				{
					outer.helpPage=0;
				}
			}
			break;
case Canvas.DOWN:
			// Moving down from row 7 wraps back to row 1 at y 30.
			if(outer.screen==2)
			{
				if(outer.selectno<=6)
				{
					outer.selectno++;
					outer.selecty =outer.selecty +12;
				}
				outer.menuRow ++;
				if(outer.menuRow>7){
					outer.fire=0;
					outer.selecty =30;
					outer.selectno=1;
					outer.menuRow=1;
				}
			}
			if(outer.screen==3||outer.screen==4)
			{
				outer.helpPage ++;
				if(outer.helpPage>=1)
				{
					outer.helpPage=1;
				}
			}
			break;
				default:
				// This code acts like fire on these screens.
				if(keyCode==-6)
				{
					if(outer.fire==0)
					{
						outer.fire=1;
					}
				}
			break;

		}
	}
}
}
