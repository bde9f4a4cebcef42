/*
 * Animates rising bubbles: addBubble queues a bubble at the bottom edge, and a background thread
 * redraws every 30 ms, moving each bubble up by its speed and fading it toward the top. Drawing
 * needs both running (set by resume, cleared by stop or exit) and a ready surface. resume starts
 * the thread only once the surface exists, and surfaceCreated calls it again if resume came first.
 * The bubbles list is shared with the drawing thread and guarded by its own lock.
 */
package com.zenbefen.android.factory.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/** Likes as bubbles rising from the bottom, drawn on a surface by a drawing thread while it runs. */
public class HeartSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	private static final int[] COLORS = {0xffff4d6d, 0xffffb300, 0xff36c5f0, 0xff7bd389};
	private final List<float[]> bubbles = new ArrayList<>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Random random = new Random();
	private volatile boolean running;
	private volatile boolean surfaceReady;
	private Thread thread;

	public HeartSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	/** One more bubble (x, y, speed, colour). */
	public void addBubble() {
		synchronized (bubbles) {
			// Each bubble is x, y, speed and colour. Speed is 4 to 9 pixels per frame, and
			// Math.max keeps nextInt valid before layout, while the width is still 0.
			bubbles.add(new float[]{random.nextInt(Math.max(1, getWidth())), getHeight(), 4 + random.nextInt(6), COLORS[random.nextInt(COLORS.length)]});
		}
	}

	public void resume() {
		running = true;
		// A live thread is kept, so repeated resume calls don't start a second drawer.
		if (surfaceReady && (thread == null || !thread.isAlive())) {
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					draw();
				}
			});
			thread.start();
		}
	}

	public void stop() {
		running = false;
	}

	/** Stops drawing and drops the bubbles in flight. */
	public void exit() {
		running = false;
		synchronized (bubbles) {
			bubbles.clear();
		}
	}

	private void draw() {
		while (running && surfaceReady) {
			Canvas canvas = getHolder().lockCanvas();
			// lockCanvas gives null once the surface is gone; the thread then ends, and a later
			// resume starts a new one.
			if (canvas == null) return;
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			synchronized (bubbles) {
				for (Iterator<float[]> it = bubbles.iterator(); it.hasNext(); ) {
					float[] b = it.next();
					b[1] -= b[2];
					if (b[1] < 0) {
						it.remove();
						continue;
					}
					paint.setColor((int) b[3]);
					// Alpha falls with height: on a 1280-pixel view, a bubble at y 640 draws at
					// 127.
					paint.setAlpha((int) (255 * b[1] / Math.max(1, getHeight())));
					canvas.drawCircle(b[0], b[1], 12, paint);
				}
			}
			getHolder().unlockCanvasAndPost(canvas);
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceReady = true;
		if (running) resume();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
		Thread t = thread;
		if (t != null) {
			t.interrupt();
			try {
				// Waits for the drawer to leave its loop before the surface goes away.
				t.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
