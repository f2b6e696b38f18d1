/*
 * Draws and runs a 4 by 4 pair-matching board as a custom view. onSizeChanged lays out a centered
 * square grid, onDraw paints each tile from the shared per-tile arrays, and onTouchEvent maps a
 * tap to a tile index. In PLAY mode a tap goes through flipTile, which flips tiles, counts
 * tries and pairs, and posts delayed tasks for each resolved pair and for the win. In IDLE or WON
 * a tap only highlights the tile, plays a sound and reports the index. Animation is time based:
 * onDraw keeps requesting frames while any flip or highlight is still running.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.Random;

public final class MemoryBoard extends View implements BoardControl {
   /**
    * Eight pairs give 16 tiles in 4 columns and 4 rows; tile index i sits at column i % COLS and
    * row i / COLS.
    */
   private static final int PAIRS = 8, N = PAIRS * 2, COLS = 4, ROWS = N / COLS;
   public final int[] tileIcons;
   public final boolean[] revealed, matched;
   /**
    * Per-tile uptime stamps in milliseconds: flipTime is when the last flip began, and revealUntil
    * is when the tap highlight starts fading. Their zero defaults put every tile past its
    * animation on the first frame.
    */
   public final long[] flipTime, revealUntil;
   public final Random random;
   public final Paint tilePaint, glowPaint, iconPaint, labelPaint, strokePaint;
   public final Path path;
   public final RectF rect;
   public final int[] palette;
   public BoardState mode;
   public String[] marks;
   public SoundPlayer sound;
   /**
    * firstIndex is the first tile of the turn in progress, or -1 when none is waiting. tries
    * counts completed turns, and pairs counts matches, which ends the game when it reaches PAIRS.
    */
   public int firstIndex, pairs, tries;
   /**
    * While true, flipTile ignores every tap.
    */
   public boolean locked;
   public float tileSize, boardSize, gap, offsetX, offsetY;
   public LinearGradient gradient;
   public TurnCallback onTurn;
   public ValueCallback onWin;
   public ValueCallback onPlayTap;
   public ValueCallback onTileTap;

   public MemoryBoard(Context context) {
      super(context);
      labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      labelPaint.setColor(0xffffd36e);
      labelPaint.setTextAlign(Paint.Align.CENTER);
      labelPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
      mode = BoardState.IDLE;
      tileIcons = new int[N];
      // Each icon sits on two tiles
      for (int i = 0; i < N; ++i)
         tileIcons[i] = i / 2;
      revealed = new boolean[N];
      matched = new boolean[N];
      flipTime = new long[N];
      revealUntil = new long[N];
      firstIndex = -1;
      random = new Random();
      tilePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setColor(0x66ffd36e);
      path = new Path();
      rect = new RectF();
      // Indexed by icon id, so both tiles of a pair share a color; the eight entries cover ids 0
      // to 7.
      palette = new int[] { 0xff5bc8ff, 0xffb49bff, 0xfff5c451, 0xff4be3a8, 0xffff7a9c, 0xffff9f5a,
                  0xff7c9cff, 0xffe07cff };
   }

   @Override
   public void setOnTileTap(ValueCallback callback) {
	      onTileTap = callback;
	   }

   public int getTries() {
      return tries;
   }

   public void setOnTurn(TurnCallback callback) {
      onTurn = callback;
   }

   public void setOnWin(ValueCallback callback) {
      onWin = callback;
   }

   @Override
   public void shake() {
      // Wobbles the view sideways through shrinking offsets and back to rest over 380 ms.
      ObjectAnimator.ofFloat(this, "translationX", 0f, 22f, -22f, 14f, -14f, 0f).setDuration(380).start();
   }

   @Override
   public View getView() {
	      return this;
	   }

   @Override
   public void onDraw(Canvas canvas) {
      long now = SystemClock.uptimeMillis();
      float corner = tileSize * 0.18f;
      boolean animating = false;
      for (int i = 0; i < N; ++i) {
         // Flip progress: the tile narrows to its edge, then widens showing the other face
         float t = Math.max(0f, Math.min(1f, (now - flipTime[i]) / 240f));
         if (t < 1f)
            animating = true;
         boolean faceUp = t < 0.5f ? !revealed[i] : revealed[i];
         float scaleX = Math.abs(1f - 2f * t);
         // A zero horizontal scale would collapse the drawing, so the tile keeps a sliver of width
         // at the midpoint.
         if (scaleX < 0.02f)
            scaleX = 0.02f;
         // Highlight stays full until revealUntil, then fades out over 160 ms
         float glow = now < revealUntil[i] ? 1f : (now < revealUntil[i] + 160L ? 1f - (now - revealUntil[i]) / 160f : 0f);
         // Example: 80 ms past revealUntil, glow is 1 - 80/160 = 0.5. Any visible glow also keeps
         // frames coming.
         if (glow > 0f)
            animating = true;
         canvas.save();
         int col = i % COLS, row = i / COLS;
         // Moves to the tile center before scaling so the flip squeezes toward the middle, then
         // shifts back so the tile draws from 0,0 in its own space.
         canvas.translate(offsetX + col * (tileSize + gap) + tileSize / 2f, offsetY + row * (tileSize + gap) + tileSize / 2f);
         canvas.scale(scaleX, 1f);
         canvas.translate(-tileSize / 2f, -tileSize / 2f);
         rect.set(0, 0, tileSize, tileSize);
         int color = palette[tileIcons[i]];
         // A face-up matched tile keeps a steady glow at strength 0.6, and a fading highlight
         // overrides that strength. Face-down glows use the fixed gold color instead of the icon
         // color.
         if (glow > 0f || (matched[i] && faceUp)) {
            float pad = tileSize * 0.08f * (glow > 0f ? glow : 0.6f);
            glowPaint.setColor(faceUp ? color : 0xffffd36e);
            glowPaint.setAlpha((int)(100f * (glow > 0f ? glow : 0.6f)));
            RectF gRect = new RectF(-pad, -pad, tileSize + pad, tileSize + pad);
            canvas.drawRoundRect(gRect, corner + pad, corner + pad, glowPaint);
         }
         if (faceUp) {
            tilePaint.setShader(null);
            // Matched tiles get a darker face, and their icon is drawn at 85 percent opacity.
            tilePaint.setColor(matched[i] ? 0xff1e2540 : 0xff252d4a);
            canvas.drawRoundRect(rect, corner, corner, tilePaint);
            drawIcon(canvas, tileIcons[i], color, matched[i] ? 0.85f : 1f);
         } else {
            // The back uses the gradient from onSizeChanged, which spans one tile because drawing
            // happens in tile-local coordinates.
            tilePaint.setShader(gradient);
            canvas.drawRoundRect(rect, corner, corner, tilePaint);
            path.reset();
            path.moveTo(tileSize / 2f, tileSize * 0.34f);
            path.lineTo(tileSize * 0.66f, tileSize / 2f);
            path.lineTo(tileSize / 2f, tileSize * 0.66f);
            path.lineTo(tileSize * 0.34f, tileSize / 2f);
            path.close();
            String mark = marks == null ? null : ArrayUtils.getOrNull(marks, i);
            if (mark != null) {
               labelPaint.setTextSize(tileSize * 0.34f);
               // Ascent is negative, so subtracting half of ascent plus descent shifts the
               // baseline to center the text vertically.
               float cx = tileSize / 2f, baseline = tileSize / 2f - (labelPaint.descent() + labelPaint.ascent()) / 2f;
               canvas.drawText(mark, cx, baseline, labelPaint);
            } else {
               canvas.drawPath(path, strokePaint);
            }
         }
         canvas.restore();
      }
      // Frames are requested only while something moves, so a still board stops redrawing.
      if (animating) {
			postInvalidateOnAnimation();
      }
   }

   private void drawIcon(Canvas canvas, int id, int color, float alpha) {
      // Shapes are centered on the tile, with size about a quarter of the tile. The shared path is
      // reset first because several cases build on it.
      float cx = tileSize / 2f, cy = cx, size = tileSize * 0.24f;
      iconPaint.setColor(color);
      iconPaint.setAlpha((int)(255f * alpha));
      path.reset();
      switch (id) {
         case 0 -> canvas.drawCircle(cx, cy, size, iconPaint);
         case 1 -> {
            RectF square = new RectF(cx - size, cy - size, cx + size, cy + size);
            canvas.drawRoundRect(square, size * 0.25f, size * 0.25f, iconPaint);
         }
         case 2 -> {
            path.moveTo(cx, cy - size);
            path.lineTo(cx + size, cy + size * 0.8f);
            path.lineTo(cx - size, cy + size * 0.8f);
            path.close();
            canvas.drawPath(path, iconPaint);
         }
         case 3 -> {
            path.moveTo(cx, cy - size * 1.1f);
            path.lineTo(cx + size, cy);
            path.lineTo(cx, cy + size * 1.1f);
            path.lineTo(cx - size, cy);
            path.close();
            canvas.drawPath(path, iconPaint);
         }
         case 4 -> {
            // Five-pointed star, alternating outer and inner points
            for (int k = 0; k < 10; k++) {
               // Starts at the top and steps 36 degrees, so even k give the five outer points and
               // odd k the inner ones. y is subtracted because canvas y grows downward.
               double angle = Math.PI / 2 + k * Math.PI / 5;
               float radius = (k % 2 == 0) ? size * 1.1f : size * 0.45f;
               float x = cx + (float)(Math.cos(angle) * radius), y = cy - (float)(Math.sin(angle) * radius);
               if (k == 0)
                  path.moveTo(x, y);
               else
                  path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, iconPaint);
         }
         case 5 -> {
            // Hexagon
            for (int k = 0; k < 6; k++) {
               // Vertices start at 30 degrees and step 60, so one vertex lies straight below the
               // center and one straight above.
               double angle = Math.PI / 6 + k * Math.PI / 3;
               float x = cx + (float)(Math.cos(angle) * size), y = cy + (float)(Math.sin(angle) * size);
               if (k == 0)
                  path.moveTo(x, y);
               else
                  path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, iconPaint);
         }
         case 6 -> {
            float thickness = size * 0.38f;
            RectF vertical = new RectF(cx - thickness, cy - size, cx + thickness, cy + size);
            // A vertical and a horizontal rounded bar overlap in one path to form a plus sign.
            path.addRoundRect(vertical, thickness * 0.5f, thickness * 0.5f, Path.Direction.CW);
            RectF horizontal = new RectF(cx - size, cy - thickness, cx + size, cy + thickness);
            path.addRoundRect(horizontal, thickness * 0.5f, thickness * 0.5f, Path.Direction.CW);
            path.close();
            canvas.drawPath(path, iconPaint);
         }
         default -> {
            path.moveTo(cx, cy + size);
            // Two mirrored cubic curves run from the bottom point up to a dip at the top center
            // and back down.
            path.cubicTo(cx - size * 1.6f, cy - size * 0.1f, cx - size * 0.6f, cy - size * 1.3f, cx, cy - size * 0.45f);
            path.cubicTo(cx + size * 0.6f, cy - size * 1.3f, cx + size * 1.6f, cy - size * 0.1f, cx, cy + size);
            path.close();
            canvas.drawPath(path, iconPaint);
         }
      }
   }

   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      // Example: a 1000 by 1600 view gives a 940 board, a gap of 28.2 and tiles of (940 - 84.6) /
      // 4 = 213.85, offset 30 across and 330 down.
      boardSize = Math.min(w, h) * 0.94f;
      gap = boardSize * 0.03f;
      tileSize = (boardSize - gap * (COLS - 1)) / COLS;
      offsetX = (w - boardSize) / 2f;
      offsetY = (h - boardSize) / 2f;
      gradient = new LinearGradient(0, 0, tileSize, tileSize, 0xff5a1e4e, 0xff2a0c26,
            Shader.TileMode.CLAMP);
      strokePaint.setStrokeWidth(tileSize * 0.025f);
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
	  // Only the initial touch counts. Returning true below still keeps the rest of the gesture
	  // coming to this view.
	  if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
		   float touchX = event.getX(), touchY = event.getY();
		   int index = -1;
		   if (touchX >= offsetX && touchY >= offsetY && touchX <= offsetX + boardSize
		  		   && touchY <= offsetY + boardSize) {
			   // Dividing by tile plus gap assigns a touch in a gap to the tile left of or above
			   // it. The min keeps a touch on the far edge inside the last column or row.
			   int col = Math.min(COLS - 1, (int)((touchX - offsetX) / (tileSize + gap)));
			   int row = Math.min(ROWS - 1, (int)((touchY - offsetY) / (tileSize + gap)));
			   index = row * COLS + col;
		   }
		  if (index >= 0) {
			  // Captured before the switch because a winning tap sets mode to WON inside
			  // flipTile, and onPlayTap must still fire for that tap.
			  boolean tappedPlay = getMode() == BoardState.PLAY;
			  switch (getMode()) {
				  case PLAY -> flipTile(index);
				  case IDLE, WON -> {
					  // Outside play a tap only flashes the tile for 140 ms and plays the sound
					  // for the tile index itself, leaving revealed and matched untouched.
					  revealTileFor(index, 140L);
					  playSound(index);
					  performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
					  ValueCallback tileTap = getOnTileTap();
					  if (tileTap != null)
						  tileTap.invoke(index);
				  }
				  default -> throw new IllegalModeException();
			  }
			  // Fires for every in-board tap during play, including taps flipTile ignored
			  // because of the lock or an already open tile.
			  if (tappedPlay) {
				  if (onPlayTap != null)
					  onPlayTap.invoke(index);
			  }
		  }
	  }
	  return true;
   }

   private void playSound(int index) {
      if (sound != null)
         sound.play(index);
   }

   private void flipTile(int index) {
	   if (locked || revealed[index] || matched[index])
		   return;
	   revealed[index] = true;
	   flipTime[index] = SystemClock.uptimeMillis();
	   invalidate();
	   // The sound index is twice the icon id, so icon 3 plays 6, whereas idle taps pass the tile
	   // index.
	   playSound(tileIcons[index] << 1);
	   performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
	   if (firstIndex < 0) {
		   firstIndex = index;
		   return;
	   }
	   int first = firstIndex;
	   firstIndex = -1;
	   ++tries;
	   if (tileIcons[first] == tileIcons[index]) {
		   matched[first] = matched[index] = true;
		   ++pairs;
		   // Posted 240 ms out, the length of the flip animation; kind 0 marks a matched pair, and
		   // kind 1 below a mismatch.
		   postDelayed(new PairResolveTask(this, first, index, (byte) 0), 240L);
		   // onTurn is reported before onWin, so listeners see the final counts first.
		   if (onTurn != null)
			   onTurn.onTurn(tries, pairs);
		   if (pairs == PAIRS) {
			   // WON routes later taps to the idle branch of onTouchEvent.
			   mode = BoardState.WON;
			   postDelayed(new WinTask(this, (byte) 2), 500L);
			   if (onWin != null)
				   onWin.invoke(tries);
		   }
	   } else {
		   // Block further taps until the mismatched pair is flipped back
		   locked = true;
		   if (onTurn != null)
			   onTurn.onTurn(tries, pairs);
		   postDelayed(new PairResolveTask(this, first, index, (byte) 1), 750L);
	   }
   }

   public void setOnPlayTap(ValueCallback callback) {
      onPlayTap = callback;
   }

   @Override
   public void revealTileFor(int index, long ms) {
	   // A second call replaces the end time rather than extending it.
	   revealUntil[index] = SystemClock.uptimeMillis() + ms;
	   invalidate();
   }

   public BoardState getMode() {
      return mode;
   }

   public String[] getMarks() {
      return marks;
   }

   @Override
   public void setMarks(String[] markings) {
      marks = markings;
   }

   public void setSound(SoundPlayer soundPlayer) {
      sound = soundPlayer;
   }

   /**
    * Starts a round: shuffles the icons over the tiles, turns every tile face down and enters PLAY.
    */
   public void startGame() {
      for (int i = N - 1; i > 0; --i) {
         int j = random.nextInt(i + 1), icon = tileIcons[i];
         tileIcons[i] = tileIcons[j];
         tileIcons[j] = icon;
      }
      Arrays.fill(revealed, false);
      Arrays.fill(matched, false);
      firstIndex = -1;
      pairs = tries = 0;
      locked = false;
      mode = BoardState.PLAY;
      invalidate();
   }

   @Override
   public void startIntro() {
      for (int i = 0; i < N; ++i) {
         int col = i % COLS, row = i / COLS;
         // The delay grows with col + row, so flips sweep diagonally from the top-left tile at 0
         // ms to the bottom-right one at 330 ms.
         int delay = (col + row) * 55;
         postDelayed(new TileFlipTask(this, i, (byte) 1), delay);
      }
   }

   public ValueCallback getOnWin() {
   	   return onWin;
   }

   public ValueCallback getOnTileTap() {
	   return onTileTap;
   }

   public ValueCallback getOnPlayTap() {
   	   return onPlayTap;
   }

   public TurnCallback getOnTurn() {
   	   return onTurn;
   }

   public SoundPlayer getSound() {
   	   return sound;
   }
}
