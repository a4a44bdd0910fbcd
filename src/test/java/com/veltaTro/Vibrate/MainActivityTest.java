/*
 * Launches the app's start activity under Robolectric and checks its layout and its vibration
 * behaviour through the shadow vibrator. A fresh activity is launched before each test. The
 * helpers find widgets by their child index in the activity's root layout: text at 0 and 1, the
 * slider at 2, and buttons at 3 and 4.
 */
package com.veltaTro.Vibrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private ViewGroup m_root;
    private ShadowVibrator m_vibrator;

    @Before
    public void launch()
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.veltaTro.Vibrate");
        // Checks that the package's launch intent resolves to MainActivity, so the tests drive the
        // activity a launcher would start.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Takes the first child of the content frame, so the child indices used below count from
        // the activity's own root layout.
        m_root = (ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records vibrate and cancel calls, so tests can read the vibration state
        // without real hardware.
        m_vibrator = shadowOf((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE));
    }

    private String text(int i)
    {
        return ((TextView)m_root.getChildAt(i)).getText().toString();
    }

    private void slide(int progress)
    {
        ((SeekBar)m_root.getChildAt(2)).setProgress(progress);
    }

    private void click(int i)
    {
        // performClick returns false when no click listener is set, so this also fails on a button
        // that does nothing.
        assertTrue(m_root.getChildAt(i).performClick());
    }

    @Test
    public void launchShowsTitleTextSliderAndButtons()
    {
        assertEquals("震動王", text(0));
        assertEquals("震動速度", text(1));
        assertTrue(m_root.getChildAt(2) instanceof SeekBar);
        assertEquals("開始震動", text(3));
        assertEquals("結束震動", text(4));
    }

    @Test
    public void slideShowsSecondsAndCancelsVibration()
    {
        slide(3);
        click(3);
        assertTrue(m_vibrator.isVibrating());
        slide(7);
        // Progress maps one-to-one to seconds in the label, so progress 7 shows 7.
        assertEquals("震動時間:7秒", text(1));
        assertFalse(m_vibrator.isVibrating());
    }

    @Test
    public void startVibratesForSliderSeconds()
    {
        slide(5);
        click(3);
        assertTrue(m_vibrator.isVibrating());
        // Progress 5 becomes 5 × 1000 = 5000 milliseconds.
        assertEquals(5000, m_vibrator.getMilliseconds());
    }

    @Test
    public void startAtZeroDoesNotVibrate()
    {
        // No slide call, so the slider keeps the progress of a fresh launch, zero here.
        click(3);
        assertFalse(m_vibrator.isVibrating());
    }

    @Test
    public void endCancelsVibration()
    {
        slide(5);
        click(3);
        click(4);
        assertFalse(m_vibrator.isVibrating());
        // isCancelled shows the end button stopped the vibration, rather than the vibration simply
        // being absent.
        assertTrue(m_vibrator.isCancelled());
    }
}
