/*
 * Runs the main screen's timed carousel as a loop across threads. Mode 1 sleeps five seconds on a
 * worker thread, clears carouselTimerRunning and, while displayState is still 0, posts mode 2 to
 * the UI thread. Mode 2 steps currentIndex, redraws and starts the next mode-1 thread. Mode 0
 * shows the progress bar, and any other mode centres the scroll view.
 */
package app.ui;

import android.view.View;

import com.alritor.financialenglish.MainActivity;

public final class CarouselTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public CarouselTask(MainActivity activity, int parametr) {
        this.activity = activity;
        this.mode = parametr;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.progressBar.setVisibility(View.VISIBLE);
                break;
            case 1:
                try {
                    Thread.sleep(5000);
                    activity.carouselTimerRunning = 0;
                    // A navigation tap sets displayState to 1, so the loop ends after the current
                    // sleep.
                    if (activity.displayState == 0) {
                        activity.runOnUiThread(new CarouselTask(activity, 2));
                    }
                } catch (InterruptedException ignored) {
                }
                break;
            case 2:
                activity.currentIndex++;
                if (activity.currentIndex >= activity.translations.size()) {
                    activity.currentIndex = 0;
                }
                activity.animateThenUpdate();
                activity.carouselTimerRunning = 1;
                Thread t2 = new Thread(new CarouselTask(activity, 1));
                t2.start();
                break;
            default:
                // Centres horizontally: a 1000-px child in a 400-px view scrolls to 500 - 200 =
                // 300.
                activity.scrollView.scrollTo(activity.scrollView.getChildAt(0).getWidth() / 2 - activity.scrollView.getWidth() / 2, 0);
        }
    }
}
