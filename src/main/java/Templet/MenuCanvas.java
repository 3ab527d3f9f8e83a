/*
 * Owns the game's single canvas and switches between menu, quiz and result screens by the
 * Currentscreen value, handing quiz-time keys, taps and drawing to its QuizScreen. The constructor
 * loads the banner, builds the QuizScreen and splits the current question, then starts a thread
 * that only requests repaints. Input arrives on the platform's event thread and changes the state
 * that the next paint reads.
 */
package Templet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The game's canvas: menu, quiz and result screens, with the ad banner along the bottom.
 * The banner is a placeholder and adURL1 a link on this machine; no ad service is behind them.
 */
public class MenuCanvas extends Canvas implements Runnable {

    public MIDlet AppMidlet;
    public Image adImg;
    public Image adImg1;
    /**
     * Added to the banner's top edge, so a positive value pushes the banner down past the bottom
     * of the screen.
     */
    public int AdsHeightDisplacement = 0;
    public String adURL1 = "http://localhost/ad";
    /**
     * Screen ids compared against Currentscreen: 0 is the menu, 1 the quiz and 2 the results.
     */
    public int MScreen = 0;
    public int QScreen = 1;
    public int RScreen = 2;
    public int Currentscreen = MScreen;
    QuizScreen QS;

    public MenuCanvas(MIDlet AppMidlet) {
        this.AppMidlet = AppMidlet;
        setFullScreenMode(true);
        try {
            adImg = Image.createImage("/res/ad.png");
            adImg1 = adImg;
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        QS = new QuizScreen(this);
        QS.loadImage();
        // Fills in the question on show before the repaint thread starts, so the first quiz paint
        // already has text.
        QS.PQ.AfterSplit = QS.PQ.SplitAns(QS.PQ.TotalQues);
        new Thread(this).start();
    }

    // Repaints about every 100 ms, so answers scroll and the splash goes away by itself
    public void run() {
        while (true) {
            mypaint();
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
    }

    public void mypaint() {
        repaint();
    }

    protected void paint(Graphics g) {
        int screenW = Constants.CANVAS_WIDTH;
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenW, Constants.CANVAS_HEIGHT);
        // Layout uses the fixed 240 by 320 constants, not getWidth; with zero displacement the
        // banner's bottom edge sits on row 320.
        g.drawImage(adImg1, 0, Constants.CANVAS_HEIGHT - adImg1.getHeight() + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
        g.setColor(0, 0, 0);
        if (Currentscreen == QScreen) {
            QS.draw(g);
        } else if (Currentscreen == RScreen) {
            g.drawString("Score: " + QuizScreen.CurrentScore + "/" + QS.TotalQues, screenW / 2, 100, Graphics.HCENTER | Graphics.TOP);
            g.drawString("High score: " + QuizScreen.highscore, screenW / 2, 130, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Press any key", screenW / 2, 180, Graphics.HCENTER | Graphics.TOP);
        } else {
            g.drawString("Quiz", screenW / 2, 100, Graphics.HCENTER | Graphics.TOP);
            g.drawString("Press fire to start", screenW / 2, 150, Graphics.HCENTER | Graphics.TOP);
        }
    }

    protected void keyPressed(int keyCode) {
        if (Currentscreen == QScreen) {
            QS.keyPressed(keyCode);
        } else if (Currentscreen == RScreen) {
            EndRound();
        } else if (keyCode == -5) {
            Currentscreen = QScreen;
        }
    }

    protected void pointerPressed(int x, int y) {
        if (Currentscreen == QScreen) {
            QS.pointerPressed(x, y);
        }
    }

    protected void pointerReleased(int x, int y) {
        if (Currentscreen == QScreen) {
            QS.pointerReleased(x, y);
        } else if (Currentscreen == RScreen) {
            EndRound();
        } else {
            // Any release on the menu starts the quiz, while presses there are ignored.
            Currentscreen = QScreen;
        }
    }

    // Back to the menu after a round; the next round's score starts at 0
    void EndRound() {
        QuizScreen.CurrentScore = 0;
        Currentscreen = MScreen;
    }
}
