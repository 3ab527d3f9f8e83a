/*
 * Runs one MIDP quiz screen. It draws the current question wrapped to the screen width, then four
 * answer boxes in a 2x2 grid, with an ad strip below them that can be selected as a fifth item.
 * Keys and touches move that selection and submit it. Text comes from PQ.AfterSplit: index 0 is
 * the question, 1 to 4 are the answers and 5 is the number of the correct box. Submitting scores
 * the choice, loads the next question and shows a correct or wrong image for two seconds. The
 * question counter and high score are stored through rms_counter, and loadImage must run before
 * draw or the pointer handlers, because they read RadioImage[0].
 */
package Templet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class QuizScreen {

    public MenuCanvas GC;
    TextWriter textWrite;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Only a starting value, because draw replaces it with the height of RadioImage[0] on every
     * frame.
     */
    int OneRadioHeight = 30;
    int RadioGap = 3;
    int MaxRadioItem = 4;
    int StartPosXRadioItem = 0;
    int StartTextXPosition = 15;
    int StartTextYPosition = 4;
    /**
     * Recomputed in draw from the ad and box heights, so the pointer handlers hit-test against the
     * layout of the last frame drawn.
     */
    int StartPosYRadioItem = 200;
    int TotalQues = 15;
    /**
     * Static, so the best score and the running score are shared by every QuizScreen; CurrentScore
     * returns to 0 only in HandleRight.
     */
    static int highscore;
    static int CurrentScore = 0;
    /**
     * When the single flag is true, the selectable range grows by one so that item MaxRadioItem +
     * 1 (the ad strip) can be reached.
     */
    boolean isAdsOn[] = {true};
    boolean AnsSplash = false;
    int selectedRadioMinValue = 1;
    int selectedRadioMaxValue;
    Image[] RadioImage = new Image[MaxRadioItem];
    Image[] RadioImageSelected = new Image[MaxRadioItem];
    Image AnsCorrectWrong;
    /**
     * One-based selection: 1 to 4 are the boxes in reading order and 5 is the ad strip.
     */
    int selectedRadio = 1;
    int y = 20;
    int Quizj = 0;
    int global_x = 20;
    int global_x1 = screenW / 2 + 20;
    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font QuesFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    PrepareQuiz PQ = new PrepareQuiz();
    static int SelectOptionA = 1;
    static int SelectOptionB = 0;
    static int SelectOptionC = 0;
    static int SelectOptionD = 0;
    String QuesText;
    String[] Quesarray;
    /**
     * Current x of each answer's text. drawAns moves them left to scroll long answers, and
     * keyPressed puts them back at the start of their boxes.
     */
    int ans1Xcord = StartTextXPosition;
    int ans2Xcord = screenW / 2 + StartTextXPosition;
    int ans3Xcord = StartTextXPosition;
    int ans4Xcord = screenW / 2 + StartTextXPosition;
    /**
     * Pixels cut from the right side of each box's clip rectangle, so scrolling text stops short
     * of the box edge.
     */
    int ClipWidthFromEnd = 20;
    String[] Ansarray = new String[4];

    public QuizScreen(MenuCanvas GC) {
        this.GC = GC;
        textWrite = new TextWriter();
        selectedRadioMinMaxValue();
        
        // An empty stored value starts the counter at 0; an unparsable one leaves PQ.counter at
        // whatever value it already held.
        String s = rms_counter.Get("counter");
        if (s.length() == 0) {
            PQ.counter = 0;
        } else {
            try {
                PQ.counter = Integer.parseInt(s);
            } catch (NumberFormatException e) {
            }
        }
        // Keeps the counter in 0 to 24 and writes the result back, so a stored value of 25 or more
        // is corrected on start-up.
        if (PQ.counter >= 25) {
            PQ.counter = 0;
        }
        rms_counter.Set("counter", "" + PQ.counter);
        
        // The high score is read the same way; a non-numeric value leaves the static highscore
        // unchanged.
        s = rms_counter.Get("HighScore");
        if (s.length() == 0) {
            highscore = 0;
            System.out.println("HighScore : " + highscore);

        } else {
            try {
                highscore = Integer.parseInt(s);
                System.out.println("HighScore : " + highscore);

            } catch (NumberFormatException e) {
            }
        }

    }

    /**
     * Sets the top of the selection cycle to 5 with ads on or 4 with ads off, and HandleUp and
     * HandleDown wrap at these bounds.
     */
    void selectedRadioMinMaxValue() {
        if (isAdsOn[0]) {
            selectedRadioMaxValue = MaxRadioItem + 1;
        } else {
            selectedRadioMaxValue = MaxRadioItem;
        }
    }

    /**
     * Draws a 2-pixel yellow bar directly above the ad image, only while the ad strip is selected.
     */
    private void drawAd(Graphics g) {
        if (selectedRadio == MaxRadioItem + 1) {
            g.setColor(246, 234, 46);
            g.fillRect(0, screenH - GC.adImg1.getHeight() - 2 + GC.AdsHeightDisplacement, GC.adImg1.getWidth(), 2);
        }
    }

    void draw(Graphics g) {

        // Any exception from the ad highlight is swallowed, so the question and answers still
        // draw.
        try {
            drawAd(g);
        } catch (Exception ee) {
        }
        int RadioYPosition;

        // Layout is rebuilt each frame. With screenH 320, an ad image 50 high, boxes 40 high and a
        // gap of 3, the first row starts at 320 - 50 - 80 - 6 = 184.
        QuesText = PQ.AfterSplit[0];
        Quesarray = getTextRows(QuesText, QuesFont, screenW);
        OneRadioHeight = RadioImage[0].getHeight();
        // Centres one line of question-font text vertically inside a box.
        StartTextYPosition = OneRadioHeight / 2 - QuesFont.getHeight() / 2;
        StartPosYRadioItem = screenH - GC.adImg.getHeight() - 2 * RadioImage[0].getHeight() - 2 * RadioGap;
        RadioYPosition = StartPosYRadioItem;
        int RadioXPosition = StartPosXRadioItem;

        g.setColor(0, 0, 0);
        g.setFont(QuesFont);
        // Right-aligns the progress label; the three trailing spaces in the measured string leave
        // a margin at the right edge.
        g.drawString("Ques no: " + PQ.TotalNoOfQues + "/" + TotalQues, screenW - QuesFont.stringWidth("Ques no: " + PQ.TotalNoOfQues + "/" + TotalQues + "   "), 0, 0);
        // Question rows start one font height down, below the progress label, and each later row
        // is 2 pixels lower than one font height.
        y = QuesFont.getHeight();
        for (Quizj = 0; Quizj < Quesarray.length; Quizj++) {
            g.drawString(Quesarray[Quizj].trim(), 2, y,0);
            y += (QuesFont.getHeight() + 2);
        }
        /**
         * ********************Draw Boxes********************
         */
        for (int i = 0; i < MaxRadioItem; i++) {
            if (selectedRadio == (i + 1)) {
                g.drawImage(RadioImageSelected[i], RadioXPosition, RadioYPosition,Graphics.LEFT|Graphics.TOP);
            } else {
                g.drawImage(RadioImage[i], RadioXPosition, RadioYPosition,Graphics.LEFT|Graphics.TOP);
            }
            // Steps through the grid: box 0 at (0, Y), box 1 at (W/2, Y), then x returns to 0 and
            // y drops by one box plus the gap, for boxes 2 and 3.
            if (i % 2 != 0) {
                RadioXPosition = 0;
            } else {
                RadioXPosition += screenW / 2;
            }
            if (i == 1) {
                RadioYPosition += (RadioGap + OneRadioHeight);
            }
        }
        // Answer text is white, drawn over the box images.
        g.setColor(0xffffff);
        drawAns(g);
        // The correct or wrong image is centred on top of everything while the splash flag is set.
        if (AnsSplash) {
            g.drawImage(AnsCorrectWrong, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
        drawBack(g);
    }

    // Draws the four answers, scrolling any text that is wider than its box
    void drawAns(Graphics g) {
        g.setFont(font);
        int AnsRadioXPosition = StartPosXRadioItem;
        // Each answer is clipped to its own box, so text that has scrolled never draws outside it.
        g.setClip(AnsRadioXPosition + StartTextXPosition, StartPosYRadioItem, RadioImage[0].getWidth() - ClipWidthFromEnd, RadioImage[0].getHeight());
        g.drawString(PQ.AfterSplit[1], ans1Xcord, StartPosYRadioItem + StartTextYPosition,0);
        // Scrolls only when the text does not fit. With box width 100 and text width 90, 20 + 90 >
        // 100, so x moves 5 pixels left per frame until the text's right end passes x = 20, then
        // starts again.
        if (ClipWidthFromEnd + font.stringWidth(PQ.AfterSplit[1]) > RadioImage[0].getWidth()) {
            ans1Xcord -= 5;
            if (ans1Xcord + font.stringWidth(PQ.AfterSplit[1]) < ClipWidthFromEnd) {
                ans1Xcord = StartTextXPosition;
            }
        }
        // setClip replaces the clip rather than narrowing it, so the full screen is restored
        // before the next box's clip is set.
        g.setClip(0, 0, screenW, screenH);
        AnsRadioXPosition = (screenW / 2);
        g.setClip(AnsRadioXPosition + StartTextXPosition, StartPosYRadioItem, RadioImage[0].getWidth() - ClipWidthFromEnd, RadioImage[0].getHeight());
        g.drawString(PQ.AfterSplit[2], ans2Xcord, StartPosYRadioItem + StartTextYPosition,0);
        if (ClipWidthFromEnd + font.stringWidth(PQ.AfterSplit[2]) > RadioImage[0].getWidth()) {
            ans2Xcord -= 5;
            // The right-hand boxes use the same test, shifted by half the screen width.
            if (ans2Xcord + font.stringWidth(PQ.AfterSplit[2]) < (screenW / 2) + ClipWidthFromEnd) {
                ans2Xcord = (screenW / 2) + StartTextXPosition;
            }
        }
        g.setClip(0, 0, screenW, screenH);


        AnsRadioXPosition = StartPosXRadioItem;
        // The bottom row's clip and text sit one box height lower; the text also adds RadioGap.
        g.setClip(AnsRadioXPosition + StartTextXPosition, StartPosYRadioItem + RadioImage[0].getHeight(), RadioImage[0].getWidth() - ClipWidthFromEnd, RadioImage[0].getHeight());
        g.drawString(PQ.AfterSplit[3], ans3Xcord, StartPosYRadioItem + StartTextYPosition + RadioGap + OneRadioHeight,0);

        if (ClipWidthFromEnd + font.stringWidth(PQ.AfterSplit[3]) > RadioImage[0].getWidth()) {
            ans3Xcord -= 5;
            if (ans3Xcord + font.stringWidth(PQ.AfterSplit[3]) < ClipWidthFromEnd) {
                ans3Xcord = StartTextXPosition;
            }
        }
        g.setClip(0, 0, screenW, screenH);
        AnsRadioXPosition = screenW / 2;
        g.setClip(AnsRadioXPosition + StartTextXPosition, StartPosYRadioItem + RadioImage[0].getHeight(), RadioImage[0].getWidth() - ClipWidthFromEnd, RadioImage[0].getHeight());
        g.drawString(PQ.AfterSplit[4], ans4Xcord, StartPosYRadioItem + StartTextYPosition + RadioGap + OneRadioHeight,0);

        if (ClipWidthFromEnd + font.stringWidth(PQ.AfterSplit[4]) > RadioImage[0].getWidth()) {
            ans4Xcord -= 5;
            if (ans4Xcord + font.stringWidth(PQ.AfterSplit[4]) < (screenW / 2) + ClipWidthFromEnd) {
                ans4Xcord = (screenW / 2) + StartTextXPosition;
            }
        }
        g.setClip(0, 0, screenW, screenH);
    }

    /**
     * Anchors the back image in the bottom-right corner, the area pointerReleased treats as the
     * back button.
     */
    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
    }

    /**
     * All four normal slots get the same image, and so do all four selected slots. If a load
     * fails, the message is printed and the remaining slots are left null.
     */
    void loadImage() {
        try {
            for (int i = 0; i < MaxRadioItem; i++) {
                System.out.println("Loading " + i);
                RadioImage[i] = Image.createImage("/res/quiz3/1.png");
                RadioImageSelected[i] = Image.createImage("/res/quiz3/1s.png");
            }
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    protected void keyPressed(int keyCode) {
        // Every key press restarts answer scrolling from the left edge of each box.
        ans1Xcord = StartTextXPosition;
        ans2Xcord = screenW / 2 + StartTextXPosition;
        ans3Xcord = StartTextXPosition;
        ans4Xcord = screenW / 2 + StartTextXPosition;
        switch (keyCode) {
            case -1:   // Up arrow
                HandleUp();
                break;
            case -2:    // Down arrow
                HandleDown();
                break;
            // Left and right arrows cycle the selection like up and down.
            case -3:    // Left arrow
                HandleUp();
                break;
            case -4:    // Right arrow
                HandleDown();
                break;
            case -5:
                // OK on an answer box submits it. OK on the ad strip instead asks the platform to
                // open GC.adURL1.
                if (selectedRadio != MaxRadioItem + 1) {
                    HandleOKKey();
                    // The two-second hide timer starts after every OK on an answer box, even when
                    // HandleOKKey ignored the press because the splash was already up.
                    HideAnsSplash();
                } else {
                    try {
                        GC.AppMidlet.platformRequest(GC.adURL1);
                    } catch (Exception ee) {
                        System.out.println("Add");
                    }
                }
                break;
            // The left soft key does nothing, and the right soft key leaves the quiz through
            // HandleRight.
            case -6:
                HandleLeft();
                break;
            case -7:
                HandleRight();
                break;
        }

    }

    /**
     * Wraps below the minimum to the maximum: with ads on, going up from 1 lands on 5.
     */
    private void HandleUp() {
        selectedRadio--;
        if (selectedRadio < selectedRadioMinValue) {
            selectedRadio = selectedRadioMaxValue;
        }
    }

    /**
     * Wraps past the maximum back to 1: with ads on, going down from 5 returns to the first box.
     */
    private void HandleDown() {
        selectedRadio++;
        if (selectedRadio > selectedRadioMaxValue) {
            selectedRadio = selectedRadioMinValue;
        }

    }

    /**
     * While the splash is showing, OK presses are ignored, so one question cannot be answered
     * twice. After answering, the selection returns to the first box.
     */
    private void HandleOKKey() {
        if (!AnsSplash) {
            NextQues();
            selectedRadio = 1;
        }
    }

    private void HandleLeft() {
    }

    /**
     * Leaving mid-quiz still moves the counter on by one, with the same 0 to 24 wrap, loads a
     * fresh question and clears the running score before switching to the menu screen.
     */
    private void HandleRight() {

        PQ.counter++;
        if (PQ.counter >= 25) {
            PQ.counter = 0;
        }
        rms_counter.Set("counter", "" + PQ.counter);
        PQ.AfterSplit = PQ.SplitAns(PQ.TotalQues);
        CurrentScore = 0;
        GC.Currentscreen = GC.MScreen;
    }

    /**
     * Scores the current selection before AfterSplit is replaced by the next question, so this
     * order must stay. AnsSplash then blocks further OK presses until HideAnsSplash clears it.
     */
    public void NextQues() {
        HighScore();
        System.out.println("HighScore: "+highscore);
        System.out.println("CurrentScore "+CurrentScore);
        // TotalNoOfQues is the number shown as "Ques no". Reaching 16 means the fifteenth answer
        // was just scored, so the result screen is shown and numbering restarts at 1.
        PQ.TotalNoOfQues++;
        PQ.counter++;
        if (PQ.counter >= 25) {
            PQ.counter = 0;
        }
        if (PQ.TotalNoOfQues == 16) {
            GC.Currentscreen = GC.RScreen;
            PQ.TotalNoOfQues = 1;
        }
        rms_counter.Set("counter", "" + PQ.counter);
        PQ.AfterSplit = PQ.SplitAns(PQ.TotalQues);
        AnsSplash = true;

    }

    // Hides the answer splash after two seconds
    public void HideAnsSplash() {
        // Runs on a separate thread, so the splash flag is cleared from outside the paint and key
        // handling code after about 2000 ms.
        new Thread(
                new Runnable() {

                    public void run() {
                        try {
                            Thread.sleep(2000);
                            AnsSplash = false;
                        } catch (Exception ee) {
                        }
                    }
                }).start();
    }

    /**
     * Compares the correct box number in AfterSplit[5] with the one-based selection. If that field
     * is not a number after trimming, parseInt throws NumberFormatException to the caller.
     */
    public void HighScore() {
        System.out.println("PQ.AfterSplit[5] " + PQ.AfterSplit[5]);
        System.out.println("selectedRadio " + selectedRadio);

        if (Integer.parseInt(PQ.AfterSplit[5].trim()) == selectedRadio) {
            CurrentScore++;
            try {
                // 2.png is loaded when the choice matches and 2s.png when it does not, and draw
                // shows whichever was loaded last.
                AnsCorrectWrong = Image.createImage("/res/quiz3/2.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                AnsCorrectWrong = Image.createImage("/res/quiz3/2s.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // The best score is raised as soon as the running score passes it, and it is written to
        // storage after every answer, right or wrong.
        if (CurrentScore > highscore) {
            highscore = CurrentScore;
        }
        rms_counter.Set("HighScore", "" + highscore);
    }

    public void pointerPressed(int x, int y) {
        System.out.println("Height of button : " + RadioImage[0].getHeight());
        // Hit-test with strict bounds and a 2-pixel dead zone on each side of the vertical
        // midline. A touch on a border or in the gap between rows selects nothing, but the screen
        // is still repainted.
        if ((x > 0 && x < ((screenW / 2) - 2)) && (y > StartPosYRadioItem && y < (StartPosYRadioItem + RadioImage[0].getHeight()))) {
            selectedRadio = 1;
        } else if ((x > ((screenW / 2) + 2) && x < screenW) && (y > StartPosYRadioItem && y < (StartPosYRadioItem + RadioImage[0].getHeight()))) {
            selectedRadio = 2;
        } else if ((x > 0 && x < ((screenW / 2) - 2)) && (y > (StartPosYRadioItem + RadioImage[0].getHeight() + RadioGap) && y < (StartPosYRadioItem + 2 * RadioImage[0].getHeight() + RadioGap))) {
            selectedRadio = 3;
        } else if ((x > ((screenW / 2) + 2) && x < screenW) && (y > (StartPosYRadioItem + RadioImage[0].getHeight() + RadioGap) && y < (StartPosYRadioItem + 2 * RadioImage[0].getHeight() + RadioGap))) {
            selectedRadio = 4;
        } else if ((x > 0 && x < screenW) && (y > (StartPosYRadioItem + 2 * RadioImage[0].getHeight() + 2 * RadioGap) && y < (screenH))) {
            selectedRadio = 5;
        }
        GC.mypaint();
    }

    /**
     * A release submits only when it lands in the box that is already selected, so pressing and
     * releasing on the same box answers it.
     */
    protected void pointerReleased(int x, int y) {
        System.out.println("Height of button : " + RadioImage[0].getHeight());
        if ((x > 0 && x < ((screenW / 2) - 2)) && (y > StartPosYRadioItem && y < (StartPosYRadioItem + RadioImage[0].getHeight())) && selectedRadio == 1) {
            keyPressed(-5);
        } else if ((x > ((screenW / 2) + 2) && x < screenW) && (y > StartPosYRadioItem && y < (StartPosYRadioItem + RadioImage[0].getHeight())) && selectedRadio == 2) {
            keyPressed(-5);
        } else if ((x > 0 && x < ((screenW / 2) - 2)) && (y > (StartPosYRadioItem + RadioImage[0].getHeight() + RadioGap) && y < (StartPosYRadioItem + 2 * RadioImage[0].getHeight() + RadioGap)) && selectedRadio == 3) {
            keyPressed(-5);
        } else if ((x > ((screenW / 2) + 2) && x < screenW) && (y > (StartPosYRadioItem + RadioImage[0].getHeight() + RadioGap) && y < (StartPosYRadioItem + 2 * RadioImage[0].getHeight() + RadioGap)) && selectedRadio == 4) {
            keyPressed(-5);
        } else if (((x > 0 && x < screenW) && (y > (screenH - GC.adImg.getHeight()) && y < (screenH - LoadingCanvas.back.getHeight())))
                || ((x > 0 && x < (screenW - LoadingCanvas.back.getWidth())) && (y > (screenH - GC.adImg.getHeight()) && y < (screenH))) && selectedRadio == 5) {
            keyPressed(-5);
        } else if (x > (screenW - LoadingCanvas.back.getWidth()) && (y > (screenH - LoadingCanvas.back.getHeight()))) {
            GC.Currentscreen = GC.MScreen;
        }
        GC.mypaint();
    }

    /**
     * Greedy word wrap. Words split on single spaces are added to a row until adding the next word
     * and a space would exceed width. A word wider than width gets a row of its own, unbroken. An
     * empty label gives an empty array.
     */
    public static String[] getTextRows(String label, Font font, int width) {
        char fcTokenSeparator = ' ';
        String fsNextChar = "";
        String fsRowBreak = "!";
        Vector fvTokens = new Vector();
        StringBuffer lsCurrentLine = new StringBuffer();
        int liPreviousIndex = 0;
        int liIndex = label.indexOf(fcTokenSeparator);
        if (liIndex == -1) {
            liIndex = label.length();
        }
        int liWidthAccumulated = 0;
        int liCurrentTokenWidth = 0;
        int liWhitespaceWidth = font.stringWidth(" ");
        String lsCurrentToken = null;
        while (liIndex != -1) {
            lsCurrentToken = label.substring(liPreviousIndex, liIndex);
            // The character after the space is only read when at least three characters follow the
            // index. Otherwise fsNextChar keeps its value from the previous token.
            if (liIndex < (label.length() - 3)) {
                fsNextChar = label.substring(liIndex + 1, liIndex + 2);
            }
            // A "!" right after a space forces a break: "ab !cd" gives the rows "ab" and "cd". The
            // word before the "!" ends its row, and the "!" itself is skipped by the later +2
            // step.
            fsNextChar = fsNextChar.trim();
            liCurrentTokenWidth = font.stringWidth(lsCurrentToken);
            liWidthAccumulated += liCurrentTokenWidth;
            if (lsCurrentLine.length() > 0) {
                liWidthAccumulated += liWhitespaceWidth;
            }
            if ((lsCurrentLine.length() > 0 && liWidthAccumulated > width)
                    || fsRowBreak.equalsIgnoreCase(fsNextChar)) {
                if (fsRowBreak.equalsIgnoreCase(fsNextChar)) {
                    if (lsCurrentLine.length() > 0) {
                        lsCurrentLine.append(fcTokenSeparator);
                    }
                    lsCurrentLine.append(lsCurrentToken);
                }
                fvTokens.addElement(lsCurrentLine.toString());
                lsCurrentLine.setLength(0);
                if (!fsRowBreak.equalsIgnoreCase(fsNextChar)) {
                    lsCurrentLine.append(lsCurrentToken);
                }
                // The new row already holds the current word, so its width starts the new total;
                // after a forced break the word went into the closed row instead.
                liWidthAccumulated = liCurrentTokenWidth;
            } else {
                if (lsCurrentLine.length() > 0) {
                    lsCurrentLine.append(fcTokenSeparator);
                }
                lsCurrentLine.append(lsCurrentToken);
            }
            // The last word ends at label.length() rather than at a space, so reaching that index
            // ends the loop.
            if (liIndex == label.length()) {
                break;
            } else {
                if (fsRowBreak.equalsIgnoreCase(fsNextChar)) {
                    liPreviousIndex = liIndex + 2;
                } else {
                    liPreviousIndex = liIndex + 1;
                }
                liIndex = label.indexOf(fcTokenSeparator, liPreviousIndex);
                if (liIndex == -1) {
                    liIndex = label.length();
                }
            }
        }
        // Whatever remains after the last word becomes the final row.
        if (lsCurrentLine.length() > 0) {
            fvTokens.addElement(lsCurrentLine.toString());
        }
        String[] lasTokens = new String[fvTokens.size()];
        fvTokens.copyInto(lasTokens);
        return lasTokens;
    }
}
